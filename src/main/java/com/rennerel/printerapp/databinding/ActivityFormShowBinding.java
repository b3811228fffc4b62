/*
 * Gives typed, non-null references to the views of the activity_form_show layout so callers can
 * reach each widget without doing their own lookups. Either inflate overload builds the layout's
 * view tree and passes its root to bind. bind looks up every required child by resource ID in a
 * fixed sequence and only then builds the immutable binding through the private constructor. If
 * any lookup returns null, bind stops at that view and throws a NullPointerException naming its
 * ID, so an instance exists only when every listed view was found.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

/**
 * Every public field is final and is assigned once in the constructor, so a binding keeps pointing
 * at the views found when it was bound; inflating the layout again yields a new binding rather
 * than updating this one.
 */
public final class ActivityFormShowBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot to meet the ViewBinding contract; the public
   * mainLayout field refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backButton;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final View descView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View docView;

  @NonNull
  public final Button editForms;

  @NonNull
  public final View eligibilityView;

  @NonNull
  public final CardView feedback;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView feedbackText2;

  @NonNull
  public final RecyclerView formEligibilityRV;

  @NonNull
  public final ImageView formIcon;

  @NonNull
  public final TextView formName;

  @NonNull
  public final RecyclerView formRDEV;

  @NonNull
  public final TextView formdescription;

  @NonNull
  public final ConstraintLayout headCl;

  @NonNull
  public final CardView iconCard;

  @NonNull
  public final TextView lastupdateDate;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Unlike the other fields, this one is not found by ID: bind fills it with the root view itself,
   * so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CardView noInternetView;

  @NonNull
  public final TextView nointernettitle;

  @NonNull
  public final RecyclerView previewRV;

  @NonNull
  public final View previewView;

  @NonNull
  public final Button printForms;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null; the argument order must match the order bind passes them in, since many parameters
   * share a type and a swap would still compile.
   */
  private ActivityFormShowBinding(@NonNull ConstraintLayout rootView, @NonNull CardView backButton,
      @NonNull TextView categoryName, @NonNull TextView countryName, @NonNull View descView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View docView, @NonNull Button editForms, @NonNull View eligibilityView,
      @NonNull CardView feedback, @NonNull TextView feedbackText, @NonNull TextView feedbackText2,
      @NonNull RecyclerView formEligibilityRV, @NonNull ImageView formIcon,
      @NonNull TextView formName, @NonNull RecyclerView formRDEV, @NonNull TextView formdescription,
      @NonNull ConstraintLayout headCl, @NonNull CardView iconCard, @NonNull TextView lastupdateDate,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull CardView noInternetView, @NonNull TextView nointernettitle,
      @NonNull RecyclerView previewRV, @NonNull View previewView, @NonNull Button printForms,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoryName = categoryName;
    this.countryName = countryName;
    this.descView = descView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.docView = docView;
    this.editForms = editForms;
    this.eligibilityView = eligibilityView;
    this.feedback = feedback;
    this.feedbackText = feedbackText;
    this.feedbackText2 = feedbackText2;
    this.formEligibilityRV = formEligibilityRV;
    this.formIcon = formIcon;
    this.formName = formName;
    this.formRDEV = formRDEV;
    this.formdescription = formdescription;
    this.headCl = headCl;
    this.iconCard = iconCard;
    this.lastupdateDate = lastupdateDate;
    this.linearLayout = linearLayout;
    this.mainLayout = mainLayout;
    this.noInternetView = noInternetView;
    this.nointernettitle = nointernettitle;
    this.previewRV = previewRV;
    this.previewView = previewView;
    this.printForms = printForms;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element of the XML get no
   * parent-specific layout params until the caller adds the root to a container.
   */
  @NonNull
  public static ActivityFormShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the inflater returns
    // the layout's own root rather than parent; parent is still passed so the inflater can build
    // layout params that suit it.
    View root = inflater.inflate(R.layout.activity_form_show, parent, false);
    if (attachToParent) {
      // The root is attached by hand here, which means parent must be non-null whenever
      // attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree created elsewhere, as long as its root is a ConstraintLayout and
   * every required ID appears beneath it.
   */
  @NonNull
  public static ActivityFormShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it still names the view
    // that was not found; the labeled block lets each failed check jump straight to the shared
    // error path below the block instead of repeating the throw.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the views beneath rootView at any depth, so a view nested
      // inside head_cl or linearLayout is found the same way as a direct child.
      CardView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.desc_view;
      View descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.doc_view;
      View docView = ViewBindings.findChildViewById(rootView, id);
      if (docView == null) {
        break missingId;
      }

      id = R.id.edit_forms;
      Button editForms = ViewBindings.findChildViewById(rootView, id);
      if (editForms == null) {
        break missingId;
      }

      id = R.id.eligibility_view;
      View eligibilityView = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityView == null) {
        break missingId;
      }

      id = R.id.feedback;
      CardView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.feedback_text2;
      TextView feedbackText2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText2 == null) {
        break missingId;
      }

      id = R.id.formEligibilityRV;
      RecyclerView formEligibilityRV = ViewBindings.findChildViewById(rootView, id);
      if (formEligibilityRV == null) {
        break missingId;
      }

      id = R.id.form_icon;
      ImageView formIcon = ViewBindings.findChildViewById(rootView, id);
      if (formIcon == null) {
        break missingId;
      }

      id = R.id.form_name;
      TextView formName = ViewBindings.findChildViewById(rootView, id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.formRDEV;
      RecyclerView formRDEV = ViewBindings.findChildViewById(rootView, id);
      if (formRDEV == null) {
        break missingId;
      }

      id = R.id.formdescription;
      TextView formdescription = ViewBindings.findChildViewById(rootView, id);
      if (formdescription == null) {
        break missingId;
      }

      id = R.id.head_cl;
      ConstraintLayout headCl = ViewBindings.findChildViewById(rootView, id);
      if (headCl == null) {
        break missingId;
      }

      id = R.id.icon_card;
      CardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.lastupdate_date;
      TextView lastupdateDate = ViewBindings.findChildViewById(rootView, id);
      if (lastupdateDate == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // No lookup and no null check here; the cast throws ClassCastException if the root is not a
      // ConstraintLayout, and that happens after the first twenty-two lookups have succeeded and
      // before the noInternetView lookup.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.noInternetView;
      CardView noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      id = R.id.nointernettitle;
      TextView nointernettitle = ViewBindings.findChildViewById(rootView, id);
      if (nointernettitle == null) {
        break missingId;
      }

      id = R.id.previewRV;
      RecyclerView previewRV = ViewBindings.findChildViewById(rootView, id);
      if (previewRV == null) {
        break missingId;
      }

      id = R.id.preview_view;
      View previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.print_forms;
      Button printForms = ViewBindings.findChildViewById(rootView, id);
      if (printForms == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all thirty ID lookups succeeded; the same root goes into both the
      // private rootView and the public mainLayout slot.
      return new ActivityFormShowBinding((ConstraintLayout) rootView, backButton, categoryName,
          countryName, descView, divider1, divider2, divider3, docView, editForms, eligibilityView,
          feedback, feedbackText, feedbackText2, formEligibilityRV, formIcon, formName, formRDEV,
          formdescription, headCl, iconCard, lastupdateDate, linearLayout, mainLayout,
          noInternetView, nointernettitle, previewRV, previewView, printForms, textView3, textView4,
          textView5);
    }
    // Turns the failing ID into its full resource name, for example a missing feedback_text2 gives
    // a name of the form package:id/feedback_text2.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the lookups run in the fixed sequence above, the message names the first absent view
    // in that sequence, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
