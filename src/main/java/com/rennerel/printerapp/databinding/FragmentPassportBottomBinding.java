/*
 * Binds the passport bottom panel's layout, which mixes text, card, icon, switcher and container
 * views, to one typed field each. The two inflate overloads build the layout resource and pass its
 * root to bind. bind finds all twenty-six children by id in a fixed order. The first one that is
 * absent ends the search, and a NullPointerException names it. When all are found, bind hands them
 * to the private constructor along with the root, which must be a ConstraintLayout.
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

/**
 * Only bind can create instances, because the constructor is private. Each public field is final
 * and non-null, so callers can use any of them without checking.
 */
public final class FragmentPassportBottomBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. It is the view given to bind, cast to
   * ConstraintLayout.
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
   * Declared as TextSwitcher rather than TextView. The view with this id in the layout must be a
   * TextSwitcher, or the assignment in bind fails.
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
   * Declared as plain View, so only View methods are available on it without a cast.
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
   * Takes views that bind has already checked for null, so the field assignments need no checks of
   * their own.
   */
  private FragmentPassportBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView border, @NonNull CardView borderColor, @NonNull ImageView borderIcon,
      @NonNull ConstraintLayout bordersize, @NonNull MaterialCardView cancel,
      @NonNull ConstraintLayout copies, @NonNull TextSwitcher copiesCount,
      @NonNull ImageView copyIcon, @NonNull MaterialCardView crop, @NonNull CardView cropDialog,
      @NonNull TextView desc, @NonNull TextView minus, @NonNull TextView page,
      @NonNull ConstraintLayout pagesize, @NonNull ImageView pagesizeIcon,
      @NonNull ConstraintLayout photosize, @NonNull ImageView photosizeIcon, @NonNull TextView plus,
      @NonNull TextView size, @NonNull TextView title, @NonNull TextView unit, @NonNull View view,
      @NonNull ConstraintLayout view1, @NonNull ConstraintLayout view2,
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
    return rootView;
  }

  /**
   * Uses a null parent and no attaching. The root gets no layout params from a container, and the
   * caller has to place it itself.
   */
  @NonNull
  public static FragmentPassportBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassportBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true. The parent is still used to
    // build the root's layout params. Inflating with attach set to true would return the parent,
    // not the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_passport_bottom, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassportBottomBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it holds the id that was not found.
      // When several views are absent, the earliest in this order is the one reported: if both
      // crop and title are missing, the message names crop.
      id = R.id.border;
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
      // The result is cast to the declared type on assignment. A view with this id of another type
      // throws ClassCastException here rather than returning null.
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
      // Declared as View, so any view type with this id satisfies the lookup. Only its absence
      // leads to the exception.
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

      // Reached only after all twenty-six lookups succeeded. The cast of rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentPassportBottomBinding((ConstraintLayout) rootView, border, borderColor,
          borderIcon, bordersize, cancel, copies, copiesCount, copyIcon, crop, cropDialog, desc,
          minus, page, pagesize, pagesizeIcon, photosize, photosizeIcon, plus, size, title, unit,
          view, view1, view2, view3, view4);
    }
    // Resolves the failing numeric id to its resource name, so the message reads as a readable
    // "package:type/entry" name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
