/*
 * Binds the clip_textview layout, whose RelativeLayout root holds three ImageButtons, an ImageView
 * and an AutoResizeTextView1. inflate builds the tree and optionally attaches it, then bind looks
 * up del, image, rotate, scale and txt_clip in that order. The binding is built only when all five
 * are present, so callers can use every field without null checks.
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

import com.rennerel.printerapp.Java.JavaClass.AutoResizeTextView1;
import com.rennerel.printerapp.R;

public final class ClipTextviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton del;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton rotate;

  @NonNull
  public final ImageButton scale;

  @NonNull
  public final AutoResizeTextView1 txtClip;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private ClipTextviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton del,
      @NonNull ImageView image, @NonNull ImageButton rotate, @NonNull ImageButton scale,
      @NonNull AutoResizeTextView1 txtClip) {
    this.rootView = rootView;
    this.del = del;
    this.image = image;
    this.rotate = rotate;
    this.scale = scale;
    this.txtClip = txtClip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root. The addView below does the
    // attaching, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.clip_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipTextviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id records the last resource tried, so a break leaves it pointing at the missing view. For a
    // tree lacking only rotate, the message names rotate, and scale and txt_clip are never looked
    // up.
    missingId: {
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

      id = R.id.txt_clip;
      // If txt_clip names a view of some other type, this assignment throws ClassCastException
      // instead of reporting the view as missing.
      AutoResizeTextView1 txtClip = ViewBindings.findChildViewById(rootView, id);
      if (txtClip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ClipTextviewBinding((RelativeLayout) rootView, del, image, rotate, scale, txtClip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
