/*
 * Shows the premium paywall and picks which set of store product ids it offers, based on a price
 * variant. GetQonversionTagForPrice reads a stored variant number, asks Qonversion's remote config
 * whether this install is in a known experiment group, and saves the final variant to both
 * DataStore and CustomSharedPreference. It passes that number to a callback, which Premium uses to
 * write the lifetime, yearly and monthly product ids and flags into PremiumViewModel. The
 * ThirdVariant design then renders the screen, given lambdas for source-specific analytics and
 * anonymous Firebase sign-in.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.PremiumScreenSource
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.repository.DataStoreRepository
import com.rennerel.printerapp.compose.screen.PremiumScreen.Designs.ThirdVariant
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.PremiumViewModel
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QRemoteConfig
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.listeners.QonversionRemoteConfigCallback

private const val lifetimeProductIdDefault = "com.rennerel.printerapp.lifetime2"
private const val lifetimeProductIdVariantB = "com.rennerel.printerapp.lifetime2"
private const val lifetimeProductIdVariantC = "com.rennerel.printerapp.lifetime2"
private const val monthProductIdDefault = "com.rennerel.printerapp.monthly2"
private const val monthProductIdVariantB = "com.rennerel.printerapp.monthly3"
private const val monthProductIdVariantC = "com.rennerel.printerapp.6monthly"
private const val yearlyProductIdDefault = "com.rennerel.printerapp.yearly2"
private const val yearlyProductIdVariantB = "com.rennerel.printerapp.yearly3"
private const val yearlyProductIdVariantC = "com.rennerel.printerapp.yearly3"

//Anim List For Animation Only
fun animList1() = listOf(
    R.drawable.p_canon,
    R.drawable.p_hp,
    R.drawable.p_epson,
    R.drawable.p_brother,
    R.drawable.p_samsung,
    R.drawable.p_toshiba,
)

//Anim List For Animation Only
fun animList2() = listOf(
    R.drawable.p_lexmark,
    R.drawable.p_kyocera,
    R.drawable.p_dell,
    R.drawable.p_lg,
    R.drawable.p_lenovo,
    R.drawable.p_fujifilm,
    R.drawable.p_panasonic,
)

//Premium Screen
@Composable
fun Premium(
    navController: NavHostController, viewModel: UriViewModel, dataStoreViewModel: DataStoreViewModel,
    premiumViewModel: PremiumViewModel,
    systemUiController: SystemUiController = rememberSystemUiController()
) {

    // Runs after every successful recomposition, so the bars stay transparent with dark icons
    // while this screen is shown.
    SideEffect {
        systemUiController.setSystemBarsColor(Color.Transparent, true)
    }

    // Pick the product ids for the price variant chosen by the remote config
    GetQonversionTagForPrice(dataStoreViewModel, premiumViewModel) {
        // Variant 1 gives yearly3 and monthly3, and variant 2 gives yearly3 and 6monthly. Any
        // other number, including the default 0, gives yearly2 and monthly2; lifetime is lifetime2
        // in every case.
        when (it) {
            1 -> {
                premiumViewModel._lifetimeProductId.value = "com.rennerel.printerapp.lifetime2"
                premiumViewModel._yearlyProductId.value = "com.rennerel.printerapp.yearly3"
                premiumViewModel._monthProductId.value = "com.rennerel.printerapp.monthly3"
            }
            2 -> {
                premiumViewModel._lifetimeProductId.value = "com.rennerel.printerapp.lifetime2"
                premiumViewModel._yearlyProductId.value = "com.rennerel.printerapp.yearly3"
                premiumViewModel._monthProductId.value = "com.rennerel.printerapp.6monthly"
            }
            else -> {
                premiumViewModel._lifetimeProductId.value = "com.rennerel.printerapp.lifetime2"
                premiumViewModel._yearlyProductId.value = "com.rennerel.printerapp.yearly2"
                premiumViewModel._monthProductId.value = "com.rennerel.printerapp.monthly2"
            }
        }
        // Only variant 2 puts a six-month product in the monthly slot, so the UI is told to
        // present it that way.
        premiumViewModel._is6Month.value = it == 2
    }

    // The cast throws ClassCastException if the composition's context is not an Activity.
    val activity = LocalContext.current as Activity

    // Analytics and sign-in are passed as lambdas, so ThirdVariant decides when they run.
    ThirdVariant(
        navController = navController,
        viewModel = viewModel,
        dataStoreViewModel = dataStoreViewModel,
        analytics = { analytics(viewModel, activity) },
        create_anonymous_login = { createAnonymousLogin() },
        premiumViewModel = premiumViewModel
    )

}

//Login Anonymous
private fun createAnonymousLogin() {
    // signInAnonymously returns at once with a Task; success and failure arrive later through the
    // listeners, while the catch only sees exceptions thrown while starting the call.
    try {
        val task: Task<AuthResult> =
            FirebaseAuth.getInstance().signInAnonymously()
        task.addOnSuccessListener {
            FirebaseAuth.getInstance().currentUser
        }
            .addOnFailureListener { e ->
                Log.d(
                    Util.TAG,
                    "onFailure Exception : " + e.message
                )
            }
    } catch (e: Exception) {
        // A synchronous failure is only logged, and the progress bar is hidden.
        Log.d(
            Util.TAG,
            "catch Exception : " + e.message
        )
        Util.hide_progressbar()
    }
}

//Premium screen Analytics
private fun analytics(viewModel: UriViewModel, activity: Activity) {
    // Each known source logs its own "Pro_..._view" event; any other source logs nothing.
    when (viewModel.premiumScreenSource) {
        PremiumScreenSource.AppOpen -> {
            Analytics(activity, "Pro_AppOpen_view")
        }
        PremiumScreenSource.AfterOnBoarding -> {
            Analytics(activity, "Pro_AfterOnBoarding_view")

        }
        PremiumScreenSource.SignatureTap -> {
            Analytics(activity, "Pro_SignatureTap_view")
        }
        PremiumScreenSource.PrintTap -> {
            Analytics(activity, "Pro_PrintTap_view")
        }
        PremiumScreenSource.HomeScreenPremiumButtonTap -> {
            Analytics(activity, "Pro_HomeScreenPremiumButtonTap_view")
        }
        else -> {}
    }

}

/**
 * Reports the variant through sku_id from inside Qonversion callbacks, so it can run after
 * composition and more than once.
 */
