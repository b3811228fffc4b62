/*
 * Wraps the formspages_preview_layout view tree and keeps its root ConstraintLayout, a
 * RecyclerView, a plain View and a TextView as final fields. The inflate overloads build the tree
 * and hand it to bind. bind casts the root, then checks three required descendants in turn, and
 * throws with the missing view's resource name if any is absent. cancelView and the root are the
 * same object.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class FormspagesPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cancelView;

  @NonNull
  public final RecyclerView formPagesRV;

  @NonNull
  public final View previewView;

  @NonNull
  public final TextView textView10;

  private FormspagesPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cancelView, @NonNull RecyclerView formPagesRV,
      @NonNull View previewView, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.formPagesRV = formPagesRV;
    this.previewView = previewView;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormspagesPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no parent params, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormspagesPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root, and attaching happens
    // below. With attachToParent true, a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.formspages_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormspagesPreviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cancelView is the root itself, taken by cast, so it needs no null check; a root that is
      // not a ConstraintLayout throws ClassCastException.
      ConstraintLayout cancelView = (ConstraintLayout) rootView;

      // Lookups run formPagesRV, then preview_view, then textView10. id always holds the last one
      // tried, so the error names the first missing view in that order.
      id = R.id.formPagesRV;
      RecyclerView formPagesRV = ViewBindings.findChildViewById(rootView, id);
      if (formPagesRV == null) {
        break missingId;
      }

      id = R.id.preview_view;
      View previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      return new FormspagesPreviewLayoutBinding((ConstraintLayout) rootView, cancelView,
          formPagesRV, previewView, textView10);
    }
    // If preview_view is absent, id still holds R.id.preview_view here, and the message ends with
    // a name such as com.rennerel.printerapp:id/preview_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
