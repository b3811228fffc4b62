/*
 * Runs the plan-purchase screen: it shows yearly, monthly and lifetime prices, receives billing
 * results and records successful purchases. onCreate binds the views, attaches click listeners,
 * starts the looping lifetime animations, builds the billing client with this activity, and starts
 * an auth task when FirebaseAuth's f is null. Purchase results arrive in j, which sets the
 * isPremium preference, stores the plan through saveSubscriptionData, acknowledges unacknowledged
 * purchases and logs events. selectedProduct and sourceFlag are shared state that j reads to
 * choose the plan branch and the event names. The static helpers take the activity as a parameter
 * and read its billing client and price details.
 */
package com.rennerel.printerapp.Activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.Purchase;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.printerapp.R;

import f.h_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import auth.AuthFailureListener;
import auth.AuthSuccessListener;

import handlers.ClearClickListener;
import handlers.DoneClickListener;
import handlers.StartAnimRunnable;

import u2.a_2;
import u2.b_2;
import u2.d0_2;
import u2.e0_2;
import u2.f_2;
import u2.g_2;
import u2.j_2;
import u2.l_2;
import u2.w_2;

import utils.AppUtils;
import utils.PrefsManager;

import x9.q_2;

import listeners.ActionClickListener;
import listeners.BillingSetupListener;
import listeners.CounterClickListener;
import listeners.FeedbackClickListener;
import listeners.LayoutClickListener;
import listeners.LifetimeAnimListener;
import listeners.FadeAnimListener;
import listeners.PrivacyBackListener;
import listeners.QueryInAppListener;
import listeners.RetryClickListener;
import listeners.SettingsPrivacyListener;

/**
 * Passed as the first argument to the billing client, the listeners and the runnable built in
 * onCreate.
 */
public class InAppPurchases extends h_2 implements j_2, b_2 {

    public Activity activity;
    /**
     * Set in onCreate only if building u2.c_2 succeeds, so it stays null otherwise; j casts it to
     * u2.c_2 when acknowledging.
     */
    public android.support.v4.media.c_2 billingClient;
    /**
     * j compares this with Year_S, Month_S and Lifetime_S to pick the membership name and the
     * event names. Any other value saves nothing to Firestore and logs no plan event.
     */
    public String selectedProduct = "Year_S";
    public TextView privacyPolicyText;
    public TextView termsText;
    public TextView restorePurchaseText;
    public ImageView closeIcon;
    /**
     * onCreate replaces this with the intent's flag extra, which getStringExtra returns as null
     * when absent; the switches in j throw NullPointerException on a null String.
     */
    public String sourceFlag = "";
    public TextView yearPrice, monthPrice, lifetimePrice, monthPerMonth, yearPerMonth, percentSaved;
    public MaterialCardView monthPriceCard, yearPriceCard, lifetimePriceCard;
    public ConstraintLayout featureList11,featureList12,featureList21,featureList22 ;
    public CardView percentSavedCard,lifetimeOfferCard;
    public View lifetimeAnimView;
    /**
     * Used as list index 0 when reading price details, and as the code given to the year card's
     * listener.
     */
    public static final int defaultValue = 0;
    /**
     * Each offer id is passed unchanged to AppUtils.logSubscription with the matching plan name.
     */
    public String yearlyOfferId = "0";
    public String lifetimeOfferId = "0";
    public String monthlyOfferId = "0";


    /**
     * showSavingsPercent computes only when both yearDetails and monthDetails are non-null.
     */
    public g_2 yearDetails,monthDetails,lifetimeDetails;


    public PrefsManager prefs;


    public Context context;

