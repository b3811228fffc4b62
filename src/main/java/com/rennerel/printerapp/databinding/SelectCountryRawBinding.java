/*
 * Holds typed references to the select_country_raw layout: the text view countryTw, the card
 * selectItem, and countryView, which is the ConstraintLayout root itself. The inflate overloads
 * produce the layout and delegate to bind. bind searches the root's descendants for the two ids
 * and, if either lookup returns null, throws naming the first absent one.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class SelectCountryRawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryTw;

  /**
   * Refers to the same object as getRoot(); it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout countryView;

  @NonNull
  public final CardView selectItem;

  private SelectCountryRawBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countryTw,
      @NonNull ConstraintLayout countryView, @NonNull CardView selectItem) {
    this.rootView = rootView;
    this.countryTw = countryTw;
    this.countryView = countryView;
    this.selectItem = selectItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCountryRawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCountryRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; addView below does the attaching and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.select_country_raw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryRawBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.country_tw;
      TextView countryTw = ViewBindings.findChildViewById(rootView, id);
      if (countryTw == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only at
      // descendants. A root that is not a ConstraintLayout fails here with ClassCastException
      // before select_item is checked.
      ConstraintLayout countryView = (ConstraintLayout) rootView;

      id = R.id.select_item;
      CardView selectItem = ViewBindings.findChildViewById(rootView, id);
      if (selectItem == null) {
        break missingId;
      }

      return new SelectCountryRawBinding((ConstraintLayout) rootView, countryTw, countryView,
          selectItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
