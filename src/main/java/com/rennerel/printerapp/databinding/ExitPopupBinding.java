/*
 * Binds the exit_popup layout: a ConstraintLayout root holding two text views and two buttons.
 * inflate produces the root and passes it to bind, which resolves the four ids one after another
 * and constructs the binding only when every view was found. The first id not found ends the
 * lookup and is reported in a NullPointerException, so no caller ever receives a binding with a
 * null field.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

/**
 * A view binding for the exit_popup layout resource. This class is used to interact with the
 * layout file, providing references to the views defined in the layout.
 */
public final class ExitPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteDialogTitle;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final Button noClick;

  @NonNull
  public final Button yesClick;

  private ExitPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteDialogTitle, @NonNull TextView dialogDescription,
      @NonNull Button noClick, @NonNull Button yesClick) {
    this.rootView = rootView;
    this.deleteDialogTitle = deleteDialogTitle;
    this.dialogDescription = dialogDescription;
    this.noClick = noClick;
    this.yesClick = yesClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root instead of the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.exit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is delete_dialog_title, dialog_description, no_click, yes_click. For example, if
    // no_click and yes_click are both missing, id ends at R.id.no_click and that id is reported.
    missingId: {
      id = R.id.delete_dialog_title;
      // findChildViewById searches only beneath rootView and returns null when no descendant
      // carries the id.
      TextView deleteDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_description;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.no_click;
      Button noClick = ViewBindings.findChildViewById(rootView, id);
      if (noClick == null) {
        break missingId;
      }

      id = R.id.yes_click;
      // The view under yes_click must be a Button or a subclass, or the assignment throws
      // ClassCastException.
      Button yesClick = ViewBindings.findChildViewById(rootView, id);
      if (yesClick == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException after all four lookups succeeded.
      return new ExitPopupBinding((ConstraintLayout) rootView, deleteDialogTitle,
          dialogDescription, noClick, yesClick);
    }
    // The message holds the full resource name, e.g. "com.rennerel.printerapp:id/no_click".
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches this point only through a break, so id always holds the failing lookup's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
