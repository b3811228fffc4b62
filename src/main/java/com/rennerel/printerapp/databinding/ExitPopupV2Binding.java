/*
 * Wraps the exit_popup_v2 layout, a ConstraintLayout holding two TextViews and two Buttons, in a
 * holder with one final typed field per view. Both inflate overloads parse the layout and pass its
 * root to bind. bind finds each child under that root and either builds the holder or throws,
 * naming the first view that is absent. Callers then show getRoot and set text or listeners
 * through the fields.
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

public final class ExitPopupV2Binding implements ViewBinding {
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

  private ExitPopupV2Binding(@NonNull ConstraintLayout rootView,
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
  public static ExitPopupV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as layout params and
    // nothing is attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitPopupV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies matching layout params. Attaching is then
    // done by hand, so attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.exit_popup_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitPopupV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.delete_dialog_title;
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
      Button yesClick = ViewBindings.findChildViewById(rootView, id);
      if (yesClick == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast assumes the layout root is
      // a ConstraintLayout and throws ClassCastException for any other root type.
      return new ExitPopupV2Binding((ConstraintLayout) rootView, deleteDialogTitle,
          dialogDescription, noClick, yesClick);
    }
    // The labeled break lands here with id still holding the failed lookup, so a missing no_click
    // is reported by its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
