/*
 * Binds the download_progress_dialog layout, which has no named child views, so the binding
 * carries only its ConstraintLayout root. inflate produces that root and bind wraps it without any
 * lookups.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rennerel.printerapp.R;

/**
 * A view binding for the download_progress_dialog layout resource. This class is used to interact with the
 * layout file, providing references to the views defined in the layout.
 */
public final class DownloadProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DownloadProgressDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attachment the inflater returns the layout root itself; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.download_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadProgressDialogBinding bind(@NonNull View rootView) {
    // With no ids to resolve, this is the only check. Casting null would succeed and leave a null
    // root, so the explicit test keeps getRoot non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new DownloadProgressDialogBinding((ConstraintLayout) rootView);
  }
}
