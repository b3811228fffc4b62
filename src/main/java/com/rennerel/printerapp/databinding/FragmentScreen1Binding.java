/*
 * Holds typed references to the ten child views of one inflated layout: six CardView fields with
 * numbered names, two more CardViews and two TextViews. inflate builds the tree and passes it to
 * bind. bind fetches every child by ID and builds the object only when all are present, so getRoot
 * and every public field can be used without null checks.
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

public final class FragmentScreen1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView animv1;

  @NonNull
  public final CardView animv2;

  @NonNull
  public final CardView animv3;

  @NonNull
  public final CardView animv4;

  @NonNull
  public final CardView animv5;

  @NonNull
  public final CardView animv6;

  @NonNull
  public final CardView appIconCard;

  /**
   * Bound from the resource ID effect_card, whose spelling differs from this field's name, so a
   * text search for one will not find the other.
   */
  @NonNull
  public final CardView effectCard;

  @NonNull
  public final TextView spleshdesc;

  @NonNull
  public final TextView spleshtitle;

  /**
   * Reached only from bind, after all ten lookups succeed. The eight CardView parameters sit next
   * to each other, so the order bind passes them in must stay aligned with this list.
   */
  private FragmentScreen1Binding(@NonNull ConstraintLayout rootView, @NonNull CardView animv1,
      @NonNull CardView animv2, @NonNull CardView animv3, @NonNull CardView animv4,
      @NonNull CardView animv5, @NonNull CardView animv6, @NonNull CardView appIconCard,
      @NonNull CardView effectCard, @NonNull TextView spleshdesc, @NonNull TextView spleshtitle) {
    this.rootView = rootView;
    this.animv1 = animv1;
    this.animv2 = animv2;
    this.animv3 = animv3;
    this.animv4 = animv4;
    this.animv5 = animv5;
    this.animv6 = animv6;
    this.appIconCard = appIconCard;
    this.effectCard = effectCard;
    this.spleshdesc = spleshdesc;
    this.spleshtitle = spleshtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root itself. Attaching
    // happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_screen_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up from animv1 to spleshtitle in that order and stops at the first absent one.
   * Example: with animv4 missing, animv1 to animv3 are found, id becomes R.id.animv4, and the
   * exception names it whether or not the later views exist.
   */
  @NonNull
  public static FragmentScreen1Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.animv1;
      CardView animv1 = ViewBindings.findChildViewById(rootView, id);
      if (animv1 == null) {
        break missingId;
      }

      id = R.id.animv2;
      CardView animv2 = ViewBindings.findChildViewById(rootView, id);
      if (animv2 == null) {
        break missingId;
      }

      id = R.id.animv3;
      CardView animv3 = ViewBindings.findChildViewById(rootView, id);
      if (animv3 == null) {
        break missingId;
      }

      id = R.id.animv4;
      CardView animv4 = ViewBindings.findChildViewById(rootView, id);
      if (animv4 == null) {
        break missingId;
      }

      id = R.id.animv5;
      CardView animv5 = ViewBindings.findChildViewById(rootView, id);
      if (animv5 == null) {
        break missingId;
      }

      id = R.id.animv6;
      CardView animv6 = ViewBindings.findChildViewById(rootView, id);
      if (animv6 == null) {
        break missingId;
      }

      id = R.id.appIconCard;
      CardView appIconCard = ViewBindings.findChildViewById(rootView, id);
      if (appIconCard == null) {
        break missingId;
      }

      id = R.id.effect_card;
      CardView effectCard = ViewBindings.findChildViewById(rootView, id);
      if (effectCard == null) {
        break missingId;
      }

      id = R.id.spleshdesc;
      TextView spleshdesc = ViewBindings.findChildViewById(rootView, id);
      if (spleshdesc == null) {
        break missingId;
      }

      id = R.id.spleshtitle;
      TextView spleshtitle = ViewBindings.findChildViewById(rootView, id);
      if (spleshtitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentScreen1Binding((ConstraintLayout) rootView, animv1, animv2, animv3, animv4,
          animv5, animv6, appIconCard, effectCard, spleshdesc, spleshtitle);
    }
    // Converts the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
