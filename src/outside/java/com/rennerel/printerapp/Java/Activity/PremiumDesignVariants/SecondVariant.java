/*
 * Shows a paywall screen that offers monthly (or six-month), yearly and lifetime plans and runs
 * Google Play Billing purchases for them. On creation it reads a Qonversion remote-config
 * experiment to pick one of three product-id sets, connects a BillingClient, and queries the two
 * subscriptions and the one-time product in parallel. Each query callback fills the price labels
 * and a shared ProductDetails field, and calSavedPer recomputes the savings badge once both
 * subscription details exist. Card taps set Selected_Sub, and the continue button launches the
 * billing flow for that selection. Results arrive in onPurchasesUpdated, which marks the user
 * premium, acknowledges the purchase, logs analytics keyed by the launching flag, writes a
 * Firestore record for the signed-in user and closes the screen.
 */
package com.rennerel.printerapp.Java.Activity.PremiumDesignVariants;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.internal.model.ImmutableList;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.printerapp.Java.Activity.Privacy_Policy;
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;
import com.rennerel.printerapp.Utils.UtilKt;
import com.qonversion.android.sdk.Qonversion;
import com.qonversion.android.sdk.dto.QRemoteConfig;
import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.listeners.QonversionRemoteConfigCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is both the BillingClient's purchase listener and its acknowledge listener, so
 * billing results for this screen come back through onPurchasesUpdated and
 * onAcknowledgePurchaseResponse on this instance.
 */
