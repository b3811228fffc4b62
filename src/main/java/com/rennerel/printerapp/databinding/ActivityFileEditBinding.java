/*
 * Gives typed, non-null handles to the views of the activity_file_edit layout, so callers can
 * reach them without their own findViewById calls. A caller either inflates the layout through one
 * of the inflate overloads or passes an already inflated root to bind. Both paths end in bind,
 * which looks up every listed child id under the root and only then builds the object. If any
 * listed id is absent, bind throws before an instance exists, so a held binding always has every
 * field set. The root must be a ConstraintLayout, and it is exposed both through getRoot and
 * through the viewgroup field.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rennerel.printerapp.R;

/**
 * Holds one final public field per looked-up child view, plus the root. Instances come only from
 * bind through the private constructor, so the fields never change after construction and all of
 * them refer into the same view tree.
 */
public final class ActivityFileEditBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that bind also stores in
   * viewgroup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView actionbar;

  @NonNull
  public final ImageView addBlankPage;

  @NonNull
  public final CardView addCard;

  @NonNull
  public final ImageView addFile;

  @NonNull
  public final TextView addFileText;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final CardView addPagePopup;

  @NonNull
  public final LottieAnimationView animationEmpty;

  @NonNull
  public final CardView animationTick;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView blankPageText;

  @NonNull
  public final CardView deleteCard;

  @NonNull
  public final ConstraintLayout deleteDialog;

  @NonNull
  public final TextView deleteDialogTitle;

  /**
   * Declared as plain View rather than a subclass, so callers get only the View API through this
   * field and must cast if they need more; the same holds for dialogView2.
   */
  @NonNull
  public final View dialogView;

  @NonNull
  public final View dialogView2;

  @NonNull
  public final ConstraintLayout emptyListLayout;

  @NonNull
  public final RelativeLayout expImageLayout;

  @NonNull
  public final TextView expImageText;

  @NonNull
  public final RelativeLayout expPdfLayout;

  @NonNull
  public final TextView expPdfText;

  @NonNull
  public final ImageView extImageImage;

  @NonNull
  public final ImageView extPdfImage;

  @NonNull
  public final TextView fileLabel;

  @NonNull
  public final ConstraintLayout floatingLebal;

  @NonNull
  public final CardView imagesaveToast;

  @NonNull
  public final ImageView importImage;

  @NonNull
  public final TextView importImageText;

  @NonNull
  public final LottieAnimationView lottieAnimToast;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout moreCard;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final CardView morePopup;

  @NonNull
  public final CardView navigationBar;

  @NonNull
  public final Button noButton;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final TextView opsText;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageView pagerangeButton;

  @NonNull
  public final ImageView pdfEditImage;

  @NonNull
  public final RelativeLayout pdfEditLayout;

  @NonNull
  public final TextView pdfEditText;

  @NonNull
  public final ConstraintLayout printCard;

  @NonNull
  public final ImageView printImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView saveAppImage;

  @NonNull
  public final RelativeLayout saveAppLayout;

  @NonNull
  public final TextView saveAppText;

  @NonNull
  public final ImageView scanDoc;

  @NonNull
  public final TextView scanDocText;

  @NonNull
  public final ConstraintLayout scanItems;

  @NonNull
  public final ImageView selectButton;

  @NonNull
  public final TextView textView7;

  /**
   * Not looked up by id: bind sets it to the root view itself, so viewgroup and getRoot() return
   * one and the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewgroup;

  @NonNull
  public final Button yesButton;

  /**
   * Only stores the references it is given, with no checks of its own, and relies on bind having
   * already confirmed that each view was found. The parameter order must match the argument order
   * bind passes, since many parameters share a type and a swap would still compile but wire the
   * wrong view.
   */
  private ActivityFileEditBinding(@NonNull ConstraintLayout rootView, @NonNull CardView actionbar,
      @NonNull ImageView addBlankPage, @NonNull CardView addCard, @NonNull ImageView addFile,
      @NonNull TextView addFileText, @NonNull ImageView addImage, @NonNull CardView addPagePopup,
      @NonNull LottieAnimationView animationEmpty, @NonNull CardView animationTick,
      @NonNull ImageButton backButton, @NonNull TextView blankPageText,
      @NonNull CardView deleteCard, @NonNull ConstraintLayout deleteDialog,
      @NonNull TextView deleteDialogTitle, @NonNull View dialogView, @NonNull View dialogView2,
      @NonNull ConstraintLayout emptyListLayout, @NonNull RelativeLayout expImageLayout,
      @NonNull TextView expImageText, @NonNull RelativeLayout expPdfLayout,
      @NonNull TextView expPdfText, @NonNull ImageView extImageImage,
      @NonNull ImageView extPdfImage, @NonNull TextView fileLabel,
      @NonNull ConstraintLayout floatingLebal, @NonNull CardView imagesaveToast,
      @NonNull ImageView importImage, @NonNull TextView importImageText,
      @NonNull LottieAnimationView lottieAnimToast, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout moreCard, @NonNull ImageView moreImage,
      @NonNull CardView morePopup, @NonNull CardView navigationBar, @NonNull Button noButton,
      @NonNull NestedScrollView ns, @NonNull TextView opsText, @NonNull TextView pageTitle,
      @NonNull ImageView pagerangeButton, @NonNull ImageView pdfEditImage,
      @NonNull RelativeLayout pdfEditLayout, @NonNull TextView pdfEditText,
      @NonNull ConstraintLayout printCard, @NonNull ImageView printImage,
      @NonNull RecyclerView recyclerView, @NonNull ImageView saveAppImage,
      @NonNull RelativeLayout saveAppLayout, @NonNull TextView saveAppText,
      @NonNull ImageView scanDoc, @NonNull TextView scanDocText, @NonNull ConstraintLayout scanItems,
      @NonNull ImageView selectButton, @NonNull TextView textView7, @NonNull ConstraintLayout viewgroup,
      @NonNull Button yesButton) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.addBlankPage = addBlankPage;
    this.addCard = addCard;
    this.addFile = addFile;
    this.addFileText = addFileText;
    this.addImage = addImage;
    this.addPagePopup = addPagePopup;
    this.animationEmpty = animationEmpty;
    this.animationTick = animationTick;
    this.backButton = backButton;
    this.blankPageText = blankPageText;
    this.deleteCard = deleteCard;
    this.deleteDialog = deleteDialog;
    this.deleteDialogTitle = deleteDialogTitle;
    this.dialogView = dialogView;
    this.dialogView2 = dialogView2;
    this.emptyListLayout = emptyListLayout;
    this.expImageLayout = expImageLayout;
    this.expImageText = expImageText;
    this.expPdfLayout = expPdfLayout;
    this.expPdfText = expPdfText;
    this.extImageImage = extImageImage;
    this.extPdfImage = extPdfImage;
    this.fileLabel = fileLabel;
    this.floatingLebal = floatingLebal;
    this.imagesaveToast = imagesaveToast;
    this.importImage = importImage;
    this.importImageText = importImageText;
    this.lottieAnimToast = lottieAnimToast;
    this.mainLayout = mainLayout;
    this.moreCard = moreCard;
    this.moreImage = moreImage;
    this.morePopup = morePopup;
    this.navigationBar = navigationBar;
    this.noButton = noButton;
    this.ns = ns;
    this.opsText = opsText;
    this.pageTitle = pageTitle;
    this.pagerangeButton = pagerangeButton;
    this.pdfEditImage = pdfEditImage;
    this.pdfEditLayout = pdfEditLayout;
    this.pdfEditText = pdfEditText;
    this.printCard = printCard;
    this.printImage = printImage;
    this.recyclerView = recyclerView;
    this.saveAppImage = saveAppImage;
    this.saveAppLayout = saveAppLayout;
    this.saveAppText = saveAppText;
    this.scanDoc = scanDoc;
    this.scanDocText = scanDocText;
    this.scanItems = scanItems;
    this.selectButton = selectButton;
    this.textView7 = textView7;
    this.viewgroup = viewgroup;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received; every looked-up field refers to a view somewhere below
    // it.
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root is created detached and gets no layout params
   * from a parent, so whatever container it is later added to decides its sizing.
   */
  @NonNull
  public static ActivityFileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. A true attachToParent needs a non-null parent,
   * because the root is added to that parent by hand after inflation.
   */
  @NonNull
  public static ActivityFileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach, so the returned view
    // is the layout root itself rather than the parent; a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_file_edit, parent, false);
    // Attaching here, after inflation, keeps the layout root as the object handed to bind below;
    // with attachToRoot true the inflater would return the parent instead, and bind would cast and
    // search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, bind runs after the root has been added, so a missing id throws
    // with the root already inside the parent.
    return bind(root);
  }

  /**
   * Wraps an already inflated view tree, which must be an activity_file_edit root and a
   * ConstraintLayout. Which failure comes first depends on lookup order: a missing id up to
   * textView7 gives the NullPointerException below, while a wrong root type with all of those ids
   * present gives a ClassCastException at the viewgroup cast.
   */
  @NonNull
  public static ActivityFileEditBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // The block can only be left through a break, because its last statement returns; so the code
    // after the block runs only on failure, and id then holds the id that was not found.
    missingId: {
      // id is reassigned before each lookup rather than passing the R.id constant directly, so
      // that at any break it names exactly the view that was just searched for.
      id = R.id.actionbar;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when none carries the id. Its generic result is cast to the declared type on
      // assignment, so a view of an unrelated class under this id fails with ClassCastException
      // here, not with the missing-view error.
      CardView actionbar = ViewBindings.findChildViewById(rootView, id);
      // Each check stops at the first absence. Example: if both add_file and ns were missing, the
      // lookups reach add_file first and break with id equal to R.id.add_file; ns is never
      // searched, so only add_file is reported.
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.add_blank_page;
      ImageView addBlankPage = ViewBindings.findChildViewById(rootView, id);
      if (addBlankPage == null) {
        break missingId;
      }

      id = R.id.add_card;
      CardView addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.add_file;
      ImageView addFile = ViewBindings.findChildViewById(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.add_file_text;
      TextView addFileText = ViewBindings.findChildViewById(rootView, id);
      if (addFileText == null) {
        break missingId;
      }

      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_page_popup;
      CardView addPagePopup = ViewBindings.findChildViewById(rootView, id);
      if (addPagePopup == null) {
        break missingId;
      }

      id = R.id.animation_empty;
      LottieAnimationView animationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (animationEmpty == null) {
        break missingId;
      }

      id = R.id.animation_tick;
      CardView animationTick = ViewBindings.findChildViewById(rootView, id);
      if (animationTick == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blank_page_text;
      TextView blankPageText = ViewBindings.findChildViewById(rootView, id);
      if (blankPageText == null) {
        break missingId;
      }

      id = R.id.delete_card;
      CardView deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.delete_dialog;
      ConstraintLayout deleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialog == null) {
        break missingId;
      }

      id = R.id.delete_dialog_title;
      TextView deleteDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      // Looked up as plain View, so a view of any class under this id passes; only its presence is
      // checked.
      View dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.dialog_view2;
      View dialogView2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogView2 == null) {
        break missingId;
      }

      id = R.id.empty_list_layout;
      ConstraintLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.exp_image_layout;
      RelativeLayout expImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (expImageLayout == null) {
        break missingId;
      }

      id = R.id.exp_image_text;
      TextView expImageText = ViewBindings.findChildViewById(rootView, id);
      if (expImageText == null) {
        break missingId;
      }

      id = R.id.exp_pdf_layout;
      RelativeLayout expPdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (expPdfLayout == null) {
        break missingId;
      }

      id = R.id.exp_pdf_text;
      TextView expPdfText = ViewBindings.findChildViewById(rootView, id);
      if (expPdfText == null) {
        break missingId;
      }

      id = R.id.ext_image_image;
      ImageView extImageImage = ViewBindings.findChildViewById(rootView, id);
      if (extImageImage == null) {
        break missingId;
      }

      id = R.id.ext_pdf_image;
      ImageView extPdfImage = ViewBindings.findChildViewById(rootView, id);
      if (extPdfImage == null) {
        break missingId;
      }

      id = R.id.file_label;
      TextView fileLabel = ViewBindings.findChildViewById(rootView, id);
      if (fileLabel == null) {
        break missingId;
      }

      id = R.id.floating_lebal;
      ConstraintLayout floatingLebal = ViewBindings.findChildViewById(rootView, id);
      if (floatingLebal == null) {
        break missingId;
      }

      id = R.id.imagesave_toast;
      CardView imagesaveToast = ViewBindings.findChildViewById(rootView, id);
      if (imagesaveToast == null) {
        break missingId;
      }

      id = R.id.import_image;
      ImageView importImage = ViewBindings.findChildViewById(rootView, id);
      if (importImage == null) {
        break missingId;
      }

      id = R.id.import_image_text;
      TextView importImageText = ViewBindings.findChildViewById(rootView, id);
      if (importImageText == null) {
        break missingId;
      }

      id = R.id.lottie_anim_toast;
      LottieAnimationView lottieAnimToast = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimToast == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.more_card;
      ConstraintLayout moreCard = ViewBindings.findChildViewById(rootView, id);
      if (moreCard == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.more_popup;
      CardView morePopup = ViewBindings.findChildViewById(rootView, id);
      if (morePopup == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      CardView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.no_button;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.ops_text;
      TextView opsText = ViewBindings.findChildViewById(rootView, id);
      if (opsText == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pagerange_button;
      ImageView pagerangeButton = ViewBindings.findChildViewById(rootView, id);
      if (pagerangeButton == null) {
        break missingId;
      }

      id = R.id.pdf_edit_image;
      ImageView pdfEditImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfEditImage == null) {
        break missingId;
      }

      id = R.id.pdf_edit_layout;
      RelativeLayout pdfEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfEditLayout == null) {
        break missingId;
      }

      id = R.id.pdf_edit_text;
      TextView pdfEditText = ViewBindings.findChildViewById(rootView, id);
      if (pdfEditText == null) {
        break missingId;
      }

      id = R.id.print_card;
      ConstraintLayout printCard = ViewBindings.findChildViewById(rootView, id);
      if (printCard == null) {
        break missingId;
      }

      id = R.id.print_image;
      ImageView printImage = ViewBindings.findChildViewById(rootView, id);
      if (printImage == null) {
        break missingId;
      }

      // This id is spelled recyclerView in camel case, unlike most ids here, so the layout must
      // declare it with exactly that spelling for R.id.recyclerView to resolve to it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_app_image;
      ImageView saveAppImage = ViewBindings.findChildViewById(rootView, id);
      if (saveAppImage == null) {
        break missingId;
      }

      id = R.id.save_app_layout;
      RelativeLayout saveAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveAppLayout == null) {
        break missingId;
      }

      id = R.id.save_app_text;
      TextView saveAppText = ViewBindings.findChildViewById(rootView, id);
      if (saveAppText == null) {
        break missingId;
      }

      id = R.id.scan_doc;
      ImageView scanDoc = ViewBindings.findChildViewById(rootView, id);
      if (scanDoc == null) {
        break missingId;
      }

      id = R.id.scan_doc_text;
      TextView scanDocText = ViewBindings.findChildViewById(rootView, id);
      if (scanDocText == null) {
        break missingId;
      }

      id = R.id.scan_items;
      ConstraintLayout scanItems = ViewBindings.findChildViewById(rootView, id);
      if (scanItems == null) {
        break missingId;
      }

      id = R.id.select_button;
      ImageView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root itself is reused here instead of a lookup, so this field can never be missing.
      // The cast sits between the textView7 and yes_button lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only once every earlier id has been found.
      ConstraintLayout viewgroup = (ConstraintLayout) rootView;

      // yes_button is the last check; once it passes, no view can be missing and the block
      // returns.
      id = R.id.yes_button;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and rootView is cast again for the
      // private root field, so the root field and viewgroup hold the same reference.
      return new ActivityFileEditBinding((ConstraintLayout) rootView, actionbar, addBlankPage,
          addCard, addFile, addFileText, addImage, addPagePopup, animationEmpty, animationTick,
          backButton, blankPageText, deleteCard, deleteDialog, deleteDialogTitle, dialogView,
          dialogView2, emptyListLayout, expImageLayout, expImageText, expPdfLayout, expPdfText,
          extImageImage, extPdfImage, fileLabel, floatingLebal, imagesaveToast, importImage,
          importImageText, lottieAnimToast, mainLayout, moreCard, moreImage, morePopup,
          navigationBar, noButton, ns, opsText, pageTitle, pagerangeButton, pdfEditImage,
          pdfEditLayout, pdfEditText, printCard, printImage, recyclerView, saveAppImage,
          saveAppLayout, saveAppText, scanDoc, scanDocText, scanItems, selectButton, textView7,
          viewgroup, yesButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name of the
    // form package:type/entry, such as com.rennerel.printerapp:id/add_file, so the message names
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return contract, and a caller
    // never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
