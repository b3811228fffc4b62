/*
 * Gives typed access to the form_feedback_dialog layout: a CardView, a divider View, two
 * EditTexts, a Button and three TextViews, all under a ConstraintLayout root. Inflation and
 * binding meet in bind, which resolves the eight children in declaration order and throws at the
 * first one that is absent. A returned instance therefore has every field set. Callers read the
 * EditTexts and hook up the CardView and Button through the final public fields.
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

public final class FormFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView closeFeedback;

  @NonNull
  public final View divider4;

  @NonNull
  public final EditText feedbackET;

  @NonNull
  public final EditText feedbackTitleET;

  @NonNull
  public final Button submitFeedback;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  private FormFeedbackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView closeFeedback, @NonNull View divider4, @NonNull EditText feedbackET,
      @NonNull EditText feedbackTitleET, @NonNull Button submitFeedback, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.closeFeedback = closeFeedback;
    this.divider4 = divider4;
    this.feedbackET = feedbackET;
    this.feedbackTitleET = feedbackTitleET;
    this.submitFeedback = submitFeedback;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The parent only shapes its layout
    // params until addView attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.form_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFeedbackDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // FormRequestDialogBinding looks up the same ids close_feedback, divider4 and text1 to
      // text3. Each lookup searches only under this rootView, so the shared names do not mix views
      // between the two dialogs.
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

      id = R.id.feedbackET;
      EditText feedbackET = ViewBindings.findChildViewById(rootView, id);
      if (feedbackET == null) {
        break missingId;
      }

      id = R.id.feedbackTitleET;
      EditText feedbackTitleET = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitleET == null) {
        break missingId;
      }

      id = R.id.submit_feedback;
      Button submitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedback == null) {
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

      // Eight successful lookups lead here; the cast throws ClassCastException if the inflated
      // root is not a ConstraintLayout.
      return new FormFeedbackDialogBinding((ConstraintLayout) rootView, closeFeedback, divider4,
          feedbackET, feedbackTitleET, submitFeedback, text1, text2, text3);
    }
    // id holds the first id whose lookup returned null, for example feedbackTitleET when only that
    // EditText is absent. getResourceName expands it to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
