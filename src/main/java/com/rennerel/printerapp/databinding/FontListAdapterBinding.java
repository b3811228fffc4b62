/*
 * Binds the font_list_adapter layout, whose ConstraintLayout root holds a View named devider and a
 * TextView fontName. bind takes the root itself as baseLayout and looks up the other two children.
 * It throws with the id of the first child that is absent.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class FontListAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final View devider;

  @NonNull
  public final TextView fontName;

  /**
   * bind passes the same object as rootView and baseLayout, so either reference reaches the root.
   */
  private FontListAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseLayout, @NonNull View devider, @NonNull TextView fontName) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.devider = devider;
    this.fontName = fontName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.font_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontListAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is cast directly rather than searched for, because findChildViewById looks only
      // among descendants and would not return the root. This cast runs before any lookup, so a
      // non-ConstraintLayout root throws ClassCastException even when both children exist.
      ConstraintLayout baseLayout = (ConstraintLayout) rootView;

      id = R.id.devider;
      View devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.font_name;
      TextView fontName = ViewBindings.findChildViewById(rootView, id);
      if (fontName == null) {
        break missingId;
      }

      return new FontListAdapterBinding((ConstraintLayout) rootView, baseLayout, devider, fontName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
