/*
 * Builds the app's root navigation host and runs app-wide startup work before any screen shows.
 * That work fetches Qonversion remote config, reloads forms when the data store reports new data,
 * saves fetched Firebase tag data and checks Play Billing for owned purchases. The view models are
 * created once here and passed into each destination, so screens share the same instances. Premium
 * status goes through a shared top-level BillingClient. checkPremium connects it,
 * verifyINAPPPurchaseUpdate queries one-time products, and verifySUBSPurchaseUpdate checks
 * subscriptions only when no one-time purchase is owned.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.google.android.play.core.review.ReviewManagerFactory
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.Screen.Dashboard
import com.rennerel.printerapp.Screen.File_Edit
import com.rennerel.printerapp.Screen.OnBoarding
import com.rennerel.printerapp.ViewModel.FilesViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.dialog.Style4CustomRatingDialog
import com.rennerel.printerapp.compose.repository.DataStoreRepository
import com.rennerel.printerapp.compose.utils.Resource
import com.rennerel.printerapp.compose.utils.SaveTagDataToDataStore
import com.rennerel.printerapp.compose.viewModel.DashboardViewModel
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.FirebaseTagsViewModel
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.compose.viewModel.PremiumViewModel
import com.qonversion.android.sdk.Qonversion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Used by checkPremium and both verify functions but assigned only in checkPremium, so the verify
 * functions must not run before that assignment or the lateinit access throws. Each call to
 * checkPremium replaces it with a new client.
 */
private lateinit var billingClient: BillingClient
@Composable
fun RootNavGraph(navController: NavHostController) {

    // These are obtained at the root rather than inside each destination, so every destination
    // that receives one of them gets the same instance.
    val uriViewModel: UriViewModel = hiltViewModel()
    val formsViewModel: FormsViewModel = hiltViewModel()
    val dashboardViewModel: DashboardViewModel = hiltViewModel()
    val filesViewModel: FilesViewModel = hiltViewModel()
    val firebaseTagsViewModel: FirebaseTagsViewModel = hiltViewModel()
    val dataStoreViewModel : DataStoreViewModel = hiltViewModel()
    val premiumViewModel : PremiumViewModel = hiltViewModel()

    GetQonversionTag(dataStoreViewModel)
    val isNewData = dataStoreViewModel.isNewData.value
    // Keyed on isNewData, so the effect restarts whenever the flag changes; forms are fetched only
    // on the runs where it is true.
    LaunchedEffect(key1 = isNewData) {
        if (isNewData){
            formsViewModel.getPrintablesAndForms(dataStoreViewModel)
        }
    }
    MarketingPopup(dataStoreViewModel,navController)
    val context = LocalContext.current
    // The when handles null as well as the Resource states; only Success causes any work, and
    // Failure and Loading render nothing.
    when(val result = firebaseTagsViewModel.firebaseAppTagData.collectAsState().value){
        is Resource.Failure -> {}
        Resource.Loading -> {}
        is Resource.Success -> {
            // Keyed on the payload, so the data is saved once per distinct result and not on every
            // recomposition.
            LaunchedEffect(key1 = result.result) {
                SaveTagDataToDataStore(result = result.result, dataStoreViewModel = dataStoreViewModel, context = context)
            }
        }
        null -> {}
    }

    // Keyed on Unit, so the billing check runs once when RootNavGraph enters composition and not
    // on recomposition.
    LaunchedEffect(Unit) {
        checkPremium(context,dataStoreViewModel)
    }

    // Destinations receive 0 until the stored value is emitted, then recompose with the stored
    // variant.
    val homeScreenDesignTag = dataStoreViewModel.getPrefInt(DataStoreRepository.prefQonHomeDesignVariant).collectAsState(initial = 0).value

    NavHost(navController = navController, startDestination = Screen.SplashScreen.route , route= "root") {

        //splash Screen
        composable(route =Screen.SplashScreen.route,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition= { EnterTransition.None },
            popExitTransition = { ExitTransition.None }

        )
        {
            // The destination helper returns a composable lambda, which is invoked here with the
            // animated scope (this) and the back stack entry (it) that composable supplies.
            SplashScreenDestination(homeScreenDesignTag,navController,dataStoreViewModel)(this, it)
        }

        //OnBoarding Screen
        composable(route = Screen.OnBoarding.route ) {
            OnBoarding(homeScreenDesignTag,navController,dataStoreViewModel)
        }

        //Dashboard Screen
        composable(route = Screen.Dashboard.route ) {
            Dashboard(homeScreenDesignTag,navController,uriViewModel, formsViewModel, filesViewModel, dashboardViewModel,dataStoreViewModel)
        }

        //File Edit Screen
        composable(route = Screen.File_Edit.route  ) {
            File_Edit(homeScreenDesignTag,navController,uriViewModel,dataStoreViewModel)
        }

        //webpage screen
        composable(route = Screen.Webpage.route, arguments = listOf(navArgument("flag"){
            type = NavType.StringType
            nullable= true
        })) {
            WebpageDestination(homeScreenDesignTag,navController,uriViewModel,dataStoreViewModel)(this, it)
        }

        //passport photo screen
        composable(route = Screen.PassportPhoto.route ) {
            // Unlike most destinations, this one and the page edit, draw and premium destinations
            // do not receive homeScreenDesignTag.
            PassportPhotoDestination(navController,uriViewModel,dataStoreViewModel)(this, it)
        }

        //settings Screen
        composable(route = Screen.Settings.route ) {
            SettingsDestination(homeScreenDesignTag,uriViewModel,dataStoreViewModel,navController)(this, it)
        }


        //privacyPolicy Screen
        composable(route = Screen.PrivacyPolicy.route ) {
            PrivacyPolicyDestination(homeScreenDesignTag,navController)(this, it)
        }

        //Terms Of Use Screen
        composable(route = Screen.TermsOfUse.route ) {
            TermsOfUseDestination(homeScreenDesignTag,navController)(this, it)
        }

        //form show screen
        composable(route = Screen.Form_Show.route ) {
            FormShowDestination(homeScreenDesignTag,navController,uriViewModel,formsViewModel,dataStoreViewModel)(this, it)
        }

        //See All Printables Screen
        composable(route = Screen.See_All_Printables.route ) {
            SeeAllPrintablesDestination(homeScreenDesignTag,navController,uriViewModel,formsViewModel)(this, it)
        }

        //Open Printable Screen
        composable(route = Screen.Open_Printable.route   ) {
            OpenPrintableDestination(homeScreenDesignTag,navController,uriViewModel,formsViewModel,dataStoreViewModel)(this, it)
        }

        //Page Modify Screen
        composable(route = Screen.Page_Edit.route  ) {
            PageEditDestination(navController,uriViewModel,dataStoreViewModel)(this, it)
        }

        //Draw Screen
        composable(route = Screen.Draw.route  ) {
            DrawDestination(navController,uriViewModel)(this, it)
        }

        //premium Screen
        composable(route = Screen.Premium.route  ) {
            PremiumDestination(navController,uriViewModel,dataStoreViewModel,premiumViewModel)(this, it)
        }

        //premium terms and condition Screen
        composable(route = Screen.PremiumTerms.route  ) {
            PremiumTermsDestination(homeScreenDesignTag,navController)(this, it)
        }
    }
}

