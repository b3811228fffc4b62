/*
 * Inflates the activity_see_all_printables layout, or wraps a copy already inflated, and keeps
 * typed references to its root ConstraintLayout, one RecyclerView, one TextView and one ImageView.
 * Both inflate overloads end in bind. bind finds each child by ID and builds an instance only when
 * all three exist. If any child is absent it throws, naming that ID.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.printerapp.R;

public final class ActivitySeeAllPrintablesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allPrintablesRv;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView closeAll;

  private ActivitySeeAllPrintablesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allPrintablesRv, @NonNull TextView cardTitle,
      @NonNull ImageView closeAll) {
    this.rootView = rootView;
    this.allPrintablesRv = allPrintablesRv;
    this.cardTitle = cardTitle;
    this.closeAll = closeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeAllPrintablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeAllPrintablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params that suit that container, while attaching is
    // left to the next step. So attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_see_all_printables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeAllPrintablesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this labeled block
    // leaves id holding the view that was not found.
    missingId: {
      id = R.id.all_printables_rv;
      RecyclerView allPrintablesRv = ViewBindings.findChildViewById(rootView, id);
      if (allPrintablesRv == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.close_all;
      ImageView closeAll = ViewBindings.findChildViewById(rootView, id);
      if (closeAll == null) {
        break missingId;
      }

      // The cast expects the view handed to bind to be a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new ActivitySeeAllPrintablesBinding((ConstraintLayout) rootView, allPrintablesRv,
          cardTitle, closeAll);
    }
    // getResourceName turns the int ID into a name of the form package:id/close_all, so the
    // message shows a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
