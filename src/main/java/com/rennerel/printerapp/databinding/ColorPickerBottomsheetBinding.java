/*
 * Binds the color_picker_bottomsheet layout under a ConstraintLayout root: four Material Slider
 * controls named alpha, red, green and blue, a plain View circularCardView, and a MaterialButton
 * done. inflate builds the tree and bind resolves it, filling all six references or throwing on
 * the first absent ID. Nothing here reads the sliders or links them to circularCardView; the class
 * only exposes the views.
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

public final class ColorPickerBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Slider alpha;

  @NonNull
  public final Slider blue;

  /**
   * Typed as a plain View, so callers who need a more specific widget API must cast it themselves.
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
   * Private, so only bind creates instances, and only after all six lookups succeed.
   */
  private ColorPickerBottomsheetBinding(@NonNull ConstraintLayout rootView, @NonNull Slider alpha,
      @NonNull Slider blue, @NonNull View circularCardView, @NonNull MaterialButton done,
      @NonNull Slider green, @NonNull Slider red) {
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
  public static ColorPickerBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. The addView below attaches the root and
    // throws when attachment is requested with a null parent.
    View root = inflater.inflate(R.layout.color_picker_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerBottomsheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run alpha, blue, circularCardView, done, green, red. With both red and alpha
      // missing, the message names alpha, because it is checked first.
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
      // A view under done that is not a MaterialButton makes this assignment throw
      // ClassCastException rather than being reported as missing.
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

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ColorPickerBottomsheetBinding((ConstraintLayout) rootView, alpha, blue,
          circularCardView, done, green, red);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
