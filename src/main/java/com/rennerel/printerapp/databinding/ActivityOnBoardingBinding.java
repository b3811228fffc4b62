/*
 * Binds the onboarding activity's layout: either inflate overload inflates it and hands the root
 * to bind, which finds twenty required views by id and stores them with the root in public final
 * fields. Lookups run one id at a time in a fixed order and stop at the first miss, which throws,
 * so a returned binding never has a null field. rootLayout is not found by id but is the root
 * itself, so it and getRoot give the same ConstraintLayout.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout OnbLayout;

  @NonNull
  public final TextView continuetext;

  @NonNull
  public final ConstraintLayout d1;

  @NonNull
  public final ConstraintLayout d2;

  @NonNull
  public final ConstraintLayout d3;

  @NonNull
  public final ConstraintLayout d4;

  @NonNull
  public final ConstraintLayout d5;

  @NonNull
  public final ConstraintLayout getstartedButton;

  @NonNull
  public final ImageView gsicon;

  @NonNull
  public final TextView gstext;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ConstraintLayout nextLayout;

  @NonNull
  public final FrameLayout onboardContainer;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Set by bind from the root view itself, so it is the same object rootView holds.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView round1;

  @NonNull
  public final CardView round2;

  @NonNull
  public final CardView round3;

  @NonNull
  public final CardView round4;

  @NonNull
  public final CardView round5;

  @NonNull
  public final CardView round6;

  /**
   * Takes rootView and rootLayout as separate parameters, though bind passes the same object for
   * both.
   */
  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout OnbLayout, @NonNull TextView continuetext,
      @NonNull ConstraintLayout d1, @NonNull ConstraintLayout d2, @NonNull ConstraintLayout d3,
      @NonNull ConstraintLayout d4, @NonNull ConstraintLayout d5,
      @NonNull ConstraintLayout getstartedButton, @NonNull ImageView gsicon,
      @NonNull TextView gstext, @NonNull Guideline leftGuideline,
      @NonNull ConstraintLayout nextLayout, @NonNull FrameLayout onboardContainer,
      @NonNull Guideline rightGuideline, @NonNull ConstraintLayout rootLayout,
      @NonNull CardView round1, @NonNull CardView round2, @NonNull CardView round3,
      @NonNull CardView round4, @NonNull CardView round5, @NonNull CardView round6) {
    this.rootView = rootView;
    this.OnbLayout = OnbLayout;
    this.continuetext = continuetext;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.d4 = d4;
    this.d5 = d5;
    this.getstartedButton = getstartedButton;
    this.gsicon = gsicon;
    this.gstext = gstext;
    this.leftGuideline = leftGuideline;
    this.nextLayout = nextLayout;
    this.onboardContainer = onboardContainer;
    this.rightGuideline = rightGuideline;
    this.rootLayout = rootLayout;
    this.round1 = round1;
    this.round2 = round2;
    this.round3 = round3;
    this.round4 = round4;
    this.round5 = round5;
    this.round6 = round6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only informs the root's layout params here; attaching waits for the check
    // below, and true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, breaks out with its id set.
    int id;
    missingId: {
      // Checked in the order listed, so only the first missing id is named; if d2 and round4 are
      // both gone, the message names d2.
      id = R.id.Onb_Layout;
      ConstraintLayout OnbLayout = ViewBindings.findChildViewById(rootView, id);
      if (OnbLayout == null) {
        break missingId;
      }

      id = R.id.continuetext;
      TextView continuetext = ViewBindings.findChildViewById(rootView, id);
      if (continuetext == null) {
        break missingId;
      }

      id = R.id.d1;
      ConstraintLayout d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      ConstraintLayout d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d3;
      ConstraintLayout d3 = ViewBindings.findChildViewById(rootView, id);
      if (d3 == null) {
        break missingId;
      }

      id = R.id.d4;
      ConstraintLayout d4 = ViewBindings.findChildViewById(rootView, id);
      if (d4 == null) {
        break missingId;
      }

      id = R.id.d5;
      ConstraintLayout d5 = ViewBindings.findChildViewById(rootView, id);
      if (d5 == null) {
        break missingId;
      }

      id = R.id.getstarted_button;
      ConstraintLayout getstartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getstartedButton == null) {
        break missingId;
      }

      id = R.id.gsicon;
      ImageView gsicon = ViewBindings.findChildViewById(rootView, id);
      if (gsicon == null) {
        break missingId;
      }

      id = R.id.gstext;
      TextView gstext = ViewBindings.findChildViewById(rootView, id);
      if (gstext == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      // A Guideline is a view too, so a missing guideline stops binding the same way a visible
      // child would.
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.next_layout;
      ConstraintLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.onboard_container;
      FrameLayout onboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardContainer == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // This cast runs after right_guideline passes and before the round checks, so a root of
      // another type throws ClassCastException here even if round views are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.round1;
      CardView round1 = ViewBindings.findChildViewById(rootView, id);
      if (round1 == null) {
        break missingId;
      }

      id = R.id.round2;
      CardView round2 = ViewBindings.findChildViewById(rootView, id);
      if (round2 == null) {
        break missingId;
      }

      id = R.id.round3;
      CardView round3 = ViewBindings.findChildViewById(rootView, id);
      if (round3 == null) {
        break missingId;
      }

      id = R.id.round4;
      CardView round4 = ViewBindings.findChildViewById(rootView, id);
      if (round4 == null) {
        break missingId;
      }

      id = R.id.round5;
      CardView round5 = ViewBindings.findChildViewById(rootView, id);
      if (round5 == null) {
        break missingId;
      }

      id = R.id.round6;
      CardView round6 = ViewBindings.findChildViewById(rootView, id);
      if (round6 == null) {
        break missingId;
      }

      // By this point the cast for rootLayout has already succeeded on the same object, so this
      // second cast cannot fail.
      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, OnbLayout, continuetext, d1,
          d2, d3, d4, d5, getstartedButton, gsicon, gstext, leftGuideline, nextLayout,
          onboardContainer, rightGuideline, rootLayout, round1, round2, round3, round4, round5,
          round6);
    }
    // Reached only through a break, so id is the lookup that failed; a missing round4 gives a
    // message ending in ":id/round4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