    /**
     * Builds params with type "inapp" and passes them to the billing client with a
     * QueryInAppListener bound to the activity. Any exception is swallowed, including one from a
     * null billingClient.
     */
    public static void queryInAppPurchases(InAppPurchases checkoutActivity) {

        try {
            l_2.a_2 paramsBuilder = new l_2.a_2();
            paramsBuilder.a = "inapp";
            checkoutActivity.billingClient.a0(paramsBuilder.a(), new QueryInAppListener(checkoutActivity));
        } catch (Exception ignore) {
        }
    }

    // Shows how many percent the yearly plan saves per month compared to the monthly plan
    public static void showSavingsPercent(InAppPurchases lifetimePlanActivity) {

        if (lifetimePlanActivity.yearDetails != null && lifetimePlanActivity.monthDetails != null) {
            // Each price comes from entry 0 of the details list, then b of entry 0 of the nested
            // list, divided by 1000000. The yearly figure is split over 12 months, and the int
            // casts truncate both values to whole units.
            double priceYear = ((g_2.d_2) lifetimePlanActivity.yearDetails.g.get(defaultValue)).b.a.get(defaultValue).b / 1000000;
            int priceYearPerMonth = (int)(double)(priceYear / 12);
            int priceMonth = (int)(double)(((g_2.d_2) lifetimePlanActivity.monthDetails.g.get(defaultValue)).b.a.get(defaultValue).b / 1000000);

            // Example: yearly 48 and monthly 10 give priceYearPerMonth 4, gainPerMonth 6 and
            // overAllSaved 600 / 10 = 60, shown as the save_ text followed by "60%". A yearly
            // price above twelve monthly prices gives a negative result.
            int gainPerMonth =  priceMonth - priceYearPerMonth;
            Log.d("plogd", "run: "+gainPerMonth);

            // Integer division: a monthly price under one whole unit makes priceMonth 0, and this
            // line then throws ArithmeticException.
            int overAllSaved = (gainPerMonth*100)/priceMonth;
            Log.d("plogd", "run: "+overAllSaved);

            lifetimePlanActivity.percentSaved.setText(lifetimePlanActivity.getString(R.string.save_)
                    + overAllSaved + "%");

        }
    }

