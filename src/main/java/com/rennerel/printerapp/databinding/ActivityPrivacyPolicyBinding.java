/*
 * Inflates the activity_privacy_policy layout, or wraps an existing view of it, and binds four
 * child views, including a WebView, into typed fields. Both inflate overloads defer to bind, which
 * looks each view up in order and throws for the first one absent, so a constructed binding never
 * holds a null field.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView actionbar;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageView ppBack;

  @NonNull
  public final WebView privacypolicyWebview;

  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView actionbar, @NonNull TextView pageTitle, @NonNull ImageView ppBack,
      @NonNull WebView privacypolicyWebview) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.pageTitle = pageTitle;
    this.ppBack = ppBack;
    this.privacypolicyWebview = privacypolicyWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root; addView attaches it only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.actionbar;
      // The same R.id.actionbar is typed CardView here, while the passport bindings type it
      // ConstraintLayout. A view of another class under this id fails at this assignment.
      CardView actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pp_back;
      ImageView ppBack = ViewBindings.findChildViewById(rootView, id);
      if (ppBack == null) {
        break missingId;
      }

      id = R.id.privacypolicy_webview;
      // The WebView is looked up last, so it is checked only after the other three views were
      // found.
      WebView privacypolicyWebview = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicyWebview == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root and runs only after all four lookups succeed.
      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, actionbar, pageTitle,
          ppBack, privacypolicyWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
