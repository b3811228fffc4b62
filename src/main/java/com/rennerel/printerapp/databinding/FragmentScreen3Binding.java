/*
 * Gives typed access to the child views of one inflated layout: four Guideline fields, three
 * ImageViews and a TextView, under a ConstraintLayout root. inflate builds the tree and hands it
 * to bind. bind resolves each ID in order and constructs the object only when all eight are found.
 * The Guidelines are required like any other view, so a layout that drops one fails bind just as a
 * missing image would.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class FragmentScreen3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each Guideline is fetched and checked for null like the visible views, so it must exist in the
   * layout for binding to succeed.
   */
  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline endGuide;

  /**
   * This and the next two image fields come from the IDs frame_android, scan_document and
   * scan_stick, whose spelling differs from the field names.
   */
  @NonNull
  public final ImageView frameAndroid;

  @NonNull
  public final ImageView scanDocument;

  @NonNull
  public final ImageView scanStick;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Guideline topGuide;

  /**
   * Four Guideline and three ImageView parameters share types, so this order must match bind's
   * call exactly, or fields would receive the wrong views without any compile error.
   */
  private FragmentScreen3Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuide,
      @NonNull Guideline endGuide, @NonNull ImageView frameAndroid,
      @NonNull ImageView scanDocument, @NonNull ImageView scanStick, @NonNull Guideline startGuide,
      @NonNull TextView textView5, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.endGuide = endGuide;
    this.frameAndroid = frameAndroid;
    this.scanDocument = scanDocument;
    this.scanStick = scanStick;
    this.startGuide = startGuide;
    this.textView5 = textView5;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreen3Binding inflate(@NonNull LayoutInflater inflater) {
    // Skips any parent, leaving the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. Attaching is then done by
    // hand, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_screen_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves IDs from bottomGuide to topGuide in declaration order. Example: if scan_stick were
   * missing, the first four lookups succeed, id holds R.id.scan_stick, and the thrown message
   * names it; later IDs such as topGuide are never checked.
   */
  @NonNull
  public static FragmentScreen3Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.bottomGuide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.endGuide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.frame_android;
      ImageView frameAndroid = ViewBindings.findChildViewById(rootView, id);
      if (frameAndroid == null) {
        break missingId;
      }

      id = R.id.scan_document;
      ImageView scanDocument = ViewBindings.findChildViewById(rootView, id);
      if (scanDocument == null) {
        break missingId;
      }

      id = R.id.scan_stick;
      ImageView scanStick = ViewBindings.findChildViewById(rootView, id);
      if (scanStick == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.topGuide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentScreen3Binding((ConstraintLayout) rootView, bottomGuide, endGuide,
          frameAndroid, scanDocument, scanStick, startGuide, textView5, topGuide);
    }
    // Looks up the readable package:type/entry name for the missing numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
