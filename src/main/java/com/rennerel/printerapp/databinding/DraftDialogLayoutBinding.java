/*
 * Binds the draft_dialog_layout layout: a ConstraintLayout root containing an inner
 * ConstraintLayout, a title and two buttons. inflate always ends in bind, which resolves the four
 * child ids in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

/**
 * A view binding for the draft_dialog_layout layout resource. This class is used to interact with the
 * layout file, providing references to the views defined in the layout.
 */
public final class DraftDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * draftDialog is found by lookup beneath the root, and findChildViewById never matches the root
   * itself, so this must be a separate ConstraintLayout child rather than the root.
   */
  @NonNull
  public final ConstraintLayout draftDialog;

  @NonNull
  public final TextView draftDialogTitle;

  @NonNull
  public final Button draftNoButton;

  @NonNull
  public final Button draftYesButton;

  private DraftDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout draftDialog, @NonNull TextView draftDialogTitle,
      @NonNull Button draftNoButton, @NonNull Button draftYesButton) {
    this.rootView = rootView;
    this.draftDialog = draftDialog;
    this.draftDialogTitle = draftDialogTitle;
    this.draftNoButton = draftNoButton;
    this.draftYesButton = draftYesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so root is the layout's top view, which bind
    // requires. Attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.draft_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is draft_dialog, draft_dialog_title, draft_no_button, draft_yes_button.
    // With the title and the yes button both missing, R.id.draft_dialog_title is the id reported.
    missingId: {
      id = R.id.draft_dialog;
      ConstraintLayout draftDialog = ViewBindings.findChildViewById(rootView, id);
      if (draftDialog == null) {
        break missingId;
      }

      id = R.id.draft_dialog_title;
      TextView draftDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (draftDialogTitle == null) {
        break missingId;
      }

      id = R.id.draft_no_button;
      Button draftNoButton = ViewBindings.findChildViewById(rootView, id);
      if (draftNoButton == null) {
        break missingId;
      }

      id = R.id.draft_yes_button;
      // The view under draft_yes_button must be a Button or a subclass, or the assignment throws
      // ClassCastException.
      Button draftYesButton = ViewBindings.findChildViewById(rootView, id);
      if (draftYesButton == null) {
        break missingId;
      }

      // Both the cast root and the inner draftDialog are ConstraintLayouts, but they are distinct
      // objects.
      return new DraftDialogLayoutBinding((ConstraintLayout) rootView, draftDialog,
          draftDialogTitle, draftNoButton, draftYesButton);
    }
    // The message holds the full resource name, e.g.
    // "com.rennerel.printerapp:id/draft_yes_button".
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only when one of the four lookups returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
