/*
 * Binds the activity_drop_box layout, whose ConstraintLayout root holds a Button and a WebView.
 * inflate creates the tree, and bind resolves both children by ID, throwing a NullPointerException
 * that names whichever one is missing first.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class ActivityDropBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final WebView loginWeb;

  private ActivityDropBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loginButton, @NonNull WebView loginWeb) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginWeb = loginWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDropBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDropBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment, when requested, is a separate
    // addView, so bind wraps the layout root.
    View root = inflater.inflate(R.layout.activity_drop_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDropBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // login_button is checked before login_web, so if both are absent the message names
    // login_button.
    missingId: {
      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_web;
      WebView loginWeb = ViewBindings.findChildViewById(rootView, id);
      if (loginWeb == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityDropBoxBinding((ConstraintLayout) rootView, loginButton, loginWeb);
    }
    // id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
