/*
 * Binds the all_printables_raw layout, a ConstraintLayout root holding one required ImageView,
 * printable_img. inflate builds the tree, optionally attaches it and hands it to bind, which
 * either finds the image and returns a binding or throws, naming the missing ID.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class AllPrintablesRawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView printableImg;

  private AllPrintablesRawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView printableImg) {
    this.rootView = rootView;
    this.printableImg = printableImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllPrintablesRawBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllPrintablesRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, when requested, comes from the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.all_printables_raw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllPrintablesRawBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.printable_img;
      ImageView printableImg = ViewBindings.findChildViewById(rootView, id);
      if (printableImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AllPrintablesRawBinding((ConstraintLayout) rootView, printableImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
