/*
 * Binds the form_preview_raw layout, a ConstraintLayout root holding a TextView extraPages, a
 * ConstraintLayout morePages, an ImageView previewImage and a CardView previewItem. bind checks
 * the four ids in that order and builds the holder only if all are present. Otherwise it throws
 * with the resource name of the first absent id.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class FormPreviewRawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView extraPages;

  @NonNull
  public final ConstraintLayout morePages;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final CardView previewItem;

  private FormPreviewRawBinding(@NonNull ConstraintLayout rootView, @NonNull TextView extraPages,
      @NonNull ConstraintLayout morePages, @NonNull ImageView previewImage,
      @NonNull CardView previewItem) {
    this.rootView = rootView;
    this.extraPages = extraPages;
    this.morePages = morePages;
    this.previewImage = previewImage;
    this.previewItem = previewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormPreviewRawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormPreviewRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root rather than the parent,
    // which bind requires; attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.form_preview_raw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormPreviewRawBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.extra_pages;
      TextView extraPages = ViewBindings.findChildViewById(rootView, id);
      if (extraPages == null) {
        break missingId;
      }

      id = R.id.more_pages;
      ConstraintLayout morePages = ViewBindings.findChildViewById(rootView, id);
      if (morePages == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.previewItem;
      CardView previewItem = ViewBindings.findChildViewById(rootView, id);
      if (previewItem == null) {
        break missingId;
      }

      // Unlike FormPagesRawBinding, whose root is a MaterialCardView, this cast expects a
      // ConstraintLayout root and throws ClassCastException otherwise.
      return new FormPreviewRawBinding((ConstraintLayout) rootView, extraPages, morePages,
          previewImage, previewItem);
    }
    // If preview_image and previewItem are both absent, preview_image is reported, because its
    // check comes first and breaks out before previewItem is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
