/*
 * Holds typed references to the views of the activity_page_edit_v2 layout, so callers reach them
 * as fields instead of repeating id lookups. An instance comes from one of the two inflate
 * methods, which build the view tree and hand its root to bind, or from calling bind directly on a
 * tree that already exists. bind resolves each required id under the root in a fixed order and
 * stops at the first one it cannot find, turning that id into a readable name for the exception
 * message. Only when every lookup succeeds does it call the private constructor, so no partly
 * filled instance is ever returned.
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

/**
 * Nothing changes after construction: every field is final and set once, and the only way to get
 * an instance is through bind, directly or via inflate.
 */
public final class ActivityPageEditV2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; kept private so callers reach it only through the
   * ViewBinding interface method.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from R.id.actionBar; it differs from the next field only by letter case, and the two
   * come from separate ids, so picking the wrong one compiles but targets another view.
   */
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final CardView actionbar;

  /**
   * Bound from R.id.actionbar_SIGN; the field name drops the underscore but keeps the upper-case
   * suffix.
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
   * count1 through count4 are four separate CardView fields, each filled from its own id; nothing
   * here groups them into a collection or orders them beyond their declaration.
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
   * Typed as plain View, as is dividerTop below, so the binding gives no subclass API for either;
   * a caller needing more must cast, and that cast fails at run time if the layout's element class
   * does not match.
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
   * paint and paintback are two separate Paintimage views found by different ids; the binding only
   * stores them and does not relate one to the other.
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

  /**
   * One of three RecyclerView fields, with fontListRv and signRv; the binding gives none of them
   * an adapter or layout manager, so they hold whatever the layout declares.
   */
  @NonNull
  public final RecyclerView reccolors;

  @NonNull
  public final RelativeLayout relativeMain;

  @NonNull
  public final ConstraintLayout scanItems;

  @NonNull
  public final ImageButton signBackButton;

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

  /**
   * Takes every view by position, and many parameters share a type (CardView, ImageView,
   * ConstraintLayout), so reordering this list or the argument list in bind still compiles yet
   * stores views in the wrong fields. It does no checks of its own and relies on bind having
   * rejected every null.
   */
  private ActivityPageEditV2Binding(@NonNull CoordinatorLayout rootView,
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
    // Plain reference stores with no validation; the instance points into the live view tree and
    // holds no state of its own beyond these references.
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
   * Satisfies ViewBinding by returning exactly the object that bind received, already cast to
   * CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the inflated tree is detached and
   * takes no layout parameters from any parent.
   */
  @NonNull
  public static ActivityPageEditV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * for addView; with false, parent may be null and is only passed to the inflater for layout
   * parameters.
   */
  @NonNull
  public static ActivityPageEditV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach, because
    // LayoutInflater returns the parent rather than the inflated view when it attaches; bind needs
    // the layout's own CoordinatorLayout root.
    View root = inflater.inflate(R.layout.activity_page_edit_v2, parent, false);
    // Attaching by hand afterward reaches the same end state as letting the inflater attach, while
    // root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Same lookup path as for a tree bound directly; a layout lacking a required id fails here
    // with NullPointerException before any instance exists.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the ids below, not only one created by inflate; the
   * argument itself must be a CoordinatorLayout or the final cast throws ClassCastException. Each
   * lookup is a search under rootView, so binding once and keeping the instance is cheaper than
   * calling this repeatedly.
   */
  @NonNull
  public static ActivityPageEditV2Binding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after any break, it still holds the id whose lookup
    // failed.
    int id;
    // Labeled block used as a single exit for all failures: a break jumps past the return straight
    // to the exception code, so one throw serves every check instead of one per lookup.
    missingId: {
      // Ids are checked in this fixed sequence and the first missing one wins; if both count2 and
      // sign_rv were absent, only count2 would be reported, because its check comes earlier.
      id = R.id.actionBar;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with this id but an incompatible class throws ClassCastException rather
      // than yielding null. It yields null when no view with the id is found under rootView.
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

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

      // As with every lookup, there is no fallback or default: one absent count card aborts the
      // whole bind even when the other three were found.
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

      // dialog_view and divider_top are fetched as plain View, so any view class in the layout
      // matches and only absence can make these checks fail.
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

      // Target type here, and for paintback below, is Paintimage, so the layout element for each
      // id must be that class or a subclass for the implicit cast to succeed.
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

      // The only lookup typed as Button; the back controls such as sign_dialog_back use
      // ImageButton, which does not extend Button, so the layout cannot swap one kind for the
      // other.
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

      // Last required lookup; getting past it means every check above found its view.
      id = R.id.underline_button;
      ImageView underlineButton = ViewBindings.findChildViewById(rootView, id);
      if (underlineButton == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast of rootView to
      // CoordinatorLayout is the one type check on the root itself, and the argument order must
      // match the constructor's parameter order exactly.
      return new ActivityPageEditV2Binding((CoordinatorLayout) rootView, actionBar, actionbar,
          actionbarSIGN, addImage, addImageText, addPagePopupCard, addSign, addSignButton,
          addSignText, addText, addTextEdittext, addTextText, alignButton, blankPageText,
          boldButton, bottomSheet, brushS, colorLayout, colorPopup, colorTick, count1, count2,
          count3, count4, cropButton, dialogActionbar, dialogBackButton, dialogDoneArrow,
          dialogTitle, dialogView, dividerTop, drawPage, drawPremium, editBackButton,
          editDoneArrow, fitCenterButton, fontListLayout, fontListRv, fontListView,
          fontNameCurrent, inputTextLayout, italicButton, layoutAddText, markerS, navigationBar,
          pageTitle, paint, paintLayout, paintback, parentView, printPageButton, reccolors,
          relativeMain, scanItems, signBackButton, signClear, signDialogBack, signDoneArrow,
          signLayout, signPremium, signRv, signTitle, targetPage, textSizeSeekbar,
          textSizeSeekbarLayout, textcolorButton, textcolorButtonCard, textsizeButton,
          textsizeTextview, underlineButton);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName
    // returns the package:type/entry form, so a missing count3 yields a name ending in id/count3.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException carrying that name, which keeps the non-null
    // contract of the public fields: no instance is returned with any view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
