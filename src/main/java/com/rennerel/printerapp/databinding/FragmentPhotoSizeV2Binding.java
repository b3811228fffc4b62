/*
 * Binds the child views of one inflated layout to typed public fields, so callers reach them
 * without their own lookups. A caller gets an instance through inflate, which builds the view tree
 * and hands it to bind, or calls bind directly on a tree it already has. bind looks up all
 * twenty-two child views by ID in a fixed order and constructs the object only once every one is
 * found, so each public field is non-null for the object's lifetime. getRoot returns the top
 * ConstraintLayout that holds them all.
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

public final class FragmentPhotoSizeV2Binding implements ViewBinding {
  /**
   * Top view of the tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child that bind found under the matching ID, and the
   * constructor is reached only after every lookup succeeds, so none of them is ever null.
   */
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
   * Only bound here; this class sets no scrolling behavior on it.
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

  /**
   * Last in bind's lookup order, so it is reported as missing only when every earlier view was
   * found.
   */
  @NonNull
  public final ConstraintLayout usSelect;

  /**
   * Private so that instances come only from bind, which supplies views already checked for null.
   * Many parameters share a type, so the order here must match bind's call: a swap would compile
   * and silently put views in the wrong fields.
   */
  private FragmentPhotoSizeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout canadaSelect, @NonNull ConstraintLayout chinaSelect,
      @NonNull ConstraintLayout customSelect, @NonNull ConstraintLayout defaultSelect,
      @NonNull ImageView photosizeback, @NonNull NestedScrollView scroll,
      @NonNull ConstraintLayout sizecanada, @NonNull TextView sizecanadatext,
      @NonNull ConstraintLayout sizechina, @NonNull TextView sizechinatext,
      @NonNull ConstraintLayout sizecustom, @NonNull TextView sizecustomtext,
      @NonNull ConstraintLayout sizedefault, @NonNull TextView sizedtext,
      @NonNull ConstraintLayout sizeus, @NonNull TextView sizeustext, @NonNull TextView unitcanada,
      @NonNull TextView unitchina, @NonNull TextView unitcustom, @NonNull TextView unitd,
      @NonNull TextView unitus, @NonNull ConstraintLayout usSelect) {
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
    // Returns the same view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout parameters
   * from a container; the caller adds it later.
   */
  @NonNull
  public static FragmentPhotoSizeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentPhotoSizeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Passing parent still lets it build the root's layout parameters from that container,
    // and attaching is done by hand below only when requested.
    View root = inflater.inflate(R.layout.fragment_photo__size_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child view is missing, the exception is thrown while the
    // root already sits in parent.
    return bind(root);
  }

  /**
   * Checks views in declaration order, canadaSelect first and usSelect last, and reports only the
   * first missing one, since the search stops there. Example: if sizechina were absent, the
   * lookups for canadaSelect through sizecanadatext succeed, id is set to R.id.sizechina, the
   * block is left, and the error names that ID.
   */
  @NonNull
  public static FragmentPhotoSizeV2Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id already
    // set, skipping construction.
    missingId: {
      id = R.id.canadaSelect;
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

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentPhotoSizeV2Binding((ConstraintLayout) rootView, canadaSelect,
          chinaSelect, customSelect, defaultSelect, photosizeback, scroll, sizecanada,
          sizecanadatext, sizechina, sizechinatext, sizecustom, sizecustomtext, sizedefault,
          sizedtext, sizeus, sizeustext, unitcanada, unitchina, unitcustom, unitd, unitus,
          usSelect);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
