/*
 * Inflates the activity_settings layout, or wraps a copy already inflated, and exposes typed
 * references to nineteen views under its root ConstraintLayout. These are one CardView, three
 * TextViews, seven ConstraintLayouts and eight ImageViews, seven of which have IDs that pair with
 * the ConstraintLayouts by name. Both inflate overloads funnel into bind. bind looks up every
 * child by ID and either returns a complete instance or throws a NullPointerException naming the
 * first ID it could not find. The instance holds no other state; getRoot and the public final
 * fields are its whole interface.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the bound root to that class; getRoot
   * is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView actionbar;

  /**
   * TextView from ID app_version. It differs from the ConstraintLayout field appversion below only
   * by letter case, so check the type when editing either one.
   */
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ConstraintLayout appversion;

  @NonNull
  public final ImageView appversionicon;

  @NonNull
  public final ConstraintLayout feedback;

  @NonNull
  public final ImageView feedbackicon;

  @NonNull
  public final ConstraintLayout moreapp;

  @NonNull
  public final ImageView moreappicon;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ConstraintLayout privacypolicy;

  @NonNull
  public final ImageView privacypolicyicon;

  @NonNull
  public final ConstraintLayout sendlove;

  @NonNull
  public final ImageView sendloveicon;

  @NonNull
  public final ImageView settingsClose;

  @NonNull
  public final ConstraintLayout shareapp;

  @NonNull
  public final ImageView shareappIcon;

  @NonNull
  public final ConstraintLayout termofuse;

  @NonNull
  public final ImageView termofuseicon;

  @NonNull
  public final TextView textView4;

  /**
   * Parameters are positional and many share a type, so a reordered argument list in bind would
   * still compile while wiring the wrong view to a field. Keep this list in step with the return
   * statement in bind.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView actionbar,
      @NonNull TextView appVersion, @NonNull ConstraintLayout appversion,
      @NonNull ImageView appversionicon, @NonNull ConstraintLayout feedback,
      @NonNull ImageView feedbackicon, @NonNull ConstraintLayout moreapp,
      @NonNull ImageView moreappicon, @NonNull TextView pageTitle,
      @NonNull ConstraintLayout privacypolicy, @NonNull ImageView privacypolicyicon,
      @NonNull ConstraintLayout sendlove, @NonNull ImageView sendloveicon,
      @NonNull ImageView settingsClose, @NonNull ConstraintLayout shareapp,
      @NonNull ImageView shareappIcon, @NonNull ConstraintLayout termofuse,
      @NonNull ImageView termofuseicon, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.appVersion = appVersion;
    this.appversion = appversion;
    this.appversionicon = appversionicon;
    this.feedback = feedback;
    this.feedbackicon = feedbackicon;
    this.moreapp = moreapp;
    this.moreappicon = moreappicon;
    this.pageTitle = pageTitle;
    this.privacypolicy = privacypolicy;
    this.privacypolicyicon = privacypolicyicon;
    this.sendlove = sendlove;
    this.sendloveicon = sendloveicon;
    this.settingsClose = settingsClose;
    this.shareapp = shareapp;
    this.shareappIcon = shareappIcon;
    this.termofuse = termofuse;
    this.termofuseicon = termofuseicon;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without a container to take layout params from, and
    // it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true, LayoutInflater would return parent instead of the new root.
    // Attaching is therefore done separately below, so that bind always receives the root itself.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks straight to the error path after this block; success leaves only
    // through the return at its end.
    missingId: {
      // Lookups run in alphabetical order of ID. When several views are absent, the exception
      // names the earliest of them in that order, starting here with actionbar.
      id = R.id.actionbar;
      CardView actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // A different ID and view class from app_version. Underscored IDs become capitals in field
      // names, which is why appVersion and appversion can both exist.
      id = R.id.appversion;
      ConstraintLayout appversion = ViewBindings.findChildViewById(rootView, id);
      if (appversion == null) {
        break missingId;
      }

      id = R.id.appversionicon;
      ImageView appversionicon = ViewBindings.findChildViewById(rootView, id);
      if (appversionicon == null) {
        break missingId;
      }

      id = R.id.feedback;
      ConstraintLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedbackicon;
      ImageView feedbackicon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackicon == null) {
        break missingId;
      }

      id = R.id.moreapp;
      ConstraintLayout moreapp = ViewBindings.findChildViewById(rootView, id);
      if (moreapp == null) {
        break missingId;
      }

      id = R.id.moreappicon;
      ImageView moreappicon = ViewBindings.findChildViewById(rootView, id);
      if (moreappicon == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.privacypolicy;
      ConstraintLayout privacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicy == null) {
        break missingId;
      }

      id = R.id.privacypolicyicon;
      ImageView privacypolicyicon = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicyicon == null) {
        break missingId;
      }

      id = R.id.sendlove;
      ConstraintLayout sendlove = ViewBindings.findChildViewById(rootView, id);
      if (sendlove == null) {
        break missingId;
      }

      id = R.id.sendloveicon;
      ImageView sendloveicon = ViewBindings.findChildViewById(rootView, id);
      if (sendloveicon == null) {
        break missingId;
      }

      id = R.id.settings_close;
      ImageView settingsClose = ViewBindings.findChildViewById(rootView, id);
      if (settingsClose == null) {
        break missingId;
      }

      id = R.id.shareapp;
      ConstraintLayout shareapp = ViewBindings.findChildViewById(rootView, id);
      if (shareapp == null) {
        break missingId;
      }

      // This icon's ID carries an underscore, giving the field shareappIcon, while the other icon
      // IDs have none and keep all-lowercase field names.
      id = R.id.shareapp_icon;
      ImageView shareappIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareappIcon == null) {
        break missingId;
      }

      id = R.id.termofuse;
      ConstraintLayout termofuse = ViewBindings.findChildViewById(rootView, id);
      if (termofuse == null) {
        break missingId;
      }

      id = R.id.termofuseicon;
      ImageView termofuseicon = ViewBindings.findChildViewById(rootView, id);
      if (termofuseicon == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, actionbar, appVersion,
          appversion, appversionicon, feedback, feedbackicon, moreapp, moreappicon, pageTitle,
          privacypolicy, privacypolicyicon, sendlove, sendloveicon, settingsClose, shareapp,
          shareappIcon, termofuse, termofuseicon, textView4);
    }
    // id still holds the ID of the failed lookup. getResourceName resolves it against the root's
    // resources to a name such as package:id/feedback for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
