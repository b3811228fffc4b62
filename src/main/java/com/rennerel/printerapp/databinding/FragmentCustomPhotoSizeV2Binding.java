/*
 * Gives typed access to the views of the fragment_custom__photo__size_v2 layout: an ImageView, two
 * Spinners and a TextView, under a root ConstraintLayout. Both inflate overloads build the tree
 * from R.layout.fragment_custom__photo__size_v2 and hand it to bind. bind finds the four
 * descendants by id in a fixed order and throws a NullPointerException naming the first one
 * absent. The root is cast rather than looked up, so it must be a ConstraintLayout.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class FragmentCustomPhotoSizeV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView photosizeback;

  @NonNull
  public final Spinner spinnerHeight;

  @NonNull
  public final Spinner spinnerWidth;

  @NonNull
  public final TextView x;

  private FragmentCustomPhotoSizeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView photosizeback, @NonNull Spinner spinnerHeight,
      @NonNull Spinner spinnerWidth, @NonNull TextView x) {
    this.rootView = rootView;
    this.photosizeback = photosizeback;
    this.spinnerHeight = spinnerHeight;
    this.spinnerWidth = spinnerWidth;
    this.x = x;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomPhotoSizeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes get no parent layout params, and the
    // tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomPhotoSizeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself for bind; any parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_custom__photo__size_v2, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomPhotoSizeV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it names the first missing view. For
    // example, a layout lacking spinnerHeight stops there, and the message names
    // R.id.spinnerHeight even if later views also lack.
    missingId: {
      id = R.id.photosizeback;
      ImageView photosizeback = ViewBindings.findChildViewById(rootView, id);
      if (photosizeback == null) {
        break missingId;
      }

      id = R.id.spinnerHeight;
      Spinner spinnerHeight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHeight == null) {
        break missingId;
      }

      id = R.id.spinnerWidth;
      // The result is cast to Spinner on assignment, so a non-Spinner view with this id throws
      // ClassCastException rather than giving null.
      Spinner spinnerWidth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWidth == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type surfaces
      // here as ClassCastException.
      return new FragmentCustomPhotoSizeV2Binding((ConstraintLayout) rootView, photosizeback,
          spinnerHeight, spinnerWidth, x);
    }
    // getResourceName renders the id as package:type/entry, for example
    // com.rennerel.printerapp:id/spinnerHeight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
