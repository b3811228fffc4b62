/*
 * Builds the binding for the dialog_rating_v2 layout: a LinearLayout root holding a card, a
 * description text and a button. It uses the same id constants as the dialog_rating binding, but
 * each lookup searches only this layout's own tree, so the two bindings never share views. bind
 * either returns all three references or throws for the first id not found.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

/**
 * A view binding for the dialog_rating_v2 layout resource. This class is used to interact with the
 * layout file, providing references to the views defined in the layout.
 */
public final class DialogRatingV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final Button tvUpdate;

  private DialogRatingV2Binding(@NonNull LinearLayout rootView, @NonNull CardView cardView2,
      @NonNull TextView dialogDesc, @NonNull Button tvUpdate) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.dialogDesc = dialogDesc;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the dialog's top view; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_rating_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run card, description, button. Because id is overwritten before each lookup, it
    // holds the failing id at the moment of the break.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.dialog_desc;
      TextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.tv_update;
      // The view under tv_update must be a Button or a subclass, or the assignment throws
      // ClassCastException.
      Button tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogRatingV2Binding((LinearLayout) rootView, cardView2, dialogDesc, tvUpdate);
    }
    // The resulting message reads, for example, "Missing required view with ID:
    // com.rennerel.printerapp:id/dialog_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
