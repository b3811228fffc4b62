/*
 * Binds the views of the activity_page_edit layout to typed, final fields so callers reach them
 * without their own findViewById calls. Construction runs inflate, then bind, then the private
 * constructor. inflate builds the view tree from R.layout.activity_page_edit. bind looks up every
 * required child by its resource ID in a fixed order, and the constructor only stores what bind
 * found. bind stops at the first ID it cannot find and throws a NullPointerException naming it, so
 * every instance that is returned holds a non-null reference in each field, and its root is a
 * CoordinatorLayout.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.Java.JavaClass.Paintimage;
import com.rennerel.printerapp.R;

public final class ActivityPageEditBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout; it is set from the cast in bind and reached only
   * through getRoot, which is the one member ViewBinding requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * actionBar and actionbar come from two separate resources, R.id.actionBar and R.id.actionbar,
   * whose names differ only in letter case, so check which one you mean before wiring a listener
   * or changing visibility.
   */
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final CardView actionbar;

  /**
   * Field names come from the layout IDs: each underscore is dropped and the letter after it is
   * capitalized, while capitals already in the ID stay. So actionbar_SIGN becomes actionbarSIGN,
   * and brush_S and marker_S become brushS and markerS. Renaming an ID in the layout therefore
   * renames the field here.
   */
  @NonNull
  public final CardView actionbarSIGN;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView addImageText;

  @NonNull
  public final CardView addPagePopupCard;

  @NonNull
  public final ImageView addSign;

  @NonNull
  public final CardView addSignButton;

  @NonNull
  public final TextView addSignText;

  @NonNull
  public final ImageView addText;

  @NonNull
  public final EditText addTextEdittext;

  @NonNull
  public final TextView addTextText;

  @NonNull
  public final ImageView alignButton;

  @NonNull
  public final TextView blankPageText;

  @NonNull
  public final ImageView boldButton;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageView brushS;

  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final ConstraintLayout colorPopup;

  @NonNull
  public final ImageView colorTick;

  /**
   * count1 to count4 are four separate CardView fields, each looked up by its own ID, not held in
   * an array, so code that treats them as a group has to name each field.
   */
  @NonNull
  public final CardView count1;

  @NonNull
  public final CardView count2;

  @NonNull
  public final CardView count3;

  @NonNull
  public final CardView count4;

  @NonNull
  public final ImageView cropButton;

  @NonNull
  public final CardView dialogActionbar;

  @NonNull
  public final ImageButton dialogBackButton;

  @NonNull
  public final ImageView dialogDoneArrow;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Declared as plain View, like dividerTop, so bind accepts any view class carrying this ID and
   * callers get only View methods unless they cast.
   */
  @NonNull
  public final View dialogView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView drawPage;

  @NonNull
  public final CardView drawPremium;

  @NonNull
  public final ImageButton editBackButton;

  @NonNull
  public final ImageView editDoneArrow;

  @NonNull
  public final ImageView fitCenterButton;

  @NonNull
  public final ConstraintLayout fontListLayout;

  /**
   * Binding stores the RecyclerView reference only. Nothing here sets an adapter or layout manager
   * on fontListRv, reccolors or signRv, so the caller has to supply them before any items can
   * show.
   */
  @NonNull
  public final RecyclerView fontListRv;

  @NonNull
  public final ConstraintLayout fontListView;

  @NonNull
  public final TextView fontNameCurrent;

  @NonNull
  public final ConstraintLayout inputTextLayout;

  @NonNull
  public final ImageView italicButton;

  @NonNull
  public final ConstraintLayout layoutAddText;

  @NonNull
  public final ImageView markerS;

  @NonNull
  public final CardView navigationBar;

  @NonNull
  public final TextView pageTitle;

  /**
   * paint and paintback share the Paintimage type but come from distinct IDs, R.id.paint and
   * R.id.paintback, so the layout view carrying each ID must be a Paintimage or a subclass of it.
   */
  @NonNull
  public final Paintimage paint;

  @NonNull
  public final ConstraintLayout paintLayout;

  @NonNull
  public final Paintimage paintback;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ImageView printPageButton;

  @NonNull
  public final RecyclerView reccolors;

  @NonNull
  public final RelativeLayout relativeMain;

  @NonNull
  public final ConstraintLayout scanItems;

  @NonNull
  public final ImageButton signBackButton;

  /**
   * The sign-related controls use three view types: a Button here, ImageButton for signBackButton
   * and signDialogBack, and ImageView for signDoneArrow, so click handling is attached per type as
   * declared.
   */
  @NonNull
  public final Button signClear;

  @NonNull
  public final ImageButton signDialogBack;

  @NonNull
  public final ImageView signDoneArrow;

  @NonNull
  public final CardView signLayout;

  @NonNull
  public final CardView signPremium;

  @NonNull
  public final RecyclerView signRv;

  @NonNull
  public final TextView signTitle;

  @NonNull
  public final ImageView targetPage;

  /**
   * Only the SeekBar reference is stored; its range, progress and change listener are whatever the
   * layout declares until the caller sets them.
   */
  @NonNull
  public final SeekBar textSizeSeekbar;

  @NonNull
  public final ConstraintLayout textSizeSeekbarLayout;

  @NonNull
  public final ImageView textcolorButton;

  @NonNull
  public final CardView textcolorButtonCard;

  @NonNull
  public final ImageView textsizeButton;

  @NonNull
  public final TextView textsizeTextview;

  @NonNull
  public final ImageView underlineButton;

  private ActivityPageEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull CardView actionbar,
      @NonNull CardView actionbarSIGN, @NonNull ImageView addImage,
      @NonNull TextView addImageText, @NonNull CardView addPagePopupCard,
      @NonNull ImageView addSign, @NonNull CardView addSignButton, @NonNull TextView addSignText,
      @NonNull ImageView addText, @NonNull EditText addTextEdittext, @NonNull TextView addTextText,
      @NonNull ImageView alignButton, @NonNull TextView blankPageText, @NonNull ImageView boldButton,
      @NonNull ConstraintLayout bottomSheet, @NonNull ImageView brushS,
      @NonNull ConstraintLayout colorLayout, @NonNull ConstraintLayout colorPopup,
      @NonNull ImageView colorTick, @NonNull CardView count1, @NonNull CardView count2,
      @NonNull CardView count3, @NonNull CardView count4, @NonNull ImageView cropButton,
      @NonNull CardView dialogActionbar, @NonNull ImageButton dialogBackButton,
      @NonNull ImageView dialogDoneArrow, @NonNull TextView dialogTitle, @NonNull View dialogView,
      @NonNull View dividerTop, @NonNull ImageView drawPage, @NonNull CardView drawPremium,
      @NonNull ImageButton editBackButton, @NonNull ImageView editDoneArrow,
      @NonNull ImageView fitCenterButton, @NonNull ConstraintLayout fontListLayout,
      @NonNull RecyclerView fontListRv, @NonNull ConstraintLayout fontListView,
      @NonNull TextView fontNameCurrent, @NonNull ConstraintLayout inputTextLayout,
      @NonNull ImageView italicButton, @NonNull ConstraintLayout layoutAddText,
      @NonNull ImageView markerS, @NonNull CardView navigationBar, @NonNull TextView pageTitle,
      @NonNull Paintimage paint, @NonNull ConstraintLayout paintLayout,
      @NonNull Paintimage paintback, @NonNull RelativeLayout parentView,
      @NonNull ImageView printPageButton, @NonNull RecyclerView reccolors,
      @NonNull RelativeLayout relativeMain, @NonNull ConstraintLayout scanItems,
      @NonNull ImageButton signBackButton, @NonNull Button signClear,
      @NonNull ImageButton signDialogBack, @NonNull ImageView signDoneArrow,
      @NonNull CardView signLayout, @NonNull CardView signPremium, @NonNull RecyclerView signRv,
      @NonNull TextView signTitle, @NonNull ImageView targetPage, @NonNull SeekBar textSizeSeekbar,
      @NonNull ConstraintLayout textSizeSeekbarLayout, @NonNull ImageView textcolorButton,
      @NonNull CardView textcolorButtonCard, @NonNull ImageView textsizeButton,
      @NonNull TextView textsizeTextview, @NonNull ImageView underlineButton) {
    // Each line stores the reference only. The views remain children of the inflated tree, and the
    // binding adds no state of its own and does not detach or copy them.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionbar = actionbar;
    this.actionbarSIGN = actionbarSIGN;
    this.addImage = addImage;
    this.addImageText = addImageText;
    this.addPagePopupCard = addPagePopupCard;
    this.addSign = addSign;
    this.addSignButton = addSignButton;
    this.addSignText = addSignText;
    this.addText = addText;
    this.addTextEdittext = addTextEdittext;
    this.addTextText = addTextText;
    this.alignButton = alignButton;
    this.blankPageText = blankPageText;
    this.boldButton = boldButton;
    this.bottomSheet = bottomSheet;
    this.brushS = brushS;
    this.colorLayout = colorLayout;
    this.colorPopup = colorPopup;
    this.colorTick = colorTick;
    this.count1 = count1;
    this.count2 = count2;
    this.count3 = count3;
    this.count4 = count4;
    this.cropButton = cropButton;
    this.dialogActionbar = dialogActionbar;
    this.dialogBackButton = dialogBackButton;
    this.dialogDoneArrow = dialogDoneArrow;
    this.dialogTitle = dialogTitle;
    this.dialogView = dialogView;
    this.dividerTop = dividerTop;
    this.drawPage = drawPage;
    this.drawPremium = drawPremium;
    this.editBackButton = editBackButton;
    this.editDoneArrow = editDoneArrow;
    this.fitCenterButton = fitCenterButton;
    this.fontListLayout = fontListLayout;
    this.fontListRv = fontListRv;
    this.fontListView = fontListView;
    this.fontNameCurrent = fontNameCurrent;
    this.inputTextLayout = inputTextLayout;
    this.italicButton = italicButton;
    this.layoutAddText = layoutAddText;
    this.markerS = markerS;
    this.navigationBar = navigationBar;
    this.pageTitle = pageTitle;
    this.paint = paint;
    this.paintLayout = paintLayout;
    this.paintback = paintback;
    this.parentView = parentView;
    this.printPageButton = printPageButton;
    this.reccolors = reccolors;
    this.relativeMain = relativeMain;
    this.scanItems = scanItems;
    this.signBackButton = signBackButton;
    this.signClear = signClear;
    this.signDialogBack = signDialogBack;
    this.signDoneArrow = signDoneArrow;
    this.signLayout = signLayout;
    this.signPremium = signPremium;
    this.signRv = signRv;
    this.signTitle = signTitle;
    this.targetPage = targetPage;
    this.textSizeSeekbar = textSizeSeekbar;
    this.textSizeSeekbarLayout = textSizeSeekbarLayout;
    this.textcolorButton = textcolorButton;
    this.textcolorButtonCard = textcolorButtonCard;
    this.textsizeButton = textsizeButton;
    this.textsizeTextview = textsizeTextview;
    this.underlineButton = underlineButton;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers can
   * use CoordinatorLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Same object that was passed to bind, so its lifetime follows the view tree rather than this
    // binding.
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater cannot build
   * layout params for the root, so the root's layout_ attributes take effect only once it is added
   * to a container.
   */
  @NonNull
  public static ActivityPageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and attachToParent set
    // to false.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. Passing a real parent with false
   * still lets the inflater create layout params from it without adding the view.
   */
  @NonNull
  public static ActivityPageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the inflater returns the layout's own
    // root rather than the parent. bind needs that root to cast it to CoordinatorLayout and search
    // its children.
    View root = inflater.inflate(R.layout.activity_page_edit, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise the addView call below
    // throws a NullPointerException.
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing ID, the partly
      // used view still stays attached to parent.
      parent.addView(root);
    }
    // The binding returned here wraps the same root view that may just have been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate, as long as it is a
   * CoordinatorLayout and contains every ID looked up below. Otherwise it throws instead of
   * returning a partial binding.
   */
  @NonNull
  public static ActivityPageEditBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is reassigned before each findChildViewById, so
    // after a break it still names the view that was absent, and the error message can report it.
    int id;
    // Labeled block: every break jumps past the return to the error code after the block, and the
    // only normal way out is that return. For example, if count1 and count2 are found but
    // R.id.count3 is absent, id is R.id.count3 when the break fires, and the exception names that
    // ID.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID. Its generic result is cast at this assignment, so a view of the wrong class with a
      // matching ID throws a ClassCastException here instead of taking the missing-ID path.
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Lookups follow a fixed order; when several IDs are absent at once, the order decides which
      // one the exception reports, since the first failure stops the search.
      id = R.id.actionbar;
      CardView actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.actionbar_SIGN;
      CardView actionbarSIGN = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSIGN == null) {
        break missingId;
      }

      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_image_text;
      TextView addImageText = ViewBindings.findChildViewById(rootView, id);
      if (addImageText == null) {
        break missingId;
      }

      id = R.id.add_page_popup_card;
      CardView addPagePopupCard = ViewBindings.findChildViewById(rootView, id);
      if (addPagePopupCard == null) {
        break missingId;
      }

      id = R.id.add_sign;
      ImageView addSign = ViewBindings.findChildViewById(rootView, id);
      if (addSign == null) {
        break missingId;
      }

      id = R.id.add_sign_button;
      CardView addSignButton = ViewBindings.findChildViewById(rootView, id);
      if (addSignButton == null) {
        break missingId;
      }

      id = R.id.add_sign_text;
      TextView addSignText = ViewBindings.findChildViewById(rootView, id);
      if (addSignText == null) {
        break missingId;
      }

      id = R.id.add_text;
      ImageView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.add_text_edittext;
      EditText addTextEdittext = ViewBindings.findChildViewById(rootView, id);
      if (addTextEdittext == null) {
        break missingId;
      }

      id = R.id.add_text_text;
      TextView addTextText = ViewBindings.findChildViewById(rootView, id);
      if (addTextText == null) {
        break missingId;
      }

      id = R.id.align_button;
      ImageView alignButton = ViewBindings.findChildViewById(rootView, id);
      if (alignButton == null) {
        break missingId;
      }

      id = R.id.blank_page_text;
      TextView blankPageText = ViewBindings.findChildViewById(rootView, id);
      if (blankPageText == null) {
        break missingId;
      }

      id = R.id.bold_button;
      ImageView boldButton = ViewBindings.findChildViewById(rootView, id);
      if (boldButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The ID is brush_S while the field is brushS; a search in the layout file has to use the
      // underscored form.
      id = R.id.brush_S;
      ImageView brushS = ViewBindings.findChildViewById(rootView, id);
      if (brushS == null) {
        break missingId;
      }

      id = R.id.color_layout;
      ConstraintLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.color_popup;
      ConstraintLayout colorPopup = ViewBindings.findChildViewById(rootView, id);
      if (colorPopup == null) {
        break missingId;
      }

      id = R.id.color_tick;
      ImageView colorTick = ViewBindings.findChildViewById(rootView, id);
      if (colorTick == null) {
        break missingId;
      }

      id = R.id.count1;
      CardView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.count2;
      CardView count2 = ViewBindings.findChildViewById(rootView, id);
      if (count2 == null) {
        break missingId;
      }

      id = R.id.count3;
      CardView count3 = ViewBindings.findChildViewById(rootView, id);
      if (count3 == null) {
        break missingId;
      }

      id = R.id.count4;
      CardView count4 = ViewBindings.findChildViewById(rootView, id);
      if (count4 == null) {
        break missingId;
      }

      id = R.id.crop_button;
      ImageView cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.dialog_actionbar;
      CardView dialogActionbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionbar == null) {
        break missingId;
      }

      id = R.id.dialog_back_button;
      ImageButton dialogBackButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackButton == null) {
        break missingId;
      }

      id = R.id.dialog_done_arrow;
      ImageView dialogDoneArrow = ViewBindings.findChildViewById(rootView, id);
      if (dialogDoneArrow == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Any View subclass satisfies this lookup, since the local is typed as View; only presence
      // is checked.
      id = R.id.dialog_view;
      View dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.draw_page;
      ImageView drawPage = ViewBindings.findChildViewById(rootView, id);
      if (drawPage == null) {
        break missingId;
      }

      id = R.id.draw_premium;
      CardView drawPremium = ViewBindings.findChildViewById(rootView, id);
      if (drawPremium == null) {
        break missingId;
      }

      id = R.id.edit_back_button;
      ImageButton editBackButton = ViewBindings.findChildViewById(rootView, id);
      if (editBackButton == null) {
        break missingId;
      }

      id = R.id.edit_done_arrow;
      ImageView editDoneArrow = ViewBindings.findChildViewById(rootView, id);
      if (editDoneArrow == null) {
        break missingId;
      }

      id = R.id.fit_center_button;
      ImageView fitCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (fitCenterButton == null) {
        break missingId;
      }

      id = R.id.font_list_layout;
      ConstraintLayout fontListLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontListLayout == null) {
        break missingId;
      }

      id = R.id.font_list_rv;
      RecyclerView fontListRv = ViewBindings.findChildViewById(rootView, id);
      if (fontListRv == null) {
        break missingId;
      }

      id = R.id.font_list_view;
      ConstraintLayout fontListView = ViewBindings.findChildViewById(rootView, id);
      if (fontListView == null) {
        break missingId;
      }

      id = R.id.font_name_current;
      TextView fontNameCurrent = ViewBindings.findChildViewById(rootView, id);
      if (fontNameCurrent == null) {
        break missingId;
      }

      id = R.id.input_text_layout;
      ConstraintLayout inputTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTextLayout == null) {
        break missingId;
      }

      id = R.id.italic_button;
      ImageView italicButton = ViewBindings.findChildViewById(rootView, id);
      if (italicButton == null) {
        break missingId;
      }

      id = R.id.layout_add_text;
      ConstraintLayout layoutAddText = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddText == null) {
        break missingId;
      }

      id = R.id.marker_S;
      ImageView markerS = ViewBindings.findChildViewById(rootView, id);
      if (markerS == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      CardView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // The custom Paintimage type is checked at this assignment, so renaming or moving that class
      // without updating the layout makes this line throw a ClassCastException.
      id = R.id.paint;
      Paintimage paint = ViewBindings.findChildViewById(rootView, id);
      if (paint == null) {
        break missingId;
      }

      id = R.id.paint_layout;
      ConstraintLayout paintLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintLayout == null) {
        break missingId;
      }

      id = R.id.paintback;
      Paintimage paintback = ViewBindings.findChildViewById(rootView, id);
      if (paintback == null) {
        break missingId;
      }

      id = R.id.parent_view;
      RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.print_page_button;
      ImageView printPageButton = ViewBindings.findChildViewById(rootView, id);
      if (printPageButton == null) {
        break missingId;
      }

      id = R.id.reccolors;
      RecyclerView reccolors = ViewBindings.findChildViewById(rootView, id);
      if (reccolors == null) {
        break missingId;
      }

      id = R.id.relative_main;
      RelativeLayout relativeMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeMain == null) {
        break missingId;
      }

      id = R.id.scan_items;
      ConstraintLayout scanItems = ViewBindings.findChildViewById(rootView, id);
      if (scanItems == null) {
        break missingId;
      }

      id = R.id.sign_back_button;
      ImageButton signBackButton = ViewBindings.findChildViewById(rootView, id);
      if (signBackButton == null) {
        break missingId;
      }

      id = R.id.sign_clear;
      Button signClear = ViewBindings.findChildViewById(rootView, id);
      if (signClear == null) {
        break missingId;
      }

      id = R.id.sign_dialog_back;
      ImageButton signDialogBack = ViewBindings.findChildViewById(rootView, id);
      if (signDialogBack == null) {
        break missingId;
      }

      id = R.id.sign_done_arrow;
      ImageView signDoneArrow = ViewBindings.findChildViewById(rootView, id);
      if (signDoneArrow == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      CardView signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.sign_premium;
      CardView signPremium = ViewBindings.findChildViewById(rootView, id);
      if (signPremium == null) {
        break missingId;
      }

      id = R.id.sign_rv;
      RecyclerView signRv = ViewBindings.findChildViewById(rootView, id);
      if (signRv == null) {
        break missingId;
      }

      id = R.id.sign_title;
      TextView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.target_page;
      ImageView targetPage = ViewBindings.findChildViewById(rootView, id);
      if (targetPage == null) {
        break missingId;
      }

      // A missing seek bar fails binding like any other view; there is no optional field, so every
      // ID here must exist in each configuration of the layout.
      id = R.id.text_size_seekbar;
      SeekBar textSizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSeekbar == null) {
        break missingId;
      }

      id = R.id.text_size_seekbar_layout;
      ConstraintLayout textSizeSeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSeekbarLayout == null) {
        break missingId;
      }

      id = R.id.textcolor_button;
      ImageView textcolorButton = ViewBindings.findChildViewById(rootView, id);
      if (textcolorButton == null) {
        break missingId;
      }

      id = R.id.textcolor_button_card;
      CardView textcolorButtonCard = ViewBindings.findChildViewById(rootView, id);
      if (textcolorButtonCard == null) {
        break missingId;
      }

      id = R.id.textsize_button;
      ImageView textsizeButton = ViewBindings.findChildViewById(rootView, id);
      if (textsizeButton == null) {
        break missingId;
      }

      id = R.id.textsize_textview;
      TextView textsizeTextview = ViewBindings.findChildViewById(rootView, id);
      if (textsizeTextview == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every earlier lookup found a view of the
      // expected type.
      id = R.id.underline_button;
      ImageView underlineButton = ViewBindings.findChildViewById(rootView, id);
      if (underlineButton == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a CoordinatorLayout
      // fails here with a ClassCastException, not with the missing-ID error. The argument order
      // must match the constructor's parameter list exactly.
      return new ActivityPageEditBinding((CoordinatorLayout) rootView, actionBar, actionbar,
          actionbarSIGN, addImage, addImageText, addPagePopupCard, addSign, addSignButton,
          addSignText, addText, addTextEdittext, addTextText, alignButton, blankPageText, boldButton,
          bottomSheet, brushS, colorLayout, colorPopup, colorTick, count1, count2, count3, count4,
          cropButton, dialogActionbar, dialogBackButton, dialogDoneArrow, dialogTitle, dialogView,
          dividerTop, drawPage, drawPremium, editBackButton, editDoneArrow, fitCenterButton,
          fontListLayout, fontListRv, fontListView, fontNameCurrent, inputTextLayout, italicButton,
          layoutAddText, markerS, navigationBar, pageTitle, paint, paintLayout, paintback,
          parentView, printPageButton, reccolors, relativeMain, scanItems, signBackButton,
          signClear, signDialogBack, signDoneArrow, signLayout, signPremium, signRv, signTitle,
          targetPage, textSizeSeekbar, textSizeSeekbarLayout, textcolorButton, textcolorButtonCard,
          textsizeButton, textsizeTextview, underlineButton);
    }
    // Turns the numeric ID left in id into its resource name, in the package:id/entry form. For
    // the count3 case above, the message would end with id/count3 after the package part.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every field: callers either get a fully
    // populated binding or this exception, whose message points at the layout ID to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
