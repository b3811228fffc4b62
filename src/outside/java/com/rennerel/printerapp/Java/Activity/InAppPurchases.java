/*
 * Runs the premium paywall screen, which offers a yearly plan, a monthly or six-monthly plan, and
 * a lifetime purchase. The startup path runs onCreate, then onCreteDefaultTask, then
 * GetQonversionTag. GetQonversionTag resolves a pricing variant from Qonversion remote config and
 * stores it. BillingSetupMethod then maps that variant to product IDs and connects to Google Play
 * Billing. Once connected, three async queries fill the price labels, the savings percentage and
 * the productDetails_* fields that the card taps need to launch a purchase. Completed or restored
 * purchases arrive in onPurchasesUpdated and go to handlePurchase, which marks premium, records
 * analytics and revenue, writes a Firestore record and finishes. Selected_Sub, flag and the price
 * strings are the state these steps share.
 */
package com.rennerel.printerapp.Java.Activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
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
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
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
 * Registers itself as the billing client's purchase listener, so every purchase result and every
 * restore query ends up in onPurchasesUpdated. It is also passed as the acknowledgment listener
 * when a purchase is acknowledged.
 */
public class InAppPurchases extends AppCompatActivity implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    /**
     * Created only in BillingSetupMethod, after the remote config callback. It is null before that
     * and again after a service disconnect or onDestroy, and the card taps and VerifyPurchase
     * check for that.
     */
    private BillingClient billingClient;

    /**
     * Two pairs of marquee rows. list1 scrolls list11 and list12 together, and list2 scrolls
     * list21 and list22.
     */
    private ConstraintLayout list11,list12,list21,list22;

    /**
     * Active product IDs. They stay empty until BillingSetupMethod copies one variant set into
     * them. The queries, the offer index choice and calSavedPer all compare against these values.
     */
    private String ITEM_SKU_LIFETIME = "";
    private String ITEM_SKU_YEAR = "";
    private String ITEM_SKU_MONTH = "";
    /**
     * Three product sets keyed by pricing variant. Every set uses the same lifetime product. B and
     * C share a yearly product. C replaces the monthly product with a six-month one, which changes
     * the labels and the per-month maths.
     */
    private static final String ITEM_SKU_LIFETIME_DEFAULT = "com.rennerel.printerapp.lifetime2";
    private static final String ITEM_SKU_YEAR_DEFAULT = "com.rennerel.printerapp.yearly2";
    private static final String ITEM_SKU_MONTH_DEFAULT = "com.rennerel.printerapp.monthly2";
    private static final String ITEM_SKU_LIFETIME_VARIANT_B = "com.rennerel.printerapp.lifetime2";
    private static final String ITEM_SKU_YEAR_VARIANT_B = "com.rennerel.printerapp.yearly3";
    private static final String ITEM_SKU_MONTH_VARIANT_B = "com.rennerel.printerapp.monthly3";
    private static final String ITEM_SKU_LIFETIME_VARIANT_C = "com.rennerel.printerapp.lifetime2";
    private static final String ITEM_SKU_YEAR_VARIANT_C = "com.rennerel.printerapp.yearly3";
    private static final String ITEM_SKU_MONTH_VARIANT_C = "com.rennerel.printerapp.6monthly";

    /**
     * Values stored in Selected_Sub to record which price card was tapped last. handlePurchase
     * uses it to pick the analytics events, the revenue price and the premium end date.
     */
    private static final String Month_S = "Month_S";
    private static final String Year_S = "Year_S";
    private static final String Lifetime_S = "Lifetime_S";

    /**
     * Starts as the yearly key, so a purchase handled before any card tap is treated as yearly.
     * This happens, for example, when restore results come back through onPurchasesUpdated.
     */
    private String Selected_Sub = Year_S;
    /**
     * Entry point tag from the launching intent, used only to choose analytics event names. Every
     * comparison calls equals on the literal, so a null extra simply matches no branch.
     */
    private String flag = "";
    private Context context;
    private Activity activity;

    private TextView touText, rpText, ppText;
    private ImageView close_ic;

    private MaterialCardView month_price_card, year_price_card,lifetime_price_card;
    private TextView price_year,price_month,price_lifetime,perMonth_year,perMonth_month,text22;
    private TextView month_text2;
    private TextView percent_saved;
    private View lifetime_animview;
    private CardView percent_saved_card,lifetime_offer_card;
    private CustomSharedPreference Pref;
    /**
     * Filled on the UI thread when each product query returns. While a field is null, tapping its
     * card logs analytics and changes the selection, but no billing flow starts.
     */
    private ProductDetails productDetails_month,productDetails_year,productDetails_lifetime;
    /**
     * Store-formatted price texts that include the currency. They read "0" until the matching
     * query fills them, and handlePurchase passes them as the revenue value.
     */
    private String priceYearly = "0";
    private String priceLifeTime = "0";
    private String priceMonthly = "0";
    /**
     * Per-month price text, set only when the six-month product is active.
     */
    private String pricePerMonthly = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setStatusBarColor(getWindow(), getApplicationContext());
        // Binds every view up front, because the animations, the click listeners and the async
        // billing callbacks all write to these fields later.
        setContentView(R.layout.activity_example_screen);
        ppText = (TextView) findViewById(R.id.ppText);
        touText = (TextView) findViewById(R.id.touText);
        rpText = (TextView) findViewById(R.id.rpText);
        close_ic = (ImageView) findViewById(R.id.close_ic);
        month_price_card = findViewById(R.id.month_price_card);
        year_price_card = findViewById(R.id.year_price_card);
        lifetime_price_card = findViewById(R.id.lifetime_price_card);
        price_year = findViewById(R.id.price_year);
        price_month = findViewById(R.id.price_month);
        price_lifetime = findViewById(R.id.price_lifetime);
        perMonth_year = findViewById(R.id.perMonth_year);
        perMonth_month = findViewById(R.id.perMonth_month);
        percent_saved = findViewById(R.id.percent_saved);
        percent_saved_card = findViewById(R.id.percent_saved_card);
        lifetime_offer_card = findViewById(R.id.lifetime_offer_card);
        month_text2 = findViewById(R.id.month_text2);
        text22 = findViewById(R.id.text22);
        // Kept as a field so the anonymous callbacks can reach resources and preferences.
        // onDestroy sets it back to null.
        context = this;
        Pref = new CustomSharedPreference(context);
        lifetime_animview = findViewById(R.id.lifetime_animview);
        list11=findViewById(R.id.list11);
        list12=findViewById(R.id.list12);
        list21=findViewById(R.id.list21);
        list22=findViewById(R.id.list22);
        activity = (Activity) this;

        // Listeners are attached before the async startup begins, so the cards respond at once.
        // Until the product details arrive, a tap only logs analytics and updates the selection.
        clickEvents();
        onCreteDefaultTask();


        // Ensures a Firebase user exists, usually an anonymous one. handlePurchase writes the
        // Firestore record only when a current user is present and otherwise just finishes.
        FirebaseUser CurrentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (CurrentUser == null) {
            create_anonymous_login();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the billing connection and clears the field, so later null checks skip billing
        // calls instead of using a closed client.
        try {
            if (billingClient != null) {
                billingClient.endConnection();
                billingClient = null;
            }
            context = null;

        } catch (Exception ignored) {
        }

        super.onDestroy();
    }

    //anonymous login
    private void create_anonymous_login() {
        try {
            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            mAuth.signInAnonymously().addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                @Override
                public void onSuccess(AuthResult authResult) {
                    FirebaseAuth.getInstance().getCurrentUser();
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
     * Scrolls list11 and list12 leftward forever over 8 seconds per pass. The value runs from 1 to
     * 0, and list12 always sits one width to the left of list11. With a width of 400 and a
     * progress of 0.25, list11 is at 100 and list12 at -300. At each repeat the value jumps back
     * to 1, which puts list12 exactly where list11 was at the end of the pass.
     */
    private void list1() {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(8000L);
        animator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            // Width is read on every frame rather than once, so the offsets follow the row's
            // laid-out size. The width reads 0 until layout happens.
            float width = list11.getWidth();
            float translation = width * progress;
            list11.setTranslationX(translation);
            list12.setTranslationX(translation - width);
        });
        animator.start();
    }

    /**
     * Mirror of list1 that scrolls list21 and list22 rightward over 10 seconds. The value runs
     * from 0 to 1, so with a width of 400 and a progress of 0.25, list21 is at 100 and list22 at
     * -300. At each repeat list21 returns to where list22 was at the end of the pass.
     */
    private void list2() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(10000L);
        animator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            float width = list21.getWidth();
            float translation = width * progress;
            list21.setTranslationX(translation);
            list22.setTranslationX(translation - width);
        });
        animator.start();
    }

    /**
     * Repeating shine sweep. After a 1 second delay the view slides to +800 over 2 seconds. The
     * end action moves it back to -800 and calls this method again, so each cycle lasts about 3
     * seconds and never stops.
     */
    private void animMethod() {
        // A Handler built without a looper binds to the calling thread. onCreate calls this on the
        // main thread, and the end action also runs there, so the recursive calls stay on it.
        new Handler().postDelayed(() -> lifetime_animview.animate()
                .setDuration(2000).translationX(800)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(() -> {
                    lifetime_animview.setTranslationX(-800);
                    animMethod();
                }), 1000);
    }

    /**
     * Startup sequence. It logs the entry point, applies the hidden-offer layout when the stored
     * boolean flag is set, starts the three animations, reads the flag extra and finally begins
     * the remote config lookup that leads to billing setup.
     */
    private void onCreteDefaultTask() {
        if ("Files_AddSign".equals(flag)){
            UtilKt.Analytics(context, "Pro_SignatureTap_view");
        }else if ("Page_Edit_DrawClick".equals(flag)){
            UtilKt.Analytics(context, "Pro_Draw_view");
        }
        // When this stored boolean is true, the savings badge, the lifetime offer badge and both
        // per-month labels are hidden. Prices are still queried and written into the hidden views.
        if (Pref.getbooleankey("isReviewVersion")) {
            percent_saved_card.setVisibility(View.GONE);
            lifetime_offer_card.setVisibility(View.GONE);
            perMonth_year.setVisibility(View.GONE);
            perMonth_month.setVisibility(View.GONE);
        }
        // Places the sweep view at the same off-screen start that animMethod resets to, so the
        // first pass matches later ones.
        lifetime_animview.setTranslationX(-800);
        animMethod();
        list1();
        list2();
        // Takes the launching intent's "flag" extra. This may be null when the extra is absent.
        flag = getIntent().getStringExtra("flag");
        // Must run last, because its callback calls BillingSetupMethod, and that reads the variant
        // this call stores.
        GetQonversionTag();
    }

    /**
     * Maps the stored variant to product IDs: 0 gives the default set, 1 gives B and 2 gives C.
     * Any other value, including an unexpected remote number, falls back to the default set. It
     * then adjusts the labels, builds the billing client and starts the price queries once the
     * connection is ready. The only callers are the two GetQonversionTag callbacks.
     */
    private void BillingSetupMethod() {
        int variantPriceData = Pref.getintkeyvalue("prefQonPremiumPriceVariant");
        Log.d("TAG_test_", "BillingSetupMethod: "+variantPriceData);
        if (variantPriceData == 0) {
            ITEM_SKU_LIFETIME = ITEM_SKU_LIFETIME_DEFAULT;
            ITEM_SKU_YEAR = ITEM_SKU_YEAR_DEFAULT;
            ITEM_SKU_MONTH = ITEM_SKU_MONTH_DEFAULT;
        } else if (variantPriceData == 1) {
            ITEM_SKU_LIFETIME = ITEM_SKU_LIFETIME_VARIANT_B;
            ITEM_SKU_YEAR = ITEM_SKU_YEAR_VARIANT_B;
            ITEM_SKU_MONTH = ITEM_SKU_MONTH_VARIANT_B;
        } else if (variantPriceData == 2) {
            ITEM_SKU_LIFETIME = ITEM_SKU_LIFETIME_VARIANT_C;
            ITEM_SKU_YEAR = ITEM_SKU_YEAR_VARIANT_C;
            ITEM_SKU_MONTH = ITEM_SKU_MONTH_VARIANT_C;
        }else {
            ITEM_SKU_LIFETIME = ITEM_SKU_LIFETIME_DEFAULT;
            ITEM_SKU_YEAR = ITEM_SKU_YEAR_DEFAULT;
            ITEM_SKU_MONTH = ITEM_SKU_MONTH_DEFAULT;
        }
        // The extra label in text22 stays visible only when a non-default yearly product is
        // active, as in variants B and C.
        if(ITEM_SKU_YEAR.equals(ITEM_SKU_YEAR_DEFAULT)) {
            text22.setVisibility(View.GONE);
        }
        // Variant C sells a six-month product in the monthly slot, so the card title is switched
        // to match.
        if (ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_VARIANT_C)) {
            month_text2.setText(getString(R.string._6_monthly));
        }

        try {
            // setListener(this) sends every purchase result to onPurchasesUpdated. Pending
            // purchases are enabled, and handlePurchase acts only on purchases already in the
            // PURCHASED state.
            billingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // All three product queries run only on a successful connection. The progress
                    // bar is hidden right away instead of waiting for the query results, which
                    // fill the prices later on the UI thread.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        sku_detail_year_v5();
                        sku_detail_month_v5();
                        Google_inAppPurchase_v5();
                        Util.hide_progressbar();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    try {
                        if (billingClient != null) {
                            billingClient.endConnection();
                            billingClient = null;
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the progress bar and fetches the Qonversion remote config. It decides which pricing
     * variant to store under prefQonPremiumPriceVariant and then starts billing setup. Both the
     * success and the error callback end in BillingSetupMethod, so billing setup always follows
     * one answer from the remote config request.
     */
    private void GetQonversionTag() {
        Util.show_progressbar(context);
        // Read before the async call, so every fallback branch stores the value this preference
        // had when the screen opened.
        int remotePriceVariant = Pref.getintkeyvalue("PriceFinalVariant");
        Qonversion.getSharedInstance().remoteConfig(new QonversionRemoteConfigCallback() {
            @Override
            public void onSuccess(QRemoteConfig remoteConfig) {
                String experimentId = remoteConfig.getExperiment().getId();

                String groupId = remoteConfig.getExperiment().getGroup().getId();
                Log.i("TAG_test_", "experimentId" + experimentId);

                // Only this one experiment ID is recognised. Its three group IDs map in order to
                // variants 0, 1 and 2. An unknown group, or any other experiment, keeps the
                // fallback value from PriceFinalVariant.
                if(experimentId.equals("28cdf8aa-5150-4c19-add0-0160c0118ad9")) {
                    try {
                        if (groupId.equals("504813da")) {
                            Pref.setintkeyvalue("prefQonPremiumPriceVariant", 0);
                        } else if (groupId.equals("1925fb91")) {
                            Pref.setintkeyvalue("prefQonPremiumPriceVariant", 1);
                        } else if (groupId.equals("24dabfd5")) {
                            Pref.setintkeyvalue("prefQonPremiumPriceVariant", 2);
                        } else {
                            Log.e("TAG_test_","else in");
                            Pref.setintkeyvalue("prefQonPremiumPriceVariant", remotePriceVariant);
                        }
                        Log.i("TAG_test_", "groupId" + groupId);
                    } catch (Exception e) {
                        Log.e("TAG_test_", "" + e.getMessage());
                        Pref.setintkeyvalue("prefQonPremiumPriceVariant", remotePriceVariant);

                    }
                }else {
                    Log.e("TAG_test_","else out");
                    Pref.setintkeyvalue("prefQonPremiumPriceVariant", remotePriceVariant);
                }
                BillingSetupMethod();
            }

            @Override
            public void onError(QonversionError qonversionError) {
                // A remote config error is treated like an unknown experiment: the fallback
                // variant is stored and billing proceeds.
                Pref.setintkeyvalue("prefQonPremiumPriceVariant", remotePriceVariant);
                BillingSetupMethod();
            }
        });
    }

    /**
     * Every exit path, including the close icon, ends here. It logs the close event and returns
     * RESULT_OK with an empty intent, so the caller receives the same result whether or not
     * anything was bought.
     */
    @Override
    public void onBackPressed() {
        //Analytics here.
        Util.analytics(context,"subscription_close");
        Intent data = new Intent();
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Wires the three price cards and the close, policy, terms and restore links. Each price card
     * disables itself for one second to swallow double taps. It then logs analytics by entry
     * point, launches the billing flow if that product's details have loaded, and records the
     * tapped plan in Selected_Sub.
     */
    private void clickEvents() {
        year_price_card.setOnClickListener(view -> {
            year_price_card.setEnabled(false);
            new Handler().postDelayed(() -> year_price_card.setEnabled(true),1000);
            if ("Files_AddSign".equals(flag)){
                UtilKt.Analytics(context, "Pro_SignatureTap_Yearly_tap");
            }else if ("Page_Edit_DrawClick".equals(flag)){
                UtilKt.Analytics(context, "Pro_Draw_Yearly_tap");
            }
            Util.analytics(context, "subscriptionYearly_tap");
            // A subscription purchase needs an offer token. This handler always takes the first
            // offer in the product's list, whereas the displayed price reads the second offer for
            // non-default products.
            if (productDetails_year != null) {
                ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                ImmutableList.from(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails_year)
                                .setOfferToken(productDetails_year.getSubscriptionOfferDetails().get(0).getOfferToken())
                                .build()
                );

                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();
                // The client may be null after a disconnect or onDestroy. In that case the user
                // sees a generic error toast instead of a crash.
                if (billingClient != null) {
                    billingClient.launchBillingFlow(this, billingFlowParams);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong_error), Toast.LENGTH_SHORT).show();
                }
            }

            // The selection and the highlight change even when details are missing, so the
            // highlighted card always matches the last tap. Only the yearly and monthly cards swap
            // colours, and the lifetime card is never restyled here.
            Selected_Sub = Year_S;
            year_price_card.setCardBackgroundColor(activity.getResources().getColor(R.color.premium_screen_back));
            year_price_card.setStrokeColor(activity.getResources().getColor(R.color.theme_blue));
            month_price_card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
            month_price_card.setStrokeColor(activity.getResources().getColor(R.color.premium_screen_border));
        });

        month_price_card.setOnClickListener(view -> {
            month_price_card.setEnabled(false);
            new Handler().postDelayed(() -> month_price_card.setEnabled(true),1000);
            if ("Files_AddSign".equals(flag)){
                UtilKt.Analytics(context, "Pro_SignatureTap_Monthly_tap");
            }else if ("Page_Edit_DrawClick".equals(flag)){
                UtilKt.Analytics(context, "Pro_Draw_Monthly_tap");
            }
            Util.analytics(context, "subscriptionMonthly_tap");
            // Same flow as the yearly card, but with the monthly or six-month product. That
            // product's first offer supplies the token.
            if (productDetails_month != null) {
                ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                ImmutableList.from(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails_month)
                                .setOfferToken(productDetails_month.getSubscriptionOfferDetails().get(0).getOfferToken())
                                .build()
                );

                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();
                if (billingClient != null) {
                    billingClient.launchBillingFlow(this, billingFlowParams);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong_error), Toast.LENGTH_SHORT).show();
                }
            }

            Selected_Sub = Month_S;
            month_price_card.setCardBackgroundColor(activity.getResources().getColor(R.color.premium_screen_back));
            month_price_card.setStrokeColor(activity.getResources().getColor(R.color.theme_blue));
            year_price_card.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
            year_price_card.setStrokeColor(activity.getResources().getColor(R.color.premium_screen_border));
        });

        lifetime_price_card.setOnClickListener(view -> {
            lifetime_price_card.setEnabled(false);
            new Handler().postDelayed(() -> lifetime_price_card.setEnabled(true),1000);
            if ("Files_AddSign".equals(flag)){
                UtilKt.Analytics(context, "Pro_SignatureTap_Lifetime_tap");
            }else if ("Page_Edit_DrawClick".equals(flag)){
                UtilKt.Analytics(context, "Pro_Draw_Lifetime_tap");
            }
            Util.analytics(context, "subscriptionLifetime_tap");
            // The lifetime item is a one-time in-app product, so no offer token is set on its
            // params.
            if (productDetails_lifetime != null) {
               ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                ImmutableList.from(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails_lifetime)
                                .build()
                );

                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();
                if (billingClient != null) {
                    billingClient.launchBillingFlow(this, billingFlowParams);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong_error), Toast.LENGTH_SHORT).show();
                }
            }

            // Recording Lifetime_S makes handlePurchase log lifetime analytics and write a record
            // whose start and end dates are equal.
            Selected_Sub = Lifetime_S;
        });

        // Logs a close event tagged with the entry point, then reuses onBackPressed, so the result
        // code and the exit animation match the back button.
        close_ic.setOnClickListener(view -> {
            if ("Files_AddSign".equals(flag)){
                UtilKt.Analytics(context, "Pro_SignatureTap_close");
            }else if ("Page_Edit_DrawClick".equals(flag)){
                UtilKt.Analytics(context, "Pro_Draw_close");
            }
            onBackPressed();
        });

        // The policy and terms links open the same Privacy_Policy screen. The "fileflag" extra is
        // "p" for the policy and "t" for the terms.
        ppText.setOnClickListener(v -> {
            if ("Files_AddSign".equals(flag)){
                UtilKt.Analytics(context, "Pro_SignatureTap_PP");
            }else if ("Page_Edit_DrawClick".equals(flag)){
                UtilKt.Analytics(context, "Pro_Draw_PP");
            }
            Intent intent = new Intent(InAppPurchases.this, Privacy_Policy.class);
            intent.putExtra("fileflag", "p");
            startActivity(intent);
        });

        touText.setOnClickListener(v -> {
            if ("Files_AddSign".equals(flag)){
                UtilKt.Analytics(context, "Pro_SignatureTap_TOU");
            }else if ("Page_Edit_DrawClick".equals(flag)){
                UtilKt.Analytics(context, "Pro_Draw_TOU");
            }
            Intent intent = new Intent(InAppPurchases.this, Privacy_Policy.class);
            intent.putExtra("fileflag", "t");
            startActivity(intent);
        });

        // Restore queries owned subscriptions through VerifyPurchase. The results arrive in
        // onPurchasesUpdated like a fresh purchase.
        rpText.setOnClickListener(v -> {
            if ("Files_AddSign".equals(flag)){
                UtilKt.Analytics(context, "Pro_SignatureTap_Restore");
            }else if ("Page_Edit_DrawClick".equals(flag)){
                UtilKt.Analytics(context, "Pro_Draw_Restore");
            }
            VerifyPurchase();
        });
    }

    /**
     * Overridden so that every finish, whether from back, close or purchase completion, plays the
     * slide-down exit instead of the default transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_down_out);
    }

    /**
     * Receives both live purchase results and restore results. On OK, each returned purchase goes
     * through handlePurchase, and an OK with an empty list does nothing. A cancel shows the
     * failure dialog, which also clears premium, and logs the yearly dismiss event whatever plan
     * was chosen. ITEM_ALREADY_OWNED only sets premium without writing a record. All other codes
     * are ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {//This method used for get in app purchase status.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Bundle bundle = new Bundle();
            bundle.putInt("purchase_cancel", 0);
            alert_dialouge();
            Util.analytics(context,"subscriptionYearly_dismiss");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Pref.setkeyvalue("isPremium", "true");
        }
    }

    //This method get other information about in app
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Grant entitlement to the user.
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
            // Current date and time, used as the base that the end date is added to.
            Calendar current = Calendar.getInstance();
            current.setTime(new Date());
            Pref.setkeyvalue("isPremium", "true");
            // Lets Qonversion pick up the new purchase as well, so its entitlements agree with the
            // local premium flag.
            Qonversion.getSharedInstance().syncPurchases();

            // Acknowledges only once, because restored purchases usually arrive already
            // acknowledged. The result goes to onAcknowledgePurchaseResponse, which does nothing
            // with it.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
            }

            // The plan comes from the last tapped card, not from the purchase itself, so a restore
            // is credited to whichever plan Selected_Sub holds. The revenue helper receives the
            // formatted price text, such as the currency symbol plus the amount.
            if (Selected_Sub.equals(Year_S)) {
                Util.analytics(context,"subscriptionYearly_success");
                Log.d("singular_test_tag", "Selected_Sub.equals(Year_S)");
                Util.singular_customRevenue_tag(context, "subscription_yearly", priceYearly, purchase);

                if ("Files_AddSign".equals(flag)){
                    Util.analytics(context, "Files_AddSign_Pro_Y_SUB_success");
                }else if ("Page_Edit_DrawClick".equals(flag)){
                    Util.analytics(context, "Page_Edit_DrawClick_Pro_Y_SUB_success");
                } else if ("After_OnBoarding".equals(flag)) {
                    Util.analytics(context, "After_OnBoard_Pro_Y_SUB_success");
                } else if ("File_Preview_PrintClick".equals(flag)) {
                    Util.analytics(context, "File_Preview_PrintClick_Pro_Y_SUB_success");
                } else if ("App_Launch".equals(flag)) {
                    Util.analytics(context, "App_Launch_Pro_Y_SUB_success");
                } else if ("Home_UpgradeButton".equals(flag)) {
                    Util.analytics(context, "Home_UpgradeButton_Pro_Y_SUB_success");
                } else if ("Page_Edit_AddSign".equals(flag)) {
                    Util.analytics(context, "Page_Edit_AddSign_Pro_Y_SUB_success");
                }
            } else if (Selected_Sub.equals(Month_S)) {
                Util.analytics(context,"subscriptionMonthly_success");
                Log.d("singular_test_tag", "Selected_Sub.equals(Month_S)");
                Util.singular_customRevenue_tag(context, "subscription_monthly", priceMonthly, purchase);

                if ("Files_AddSign".equals(flag)){
                    Util.analytics(context, "Files_AddSign_Pro_M_SUB_success");
                }else if ("Page_Edit_DrawClick".equals(flag)){
                    Util.analytics(context, "Page_Edit_DrawClick_Pro_M_SUB_success");
                } else if ("After_OnBoarding".equals(flag)) {
                    Util.analytics(context, "After_OnBoard_Pro_M_SUB_success");
                } else if ("File_Preview_PrintClick".equals(flag)) {
                    Util.analytics(context, "File_Preview_PrintClick_Pro_M_SUB_success");
                } else if ("App_Launch".equals(flag)) {
                    Util.analytics(context, "App_Launch_Pro_M_SUB_success");
                } else if ("Home_UpgradeButton".equals(flag)) {
                    Util.analytics(context, "Home_UpgradeButton_Pro_M_SUB_success");
                } else if ("Page_Edit_AddSign".equals(flag)) {
                    Util.analytics(context, "Page_Edit_AddSign_Pro_M_SUB_success");
                }
            } else if (Selected_Sub.equals(Lifetime_S)) {
                Util.analytics(context,"subscriptionLifetime_success");
                Log.d("singular_test_tag", "Selected_Sub.equals(Lifetime_S)");
                Util.singular_customRevenue_tag(context, "subscription_lifetime", priceLifeTime, purchase);

                if ("Files_AddSign".equals(flag)){
                    Util.analytics(context, "Files_AddSign_Pro_L_SUB_success");
                }else if ("Page_Edit_DrawClick".equals(flag)){
                    Util.analytics(context, "Page_Edit_DrawClick_Pro_L_SUB_success");
                } else if ("After_OnBoarding".equals(flag)) {
                    Util.analytics(context, "After_OnBoard_Pro_L_SUB_success");
                } else if ("File_Preview_PrintClick".equals(flag)) {
                    Util.analytics(context, "File_Preview_PrintClick_Pro_L_SUB_success");
                } else if ("App_Launch".equals(flag)) {
                    Util.analytics(context, "App_Launch_Pro_L_SUB_success");
                } else if ("Home_UpgradeButton".equals(flag)) {
                    Util.analytics(context, "Home_UpgradeButton_Pro_L_SUB_success");
                } else if ("Page_Edit_AddSign".equals(flag)) {
                    Util.analytics(context, "Page_Edit_AddSign_Pro_L_SUB_success");
                }
            }
            // With a signed-in user, the end date is derived from the plan. The yearly plan adds
            // 365 calendar days, so a purchase on 10 March in a non-leap span ends on 10 March the
            // next year. The monthly slot adds 30 days. Lifetime uses the current time for both
            // dates.
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                if (Selected_Sub.equals(Year_S)) {
                    current.add(Calendar.DAY_OF_YEAR, 365); //Adding 365 days
                    Date date = current.getTime();
                    for_purchase_details("yearly", purchase, new Date(), date);
                } else if (Selected_Sub.equals(Month_S)) {
                    current.add(Calendar.DAY_OF_YEAR, 30); //Adding 30 days
                    Date date = current.getTime();
                    for_purchase_details("monthly", purchase, new Date(), date);
                } else if (Selected_Sub.equals(Lifetime_S)) {
                    for_purchase_details("lifetime", purchase, new Date(), new Date());
                }
            } else {
                // Without a user there is nothing to write, so the screen closes at once. With a
                // user, for_purchase_details closes it after the write completes.
                finish();
            }
        }
    }

    //Add purchase details to database.
    private void for_purchase_details(String inAppPurchase, Purchase tempDetail, Date date1, Date date2) {
        try {
            Map<String, Object> user = new HashMap<>();
            user.put("memberShip", inAppPurchase);
            user.put("premiumStart", date1);
            user.put("premiumEnd", date2);
            user.put("premiumStatus", true);
            user.put("premiumType", "premium");
            user.put("receipt", tempDetail.getPurchaseToken());
            user.put("orderid", tempDetail.getOrderId());
            final FirebaseUser mUser = FirebaseAuth.getInstance().getCurrentUser();

            // The caller already checks for a user, but the user is read again here because the
            // write needs the UID for the document path.
            if (mUser != null) {
                FirebaseFirestore db = FirebaseFirestore.getInstance();
                DocumentReference colRef = db.collection("subscriptionData_android").document(mUser.getUid());
                // onComplete runs on both success and failure, so the screen closes either way.
                // The failure listener calls finish a second time.
                colRef.set(user).addOnCompleteListener(new OnCompleteListener<Void>() {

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
            Log.d(Util.TAG, getClass() + ": " + "for_purchase_details: Exception e : " + e.getMessage());
        }
    }

    /**
     * Shown when the user cancels the purchase flow. It first stores isPremium as "false". "Retry"
     * only closes the dialog so a card can be tapped again. "Feedback" opens an email composer
     * prefilled with device details when online, and shows the offline notice otherwise.
     */
    private void alert_dialouge() {//This method is used when the transaction is cancelled.
        try {
            Pref.setkeyvalue("isPremium", "false");
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            alertDialog.setTitle(getString(R.string.str_purchase_failed));
            alertDialog.setMessage(getString(R.string.str_purchase_failed_message));

            alertDialog.setPositiveButton(getString(R.string.str_retry), (dialog, which) -> dialog.dismiss());

            alertDialog.setNegativeButton(getString(R.string.str_feedback), (dialog, which) -> {
                dialog.dismiss();
                if (Util.isConnected(context)) {
                    try {
                        // The prefilled block carries the OS release, the device model and a fixed
                        // app version number. The Firebase UID is added only when a user is signed
                        // in, so support can match the message to a subscription record.
                        String osversion = Build.VERSION.RELEASE;
                        String modelno = Build.MODEL;
                        String prefillMessage;

                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                            prefillMessage = "\n\n" + context.getResources().getString(R.string.please_do_not_remove_this_portion) +
                                    "\n\nProduct Name:  " + "ePrint App" +
                                    "\n\napp_version:" + 54 +
                                    "\nos_version:Android " + osversion +
                                    "\nmodel:" + modelno +
                                    "\nuser_id:" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "\n\n";
                        } else {
                            prefillMessage = "\n\n" + context.getResources().getString(R.string.please_do_not_remove_this_portion) +
                                    "\n\nProduct Name:  " + "ePrint App" +
                                    "\n\napp_version:" + 54 +
                                    "\nos_version:Android " + osversion +
                                    "\nmodel:" + modelno;
                        }
                        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, prefillMessage);
                        emailIntent.setType("text/html");
                        // The intent is restricted to a single mail app package. Any exception
                        // from starting it is caught and logged inside this handler.
                        emailIntent.setPackage("com.google.android.gm");
                        context.startActivity(Intent.createChooser(emailIntent, "Send mail"));

                    } catch (Exception e) {
                        Log.d(Util.TAG, getClass() + " : layout feedback exception : " + e.getMessage());
                    }
                } else {
                    Util.notConnectedToInternet(context);
                }
            });

            AlertDialog alertDialog1 = alertDialog.create();
            // Skips showing the dialog if the activity is already finishing, since showing a
            // dialog on a closing window can throw.
            if (!isFinishing()) {
                alertDialog1.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Computes the savings badge once both subscription products have loaded. Both the yearly and
     * the monthly callbacks call this, so the one that returns second fills the text. Non-default
     * products read offer index 1 and default products read index 0. Prices become whole currency
     * units before the comparison. Any exception, such as a missing offer index, leaves the badge
     * unchanged.
     */
    private void calSavedPer() {

        try {
            if (productDetails_year != null && productDetails_month != null) {
                int priceYear = 0;
                int priceMonth = 0;

                int priceYearInt = 0;
                int priceMonthInt = 0;

                priceYear = !ITEM_SKU_YEAR.equals(ITEM_SKU_YEAR_DEFAULT) ? 1 : 0;

                priceMonth = !ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_DEFAULT) ? 1 : 0;

                // The micros are divided by a million with long division, which truncates to whole
                // units. The six-month price is then divided by 6, again as whole units. For
                // example, 29,990,000 micros becomes 29, and 29/6 gives 4.
                priceMonthInt = (int)((double)(ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_VARIANT_C) ?
                        (productDetails_month.getSubscriptionOfferDetails().get(priceMonth).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros()/ 1000000)/6 :
                        (productDetails_month.getSubscriptionOfferDetails().get(priceMonth).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros()/ 1000000)));

                // The long division truncates first, then the value is divided by 12.0 and cast
                // back to int. For example, 59,990,000 micros becomes 59, then 4.916…, then 4.
                priceYearInt = (int)((double)(productDetails_year.getSubscriptionOfferDetails().get(priceYear).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 1000000/12.0));
                int i = priceMonthInt - priceYearInt;
                Log.d(Util.TAG, "run: " + i);
                // Savings equal the monthly minus the yearly per-month price, times 100, divided
                // by the monthly price. With 10 and 4 this gives 600/10 = 60, so the badge reads
                // the save_ string followed by "60%". A monthly value of 0 throws an
                // ArithmeticException, which the catch swallows.
                int percentage = (i * 100) / priceMonthInt;
                Log.d(Util.TAG, "run: " + percentage);
                percent_saved.setText(getString(R.string.save_) +
                        percentage +
                        "%");
            }
        }catch (Exception ignored) {
        }
    }


    /**
     * Required by the interface. Acknowledgment results are not inspected.
     */
    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

    }

    /**
     * Asks Play Billing for the yearly subscription's details. The callback may arrive off the
     * main thread, so the label updates are posted with runOnUiThread. It stores the details for
     * the yearly card, shows the formatted yearly price and a per-month equivalent, and then
     * recalculates the savings badge.
     */
    private void sku_detail_year_v5() {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.from(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(ITEM_SKU_YEAR)
                                                .setProductType(BillingClient.ProductType.SUBS)
                                                .build()))
                        .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
                // Process the result.
                Log.d(Util.TAG, "billingResult :: " + billingResult.toString());
                try {
                    // A non-OK code or an empty list leaves the yearly card without details and
                    // with its layout text. Exceptions thrown before the UI post are logged here.
                    if ((billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) && (productDetailsList != null) && (!productDetailsList.isEmpty())) {
                        for (ProductDetails _skuDetails : productDetailsList) {
                            String sku = _skuDetails.getProductId();
                            // Only a product whose ID matches the active yearly ID is used, so a
                            // stray entry in the list cannot overwrite the yearly fields.
                            if (ITEM_SKU_YEAR.equals(sku)) {
                                InAppPurchases.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int price_yearly = 0;
                                        // Non-default yearly products read their price from offer
                                        // index 1 and the default product from index 0.
                                        // calSavedPer uses the same rule.
                                        price_yearly = !ITEM_SKU_YEAR.equals(ITEM_SKU_YEAR_DEFAULT) ? 1 : 0;

                                        if (_skuDetails.getSubscriptionOfferDetails() != null) {
                                            priceYearly = (_skuDetails.getSubscriptionOfferDetails().get(price_yearly).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                                        }
                                        productDetails_year = _skuDetails;

                                        Log.d(Util.TAG, "billingResult_priceYearly " + priceYearly);
                                        price_year.setText(priceYearly + " / " + context.getString(R.string.year));

                                        // Here the division is done in floating point, so cents
                                        // are kept. For example, 59,990,000 micros / 1,000,000 =
                                        // 59.99, and divided by 12 that is about 4.999, before
                                        // Util.formatDecimalValue formats it.
                                        String formatted_price = Util.formatDecimalValue((double) ((((double) _skuDetails.getSubscriptionOfferDetails().get(price_yearly).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros()) / 1000000) / 12L));
                                        // The currency symbol comes from java.util.Currency using
                                        // the price's ISO code. The per-month text therefore uses
                                        // that symbol instead of the store's formatted string.
                                        perMonth_year.setText(Currency.getInstance(_skuDetails.getSubscriptionOfferDetails().get(price_yearly).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()).getSymbol() + " " + formatted_price + " / " + getString(R.string.month));
                                        calSavedPer();
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.d(Util.TAG, "onSkuDetailsResponse: Exception e : " + e.getMessage());
                }
            }
        });
    }

    //This method used for get price of yearly, monthly and lifetime subscription

    private void sku_detail_month_v5() {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.from(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(ITEM_SKU_MONTH)
                                                .setProductType(BillingClient.ProductType.SUBS)
                                                .build()))
                        .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
                // Process the result.
                Log.d(Util.TAG, "billingResult :: " + billingResult.toString());
                Log.d(Util.TAG, "productDetailsList.toString() :: " + productDetailsList.toString());
                try {
                    if ((billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) && (productDetailsList != null) && (!productDetailsList.isEmpty())) {
                        for (ProductDetails _skuDetails : productDetailsList) {
                            String sku = _skuDetails.getProductId();

                            if (ITEM_SKU_MONTH.equals(sku)) {
                                InAppPurchases.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        int price_month = 0;
                                        // Offer index 1 for non-default monthly products and 0 for
                                        // the default one, matching the index rule in calSavedPer.
                                        price_month = !ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_DEFAULT) ? 1 : 0;

                                        if (_skuDetails.getSubscriptionOfferDetails() != null) {
                                            priceMonthly = (_skuDetails.getSubscriptionOfferDetails().get(price_month).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                                        }

                                        if (ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_VARIANT_C)) {
                                            String currencySymbol = Currency.getInstance(_skuDetails.getSubscriptionOfferDetails().get(price_month).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()).getSymbol();
                                            // Dividing micros by 6,000,000 turns a six-month price
                                            // into a per-month amount in one step. For example,
                                            // 29,990,000 / 6,000,000 ≈ 4.998, which is then
                                            // formatted and prefixed with the currency symbol.
                                            pricePerMonthly = currencySymbol +" "+ Util.formatDecimalValue((double) _skuDetails.getSubscriptionOfferDetails().get(price_month).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 6000000L);
                                        }
                                        Log.d(Util.TAG, "billingResult_priceMonthly " + priceMonthly);
                                        productDetails_month = _skuDetails;

                                        String month1 = priceMonthly +" / "+ (context.getString(R.string.month));
                                        String month6 = priceMonthly +" / "+ (context.getString(R.string._6_month));

                                        // Chooses the six-month wording only for variant C's
                                        // product, so the card's price unit matches the title set
                                        // in BillingSetupMethod.
                                        String formatted_price2 = ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_VARIANT_C) ? month6 : month1;
                                        InAppPurchases.this.price_month.setText(formatted_price2);
                                        if (ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_VARIANT_C)) {
                                            perMonth_month.setText(pricePerMonthly + " / " + context.getString(R.string.month));
                                        } else {
                                            perMonth_month.setText(priceMonthly +" / "+ context.getString(R.string.month));
                                        }
                                        calSavedPer();
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.d(Util.TAG, "onSkuDetailsResponse: Exception e : " + e.getMessage());
                }
            }
        });
    }

    /**
     * Queries the lifetime product as a one-time in-app item. Its price comes from the one-time
     * offer details instead of subscription offers, and the stored details let the lifetime card
     * launch a purchase.
     */
    private void Google_inAppPurchase_v5() {
        QueryProductDetailsParams queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                    .setProductList(
                            ImmutableList.from(
                                    QueryProductDetailsParams.Product.newBuilder()
                                            .setProductId(ITEM_SKU_LIFETIME)
                                            .setProductType(BillingClient.ProductType.INAPP)
                                            .build()))
                    .build();

            billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
                    // Process the result.
                    Log.d(Util.TAG, "billingResult :: " + billingResult.toString());
                    try {
                        if ((billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) && (productDetailsList != null) && (!productDetailsList.isEmpty())) {
                            for (ProductDetails _skuDetails : productDetailsList) {
                                String sku = _skuDetails.getProductId();
                                if (ITEM_SKU_LIFETIME.equals(sku)) {
                                    InAppPurchases.this.runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            Log.d(Util.TAG, "billingResult : " + priceLifeTime);
                                            // One-time products expose a single formatted price.
                                            // That text is shown as is and reused as the lifetime
                                            // revenue value in handlePurchase.
                                            priceLifeTime = (_skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                                            productDetails_lifetime = _skuDetails;
                                            price_lifetime.setText(priceLifeTime);

                                        }
                                    });
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.d(Util.TAG, "onSkuDetailsResponse: Exception e : " + e.getMessage());
                    }
                }
            });
    }



    //This method execute when user click on restore button.

    public void VerifyPurchase() {
        try {
            if (billingClient != null) {
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), this::onPurchasesUpdated);
            }
        } catch (Exception e) {
            Log.d(Util.TAG, "VerifyPurchase: Exception e:" + e.getMessage());
        }
    }

    /**
     * Restore check for one-time in-app purchases. Any non-empty result sets isPremium to "true"
     * and shows a success toast, without looking at each purchase's state. A null or empty list
     * sets it to "false". Because billingClient is not checked for null, a missing client throws
     * inside the try and is silently swallowed.
     */
    private void VerifyPurchaseInApp() {
        try {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List list) {
                    if (list != null) {
                        if (!list.isEmpty()) {
                            if (list.size() == 0) {
                                Pref.setkeyvalue("isPremium", "false");
                                Toast.makeText(InAppPurchases.this.context, "This product is not Purchased", Toast.LENGTH_SHORT).show();
                            } else {
                                Pref.setkeyvalue("isPremium", "true");
                                Toast.makeText(InAppPurchases.this.context, "Restored Successfully", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Pref.setkeyvalue("isPremium", "false");
                            Toast.makeText(InAppPurchases.this.context, "This product is not Purchased", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Pref.setkeyvalue("isPremium", "false");
                        Toast.makeText(InAppPurchases.this.context, "This product is not Purchased", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }
}
