/*
 * Wraps one inflated screen layout and holds direct references to its child views, so callers read
 * fields instead of calling findViewById. The inflate methods build the view tree from
 * R.layout.activity_example_screen and pass its root to bind. bind looks up every required child
 * id under that root, then hands them to the private constructor in one call. If any id is
 * missing, bind throws instead of returning an object, so every reference in a returned instance
 * is non-null. Instances keep no state beyond these final references.
 */
package com.rennerel.printerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

/**
 * Instances come only from bind, directly or through either inflate overload, because the
 * constructor is private. Every public field is final and is filled exactly once. Code outside
 * this class can still change the referenced views, such as their text, visibility or listeners,
 * but cannot swap which view a field points to.
 */
public final class ActivityExampleScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the ViewBinding contract. It is typed
   * ConstraintLayout because bind casts the given root to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView bottomScroll;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final MaterialCardView brother;

  @NonNull
  public final MaterialCardView brother2;

  @NonNull
  public final MaterialCardView brother21;

  @NonNull
  public final MaterialCardView brother22;

  @NonNull
  public final MaterialCardView canon;

  @NonNull
  public final MaterialCardView canon2;

  @NonNull
  public final MaterialCardView canon21;

  @NonNull
  public final MaterialCardView canon22;

  @NonNull
  public final ImageView closeIc;

  @NonNull
  public final MaterialCardView epson;

  @NonNull
  public final MaterialCardView epson2;

  @NonNull
  public final MaterialCardView epson21;

  @NonNull
  public final MaterialCardView epson22;

  @NonNull
  public final MaterialCardView hp;

  @NonNull
  public final MaterialCardView hp2;

  @NonNull
  public final MaterialCardView hp21;

  @NonNull
  public final MaterialCardView hp22;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  /**
   * Declared as a plain View, so whatever view class the layout uses at lifetime_animview
   * satisfies the lookup. Callers must cast it themselves if they need methods of a specific
   * subclass.
   */
  @NonNull
  public final View lifetimeAnimview;

  /**
   * Typed CardView, not MaterialCardView like most cards here. MaterialCardView extends CardView,
   * so either class in the layout binds. Callers only get CardView methods through this field.
   */
  @NonNull
  public final CardView lifetimeOfferCard;

  @NonNull
  public final MaterialCardView lifetimePriceCard;

  @NonNull
  public final ConstraintLayout list11;

  @NonNull
  public final ConstraintLayout list12;

  @NonNull
  public final ConstraintLayout list21;

  @NonNull
  public final ConstraintLayout list22;

  @NonNull
  public final MaterialCardView monthPriceCard;

  @NonNull
  public final TextView monthText2;

  @NonNull
  public final MaterialCardView panasonic21;

  @NonNull
  public final MaterialCardView panasonic22;

  @NonNull
  public final TextView perMonthMonth;

  @NonNull
  public final TextView perMonthYear;

  @NonNull
  public final TextView percentSaved;

  @NonNull
  public final CardView percentSavedCard;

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
  public final MaterialCardView samsung;

  @NonNull
  public final MaterialCardView samsung2;

  @NonNull
  public final MaterialCardView samsung21;

  @NonNull
  public final MaterialCardView samsung22;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text22;

  @NonNull
  public final TextView time;

  @NonNull
  public final HorizontalScrollView topScroll;

  @NonNull
  public final MaterialCardView toshiba;

  @NonNull
  public final MaterialCardView toshiba2;

  @NonNull
  public final MaterialCardView toshiba21;

  @NonNull
  public final MaterialCardView toshiba22;

  @NonNull
  public final TextView touText;

  @NonNull
  public final MaterialCardView yearPriceCard;

  @NonNull
  public final TextView yearText2;

  /**
   * The parameter list is long and positional. bind must pass the views in exactly this order.
   * Many neighbours share a type, for example four MaterialCardView parameters in a row, so
   * swapping two of them still compiles but binds fields to the wrong views.
   */
  private ActivityExampleScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView bottomScroll, @NonNull ConstraintLayout bottomView,
      @NonNull MaterialCardView brother, @NonNull MaterialCardView brother2,
      @NonNull MaterialCardView brother21, @NonNull MaterialCardView brother22,
      @NonNull MaterialCardView canon, @NonNull MaterialCardView canon2,
      @NonNull MaterialCardView canon21, @NonNull MaterialCardView canon22,
      @NonNull ImageView closeIc, @NonNull MaterialCardView epson,
      @NonNull MaterialCardView epson2, @NonNull MaterialCardView epson21,
      @NonNull MaterialCardView epson22, @NonNull MaterialCardView hp,
      @NonNull MaterialCardView hp2, @NonNull MaterialCardView hp21,
      @NonNull MaterialCardView hp22, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull View lifetimeAnimview, @NonNull CardView lifetimeOfferCard,
      @NonNull MaterialCardView lifetimePriceCard, @NonNull ConstraintLayout list11,
      @NonNull ConstraintLayout list12, @NonNull ConstraintLayout list21,
      @NonNull ConstraintLayout list22, @NonNull MaterialCardView monthPriceCard,
      @NonNull TextView monthText2, @NonNull MaterialCardView panasonic21,
      @NonNull MaterialCardView panasonic22, @NonNull TextView perMonthMonth,
      @NonNull TextView perMonthYear, @NonNull TextView percentSaved,
      @NonNull CardView percentSavedCard, @NonNull TextView ppText,
      @NonNull TextView priceLifetime, @NonNull TextView priceMonth, @NonNull TextView priceYear,
      @NonNull TextView rpText, @NonNull MaterialCardView samsung,
      @NonNull MaterialCardView samsung2, @NonNull MaterialCardView samsung21,
      @NonNull MaterialCardView samsung22, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text22, @NonNull TextView time, @NonNull HorizontalScrollView topScroll,
      @NonNull MaterialCardView toshiba, @NonNull MaterialCardView toshiba2,
      @NonNull MaterialCardView toshiba21, @NonNull MaterialCardView toshiba22,
      @NonNull TextView touText, @NonNull MaterialCardView yearPriceCard,
      @NonNull TextView yearText2) {
    // Plain reference copies with no checks. The non-null guarantee comes from bind having
    // rejected any null lookup before calling here.
    this.rootView = rootView;
    this.bottomScroll = bottomScroll;
    this.bottomView = bottomView;
    this.brother = brother;
    this.brother2 = brother2;
    this.brother21 = brother21;
    this.brother22 = brother22;
    this.canon = canon;
    this.canon2 = canon2;
    this.canon21 = canon21;
    this.canon22 = canon22;
    this.closeIc = closeIc;
    this.epson = epson;
    this.epson2 = epson2;
    this.epson21 = epson21;
    this.epson22 = epson22;
    this.hp = hp;
    this.hp2 = hp2;
    this.hp21 = hp21;
    this.hp22 = hp22;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.lifetimeAnimview = lifetimeAnimview;
    this.lifetimeOfferCard = lifetimeOfferCard;
    this.lifetimePriceCard = lifetimePriceCard;
    this.list11 = list11;
    this.list12 = list12;
    this.list21 = list21;
    this.list22 = list22;
    this.monthPriceCard = monthPriceCard;
    this.monthText2 = monthText2;
    this.panasonic21 = panasonic21;
    this.panasonic22 = panasonic22;
    this.perMonthMonth = perMonthMonth;
    this.perMonthYear = perMonthYear;
    this.percentSaved = percentSaved;
    this.percentSavedCard = percentSavedCard;
    this.ppText = ppText;
    this.priceLifetime = priceLifetime;
    this.priceMonth = priceMonth;
    this.priceYear = priceYear;
    this.rpText = rpText;
    this.samsung = samsung;
    this.samsung2 = samsung2;
    this.samsung21 = samsung21;
    this.samsung22 = samsung22;
    this.text1 = text1;
    this.text2 = text2;
    this.text22 = text22;
    this.time = time;
    this.topScroll = topScroll;
    this.toshiba = toshiba;
    this.toshiba2 = toshiba2;
    this.toshiba21 = toshiba21;
    this.toshiba22 = toshiba22;
    this.touText = touText;
    this.yearPriceCard = yearPriceCard;
    this.yearText2 = yearText2;
  }

  /**
   * Returns the same root view that was passed to bind. Set it as the activity content or add it
   * to a container; it is not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent, LayoutInflater
   * ignores the root element's layout_ attributes, so the caller must give the root suitable
   * LayoutParams when adding it somewhere.
   */
  @NonNull
  public static ActivityExampleScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. The parent, when given, supplies LayoutParams for
   * the root even when attachToParent is false.
   */
  @NonNull
  public static ActivityExampleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate would return the parent
    // rather than the inflated layout, and bind would then search and cast the wrong view.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_example_screen, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise parent.addView throws
    // NullPointerException. The view is added before binding, so if bind then throws for a missing
    // id, the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching means the returned object's getRoot is the layout root, not the
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or any view whose descendants carry all required
   * ids, and must itself be a ConstraintLayout. ViewBindings.findChildViewById searches the
   * children of rootView for each id. Lookups run in ascending case-sensitive order of field name.
   * When several views are missing, only the first in that order is reported.
   */
  @NonNull
  public static ActivityExampleScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labelled block used as a jump target. Any break skips the constructor call and falls through
    // to the error path below the block. Reaching the end of the block without a break is
    // impossible, since it ends in a return.
    missingId: {
      // The id is stored before each lookup, so after a break it still names the view that failed.
      // For example, if bottomScroll is found but bottomView is not, the break leaves id equal to
      // R.id.bottomView and the message names that resource.
      id = R.id.bottomScroll;
      // The lookup's generic return is checked against the local's declared type on assignment. A
      // view of an unrelated class at this id therefore throws ClassCastException here, not the
      // missing-view NullPointerException.
      HorizontalScrollView bottomScroll = ViewBindings.findChildViewById(rootView, id);
      if (bottomScroll == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.brother;
      MaterialCardView brother = ViewBindings.findChildViewById(rootView, id);
      if (brother == null) {
        break missingId;
      }

      id = R.id.brother2;
      MaterialCardView brother2 = ViewBindings.findChildViewById(rootView, id);
      if (brother2 == null) {
        break missingId;
      }

      id = R.id.brother21;
      MaterialCardView brother21 = ViewBindings.findChildViewById(rootView, id);
      if (brother21 == null) {
        break missingId;
      }

      id = R.id.brother22;
      MaterialCardView brother22 = ViewBindings.findChildViewById(rootView, id);
      if (brother22 == null) {
        break missingId;
      }

      id = R.id.canon;
      MaterialCardView canon = ViewBindings.findChildViewById(rootView, id);
      if (canon == null) {
        break missingId;
      }

      id = R.id.canon2;
      MaterialCardView canon2 = ViewBindings.findChildViewById(rootView, id);
      if (canon2 == null) {
        break missingId;
      }

      id = R.id.canon21;
      MaterialCardView canon21 = ViewBindings.findChildViewById(rootView, id);
      if (canon21 == null) {
        break missingId;
      }

      id = R.id.canon22;
      MaterialCardView canon22 = ViewBindings.findChildViewById(rootView, id);
      if (canon22 == null) {
        break missingId;
      }

      // Resource names keep underscores (close_ic) while field names are camel-cased (closeIc). A
      // message from the error path shows the resource form, not the field name.
      id = R.id.close_ic;
      ImageView closeIc = ViewBindings.findChildViewById(rootView, id);
      if (closeIc == null) {
        break missingId;
      }

      id = R.id.epson;
      MaterialCardView epson = ViewBindings.findChildViewById(rootView, id);
      if (epson == null) {
        break missingId;
      }

      id = R.id.epson2;
      MaterialCardView epson2 = ViewBindings.findChildViewById(rootView, id);
      if (epson2 == null) {
        break missingId;
      }

      id = R.id.epson21;
      MaterialCardView epson21 = ViewBindings.findChildViewById(rootView, id);
      if (epson21 == null) {
        break missingId;
      }

      id = R.id.epson22;
      MaterialCardView epson22 = ViewBindings.findChildViewById(rootView, id);
      if (epson22 == null) {
        break missingId;
      }

      id = R.id.hp;
      MaterialCardView hp = ViewBindings.findChildViewById(rootView, id);
      if (hp == null) {
        break missingId;
      }

      id = R.id.hp2;
      MaterialCardView hp2 = ViewBindings.findChildViewById(rootView, id);
      if (hp2 == null) {
        break missingId;
      }

      id = R.id.hp21;
      MaterialCardView hp21 = ViewBindings.findChildViewById(rootView, id);
      if (hp21 == null) {
        break missingId;
      }

      id = R.id.hp22;
      MaterialCardView hp22 = ViewBindings.findChildViewById(rootView, id);
      if (hp22 == null) {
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

      // A View-typed local accepts any view at this id, so this step can fail only when the id is
      // absent, never on type.
      id = R.id.lifetime_animview;
      View lifetimeAnimview = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeAnimview == null) {
        break missingId;
      }

      // A CardView local accepts a MaterialCardView too, since it is a subclass. Changing the
      // layout between those two card classes does not break this lookup.
      id = R.id.lifetime_offer_card;
      CardView lifetimeOfferCard = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeOfferCard == null) {
        break missingId;
      }

      id = R.id.lifetime_price_card;
      MaterialCardView lifetimePriceCard = ViewBindings.findChildViewById(rootView, id);
      if (lifetimePriceCard == null) {
        break missingId;
      }

      // The list ids are looked up like any other. Their own children, such as the cards above,
      // are found through the same recursive search from rootView, not through these containers.
      id = R.id.list11;
      ConstraintLayout list11 = ViewBindings.findChildViewById(rootView, id);
      if (list11 == null) {
        break missingId;
      }

      id = R.id.list12;
      ConstraintLayout list12 = ViewBindings.findChildViewById(rootView, id);
      if (list12 == null) {
        break missingId;
      }

      id = R.id.list21;
      ConstraintLayout list21 = ViewBindings.findChildViewById(rootView, id);
      if (list21 == null) {
        break missingId;
      }

      id = R.id.list22;
      ConstraintLayout list22 = ViewBindings.findChildViewById(rootView, id);
      if (list22 == null) {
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

      id = R.id.panasonic21;
      MaterialCardView panasonic21 = ViewBindings.findChildViewById(rootView, id);
      if (panasonic21 == null) {
        break missingId;
      }

      id = R.id.panasonic22;
      MaterialCardView panasonic22 = ViewBindings.findChildViewById(rootView, id);
      if (panasonic22 == null) {
        break missingId;
      }

      // The resource name mixes case and underscore (perMonth_month). The field becomes
      // perMonthMonth, which sorts before percentSaved because uppercase letters order before
      // lowercase.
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

      id = R.id.percent_saved_card;
      CardView percentSavedCard = ViewBindings.findChildViewById(rootView, id);
      if (percentSavedCard == null) {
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

      id = R.id.samsung;
      MaterialCardView samsung = ViewBindings.findChildViewById(rootView, id);
      if (samsung == null) {
        break missingId;
      }

      id = R.id.samsung2;
      MaterialCardView samsung2 = ViewBindings.findChildViewById(rootView, id);
      if (samsung2 == null) {
        break missingId;
      }

      id = R.id.samsung21;
      MaterialCardView samsung21 = ViewBindings.findChildViewById(rootView, id);
      if (samsung21 == null) {
        break missingId;
      }

      id = R.id.samsung22;
      MaterialCardView samsung22 = ViewBindings.findChildViewById(rootView, id);
      if (samsung22 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // topScroll is looked up after time and before toshiba, which follows the ascending name
      // order, not the screen position. Only the lookup order decides which missing id gets
      // reported first.
      id = R.id.topScroll;
      HorizontalScrollView topScroll = ViewBindings.findChildViewById(rootView, id);
      if (topScroll == null) {
        break missingId;
      }

      id = R.id.toshiba;
      MaterialCardView toshiba = ViewBindings.findChildViewById(rootView, id);
      if (toshiba == null) {
        break missingId;
      }

      id = R.id.toshiba2;
      MaterialCardView toshiba2 = ViewBindings.findChildViewById(rootView, id);
      if (toshiba2 == null) {
        break missingId;
      }

      id = R.id.toshiba21;
      MaterialCardView toshiba21 = ViewBindings.findChildViewById(rootView, id);
      if (toshiba21 == null) {
        break missingId;
      }

      id = R.id.toshiba22;
      MaterialCardView toshiba22 = ViewBindings.findChildViewById(rootView, id);
      if (toshiba22 == null) {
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

      // The last check. Passing it means all 59 child views exist with compatible types, so the
      // constructor call below receives no nulls.
      id = R.id.year_text2;
      TextView yearText2 = ViewBindings.findChildViewById(rootView, id);
      if (yearText2 == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded. A root that is not a ConstraintLayout but
      // has all the ids throws ClassCastException here, not the missing-view error. Arguments
      // follow the constructor's parameter order exactly.
      return new ActivityExampleScreenBinding((ConstraintLayout) rootView, bottomScroll,
          bottomView, brother, brother2, brother21, brother22, canon, canon2, canon21, canon22,
          closeIc, epson, epson2, epson21, epson22, hp, hp2, hp21, hp22, imageView3, imageView4,
          imageView5, imageView6, lifetimeAnimview, lifetimeOfferCard, lifetimePriceCard, list11,
          list12, list21, list22, monthPriceCard, monthText2, panasonic21, panasonic22,
          perMonthMonth, perMonthYear, percentSaved, percentSavedCard, ppText, priceLifetime,
          priceMonth, priceYear, rpText, samsung, samsung2, samsung21, samsung22, text1, text2,
          text22, time, topScroll, toshiba, toshiba2, toshiba21, toshiba22, touText, yearPriceCard,
          yearText2);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName returns the
    // full package:type/entry form, such as a name ending in :id/bottomView. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partially bound object.
    // The exception text carries the full resource name, so the layout file to check can be found
    // from a crash log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
