/*
 * Gives typed, non-null references to the views of the activity_in_app_purchases layout so callers
 * can reach each widget without their own lookups. The inflate overloads build the view tree and
 * hand its root to bind. bind resolves thirty-three child views by resource ID in a fixed sequence
 * and passes them to the private constructor. A missing view ends binding with a
 * NullPointerException that names the absent ID. The instance itself holds no other state.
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

/**
 * Each public field is final and assigned once, so the binding reflects the tree it was bound to;
 * a fresh inflate or bind is needed to get references into a different tree.
 */
public final class ActivityInAppPurchasesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; unlike the form binding, no public field here aliases the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView advancecard;

  @NonNull
  public final TextView advencetext;

  @NonNull
  public final ImageView animp2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final ImageView closeIc;

  @NonNull
  public final ConstraintLayout cons1;

  @NonNull
  public final ConstraintLayout cons2;

  @NonNull
  public final ConstraintLayout cons3;

  @NonNull
  public final ConstraintLayout cons4;

  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final View d3;

  @NonNull
  public final View d4;

  @NonNull
  public final TextView drawtext;

  @NonNull
  public final ConstraintLayout monthBorder;

  @NonNull
  public final CardView monthPriceCard;

  @NonNull
  public final TextView monthText2;

  @NonNull
  public final CardView noadscard;

  @NonNull
  public final TextView noadstext;

  @NonNull
  public final TextView offerTw;

  @NonNull
  public final TextView ppText;

  @NonNull
  public final TextView priceMonth;

  @NonNull
  public final TextView priceYear;

  @NonNull
  public final TextView rpText;

  @NonNull
  public final Button startnow;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView touText;

  @NonNull
  public final ConstraintLayout yearBorder;

  @NonNull
  public final CardView yearPriceCard;

  @NonNull
  public final TextView yearText2;

  /**
   * Private so that only bind, after its null checks, can create instances; the parameter order
   * mirrors the argument list in bind, and since many parameters share a type such as TextView, a
   * reordering would still compile but mix up the fields.
   */
  private ActivityInAppPurchasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView advancecard, @NonNull TextView advencetext, @NonNull ImageView animp2,
      @NonNull CardView cardView3, @NonNull CardView cardView5, @NonNull CardView cardView6,
      @NonNull ImageView closeIc, @NonNull ConstraintLayout cons1, @NonNull ConstraintLayout cons2,
      @NonNull ConstraintLayout cons3, @NonNull ConstraintLayout cons4, @NonNull View d1,
      @NonNull View d2, @NonNull View d3, @NonNull View d4, @NonNull TextView drawtext,
      @NonNull ConstraintLayout monthBorder, @NonNull CardView monthPriceCard,
      @NonNull TextView monthText2, @NonNull CardView noadscard, @NonNull TextView noadstext,
      @NonNull TextView offerTw, @NonNull TextView ppText, @NonNull TextView priceMonth,
      @NonNull TextView priceYear, @NonNull TextView rpText, @NonNull Button startnow,
      @NonNull TextView text1, @NonNull TextView textView8, @NonNull TextView touText,
      @NonNull ConstraintLayout yearBorder, @NonNull CardView yearPriceCard,
      @NonNull TextView yearText2) {
    this.rootView = rootView;
    this.advancecard = advancecard;
    this.advencetext = advencetext;
    this.animp2 = animp2;
    this.cardView3 = cardView3;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.closeIc = closeIc;
    this.cons1 = cons1;
    this.cons2 = cons2;
    this.cons3 = cons3;
    this.cons4 = cons4;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.d4 = d4;
    this.drawtext = drawtext;
    this.monthBorder = monthBorder;
    this.monthPriceCard = monthPriceCard;
    this.monthText2 = monthText2;
    this.noadscard = noadscard;
    this.noadstext = noadstext;
    this.offerTw = offerTw;
    this.ppText = ppText;
    this.priceMonth = priceMonth;
    this.priceYear = priceYear;
    this.rpText = rpText;
    this.startnow = startnow;
    this.text1 = text1;
    this.textView8 = textView8;
    this.touText = touText;
    this.yearBorder = yearBorder;
    this.yearPriceCard = yearPriceCard;
    this.yearText2 = yearText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root element's layout_ attributes get no parent-specific layout
   * params until the caller places the root in a container.
   */
  @NonNull
  public static ActivityInAppPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root instead of parent,
    // while parent still lets it create layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_in_app_purchases, parent, false);
    if (attachToParent) {
      // Attaching is done manually, so a caller asking for attachToParent must also supply a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout containing all thirty-three required
   * IDs, whether it came from inflate or from elsewhere.
   */
  @NonNull
  public static ActivityInAppPurchasesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a check breaks out of the labeled block it
    // still names the view that failed, and the code below the block can report it without knowing
    // which check failed.
    missingId: {
      id = R.id.advancecard;
      // findChildViewById looks through the descendants of rootView at any depth, so views inside
      // cons1 through cons4 or the card views are found directly from the root.
      CardView advancecard = ViewBindings.findChildViewById(rootView, id);
      if (advancecard == null) {
        break missingId;
      }

      id = R.id.advencetext;
      TextView advencetext = ViewBindings.findChildViewById(rootView, id);
      if (advencetext == null) {
        break missingId;
      }

      id = R.id.animp2;
      ImageView animp2 = ViewBindings.findChildViewById(rootView, id);
      if (animp2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.close_ic;
      ImageView closeIc = ViewBindings.findChildViewById(rootView, id);
      if (closeIc == null) {
        break missingId;
      }

      id = R.id.cons1;
      ConstraintLayout cons1 = ViewBindings.findChildViewById(rootView, id);
      if (cons1 == null) {
        break missingId;
      }

      id = R.id.cons2;
      ConstraintLayout cons2 = ViewBindings.findChildViewById(rootView, id);
      if (cons2 == null) {
        break missingId;
      }

      id = R.id.cons3;
      ConstraintLayout cons3 = ViewBindings.findChildViewById(rootView, id);
      if (cons3 == null) {
        break missingId;
      }

      id = R.id.cons4;
      ConstraintLayout cons4 = ViewBindings.findChildViewById(rootView, id);
      if (cons4 == null) {
        break missingId;
      }

      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d3;
      View d3 = ViewBindings.findChildViewById(rootView, id);
      if (d3 == null) {
        break missingId;
      }

      id = R.id.d4;
      View d4 = ViewBindings.findChildViewById(rootView, id);
      if (d4 == null) {
        break missingId;
      }

      id = R.id.drawtext;
      TextView drawtext = ViewBindings.findChildViewById(rootView, id);
      if (drawtext == null) {
        break missingId;
      }

      id = R.id.month_border;
      ConstraintLayout monthBorder = ViewBindings.findChildViewById(rootView, id);
      if (monthBorder == null) {
        break missingId;
      }

      id = R.id.month_price_card;
      CardView monthPriceCard = ViewBindings.findChildViewById(rootView, id);
      if (monthPriceCard == null) {
        break missingId;
      }

      id = R.id.month_text2;
      TextView monthText2 = ViewBindings.findChildViewById(rootView, id);
      if (monthText2 == null) {
        break missingId;
      }

      id = R.id.noadscard;
      CardView noadscard = ViewBindings.findChildViewById(rootView, id);
      if (noadscard == null) {
        break missingId;
      }

      id = R.id.noadstext;
      TextView noadstext = ViewBindings.findChildViewById(rootView, id);
      if (noadstext == null) {
        break missingId;
      }

      id = R.id.offer_tw;
      TextView offerTw = ViewBindings.findChildViewById(rootView, id);
      if (offerTw == null) {
        break missingId;
      }

      id = R.id.ppText;
      TextView ppText = ViewBindings.findChildViewById(rootView, id);
      if (ppText == null) {
        break missingId;
      }

      id = R.id.price_month;
      TextView priceMonth = ViewBindings.findChildViewById(rootView, id);
      if (priceMonth == null) {
        break missingId;
      }

      id = R.id.price_year;
      TextView priceYear = ViewBindings.findChildViewById(rootView, id);
      if (priceYear == null) {
        break missingId;
      }

      id = R.id.rpText;
      TextView rpText = ViewBindings.findChildViewById(rootView, id);
      if (rpText == null) {
        break missingId;
      }

      id = R.id.startnow;
      Button startnow = ViewBindings.findChildViewById(rootView, id);
      if (startnow == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.touText;
      TextView touText = ViewBindings.findChildViewById(rootView, id);
      if (touText == null) {
        break missingId;
      }

      id = R.id.year_border;
      ConstraintLayout yearBorder = ViewBindings.findChildViewById(rootView, id);
      if (yearBorder == null) {
        break missingId;
      }

      id = R.id.year_price_card;
      CardView yearPriceCard = ViewBindings.findChildViewById(rootView, id);
      if (yearPriceCard == null) {
        break missingId;
      }

      id = R.id.year_text2;
      TextView yearText2 = ViewBindings.findChildViewById(rootView, id);
      if (yearText2 == null) {
        break missingId;
      }

      // Runs only once every lookup has returned a view; the root is cast without a prior type
      // check, so a root that is not a ConstraintLayout fails here with ClassCastException rather
      // than with the missing-ID error.
      return new ActivityInAppPurchasesBinding((ConstraintLayout) rootView, advancecard, advencetext,
          animp2, cardView3, cardView5, cardView6, closeIc, cons1, cons2, cons3, cons4, d1, d2, d3,
          d4, drawtext, monthBorder, monthPriceCard, monthText2, noadscard, noadstext, offerTw,
          ppText, priceMonth, priceYear, rpText, startnow, text1, textView8, touText, yearBorder,
          yearPriceCard, yearText2);
    }
    // Converts the numeric ID into its full resource name; for example, a missing year_text2 gives
    // a name of the form package:id/year_text2.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first null, so when several views are absent the message reports only
    // the earliest one in the sequence above, and later IDs are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
