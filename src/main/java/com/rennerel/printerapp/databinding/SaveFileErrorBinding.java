/*
 * Holds typed references to the two CardViews of the save_file_error layout, fileError and
 * filesaveToast, under a ConstraintLayout root. inflate builds the layout and passes it to bind.
 * bind looks up both cards by id and returns a holder only when both are present; otherwise it
 * throws with the missing resource name.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class SaveFileErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView fileError;

  @NonNull
  public final CardView filesaveToast;

  private SaveFileErrorBinding(@NonNull ConstraintLayout rootView, @NonNull CardView fileError,
      @NonNull CardView filesaveToast) {
    this.rootView = rootView;
    this.fileError = fileError;
    this.filesaveToast = filesaveToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveFileErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveFileErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false leaves attaching to the addView call below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.save_file_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveFileErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The search stops at the first miss, so if both cards are absent only file_error is
      // reported.
      id = R.id.file_error;
      CardView fileError = ViewBindings.findChildViewById(rootView, id);
      if (fileError == null) {
        break missingId;
      }

      id = R.id.filesave_toast;
      CardView filesaveToast = ViewBindings.findChildViewById(rootView, id);
      if (filesaveToast == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though both
      // cards were found.
      return new SaveFileErrorBinding((ConstraintLayout) rootView, fileError, filesaveToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