    /**
     * Result code 0 with a non-null list processes each purchase, code 1 shows a retry or feedback
     * dialog, and code 7 only sets the premium flag. Other codes do nothing.
     */
    @Override
    public void j(f_2 billingResult, List<Purchase> list) {
        int responseCode = billingResult.a;
        // 0: OK
        if (responseCode == 0 && list != null) {
            Date newDate;
            Date expiryDate;
            for (Purchase purchase : list) {
                // raw purchase state 4 means pending
                int intStatus = purchase.c.optInt("purchaseState", 1);
                boolean acknowledged;
                // Any state other than 4 counts as acknowledged here, including a missing key,
                // which defaults to 1.
                if (intStatus != 4) {
                    acknowledged = true;
                } else {
                    acknowledged = false;
                }

                if (acknowledged) {
                    String expDate;
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
                    SimpleDateFormat submitYearsf = new SimpleDateFormat("dd/MM/yyyy");
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(new Date());

                    // The premium flag is committed before the auth check, so it stays set even
                    // when the screen closes without a Firestore write.
                    prefs.editor.putString("isPremium", "true");
                    prefs.editor.commit();
                    // When f is null, finish() runs without saving. The loop still continues below
                    // to acknowledge the purchase and log events.
                    if (FirebaseAuth.getInstance().f != null) {

                        switch (selectedProduct) {

                            case "Year_S":
                                // Every plan branch sets the end date 365 days after now.
                                // saveSubscriptionData then closes the activity from its task
                                // callbacks.
                                cal.add(Calendar.DAY_OF_YEAR, 365);
                                expiryDate = cal.getTime();
                                expDate = sdf.format(expiryDate);
                                newDate = new Date();
                                saveSubscriptionData("yearly", purchase, newDate, expiryDate);
                                AppUtils.logEvent(context, "subscriptionYearly_success");
                                AppUtils.logSubscription("subscription_yearly", yearlyOfferId, purchase);
                                break;

                            case "Month_S":
                                cal.add(Calendar.DAY_OF_YEAR, 365);
                                expiryDate = cal.getTime();
                                expDate = sdf.format(expiryDate);
                                newDate = new Date();
                                saveSubscriptionData("monthly", purchase, newDate, expiryDate);
                                AppUtils.logEvent(context, "subscriptionMonthly_success");
                                AppUtils.logSubscription("subscription_monthly", monthlyOfferId, purchase);
                                break;

                            case "Lifetime_S":
                                cal.add(Calendar.DAY_OF_YEAR, 365);
                                expiryDate = cal.getTime();
                                expDate = sdf.format(expiryDate);
                                newDate = new Date();
                                saveSubscriptionData("lifetime", purchase, newDate, expiryDate);
                                AppUtils.logEvent(context, "subscriptionLifetime_success");
                                AppUtils.logSubscription("subscription_lifetime", lifetimeOfferId, purchase);
                                break;
                        }

                    } else {

                        finish();
                    }

                    // optBoolean defaults to true, so a purchase whose JSON lacks the key is
                    // treated as acknowledged and skipped.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        String purchaseToken = purchase.a();
                        if (purchaseToken == null) {
                            // A null token throws out of the whole callback, leaving later
                            // purchases in the list and the event logging below unprocessed.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        // Acknowledge the purchase through the billing client
                        a_2 params = new a_2();
                        params.a = purchaseToken;
                        u2.c_2 c = (u2.c_2) billingClient;

                        // O0 is reached only when c.N() is true, the token is non-empty and c.E is
                        // true. Each other branch only logs or picks a w_2 value, so the purchase
                        // stays unacknowledged.
                        if (!c.N()) {
                            f_2 b = w_2.j;
                        } else if (TextUtils.isEmpty(params.a)) {
                            f6.i_2.f("BillingClient", "Please provide a valid purchase token.");
                            f_2 b = w_2.g;
                        } else if (!c.E) {
                            f_2 b = w_2.b;
                        } else {
                            // O0 receives a d0_2 built from the client, params and this activity,
                            // plus a 30000L value, an e0_2 bound to this activity and c.K0(). A
                            // null return leads to c.M0().
                            Object future = c.O0(new d0_2(c, params, this), 30000L, new e0_2(this, 0), c.K0());
                            if (future == null) {
                                c.M0();
                            }
                        }
                    }

                    // Event names join the source name, "Pro", Y, M or L for the plan, and
                    // "SUB_success", except that After_OnBoarding becomes After_OnBoard. A
                    // sourceFlag not listed logs nothing.
                    if (selectedProduct.equals("Year_S")) {

                        switch (sourceFlag) {
                            case "After_OnBoarding":
                                AppUtils.logEvent(context, "After_OnBoard_Pro_Y_SUB_success");
                                break;
                            case "Home_UpgradeButton":
                                AppUtils.logEvent(context, "Home_UpgradeButton_Pro_Y_SUB_success");
                                break;
                            case "File_Preview_PrintClick":
                                AppUtils.logEvent(context, "File_Preview_PrintClick_Pro_Y_SUB_success");
                                break;
                            case "Files_AddSign":
                                AppUtils.logEvent(context, "Files_AddSign_Pro_Y_SUB_success");
                                break;
                            case "Page_Edit_AddSign":
                                AppUtils.logEvent(context, "Page_Edit_AddSign_Pro_Y_SUB_success");
                                break;
                            case "Page_Edit_DrawClick":
                                AppUtils.logEvent(context, "Page_Edit_DrawClick_Pro_Y_SUB_success");
                                break;
                            case "App_Launch":
                                AppUtils.logEvent(context, "App_Launch_Pro_Y_SUB_success");
                                break;
                        }

                    } else if (selectedProduct.equals("Month_S")) {

                        switch (sourceFlag) {
                            case "After_OnBoarding":
                                AppUtils.logEvent(context, "After_OnBoard_Pro_M_SUB_success");
                                break;
                            case "Home_UpgradeButton":
                                AppUtils.logEvent(context, "Home_UpgradeButton_Pro_M_SUB_success");
                                break;
                            case "File_Preview_PrintClick":
                                AppUtils.logEvent(context, "File_Preview_PrintClick_Pro_M_SUB_success");
                                break;
                            case "Files_AddSign":
                                AppUtils.logEvent(context, "Files_AddSign_Pro_M_SUB_success");
                                break;
                            case "Page_Edit_AddSign":
                                AppUtils.logEvent(context, "Page_Edit_AddSign_Pro_M_SUB_success");
                                break;
                            case "Page_Edit_DrawClick":
                                AppUtils.logEvent(context, "Page_Edit_DrawClick_Pro_M_SUB_success");
                                break;
                            case "App_Launch":
                                AppUtils.logEvent(context, "App_Launch_Pro_M_SUB_success");
                                break;
                        }

                    } else if (selectedProduct.equals("Lifetime_S")) {

                        switch (sourceFlag) {
                            case "After_OnBoarding":
                                AppUtils.logEvent(context, "After_OnBoard_Pro_L_SUB_success");
                                break;
                            case "Home_UpgradeButton":
                                AppUtils.logEvent(context, "Home_UpgradeButton_Pro_L_SUB_success");
                                break;
                            case "File_Preview_PrintClick":
                                AppUtils.logEvent(context, "File_Preview_PrintClick_Pro_L_SUB_success");
                                break;
                            case "Files_AddSign":
                                AppUtils.logEvent(context, "Files_AddSign_Pro_L_SUB_success");
                                break;
                            case "Page_Edit_AddSign":
                                AppUtils.logEvent(context, "Page_Edit_AddSign_Pro_L_SUB_success");
                                break;
                            case "Page_Edit_DrawClick":
                                AppUtils.logEvent(context, "Page_Edit_DrawClick_Pro_L_SUB_success");
                                break;
                            case "App_Launch":
                                AppUtils.logEvent(context, "App_Launch_Pro_L_SUB_success");
                                break;
                        }

                    }
                }
            }
        // 1: USER_CANCELED
        } else if (responseCode == 1) {
            Bundle params = new Bundle();
            params.putInt("purchase_cancel", 0);

            try {
                // Cancelling resets isPremium to false even if an earlier purchase set it. The
                // dialog is shown only while the activity is not finishing. Any exception while
                // building it is swallowed.
                prefs.editor.putString("isPremium", "false");
                prefs.editor.commit();
                AlertDialog.Builder alert = new AlertDialog.Builder(InAppPurchases.this);
                String title = getString(R.string.str_purchase_failed);
                alert.setTitle(title);
                String message = getString(R.string.str_purchase_failed_message);
                alert.setMessage(message);
                String positiveButton = getString(R.string.str_retry);
                alert.setPositiveButton(positiveButton, new RetryClickListener(InAppPurchases.this));
                String negativeButton = getString(R.string.str_feedback);
                alert.setNegativeButton(negativeButton, new FeedbackClickListener(InAppPurchases.this));
                Dialog alertDialog = alert.create();
                if (!this.isFinishing()) {
                    alertDialog.show();
                }
            } catch (Exception ignore) {
            }

            // Logged on every cancel, whichever plan was selected.
            AppUtils.logEvent(context,"subscriptionYearly_dismiss");

        }
        // 7: ITEM_ALREADY_OWNED
        else if(responseCode == 7){
            // An already-owned item sets the premium flag but writes nothing to Firestore and
            // leaves the screen open.
            prefs.editor.putString("isPremium", "true");
            prefs.editor.commit();
        }
    }

