/*
 * Holds typed references to the views of the file_adapter_raw layout: three TextViews, two nested
 * ConstraintLayouts and an ImageView under a ConstraintLayout root. Inflating always goes through
 * bind, which resolves the six children in a fixed order and stops at the first one that is
 * absent. An instance therefore exists only when all six were found. The public fields are final,
 * so callers set text, images or listeners through them after inflate or bind returns.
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

import com.rennerel.printerapp.R;

public final class FileAdapterRawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileFrom;

  @NonNull
  public final ConstraintLayout fileIcon;

  @NonNull
  public final ConstraintLayout fileItem;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView moreOption;

  private FileAdapterRawBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileFrom,
      @NonNull ConstraintLayout fileIcon, @NonNull ConstraintLayout fileItem,
      @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull ImageView moreOption) {
    this.rootView = rootView;
    this.fileFrom = fileFrom;
    this.fileIcon = fileIcon;
    this.fileItem = fileItem;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.moreOption = moreOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileAdapterRawBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileAdapterRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent depends on attachToRoot being false here;
    // the manual addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.file_adapter_raw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileAdapterRawBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.file_from;
      TextView fileFrom = ViewBindings.findChildViewById(rootView, id);
      if (fileFrom == null) {
        break missingId;
      }

      id = R.id.file_icon;
      // fileIcon and fileItem are looked up as descendants, not taken from the root, since
      // findChildViewById searches only under rootView.
      ConstraintLayout fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_item;
      ConstraintLayout fileItem = ViewBindings.findChildViewById(rootView, id);
      if (fileItem == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.more_option;
      ImageView moreOption = ViewBindings.findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      // The order of checks decides what is reported: if both file_icon and file_name are missing,
      // file_icon is named, because the break comes at the first null. The root is cast only after
      // all six lookups pass, and the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FileAdapterRawBinding((ConstraintLayout) rootView, fileFrom, fileIcon, fileItem,
          fileName, fileSize, moreOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
