/*
 * Inflates or wraps the cropmover layout and returns one object holding typed references to its
 * ten required child views and its CoordinatorLayout root. Both inflate overloads end in bind.
 * bind looks up each view by id under the root and builds the binding only when every lookup
 * succeeds; otherwise it throws, naming the first id it could not find. The fields are final and
 * set once in the private constructor, so a binding always reflects the view tree it was built
 * from.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.Java.JavaClass.rectcrop;
import com.rennerel.printerapp.R;

/**
 * A view binding for the cropmover layout resource. This class is used to interact with the
 * layout file, providing references to the views defined in the layout.
 */
public final class CropmoverBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View anchorbottom;

  @NonNull
  public final View anchorleft;

  @NonNull
  public final View anchorright;

  @NonNull
  public final View anchortop;

  @NonNull
  public final View bottomv;

  /**
   * This field is typed as the app's rectcrop view, so the layout must place a rectcrop or a
   * subclass under this id, or the generic lookup result fails with a ClassCastException when
   * assigned.
   */
  @NonNull
  public final rectcrop circrop;

  @NonNull
  public final RelativeLayout cropmover;

  @NonNull
  public final View leftv;

  @NonNull
  public final View rightv;

  @NonNull
  public final View topv;

  private CropmoverBinding(@NonNull CoordinatorLayout rootView, @NonNull View anchorbottom,
      @NonNull View anchorleft, @NonNull View anchorright, @NonNull View anchortop,
      @NonNull View bottomv, @NonNull rectcrop circrop, @NonNull RelativeLayout cropmover,
      @NonNull View leftv, @NonNull View rightv, @NonNull View topv) {
    this.rootView = rootView;
    this.anchorbottom = anchorbottom;
    this.anchorleft = anchorleft;
    this.anchorright = anchorright;
    this.anchortop = anchortop;
    this.bottomv = bottomv;
    this.circrop = circrop;
    this.cropmover = cropmover;
    this.leftv = leftv;
    this.rightv = rightv;
    this.topv = topv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropmoverBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropmoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent instead of the layout root, and bind needs the layout root. Attaching is done
    // separately below, so passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.cropmover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropmoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field-name order. For example, if both leftv and topv are absent, the block
    // is left at the leftv check with id equal to R.id.leftv, and that is the name reported.
    missingId: {
      id = R.id.anchorbottom;
      // findChildViewById searches only beneath rootView, not rootView itself, and returns null
      // when no view carries the id.
      View anchorbottom = ViewBindings.findChildViewById(rootView, id);
      if (anchorbottom == null) {
        break missingId;
      }

      id = R.id.anchorleft;
      View anchorleft = ViewBindings.findChildViewById(rootView, id);
      if (anchorleft == null) {
        break missingId;
      }

      id = R.id.anchorright;
      View anchorright = ViewBindings.findChildViewById(rootView, id);
      if (anchorright == null) {
        break missingId;
      }

      id = R.id.anchortop;
      View anchortop = ViewBindings.findChildViewById(rootView, id);
      if (anchortop == null) {
        break missingId;
      }

      id = R.id.bottomv;
      View bottomv = ViewBindings.findChildViewById(rootView, id);
      if (bottomv == null) {
        break missingId;
      }

      id = R.id.circrop;
      rectcrop circrop = ViewBindings.findChildViewById(rootView, id);
      if (circrop == null) {
        break missingId;
      }

      id = R.id.cropmover;
      RelativeLayout cropmover = ViewBindings.findChildViewById(rootView, id);
      if (cropmover == null) {
        break missingId;
      }

      id = R.id.leftv;
      View leftv = ViewBindings.findChildViewById(rootView, id);
      if (leftv == null) {
        break missingId;
      }

      id = R.id.rightv;
      View rightv = ViewBindings.findChildViewById(rootView, id);
      if (rightv == null) {
        break missingId;
      }

      id = R.id.topv;
      View topv = ViewBindings.findChildViewById(rootView, id);
      if (topv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new CropmoverBinding((CoordinatorLayout) rootView, anchorbottom, anchorleft,
          anchorright, anchortop, bottomv, circrop, cropmover, leftv, rightv, topv);
    }
    // getResourceName returns the full name, e.g. "com.rennerel.printerapp:id/topv", so the
    // message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches this point only after one lookup failed, so a partly filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
