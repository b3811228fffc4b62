/*
 * Wraps an inflated files-screen layout in typed view references so callers can reach its children
 * without their own lookups. The two inflate overloads produce the layout root and pass it to
 * bind. bind resolves every required child id under that root and builds the one instance; getRoot
 * hands the root back for use as the fragment's content view. Any absent id stops construction
 * with an exception naming that id, so a returned binding always has every field set.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rennerel.printerapp.R;

/**
 * Every field is final and set once in the private constructor, so a binding is a fixed snapshot
 * of one inflated view tree; a new inflation needs a new binding.
 */
public final class FragmentFilesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the ConstraintLayout that
   * bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three FloatingActionButton fields come from separate ids and are distinct views even
   * though their names overlap.
   */
  @NonNull
  public final FloatingActionButton addFileButton;

  @NonNull
  public final FloatingActionButton addSignButton;

  @NonNull
  public final FloatingActionButton addSignButtonPremium;

  @NonNull
  public final ConstraintLayout animateTab1;

  @NonNull
  public final LinearLayout animateTabHome;

  @NonNull
  public final View backView;

  @NonNull
  public final ConstraintLayout constraintFloat;

  @NonNull
  public final ImageView draftImg;

  /**
   * The three RecyclerView fields (draftRv, editSignRv, filesRv) are separate lists, each needing
   * its own adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView draftRv;

  @NonNull
  public final TextView draftText;

  @NonNull
  public final CardView dropdownCard;

  @NonNull
  public final CardView dropdownClose;

  @NonNull
  public final RecyclerView editSignRv;

  @NonNull
  public final TextView emptyDesc;

  @NonNull
  public final ConstraintLayout emptyDraft;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ImageView fileImg;

  @NonNull
  public final TextView fileText;

  @NonNull
  public final RecyclerView filesRv;

  @NonNull
  public final ImageView floatingAnimate;

  @NonNull
  public final FloatingActionButton floatingButton;

  /**
   * Declared as plain View, so only base View methods are available on it without a cast by the
   * caller.
   */
  @NonNull
  public final View floatingView;

  @NonNull
  public final ConstraintLayout headCL;

  @NonNull
  public final RelativeLayout headRL;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final CardView selectCard;

  @NonNull
  public final ConstraintLayout selectCardParent;

  @NonNull
  public final ImageView signImg;

  @NonNull
  public final TextView signText;

  @NonNull
  public final CardView titleCard;

  @NonNull
  public final TextView titleTw;

  @NonNull
  public final TextView twAddFile;

  /**
   * Private, so bind is the only way to build an instance; the parameter order must match both the
   * field list and the argument list in bind, since many neighbouring parameters share a type and
   * a swap would still compile.
   */
  private FragmentFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addFileButton, @NonNull FloatingActionButton addSignButton,
      @NonNull FloatingActionButton addSignButtonPremium, @NonNull ConstraintLayout animateTab1,
      @NonNull LinearLayout animateTabHome, @NonNull View backView,
      @NonNull ConstraintLayout constraintFloat, @NonNull ImageView draftImg,
      @NonNull RecyclerView draftRv, @NonNull TextView draftText, @NonNull CardView dropdownCard,
      @NonNull CardView dropdownClose, @NonNull RecyclerView editSignRv,
      @NonNull TextView emptyDesc, @NonNull ConstraintLayout emptyDraft,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyTitle, @NonNull ImageView fileImg,
      @NonNull TextView fileText, @NonNull RecyclerView filesRv, @NonNull ImageView floatingAnimate,
      @NonNull FloatingActionButton floatingButton, @NonNull View floatingView,
      @NonNull ConstraintLayout headCL, @NonNull RelativeLayout headRL, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull CardView selectCard,
      @NonNull ConstraintLayout selectCardParent, @NonNull ImageView signImg,
      @NonNull TextView signText, @NonNull CardView titleCard, @NonNull TextView titleTw,
      @NonNull TextView twAddFile) {
    // Plain reference copies with no checks; the non-null guarantee comes from the lookups in
    // bind.
    this.rootView = rootView;
    this.addFileButton = addFileButton;
    this.addSignButton = addSignButton;
    this.addSignButtonPremium = addSignButtonPremium;
    this.animateTab1 = animateTab1;
    this.animateTabHome = animateTabHome;
    this.backView = backView;
    this.constraintFloat = constraintFloat;
    this.draftImg = draftImg;
    this.draftRv = draftRv;
    this.draftText = draftText;
    this.dropdownCard = dropdownCard;
    this.dropdownClose = dropdownClose;
    this.editSignRv = editSignRv;
    this.emptyDesc = emptyDesc;
    this.emptyDraft = emptyDraft;
    this.emptyIcon = emptyIcon;
    this.emptyTitle = emptyTitle;
    this.fileImg = fileImg;
    this.fileText = fileText;
    this.filesRv = filesRv;
    this.floatingAnimate = floatingAnimate;
    this.floatingButton = floatingButton;
    this.floatingView = floatingView;
    this.headCL = headCL;
    this.headRL = headRL;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.selectCard = selectCard;
    this.selectCardParent = selectCardParent;
    this.signImg = signImg;
    this.signText = signText;
    this.titleCard = titleCard;
    this.titleTw = titleTw;
    this.twAddFile = twAddFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, because attaching through the inflater would
    // make it return the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root while still giving
    // the caller the attached result they asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id resolution and validation happens in bind, so both inflate paths and direct bind
    // calls share the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // A labelled block lets any failed lookup leave with a single break, skipping the constructor
    // call and falling through to the error path after the block.
    missingId: {
      id = R.id.add_file_button;
      // findChildViewById searches the views under rootView and returns null when the id is not
      // found; if a view with this id exists but is not of the declared type, the assignment's
      // cast fails with a ClassCastException before the null check runs.
      FloatingActionButton addFileButton = ViewBindings.findChildViewById(rootView, id);
      if (addFileButton == null) {
        break missingId;
      }

      id = R.id.add_sign_button;
      FloatingActionButton addSignButton = ViewBindings.findChildViewById(rootView, id);
      if (addSignButton == null) {
        break missingId;
      }

      id = R.id.add_sign_button_premium;
      FloatingActionButton addSignButtonPremium = ViewBindings.findChildViewById(rootView, id);
      if (addSignButtonPremium == null) {
        break missingId;
      }

      id = R.id.animateTab1;
      ConstraintLayout animateTab1 = ViewBindings.findChildViewById(rootView, id);
      if (animateTab1 == null) {
        break missingId;
      }

      id = R.id.animateTabHome;
      LinearLayout animateTabHome = ViewBindings.findChildViewById(rootView, id);
      if (animateTabHome == null) {
        break missingId;
      }

      id = R.id.back_view;
      // Typed as View, so any widget carrying this id is accepted here.
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.constraint_float;
      ConstraintLayout constraintFloat = ViewBindings.findChildViewById(rootView, id);
      if (constraintFloat == null) {
        break missingId;
      }

      id = R.id.draft_img;
      ImageView draftImg = ViewBindings.findChildViewById(rootView, id);
      if (draftImg == null) {
        break missingId;
      }

      id = R.id.draft_rv;
      // Lookups run in field order and stop at the first miss, so only one missing id is ever
      // reported even if several are absent.
      RecyclerView draftRv = ViewBindings.findChildViewById(rootView, id);
      if (draftRv == null) {
        break missingId;
      }

      id = R.id.draft_text;
      TextView draftText = ViewBindings.findChildViewById(rootView, id);
      if (draftText == null) {
        break missingId;
      }

      id = R.id.dropdown_card;
      CardView dropdownCard = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCard == null) {
        break missingId;
      }

      id = R.id.dropdown_close;
      CardView dropdownClose = ViewBindings.findChildViewById(rootView, id);
      if (dropdownClose == null) {
        break missingId;
      }

      id = R.id.edit_sign_rv;
      RecyclerView editSignRv = ViewBindings.findChildViewById(rootView, id);
      if (editSignRv == null) {
        break missingId;
      }

      id = R.id.empty_desc;
      TextView emptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyDesc == null) {
        break missingId;
      }

      id = R.id.empty_draft;
      ConstraintLayout emptyDraft = ViewBindings.findChildViewById(rootView, id);
      if (emptyDraft == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.file_img;
      ImageView fileImg = ViewBindings.findChildViewById(rootView, id);
      if (fileImg == null) {
        break missingId;
      }

      id = R.id.file_text;
      TextView fileText = ViewBindings.findChildViewById(rootView, id);
      if (fileText == null) {
        break missingId;
      }

      id = R.id.files_rv;
      RecyclerView filesRv = ViewBindings.findChildViewById(rootView, id);
      if (filesRv == null) {
        break missingId;
      }

      id = R.id.floating_animate;
      ImageView floatingAnimate = ViewBindings.findChildViewById(rootView, id);
      if (floatingAnimate == null) {
        break missingId;
      }

      id = R.id.floating_button;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.floating_view;
      View floatingView = ViewBindings.findChildViewById(rootView, id);
      if (floatingView == null) {
        break missingId;
      }

      id = R.id.headCL;
      ConstraintLayout headCL = ViewBindings.findChildViewById(rootView, id);
      if (headCL == null) {
        break missingId;
      }

      id = R.id.headRL;
      RelativeLayout headRL = ViewBindings.findChildViewById(rootView, id);
      if (headRL == null) {
        break missingId;
      }

      id = R.id.rl1;
      // The rl1, rl2 and rl3 lookups are independent; each must exist on its own.
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.select_card;
      CardView selectCard = ViewBindings.findChildViewById(rootView, id);
      if (selectCard == null) {
        break missingId;
      }

      id = R.id.select_card_parent;
      ConstraintLayout selectCardParent = ViewBindings.findChildViewById(rootView, id);
      if (selectCardParent == null) {
        break missingId;
      }

      id = R.id.sign_img;
      ImageView signImg = ViewBindings.findChildViewById(rootView, id);
      if (signImg == null) {
        break missingId;
      }

      id = R.id.sign_text;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.title_card;
      CardView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      id = R.id.title_tw;
      TextView titleTw = ViewBindings.findChildViewById(rootView, id);
      if (titleTw == null) {
        break missingId;
      }

      id = R.id.twAdd_file;
      // Last required lookup; reaching the return below means all 35 references are non-null.
      TextView twAddFile = ViewBindings.findChildViewById(rootView, id);
      if (twAddFile == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child lookup succeeded, so a root of the
      // wrong type surfaces as a ClassCastException here rather than as a missing-id error.
      return new FragmentFilesBinding((ConstraintLayout) rootView, addFileButton, addSignButton,
          addSignButtonPremium, animateTab1, animateTabHome, backView, constraintFloat, draftImg,
          draftRv, draftText, dropdownCard, dropdownClose, editSignRv, emptyDesc, emptyDraft,
          emptyIcon, emptyTitle, fileImg, fileText, filesRv, floatingAnimate, floatingButton,
          floatingView, headCL, headRL, rl1, rl2, rl3, selectCard, selectCardParent, signImg,
          signText, titleCard, titleTw, twAddFile);
    }
    // Reached only through a break, so id still holds the id that failed; for example, if draft_rv
    // is absent, id was last set to R.id.draft_rv and getResourceName yields a string of the form
    // package:id/draft_rv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an exception rather than returned as null, so callers cannot receive a binding
    // with unset fields and a layout that does not match fails at binding time instead of at first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
