/*
 * Holds a typed reference to the root of the thankyou_dialog layout, which binds no child views,
 * so bind only checks for null and casts the root to ConstraintLayout.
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

public final class ThankyouDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ThankyouDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankyouDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankyouDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout parameters; attaching happens in addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.thankyou_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankyouDialogBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard against a null root. The cast
    // below throws ClassCastException for a root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ThankyouDialogBinding((ConstraintLayout) rootView);
  }
}
