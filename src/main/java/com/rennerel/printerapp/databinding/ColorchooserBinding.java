/*
 * Binds the colorchooser layout, a RelativeLayout root holding a CardView viewcolor and a
 * RelativeLayout viewcolorout. inflate builds the tree and bind resolves both children, viewcolor
 * first. bind returns the binding or throws a NullPointerException that names the missing view.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class ColorchooserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView viewcolor;

  @NonNull
  public final RelativeLayout viewcolorout;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private ColorchooserBinding(@NonNull RelativeLayout rootView, @NonNull CardView viewcolor,
      @NonNull RelativeLayout viewcolorout) {
    this.rootView = rootView;
    this.viewcolor = viewcolor;
    this.viewcolorout = viewcolorout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorchooserBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorchooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by the addView below,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.colorchooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorchooserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.viewcolor;
      CardView viewcolor = ViewBindings.findChildViewById(rootView, id);
      if (viewcolor == null) {
        break missingId;
      }

      // Example: a tree with viewcolor but no viewcolorout passes the first check, the break
      // leaves id at R.id.viewcolorout, and the message names viewcolorout.
      id = R.id.viewcolorout;
      RelativeLayout viewcolorout = ViewBindings.findChildViewById(rootView, id);
      if (viewcolorout == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ColorchooserBinding((RelativeLayout) rootView, viewcolor, viewcolorout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
