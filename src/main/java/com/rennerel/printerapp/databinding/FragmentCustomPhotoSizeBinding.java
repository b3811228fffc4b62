/*
 * Gives typed access to the views of the fragment_custom__photo__size layout: an ImageView, two
 * Spinners and a TextView, under a root ConstraintLayout. Both inflate overloads build the tree
 * and pass it to bind. bind looks up the four descendants by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The root is cast rather than searched, so the
 * layout's top element must be a ConstraintLayout.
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

public final class FragmentCustomPhotoSizeBinding implements ViewBinding {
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

  private FragmentCustomPhotoSizeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCustomPhotoSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no parent params, and the returned
    // tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomPhotoSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as inflate's result for bind; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_custom__photo__size, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomPhotoSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds whichever id was last searched, so a break leaves it naming the missing view. For
    // example, if photosizeback and spinnerHeight are found but spinnerWidth is not, the message
    // names R.id.spinnerWidth.
    missingId: {
      id = R.id.photosizeback;
      ImageView photosizeback = ViewBindings.findChildViewById(rootView, id);
      if (photosizeback == null) {
        break missingId;
      }

      id = R.id.spinnerHeight;
      // The result is cast to Spinner on assignment, so a view with this id of another type throws
      // ClassCastException instead of returning null.
      Spinner spinnerHeight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHeight == null) {
        break missingId;
      }

      id = R.id.spinnerWidth;
      Spinner spinnerWidth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWidth == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new FragmentCustomPhotoSizeBinding((ConstraintLayout) rootView, photosizeback,
          spinnerHeight, spinnerWidth, x);
    }
    // getResourceName formats the failing id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
