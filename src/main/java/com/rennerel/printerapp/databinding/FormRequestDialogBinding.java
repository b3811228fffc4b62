/*
 * Gives typed access to the form_request_dialog layout: a CardView, a divider View, three
 * EditTexts, a Button and four TextViews under a ConstraintLayout root. bind resolves the ten
 * children in declaration order, stopping at the first absent one and throwing with its resource
 * name. A returned instance therefore has every field set. Both inflate overloads end in bind, and
 * callers read the EditTexts and attach listeners through the final public fields.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class FormRequestDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id is close_feedback, the same as in FormFeedbackDialogBinding. The lookup is scoped to
   * this layout's root, so the two dialogs each bind their own views.
   */
  @NonNull
  public final CardView closeFeedback;

  @NonNull
  public final View divider4;

  @NonNull
  public final EditText formRequestCountry;

  @NonNull
  public final EditText formRequestDesc;

  @NonNull
  public final EditText formRequestTitleET;

  @NonNull
  public final Button submitFormRequest;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text5;

  private FormRequestDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView closeFeedback, @NonNull View divider4, @NonNull EditText formRequestCountry,
      @NonNull EditText formRequestDesc, @NonNull EditText formRequestTitleET,
      @NonNull Button submitFormRequest, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text5) {
    this.rootView = rootView;
    this.closeFeedback = closeFeedback;
    this.divider4 = divider4;
    this.formRequestCountry = formRequestCountry;
    this.formRequestDesc = formRequestDesc;
    this.formRequestTitleET = formRequestTitleET;
    this.submitFormRequest = submitFormRequest;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns a detached root with no parent layout params; the caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog root, which bind needs. The parent, if
    // given, only supplies layout params before the optional addView, and attachToParent true with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.form_request_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormRequestDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.close_feedback;
      CardView closeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (closeFeedback == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // The three EditText ids are checked after divider4 and before submit_form_request. When
      // several views are absent, the earliest of them in this order is the one reported.
      id = R.id.formRequestCountry;
      EditText formRequestCountry = ViewBindings.findChildViewById(rootView, id);
      if (formRequestCountry == null) {
        break missingId;
      }

      id = R.id.formRequestDesc;
      EditText formRequestDesc = ViewBindings.findChildViewById(rootView, id);
      if (formRequestDesc == null) {
        break missingId;
      }

      id = R.id.formRequestTitleET;
      EditText formRequestTitleET = ViewBindings.findChildViewById(rootView, id);
      if (formRequestTitleET == null) {
        break missingId;
      }

      id = R.id.submit_form_request;
      Button submitFormRequest = ViewBindings.findChildViewById(rootView, id);
      if (submitFormRequest == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // All ten lookups succeeded to reach this line. The cast needs a ConstraintLayout root and
      // throws ClassCastException for any other type.
      return new FormRequestDialogBinding((ConstraintLayout) rootView, closeFeedback, divider4,
          formRequestCountry, formRequestDesc, formRequestTitleET, submitFormRequest, text1, text2,
          text3, text5);
    }
    // id is the last value written before the break, for example text5 if every other view exists.
    // getResourceName turns it into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
