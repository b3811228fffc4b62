/*
 * Binds the form_pages_raw layout, whose root is a MaterialCardView rather than a
 * ConstraintLayout, to a TextView extraPages, a ConstraintLayout morePages and an ImageView
 * pagePreview. The inflate overloads hand the root to bind, which finds the three children in
 * order and throws naming the first one that is absent.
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

import com.google.android.material.card.MaterialCardView;
import com.rennerel.printerapp.R;

public final class FormPagesRawBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so that getRoot can return that type directly, narrowing the View
   * return type of ViewBinding.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView extraPages;

  @NonNull
  public final ConstraintLayout morePages;

  @NonNull
  public final ImageView pagePreview;

  private FormPagesRawBinding(@NonNull MaterialCardView rootView, @NonNull TextView extraPages,
      @NonNull ConstraintLayout morePages, @NonNull ImageView pagePreview) {
    this.rootView = rootView;
    this.extraPages = extraPages;
    this.morePages = morePages;
    this.pagePreview = pagePreview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormPagesRawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormPagesRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_pages_raw, parent, false);
    if (attachToParent) {
      // addView runs only when asked and needs a non-null parent. The inflater itself never
      // attaches, so root is always the card.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormPagesRawBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.extra_pages;
      TextView extraPages = ViewBindings.findChildViewById(rootView, id);
      if (extraPages == null) {
        break missingId;
      }

      // FormPreviewRawBinding looks up the same ids more_pages and extra_pages; lookups stay
      // within this rootView, so the two layouts do not interfere.
      id = R.id.more_pages;
      ConstraintLayout morePages = ViewBindings.findChildViewById(rootView, id);
      if (morePages == null) {
        break missingId;
      }

      id = R.id.page_preview;
      ImageView pagePreview = ViewBindings.findChildViewById(rootView, id);
      if (pagePreview == null) {
        break missingId;
      }

      // The cast needs the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException even when all three children exist.
      return new FormPagesRawBinding((MaterialCardView) rootView, extraPages, morePages,
          pagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
