/*
 * Gives typed, non-null access to the views of the activity_add_signature layout. A caller either
 * inflates the layout through one of the inflate methods, both of which end in bind, or passes an
 * already inflated root straight to bind. bind looks up each required child by id and stops at the
 * first one it cannot find, throwing a NullPointerException that names that id. When all are
 * found, it passes every view to the private constructor. The resulting object holds only final
 * references, so it reflects the hierarchy as it stood at bind time and does not follow views
 * added or replaced later.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * The constructor is private and is called only from bind after every lookup has succeeded, so
 * each public field of an instance is non-null.
 */
public final class ActivityAddSignatureBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView brushS;

  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final ImageView colorTickSign;

  /**
   * count1 to count4 are four separate CardView children, each looked up on its own; whichever is
   * missing first stops bind at its id.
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
  public final TextView dialogTitle;

  @NonNull
  public final ImageView markerS;

  /**
   * paint and paintback are two distinct Paintimage views found under the ids paint and paintback,
   * and both are required.
   */
  @NonNull
  public final Paintimage paint;

  @NonNull
  public final ConstraintLayout paintLayout;

  @NonNull
  public final Paintimage paintback;

  @NonNull
  public final Button signClear;

  @NonNull
  public final ImageButton signDialogBack;

  @NonNull
  public final ImageView signDoneArrow;

  private ActivityAddSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ImageView brushS,
      @NonNull ConstraintLayout colorLayout, @NonNull ImageView colorTickSign,
      @NonNull CardView count1, @NonNull CardView count2, @NonNull CardView count3,
      @NonNull CardView count4, @NonNull TextView dialogTitle, @NonNull ImageView markerS,
      @NonNull Paintimage paint, @NonNull ConstraintLayout paintLayout,
      @NonNull Paintimage paintback, @NonNull Button signClear,
      @NonNull ImageButton signDialogBack, @NonNull ImageView signDoneArrow) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.brushS = brushS;
    this.colorLayout = colorLayout;
    this.colorTickSign = colorTickSign;
    this.count1 = count1;
    this.count2 = count2;
    this.count3 = count3;
    this.count4 = count4;
    this.dialogTitle = dialogTitle;
    this.markerS = markerS;
    this.paint = paint;
    this.paintLayout = paintLayout;
    this.paintback = paintback;
    this.signClear = signClear;
    this.signDialogBack = signDialogBack;
    this.signDoneArrow = signDoneArrow;
  }

  /**
   * Returns the root that bind received, so the binding and the live hierarchy share the same view
   * objects.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's layout params from XML are not resolved
   * against any container, and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityAddSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, even when the caller asks to attach; parent is
    // still passed so the root gets layout params built for that parent's type.
    View root = inflater.inflate(R.layout.activity_add_signature, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddSignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so when a lookup returns null and breaks out of
    // the block, id still names the missing view. Lookups run in field order: if actionBar is
    // found but brush_S is not, the block exits at the second step and the message reports the
    // brush_S resource name.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches the descendants of rootView, so an id that is set only on the
      // root itself would not match here.
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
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

      id = R.id.color_tick_sign;
      ImageView colorTickSign = ViewBindings.findChildViewById(rootView, id);
      if (colorTickSign == null) {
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

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.marker_S;
      ImageView markerS = ViewBindings.findChildViewById(rootView, id);
      if (markerS == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than the missing-id error.
      return new ActivityAddSignatureBinding((ConstraintLayout) rootView, actionBar, brushS,
          colorLayout, colorTickSign, count1, count2, count3, count4, dialogTitle, markerS, paint,
          paintLayout, paintback, signClear, signDialogBack, signDoneArrow);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
