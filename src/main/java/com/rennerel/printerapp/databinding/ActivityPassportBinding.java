/*
 * Inflates the activity_passport layout, or wraps an existing view of it, and resolves twelve
 * child views by id into typed final fields so callers can reach them without repeated lookups.
 * Both inflate overloads end in bind, which is the only code that builds an instance. bind checks
 * the views in field order and throws at the first absent one instead of returning a partly filled
 * binding, so every public field is non-null once an instance exists.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.rennerel.printerapp.R;

public final class ActivityPassportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionbar;

  @NonNull
  public final CardView animationTick;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ImageView cropButton;

  @NonNull
  public final MaterialCardView footer;

  @NonNull
  public final CardView imagesaveToast;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LottieAnimationView lottieAnimToastSign;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageButton passportBackButton;

  @NonNull
  public final ImageView printPageButton;

  @NonNull
  public final ImageView saveButton;

  /**
   * Only bind calls this, after every lookup has returned non-null. Arguments must follow the
   * field order exactly: three parameters are ImageView, two are CardView and two are
   * ConstraintLayout, so a swap among them would still compile and bind the wrong view.
   */
  private ActivityPassportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionbar, @NonNull CardView animationTick,
      @NonNull FragmentContainerView container, @NonNull ImageView cropButton,
      @NonNull MaterialCardView footer, @NonNull CardView imagesaveToast,
      @NonNull LinearLayout llImages, @NonNull LottieAnimationView lottieAnimToastSign,
      @NonNull TextView pageTitle, @NonNull ImageButton passportBackButton,
      @NonNull ImageView printPageButton, @NonNull ImageView saveButton) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.animationTick = animationTick;
    this.container = container;
    this.cropButton = cropButton;
    this.footer = footer;
    this.imagesaveToast = imagesaveToast;
    this.llImages = llImages;
    this.lottieAnimToastSign = lottieAnimToastSign;
    this.pageTitle = pageTitle;
    this.passportBackButton = passportBackButton;
    this.printPageButton = printPageButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when the caller asks to attach. The parent only supplies
    // layout params for the root, and the addView below does the attaching, so root stays the
    // inflated layout itself rather than the parent that bind would otherwise receive.
    View root = inflater.inflate(R.layout.activity_passport, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups stop at the first failure. For example, if actionbar is found but animation_tick is
    // not, the break leaves id equal to R.id.animation_tick, and the later views are never
    // searched.
    missingId: {
      id = R.id.actionbar;
      // findChildViewById yields null when no view under rootView carries this id. The result is
      // assigned to the declared type unchecked, so a view of another class with this id fails
      // with ClassCastException.
      ConstraintLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.animation_tick;
      CardView animationTick = ViewBindings.findChildViewById(rootView, id);
      if (animationTick == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.crop_button;
      ImageView cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.footer;
      MaterialCardView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imagesave_toast;
      CardView imagesaveToast = ViewBindings.findChildViewById(rootView, id);
      if (imagesaveToast == null) {
        break missingId;
      }

      id = R.id.llImages;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.lottie_anim_toast_sign;
      LottieAnimationView lottieAnimToastSign = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimToastSign == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.passport_back_button;
      ImageButton passportBackButton = ViewBindings.findChildViewById(rootView, id);
      if (passportBackButton == null) {
        break missingId;
      }

      id = R.id.print_page_button;
      ImageView printPageButton = ViewBindings.findChildViewById(rootView, id);
      if (printPageButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the inspected view to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityPassportBinding((ConstraintLayout) rootView, actionbar, animationTick,
          container, cropButton, footer, imagesaveToast, llImages, lottieAnimToastSign, pageTitle,
          passportBackButton, printPageButton, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
