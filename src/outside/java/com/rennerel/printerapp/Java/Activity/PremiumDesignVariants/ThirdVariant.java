package com.rennerel.printerapp.Java.Activity.PremiumDesignVariants;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.google.common.collect.ImmutableList;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.printerapp.Activity.Privacy_Policy;
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;
import com.rennerel.printerapp.Utils.UtilKt;
import com.rennerel.printerapp.compose.activity.PremiumTermsActivity;
import com.qonversion.android.sdk.Qonversion;
import com.qonversion.android.sdk.dto.QRemoteConfig;
import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.listeners.QonversionRemoteConfigCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThirdVariant extends AppCompatActivity implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    //Variant C
    private static final String ITEM_SKU_LIFETIME_VARIANT_C = "com.rennerel.printerapp.lifetime2";
    private static final String ITEM_SKU_YEAR_VARIANT_C = "com.rennerel.printerapp.yearly3";
    private static final String ITEM_SKU_MONTH_VARIANT_C = "com.rennerel.printerapp.6monthly";
    //Variant B

    private static final String ITEM_SKU_LIFETIME_VARIANT_B = "com.rennerel.printerapp.lifetime2";
    private static final String ITEM_SKU_YEAR_VARIANT_B = "com.rennerel.printerapp.yearly3";
    private static final String ITEM_SKU_MONTH_VARIANT_B = "com.rennerel.printerapp.monthly3";
    //Variant Default

    private static final String ITEM_SKU_LIFETIME_DEFAULT = "com.rennerel.printerapp.lifetime2";
    private static final String ITEM_SKU_YEAR_DEFAULT = "com.rennerel.printerapp.yearly2";
    private static final String ITEM_SKU_MONTH_DEFAULT = "com.rennerel.printerapp.monthly2";
    MaterialCardView year_price_card, month_price_card, lifetime_price_card, continue_card;
    TextView lifetime_price, price_month, price_year;
    TextView percent_saved, text22, month_label, p_terms, month_text2, p_terms_link;
    ImageView close_ic;
    private String flag = "";
    TextView ppText,touText,rpText;
    private String ITEM_SKU_LIFETIME = "";
    private String ITEM_SKU_YEAR = "";
    private String ITEM_SKU_MONTH = "";
    private static final String Year_S = "Year_S", Month_S = "Month_S", Lifetime_S = "Lifetime_S";

    CardView yearly_offer_card;
    private String Selected_Sub = Lifetime_S;
    private Activity context;
    private CustomSharedPreference Pref;
    private String priceYearly = "0";
    private String priceLifeTime = "0";
    private String priceMonthly = "0";
    private BillingClient billingClient;
    private ProductDetails productDetails_year;
    private ProductDetails productDetails_lifetime;
    private ProductDetails productDetails_month;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setStatusBarColor(getWindow(), getApplicationContext());
        setContentView(R.layout.activity_third_variant);

        Init();
        onCreteDefaultTask();
        Click();
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            create_anonymous_login();
        }


    }

    private void create_anonymous_login() {
        try {
            FirebaseAuth.getInstance()
                    .signInAnonymously().addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                        @Override
                        public void onSuccess(AuthResult authResult) {
                            FirebaseAuth.getInstance().getCurrentUser();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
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

    private void onCreteDefaultTask() {
        if ("Files_AddSign".equals(flag)){
            UtilKt.Analytics(context,"Pro_SignatureTap_view");
        }else if ("Page_Edit_DrawClick".equals(flag)){
            UtilKt.Analytics(context,"Pro_Draw_view");
        }
        if (Pref.getbooleankey("isReviewVersion")) {
            yearly_offer_card.setVisibility(View.GONE);
        }
        p_terms.setText(R.string.one_time_purchase_only);
        GetQonversionTag();

        if (Selected_Sub.equals(Month_S)) {
            month_price_card.setStrokeColor(getColor(R.color.theme_blue));
            month_price_card.setCardBackgroundColor(getColor(R.color.buttonSelectColor));
        } else {
            month_price_card.setStrokeColor(getColor(R.color.premium_screen_border));
            month_price_card.setCardBackgroundColor(getColor(R.color.white));
        }

        if (Selected_Sub.equals(Year_S)) {
            year_price_card.setStrokeColor(getColor(R.color.theme_blue));
            year_price_card.setCardBackgroundColor(getColor(R.color.buttonSelectColor));
        } else {

            year_price_card.setStrokeColor(getColor(R.color.premium_screen_border));
            year_price_card.setCardBackgroundColor(getColor(R.color.white));
        }
        if (Selected_Sub.equals(Lifetime_S)) {
            lifetime_price_card.setStrokeColor(getColor(R.color.theme_blue));
            lifetime_price_card.setCardBackgroundColor(getColor(R.color.buttonSelectColor));
        } else {
            lifetime_price_card.setStrokeColor(getColor(R.color.premium_screen_border));
            lifetime_price_card.setCardBackgroundColor(getColor(R.color.white));
        }

    }

    private void GetQonversionTag() {
        int Default = Pref.getintkeyvalue("PriceFinalVariant");
        Qonversion.getSharedInstance().remoteConfig(new QonversionRemoteConfigCallback() {
            @Override
            public void onSuccess(QRemoteConfig remoteConfig) {
                String experimentId = remoteConfig.getExperiment().getId();
                String groupId = remoteConfig.getExperiment().getGroup().getId();

                Log.i("TAG_test_", "experimentId" + experimentId);

                if (experimentId.equals("28cdf8aa-5150-4c19-add0-0160c0118ad9")) {
                    try {
                        if (groupId.equals("504813da"))
                            Pref.setintkeyvalue("prefQonPremiumPriceVariant", 0);
                        else if (groupId.equals("1925fb91"))
                            Pref.setintkeyvalue("prefQonPremiumPriceVariant", 1);

                        else if (groupId.equals("24dabfd5"))
                            Pref.setintkeyvalue("prefQonPremiumPriceVariant", 2);
                        else {
                            Log.e("TAG_test_", "else in");
                            Pref.setintkeyvalue("prefQonPremiumPriceVariant", Default);
                        }
                        Log.i("TAG_test_", "groupId" + groupId);
                    } catch (Exception e) {
                        Log.e("TAG_test_", "" + e.getMessage());
                        Pref.setintkeyvalue("prefQonPremiumPriceVariant", Default);
                    }

                } else {
                    Log.e("TAG_test_", "else out");
                    Pref.setintkeyvalue("prefQonPremiumPriceVariant", Default);
                }
                BillingSetupMethod();
            }

            @Override
            public void onError(@NonNull QonversionError qonversionError) {
                Pref.setintkeyvalue("prefQonPremiumPriceVariant", Default);
                BillingSetupMethod();

            }
        });

    }

    private void BillingSetupMethod() {
        int Var = Pref.getintkeyvalue("prefQonPremiumPriceVariant");
        Log.d("TAG_test_", "BillingSetupMethod: " + Var);
        if (Var == 0) {
            //Variant A
            ITEM_SKU_LIFETIME = ITEM_SKU_LIFETIME_DEFAULT;
            ITEM_SKU_YEAR = ITEM_SKU_YEAR_DEFAULT;
            ITEM_SKU_MONTH = ITEM_SKU_MONTH_DEFAULT;
        } else if (Var == 1) {
            //Variant B
            ITEM_SKU_LIFETIME = ITEM_SKU_LIFETIME_VARIANT_B;
            ITEM_SKU_YEAR = ITEM_SKU_YEAR_VARIANT_B;
            ITEM_SKU_MONTH = ITEM_SKU_MONTH_VARIANT_B;
        } else if (Var == 2) {
            //Variant C
            ITEM_SKU_LIFETIME = ITEM_SKU_LIFETIME_VARIANT_C;
            ITEM_SKU_YEAR = ITEM_SKU_YEAR_VARIANT_C;
            ITEM_SKU_MONTH = ITEM_SKU_MONTH_VARIANT_C;
        } else {
            //Default Variant
            ITEM_SKU_LIFETIME = ITEM_SKU_LIFETIME_DEFAULT;
            ITEM_SKU_YEAR = ITEM_SKU_YEAR_DEFAULT;
            ITEM_SKU_MONTH = ITEM_SKU_MONTH_DEFAULT;
        }
        if (ITEM_SKU_YEAR.equals(ITEM_SKU_YEAR_DEFAULT))
            text22.setVisibility(View.GONE);

        if (ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_VARIANT_C)) {
            month_text2.setText(getString(R.string._6_monthly));
            month_label.setText(getString(R.string.per_6_month));
        }

        try {

            billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready.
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
        } catch (Exception e) {
        }

    }

    private void Click() {
        String fullText = getString(R.string.for_more_information_please_visit) + " Premium Terms";
        // Create a SpannableString based on the full text
        SpannableString spannableString = new SpannableString(fullText);

        // Find the index of "Premium Terms" in the full text
        int startIndex = fullText.indexOf("Premium Terms");
        int endIndex = fullText.length();

        // Apply a ClickableSpan to make "Premium Terms" clickable
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Handle click event for "Premium Terms"
                Intent intent = new Intent(ThirdVariant.this, PremiumTermsActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Customize the appearance of the text (e.g., underline)
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.theme_blue_old)); // Set the desired color
            }
        };

        // Apply the ClickableSpan to the desired portion of the text
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set the SpannableString to your TextView
        p_terms_link.setText(spannableString);
        p_terms_link.setMovementMethod(LinkMovementMethod.getInstance()); // Make the TextView clickable

        continue_card.setOnClickListener(v -> {
            continue_card.setEnabled(false);

            new Handler().postDelayed(() -> continue_card.setEnabled(true), 1000);

            if (Selected_Sub.equals(Month_S)) {

                if ("Files_AddSign".equals(flag)){
                    UtilKt.Analytics(context,"Pro_SignatureTap_Monthly_tap");
                }else if ("Page_Edit_DrawClick".equals(flag)){
                    UtilKt.Analytics(context, "Pro_Draw_Monthly_tap");
                }

                Util.analytics(context, "subscriptionMonthly_tap");

                if (productDetails_month != null) {

                    ImmutableList productDetailsParamsList =
                            ImmutableList.of(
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
                    if (billingClient != null)
                        billingClient.launchBillingFlow(this, billingFlowParams);
                    else
                        Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong_error), Toast.LENGTH_SHORT).show();


                }


            } else if (Selected_Sub.equals(Year_S)) {
                if ("Files_AddSign".equals(flag)){
                    UtilKt.Analytics(context,"Pro_SignatureTap_Yearly_tap");
                }else if ("Page_Edit_DrawClick".equals(flag)){
                    UtilKt.Analytics(context, "Pro_Draw_Yearly_tap");
                }
                Util.analytics(context, "subscriptionYearly_tap");

                if (productDetails_year != null) {


                    ImmutableList productDetailsParamsList =
                            ImmutableList.of(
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
                    if (billingClient != null)
                        billingClient.launchBillingFlow(this, billingFlowParams);
                    else
                        Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong_error), Toast.LENGTH_SHORT).show();


                }


            } else {
                if ("Files_AddSign".equals(flag)){
                    UtilKt.Analytics(context,"Pro_SignatureTap_Lifetime_tap");
                }else if ("Page_Edit_DrawClick".equals(flag)){
                    UtilKt.Analytics(context, "Pro_Draw_Lifetime_tap");
                }
                Util.analytics(context, "subscriptionLifetime_tap");

                if (productDetails_lifetime != null) {

                    ImmutableList productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                            .setProductDetails(productDetails_lifetime)
                                            .build()
                            );

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();
                    if (billingClient != null)
                        billingClient.launchBillingFlow(this, billingFlowParams);
                    else
                        Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong_error), Toast.LENGTH_SHORT).show();


                }


            }

        });

        year_price_card.setOnClickListener(v -> {
            Selected_Sub = Year_S;
            year_price_card.setStrokeColor(getColor(R.color.theme_blue));
            year_price_card.setCardBackgroundColor(getColor(R.color.buttonSelectColor));
            month_price_card.setStrokeColor(getColor(R.color.premium_screen_border));
            month_price_card.setCardBackgroundColor(getColor(R.color.white));
            lifetime_price_card.setStrokeColor(getColor(R.color.premium_screen_border));
            lifetime_price_card.setCardBackgroundColor(getColor(R.color.white));
            p_terms.setText(R.string.subscription_auto_renews_yearly_cancel_anytime);
        });
        month_price_card.setOnClickListener(v -> {
            Selected_Sub = Month_S;
            year_price_card.setStrokeColor(getColor(R.color.premium_screen_border));
            year_price_card.setCardBackgroundColor(getColor(R.color.white));
            month_price_card.setStrokeColor(getColor(R.color.theme_blue));
            month_price_card.setCardBackgroundColor(getColor(R.color.buttonSelectColor));
            lifetime_price_card.setStrokeColor(getColor(R.color.premium_screen_border));
            lifetime_price_card.setCardBackgroundColor(getColor(R.color.white));
            p_terms.setText(R.string.subscription_auto_renews_monthly_cancel_anytime);
        });
        lifetime_price_card.setOnClickListener(v -> {
            Selected_Sub = Lifetime_S;
            year_price_card.setStrokeColor(getColor(R.color.premium_screen_border));
            year_price_card.setCardBackgroundColor(getColor(R.color.white));
            month_price_card.setStrokeColor(getColor(R.color.premium_screen_border));
            month_price_card.setCardBackgroundColor(getColor(R.color.white));
            lifetime_price_card.setStrokeColor(getColor(R.color.theme_blue));
            lifetime_price_card.setCardBackgroundColor(getColor(R.color.buttonSelectColor));
            p_terms.setText(R.string.one_time_purchase_only);
        });
        close_ic.setOnClickListener(v -> {
            if ("Files_AddSign".equals(flag)){
                UtilKt.Analytics(context,"Pro_SignatureTap_close");
            }else if ("Page_Edit_DrawClick".equals(flag)){
                UtilKt.Analytics(context, "Pro_Draw_close");
            }
            onBackPressed();
        });

        ppText.setOnClickListener(v -> {
            if ("Files_AddSign".equals(flag)){
                UtilKt.Analytics(context,"Pro_SignatureTap_PP");
            }else if ("Page_Edit_DrawClick".equals(flag)){
                UtilKt.Analytics(context, "Pro_Draw_PP");
            }
            Intent intent = new Intent(this, Privacy_Policy.class);
            intent.putExtra("fileflag", "p");
            startActivity(intent);
        });
        touText.setOnClickListener(v -> {
            if ("Files_AddSign".equals(flag)){
                UtilKt.Analytics(context,"Pro_SignatureTap_TOU");
            }else if ("Page_Edit_DrawClick".equals(flag)){
                UtilKt.Analytics(context, "Pro_Draw_TOU");
            }
            Intent intent = new Intent(this, Privacy_Policy.class);
            intent.putExtra("fileflag", "t");
            startActivity(intent);
        });
        rpText.setOnClickListener(v -> {
            if ("Files_AddSign".equals(flag)){
                UtilKt.Analytics(context,"Pro_SignatureTap_Restore");
            }else if ("Page_Edit_DrawClick".equals(flag)){
                UtilKt.Analytics(context, "Pro_Draw_Restore");
            }
            VerifyPurchase();
        });
    }

    private void Init() {
        year_price_card = findViewById(R.id.year_price_card);
        month_price_card = findViewById(R.id.month_price_card);
        lifetime_price_card = findViewById(R.id.lifetime_price_card);
        yearly_offer_card = findViewById(R.id.yearly_offer_card);
        continue_card = findViewById(R.id.continue_card);
        close_ic = findViewById(R.id.close_ic);
        ppText = findViewById(R.id.ppText);
        touText = findViewById(R.id.touText);
        rpText = findViewById(R.id.rpText);
        price_month = findViewById(R.id.price_month);
        price_year = findViewById(R.id.price_year);
        lifetime_price = findViewById(R.id.lifetime_price);
        percent_saved = findViewById(R.id.percent_saved);
        text22 = findViewById(R.id.text22);
        month_text2 = findViewById(R.id.month_text2);
        month_label = findViewById(R.id.month_label);
        p_terms = findViewById(R.id.p_terms);
        p_terms_link = findViewById(R.id.p_terms_link);
        flag = getIntent().getStringExtra("flag");
        context = this;
        Pref = new CustomSharedPreference(context);

    }

    void handlePurchase(Purchase purchase) {


        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

            SimpleDateFormat simplePurchaseTimeDateFormat = new SimpleDateFormat("dd/MM/yyyy");

            Calendar c = Calendar.getInstance();
            Date currentDate = new Date();
            c.setTime(currentDate);

            Pref.setkeyvalue("isPremium", "true");
            Qonversion.getSharedInstance().syncPurchases();

            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

                billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);

            }
            if (Selected_Sub.equals(Year_S)) {
                Util.analytics(context, "subscriptionYearly_success");
                Log.d("singular_test_tag","Selected_Sub.equals(Year_S)");
                Util.singular_customRevenue_tag(context, "subscription_yearly", priceYearly, purchase);

                switch (flag) {
                    case "App_Launch":
                        Util.analytics(context, "App_Launch_Pro_Y_SUB_success");
                        break;
                    case "After_OnBoarding":
                        Util.analytics(context, "After_OnBoard_Pro_Y_SUB_success");
                        break;
                    case "Home_UpgradeButton":
                        Util.analytics(context, "Home_UpgradeButton_Pro_Y_SUB_success");
                        break;
                    case "Files_AddSign":
                        Util.analytics(context, "Files_AddSign_Pro_Y_SUB_success");
                        break;


                    case "Page_Edit_AddSign":
                        Util.analytics(context, "Page_Edit_AddSign_Pro_Y_SUB_success");
                        break;

                    case "File_Preview_PrintClick":
                        Util.analytics(context, "File_Preview_PrintClick_Pro_Y_SUB_success");
                        break;


                    case "Page_Edit_DrawClick":
                        Util.analytics(context, "Page_Edit_DrawClick_Pro_Y_SUB_success");
                        break;

                }
            } else if (Selected_Sub.equals(Month_S)) {
                Util.analytics(context, "subscriptionMonthly_success");
                Log.d("singular_test_tag","Selected_Sub.equals(Month_S)");
                Util.singular_customRevenue_tag(context, "subscription_monthly", priceMonthly, purchase);


                switch (flag) {
                    case "App_Launch":
                        Util.analytics(context, "App_Launch_Pro_M_SUB_success");
                        break;
                    case "After_OnBoarding":
                        Util.analytics(context, "After_OnBoard_Pro_M_SUB_success");
                        break;
                    case "Home_UpgradeButton":
                        Util.analytics(context, "Home_UpgradeButton_Pro_M_SUB_success");
                        break;
                    case "Files_AddSign":
                        Util.analytics(context, "Files_AddSign_Pro_M_SUB_success");
                        break;


                    case "Page_Edit_AddSign":
                        Util.analytics(context, "Page_Edit_AddSign_Pro_M_SUB_success");
                        break;

                    case "File_Preview_PrintClick":
                        Util.analytics(context, "File_Preview_PrintClick_Pro_M_SUB_success");
                        break;


                    case "Page_Edit_DrawClick":
                        Util.analytics(context, "Page_Edit_DrawClick_Pro_M_SUB_success");
                        break;

                }
            } else if (Selected_Sub.equals(Lifetime_S)) {
                Util.analytics(context, "subscriptionLifetime_success");
                Log.d("singular_test_tag","Selected_Sub.equals(Lifetime_S)");
                Util.singular_customRevenue_tag(context, "subscription_lifetime", priceLifeTime, purchase);

                switch (flag) {
                    case "App_Launch":
                        Util.analytics(context, "App_Launch_Pro_L_SUB_success");
                        break;
                    case "After_OnBoarding":
                        Util.analytics(context, "After_OnBoard_Pro_L_SUB_success");
                        break;
                    case "Home_UpgradeButton":
                        Util.analytics(context, "Home_UpgradeButton_Pro_L_SUB_success");
                        break;
                    case "Files_AddSign":
                        Util.analytics(context, "Files_AddSign_Pro_L_SUB_success");
                        break;


                    case "Page_Edit_AddSign":
                        Util.analytics(context, "Page_Edit_AddSign_Pro_L_SUB_success");
                        break;

                    case "File_Preview_PrintClick":
                        Util.analytics(context, "File_Preview_PrintClick_Pro_L_SUB_success");
                        break;


                    case "Page_Edit_DrawClick":
                        Util.analytics(context, "Page_Edit_DrawClick_Pro_L_SUB_success");
                        break;

                }
            }

            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                if (Selected_Sub.equals(Year_S)) {

                    c.add(Calendar.DAY_OF_YEAR, 365);
                    Date expireDate = c.getTime();

                    for_purchase_details("yearly", purchase, new Date(), expireDate);

                } else if (Selected_Sub.equals(Month_S)) {
                    c.add(Calendar.DAY_OF_YEAR, 30);
                    Date expireDate = c.getTime();
                    for_purchase_details("monthly", purchase, new Date(), expireDate);

                } else if (Selected_Sub.equals(Lifetime_S)) {
                    for_purchase_details("lifetime", purchase, new Date(), new Date());
                }
            } else
                finish();

        }


    }

    private void for_purchase_details(String type, Purchase purchase, Date startPremiumDate, Date endPremiumDate) {

        try {

            Map<String, Object> subscribedData = new HashMap<>();
            subscribedData.put("memberShip", type);
            subscribedData.put("premiumStart", startPremiumDate);
            subscribedData.put("premiumEnd", endPremiumDate);
            subscribedData.put("premiumStatus", true);
            subscribedData.put("premiumType", "premium");
            subscribedData.put("receipt", purchase.getPurchaseToken());
            subscribedData.put("orderid", purchase.getOrderId());

            FirebaseUser currentFirebaseUser = FirebaseAuth.getInstance().getCurrentUser();

            if (currentFirebaseUser != null) {
                FirebaseFirestore.getInstance().collection("subscriptionData_android").document(currentFirebaseUser.getUid())
                        .set(subscribedData)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                finish();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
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

    private void alert_dialouge() {

        try {
            Pref.setkeyvalue("isPremium", "false");

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.str_purchase_failed));
            builder.setMessage(getString(R.string.str_purchase_failed_message));

            //user selects Retry
            builder.setPositiveButton(getString(R.string.str_retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            //user selects Feedback
            builder.setNegativeButton(getString(R.string.str_feedback), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();//dismiss this dialog
                    //open a feedback mail
                    if (Util.isConnected(context)) {

                        try {
                            String APILEVEL = Build.VERSION.RELEASE;
                            String DeVICENAME = Build.MODEL;

                            String Content;

                            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                Content = "\n\n" + context.getResources().getString(R.string.please_do_not_remove_this_portion) + "\n\nProduct Name:  ePrint App\n\n" + "app_version:" + "54" + "\nos_version:" + "Android " + APILEVEL + "\nmodel:" + DeVICENAME + "\nuser_id:" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "\n\n";
                            } else {
                                Content = "\n\n" + context.getResources().getString(R.string.please_do_not_remove_this_portion) + "\n\nProduct Name:  ePrint App\n\n" + "app_version:" + "54" + "\nos_version:" + "Android " + APILEVEL + "\nmodel:" + DeVICENAME;
                            }

                            Intent intent = new Intent(Intent.ACTION_SEND);
                            String recipient[] = {"feedback@mail.example"};
                            intent.putExtra(Intent.EXTRA_EMAIL, recipient);
                            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                            intent.putExtra(Intent.EXTRA_TEXT, Content);

                            intent.setType("text/html");
                            intent.setPackage("com.google.android.gm");
                            context.startActivity(Intent.createChooser(intent, "Send mail"));
                        } catch (Exception exception) {
                            Log.d(Util.TAG, getClass() + " : layout feedback exception : " + exception.getMessage());
                        }
                    } else {
                        Util.notConnectedToInternet(context);
                    }
                }
            });

            AlertDialog alert = builder.create();
            if (!isFinishing()) {
                alert.show();
            }
        } catch (Exception ignored) {
        }
    }

    private void calSavedPer() {
        try {
            if (productDetails_year == null || productDetails_month == null) {
                return;
            }

            int channelMonthlyIndex;
            channelMonthlyIndex = ITEM_SKU_YEAR.equals(ITEM_SKU_YEAR_DEFAULT) ? 0 : 1;

            int channelMonthly2Index;
            channelMonthly2Index = ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_DEFAULT) ? 0 : 1;

            double aYearly = ((double) (productDetails_year.getSubscriptionOfferDetails().get(channelMonthlyIndex).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 1000000) / 12);

            int aMonthlyLast = (int) (aYearly);
            int aMonthlylastCalculated;
            //if 6 Monthly
            if (ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_VARIANT_C)) {
                double aMonthly = ((double) productDetails_month.getSubscriptionOfferDetails().get(channelMonthly2Index).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 1000000);
                int aMonthlymonth1 = (int) aMonthly;
                aMonthlylastCalculated = aMonthlymonth1 / 6;

            } else {
                //if monthly
                aMonthlylastCalculated = (int) ((double) productDetails_month.getSubscriptionOfferDetails().get(channelMonthly2Index).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 1000000);

            }

            int subtract = aMonthlylastCalculated - aMonthlyLast;

            Log.d(Util.TAG, "run: " + subtract);


            int percentage = subtract * 100 / aMonthlylastCalculated;
            Log.d(Util.TAG, "run: " + percentage);

            percent_saved.setText(context.getString(R.string.save_) + " " + percentage + "%");

        } catch (Exception ignored) {
        }
    }

    private void sku_detail_year_v5() {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(ITEM_SKU_YEAR)
                                                .setProductType(BillingClient.ProductType.SUBS)
                                                .build()))
                        .build();

        ProductDetailsResponseListener productDetailsResponseListener = new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
                Log.d(Util.TAG, "billingResult :: " + billingResult.toString());
                try {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null && !productDetailsList.isEmpty()) {
                        // Loop over the received products and find the yearly subscription product
                        for (ProductDetails productDetails : productDetailsList) {
                            String productId = productDetails.getProductId();
                            if (ITEM_SKU_YEAR.equals(productId)) {
                                // This is the sku detail of the yearly product, now you can show the price
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int channelMonthlyIndex;
                                        channelMonthlyIndex = ITEM_SKU_YEAR.equals(ITEM_SKU_YEAR_DEFAULT) ? 0 : 1;
                                        if (productDetails.getSubscriptionOfferDetails() != null) {
                                            priceYearly = productDetails.getSubscriptionOfferDetails().get(channelMonthlyIndex).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                        }

                                        productDetails_year = productDetails;
                                        price_year.setText(priceYearly);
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
        };

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);

    }

    private void sku_detail_month_v5() {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(ITEM_SKU_MONTH)
                                                .setProductType(BillingClient.ProductType.SUBS)
                                                .build()))
                        .build();

        ProductDetailsResponseListener productDetailsResponseListener = new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
                Log.d(Util.TAG, "billingResult :: " + billingResult.toString());
                Log.d(Util.TAG, "productDetailsList.toString() :: " + productDetailsList.toString());
                try {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null && !productDetailsList.isEmpty()) {
                        // Loop over the received products and find the monthly subscription product
                        for (ProductDetails productDetails : productDetailsList) {
                            String productId = productDetails.getProductId();
                            if (ITEM_SKU_MONTH.equals(productId)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int channelMonthlyIndex;
                                        channelMonthlyIndex = ITEM_SKU_MONTH.equals(ITEM_SKU_MONTH_DEFAULT) ? 0 : 1;
                                        if (productDetails.getSubscriptionOfferDetails() != null) {
                                            priceMonthly = productDetails.getSubscriptionOfferDetails().get(channelMonthlyIndex).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                        }
                                        Log.d(Util.TAG, "billingResult_priceMonthly " + priceMonthly);

                                        productDetails_month = productDetails;
                                        price_month.setText(priceMonthly);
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
        };

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);

    }


    private void Google_inAppPurchase_v5() {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(ITEM_SKU_LIFETIME)
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()))
                        .build();
        ProductDetailsResponseListener productDetailsResponseListener = new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
                Log.d(Util.TAG, "billingResult :: " + billingResult.toString());

                try {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null && !productDetailsList.isEmpty()) {
                        // Loop over the received products and find the lifetime product
                        for (ProductDetails productDetails : productDetailsList) {
                            String productId = productDetails.getProductId();
                            if (ITEM_SKU_LIFETIME.equals(productId)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d(Util.TAG, "billingResult : " + priceLifeTime);

                                        priceLifeTime = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                        productDetails_lifetime = productDetails;
                                        lifetime_price.setText(priceLifeTime);
                                    }
                                });


                            }
                        }
                    }
                } catch (Exception e) {
                    Log.d(Util.TAG, "onSkuDetailsResponse: Exception e : " + e.getMessage());
                }
            }
        };

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);

    }


    public void VerifyPurchase() {
        try {
            if (billingClient != null) {
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build();
                billingClient.queryPurchasesAsync(params, this::onPurchasesUpdated);

            }

        } catch (Exception e) {
            Log.d(Util.TAG, "VerifyPurchase: Exception e:" + e.getMessage());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Bundle Bundle2 = new Bundle();
            Bundle2.putInt("purchase_cancel", 0);
            alert_dialouge();
            Util.analytics(this, "subscriptionYearly_dismiss");

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Pref.setkeyvalue("isPremium", "true");
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

    }
}
