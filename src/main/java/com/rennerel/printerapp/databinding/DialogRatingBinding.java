/*
 * Wraps the dialog_rating layout in a binding with a LinearLayout root and three required
 * children: a card, a description text and a button. inflate always ends in bind, which resolves
 * the three ids in a fixed order and either returns a complete binding or throws for the first id
 * that is absent.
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
 * A view binding for the dialog_rating layout resource. This class is used to interact with the
 * layout file, providing references to the views defined in the layout.
 */
public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final Button tvUpdate;

  private DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView2,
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
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than the parent; attaching
    // happens afterwards, and only with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is cardView2, then dialog_desc, then tv_update. If both the card and the button
    // were missing, only R.id.cardView2 would be reported.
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

      // The layout root must be a LinearLayout for this cast to succeed.
      return new DialogRatingBinding((LinearLayout) rootView, cardView2, dialogDesc, tvUpdate);
    }
    // getResourceName yields the full name, such as "com.rennerel.printerapp:id/tv_update", so the
    // message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
