/*
 * Connects to Google Play Billing, loads the month, year and lifetime products, exposes their
 * prices as state flows, and runs the purchase and restore flows for a premium screen.
 * billingSetup must run first: it builds the client with this object as purchase listener and,
 * once connected, calls queryProduct for each id held by the premium view model. Each query
 * response stores product details and price strings, and calculateSavedInPersantage fills the
 * yearly saving once both subscription details exist. A purchase started by a makePurchase method
 * returns through onPurchasesUpdated into completePurchase, which grants premium, acknowledges,
 * logs analytics and writes a Firestore record before navigating back.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.navigation.NavHostController

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.LToast
import com.rennerel.printerapp.Utils.NavBack
import com.rennerel.printerapp.Utils.PremiumScreenSource
import com.rennerel.printerapp.Utils.singular_customRevenue_tag
import com.rennerel.printerapp.Utils.twoDecimalFloat
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.PremiumViewModel
import com.qonversion.android.sdk.Qonversion

import java.util.Calendar
import java.util.Currency
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the screen's dependencies; as a data class, equality and copy cover only these constructor
 * values, not the billing client, product details or flows declared in the body. The premium view
 * model defaults to a fresh instance, and its product ids decide which products are queried.
 */
data class PurchaseHelper(
    val activity: Activity,
    val viewModel: UriViewModel,
    val navController: NavHostController,
    val scope: CoroutineScope,
    val dataStoreViewModel: DataStoreViewModel,
    val premiumViewModel: PremiumViewModel = PremiumViewModel()
) : PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

     /**
      * These three are set only when a query for the matching id returns at least one product;
      * reading one earlier throws UninitializedPropertyAccessException, which the makePurchase
      * methods catch and show as a toast, and which calculateSavedInPersantage avoids for month
      * and year with its isInitialized check.
      */
     private lateinit var productDetailsMonth: ProductDetails
     private lateinit var productDetailsYear: ProductDetails
     private lateinit var productDetailsLifetime: ProductDetails
     /**
      * Last purchase handled by completePurchase or a restore; the Firestore coroutine reads it
      * when it runs, not when it was launched.
      */
     private lateinit var purchase: Purchase

    /**
     * Created in billingSetup; every other billing method assumes it is already built.
     */
    private lateinit var billingClient: BillingClient

    /**
     * Formatted store price of the month product, empty until its details arrive.
     */
    private val _priceMonth = MutableStateFlow("")
    val priceMonth: StateFlow<String> = _priceMonth.asStateFlow()

    /**
     * Filled only for the six-month product: its price divided by six, prefixed with the currency
     * symbol.
     */
    private val _pricePerMonth = MutableStateFlow("")
    val pricePerMonth: StateFlow<String> = _pricePerMonth.asStateFlow()

    private val _priceYear = MutableStateFlow("")
    val priceYear: StateFlow<String> = _priceYear.asStateFlow()

    private val _priceLifetime = MutableStateFlow("")
    val priceLifetime: StateFlow<String> = _priceLifetime.asStateFlow()

    /**
     * Human-readable billing state, updated by connection, purchase, cancel and restore events.
     */
    private val _statusText = MutableStateFlow("Initializing...")
    val statusText: StateFlow<String> = _statusText.asStateFlow()

    /**
     * Yearly price divided by twelve with the currency symbol, e.g. 47,990,000 micros gives 47.99
     * / 12 ≈ 3.999 before twoDecimalFloat formats it.
     */
    private val _priceYearMonthlyCalculated = MutableStateFlow("")
    val priceYearMonthlyCalculated: StateFlow<String> = _priceYearMonthlyCalculated.asStateFlow()

    /**
     * Whole-number percent string such as "66%", set by calculateSavedInPersantage.
     */
    private val _yearSavedInPercentage = MutableStateFlow("")
    val yearSavedInPercentage: StateFlow<String> = _yearSavedInPercentage.asStateFlow()

    /**
     * Starts true and turns false on the first successful product query or on a connection
     * failure, so it acts as a still-loading flag.
     */
    private val _isPriceLoaded = MutableStateFlow(false)
    val isPriceLoaded: StateFlow<Boolean> = _isPriceLoaded.asStateFlow()

    /**
     * Runs after the property initializers above, so the false start value is replaced before any
     * caller can read it.
     */
    init {
        _isPriceLoaded.value = true
    }


    /**
     * Must be called before queryProduct, the makePurchase methods or the restore methods, since
     * they all use billingClient; calling it again builds a new client and reconnects.
     */
    fun billingSetup() {

        billingClient = BillingClient.newBuilder(activity)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        billingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Product queries are sent only after a successful connection; the three calls run
                // asynchronously and may answer in any order.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    _statusText.value = "Billing Client Connected"

                    queryProduct(premiumViewModel.monthProductId.value)

                    queryProduct(premiumViewModel.yearlyProductId.value)

                    queryProduct(premiumViewModel.lifetimeProductId.value)
                } else {
                    _statusText.value = "Billing Client Connection Failure"
                    // No store to ask: no prices will come, so the loader closes and the plans stay unpaid.
                    _isPriceLoaded.value = false
                }
            }

            // Only the status changes; no reconnection is attempted here.
            override fun onBillingServiceDisconnected() {
                _statusText.value = "Billing Client Connection Lost"
            }
        })

    }


    /**
     * Asks Play for one product's details and routes the answer by comparing productId with the
     * view model's ids as they are at callback time; an id that matches none of them is not
     * stored.
     */
    fun queryProduct(productId: String){

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(if (productId == premiumViewModel.lifetimeProductId.value) { BillingClient.ProductType.INAPP }else {BillingClient.ProductType.SUBS})
                            .build()))
                .build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Any successful response clears the loading flag, even when its list is empty.
                _isPriceLoaded.value = false
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
                // On DEVELOPER_ERROR the view model's ids switch to the "2" products; this changes
                // the ids used by later queries, the offer-index choices and
                // calculateSavedInPersantage, while the current answer is still handled below.
                premiumViewModel._lifetimeProductId.value = "com.rennerel.printerapp.lifetime2"
                premiumViewModel._yearlyProductId.value = "com.rennerel.printerapp.yearly2"
                premiumViewModel._monthProductId.value = "com.rennerel.printerapp.monthly2"
            }

            Log.d("TAG_testq", "queryProduct: ${billingResult.responseCode}")

            // An empty list leaves the stored details and prices untouched.
            if (productDetailsList.isNotEmpty()){
                if (productId == premiumViewModel.monthProductId.value){

                    productDetailsMonth = productDetailsList.first()

                    // "2" products read their first offer; other ids read the second offer, index
                    // 1; both take the first pricing phase.
                    if (productId == "com.rennerel.printerapp.monthly2"){
                        _priceMonth.value = productDetailsList[0].subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                    }else{

                        // Six-month product: per-month price is micros / 1,000,000 / 6, e.g.
                        // 29,990,000 micros gives 29.99 / 6 ≈ 4.998 before formatting.
                        if (premiumViewModel.monthProductId.value == "com.rennerel.printerapp.6monthly"){
                            val pricePerMonthInMicro = productDetailsList[0].subscriptionOfferDetails!![1].pricingPhases.pricingPhaseList[0].priceAmountMicros.toDouble() / 1000000 /6
                            val currency = Currency.getInstance(productDetailsList[0].subscriptionOfferDetails!![1].pricingPhases.pricingPhaseList[0].priceCurrencyCode)
                            _pricePerMonth.value = "${currency.symbol} ${pricePerMonthInMicro.toFloat().twoDecimalFloat()}"
                        }
                        _priceMonth.value = productDetailsList[0].subscriptionOfferDetails!![1].pricingPhases.pricingPhaseList[0].formattedPrice
                    }

                    // Also called from the yearly branch, so whichever of the two answers arrives
                    // second computes the saving.
                    calculateSavedInPersantage()

                }else if (productId == premiumViewModel.yearlyProductId.value){

                    productDetailsYear = productDetailsList[0]

                    // This holds the yearly product's pricing phases, picked by the same
                    // offer-index rule as the month branch.
                    val priceMonth = if (productId == "com.rennerel.printerapp.yearly2") {
                        productDetailsList[0].subscriptionOfferDetails!![0].pricingPhases
                    }else{
                        productDetailsList[0].subscriptionOfferDetails!![1].pricingPhases
                    }

                    _priceYear.value = (priceMonth.pricingPhaseList[0].formattedPrice)


                    // Divides as doubles, so cents are kept, unlike the integer math in
                    // calculateSavedInPersantage.
                    val calculatePrice = priceMonth.pricingPhaseList[0].priceAmountMicros.toDouble() / 1000000 / 12

                    val currency = Currency.getInstance(priceMonth.pricingPhaseList[0].priceCurrencyCode)

                    _priceYearMonthlyCalculated.value = "${currency.symbol} ${calculatePrice.toFloat().twoDecimalFloat()}"

                    calculateSavedInPersantage()

                }else if (productId == premiumViewModel.lifetimeProductId.value){
                    productDetailsLifetime = productDetailsList[0]
                    // Lifetime price comes from the one-time offer; the !! expects the INAPP query
                    // to return it.
                    _priceLifetime.value = productDetailsList[0].oneTimePurchaseOfferDetails!!.formattedPrice
                }
            }
        }
    }

    /**
     * Handles one purchase reported by onPurchasesUpdated; premium is granted only for an OK
     * result with a PURCHASED state, otherwise it is saved as false.
     */
    private fun completePurchase(item: Purchase, billingResult: BillingResult) {
        purchase = item

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                _statusText.value = "Purchase Completed"

                dataStoreViewModel.saveIsPremium(true)

                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken).build()
                    // Only unacknowledged purchases are acknowledged; the empty callback ignores
                    // the result.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) { }
                }

                // Captured at purchase time so expiry counts from now; only the Firestore
                // coroutine below adds days to it.
                val currentCalender = Calendar.getInstance()
                currentCalender.time = Date()

                // Analytics run on an IO coroutine in the given scope; the plan comes from the
                // UriViewModel, as set by the makePurchase method that started the flow.
                scope.launch(Dispatchers.IO) {
                    // Each plan logs a generic success event, then one source-specific event if
                    // premiumScreenSource matches one of five sources, then a revenue tag with the
                    // formatted price string and a Qonversion sync.
                    when (viewModel.selectedPlan.value) {
                        Plan.MONTH -> {
                            Analytics(activity, "subscriptionMonthly_success")

                            if (viewModel.premiumScreenSource == PremiumScreenSource.AppOpen){
                                Analytics(activity, "App_Launch_Pro_M_SUB_success")
                            }else if (viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding){
                                Analytics(activity, "After_OnBoard_Pro_M_SUB_success")
                            }else if (viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap){
                                Analytics(activity, "Files_AddSign_Pro_M_SUB_success")
                            }else if (viewModel.premiumScreenSource == PremiumScreenSource.PrintTap){
                                Analytics(activity, "File_Preview_PrintClick_Pro_M_SUB_success")
                            }else if (viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap){
                                Analytics(activity, "Home_UpgradeButton_Pro_M_SUB_success")
                            }

                            singular_customRevenue_tag(activity, "subscription_monthly",priceMonth.value, purchase)

                            Qonversion.shared.syncPurchases()
                        }

                        Plan.YEAR -> {
                            Analytics(activity, "subscriptionYearly_success")
                            if (viewModel.premiumScreenSource == PremiumScreenSource.AppOpen){
                                Analytics(activity, "App_Launch_Pro_Y_SUB_success")
                            }else if (viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding){
                                Analytics(activity, "After_OnBoard_Pro_Y_SUB_success")
                            }else if (viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap){
                                Analytics(activity, "Files_AddSign_Pro_Y_SUB_success")
                            }else if (viewModel.premiumScreenSource == PremiumScreenSource.PrintTap){
                                Analytics(activity, "File_Preview_PrintClick_Pro_Y_SUB_success")
                            }else if (viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap){
                                Analytics(activity, "Home_UpgradeButton_Pro_Y_SUB_success")
                            }

                            singular_customRevenue_tag(activity, "subscription_yearly",priceYear.value, purchase)

                            Qonversion.shared.syncPurchases()
                        }

                        Plan.LIFETIME -> {
                            Analytics(activity, "subscriptionLifetime_success")
                            if (viewModel.premiumScreenSource == PremiumScreenSource.AppOpen){
                                Analytics(activity, "App_Launch_Pro_L_SUB_success")
                            }else if (viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding){
                                Analytics(activity, "After_OnBoard_Pro_L_SUB_success")
                            }else if (viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap){
                                Analytics(activity, "Files_AddSign_Pro_L_SUB_success")
                            }else if (viewModel.premiumScreenSource == PremiumScreenSource.PrintTap){
                                Analytics(activity, "File_Preview_PrintClick_Pro_L_SUB_success")
                            }else if (viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap){
                                Analytics(activity, "Home_UpgradeButton_Pro_L_SUB_success")
                            }

                            singular_customRevenue_tag(activity, "subscription_lifetime",priceLifetime.value, purchase)

                            Qonversion.shared.syncPurchases()
                        }
                        else -> {
                            // No recognised plan: only navigation back happens, with no events
                            // logged.
                            NavBack(navController)
                        }
                    }
                }

                // Without a signed-in user no Firestore record is written and the screen navigates
                // back directly.
                val user = FirebaseAuth.getInstance().currentUser

                if (user != null) {

                    scope.launch(Dispatchers.IO) {

                        when {
                            // Expiry is the captured time plus a fixed day count: yearly adds 365
                            // days, monthly adds 30, and lifetime stores start and end both as
                            // now.
                            viewModel.selectedPlan.value == Plan.YEAR -> {
                                currentCalender.add(Calendar.DAY_OF_YEAR, 365)
                                val expireDate: Date = currentCalender.time
                                for_purchase_details("yearly", this@PurchaseHelper.purchase, Date(), expireDate)
                            }
                            viewModel.selectedPlan.value == Plan.MONTH -> {
                                currentCalender.add(Calendar.DAY_OF_YEAR, 30)
                                val expireDate: Date = currentCalender.time
                                for_purchase_details("monthly", this@PurchaseHelper.purchase, Date(), expireDate)
                            }
                            viewModel.selectedPlan.value == Plan.LIFETIME -> {
                                for_purchase_details("lifetime", this@PurchaseHelper.purchase, Date(), Date())
                            }
                            else -> {
                                NavBack(navController)
                            }
                        }
                    }
                }else{
                    NavBack(navController)
                }
            }else{
                // Purchase not yet PURCHASED, such as a pending one: premium stays off.
                dataStoreViewModel.saveIsPremium(false)
            }
        }else{
            // onPurchasesUpdated calls this only with an OK result, so this branch is reached only
            // by other callers passing a failed result.
            dataStoreViewModel.saveIsPremium(false)
        }
    }

    /**
     * Writes the membership record for the signed-in user under their uid, then navigates back
     * whether the write completes, fails, finds no user or throws.
     */
    private fun for_purchase_details(
        inAppPurchase: String,
        purchase: Purchase,
        startDate: Date,
        expireDate: Date
    ) {
        try {
            val dataMap = HashMap<String, Any>()
            dataMap["memberShip"] = inAppPurchase
            dataMap["premiumStart"] = startDate
            dataMap["premiumEnd"] = expireDate
            dataMap["premiumStatus"] = true
            dataMap["premiumType"] = "premium"
            dataMap["receipt"] = purchase.purchaseToken
            dataMap["orderid"] = purchase.orderId ?: ""

            val user = FirebaseAuth.getInstance().currentUser
            if (user != null) {
                val firestore = FirebaseFirestore.getInstance()
                // set replaces the whole document, so fields from an earlier plan are overwritten
                // by this purchase.
                firestore.collection("subscriptionData_android")
                    .document(user.uid)
                    .set(dataMap)
                    .addOnCompleteListener {
                        NavBack(navController)
                    }.addOnFailureListener {
                        NavBack(navController)
                    }
            }else{
                NavBack(navController)
            }
        }catch (e:Exception){
            NavBack(navController)
        }
    }

    /**
     * Records the plan first so completePurchase can tell which purchase came back; the month
     * product always uses its first offer token.
     */
    fun makePurchaseMonth(context: Activity) {
        viewModel.setSelectedPlan(Plan.MONTH)
        try {
            val productDetails = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetailsMonth)
                .setOfferToken(productDetailsMonth.subscriptionOfferDetails!![0].offerToken)
                .build()

            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(ImmutableList.of(productDetails))
                .build()

            billingClient.launchBillingFlow(activity, flowParams)
        }catch (e:Exception){
            // Reached when details are missing, such as before the month query has answered; the
            // user sees an error toast instead of a crash.
            Log.d("TAG_test", "makePurchaseMonth: ${e.message}")
            LToast(context, context.getString(R.string.something_went_wrong_error))
        }
    }

    /**
     * Computes the yearly plan's saving against the monthly plan in whole currency units and
     * publishes it as a percent string.
     */
    private fun calculateSavedInPersantage(){

        // Both queries run asynchronously; wait until yearly and monthly details are loaded
        if (!::productDetailsYear.isInitialized || !::productDetailsMonth.isInitialized) {
            return
        }

        // Same offer-index rule as queryProduct: "2" ids use offer 0, all others offer 1.
        val yearlyIndex = if (premiumViewModel.yearlyProductId.value != "com.rennerel.printerapp.yearly2") {
            1
        } else { 0 }

        val monthIndex = if (premiumViewModel.monthProductId.value != "com.rennerel.printerapp.monthly2") {
            1
        } else {
            0
        }

        // Micros are divided as Long before conversion, so fractions drop: 47,990,000 micros gives
        // 47, then 47 / 12 ≈ 3.92, truncated to 3 below.
        val priceByYearPerMonths = (productDetailsYear.subscriptionOfferDetails!![yearlyIndex].pricingPhases.pricingPhaseList[0].priceAmountMicros / 1000000).toDouble() / 12

        // The six-month price is divided by six to compare per month, also in integer arithmetic.
        val priceByMonth = if (premiumViewModel.monthProductId.value == "com.rennerel.printerapp.6monthly"){
            productDetailsMonth.subscriptionOfferDetails!![monthIndex].pricingPhases.pricingPhaseList[0].priceAmountMicros /1000000 /6
        }else{
            productDetailsMonth.subscriptionOfferDetails!![monthIndex].pricingPhases.pricingPhaseList[0].priceAmountMicros /1000000
        }

        // Example: month 9,990,000 micros gives 9 and year 47,990,000 gives 3, so 6 is saved.
        val amountSaved = priceByMonth.toInt() - priceByYearPerMonths.toInt()


        Log.d(Util.TAG, "run: $amountSaved")

        // Integer percent of the monthly price: 6 * 100 / 9 = 66, shown as "66%".
        val savedInPersantage = amountSaved *100/priceByMonth.toInt()

        Log.d(Util.TAG, "run: $savedInPersantage")

        _yearSavedInPercentage.value = "$savedInPersantage%"
    }

    /**
     * Same as makePurchaseMonth for the yearly product, also using its first offer token.
     */
    fun makePurchaseYear(context: Activity) {
        viewModel.setSelectedPlan(Plan.YEAR)
        try {
            val productDetails = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetailsYear)
                .setOfferToken(productDetailsYear.subscriptionOfferDetails!![0].offerToken)
                .build()

            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(ImmutableList.of(productDetails))
                .build()

            billingClient.launchBillingFlow(activity, flowParams)
        }catch (e:Exception){
            Log.e("TAG_test", "makePurchaseLifetime: ${e.message}")
            LToast(context, context.getString(R.string.something_went_wrong_error))
        }
    }

    /**
     * Restores by checking one-time purchases first and falling back to reloadPurchaseSubs when
     * none is in PURCHASED state; only the first owned purchase found is used.
     */
    fun reloadPurchase(context: Context){
        val queryPurchasesParams =
            QueryPurchasesParams.newBuilder()
                .setProductType(
                    BillingClient.ProductType.INAPP
                )

        billingClient.queryPurchasesAsync( queryPurchasesParams.build()){ billingResult, purchases ->
            val ownedPurchase = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (ownedPurchase != null){
                purchase = ownedPurchase

                _statusText.value = "Previous Purchase Found"

                dataStoreViewModel.saveIsPremium(true)

                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken).build()
                    // Acknowledged with this object as listener, whose callback does nothing.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, this)
                }

                // Pops back only when there is a screen to return to, so a premium screen at the
                // root stays open.
                if (navController.previousBackStackEntry != null){
                    navController.popBackStack()
                }
                LToast(activity,context.getString(R.string.restored_successfully))

            }else{
                reloadPurchaseSubs(context)
            }
        }
    }

    /**
     * Same restore for subscriptions; when none is owned, premium is saved as false and a
     * not-found toast shows.
     */
    fun reloadPurchaseSubs(context: Context){

        val queryPurchasesParams =
            QueryPurchasesParams.newBuilder()
                .setProductType(
                    BillingClient.ProductType.SUBS
                )

        billingClient.queryPurchasesAsync( queryPurchasesParams.build()){ billingResult, purchases ->
            val ownedPurchase = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (ownedPurchase != null){
                purchase = ownedPurchase

                _statusText.value = "Previous Purchase Found"

                dataStoreViewModel.saveIsPremium(true)

                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken).build()
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, this)
                }

                if (navController.previousBackStackEntry != null){
                    navController.popBackStack()
                }
                LToast(activity,context.getString(R.string.restored_successfully))
            }else{

                dataStoreViewModel.saveIsPremium(false)

                LToast(activity,context.getString(R.string.purchase_not_found))
            }
        }
    }

    /**
     * Lifetime is a one-time product, so no offer token is set.
     */
    fun makePurchaseLifetime(context: Activity) {
        viewModel.setSelectedPlan(Plan.LIFETIME)
        try {
            val productDetails = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetailsLifetime)
                .build()

            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(ImmutableList.of(productDetails))
                .build()

            billingClient.launchBillingFlow(activity, flowParams)

        }catch (e:Exception){
            Log.e("TAG_test", "makePurchaseLifetime: ${e.message}")
            LToast(context, context.getString(R.string.something_went_wrong_error))
        }
    }

    /**
     * Play reports purchase results here; each purchase in an OK result goes through
     * completePurchase in list order.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                completePurchase(purchase, billingResult)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            _statusText.value = "Purchase Canceled"
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED && purchases != null) {
            _statusText.value = "Restored Successfully"
            dataStoreViewModel.saveIsPremium(true)
        }else{
            _statusText.value = "Purchase Error"
        }
    }

    override fun onAcknowledgePurchaseResponse(p0: BillingResult) {
        // Nothing to do once a restored purchase has been acknowledged
    }
}
