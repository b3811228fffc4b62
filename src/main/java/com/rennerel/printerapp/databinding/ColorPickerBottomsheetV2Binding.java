/*
 * Binds the color_picker_bottomsheet_v2 layout with the same six child IDs, field types and lookup
 * order as ColorPickerBottomsheetBinding. The two classes share a shape, but they are distinct
 * types related only through ViewBinding, so neither can be assigned to the other. inflate builds
 * the tree and bind returns the binding or throws a NullPointerException naming the first missing
 * child.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.rennerel.printerapp.R;

public final class ColorPickerBottomsheetV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Slider alpha;

  @NonNull
  public final Slider blue;

  /**
   * Declared as a plain View, so any widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View circularCardView;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final Slider green;

  @NonNull
  public final Slider red;

  /**
   * Private, so bind is the only caller, and every argument is already non-null.
   */
  private ColorPickerBottomsheetV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Slider alpha, @NonNull Slider blue, @NonNull View circularCardView,
      @NonNull MaterialButton done, @NonNull Slider green, @NonNull Slider red) {
    this.rootView = rootView;
    this.alpha = alpha;
    this.blue = blue;
    this.circularCardView = circularCardView;
    this.done = done;
    this.green = green;
    this.red = red;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerBottomsheetV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerBottomsheetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching the root. Attachment, when
    // requested, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.color_picker_bottomsheet_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerBottomsheetV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Example: if green is the only child absent, alpha, blue, circularCardView and done are
      // found, then the break leaves id at R.id.green, and red is never searched.
      id = R.id.alpha;
      Slider alpha = ViewBindings.findChildViewById(rootView, id);
      if (alpha == null) {
        break missingId;
      }

      id = R.id.blue;
      Slider blue = ViewBindings.findChildViewById(rootView, id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.circularCardView;
      View circularCardView = ViewBindings.findChildViewById(rootView, id);
      if (circularCardView == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.green;
      Slider green = ViewBindings.findChildViewById(rootView, id);
      if (green == null) {
        break missingId;
      }

      id = R.id.red;
      Slider red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new ColorPickerBottomsheetV2Binding((ConstraintLayout) rootView, alpha, blue,
          circularCardView, done, green, red);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
