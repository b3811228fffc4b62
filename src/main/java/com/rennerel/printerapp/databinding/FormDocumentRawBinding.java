/*
 * Binds the form_document_raw layout: a ConstraintLayout root with a TextView desctext and a
 * CardView dot. The inflate overloads feed the parsed root to bind, which checks desctext and then
 * dot and builds the holder only when both exist.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class FormDocumentRawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desctext;

  @NonNull
  public final CardView dot;

  private FormDocumentRawBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desctext,
      @NonNull CardView dot) {
    this.rootView = rootView;
    this.desctext = desctext;
    this.dot = dot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDocumentRawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormDocumentRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_document_raw, parent, false);
    // attachToParent true requires a non-null parent. The inflater was told not to attach, so root
    // is the layout itself and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormDocumentRawBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.desctext;
      TextView desctext = ViewBindings.findChildViewById(rootView, id);
      if (desctext == null) {
        break missingId;
      }

      id = R.id.dot;
      CardView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast requires the layout root to be
      // a ConstraintLayout.
      return new FormDocumentRawBinding((ConstraintLayout) rootView, desctext, dot);
    }
    // If desctext is absent, the message names desctext even when dot is absent too, since id
    // keeps the first failing value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
