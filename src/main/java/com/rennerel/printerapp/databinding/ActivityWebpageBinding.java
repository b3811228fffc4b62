/*
 * Wraps the view tree of the activity_webpage layout, holding typed references to its root
 * ConstraintLayout and to thirteen required children, among them a WebView, a URL EditText and
 * several ImageView and CardView controls. Both inflate overloads build the tree and end in bind,
 * and bind can also be called on a tree that already exists. bind resolves every child once, in a
 * fixed order, and fails on the first one that is absent, so a constructed binding never holds a
 * null view. The fields are final, so each reference stays the one found at bind time.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class ActivityWebpageBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it with its concrete
   * ConstraintLayout type instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView actionbar;

  @NonNull
  public final ImageView backPage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final ImageView desktopImage;

  @NonNull
  public final CardView desktopMode;

  @NonNull
  public final ImageView printWeb;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final ImageView searchPage;

  @NonNull
  public final ConstraintLayout searchParent;

  @NonNull
  public final EditText urlEdittext;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivityWebpageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView actionbar,
      @NonNull ImageView backPage, @NonNull ImageView closeButton, @NonNull View d1,
      @NonNull View d2, @NonNull ImageView desktopImage, @NonNull CardView desktopMode,
      @NonNull ImageView printWeb, @NonNull ConstraintLayout progressBar,
      @NonNull ImageView searchPage, @NonNull ConstraintLayout searchParent,
      @NonNull EditText urlEdittext, @NonNull WebView webview) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.backPage = backPage;
    this.closeButton = closeButton;
    this.d1 = d1;
    this.d2 = d2;
    this.desktopImage = desktopImage;
    this.desktopMode = desktopMode;
    this.printWeb = printWeb;
    this.progressBar = progressBar;
    this.searchPage = searchPage;
    this.searchParent = searchParent;
    this.urlEdittext = urlEdittext;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without layout params taken from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while giving false lets the inflater set the root's layout params from
    // that parent without attaching it. Attaching happens below, so the tree is complete before
    // bind runs.
    View root = inflater.inflate(R.layout.activity_webpage, parent, false);
    // A true flag with a null parent reaches addView on null and throws, so callers must pass a
    // parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebpageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break out of this labelled block skips the return and lands on the throw below, with id
    // still holding the last ID tried.
    missingId: {
      id = R.id.actionbar;
      CardView actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.back_page;
      ImageView backPage = ViewBindings.findChildViewById(rootView, id);
      if (backPage == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.desktop_image;
      ImageView desktopImage = ViewBindings.findChildViewById(rootView, id);
      if (desktopImage == null) {
        break missingId;
      }

      id = R.id.desktop_mode;
      CardView desktopMode = ViewBindings.findChildViewById(rootView, id);
      if (desktopMode == null) {
        break missingId;
      }

      id = R.id.print_web;
      ImageView printWeb = ViewBindings.findChildViewById(rootView, id);
      if (printWeb == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_page;
      ImageView searchPage = ViewBindings.findChildViewById(rootView, id);
      if (searchPage == null) {
        break missingId;
      }

      id = R.id.search_parent;
      ConstraintLayout searchParent = ViewBindings.findChildViewById(rootView, id);
      if (searchParent == null) {
        break missingId;
      }

      // Example: if url_edittext is the first absent child, the eleven lookups above succeed, id
      // is left as R.id.url_edittext, the exception names that entry, and webview is never
      // searched.
      id = R.id.url_edittext;
      EditText urlEdittext = ViewBindings.findChildViewById(rootView, id);
      if (urlEdittext == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the root is itself a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all children were found.
      return new ActivityWebpageBinding((ConstraintLayout) rootView, actionbar, backPage,
          closeButton, d1, d2, desktopImage, desktopMode, printWeb, progressBar, searchPage,
          searchParent, urlEdittext, webview);
    }
    // getResourceName gives the fully qualified package:type/entry form, so the message identifies
    // the layout's package as well as the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