@Composable
fun GetQonversionTagForPrice(
    dataStoreViewModel: DataStoreViewModel,
    premiumViewModel: PremiumViewModel,
    sku_id: (Int) -> Unit
) {
    val context = LocalContext.current
    // remember keeps one preference wrapper across recompositions instead of building a new one
    // each time.
    val pref by remember { mutableStateOf(CustomSharedPreference(context)) }
    // The flow starts at 0 before the stored value is read, so temp is first 0 and then the saved
    // variant, for example 0 and then 2.
    val temp =
        dataStoreViewModel.getPrefInt(DataStoreRepository.prefPriceFinalVariant)
            .collectAsState(initial = 0).value
    // Keyed on temp, the remote-config request runs again each time temp changes, so with a stored
    // 2 it may run for 0 and then for 2.
    LaunchedEffect(key1 = temp) {
        Log.d("TAG_test3", "GetQonversionTagForPrice: $temp")
        try {
            // remoteConfig takes a callback, so the result arrives later through onError or
            // onSuccess.
            Qonversion.shared.remoteConfig(object :
                QonversionRemoteConfigCallback {
                // If the request fails, the stored variant is kept as the final one and the screen
                // still gets a result.
                override fun onError(error: QonversionError) {
                    Log.i("TAG_test3", "onError")
                    // The same key and value go to both DataStore and the shared-preference
                    // wrapper, so either store can be read later.
                    dataStoreViewModel.savePrefInt(
                        DataStoreRepository.prefQonPremiumPriceVariant,
                        temp
                    )

                    pref.setintkeyvalue(
                        DataStoreRepository.prefQonPremiumPriceVariant,
                        temp
                    )
                    Log.e("TAG_test3", "error ${error.additionalMessage}")
                    Log.d("TAG_test3", "GetQonversionTagForPrice: $temp")
                    // Marks loading as finished even on error, so the UI does not wait for a
                    // config that will not come.
                    premiumViewModel._isQonversionLoded.value = true
                    // A free trial is offered for every variant except 0, for example temp 1 gives
                    // true.
                    premiumViewModel._isFreeTrial.value = temp != 0

                    sku_id(temp)
                }

                override fun onSuccess(remoteConfig: QRemoteConfig) {
                    Log.i("TAG_test3", "onSuccess")
                    // Both ids are null when the config has no experiment, which sends control to
                    // the else branch below.
                    val experimentId = remoteConfig.experiment?.id
                    val experimentGroupId = remoteConfig.experiment?.group?.id

                    Log.i("TAG_test3", "remoteConfig = ${remoteConfig.experiment?.id}")
                    Log.i("TAG_test3", "remoteConfig = ${remoteConfig.experiment?.name}")
                    Log.i("TAG_test3", "remoteConfig = ${remoteConfig.experiment?.group?.id}")
                    Log.i("TAG_test3", "remoteConfig = ${remoteConfig.experiment?.group?.name}")

                    // check id is same
                    var tempFinal = temp
                    // Only this one experiment id can change the variant; any other experiment, or
                    // none, keeps temp.
                    if (experimentId == "28cdf8aa-5150-4c19-add0-0160c0118ad9") {
                        try {
                            // Group ids map to variant numbers: the first listed group to 1, the
                            // second to 0 and the third to 2, each with its own free-trial flag;
                            // an unknown group keeps temp.
                            tempFinal = when (experimentGroupId) {
                                "1925fb91" -> {
                                    // payload.values.first() throws NoSuchElementException when
                                    // the payload is empty, which jumps to the catch below and
                                    // falls back to temp.
                                    Log.i(
                                            "TAG_test3",
                                            "success: ${remoteConfig.payload.values.first()}"
                                    )

                                    premiumViewModel._isFreeTrial.value = true
                                    1
                                }
                                "504813da" -> {

                                    Log.i(
                                            "TAG_test3",
                                            "success: ${remoteConfig.payload.values.first()}"
                                    )
                                    // This group's variant 0 is the only mapped group without a
                                    // free trial.
                                    premiumViewModel._isFreeTrial.value = false
                                    0
                                }
                                "24dabfd5" -> {
                                    Log.i(
                                            "TAG_test3",
                                            "success: ${remoteConfig.payload.values.first()}"
                                    )

                                    premiumViewModel._isFreeTrial.value = true
                                    2
                                }
                                else -> {
                                    Log.i(
                                            "TAG_test3",
                                            "success: ${remoteConfig.payload.values.first()}"
                                    )
                                    // Same rule as the error path: the trial depends on whether
                                    // the stored variant is 0.
                                    premiumViewModel._isFreeTrial.value = temp != 0
                                    temp
                                }
                            }
                            // Persists the resolved variant, so a group mapping from this run
                            // replaces the value saved before.
                            dataStoreViewModel.savePrefInt(
                                    DataStoreRepository.prefQonPremiumPriceVariant,
                                    tempFinal
                            )
                            pref.setintkeyvalue(
                                    DataStoreRepository.prefQonPremiumPriceVariant,
                                    tempFinal
                            )
                        } catch (e: Exception) {
                            // Any exception inside the mapping undoes the group choice, and the
                            // stored variant is used and saved again.
                            tempFinal = temp
                            premiumViewModel._isFreeTrial.value = tempFinal != 0
                            Log.e(
                                    "TAG_test3",
                                    "e.message: ${e.message}"
                            )
                            dataStoreViewModel.savePrefInt(
                                    DataStoreRepository.prefQonPremiumPriceVariant,
                                    tempFinal
                            )
                            pref.setintkeyvalue(
                                    DataStoreRepository.prefQonPremiumPriceVariant,
                                    tempFinal
                            )
                        }

                    } else {
                        // Not in the experiment, so the stored variant passes through unchanged
                        // and is saved under the Qonversion key.
                        tempFinal = temp
                        premiumViewModel._isFreeTrial.value = tempFinal != 0
                        dataStoreViewModel.savePrefInt(
                                DataStoreRepository.prefQonPremiumPriceVariant,
                                tempFinal
                        )
                        pref.setintkeyvalue(
                                DataStoreRepository.prefQonPremiumPriceVariant,
                                tempFinal
                        )
                    }

                    // Set only after the variant and free-trial flag are final, so readers of the
                    // loaded flag see matching values.
                    premiumViewModel._isQonversionLoded.value = true
                    // Hands the final variant to Premium, which turns it into product ids.
                    sku_id(tempFinal)
                }
            })
            // Logged once the request is registered, which can be before either callback has
            // fired.
            Log.i("TAG_test3", "GetQonversionTagForPrice: Qonversion Callback finished")
        } catch (e: Exception) {
            Log.e("TAG_test3", "GetQonversionTagForPrice: ${e.message}")
            // If starting the request throws, the stored variant is reported without setting the
            // loaded flag or saving anything.
            sku_id(temp)
        }
    }
}
