/*
 * Holds typed references to the views of the user_guide layout so callers can reach them without
 * looking each one up. A caller gets an instance either through inflate, which inflates
 * R.layout.user_guide and passes the new root to bind, or by calling bind on a hierarchy that
 * already exists. bind looks up each child by its resource ID in a fixed order and hands all 45 of
 * them, plus the root, to the private constructor. An instance therefore exists only when every
 * lookup succeeded. Otherwise bind throws a NullPointerException naming the first missing ID.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rennerel.printerapp.R;

/**
 * Implementing ViewBinding lets code that handles bindings generically call getRoot. Every field
 * is final and set once in the constructor, so a binding stays tied to the single hierarchy it was
 * built from and must be rebuilt if that hierarchy is inflated again.
 */
public final class UserGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts it to ConstraintLayout, so the root
   * element of the layout must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts any widget class under R.id.d1, and callers need their
   * own cast to use type-specific methods; d2 to d6 below are typed the same way.
   */
  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final View d3;

  @NonNull
  public final View d4;

  @NonNull
  public final View d5;

  @NonNull
  public final View d6;

  @NonNull
  public final LinearLayout dots;

  /**
   * Typed as MaterialButton, so the view under R.id.gotitButton in the layout must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final MaterialButton gotitButton;

  @NonNull
  public final TextView guideDesc;

  @NonNull
  public final TextView guideDesc2;

  /**
   * Bound to R.id.guide_desc_2, a different ID from guide_desc2 behind guideDesc2; both would map
   * to the same Java name, and the trailing 1 keeps the two fields apart.
   */
  @NonNull
  public final TextView guideDesc21;

  @NonNull
  public final TextView guideDesc3;

  @NonNull
  public final TextView guideDesc4;

  @NonNull
  public final TextView guideDesc5;

  /**
   * Bound to R.id.guide_desc_5, distinct from guide_desc5 behind guideDesc5, in the same way as
   * guideDesc21.
   */
  @NonNull
  public final TextView guideDesc51;

  @NonNull
  public final TextView guideDesc6;

  @NonNull
  public final ImageView guideIcon;

  @NonNull
  public final ImageView guideIcon2;

  @NonNull
  public final ImageView guideIcon3;

  @NonNull
  public final ImageView guideIcon4;

  @NonNull
  public final ImageView guideIcon5;

  @NonNull
  public final ImageView guideIcon6;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final TextView guideTitle2;

  @NonNull
  public final TextView guideTitle3;

  @NonNull
  public final TextView guideTitle4;

  @NonNull
  public final TextView guideTitle5;

  @NonNull
  public final TextView guideTitle6;

  @NonNull
  public final TextView guideTitle7;

  @NonNull
  public final TextView guideTitleStep;

  @NonNull
  public final TextView guideTitleStep2;

  @NonNull
  public final TextView guideTitleStep3;

  @NonNull
  public final TextView guideTitleStep4;

  @NonNull
  public final TextView guideTitleStep5;

  @NonNull
  public final TextView guideTitleStep6;

  @NonNull
  public final TextView guideTitleStep7;

  @NonNull
  public final ConstraintLayout step1;

  @NonNull
  public final ConstraintLayout step2;

  @NonNull
  public final ConstraintLayout step3;

  @NonNull
  public final ConstraintLayout step4;

  @NonNull
  public final ConstraintLayout step5;

  @NonNull
  public final ConstraintLayout step6;

  @NonNull
  public final ConstraintLayout step7;

  @NonNull
  public final ConstraintLayout stepContainer;

  @NonNull
  public final TextView title;

  private UserGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View d1, @NonNull View d2,
      @NonNull View d3, @NonNull View d4, @NonNull View d5, @NonNull View d6,
      @NonNull LinearLayout dots, @NonNull MaterialButton gotitButton,
      @NonNull TextView guideDesc, @NonNull TextView guideDesc2, @NonNull TextView guideDesc21,
      @NonNull TextView guideDesc3, @NonNull TextView guideDesc4, @NonNull TextView guideDesc5,
      @NonNull TextView guideDesc51, @NonNull TextView guideDesc6, @NonNull ImageView guideIcon,
      @NonNull ImageView guideIcon2, @NonNull ImageView guideIcon3, @NonNull ImageView guideIcon4,
      @NonNull ImageView guideIcon5, @NonNull ImageView guideIcon6, @NonNull TextView guideTitle,
      @NonNull TextView guideTitle2, @NonNull TextView guideTitle3, @NonNull TextView guideTitle4,
      @NonNull TextView guideTitle5, @NonNull TextView guideTitle6, @NonNull TextView guideTitle7,
      @NonNull TextView guideTitleStep, @NonNull TextView guideTitleStep2,
      @NonNull TextView guideTitleStep3, @NonNull TextView guideTitleStep4,
      @NonNull TextView guideTitleStep5, @NonNull TextView guideTitleStep6,
      @NonNull TextView guideTitleStep7, @NonNull ConstraintLayout step1,
      @NonNull ConstraintLayout step2, @NonNull ConstraintLayout step3,
      @NonNull ConstraintLayout step4, @NonNull ConstraintLayout step5,
      @NonNull ConstraintLayout step6, @NonNull ConstraintLayout step7,
      @NonNull ConstraintLayout stepContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.d4 = d4;
    this.d5 = d5;
    this.d6 = d6;
    this.dots = dots;
    this.gotitButton = gotitButton;
    this.guideDesc = guideDesc;
    this.guideDesc2 = guideDesc2;
    this.guideDesc21 = guideDesc21;
    this.guideDesc3 = guideDesc3;
    this.guideDesc4 = guideDesc4;
    this.guideDesc5 = guideDesc5;
    this.guideDesc51 = guideDesc51;
    this.guideDesc6 = guideDesc6;
    this.guideIcon = guideIcon;
    this.guideIcon2 = guideIcon2;
    this.guideIcon3 = guideIcon3;
    this.guideIcon4 = guideIcon4;
    this.guideIcon5 = guideIcon5;
    this.guideIcon6 = guideIcon6;
    this.guideTitle = guideTitle;
    this.guideTitle2 = guideTitle2;
    this.guideTitle3 = guideTitle3;
    this.guideTitle4 = guideTitle4;
    this.guideTitle5 = guideTitle5;
    this.guideTitle6 = guideTitle6;
    this.guideTitle7 = guideTitle7;
    this.guideTitleStep = guideTitleStep;
    this.guideTitleStep2 = guideTitleStep2;
    this.guideTitleStep3 = guideTitleStep3;
    this.guideTitleStep4 = guideTitleStep4;
    this.guideTitleStep5 = guideTitleStep5;
    this.guideTitleStep6 = guideTitleStep6;
    this.guideTitleStep7 = guideTitleStep7;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
    this.step6 = step6;
    this.step7 = step7;
    this.stepContainer = stepContainer;
    this.title = title;
  }

  /**
   * Returns the view the binding was built from, narrowed from View to ConstraintLayout so callers
   * get the concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters declared on the root element of user_guide are not resolved
   * against a container, and the caller has to add the returned root to a hierarchy itself.
   */
  @NonNull
  public static UserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach. parent is still
    // passed so the root gets layout parameters that fit it, and attaching is done next by
    // addView. With true, LayoutInflater would return parent instead of the inflated root, and
    // bind would search from the wrong view.
    View root = inflater.inflate(R.layout.user_guide, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy carries the user_guide IDs, not only one produced by
   * inflate, but rootView must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static UserGuideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID kept for the error message.
    int id;
    // The block ends in a return, so the code after it runs only through a break, and the throw is
    // reached exactly when some lookup came back null.
    missingId: {
      // id is set before each lookup rather than after, so when break fires it still holds the ID
      // that failed. For example, if d3 is absent, id equals R.id.d3 at the throw and the lookups
      // after it are never attempted.
      id = R.id.d1;
      // findChildViewById yields null when no view below rootView carries the ID, which is the
      // only failure this block checks for.
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d3;
      View d3 = ViewBindings.findChildViewById(rootView, id);
      if (d3 == null) {
        break missingId;
      }

      id = R.id.d4;
      View d4 = ViewBindings.findChildViewById(rootView, id);
      if (d4 == null) {
        break missingId;
      }

      id = R.id.d5;
      View d5 = ViewBindings.findChildViewById(rootView, id);
      if (d5 == null) {
        break missingId;
      }

      id = R.id.d6;
      View d6 = ViewBindings.findChildViewById(rootView, id);
      if (d6 == null) {
        break missingId;
      }

      id = R.id.dots;
      // The result is assigned straight to the declared type, so a view of another class under
      // this ID makes the implicit cast throw ClassCastException here instead of breaking to the
      // missing-ID error; every typed lookup below behaves the same way.
      LinearLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.gotitButton;
      MaterialButton gotitButton = ViewBindings.findChildViewById(rootView, id);
      if (gotitButton == null) {
        break missingId;
      }

      id = R.id.guide_desc;
      TextView guideDesc = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc == null) {
        break missingId;
      }

      id = R.id.guide_desc2;
      TextView guideDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc2 == null) {
        break missingId;
      }

      id = R.id.guide_desc_2;
      TextView guideDesc21 = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc21 == null) {
        break missingId;
      }

      id = R.id.guide_desc3;
      TextView guideDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc3 == null) {
        break missingId;
      }

      id = R.id.guide_desc4;
      TextView guideDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc4 == null) {
        break missingId;
      }

      id = R.id.guide_desc5;
      TextView guideDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc5 == null) {
        break missingId;
      }

      id = R.id.guide_desc_5;
      TextView guideDesc51 = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc51 == null) {
        break missingId;
      }

      id = R.id.guide_desc6;
      TextView guideDesc6 = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc6 == null) {
        break missingId;
      }

      id = R.id.guide_icon;
      ImageView guideIcon = ViewBindings.findChildViewById(rootView, id);
      if (guideIcon == null) {
        break missingId;
      }

      id = R.id.guide_icon2;
      ImageView guideIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (guideIcon2 == null) {
        break missingId;
      }

      id = R.id.guide_icon3;
      ImageView guideIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (guideIcon3 == null) {
        break missingId;
      }

      id = R.id.guide_icon4;
      ImageView guideIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (guideIcon4 == null) {
        break missingId;
      }

      id = R.id.guide_icon5;
      ImageView guideIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (guideIcon5 == null) {
        break missingId;
      }

      id = R.id.guide_icon6;
      ImageView guideIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (guideIcon6 == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.guide_title2;
      TextView guideTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle2 == null) {
        break missingId;
      }

      id = R.id.guide_title3;
      TextView guideTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle3 == null) {
        break missingId;
      }

      id = R.id.guide_title4;
      TextView guideTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle4 == null) {
        break missingId;
      }

      id = R.id.guide_title5;
      TextView guideTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle5 == null) {
        break missingId;
      }

      id = R.id.guide_title6;
      TextView guideTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle6 == null) {
        break missingId;
      }

      id = R.id.guide_title7;
      TextView guideTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle7 == null) {
        break missingId;
      }

      id = R.id.guide_title_step;
      TextView guideTitleStep = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleStep == null) {
        break missingId;
      }

      id = R.id.guide_title_step2;
      TextView guideTitleStep2 = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleStep2 == null) {
        break missingId;
      }

      id = R.id.guide_title_step3;
      TextView guideTitleStep3 = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleStep3 == null) {
        break missingId;
      }

      id = R.id.guide_title_step4;
      TextView guideTitleStep4 = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleStep4 == null) {
        break missingId;
      }

      id = R.id.guide_title_step5;
      TextView guideTitleStep5 = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleStep5 == null) {
        break missingId;
      }

      id = R.id.guide_title_step6;
      TextView guideTitleStep6 = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleStep6 == null) {
        break missingId;
      }

      id = R.id.guide_title_step7;
      TextView guideTitleStep7 = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleStep7 == null) {
        break missingId;
      }

      id = R.id.step1;
      ConstraintLayout step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      ConstraintLayout step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      ConstraintLayout step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      ConstraintLayout step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step5;
      ConstraintLayout step5 = ViewBindings.findChildViewById(rootView, id);
      if (step5 == null) {
        break missingId;
      }

      id = R.id.step6;
      ConstraintLayout step6 = ViewBindings.findChildViewById(rootView, id);
      if (step6 == null) {
        break missingId;
      }

      id = R.id.step7;
      ConstraintLayout step7 = ViewBindings.findChildViewById(rootView, id);
      if (step7 == null) {
        break missingId;
      }

      id = R.id.stepContainer;
      ConstraintLayout stepContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all lookups passed, so a missing child is reported by name
      // before a root of the wrong class could raise a ClassCastException. The argument order must
      // match the constructor's parameter order. Many neighbours share a type, such as the runs of
      // TextViews, so swapping two of them would still compile and bind the wrong view.
      return new UserGuideBinding((ConstraintLayout) rootView, d1, d2, d3, d4, d5, d6, dots,
          gotitButton, guideDesc, guideDesc2, guideDesc21, guideDesc3, guideDesc4, guideDesc5,
          guideDesc51, guideDesc6, guideIcon, guideIcon2, guideIcon3, guideIcon4, guideIcon5,
          guideIcon6, guideTitle, guideTitle2, guideTitle3, guideTitle4, guideTitle5, guideTitle6,
          guideTitle7, guideTitleStep, guideTitleStep2, guideTitleStep3, guideTitleStep4,
          guideTitleStep5, guideTitleStep6, guideTitleStep7, step1, step2, step3, step4, step5,
          step6, step7, stepContainer, title);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. A missing
    // d3, for instance, gives a name ending in "id/d3".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object. When
    // several IDs are absent, only the first in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
