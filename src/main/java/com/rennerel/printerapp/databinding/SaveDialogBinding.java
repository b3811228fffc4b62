/*
 * Holds typed references to the nine named views of the save_dialog layout under a
 * ConstraintLayout root; these include the cancel and confirm buttons and the file-name EditText.
 * inflate creates the layout, optionally attaches it to a parent, and hands it to bind. bind finds
 * each child by id in a fixed order and either returns a fully populated holder or throws, naming
 * the first id it could not find. Callers read the public fields directly once the holder exists.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class SaveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelSave;

  @NonNull
  public final Button confirmSave;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerMain;

  @NonNull
  public final ConstraintLayout enterNameLayout;

  @NonNull
  public final EditText getFileNameET;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for it by id.
   */
  @NonNull
  public final ConstraintLayout homeLay;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView title;

  private SaveDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelSave,
      @NonNull Button confirmSave, @NonNull View divider, @NonNull View dividerMain,
      @NonNull ConstraintLayout enterNameLayout, @NonNull EditText getFileNameET,
      @NonNull ConstraintLayout homeLay, @NonNull TextView nameText, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelSave = cancelSave;
    this.confirmSave = confirmSave;
    this.divider = divider;
    this.dividerMain = dividerMain;
    this.enterNameLayout = enterNameLayout;
    this.getFileNameET = getFileNameET;
    this.homeLay = homeLay;
    this.nameText = nameText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters, never for attaching; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // Lookups run in the order below, so when several ids are absent the exception names the
      // earliest one, for example cancel_save before title.
      id = R.id.cancel_save;
      Button cancelSave = ViewBindings.findChildViewById(rootView, id);
      if (cancelSave == null) {
        break missingId;
      }

      id = R.id.confirm_save;
      Button confirmSave = ViewBindings.findChildViewById(rootView, id);
      if (confirmSave == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerMain;
      View dividerMain = ViewBindings.findChildViewById(rootView, id);
      if (dividerMain == null) {
        break missingId;
      }

      id = R.id.enterNameLayout;
      ConstraintLayout enterNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterNameLayout == null) {
        break missingId;
      }

      id = R.id.get_file_nameET;
      EditText getFileNameET = ViewBindings.findChildViewById(rootView, id);
      if (getFileNameET == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath rootView, never rootView itself, so
      // the root is cast and used directly. id keeps its previous value here, but no break can
      // happen until id is reassigned.
      ConstraintLayout homeLay = (ConstraintLayout) rootView;

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so homeLay and getRoot() return the
      // same ConstraintLayout.
      return new SaveDialogBinding((ConstraintLayout) rootView, cancelSave, confirmSave, divider,
          dividerMain, enterNameLayout, getFileNameET, homeLay, nameText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
