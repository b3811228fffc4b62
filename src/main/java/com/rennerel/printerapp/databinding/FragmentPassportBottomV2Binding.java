/*
 * Gives typed access to the child views of the fragment_passport_bottom_v2 layout, whose root must
 * be a ConstraintLayout. Both inflate overloads inflate the layout and hand the root to bind,
 * which looks up each required child by id in a fixed order. Every child must be present: bind
 * builds an instance only once all 26 lookups succeed, and otherwise throws a NullPointerException
 * naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding never holds a null view.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rennerel.printerapp.R;

public final class FragmentPassportBottomV2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it was given to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView border;

  @NonNull
  public final CardView borderColor;

  @NonNull
  public final ImageView borderIcon;

  @NonNull
  public final ConstraintLayout bordersize;

  @NonNull
  public final MaterialCardView cancel;

  @NonNull
  public final ConstraintLayout copies;

  /**
   * A TextSwitcher holds two child views and switches between them when setText is called, so code
   * updating this count should use it rather than a single TextView.
   */
  @NonNull
  public final TextSwitcher copiesCount;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final MaterialCardView crop;

  @NonNull
  public final CardView cropDialog;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView minus;

  @NonNull
  public final TextView page;

  @NonNull
  public final ConstraintLayout pagesize;

  @NonNull
  public final ImageView pagesizeIcon;

  @NonNull
  public final ConstraintLayout photosize;

  @NonNull
  public final ImageView photosizeIcon;

  @NonNull
  public final TextView plus;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout view1;

  @NonNull
  public final ConstraintLayout view2;

  @NonNull
  public final ConstraintLayout view3;

  @NonNull
  public final ConstraintLayout view4;

  /**
   * Private, so bind is the only way to get an instance, and it passes only the non-null views it
   * has checked.
   */
  private FragmentPassportBottomV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView border, @NonNull CardView borderColor, @NonNull ImageView borderIcon,
      @NonNull ConstraintLayout bordersize, @NonNull MaterialCardView cancel,
      @NonNull ConstraintLayout copies, @NonNull TextSwitcher copiesCount,
      @NonNull ImageView copyIcon, @NonNull MaterialCardView crop, @NonNull CardView cropDialog,
      @NonNull TextView desc, @NonNull TextView minus, @NonNull TextView page,
      @NonNull ConstraintLayout pagesize, @NonNull ImageView pagesizeIcon,
      @NonNull ConstraintLayout photosize, @NonNull ImageView photosizeIcon, @NonNull TextView plus,
      @NonNull TextView size, @NonNull TextView title, @NonNull TextView unit,
      @NonNull View view, @NonNull ConstraintLayout view1, @NonNull ConstraintLayout view2,
      @NonNull ConstraintLayout view3, @NonNull ConstraintLayout view4) {
    this.rootView = rootView;
    this.border = border;
    this.borderColor = borderColor;
    this.borderIcon = borderIcon;
    this.bordersize = bordersize;
    this.cancel = cancel;
    this.copies = copies;
    this.copiesCount = copiesCount;
    this.copyIcon = copyIcon;
    this.crop = crop;
    this.cropDialog = cropDialog;
    this.desc = desc;
    this.minus = minus;
    this.page = page;
    this.pagesize = pagesize;
    this.pagesizeIcon = pagesizeIcon;
    this.photosize = photosize;
    this.photosizeIcon = photosizeIcon;
    this.plus = plus;
    this.size = size;
    this.title = title;
    this.unit = unit;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that was passed to bind or produced by inflate, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentPassportBottomV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root from a parent, so
    // the root's own layout_ attributes are ignored until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassportBottomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent's layout params be generated for the
    // root without adding it yet; adding is left to the step below so bind always receives the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_passport_bottom_v2, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassportBottomV2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.border;
      // The result type is taken from the assignment target, so a view with this id but of another
      // class fails with a ClassCastException here rather than the missing-view error.
      TextView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.borderColor;
      CardView borderColor = ViewBindings.findChildViewById(rootView, id);
      if (borderColor == null) {
        break missingId;
      }

      id = R.id.borderIcon;
      ImageView borderIcon = ViewBindings.findChildViewById(rootView, id);
      if (borderIcon == null) {
        break missingId;
      }

      id = R.id.bordersize;
      ConstraintLayout bordersize = ViewBindings.findChildViewById(rootView, id);
      if (bordersize == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialCardView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.copies;
      ConstraintLayout copies = ViewBindings.findChildViewById(rootView, id);
      if (copies == null) {
        break missingId;
      }

      id = R.id.copiesCount;
      TextSwitcher copiesCount = ViewBindings.findChildViewById(rootView, id);
      if (copiesCount == null) {
        break missingId;
      }

      id = R.id.copyIcon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.crop;
      MaterialCardView crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.cropDialog;
      CardView cropDialog = ViewBindings.findChildViewById(rootView, id);
      if (cropDialog == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.minus;
      TextView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.page;
      TextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.pagesize;
      ConstraintLayout pagesize = ViewBindings.findChildViewById(rootView, id);
      if (pagesize == null) {
        break missingId;
      }

      id = R.id.pagesizeIcon;
      ImageView pagesizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pagesizeIcon == null) {
        break missingId;
      }

      id = R.id.photosize;
      ConstraintLayout photosize = ViewBindings.findChildViewById(rootView, id);
      if (photosize == null) {
        break missingId;
      }

      id = R.id.photosizeIcon;
      ImageView photosizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (photosizeIcon == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      ConstraintLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      ConstraintLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new FragmentPassportBottomV2Binding((ConstraintLayout) rootView, border, borderColor,
          borderIcon, bordersize, cancel, copies, copiesCount, copyIcon, crop, cropDialog, desc,
          minus, page, pagesize, pagesizeIcon, photosize, photosizeIcon, plus, size, title, unit,
          view, view1, view2, view3, view4);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing minus view reports
    // "Missing required view with ID: com.rennerel.printerapp:id/minus". When several views are
    // missing, only the first in lookup order is named: if both minus and plus are absent, minus
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
