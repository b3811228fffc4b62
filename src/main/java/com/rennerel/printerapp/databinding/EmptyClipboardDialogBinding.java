/*
 * Binds the empty_clipboard_dialog layout, giving typed access to a close button and a title under
 * a ConstraintLayout root. Both inflate overloads end in bind, which finds the two children by id
 * and returns a binding only if both are present; otherwise it throws for the first id it could
 * not find.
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
 * A view binding for the empty_clipboard_dialog layout resource. This class is used to interact with the
 * layout file, providing references to the views defined in the layout.
 */
public final class EmptyClipboardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clipboardCloseButton;

  @NonNull
  public final TextView clipboardTitle;

  private EmptyClipboardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button clipboardCloseButton, @NonNull TextView clipboardTitle) {
    this.rootView = rootView;
    this.clipboardCloseButton = clipboardCloseButton;
    this.clipboardTitle = clipboardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyClipboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyClipboardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that root is the layout's top view; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_clipboard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyClipboardDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The button is checked before the title, so if both are absent, the message names
    // R.id.clipboard_close_button.
    missingId: {
      id = R.id.clipboard_close_button;
      // The view under this id must be a Button or a subclass, or the assignment throws
      // ClassCastException.
      Button clipboardCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (clipboardCloseButton == null) {
        break missingId;
      }

      id = R.id.clipboard_title;
      TextView clipboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (clipboardTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout and throws
      // ClassCastException otherwise.
      return new EmptyClipboardDialogBinding((ConstraintLayout) rootView, clipboardCloseButton,
          clipboardTitle);
    }
    // getResourceName turns the failing int id into its full name, such as
    // "com.rennerel.printerapp:id/clipboard_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
