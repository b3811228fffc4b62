/*
 * Inflates the activity_third_variant layout, or wraps a copy already inflated, and exposes typed
 * references to twenty-eight views under its root ConstraintLayout. These include card containers,
 * thirteen TextViews, images and a LinearLayout. Both inflate overloads pass the new root to bind.
 * bind looks up each view by ID in alphabetical order of ID and constructs the instance only when
 * every lookup succeeds. Otherwise it throws with the name of the first missing ID. getRoot
 * returns the root to be shown, and no other state is held.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rennerel.printerapp.R;

public final class ActivityThirdVariantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the camel-case ID bottomView, so the field name matches the ID exactly. Snake-case
   * IDs such as card_top_view are turned into camel-case field names instead.
   */
  @NonNull
  public final ConstraintLayout bottomView;

  /**
   * A plain CardView, whereas continueCard and the three price cards are MaterialCardView.
   * MaterialCardView-only calls such as stroke setters work only on those four.
   */
  @NonNull
  public final CardView cardTopView;

  /**
   * ImageView from ID close_ic; it is distinct from topImage and the four numbered image views.
   */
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
  public final TextView lifetimePrice;

  /**
   * lifetimePriceCard, monthPriceCard and yearPriceCard share the MaterialCardView type, so code
   * can treat them alike. The price text lives in separate TextView fields such as lifetimePrice,
   * priceMonth and priceYear.
   */
  @NonNull
  public final MaterialCardView lifetimePriceCard;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final MaterialCardView monthPriceCard;

  @NonNull
  public final TextView monthText2;

  @NonNull
  public final TextView pTerms;

  @NonNull
  public final TextView pTermsLink;

  @NonNull
  public final TextView percentSaved;

  @NonNull
  public final TextView ppText;

  @NonNull
  public final CardView premiumFeatureCard;

  /**
   * Despite Card in its name, this is a LinearLayout, not a card view, so CardView or
   * MaterialCardView calls are not available on it.
   */
  @NonNull
  public final LinearLayout priceCard;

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
  public final CardView yearlyOfferCard;

  /**
   * Twenty-nine positional parameters, thirteen of them TextView. Reordering them here or in the
   * call in bind still compiles but binds views to the wrong fields.
   */
  private ActivityThirdVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull CardView cardTopView,
      @NonNull ImageView closeIc, @NonNull MaterialCardView continueCard,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull TextView lifetimePrice,
      @NonNull MaterialCardView lifetimePriceCard, @NonNull TextView monthLabel,
      @NonNull MaterialCardView monthPriceCard, @NonNull TextView monthText2,
      @NonNull TextView pTerms, @NonNull TextView pTermsLink, @NonNull TextView percentSaved,
      @NonNull TextView ppText, @NonNull CardView premiumFeatureCard,
      @NonNull LinearLayout priceCard, @NonNull TextView priceMonth, @NonNull TextView priceYear,
      @NonNull TextView rpText, @NonNull TextView text2, @NonNull TextView text22,
      @NonNull ImageView topImage, @NonNull TextView touText,
      @NonNull MaterialCardView yearPriceCard, @NonNull CardView yearlyOfferCard) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cardTopView = cardTopView;
    this.closeIc = closeIc;
    this.continueCard = continueCard;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.lifetimePrice = lifetimePrice;
    this.lifetimePriceCard = lifetimePriceCard;
    this.monthLabel = monthLabel;
    this.monthPriceCard = monthPriceCard;
    this.monthText2 = monthText2;
    this.pTerms = pTerms;
    this.pTermsLink = pTermsLink;
    this.percentSaved = percentSaved;
    this.ppText = ppText;
    this.premiumFeatureCard = premiumFeatureCard;
    this.priceCard = priceCard;
    this.priceMonth = priceMonth;
    this.priceYear = priceYear;
    this.rpText = rpText;
    this.text2 = text2;
    this.text22 = text22;
    this.topImage = topImage;
    this.touText = touText;
    this.yearPriceCard = yearPriceCard;
    this.yearlyOfferCard = yearlyOfferCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached, ready to hand to the
    // activity through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the root itself, which LayoutInflater returns only when attach is false.
    // Attaching, when asked for, happens through addView instead.
    View root = inflater.inflate(R.layout.activity_third_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere from this layout; the same ID and type checks apply.
   */
  @NonNull
  public static ActivityThirdVariantBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips construction, and id then holds the ID whose lookup
    // just returned null.
    missingId: {
      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.card_top_view;
      CardView cardTopView = ViewBindings.findChildViewById(rootView, id);
      if (cardTopView == null) {
        break missingId;
      }

      id = R.id.close_ic;
      ImageView closeIc = ViewBindings.findChildViewById(rootView, id);
      if (closeIc == null) {
        break missingId;
      }

      // findChildViewById is generic and its result is cast to the variable's type. So a view of
      // another class under this ID fails here with ClassCastException rather than returning null.
      id = R.id.continue_card;
      MaterialCardView continueCard = ViewBindings.findChildViewById(rootView, id);
      if (continueCard == null) {
        break missingId;
      }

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

      id = R.id.month_label;
      TextView monthLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthLabel == null) {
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

      id = R.id.p_terms;
      TextView pTerms = ViewBindings.findChildViewById(rootView, id);
      if (pTerms == null) {
        break missingId;
      }

      id = R.id.p_terms_link;
      TextView pTermsLink = ViewBindings.findChildViewById(rootView, id);
      if (pTermsLink == null) {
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

      id = R.id.premium_feature_card;
      CardView premiumFeatureCard = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeatureCard == null) {
        break missingId;
      }

      id = R.id.price_card;
      LinearLayout priceCard = ViewBindings.findChildViewById(rootView, id);
      if (priceCard == null) {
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

      // topImage and touText use camel-case IDs, so their field names equal the IDs.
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

      id = R.id.yearly_offer_card;
      CardView yearlyOfferCard = ViewBindings.findChildViewById(rootView, id);
      if (yearlyOfferCard == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeed. The cast expects the view given to
      // bind to be a ConstraintLayout.
      return new ActivityThirdVariantBinding((ConstraintLayout) rootView, bottomView, cardTopView,
          closeIc, continueCard, imageView3, imageView4, imageView5, imageView6, lifetimePrice,
          lifetimePriceCard, monthLabel, monthPriceCard, monthText2, pTerms, pTermsLink,
          percentSaved, ppText, premiumFeatureCard, priceCard, priceMonth, priceYear, rpText, text2,
          text22, topImage, touText, yearPriceCard, yearlyOfferCard);
    }
    // Resolves the failed int ID to its resource name. For example, if only the last view is
    // absent, every earlier lookup passes and the message ends in :id/yearly_offer_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
