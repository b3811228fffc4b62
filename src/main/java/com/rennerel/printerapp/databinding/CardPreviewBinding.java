/*
 * Binds the card_preview layout by resolving seven required children of a ConstraintLayout root:
 * two TextViews, two Buttons, two ImageViews and one CardView. The inflate overloads create the
 * tree and pass it to bind, and bind can also be called on a tree that already exists. Lookups run
 * in declaration order, and the binding is built only after all seven succeed. Otherwise a
 * NullPointerException names the first absent ID.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class CardPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final ImageView closeAll;

  @NonNull
  public final Button editCard;

  @NonNull
  public final CardView noInternetView;

  @NonNull
  public final TextView nointernettitle;

  @NonNull
  public final Button printCard;

  @NonNull
  public final ImageView printableImg;

  /**
   * Private, and bind is its only caller, so every field is non-null once constructed.
   */
  private CardPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardName,
      @NonNull ImageView closeAll, @NonNull Button editCard, @NonNull CardView noInternetView,
      @NonNull TextView nointernettitle, @NonNull Button printCard,
      @NonNull ImageView printableImg) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.closeAll = closeAll;
    this.editCard = editCard;
    this.noInternetView = noInternetView;
    this.nointernettitle = nointernettitle;
    this.printCard = printCard;
    this.printableImg = printableImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent if one is given, but it is attached only by the
    // explicit addView below. Asking to attach with a null parent throws.
    View root = inflater.inflate(R.layout.card_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.close_all;
      ImageView closeAll = ViewBindings.findChildViewById(rootView, id);
      if (closeAll == null) {
        break missingId;
      }

      id = R.id.edit_card;
      Button editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

      // The resource entry is noInternetView_ with a trailing underscore, while the field name
      // drops it. A layout whose CardView uses the plain name fails this lookup, and the message
      // names noInternetView_.
      id = R.id.noInternetView_;
      CardView noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      id = R.id.nointernettitle;
      TextView nointernettitle = ViewBindings.findChildViewById(rootView, id);
      if (nointernettitle == null) {
        break missingId;
      }

      id = R.id.print_card;
      Button printCard = ViewBindings.findChildViewById(rootView, id);
      if (printCard == null) {
        break missingId;
      }

      // Example: if only printable_img is absent, the six earlier lookups succeed, and the message
      // names printable_img, the last ID tried.
      id = R.id.printable_img;
      ImageView printableImg = ViewBindings.findChildViewById(rootView, id);
      if (printableImg == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new CardPreviewBinding((ConstraintLayout) rootView, cardName, closeAll, editCard,
          noInternetView, nointernettitle, printCard, printableImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
