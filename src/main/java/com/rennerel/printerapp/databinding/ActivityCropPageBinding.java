/*
 * Binds the views of the activity_crop_page layout, whose root is a RelativeLayout, to typed
 * fields. Both inflate overloads end in bind, which resolves each required id in order and throws
 * a NullPointerException naming the first one that is absent. The croplay entry is an included
 * layout: bind finds it as a plain View and wraps it in a nested CropmoverBinding, so its inner
 * views are reached through croplay rather than through this class.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class ActivityCropPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView actionbar;

  @NonNull
  public final ImageButton cropcancel;

  @NonNull
  public final ImageView cropdone;

  /**
   * Holds the nested binding for the included croplay layout rather than the included view itself.
   */
  @NonNull
  public final CropmoverBinding croplay;

  /**
   * Kept as a plain View, so any widget-specific call on it needs a cast.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView imagecrop;

  @NonNull
  public final RelativeLayout maincroprel;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageView rotateLeft;

  @NonNull
  public final ImageView rotateRight;

  private ActivityCropPageBinding(@NonNull RelativeLayout rootView, @NonNull CardView actionbar,
      @NonNull ImageButton cropcancel, @NonNull ImageView cropdone, @NonNull CropmoverBinding croplay,
      @NonNull View dividerTop, @NonNull ImageView imagecrop, @NonNull RelativeLayout maincroprel,
      @NonNull TextView pageTitle, @NonNull ImageView rotateLeft, @NonNull ImageView rotateRight) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.cropcancel = cropcancel;
    this.cropdone = cropdone;
    this.croplay = croplay;
    this.dividerTop = dividerTop;
    this.imagecrop = imagecrop;
    this.maincroprel = maincroprel;
    this.pageTitle = pageTitle;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place getRoot() in a
   * container.
   */
  @NonNull
  public static ActivityCropPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; passing parent still lets the root's layout params be built for
    // that parent's type.
    View root = inflater.inflate(R.layout.activity_crop_page, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the missing view's id in it; for example, if
    // actionbar and cropcancel are found but cropdone is not, the third step breaks and cropdone
    // is reported.
    missingId: {
      id = R.id.actionbar;
      CardView actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.cropcancel;
      ImageButton cropcancel = ViewBindings.findChildViewById(rootView, id);
      if (cropcancel == null) {
        break missingId;
      }

      id = R.id.cropdone;
      ImageView cropdone = ViewBindings.findChildViewById(rootView, id);
      if (cropdone == null) {
        break missingId;
      }

      id = R.id.croplay;
      View croplay = ViewBindings.findChildViewById(rootView, id);
      if (croplay == null) {
        break missingId;
      }
      // The nested binding is created at this point, before divider_top and the later ids are
      // checked, so it is built even if a later lookup then fails.
      CropmoverBinding binding_croplay = CropmoverBinding.bind(croplay);

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.imagecrop;
      ImageView imagecrop = ViewBindings.findChildViewById(rootView, id);
      if (imagecrop == null) {
        break missingId;
      }

      id = R.id.maincroprel;
      RelativeLayout maincroprel = ViewBindings.findChildViewById(rootView, id);
      if (maincroprel == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.rotateLeft;
      ImageView rotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.rotateRight;
      ImageView rotateRight = ViewBindings.findChildViewById(rootView, id);
      if (rotateRight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws a
      // ClassCastException here.
      return new ActivityCropPageBinding((RelativeLayout) rootView, actionbar, cropcancel, cropdone,
          binding_croplay, dividerTop, imagecrop, maincroprel, pageTitle, rotateLeft,
          rotateRight);
    }
    // Reached only through a break; the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
