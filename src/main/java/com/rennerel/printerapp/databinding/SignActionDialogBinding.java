/*
 * Holds typed references to the sign_action_dialog layout under a ConstraintLayout root that is
 * also exposed as bottomSheetSign. The bound views are a drag handle view, an ImageView preview,
 * print and save-to-photos MaterialButtons, and a TextView. inflate creates the layout and hands
 * it to bind. bind casts the root, then finds the five children by id in order, returning a
 * complete holder or throwing with the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.rennerel.printerapp.R;

public final class SignActionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout bottomSheetSign;

  @NonNull
  public final View dragView;

  @NonNull
  public final ImageView previewSign;

  @NonNull
  public final MaterialButton print;

  @NonNull
  public final MaterialButton saveToPhotos;

  @NonNull
  public final TextView signText;

  private SignActionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetSign, @NonNull View dragView,
      @NonNull ImageView previewSign, @NonNull MaterialButton print,
      @NonNull MaterialButton saveToPhotos, @NonNull TextView signText) {
    this.rootView = rootView;
    this.bottomSheetSign = bottomSheetSign;
    this.dragView = dragView;
    this.previewSign = previewSign;
    this.print = print;
    this.saveToPhotos = saveToPhotos;
    this.signText = signText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater consults parent only for layout
    // parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sign_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignActionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The cast comes first, before id is assigned. This compiles because every break below
      // follows an assignment to id. A root of another type throws ClassCastException here.
      ConstraintLayout bottomSheetSign = (ConstraintLayout) rootView;

      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.preview_sign;
      ImageView previewSign = ViewBindings.findChildViewById(rootView, id);
      if (previewSign == null) {
        break missingId;
      }

      // For example, a layout lacking both print and save_to_photos is reported as missing the
      // print id.
      id = R.id.print;
      MaterialButton print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.save_to_photos;
      MaterialButton saveToPhotos = ViewBindings.findChildViewById(rootView, id);
      if (saveToPhotos == null) {
        break missingId;
      }

      id = R.id.sign_text;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      return new SignActionDialogBinding((ConstraintLayout) rootView, bottomSheetSign, dragView,
          previewSign, print, saveToPhotos, signText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
