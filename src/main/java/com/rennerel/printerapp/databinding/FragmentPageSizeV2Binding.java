/*
 * Binds the page-size screen's layout to typed fields, so callers reach its views without looking
 * each one up again. Both inflate overloads build the layout resource and pass its root to bind.
 * bind finds each required child by id, throws NullPointerException naming the first id it cannot
 * find, and otherwise hands every view to the private constructor. The layout's root must be a
 * ConstraintLayout, and getRoot returns that same root.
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

/**
 * The constructor is private, so instances come only from bind. Every public field is final and
 * set once, so a binding refers to the same views for its whole life.
 */
public final class FragmentPageSizeV2Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout a4select;

  @NonNull
  public final ConstraintLayout a5select;

  @NonNull
  public final ConstraintLayout b4select;

  @NonNull
  public final ConstraintLayout b5select;

  @NonNull
  public final ImageView pagesizeback;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ConstraintLayout sizea4;

  @NonNull
  public final ConstraintLayout sizea5;

  @NonNull
  public final ConstraintLayout sizeb4;

  @NonNull
  public final ConstraintLayout sizeb5;

  @NonNull
  public final TextView sizecanadatext;

  @NonNull
  public final TextView sizechinatext;

  @NonNull
  public final TextView sizedtext;

  @NonNull
  public final TextView sizeustext;

  @NonNull
  public final TextView unitcanada;

  @NonNull
  public final TextView unitchina;

  @NonNull
  public final TextView unitd;

  @NonNull
  public final TextView unitus;

  private FragmentPageSizeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout a4select, @NonNull ConstraintLayout a5select,
      @NonNull ConstraintLayout b4select, @NonNull ConstraintLayout b5select,
      @NonNull ImageView pagesizeback, @NonNull NestedScrollView scroll,
      @NonNull ConstraintLayout sizea4, @NonNull ConstraintLayout sizea5,
      @NonNull ConstraintLayout sizeb4, @NonNull ConstraintLayout sizeb5,
      @NonNull TextView sizecanadatext, @NonNull TextView sizechinatext,
      @NonNull TextView sizedtext, @NonNull TextView sizeustext, @NonNull TextView unitcanada,
      @NonNull TextView unitchina, @NonNull TextView unitd, @NonNull TextView unitus) {
    this.rootView = rootView;
    this.a4select = a4select;
    this.a5select = a5select;
    this.b4select = b4select;
    this.b5select = b5select;
    this.pagesizeback = pagesizeback;
    this.scroll = scroll;
    this.sizea4 = sizea4;
    this.sizea5 = sizea5;
    this.sizeb4 = sizeb4;
    this.sizeb5 = sizeb5;
    this.sizecanadatext = sizecanadatext;
    this.sizechinatext = sizechinatext;
    this.sizedtext = sizedtext;
    this.sizeustext = sizeustext;
    this.unitcanada = unitcanada;
    this.unitchina = unitchina;
    this.unitd = unitd;
    this.unitus = unitus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and the
   * caller must add it to one itself.
   */
  @NonNull
  public static FragmentPageSizeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageSizeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params. With
    // attach set to true, inflate returns the parent instead of the layout root, and bind would
    // then look for the children in the wrong view.
    View root = inflater.inflate(R.layout.fragment_page__size_v2, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageSizeV2Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. The
      // lookup order decides which id is reported: if a5select and b4select are both absent, the
      // message names a5select.
      id = R.id.a4select;
      ConstraintLayout a4select = ViewBindings.findChildViewById(rootView, id);
      if (a4select == null) {
        break missingId;
      }

      id = R.id.a5select;
      ConstraintLayout a5select = ViewBindings.findChildViewById(rootView, id);
      if (a5select == null) {
        break missingId;
      }

      id = R.id.b4select;
      ConstraintLayout b4select = ViewBindings.findChildViewById(rootView, id);
      if (b4select == null) {
        break missingId;
      }

      id = R.id.b5select;
      ConstraintLayout b5select = ViewBindings.findChildViewById(rootView, id);
      if (b5select == null) {
        break missingId;
      }

      id = R.id.pagesizeback;
      ImageView pagesizeback = ViewBindings.findChildViewById(rootView, id);
      if (pagesizeback == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sizea4;
      ConstraintLayout sizea4 = ViewBindings.findChildViewById(rootView, id);
      if (sizea4 == null) {
        break missingId;
      }

      id = R.id.sizea5;
      ConstraintLayout sizea5 = ViewBindings.findChildViewById(rootView, id);
      if (sizea5 == null) {
        break missingId;
      }

      id = R.id.sizeb4;
      ConstraintLayout sizeb4 = ViewBindings.findChildViewById(rootView, id);
      if (sizeb4 == null) {
        break missingId;
      }

      id = R.id.sizeb5;
      ConstraintLayout sizeb5 = ViewBindings.findChildViewById(rootView, id);
      if (sizeb5 == null) {
        break missingId;
      }

      id = R.id.sizecanadatext;
      TextView sizecanadatext = ViewBindings.findChildViewById(rootView, id);
      if (sizecanadatext == null) {
        break missingId;
      }

      id = R.id.sizechinatext;
      TextView sizechinatext = ViewBindings.findChildViewById(rootView, id);
      if (sizechinatext == null) {
        break missingId;
      }

      id = R.id.sizedtext;
      TextView sizedtext = ViewBindings.findChildViewById(rootView, id);
      if (sizedtext == null) {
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

      // Reached only when all eighteen lookups returned a view. The cast throws ClassCastException
      // if the layout's root is any type other than ConstraintLayout.
      return new FragmentPageSizeV2Binding((ConstraintLayout) rootView, a4select, a5select,
          b4select, b5select, pagesizeback, scroll, sizea4, sizea5, sizeb4, sizeb5, sizecanadatext,
          sizechinatext, sizedtext, sizeustext, unitcanada, unitchina, unitd, unitus);
    }
    // Turns the numeric id into its resource name in "package:type/entry" form, so the exception
    // message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