    @Override
    public void finish() {
        // The transition override must follow super.finish(). Every finish() call in this class,
        // including those in the write callbacks, uses slide_stay and slide_down_out.
        super.finish();
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_down_out);
    }

    @Override
    public void onBackPressed() {

        AppUtils.logEvent(context,"subscription_close");

        // Back reports RESULT_OK with an empty intent, the same code whether or not a purchase
        // happened here.
        Intent i = new Intent();
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.setupWindow(getWindow(), getApplicationContext());

        setContentView(R.layout.activity_example_screen);

        // findViewById returns null before setContentView inflates the layout, so these lookups
        // must stay after it.
        privacyPolicyText=findViewById(R.id.ppText);
        termsText = findViewById(R.id.touText);
        restorePurchaseText = findViewById(R.id.rpText);
        closeIcon = findViewById(R.id.close_ic);

        monthPriceCard = findViewById(R.id.month_price_card);
        yearPriceCard = findViewById(R.id.year_price_card);
        lifetimePriceCard = findViewById(R.id.lifetime_price_card);
        @SuppressLint("CutPasteId") ConstraintLayout yearBorder = findViewById(R.id.year_border);
        @SuppressLint("CutPasteId") ConstraintLayout monthBorder = findViewById(R.id.month_border);
        yearPrice = findViewById(R.id.price_year);
        monthPrice = findViewById(R.id.price_month);
        @SuppressLint("CutPasteId") TextView yearText2 = findViewById(R.id.year_text2);
        @SuppressLint("CutPasteId") TextView monthText2 = findViewById(R.id.month_text2);
        @SuppressLint("CutPasteId") TextView offerText = findViewById(R.id.offer_tw);
        lifetimePrice = findViewById(R.id.price_lifetime);
        yearPerMonth = findViewById(R.id.perMonth_year);
        monthPerMonth = findViewById(R.id.perMonth_month);
        percentSaved = findViewById(R.id.percent_saved);
        percentSavedCard=findViewById(R.id.percent_saved_card);
        lifetimeOfferCard = findViewById(R.id.lifetime_offer_card);
        // context and prefs must be set before any listener or billing callback runs, because j
        // and the log calls read both.
        context = this;
        prefs = new PrefsManager(this);

        lifetimeAnimView = findViewById(R.id.lifetime_animview);
        featureList11 = findViewById(R.id.list11);
        featureList12 = findViewById(R.id.list12);
        featureList21 = findViewById(R.id.list21);
        featureList22 = findViewById(R.id.list22);

        activity=this;

        // Each listener is built with this activity and an integer code. The same code value is
        // reused across different listener classes, so each code only has meaning together with
        // its class.
        yearPriceCard.setOnClickListener(new SettingsPrivacyListener(this,defaultValue));
        monthPriceCard.setOnClickListener(new CounterClickListener(this,1));
        lifetimePriceCard.setOnClickListener(new ActionClickListener(this,1));
        closeIcon.setOnClickListener(new LayoutClickListener(this,1));
        privacyPolicyText.setOnClickListener(new DoneClickListener(this,3));
        termsText.setOnClickListener(new ClearClickListener(this,4));
        restorePurchaseText.setOnClickListener(new PrivacyBackListener(this,3));


        //if Review Build then hide some views
        if(prefs.sharedPreferences.getBoolean("isReviewVersion", false)){
            percentSavedCard.setVisibility(View.GONE);
            lifetimeOfferCard.setVisibility(View.GONE);
            yearPerMonth.setVisibility(View.GONE);
            monthPerMonth.setVisibility(View.GONE);
        }

        // The lifetime view starts 800 pixels to the left. StartAnimRunnable is posted one second
        // later on a Handler created on the thread running onCreate.
        lifetimeAnimView.setTranslationX(-800f);

        new Handler().postDelayed(new StartAnimRunnable(this,4),1000);

        // Two endless linear animators drive the lifetime card. One runs from 1 to 0 over 8
        // seconds through LifetimeAnimListener, the other from 0 to 1 over 10 seconds through
        // FadeAnimListener, so their cycles drift apart.
        ValueAnimator lifetimeValue = ValueAnimator.ofFloat(1f,0f);
        lifetimeValue.setRepeatCount(ValueAnimator.INFINITE);
        lifetimeValue.setInterpolator(new LinearInterpolator());
        lifetimeValue.setDuration(8000);
        lifetimeValue.addUpdateListener(new LifetimeAnimListener(this));
        lifetimeValue.start();

        ValueAnimator lifetimeAlpha = ValueAnimator.ofFloat(0f,1f);
        lifetimeAlpha.setRepeatCount(ValueAnimator.INFINITE);
        lifetimeAlpha.setInterpolator(new LinearInterpolator());
        lifetimeAlpha.setDuration(10000);
        lifetimeAlpha.addUpdateListener(new FadeAnimListener(this));
        lifetimeAlpha.start();



        //Details of Source that from where this view is open from
        Intent sourceIntent = getIntent();
        sourceFlag = sourceIntent.getStringExtra("flag");

        try {
            // The client is built with true and this activity twice, and setup starts with a
            // BillingSetupListener. If construction throws, billingClient stays null for every
            // later billing call in this class.
            u2.c_2 billingClientImpl = new u2.c_2(true, this, this);
            billingClient = billingClientImpl;
            billingClientImpl.J0(new BillingSetupListener(this));
        } catch (Exception ignore) {
        }

        //Check FirebaseAuth Authentication
        if (FirebaseAuth.getInstance().f==null){
            // The d() task is cast to p6.x to attach AuthSuccessListener through f and
            // AuthFailureListener through d, both with p6.k_2.a. A synchronous exception,
            // including a failed cast, is logged and passed to AppUtils.handleAuthError.
            try {
                p6.i_2<t8.c_2> authResultTask =FirebaseAuth.getInstance().d();
                AuthSuccessListener authSuccessListener = new AuthSuccessListener(this);
                p6.x taskImpl = (p6.x) authResultTask;
                taskImpl.f(p6.k_2.a,authSuccessListener);
                taskImpl.d(p6.k_2.a,new AuthFailureListener(InAppPurchases.this));
            }catch (Exception e){
                Log.d("plogd", "catch Exception : " + e.getMessage());
                AppUtils.handleAuthError();

            }
        }
    }

    /**
     * Builds one map holding the plan name, start and end dates, premium status and type, the
     * purchase token as receipt, and the order id from the purchase JSON. The map is sent through
     * FirebaseFirestore to collection subscriptionData_android, keyed by firebaseUser.A(), with
     * q_2.c.
     */
    public final void saveSubscriptionData(String memberShip,Purchase purchase,Date startDate,Date endDate) {

        try {
            final Map<String, Object> userPhoto = new HashMap<>();
            userPhoto.put("memberShip",memberShip);
            userPhoto.put("premiumStart",startDate);
            userPhoto.put("premiumEnd",endDate);
            userPhoto.put("premiumStatus",true);
            userPhoto.put("premiumType","premium");
            userPhoto.put("receipt",purchase.a());
            userPhoto.put("orderid",purchase.c.optString("orderId"));

            t8.o firebaseUser = FirebaseAuth.getInstance().f;

            // Both callbacks registered on subTask, through c and e, call finish(). With a null
            // firebaseUser nothing is written and the activity stays open. Exceptions are logged
            // with the class name and dropped.
            if (firebaseUser != null) {
                p6.i_2<Void> subTask = FirebaseFirestore.b().a("subscriptionData_android").a(firebaseUser.A()).b(userPhoto, q_2.c);
                subTask.c(task -> finish());
                subTask.e(e -> finish());

            }


        }catch (Exception e){
            Log.d("plogd",getClass()+": for_purchase_details: Exception e : "+e.getMessage());

        }



    }
}
