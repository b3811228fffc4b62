/*
 * Gives typed access to the views of the fragment_border layout: two ImageViews, a plain View,
 * three TextViews, a nested ConstraintLayout and a Material Slider. inflate builds the tree from
 * R.layout.fragment_border and passes it to bind. bind finds eight descendants by id one after
 * another and stops at the first absent one with a NullPointerException naming it. Only the root
 * is cast rather than looked up, so it must be a ConstraintLayout.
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

public final class FragmentBorderBinding implements ViewBinding {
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

  private FragmentBorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView borderback, @NonNull View colorSelectedView,
      @NonNull ImageView colorpicker, @NonNull TextView colortw, @NonNull TextView textView11,
      @NonNull ConstraintLayout topview, @NonNull TextView width, @NonNull Slider widthSlider) {
    this.rootView = rootView;
    this.borderback = borderback;
    this.colorSelectedView = colorSelectedView;
    this.colorpicker = colorpicker;
    this.colortw = colortw;
    this.textView11 = textView11;
    this.topview = topview;
    this.width = width;
    this.widthSlider = widthSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no parent layout params, and the tree
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view for bind; any parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_border, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every search, so after a break it names the missing view. For
    // example, if borderback, colorSelectedView and colorpicker are found but colortw is not, the
    // exception names R.id.colortw.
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
      // topview is found as a descendant, so it is a nested ConstraintLayout distinct from the
      // root.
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
      // The generic result of findChildViewById is cast to the declared type on assignment, so a
      // view with this id that is not a Slider throws ClassCastException rather than yielding
      // null.
      Slider widthSlider = ViewBindings.findChildViewById(rootView, id);
      if (widthSlider == null) {
        break missingId;
      }

      // The root cast runs only after all eight children are found, so a wrong root type surfaces
      // as ClassCastException at this point.
      return new FragmentBorderBinding((ConstraintLayout) rootView, borderback, colorSelectedView,
          colorpicker, colortw, textView11, topview, width, widthSlider);
    }
    // getResourceName formats the id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