/**
 * Requests Qonversion remote config and hands the response to QonversionTagCallback, together with
 * the current final design variants and a shared-preference wrapper.
 */
@Composable
fun GetQonversionTag(dataStoreViewModel: DataStoreViewModel) {
    val context = LocalContext.current
    // remember keeps a single CustomSharedPreference across recompositions, so the callback always
    // gets the same state holder.
    val pref = remember {
        mutableStateOf(CustomSharedPreference(context))
    }
    val premiumDesignFinalTag = dataStoreViewModel.getPrefInt(DataStoreRepository.prefPremiumDesignFinalVariant).collectAsState(initial = 0).value
    val homeDesignFinalTag = dataStoreViewModel.getPrefInt(DataStoreRepository.prefHomeDesignFinalVariant).collectAsState(initial = 0).value

    // The request is sent on first composition with both tags at their initial 0, and again each
    // time either stored final variant changes.
    LaunchedEffect(premiumDesignFinalTag,homeDesignFinalTag) {
        Qonversion.shared.remoteConfig(
            callback = QonversionTagCallback(
                dataStoreViewModel = dataStoreViewModel,
                premiumDesignFinalTag = premiumDesignFinalTag,
                appDesignFinalTag = homeDesignFinalTag,
                prefState = pref
            )
        )
    }

}

/**
 * Connects a new billing client. Once setup succeeds, verification runs and writes the premium
 * flag to the data store. The flag is saved as false if the service disconnects.
 */
fun checkPremium(context: Context,dataStoreViewModel: DataStoreViewModel) {
    val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, list ->

    }
    billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases().build()
    billingClient.startConnection(
        object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                dataStoreViewModel.saveIsPremium(false)
            }
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                // Only an OK setup starts verification; any other response code leaves the stored
                // premium flag as it was.
                if (responseCode == BillingClient.BillingResponseCode.OK){
                    Log.d("PurchaseResult", "Bill success")
                    // verifyINAPPPurchaseUpdate launches its own IO coroutine, so this outer
                    // coroutine finishes almost at once.
                    GlobalScope.launch {
                        verifyINAPPPurchaseUpdate(dataStoreViewModel)
                    }
                }
            }
        }
    )
}

/**
 * First step of verification. It queries one-time products and, only when none is owned, moves on
 * to subscriptions.
 */
fun verifyINAPPPurchaseUpdate(dataStoreViewModel: DataStoreViewModel){
    val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
    CoroutineScope(Dispatchers.IO).launch {
        val purchasesResult =  billingClient.queryPurchasesAsync(queryPurchasesParams.build())
        // Only PURCHASED counts, so pending purchases do not grant premium. For example, a list
        // holding one PENDING and one PURCHASED item gives true, while an empty list gives false.
        if (purchasesResult.purchasesList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }){
            dataStoreViewModel.saveIsPremium(true)
            Log.d("jhdjshfjsdcbsnmbcnx", "verifySUBSPurchaseUpdate: success")
        }else{
            // False is saved before the subscription check, so a subscriber's flag can read false
            // briefly until verifySUBSPurchaseUpdate saves true.
            dataStoreViewModel.saveIsPremium(false)
            verifySUBSPurchaseUpdate(dataStoreViewModel)
        }
    }
}

/**
 * Last step of the chain. Its result is the final premium value, since nothing is called after it.
 */
fun verifySUBSPurchaseUpdate(dataStoreViewModel: DataStoreViewModel){
    val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
    CoroutineScope(Dispatchers.IO).launch {
        val purchasesResult = billingClient.queryPurchasesAsync(queryPurchasesParams.build())
        // Uses the same rule as the one-time check: any PURCHASED subscription sets premium, while
        // an empty or all-pending list saves false.
        if (purchasesResult.purchasesList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }){
            dataStoreViewModel.saveIsPremium(true)
            Log.d("jhdjshfjsdcbsnmbcnx", "verifySUBSPurchaseUpdate: success2")
        }else{
            dataStoreViewModel.saveIsPremium(false)
            Log.d("jhdjshfjsdcbsnmbcnx", "verifySUBSPurchaseUpdate: fail")
        }
    }
}