public class SecondVariant extends AppCompatActivity implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    /**
     * The three price option cards and the continue button; selecting a card swaps the stroke and
     * background colors between theme blue and white.
     */
    MaterialCardView year_price_card, month_price_card, lifetime_price_card, continue_card;
    /**
     * The product-detail callbacks fill these labels asynchronously; month_text2 is retitled when
     * the six-month product is active, and text22 is hidden for the default yearly product.
     */
    TextView price_month, price_year, lifetime_price, perMonth_month, perMonth_year, percent_saved, year_text2, price_lifetime, month_text3, month_text2, text22;
    /**
     * Offer badges, which onCreteDefaultTask hides in review mode.
     */
    CardView yearly_offer_card, lifetime_offer_card;
    TextView ppText, touText, rpText;
    ImageView close_ic;
    /**
     * Created in BillingSetupMethod and set to null when the service disconnects; the click
     * handlers and VerifyPurchase check it for null before using it.
     */
    private BillingClient billingClient;
    /**
     * Preference store for isPremium, the review-mode switch and the chosen price variant; it is
     * built in Init, so Init must run before anything reads it.
     */
    private CustomSharedPreference Pref;
    /**
     * Holds the same object as this; set in Init and used wherever an Activity context is needed,
     * including inside anonymous callbacks.
     */
    private Activity context;
    /**
     * The query callbacks fill these on the UI thread; each stays null until its query succeeds,
     * and the continue handler launches nothing for a plan whose details are still null.
     */
    private ProductDetails productDetails_year, productDetails_month, productDetails_lifetime;
    /**
     * Entry-point tag read from the launching intent's "flag" extra; it selects the analytics
     * event names. It is null when the extra is absent, and the literal-first equals checks
     * tolerate that.
     */
    private String flag = "";

    /**
     * The active product ids. They stay empty until BillingSetupMethod copies one of the constant
     * sets below into them; the queries, labels and calSavedPer all compare against these fields.
     */
    private String ITEM_SKU_LIFETIME = "";
    private String ITEM_SKU_YEAR = "";
    private String ITEM_SKU_MONTH = "";

    /**
     * There are three id sets per plan. All three sets share the lifetime id, sets B and C share
     * the yearly id, and set C's monthly product is the six-month subscription.
     */
    private static final String ITEM_SKU_LIFETIME_DEFAULT = "com.rennerel.printerapp.lifetime2";
    private static final String ITEM_SKU_LIFETIME_VARIANT_B = "com.rennerel.printerapp.lifetime2";
    private static final String ITEM_SKU_LIFETIME_VARIANT_C = "com.rennerel.printerapp.lifetime2";
    private static final String ITEM_SKU_YEAR_DEFAULT = "com.rennerel.printerapp.yearly2";
    private static final String ITEM_SKU_YEAR_VARIANT_B = "com.rennerel.printerapp.yearly3";
    private static final String ITEM_SKU_YEAR_VARIANT_C = "com.rennerel.printerapp.yearly3";
    private static final String ITEM_SKU_MONTH_DEFAULT = "com.rennerel.printerapp.monthly2";
    private static final String ITEM_SKU_MONTH_VARIANT_B = "com.rennerel.printerapp.monthly3";
    private static final String ITEM_SKU_MONTH_VARIANT_C = "com.rennerel.printerapp.6monthly";
    /**
     * Selection keys that the click and purchase handlers compare with equals; the lifetime plan
     * is selected by default.
     */
    private static final String Lifetime_S = "Lifetime_S", Year_S = "Year_S", Month_S = "Month_S";
    private String Selected_Sub = Lifetime_S;


    // purchase details
    private String priceYearly = "0", priceLifeTime = "0", priceMonthly = "0", pricePerMonthly = "0";

    /**
     * Order matters here: Init binds the views and loads flag and Pref, which onCreteDefaultTask
     * and Click both read. An anonymous Firebase sign-in starts only when no user exists, so that
     * a later purchase has a uid to store its record under.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setStatusBarColor(getWindow(), getApplicationContext());
        setContentView(R.layout.activity_second_variant);
        Init();
        // Starts the async chain: remote config, then billing setup, then the product queries.
        onCreteDefaultTask();
        Click();
        // The sign-in runs alongside the remote-config and billing chain and nothing waits for it,
        // so a purchase that completes before sign-in finishes takes the no-user branch in
        // handlePurchase.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            create_anonymous_login();
        }
    }

    /**
     * Signs in anonymously. The success result is only read, failures are logged, and a
     * synchronous exception also hides the shared progress bar.
     */
    private void create_anonymous_login() {
        try {
            FirebaseAuth.getInstance().signInAnonymously().addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                @Override
                public void onSuccess(AuthResult authResult) {
                    FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Util.TAG, "onFailure Exception : " + e.getMessage());
                }
            });

        } catch (Exception e) {
            Log.d(Util.TAG, "catch Exception : " + e.getMessage());
            Util.hide_progressbar();
        }
    }

    /**
     * Logs a paywall-view event for the two tracked entry points, hides the offer badges and
     * per-month lines in review mode, then starts the price-variant lookup.
     */
    private void onCreteDefaultTask() {
        if ("Files_AddSign".equals(flag)) {
            UtilKt.Analytics(context,"Pro_SignatureTap_view");
        }else if ("Page_Edit_DrawClick".equals(flag)) {
            UtilKt.Analytics(context,"Pro_Draw_view");
        }

        // In review mode these labels stay hidden even though the price callbacks still fill them
        // later.
        if (Pref.getbooleankey("isReviewVersion")) {
            yearly_offer_card.setVisibility(View.GONE);
            lifetime_offer_card.setVisibility(View.GONE);
            perMonth_year.setVisibility(View.GONE);
            perMonth_month.setVisibility(View.GONE);

        }

        GetQonversionTag();
    }

    /**
     * Chooses price variant 0, 1 or 2 from the experiment group in the Qonversion remote config
     * and stores it under prefQonPremiumPriceVariant. Another experiment, an unknown group, an
     * exception during the mapping, or the error callback all fall back to the stored
     * PriceFinalVariant value. Both callbacks end by calling BillingSetupMethod once, so billing
     * never starts before the variant is written.
     */
    private void GetQonversionTag() {
        // Read once before the async call, so both callbacks share the same fallback value.
        int defaultPrice = Pref.getintkeyvalue("PriceFinalVariant");
        Qonversion.getSharedInstance().remoteConfig(new QonversionRemoteConfigCallback() {
            @Override
            public void onSuccess(@NonNull QRemoteConfig remoteConfig) {

                String experimentId = remoteConfig.getExperiment().getId();
                String groupId = remoteConfig.getExperiment().getGroup().getId();
                Log.i("TAG_test_", "experimentId" + experimentId);
                // Only this experiment id drives the group mapping; any other experiment keeps the
                // fallback.
                if (experimentId.equals("28cdf8aa-5150-4c19-add0-0160c0118ad9")) {
                    try {
                        // Each known group id maps to one index that BillingSetupMethod uses: the
                        // first group to 0, the second to 1, the third to 2.
                        if (groupId.equals("504813da")) {
                            Pref.setintkeyvalue("prefQonPremiumPriceVariant", 0);
                        } else if (groupId.equals("1925fb91")) {
                            Pref.setintkeyvalue("prefQonPremiumPriceVariant", 1);
                        } else if (groupId.equals("24dabfd5")) {
                            Pref.setintkeyvalue("prefQonPremiumPriceVariant", 2);
                        } else {
                            Log.e("TAG_test_", "else in");
                            Pref.setintkeyvalue("prefQonPremiumPriceVariant", defaultPrice);
                        }
                        Log.i("TAG_test_", "groupId" + groupId);
                    } catch (Exception exception) {
                        Log.e("TAG_test_", "" + exception.getMessage());
                        Pref.setintkeyvalue("prefQonPremiumPriceVariant", defaultPrice);
                    }
                } else {
                    Log.e("TAG_test_", "else out");
                    Pref.setintkeyvalue("prefQonPremiumPriceVariant", defaultPrice);

                }
                // Every branch above reaches this call, so billing setup always follows the
                // variant write.
                BillingSetupMethod();
            }

            @Override
            public void onError(@NonNull QonversionError error) {

                // On error the fallback variant is stored and billing still starts, so the paywall
                // works without remote config.
                Pref.setintkeyvalue("prefQonPremiumPriceVariant", defaultPrice);
                BillingSetupMethod();
            }
        });
    }

    /**
     * Reads the stored variant, copies its id set into the ITEM_SKU fields, adjusts labels to
     * match, then connects billing. For example, variant 2 gives lifetime2, yearly3 and 6monthly,
     * keeps text22 visible and retitles the monthly card as six-monthly. Product queries run only
     * after setup succeeds, which ensures the ids are set before any query reads them.
     */
    private void BillingSetupMethod() {
        int premiumPriceVariantQonversion = Pref.getintkeyvalue("prefQonPremiumPriceVariant");
        Log.d("TAG_test_", "BillingSetupMethod: " + premiumPriceVariantQonversion);
        if (premiumPriceVariantQonversion == 0) {
            ITEM_SKU_LIFETIME = ITEM_SKU_LIFETIME_DEFAULT;
            ITEM_SKU_YEAR = ITEM_SKU_YEAR_DEFAULT;
            ITEM_SKU_MONTH = ITEM_SKU_MONTH_DEFAULT;
        } else if (premiumPriceVariantQonversion == 1) {
            ITEM_SKU_LIFETIME = ITEM_SKU_LIFETIME_VARIANT_B;
            ITEM_SKU_YEAR = ITEM_SKU_YEAR_VARIANT_B;
            ITEM_SKU_MONTH = ITEM_SKU_MONTH_VARIANT_B;
        } else if (premiumPriceVariantQonversion == 2) {
            ITEM_SKU_LIFETIME = ITEM_SKU_LIFETIME_VARIANT_C;
            ITEM_SKU_YEAR = ITEM_SKU_YEAR_VARIANT_C;
            ITEM_SKU_MONTH = ITEM_SKU_MONTH_VARIANT_C;
        } else {
            ITEM_SKU_LIFETIME = ITEM_SKU_LIFETIME_DEFAULT;
            ITEM_SKU_YEAR = ITEM_SKU_YEAR_DEFAULT;
            ITEM_SKU_MONTH = ITEM_SKU_MONTH_DEFAULT;
        }
        // text22 is shown only for the non-default yearly product.
        if (ITEM_SKU_YEAR.equals(ITEM_SKU_YEAR_DEFAULT)) {
            text22.setVisibility(View.GONE);
        }
        if (ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_VARIANT_C)) {
            month_text2.setText(getString(R.string._6_monthly));
        }
        try {
            // Pending purchases are enabled, so a purchase can arrive in a state other than
            // PURCHASED; handlePurchase acts only on PURCHASED ones.
            billingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // On a non-OK setup result nothing is queried and the progress bar is not
                    // hidden here, so prices stay unset and the continue button launches nothing.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The three queries run in parallel and can finish in any order; both
                        // subscription callbacks call calSavedPer so that either order works.
                        sku_detail_year_v5();
                        sku_detail_month_v5();
                        Google_inAppPurchase_v5();
                        Util.hide_progressbar();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // The client is ended and dropped rather than reconnected; after this,
                    // continue shows an error toast and restore does nothing.
                    try {
                        if (billingClient != null) {
                            billingClient.endConnection();
                            billingClient = null;
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception ignored) {

        }

    }

    /**
     * Registers every click handler; each handler reads Selected_Sub and flag when it is clicked,
     * not when it is registered.
     */
    private void Click() {
        continue_card.setOnClickListener(v -> {
            // Disables the button for one second so a double tap does not launch two billing
            // flows.
            continue_card.setEnabled(false);
            new Handler().postDelayed(() -> continue_card.setEnabled(true), 1000);

            // Month and year take the subscription path with an offer token; anything else,
            // including Lifetime_S, takes the one-time product path without one.
            if (Selected_Sub.equals(Month_S)) {

                if ("Files_AddSign".equals(flag)) {
                    UtilKt.Analytics(context,"Pro_SignatureTap_Monthly_tap");
                }else if ("Page_Edit_DrawClick".equals(flag)) {
                    UtilKt.Analytics(context,"Pro_Draw_Monthly_tap");
                }
                Util.analytics(context, "subscriptionMonthly_tap");
                // This is null when the month query has not returned yet or has failed; in that
                // case only the analytics events fire.
                if (productDetails_month != null) {

                    // A subscription purchase needs an offer token; this uses the first offer in
                    // the product's list.
                    ImmutableList productDetailsParamsList =
                            ImmutableList.from(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                            .setProductDetails(productDetails_month)
                                            // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                                            // for a list of offers that are available to the user
                                            .setOfferToken(productDetails_month.getSubscriptionOfferDetails().get(0).getOfferToken())
                                            .build()
                            );

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();


                    // Launch the billing flow
                    if (billingClient != null) {
                        // The purchase result comes back through onPurchasesUpdated, not from this
                        // call.
                        billingClient.launchBillingFlow(this, billingFlowParams);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong_error), Toast.LENGTH_SHORT).show();
                    }

                }
            } else if (Selected_Sub.equals(Year_S)) {
                if ("Files_AddSign".equals(flag)) {
                    UtilKt.Analytics(context,"Pro_SignatureTap_Yearly_tap");
                }else if ("Page_Edit_DrawClick".equals(flag)) {
                    UtilKt.Analytics(context,"Pro_Draw_Yearly_tap");
                }
                Util.analytics(context, "subscriptionYearly_tap");

                // Same pattern as the monthly branch, using the yearly details and the first
                // yearly offer.
                if (productDetails_year != null) {

                    ImmutableList productDetailsParamsList =
                            ImmutableList.from(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                            .setProductDetails(productDetails_year)
                                            // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                                            // for a list of offers that are available to the user
                                            .setOfferToken(productDetails_year.getSubscriptionOfferDetails().get(0).getOfferToken())
                                            .build()
                            );

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();


                    // Launch the billing flow
                    if (billingClient != null) {
                        billingClient.launchBillingFlow(this, billingFlowParams);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong_error), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if ("Files_AddSign".equals(flag)) {
                    UtilKt.Analytics(context,"Pro_SignatureTap_Lifetime_tap");
                }else if ("Page_Edit_DrawClick".equals(flag)) {
                    UtilKt.Analytics(context,"Pro_Draw_Lifetime_tap");
                }
                Util.analytics(context, "subscriptionLifetime_tap");

                // One-time products carry no offer token, so only the product details are set.
                if (productDetails_lifetime != null) {
                    ImmutableList productDetailsParamsList =
                            ImmutableList.from(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                            .setProductDetails(productDetails_lifetime)
                                            .build()
                            );

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();


                    // Launch the billing flow
                    if (billingClient != null) {
                        billingClient.launchBillingFlow(this, billingFlowParams);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
        // Selecting a card sets Selected_Sub and recolors all three cards and their texts so that
        // only the chosen card is blue with white text. The other two listeners repeat this with a
        // different card highlighted, so a style change must be made in all three.
        year_price_card.setOnClickListener(v -> {
            Selected_Sub = Year_S;
            year_price_card.setStrokeColor(getColor(R.color.theme_blue));
            year_price_card.setCardBackgroundColor(getColor(R.color.theme_blue));
            month_price_card.setStrokeColor(getColor(R.color.premium_screen_border));
            month_price_card.setCardBackgroundColor(getColor(R.color.white));
            lifetime_price_card.setStrokeColor(getColor(R.color.premium_screen_border));
            lifetime_price_card.setCardBackgroundColor(getColor(R.color.white));

            month_text2.setTextColor(getColor(R.color.black));
            price_month.setTextColor(getColor(R.color.black));
            perMonth_month.setTextColor(getColor(R.color.black));

            year_text2.setTextColor(getColor(R.color.white));
            price_year.setTextColor(getColor(R.color.white));
            perMonth_year.setTextColor(getColor(R.color.white));

            month_text3.setTextColor(getColor(R.color.black));
            price_lifetime.setTextColor(getColor(R.color.black));
            lifetime_price.setTextColor(getColor(R.color.black));

        });
        month_price_card.setOnClickListener(v -> {
            Selected_Sub = Month_S;
            year_price_card.setStrokeColor(getColor(R.color.premium_screen_border));
            year_price_card.setCardBackgroundColor(getColor(R.color.white));
            month_price_card.setStrokeColor(getColor(R.color.theme_blue));
            month_price_card.setCardBackgroundColor(getColor(R.color.theme_blue));
            lifetime_price_card.setStrokeColor(getColor(R.color.premium_screen_border));
            lifetime_price_card.setCardBackgroundColor(getColor(R.color.white));

            month_text2.setTextColor(getColor(R.color.white));
            price_month.setTextColor(getColor(R.color.white));
            perMonth_month.setTextColor(getColor(R.color.white));

            year_text2.setTextColor(getColor(R.color.black));
            price_year.setTextColor(getColor(R.color.black));
            perMonth_year.setTextColor(getColor(R.color.black));

            month_text3.setTextColor(getColor(R.color.black));
            price_lifetime.setTextColor(getColor(R.color.black));
            lifetime_price.setTextColor(getColor(R.color.black));

        });
        lifetime_price_card.setOnClickListener(v -> {
            Selected_Sub = Lifetime_S;
            year_price_card.setStrokeColor(getColor(R.color.premium_screen_border));
            year_price_card.setCardBackgroundColor(getColor(R.color.white));
            month_price_card.setStrokeColor(getColor(R.color.premium_screen_border));
            month_price_card.setCardBackgroundColor(getColor(R.color.white));
            lifetime_price_card.setStrokeColor(getColor(R.color.theme_blue));
            lifetime_price_card.setCardBackgroundColor(getColor(R.color.theme_blue));

            month_text2.setTextColor(getColor(R.color.black));
            price_month.setTextColor(getColor(R.color.black));
            perMonth_month.setTextColor(getColor(R.color.black));

            year_text2.setTextColor(getColor(R.color.black));
            price_year.setTextColor(getColor(R.color.black));
            perMonth_year.setTextColor(getColor(R.color.black));

            month_text3.setTextColor(getColor(R.color.white));
            price_lifetime.setTextColor(getColor(R.color.white));
            lifetime_price.setTextColor(getColor(R.color.white));

        });
        // Logs a close event for tracked entry points, then leaves through the normal back path.
        close_ic.setOnClickListener(view -> {

            if ("Files_AddSign".equals(flag)) {
                UtilKt.Analytics(this,"Pro_SignatureTap_close");

            }else if ("Page_Edit_DrawClick".equals(flag)) {
                UtilKt.Analytics(this,"Pro_Draw_close");
            }

            onBackPressed();
        });

        // Opens Privacy_Policy with fileflag "p"; the terms link below opens the same activity
        // with "t".
        ppText.setOnClickListener(view -> {
            if ("Files_AddSign".equals(flag)) {
                UtilKt.Analytics(this,"Pro_SignatureTap_PP");
            }else if ("Page_Edit_DrawClick".equals(flag)) {
                UtilKt.Analytics(this,"Pro_Draw_PP");
            }
            Intent profile = new Intent(this, Privacy_Policy.class);
            profile.putExtra("fileflag", "p");
            startActivity(profile);

        });

        touText.setOnClickListener(view -> {

            if ("Files_AddSign".equals(flag)) {
                UtilKt.Analytics(this,"Pro_SignatureTap_TOU");
            }else if ("Page_Edit_DrawClick".equals(flag)) {
                UtilKt.Analytics(this,"Pro_Draw_TOU");
            }

            Intent profile = new Intent(this, Privacy_Policy.class);
            profile.putExtra("fileflag", "t");
            startActivity(profile);

        });

        // Restore re-queries owned subscriptions and sends them through the normal purchase
        // handler.
        rpText.setOnClickListener(view -> {

            if ("Files_AddSign".equals(flag)) {
                UtilKt.Analytics(this,"Pro_SignatureTap_Restore");
            }else if ("Page_Edit_DrawClick".equals(flag)) {
                UtilKt.Analytics(this,"Pro_Draw_Restore");
            }

            VerifyPurchase();
        });
    }

    /**
     * Must run first in onCreate, because later steps use these views, flag and Pref directly.
     */
    private void Init() {
        year_price_card = findViewById(R.id.year_price_card);
        month_price_card = findViewById(R.id.month_price_card);
        lifetime_price_card = findViewById(R.id.lifetime_price_card);
        yearly_offer_card = findViewById(R.id.yearly_offer_card);
        lifetime_offer_card = findViewById(R.id.lifetime_offer_card);
        continue_card = findViewById(R.id.continue_card);
        close_ic = findViewById(R.id.close_ic);
        ppText = findViewById(R.id.ppText);
        touText = findViewById(R.id.touText);
        rpText = findViewById(R.id.rpText);

        price_month = findViewById(R.id.price_month);
        price_year = findViewById(R.id.price_year);
        lifetime_price = findViewById(R.id.lifetime_price);
        perMonth_month = findViewById(R.id.perMonth_month);
        perMonth_year = findViewById(R.id.perMonth_year);
        percent_saved = findViewById(R.id.percent_saved);
        month_text2 = findViewById(R.id.month_text2);
        year_text2 = findViewById(R.id.year_text2);
        price_lifetime = findViewById(R.id.price_lifetime);
        month_text3 = findViewById(R.id.month_text3);
        text22 = findViewById(R.id.text22);

        // Null when the launching intent has no "flag" extra.
        flag = getIntent().getStringExtra("flag");
        context = this;
        Pref = new CustomSharedPreference(context);
    }

    /**
     * Acts only on purchases in the PURCHASED state. It sets isPremium, asks Qonversion to sync,
     * acknowledges the purchase if needed, and records revenue and analytics for the selected plan
     * and flag. It then stores a Firestore record when a user is signed in, or closes the screen
     * at once when none is.
     */
    void handlePurchase(Purchase purchases) {
        if (purchases.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat get48DateFormat = new SimpleDateFormat("dd/MM/yyyy");
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat get24DateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // The calendar starts at the current time; the expiry calculations below add days to
            // it.
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());

            // Premium is granted locally before the acknowledgement or the server write completes,
            // and a later failure in either step does not take it back here.
            Pref.setkeyvalue("isPremium", "true");
            Qonversion.getSharedInstance().syncPurchases();

            // Play Billing expects purchases to be acknowledged; purchases that are already
            // acknowledged, such as restored ones, skip this step. The result goes to
            // onAcknowledgePurchaseResponse.
            if (!purchases.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchases.getPurchaseToken())
                                .build();

                billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
            }
            // The plan is taken from Selected_Sub, the card selected on screen, not from the
            // purchase's product, so a restored purchase is logged under whichever card is
            // selected.
            if (Selected_Sub.equals(Year_S)) {
                Util.analytics(context, "subscriptionYearly_success");
                Log.d("singular_test_tag", "Selected_Sub.equals(Year_S)");
                // Passes the formatted price string, which is still "0" if the yearly query never
                // returned.
                Util.singular_customRevenue_tag(context, "subscription_yearly", priceYearly, purchases);
                // Maps the entry-point flag to a per-source success event using Y for yearly;
                // flags other than these seven log no extra event.
                switch (flag) {
                    case "App_Launch":
                        Util.analytics(context, "App_Launch_Pro_Y_SUB_success");
                        break;

                    case "After_OnBoarding":
                        Util.analytics(context, "After_OnBoard_Pro_Y_SUB_success");
                        break;

                    case "Files_AddSign":
                        Util.analytics(context, "Files_AddSign_Pro_Y_SUB_success");
                        break;

                    case "File_Preview_PrintClick":
                        Util.analytics(context, "File_Preview_PrintClick_Pro_Y_SUB_success");
                        break;

                    case "Home_UpgradeButton":
                        Util.analytics(context, "Home_UpgradeButton_Pro_Y_SUB_success");
                        break;

                    case "Page_Edit_AddSign":
                        Util.analytics(context, "Page_Edit_AddSign_Pro_Y_SUB_success");
                        break;

                    case "Page_Edit_DrawClick":
                        Util.analytics(context, "Page_Edit_DrawClick_Pro_Y_SUB_success");
                        break;
                }
            } else if (Selected_Sub.equals(Month_S)) {
                Util.analytics(context, "subscriptionMonthly_success");
                Log.d("singular_test_tag", "Selected_Sub.equals(Month_S)");
                Util.singular_customRevenue_tag(context, "subscription_monthly", priceMonthly, purchases);
                // Same mapping using M for monthly.
                switch (flag) {
                    case "App_Launch":
                        Util.analytics(context, "App_Launch_Pro_M_SUB_success");
                        break;

                    case "After_OnBoarding":
                        Util.analytics(context, "After_OnBoard_Pro_M_SUB_success");
                        break;

                    case "Files_AddSign":
                        Util.analytics(context, "Files_AddSign_Pro_M_SUB_success");
                        break;

                    case "File_Preview_PrintClick":
                        Util.analytics(context, "File_Preview_PrintClick_Pro_M_SUB_success");
                        break;

                    case "Home_UpgradeButton":
                        Util.analytics(context, "Home_UpgradeButton_Pro_M_SUB_success");
                        break;

                    case "Page_Edit_AddSign":
                        Util.analytics(context, "Page_Edit_AddSign_Pro_M_SUB_success");
                        break;

                    case "Page_Edit_DrawClick":
                        Util.analytics(context, "Page_Edit_DrawClick_Pro_M_SUB_success");
                        break;
                }

            } else if (Selected_Sub.equals(Lifetime_S)) {
                Util.analytics(context, "subscriptionLifetime_success");
                Log.d("singular_test_tag", "Selected_Sub.equals(Lifetime_S)");
                Util.singular_customRevenue_tag(context, "subscription_lifetime", priceLifeTime, purchases);

                // Same mapping using L for lifetime.
                switch (flag) {
                    case "App_Launch":
                        Util.analytics(context, "App_Launch_Pro_L_SUB_success");
                        break;

                    case "After_OnBoarding":
                        Util.analytics(context, "After_OnBoard_Pro_L_SUB_success");
                        break;

                    case "Files_AddSign":
                        Util.analytics(context, "Files_AddSign_Pro_L_SUB_success");
                        break;

                    case "File_Preview_PrintClick":
                        Util.analytics(context, "File_Preview_PrintClick_Pro_L_SUB_success");
                        break;

                    case "Home_UpgradeButton":
                        Util.analytics(context, "Home_UpgradeButton_Pro_L_SUB_success");
                        break;

                    case "Page_Edit_AddSign":
                        Util.analytics(context, "Page_Edit_AddSign_Pro_L_SUB_success");
                        break;

                    case "Page_Edit_DrawClick":
                        Util.analytics(context, "Page_Edit_DrawClick_Pro_L_SUB_success");
                        break;
                }

            }
            // The Firestore record is keyed by uid, so without a signed-in user the write is
            // skipped.
            FirebaseUser firebaseUser_firebaseAuth = FirebaseAuth.getInstance().getCurrentUser();
            if (firebaseUser_firebaseAuth != null) {
                if (Selected_Sub.equals(Year_S)) {
                    // Yearly expiry is the start plus 365 days, based on the device clock.
                    c.add(Calendar.DATE, 365);  // number of days to add
                    Date dd = c.getTime();
                    for_purchase_details("yearly", purchases, new Date(), dd);

                } else if (Selected_Sub.equals(Month_S)) {
                    // Monthly expiry is the start plus 30 days for whichever monthly product is
                    // active.
                    c.add(Calendar.DATE, 30);  // number of days to add
                    Date dd = c.getTime();
                    for_purchase_details("monthly", purchases, new Date(), dd);

                } else if (Selected_Sub.equals(Lifetime_S)) {
                    // For lifetime, start and end are stored as the same moment.
                    Date dd = new Date();
                    for_purchase_details("lifetime", purchases, new Date(), dd);

                }
            } else {

                // With no uid to write under, the screen closes directly.
                finish();
            }
        }
    }

    /**
     * Writes the premium record for the current user to subscriptionData_android/<uid> with set,
     * which replaces any earlier record for that user. The activity finishes once the write
     * completes; if building or sending the record throws, the error is logged and the screen
     * stays open.
     */
    private void for_purchase_details(String inAppPurchase, Purchase receipt, Date purchaseDate, Date expireDate) {

        try {
            Map<String, Object> payment_details = new HashMap<>();
            payment_details.put("memberShip", inAppPurchase);

            payment_details.put("premiumStart", purchaseDate);

            payment_details.put("premiumEnd", expireDate);

            payment_details.put("premiumStatus", true);
            payment_details.put("premiumType", "premium");
            payment_details.put("receipt", receipt.getPurchaseToken());
            payment_details.put("orderid", receipt.getOrderId());
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

            if (firebaseUser != null) {
                // onComplete runs on both success and failure, so finish is always reached; the
                // failure listener also calls finish.
                FirebaseFirestore.getInstance().collection("subscriptionData_android").document(firebaseUser.getUid()).set(payment_details).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        finish();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        finish();
                    }
                });
            }

        } catch (Exception e) {
            Log.d(Util.TAG, getClass() + ": for_purchase_details: Exception e : " + e.getMessage());
        }
    }

    /**
     * Shown after the user cancels the billing flow. It sets isPremium to false and offers two
     * buttons: Retry, which only dismisses so the user can tap continue again, and Feedback, which
     * opens a mail composer prefilled with device details.
     */
    private void alert_dialouge() {

        try {
            // Writes false even if an earlier purchase had set the flag to true.
            Pref.setkeyvalue("isPremium", "false");

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(getString(R.string.str_purchase_failed));
            dialog.setMessage(getString(R.string.str_purchase_failed_message));
            dialog.setPositiveButton(getString(R.string.str_retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            dialog.setNegativeButton(getString(R.string.str_feedback), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Without a connection, the feedback path shows the not-connected message
                    // instead.
                    if (Util.isConnected(context)) {
                        try {
                            String OS_Version = Build.VERSION.RELEASE;
                            String DeviceModel = Build.MODEL;
                            String userMessage;
                            // When a user is signed in, the message ends with the Firebase uid;
                            // otherwise it ends after the device model.
                            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                userMessage = "\n\n" + context.getResources().getString(R.string.please_do_not_remove_this_portion) +
                                        "\n\nProduct Name:  " +
                                        "ePrint App" +
                                        "\n\n" +
                                        "app_version" +
                                        ":" +
                                        "54" +
                                        "\n" +
                                        "os_version" +
                                        ":" +
                                        "Android " + OS_Version +
                                        "\n" + "model" +
                                        ":" +
                                        DeviceModel + "\n" + "user_id" +
                                        ":" +
                                        FirebaseAuth.getInstance().getCurrentUser().getUid() + "\n\n";

                            } else {
                                userMessage = "\n\n" + context.getResources().getString(R.string.please_do_not_remove_this_portion) +
                                        "\n\nProduct Name:  " +
                                        "ePrint App" +
                                        "\n\n" +
                                        "app_version" +
                                        ":" +
                                        "54" +
                                        "\n" +
                                        "os_version" +
                                        ":" +
                                        "Android " + OS_Version +
                                        "\n" + "model" +
                                        ":" +
                                        DeviceModel;


                            }
                            // The send intent is restricted to one package with setPackage and
                            // then wrapped in a chooser.
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                            intent.putExtra(Intent.EXTRA_TEXT, userMessage);
                            intent.setType("text/html");
                            intent.setPackage("com.google.android.gm");
                            context.startActivity(Intent.createChooser(intent, "Send mail"));

                        } catch (Exception e) {
                            Log.d(Util.TAG, getClass() + " : layout feedback exception : " + e.getMessage());
                        }
                    } else {
                        Util.notConnectedToInternet(context);
                    }
                }
            });
            AlertDialog alertDialouge = dialog.create();
            // Showing a dialog on an activity that is finishing would fail, so the dialog is
            // skipped in that case.
            if (!isFinishing()) {
                alertDialouge.show();
            }
        } catch (Exception ignored) {

        }


    }

    /**
     * Computes the yearly plan's savings over the monthly plan for the badge. It runs only when
     * both subscription details exist, so whichever query callback finishes second fills the
     * badge. Prices are truncated to whole currency units before the math. Any exception,
     * including division by zero when the monthly price is under one unit, is swallowed and the
     * badge is left unchanged.
     */
    private void calSavedPer() {
        try {

            if (productDetails_year != null && productDetails_month != null) {
                // for yearly
                int year_index = 1;
                // Uses offer index 0 for the default product and 1 otherwise, the same choice the
                // price-label callbacks make.
                if (ITEM_SKU_YEAR.equals(ITEM_SKU_YEAR_DEFAULT))
                    year_index = 0;

                // for monthly
                int month_index = 1;
                if (ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_DEFAULT))
                    month_index = 0;

                //          YEAR CALCULATION
                //          yearly price divided by 12
                long temp = productDetails_year.getSubscriptionOfferDetails().get(year_index).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 1000000;
                // Example: 29_990_000 micros become 29 after integer division, and 29 / 12.0 gives
                // about 2.417 per month.
                double PriceAmountMicros = temp / 12.0;


                //          MONTH CALCULATION
                //          6-month price divided by 6
                temp = 0;
                int ks1 = 0;
                temp = productDetails_month.getSubscriptionOfferDetails().get(month_index).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 1000000;
                // The six-month price is split into a per-month figure; for example, 19_990_000
                // micros become 19, and 19 / 6 gives 3.
                if (ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_VARIANT_C))
                    ks1 = (int) (temp) / 6;
                else
                    ks1 = (int) (temp);

                // Continuing the yearly example with a monthly price of 4: 4 - (int) 2.417 = 2.
                int month_price = (ks1 - (int) (PriceAmountMicros));
                Log.d(Util.TAG, "run: " + month_price);

                // Integer percent: 2 * 100 / 4 = 50, shown as the save string followed by "50%".
                // With the six-month example, 3 - 2 = 1 gives 100 / 3 = 33.
                int percent = (month_price * 100) / ks1;
                Log.d(Util.TAG, "run: " + percent);

                percent_saved.setText(getString(R.string.save) + " " + percent + "%");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Queries the active yearly subscription. Label and field updates are posted with
     * runOnUiThread, so views and productDetails_year are touched only on the UI thread where the
     * click handler and calSavedPer read them. A non-OK result or an empty list leaves the yearly
     * details null.
     */
    private void sku_detail_year_v5() {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.from(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(ITEM_SKU_YEAR)
                                                .setProductType(BillingClient.ProductType.SUBS)
                                                .build()
                                ))
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(@NonNull BillingResult billingResult,

                                                         @NonNull List<ProductDetails> productDetailsList) {
                        Log.d(Util.TAG, "billingResult :: " + billingResult.toString());
                        // check billingResult
                        // process returned productDetailsList
                        try {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                if (productDetailsList != null && !productDetailsList.isEmpty()) {
                                    for (final ProductDetails productDetails : productDetailsList) {
                                        String sku = productDetails.getProductId();
                                        // Matches on product id, so only the queried yearly
                                        // product is stored.
                                        if (ITEM_SKU_YEAR.equals(sku)) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // for yearly
                                                    int year_index = 1;
                                                    if (ITEM_SKU_YEAR.equals(ITEM_SKU_YEAR_DEFAULT))
                                                        year_index = 0;

                                                    if (productDetails.getSubscriptionOfferDetails() != null) {
                                                        // Formatted price of the first pricing phase of the
                                                        // chosen offer; the revenue tag also uses it after a
                                                        // purchase.
                                                        priceYearly = productDetails.getSubscriptionOfferDetails().get(year_index).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                                    }
                                                    productDetails_year = productDetails;
                                                    Log.d(Util.TAG, "billingResult_priceYearly " + priceYearly);
                                                    price_year.setText(priceYearly + " / " + context.getString(R.string.year));

                                                    // Same whole-unit truncation as calSavedPer:
                                                    // 29_990_000 micros become 29, giving about 2.417
                                                    // per month, which Util.formatDecimalValue then
                                                    // formats.
                                                    long temp = productDetails.getSubscriptionOfferDetails().get(year_index).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 1000000;
                                                    double PriceAmountMicros = temp / 12.0;

                                                    String price = Util.formatDecimalValue(PriceAmountMicros);
                                                    // The symbol comes from the ISO currency code of
                                                    // that pricing phase.
                                                    perMonth_year.setText(Currency.getInstance(productDetails.getSubscriptionOfferDetails().get(year_index).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()).getSymbol() + " " + price + " / " + getString(R.string.month));
                                                    // Called here as well because the monthly details
                                                    // may already be present.
                                                    calSavedPer();
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.d(Util.TAG, "onSkuDetailsResponse: Exception e : " + e.getMessage());
                        }
                    }
                }
        );
    }


    /**
     * Queries the active monthly or six-month subscription the same way as the yearly query. It
     * fills price_month, perMonth_month, priceMonthly and productDetails_month on the UI thread,
     * then retries the savings badge.
     */
    private void sku_detail_month_v5() {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.from(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(ITEM_SKU_MONTH)
                                                .setProductType(BillingClient.ProductType.SUBS)
                                                .build()
                                ))
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                                         @NonNull List<ProductDetails> productDetailsList) {
                        Log.d(Util.TAG, "billingResult :: " + billingResult.toString());
                        Log.d(Util.TAG, "productDetailsList.toString() :: " + productDetailsList.toString());
                        // check billingResult
                        // process returned productDetailsList
                        try {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                if (productDetailsList != null && !productDetailsList.isEmpty()) {
                                    for (final ProductDetails productDetails : productDetailsList) {
                                        String sku = productDetails.getProductId();
                                        if (ITEM_SKU_MONTH.equals(sku)) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // for monthly
                                                    int month_index = 1;
                                                    // The default monthly product reads offer 0; the
                                                    // others read offer 1.
                                                    if (ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_DEFAULT))
                                                        month_index = 0;

                                                    if (productDetails.getSubscriptionOfferDetails() != null) {
                                                        priceMonthly = productDetails.getSubscriptionOfferDetails().get(month_index).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                                    }
                                                    if (ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_VARIANT_C)) {
                                                        String currencyCode = Currency.getInstance(productDetails.getSubscriptionOfferDetails().get(month_index).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()).getSymbol();
                                                        // Per-month price for the six-month product: micros
                                                        // divided by 6_000_000 in long arithmetic, so
                                                        // 19_990_000 becomes 3 and the fraction is dropped
                                                        // before formatting.
                                                        pricePerMonthly = currencyCode + " " + Util.formatDecimalValue(productDetails.getSubscriptionOfferDetails().get(month_index).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 6000000);
                                                    }

                                                    Log.d(Util.TAG, "billingResult_priceMonthly " + priceMonthly);
                                                    productDetails_month = productDetails;
                                                    // The six-month product shows its full price per six
                                                    // months; the monthly product shows its price per
                                                    // month.
                                                    String monthly = priceMonthly + " / " + context.getString(R.string.month);
                                                    if (ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_VARIANT_C)) {
                                                        monthly = priceMonthly + " / " + context.getString(R.string._6_month);
                                                    }
                                                    price_month.setText(monthly);
                                                    if (ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_VARIANT_C)) {
                                                        // For the monthly product, the per-month line
                                                        // repeats its own price.
                                                        perMonth_month.setText(pricePerMonthly + " / " + context.getString(R.string.month));
                                                    } else {

                                                        perMonth_month.setText(priceMonthly + " / " + context.getString(R.string.month));
                                                    }
                                                    calSavedPer();
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.d(Util.TAG, "onSkuDetailsResponse: Exception e : " + e.getMessage());
                        }
                    }
                }
        );
    }

    /**
     * Queries the lifetime product as a one-time in-app item and shows its formatted price. It
     * does not call calSavedPer, because the savings badge compares only the two subscriptions.
     */
    private void Google_inAppPurchase_v5() {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.from(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(ITEM_SKU_LIFETIME)
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()
                                ))
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                                         @NonNull List<ProductDetails> productDetailsList) {
                        Log.d(Util.TAG, "billingResult :: " + billingResult.toString());
                        // check billingResult
                        // process returned productDetailsList
                        try {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                if (productDetailsList != null && !productDetailsList.isEmpty()) {
                                    for (final ProductDetails productDetails : productDetailsList) {
                                        String sku = productDetails.getProductId();
                                        if (ITEM_SKU_LIFETIME.equals(sku)) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Logs the value from before the update, so the
                                                    // first call shows the initial "0".
                                                    Log.d(Util.TAG, "billingResult : " + priceLifeTime);
                                                    // One-time products expose
                                                    // getOneTimePurchaseOfferDetails instead of
                                                    // subscription offers.
                                                    priceLifeTime = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                                    productDetails_lifetime = productDetails;
                                                    lifetime_price.setText(priceLifeTime);
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.d(Util.TAG, "onSkuDetailsResponse: Exception e : " + e.getMessage());
                        }
                    }
                }
        );
    }

    /**
     * Receives purchase results from the billing flow and from VerifyPurchase. OK passes every
     * purchase to handlePurchase. A cancel shows the failure dialog and logs a dismiss event.
     * Already-owned only sets isPremium locally, with no server record and without closing the
     * screen. Other response codes are ignored.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        int responceCode = billingResult.getResponseCode();
        switch (responceCode) {
            case BillingClient.BillingResponseCode.OK:
                // The list can be null, and then nothing happens.
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        handlePurchase(purchase);
                    }

                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Bundle param_canceled = new Bundle();
                param_canceled.putInt("purchase_cancel", 0);
                alert_dialouge();
                // This uses the yearly event name whichever plan was being bought.
                Util.analytics(this, "subscriptionYearly_dismiss");
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                // Sets only the local flag; no acknowledgement, Firestore write or finish follows.
                Pref.setkeyvalue("isPremium", "true");
                break;
        }
    }

    /**
     * The acknowledgement result is not inspected; premium was already granted before
     * acknowledging.
     */
    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
    }

    /**
     * Restore asks Play for owned subscriptions and routes the result through onPurchasesUpdated,
     * so restored purchases get the same handling as new ones. Lifetime in-app items are not part
     * of this query. Without a billing client it does nothing.
     */
    public void VerifyPurchase() {
        try {
            if (billingClient != null) {
                billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build(),
                        this::onPurchasesUpdated
                );

            }
        } catch (
                Exception e) {
            Log.d(Util.TAG, "VerifyPurchase: Exception e:"+ e.getMessage());
        }
    }
}
