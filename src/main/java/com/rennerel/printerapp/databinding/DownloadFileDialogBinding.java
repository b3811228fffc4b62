/*
 * Binds the download_file_dialog layout, exposing two buttons and a text view that sit under a
 * ConstraintLayout root. The inflate overloads produce the root view and pass it to bind, which
 * finds each child by id and constructs the binding only when all three exist. A missing child
 * causes a NullPointerException that names that child's resource.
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
 * A view binding for the download_file_dialog layout resource. This class is used to interact with the
 * layout file, providing references to the views defined in the layout.
 */
public final class DownloadFileDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final Button download;

  @NonNull
  public final TextView tw1;

  private DownloadFileDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button close,
      @NonNull Button download, @NonNull TextView tw1) {
    this.rootView = rootView;
    this.close = close;
    this.download = download;
    this.tw1 = tw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps root pointing at the layout's top view; attaching, when
    // requested, is done manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.download_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFileDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked as close, download, tw1. For example, with download and tw1 both
    // missing, the report names R.id.download.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.download;
      // The view under download must be a Button or a subclass, or the assignment throws
      // ClassCastException.
      Button download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.tw1;
      TextView tw1 = ViewBindings.findChildViewById(rootView, id);
      if (tw1 == null) {
        break missingId;
      }

      // The top view of the layout must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DownloadFileDialogBinding((ConstraintLayout) rootView, close, download, tw1);
    }
    // Resolving the id to its full resource name makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
