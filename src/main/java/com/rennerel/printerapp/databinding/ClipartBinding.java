/*
 * Binds the clipart layout: a RelativeLayout root with two ImageViews, clipart and image, and
 * three ImageButtons, del, rotate and scale. It shares the IDs del, image, rotate and scale with
 * ClipTextviewBinding, and has an ImageView clipart where that binding has txt_clip. bind resolves
 * the five children in order and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class ClipartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clipart;

  @NonNull
  public final ImageButton del;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton rotate;

  @NonNull
  public final ImageButton scale;

  /**
   * Called only from bind, with views already checked for null.
   */
  private ClipartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clipart,
      @NonNull ImageButton del, @NonNull ImageView image, @NonNull ImageButton rotate,
      @NonNull ImageButton scale) {
    this.rootView = rootView;
    this.clipart = clipart;
    this.del = del;
    this.image = image;
    this.rotate = rotate;
    this.scale = scale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipartBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching needs a non-null parent at
    // the addView below.
    View root = inflater.inflate(R.layout.clipart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // clipart is checked first, so a tree missing it reports clipart even if other children are
      // absent too.
      id = R.id.clipart;
      ImageView clipart = ViewBindings.findChildViewById(rootView, id);
      if (clipart == null) {
        break missingId;
      }

      id = R.id.del;
      ImageButton del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageButton rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.scale;
      ImageButton scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      // ClassCastException if the root is not a RelativeLayout.
      return new ClipartBinding((RelativeLayout) rootView, clipart, del, image, rotate, scale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
