/*
 * Gives typed access to the views of the fragment_border_v2 layout: two ImageViews, a plain View,
 * three TextViews, a nested ConstraintLayout and two Material Sliders. inflate builds the tree
 * from R.layout.fragment_border_v2 and passes it to bind. bind looks up nine descendants by id in
 * a fixed order and throws a NullPointerException naming the first absent one. The root is cast
 * rather than searched, so the layout's top element must be a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.rennerel.printerapp.R;

public final class FragmentBorderV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView borderback;

  @NonNull
  public final View colorSelectedView;

  @NonNull
  public final ImageView colorpicker;

  @NonNull
  public final TextView colortw;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final ConstraintLayout topview;

  @NonNull
  public final TextView width;

  @NonNull
  public final Slider widthSlider;

  @NonNull
  public final Slider widthSlider0;

  private FragmentBorderV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView borderback, @NonNull View colorSelectedView,
      @NonNull ImageView colorpicker, @NonNull TextView colortw, @NonNull TextView textView11,
      @NonNull ConstraintLayout topview, @NonNull TextView width, @NonNull Slider widthSlider,
      @NonNull Slider widthSlider0) {
    this.rootView = rootView;
    this.borderback = borderback;
    this.colorSelectedView = colorSelectedView;
    this.colorpicker = colorpicker;
    this.colortw = colortw;
    this.textView11 = textView11;
    this.topview = topview;
    this.width = width;
    this.widthSlider = widthSlider;
    this.widthSlider0 = widthSlider0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBorderV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params, and the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBorderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, not the parent, so bind sees the
    // expected tree; any given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_border_v2, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBorderV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the failing id. For example, if
    // every view through widthSlider exists but widthSlider0 does not, id is R.id.widthSlider0 and
    // the message names it.
    missingId: {
      id = R.id.borderback;
      ImageView borderback = ViewBindings.findChildViewById(rootView, id);
      if (borderback == null) {
        break missingId;
      }

      id = R.id.colorSelectedView;
      View colorSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectedView == null) {
        break missingId;
      }

      id = R.id.colorpicker;
      ImageView colorpicker = ViewBindings.findChildViewById(rootView, id);
      if (colorpicker == null) {
        break missingId;
      }

      id = R.id.colortw;
      TextView colortw = ViewBindings.findChildViewById(rootView, id);
      if (colortw == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.topview;
      // Searched as a descendant, so topview is a nested ConstraintLayout separate from the root.
      ConstraintLayout topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }

      id = R.id.width;
      TextView width = ViewBindings.findChildViewById(rootView, id);
      if (width == null) {
        break missingId;
      }

      id = R.id.widthSlider;
      // The generic result is cast on assignment, so a view carrying this id that is not a Slider
      // throws ClassCastException instead of giving null.
      Slider widthSlider = ViewBindings.findChildViewById(rootView, id);
      if (widthSlider == null) {
        break missingId;
      }

      id = R.id.widthSlider0;
      // Both sliders must exist. A missing widthSlider0 fails bind even when widthSlider is
      // present.
      Slider widthSlider0 = ViewBindings.findChildViewById(rootView, id);
      if (widthSlider0 == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed, so a wrong root type shows up here
      // as ClassCastException.
      return new FragmentBorderV2Binding((ConstraintLayout) rootView, borderback, colorSelectedView,
          colorpicker, colortw, textView11, topview, width, widthSlider, widthSlider0);
    }
    // getResourceName renders the failing id as package:type/entry, for example
    // com.rennerel.printerapp:id/widthSlider0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
