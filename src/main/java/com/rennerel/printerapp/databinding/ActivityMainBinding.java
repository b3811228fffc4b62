/*
 * Binds the main activity's layout: it inflates the layout or takes an already inflated root,
 * finds thirty required child views by id, and stores them in public final fields beside the root.
 * Both inflate overloads end in bind, and callers may also call bind directly on a view inflated
 * from this layout. bind checks one id at a time in a fixed order and throws on the first missing
 * view, so a returned binding never holds a null field. Every field is set once in the private
 * constructor and never reassigned.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rennerel.printerapp.R;

/**
 * Holds view references only; nothing here attaches listeners or changes the views it finds.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's root, reachable only through getRoot; bind fixes its type with a cast after every
   * child lookup has succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below holds the view bind matched to its id, and bind passes no null for any
   * of them, so readers need no null checks.
   */
  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final CardView animationTick;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final CollapsingToolbarLayout ctoolbar;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final CardView imagesaveToast;

  @NonNull
  public final LottieAnimationView lottieAnimToastSign;

  @NonNull
  public final ImageView premiumCrown;

  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RelativeLayout r2;

  @NonNull
  public final RelativeLayout r3;

  @NonNull
  public final Toolbar resizeToolbar;

  @NonNull
  public final ImageButton settingButton;

  @NonNull
  public final Space space;

  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ConstraintLayout tab2;

  @NonNull
  public final ConstraintLayout tab3;

  @NonNull
  public final ConstraintLayout tab4;

  @NonNull
  public final ConstraintLayout tab5;

  @NonNull
  public final ConstraintLayout tab6;

  @NonNull
  public final ConstraintLayout tabHome;

  @NonNull
  public final ConstraintLayout tabs;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView welcome;

  /**
   * Private so instances come only from bind, which has already checked every argument; it stores
   * references and does no other work.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout adLayout,
      @NonNull CardView animationTick, @NonNull AppBarLayout appbar, @NonNull ViewPager container,
      @NonNull CollapsingToolbarLayout ctoolbar, @NonNull ConstraintLayout headLayout,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull CardView imagesaveToast, @NonNull LottieAnimationView lottieAnimToastSign,
      @NonNull ImageView premiumCrown, @NonNull RelativeLayout r1, @NonNull RelativeLayout r2,
      @NonNull RelativeLayout r3, @NonNull Toolbar resizeToolbar,
      @NonNull ImageButton settingButton, @NonNull Space space, @NonNull ConstraintLayout tab1,
      @NonNull ConstraintLayout tab2, @NonNull ConstraintLayout tab3,
      @NonNull ConstraintLayout tab4, @NonNull ConstraintLayout tab5,
      @NonNull ConstraintLayout tab6, @NonNull ConstraintLayout tabHome,
      @NonNull ConstraintLayout tabs, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.animationTick = animationTick;
    this.appbar = appbar;
    this.container = container;
    this.ctoolbar = ctoolbar;
    this.headLayout = headLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imagesaveToast = imagesaveToast;
    this.lottieAnimToastSign = lottieAnimToastSign;
    this.premiumCrown = premiumCrown;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.resizeToolbar = resizeToolbar;
    this.settingButton = settingButton;
    this.space = space;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tab6 = tab6;
    this.tabHome = tabHome;
    this.tabs = tabs;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object bind was given; every child field sits beneath this view.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the caller must attach
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // the attach, if wanted, happens in the next step; a null parent is accepted here.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so true must
    // be paired with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child throws from bind; when attachToParent is true the root is already in parent
    // by then and stays there.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, breaks out with its id set.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first failure decides which id the error names;
      // with both appbar and welcome absent, only appbar is reported.
      id = R.id.adLayout;
      // findChildViewById returns null when nothing under rootView has the id; a view of another
      // class under this id throws ClassCastException on assignment instead of the missing-view
      // error.
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.animation_tick;
      CardView animationTick = ViewBindings.findChildViewById(rootView, id);
      if (animationTick == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ctoolbar;
      CollapsingToolbarLayout ctoolbar = ViewBindings.findChildViewById(rootView, id);
      if (ctoolbar == null) {
        break missingId;
      }

      id = R.id.head_layout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imagesave_toast;
      CardView imagesaveToast = ViewBindings.findChildViewById(rootView, id);
      if (imagesaveToast == null) {
        break missingId;
      }

      id = R.id.lottie_anim_toast_sign;
      LottieAnimationView lottieAnimToastSign = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimToastSign == null) {
        break missingId;
      }

      id = R.id.premiumCrown;
      ImageView premiumCrown = ViewBindings.findChildViewById(rootView, id);
      if (premiumCrown == null) {
        break missingId;
      }

      id = R.id.r1;
      RelativeLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.r2;
      RelativeLayout r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
        break missingId;
      }

      id = R.id.r3;
      RelativeLayout r3 = ViewBindings.findChildViewById(rootView, id);
      if (r3 == null) {
        break missingId;
      }

      id = R.id.resizeToolbar;
      Toolbar resizeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (resizeToolbar == null) {
        break missingId;
      }

      id = R.id.setting_button;
      ImageButton settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tab1;
      ConstraintLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      ConstraintLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      ConstraintLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      ConstraintLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab5;
      ConstraintLayout tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      id = R.id.tab6;
      ConstraintLayout tab6 = ViewBindings.findChildViewById(rootView, id);
      if (tab6 == null) {
        break missingId;
      }

      id = R.id.tab_home;
      ConstraintLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tabs;
      ConstraintLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // The root is cast only after all thirty lookups succeed, so a root that is not a
      // CoordinatorLayout throws ClassCastException rather than a missing-view error.
      return new ActivityMainBinding((CoordinatorLayout) rootView, adLayout, animationTick, appbar,
          container, ctoolbar, headLayout, image1, image2, image3, imagesaveToast,
          lottieAnimToastSign, premiumCrown, r1, r2, r3, resizeToolbar, settingButton, space, tab1,
          tab2, tab3, tab4, tab5, tab6, tabHome, tabs, text1, text2, text3, welcome);
    }
    // This is reached only through a break, so id holds the lookup that failed. getResourceName
    // gives the "package:id/entry" form, e.g. "com.rennerel.printerapp:id/tab3".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time with the resource name, instead of as a null field read
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
