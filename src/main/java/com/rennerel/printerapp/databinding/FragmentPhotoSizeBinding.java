/*
 * Binds the fragment_photo__size layout to typed fields: inflate builds the view tree and bind
 * resolves each of its 22 required children by id. bind checks children one at a time and stops at
 * the first absent id, throwing a NullPointerException that names it. It builds an instance only
 * when every lookup succeeds, so each final field is non-null for the binding's whole life. The
 * layout root must be a ConstraintLayout, because bind casts it before handing it to the private
 * constructor.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class FragmentPhotoSizeBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it holds the view given to bind after its cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout canadaSelect;

  @NonNull
  public final ConstraintLayout chinaSelect;

  @NonNull
  public final ConstraintLayout customSelect;

  @NonNull
  public final ConstraintLayout defaultSelect;

  @NonNull
  public final ImageView photosizeback;

  /**
   * A NestedScrollView scrolls a single direct child, so the views it should scroll have to sit
   * inside that child in the layout.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ConstraintLayout sizecanada;

  @NonNull
  public final TextView sizecanadatext;

  @NonNull
  public final ConstraintLayout sizechina;

  @NonNull
  public final TextView sizechinatext;

  @NonNull
  public final ConstraintLayout sizecustom;

  @NonNull
  public final TextView sizecustomtext;

  @NonNull
  public final ConstraintLayout sizedefault;

  @NonNull
  public final TextView sizedtext;

  @NonNull
  public final ConstraintLayout sizeus;

  @NonNull
  public final TextView sizeustext;

  @NonNull
  public final TextView unitcanada;

  @NonNull
  public final TextView unitchina;

  @NonNull
  public final TextView unitcustom;

  @NonNull
  public final TextView unitd;

  @NonNull
  public final TextView unitus;

  @NonNull
  public final ConstraintLayout usSelect;

  /**
   * Only bind calls this private constructor, after confirming that every argument was found, so
   * no field can be null.
   */
  private FragmentPhotoSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout canadaSelect, @NonNull ConstraintLayout chinaSelect,
      @NonNull ConstraintLayout customSelect, @NonNull ConstraintLayout defaultSelect,
      @NonNull ImageView photosizeback, @NonNull NestedScrollView scroll,
      @NonNull ConstraintLayout sizecanada, @NonNull TextView sizecanadatext,
      @NonNull ConstraintLayout sizechina, @NonNull TextView sizechinatext,
      @NonNull ConstraintLayout sizecustom, @NonNull TextView sizecustomtext,
      @NonNull ConstraintLayout sizedefault, @NonNull TextView sizedtext,
      @NonNull ConstraintLayout sizeus, @NonNull TextView sizeustext,
      @NonNull TextView unitcanada, @NonNull TextView unitchina, @NonNull TextView unitcustom,
      @NonNull TextView unitd, @NonNull TextView unitus, @NonNull ConstraintLayout usSelect) {
    this.rootView = rootView;
    this.canadaSelect = canadaSelect;
    this.chinaSelect = chinaSelect;
    this.customSelect = customSelect;
    this.defaultSelect = defaultSelect;
    this.photosizeback = photosizeback;
    this.scroll = scroll;
    this.sizecanada = sizecanada;
    this.sizecanadatext = sizecanadatext;
    this.sizechina = sizechina;
    this.sizechinatext = sizechinatext;
    this.sizecustom = sizecustom;
    this.sizecustomtext = sizecustomtext;
    this.sizedefault = sizedefault;
    this.sizedtext = sizedtext;
    this.sizeus = sizeus;
    this.sizeustext = sizeustext;
    this.unitcanada = unitcanada;
    this.unitchina = unitchina;
    this.unitcustom = unitcustom;
    this.unitd = unitd;
    this.unitus = unitus;
    this.usSelect = usSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The layout root, which a fragment can return from onCreateView or a caller can add to a
    // parent itself.
    return rootView;
  }

  @NonNull
  public static FragmentPhotoSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no parent
    // to turn them into layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so its layout params apply to the root, but attach is always false;
    // attaching happens below so bind gets the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_photo__size, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoSizeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.canadaSelect;
      // The generic return type follows the variable, so a view found under this id but of another
      // class throws ClassCastException rather than reaching the null check.
      ConstraintLayout canadaSelect = ViewBindings.findChildViewById(rootView, id);
      if (canadaSelect == null) {
        break missingId;
      }

      id = R.id.chinaSelect;
      ConstraintLayout chinaSelect = ViewBindings.findChildViewById(rootView, id);
      if (chinaSelect == null) {
        break missingId;
      }

      id = R.id.customSelect;
      ConstraintLayout customSelect = ViewBindings.findChildViewById(rootView, id);
      if (customSelect == null) {
        break missingId;
      }

      id = R.id.defaultSelect;
      ConstraintLayout defaultSelect = ViewBindings.findChildViewById(rootView, id);
      if (defaultSelect == null) {
        break missingId;
      }

      id = R.id.photosizeback;
      ImageView photosizeback = ViewBindings.findChildViewById(rootView, id);
      if (photosizeback == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sizecanada;
      ConstraintLayout sizecanada = ViewBindings.findChildViewById(rootView, id);
      if (sizecanada == null) {
        break missingId;
      }

      id = R.id.sizecanadatext;
      TextView sizecanadatext = ViewBindings.findChildViewById(rootView, id);
      if (sizecanadatext == null) {
        break missingId;
      }

      id = R.id.sizechina;
      ConstraintLayout sizechina = ViewBindings.findChildViewById(rootView, id);
      if (sizechina == null) {
        break missingId;
      }

      id = R.id.sizechinatext;
      TextView sizechinatext = ViewBindings.findChildViewById(rootView, id);
      if (sizechinatext == null) {
        break missingId;
      }

      id = R.id.sizecustom;
      ConstraintLayout sizecustom = ViewBindings.findChildViewById(rootView, id);
      if (sizecustom == null) {
        break missingId;
      }

      id = R.id.sizecustomtext;
      TextView sizecustomtext = ViewBindings.findChildViewById(rootView, id);
      if (sizecustomtext == null) {
        break missingId;
      }

      id = R.id.sizedefault;
      ConstraintLayout sizedefault = ViewBindings.findChildViewById(rootView, id);
      if (sizedefault == null) {
        break missingId;
      }

      id = R.id.sizedtext;
      TextView sizedtext = ViewBindings.findChildViewById(rootView, id);
      if (sizedtext == null) {
        break missingId;
      }

      id = R.id.sizeus;
      ConstraintLayout sizeus = ViewBindings.findChildViewById(rootView, id);
      if (sizeus == null) {
        break missingId;
      }

      id = R.id.sizeustext;
      TextView sizeustext = ViewBindings.findChildViewById(rootView, id);
      if (sizeustext == null) {
        break missingId;
      }

      id = R.id.unitcanada;
      TextView unitcanada = ViewBindings.findChildViewById(rootView, id);
      if (unitcanada == null) {
        break missingId;
      }

      id = R.id.unitchina;
      TextView unitchina = ViewBindings.findChildViewById(rootView, id);
      if (unitchina == null) {
        break missingId;
      }

      id = R.id.unitcustom;
      TextView unitcustom = ViewBindings.findChildViewById(rootView, id);
      if (unitcustom == null) {
        break missingId;
      }

      id = R.id.unitd;
      TextView unitd = ViewBindings.findChildViewById(rootView, id);
      if (unitd == null) {
        break missingId;
      }

      id = R.id.unitus;
      TextView unitus = ViewBindings.findChildViewById(rootView, id);
      if (unitus == null) {
        break missingId;
      }

      id = R.id.usSelect;
      ConstraintLayout usSelect = ViewBindings.findChildViewById(rootView, id);
      if (usSelect == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here, after all
      // child lookups have passed.
      return new FragmentPhotoSizeBinding((ConstraintLayout) rootView, canadaSelect, chinaSelect,
          customSelect, defaultSelect, photosizeback, scroll, sizecanada, sizecanadatext,
          sizechina, sizechinatext, sizecustom, sizecustomtext, sizedefault, sizedtext, sizeus,
          sizeustext, unitcanada, unitchina, unitcustom, unitd, unitus, usSelect);
    }
    // Names the id in "package:type/entry" form, for example "com.rennerel.printerapp:id/scroll"
    // when the scroll view is absent. Because the lookups run in a fixed order, only the earliest
    // missing view is reported: if both unitd and usSelect are missing, the message names unitd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
