/*
 * Inflates the activity_second_variant layout, or wraps an existing view of it, and resolves
 * twenty-eight child views into typed final fields, mostly TextViews, MaterialCardViews and
 * ImageViews. As in the other bindings, the inflate overloads hand the root to bind, bind searches
 * each id in field order, and the private constructor stores the results. Any absent id aborts
 * bind with a NullPointerException that names it, so a returned binding has every field set.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rennerel.printerapp.R;

public final class ActivitySecondVariantBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and never reassigned, so it always names the hierarchy the fields
   * were found in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ImageView closeIc;

  @NonNull
  public final MaterialCardView continueCard;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final CardView lifetimeOfferCard;

  @NonNull
  public final TextView lifetimePrice;

  @NonNull
  public final MaterialCardView lifetimePriceCard;

  @NonNull
  public final MaterialCardView monthPriceCard;

  @NonNull
  public final TextView monthText2;

  @NonNull
  public final TextView monthText3;

  @NonNull
  public final TextView perMonthMonth;

  @NonNull
  public final TextView perMonthYear;

  @NonNull
  public final TextView percentSaved;

  @NonNull
  public final TextView ppText;

  @NonNull
  public final TextView priceLifetime;

  @NonNull
  public final TextView priceMonth;

  @NonNull
  public final TextView priceYear;

  @NonNull
  public final TextView rpText;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text22;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView touText;

  @NonNull
  public final MaterialCardView yearPriceCard;

  @NonNull
  public final TextView yearText2;

  @NonNull
  public final CardView yearlyOfferCard;

  /**
   * Twenty-nine parameters: the root plus one per field, in declaration order. Many neighbours
   * share a type, such as the four ImageView parameters in a row and the long TextView runs.
   * lifetimePrice and priceLifetime are separate TextViews, and swapping any two of the same type
   * compiles silently.
   */
  private ActivitySecondVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull ImageView closeIc,
      @NonNull MaterialCardView continueCard, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull CardView lifetimeOfferCard, @NonNull TextView lifetimePrice,
      @NonNull MaterialCardView lifetimePriceCard, @NonNull MaterialCardView monthPriceCard,
      @NonNull TextView monthText2, @NonNull TextView monthText3, @NonNull TextView perMonthMonth,
      @NonNull TextView perMonthYear, @NonNull TextView percentSaved, @NonNull TextView ppText,
      @NonNull TextView priceLifetime, @NonNull TextView priceMonth, @NonNull TextView priceYear,
      @NonNull TextView rpText, @NonNull TextView text2, @NonNull TextView text22,
      @NonNull ImageView topImage, @NonNull TextView touText, @NonNull MaterialCardView yearPriceCard,
      @NonNull TextView yearText2, @NonNull CardView yearlyOfferCard) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.closeIc = closeIc;
    this.continueCard = continueCard;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.lifetimeOfferCard = lifetimeOfferCard;
    this.lifetimePrice = lifetimePrice;
    this.lifetimePriceCard = lifetimePriceCard;
    this.monthPriceCard = monthPriceCard;
    this.monthText2 = monthText2;
    this.monthText3 = monthText3;
    this.perMonthMonth = perMonthMonth;
    this.perMonthYear = perMonthYear;
    this.percentSaved = percentSaved;
    this.ppText = ppText;
    this.priceLifetime = priceLifetime;
    this.priceMonth = priceMonth;
    this.priceYear = priceYear;
    this.rpText = rpText;
    this.text2 = text2;
    this.text22 = text22;
    this.topImage = topImage;
    this.touText = touText;
    this.yearPriceCard = yearPriceCard;
    this.yearText2 = yearText2;
    this.yearlyOfferCard = yearlyOfferCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind inspected, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivitySecondVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_second_variant, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondVariantBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Twenty-eight checks run in sequence, and the first null one ends the search. For example, if
    // every view up to price_month exists but price_year does not, id holds R.id.price_year when
    // the block is left.
    missingId: {
      id = R.id.bottomView;
      // A null here means no view under rootView has this id. A view with the id but another class
      // throws ClassCastException at the assignment instead.
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.close_ic;
      ImageView closeIc = ViewBindings.findChildViewById(rootView, id);
      if (closeIc == null) {
        break missingId;
      }

      id = R.id.continue_card;
      MaterialCardView continueCard = ViewBindings.findChildViewById(rootView, id);
      if (continueCard == null) {
        break missingId;
      }

      // The four numbered ImageViews are checked one by one. A gap in the numbering would be
      // reported under the first missing id.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.lifetime_offer_card;
      CardView lifetimeOfferCard = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeOfferCard == null) {
        break missingId;
      }

      // lifetime_price and the later price_lifetime are distinct ids bound to distinct fields.
      // Both must exist, and each is reported separately if absent.
      id = R.id.lifetime_price;
      TextView lifetimePrice = ViewBindings.findChildViewById(rootView, id);
      if (lifetimePrice == null) {
        break missingId;
      }

      id = R.id.lifetime_price_card;
      MaterialCardView lifetimePriceCard = ViewBindings.findChildViewById(rootView, id);
      if (lifetimePriceCard == null) {
        break missingId;
      }

      id = R.id.month_price_card;
      MaterialCardView monthPriceCard = ViewBindings.findChildViewById(rootView, id);
      if (monthPriceCard == null) {
        break missingId;
      }

      id = R.id.month_text2;
      TextView monthText2 = ViewBindings.findChildViewById(rootView, id);
      if (monthText2 == null) {
        break missingId;
      }

      id = R.id.month_text3;
      TextView monthText3 = ViewBindings.findChildViewById(rootView, id);
      if (monthText3 == null) {
        break missingId;
      }

      id = R.id.perMonth_month;
      TextView perMonthMonth = ViewBindings.findChildViewById(rootView, id);
      if (perMonthMonth == null) {
        break missingId;
      }

      id = R.id.perMonth_year;
      TextView perMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (perMonthYear == null) {
        break missingId;
      }

      id = R.id.percent_saved;
      TextView percentSaved = ViewBindings.findChildViewById(rootView, id);
      if (percentSaved == null) {
        break missingId;
      }

      id = R.id.ppText;
      TextView ppText = ViewBindings.findChildViewById(rootView, id);
      if (ppText == null) {
        break missingId;
      }

      id = R.id.price_lifetime;
      TextView priceLifetime = ViewBindings.findChildViewById(rootView, id);
      if (priceLifetime == null) {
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

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text22;
      TextView text22 = ViewBindings.findChildViewById(rootView, id);
      if (text22 == null) {
        break missingId;
      }

      // The only ImageView looked up after the TextView run. It must still be an ImageView or the
      // assignment fails.
      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.touText;
      TextView touText = ViewBindings.findChildViewById(rootView, id);
      if (touText == null) {
        break missingId;
      }

      id = R.id.year_price_card;
      MaterialCardView yearPriceCard = ViewBindings.findChildViewById(rootView, id);
      if (yearPriceCard == null) {
        break missingId;
      }

      id = R.id.year_text2;
      TextView yearText2 = ViewBindings.findChildViewById(rootView, id);
      if (yearText2 == null) {
        break missingId;
      }

      // Final lookup. Only when this succeeds does control reach the constructor instead of the
      // error path.
      id = R.id.yearly_offer_card;
      CardView yearlyOfferCard = ViewBindings.findChildViewById(rootView, id);
      if (yearlyOfferCard == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all twenty-eight lookups
      // have passed, so a wrong root type shows up as ClassCastException and not as a missing-view
      // error.
      return new ActivitySecondVariantBinding((ConstraintLayout) rootView, bottomView, closeIc,
          continueCard, imageView3, imageView4, imageView5, imageView6, lifetimeOfferCard,
          lifetimePrice, lifetimePriceCard, monthPriceCard, monthText2, monthText3, perMonthMonth,
          perMonthYear, percentSaved, ppText, priceLifetime, priceMonth, priceYear, rpText, text2,
          text22, topImage, touText, yearPriceCard, yearText2, yearlyOfferCard);
    }
    // Reached only through a break. id then holds the failed id, which getResourceName converts to
    // its readable package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing view only. Later absent views
    // surface one at a time on later runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
