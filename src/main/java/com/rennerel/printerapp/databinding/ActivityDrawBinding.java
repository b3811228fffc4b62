/*
 * Holds typed references to the views of the activity_draw layout. inflate builds the view tree
 * from that layout and passes its root to bind, which looks up each required child by resource ID.
 * If any child is not found, bind throws a NullPointerException naming the first missing ID. Once
 * built, an instance never changes: callers reach the tree through getRoot and individual views
 * through the public final fields.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.Java.JavaClass.Paintimage;
import com.rennerel.printerapp.R;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate, and every field is therefore set once and non-null.
 */
public final class ActivityDrawBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, returned by getRoot; bind casts it to
   * RelativeLayout, so a layout with a different root type fails with ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView actionbar;

  @NonNull
  public final ConstraintLayout bottomedits;

  @NonNull
  public final ImageView brush;

  @NonNull
  public final ConstraintLayout colorChooser;

  @NonNull
  public final CardView democard;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView drawDone;

  @NonNull
  public final CardView drawToolsCard;

  @NonNull
  public final ImageButton drawcancel;

  @NonNull
  public final ImageView eraser;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final TextView pageTitle;

  /**
   * Found by ID like the other views but typed as Paintimage, so the view with ID paint must be a
   * Paintimage or the assignment in bind throws ClassCastException; paintback below has the same
   * requirement.
   */
  @NonNull
  public final Paintimage paint;

  @NonNull
  public final Paintimage paintback;

  @NonNull
  public final ImageView redo;

  @NonNull
  public final RelativeLayout relpaint;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final CardView selectedColor;

  @NonNull
  public final CardView selectedColorBorder;

  @NonNull
  public final ConstraintLayout textSizeSeekbarLayout;

  @NonNull
  public final ImageView undo;

  /**
   * Not a child lookup: bind passes the cast root for both this and rootView, so this is a public
   * alias for the root.
   */
  @NonNull
  public final RelativeLayout viewGroup;

  /**
   * Only stores references; all lookups and null checks happen in bind first, so the argument
   * order here must match the call in bind exactly.
   */
  private ActivityDrawBinding(@NonNull RelativeLayout rootView, @NonNull CardView actionbar,
      @NonNull ConstraintLayout bottomedits, @NonNull ImageView brush,
      @NonNull ConstraintLayout colorChooser, @NonNull CardView democard, @NonNull View dividerTop,
      @NonNull ImageView drawDone, @NonNull CardView drawToolsCard,
      @NonNull ImageButton drawcancel, @NonNull ImageView eraser, @NonNull ImageView marker,
      @NonNull TextView pageTitle, @NonNull Paintimage paint, @NonNull Paintimage paintback,
      @NonNull ImageView redo, @NonNull RelativeLayout relpaint, @NonNull SeekBar seek,
      @NonNull CardView selectedColor, @NonNull CardView selectedColorBorder,
      @NonNull ConstraintLayout textSizeSeekbarLayout, @NonNull ImageView undo,
      @NonNull RelativeLayout viewGroup) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bottomedits = bottomedits;
    this.brush = brush;
    this.colorChooser = colorChooser;
    this.democard = democard;
    this.dividerTop = dividerTop;
    this.drawDone = drawDone;
    this.drawToolsCard = drawToolsCard;
    this.drawcancel = drawcancel;
    this.eraser = eraser;
    this.marker = marker;
    this.pageTitle = pageTitle;
    this.paint = paint;
    this.paintback = paintback;
    this.redo = redo;
    this.relpaint = relpaint;
    this.seek = seek;
    this.selectedColor = selectedColor;
    this.selectedColorBorder = selectedColorBorder;
    this.textSizeSeekbarLayout = textSizeSeekbarLayout;
    this.undo = undo;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so no parent supplies layout parameters for the
   * root, and the caller must place getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested, because inflating with
    // true would return the parent rather than the layout's own root. A non-null parent still lets
    // the inflater build layout parameters for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_draw, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child before constructing anything, so the result is either fully
   * populated or an exception.
   */
  @NonNull
  public static ActivityDrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any lookup that returns null breaks past the return to the error path below,
    // with id still holding the ID that failed. For example, if actionbar and bottomedits are
    // found but brush is not, id equals R.id.brush when the block exits.
    missingId: {
      id = R.id.actionbar;
      CardView actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.bottomedits;
      ConstraintLayout bottomedits = ViewBindings.findChildViewById(rootView, id);
      if (bottomedits == null) {
        break missingId;
      }

      id = R.id.brush;
      ImageView brush = ViewBindings.findChildViewById(rootView, id);
      if (brush == null) {
        break missingId;
      }

      id = R.id.color_chooser;
      ConstraintLayout colorChooser = ViewBindings.findChildViewById(rootView, id);
      if (colorChooser == null) {
        break missingId;
      }

      id = R.id.democard;
      CardView democard = ViewBindings.findChildViewById(rootView, id);
      if (democard == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.draw_done;
      ImageView drawDone = ViewBindings.findChildViewById(rootView, id);
      if (drawDone == null) {
        break missingId;
      }

      id = R.id.draw_tools_card;
      CardView drawToolsCard = ViewBindings.findChildViewById(rootView, id);
      if (drawToolsCard == null) {
        break missingId;
      }

      id = R.id.drawcancel;
      ImageButton drawcancel = ViewBindings.findChildViewById(rootView, id);
      if (drawcancel == null) {
        break missingId;
      }

      id = R.id.eraser;
      ImageView eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.paint;
      Paintimage paint = ViewBindings.findChildViewById(rootView, id);
      if (paint == null) {
        break missingId;
      }

      id = R.id.paintback;
      Paintimage paintback = ViewBindings.findChildViewById(rootView, id);
      if (paintback == null) {
        break missingId;
      }

      id = R.id.redo;
      ImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.relpaint;
      RelativeLayout relpaint = ViewBindings.findChildViewById(rootView, id);
      if (relpaint == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.selected_color;
      CardView selectedColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedColor == null) {
        break missingId;
      }

      id = R.id.selected_color_border;
      CardView selectedColorBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedColorBorder == null) {
        break missingId;
      }

      id = R.id.text_size_seekbar_layout;
      ConstraintLayout textSizeSeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSeekbarLayout == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      RelativeLayout viewGroup = (RelativeLayout) rootView;

      return new ActivityDrawBinding((RelativeLayout) rootView, actionbar, bottomedits, brush,
          colorChooser, democard, dividerTop, drawDone, drawToolsCard, drawcancel, eraser, marker,
          pageTitle, paint, paintback, redo, relpaint, seek, selectedColor, selectedColorBorder,
          textSizeSeekbarLayout, undo, viewGroup);
    }
    // Turns the numeric ID left over from the failed lookup into its resource name
    // (package:type/entry form), so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result; a layout edit that drops or renames any of these
    // IDs surfaces at inflation time rather than later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
