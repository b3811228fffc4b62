/*
 * Reacts to the screen resuming, using shared view-model, app and preference state. A pending
 * marketing flag turns a resume into a background job that builds a PDF and starts printing. Any
 * other resume does three things. It writes back an image edited elsewhere, sets up billing again
 * and shows a rating or share prompt after a print. Flags such as isPrintTap link the two paths:
 * printing sets it, and the next plain resume clears it and shows a prompt.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import com.google.android.play.core.review.ReviewManager
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.KotlinClass.PrintClassInit
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.app.App
import com.rennerel.printerapp.compose.screen.PremiumScreen.PurchaseHelper
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import kotlin.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Lifecycle observer
internal class ResumeLifecycleObserver(
    private val viewModel: UriViewModel,
    private val scope: CoroutineScope,
    private val contextDefault: CoroutineDispatcher,
    private val ratingPopupS1R2: State<Boolean>,
    private val ratingPopupS2R2: State<Boolean>,
    private val ratingPopupS1R7: State<Boolean>,
    private val context: Context,
    private val designTag: Int,
    private val sharingPref: MutableState<Boolean>,
    private val ratingPopupS3R5: State<Boolean>,
    private val premium: Boolean,
    private val isPrintTap: MutableState<Boolean>,
    private val activity: Activity,
    private val navController: NavHostController,
    private val dataStoreViewModel: DataStoreViewModel,
    private val app: Lazy<App>,
    private val pref: MutableState<CustomSharedPreference>,
    private val reviewManager: ReviewManager,
    private val isOpenS2R2: MutableState<Boolean>,
    private val isOpenS3R5: MutableState<Boolean>
) : LifecycleEventObserver {

    /**
     * Every event other than ON_RESUME is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (viewModel.showMarketingPremium) {
                // The flag is cleared before launching, so a later resume takes the other branch
                // instead of printing again.
                viewModel.showMarketingPremium = false
                scope.launch(contextDefault) {
                    viewModel.showLoader.value = true
                    // Marks that a print happened. The next ordinary resume reads this to decide
                    // on a prompt.
                    isPrintTap.value = true
                    // Runs on contextDefault because converting the bitmaps to a PDF and starting
                    // the print happen off the caller's thread. The loader state is set around the
                    // work.
                    val outputFile = bitmapListToPdf(context, viewModel = viewModel)
                    PrintClassInit(context, outputFile, premium)
                    viewModel.showLoader.value = false
                }
            } else {
                scope.launch(contextDefault) {
                    // Copies back only when both the edited image and its index are present and
                    // the list has items.
                    if (app.value.editImage != null && app.value.editIndex != null && viewModel.documentList.isNotEmpty()) {
                        // Bounds check. With editIndex 3, the list needs at least 4 documents,
                        // otherwise the edit is kept and not applied.
                        if (viewModel.documentList.size > app.value.editIndex!!) {
                            viewModel.documentList[app.value.editIndex!!].image?.value = app.value.editImage!!
                            // Both fields are cleared after use, so the same edit is not written
                            // again on the next resume.
                            app.value.editImage = null
                            app.value.editIndex = null
                        }
                    }
                    // A new PurchaseHelper is built and billing set up on every non-marketing
                    // resume.
                    val purchaseHelper =
                        PurchaseHelper(activity, viewModel, navController, scope, dataStoreViewModel)
                    purchaseHelper.billingSetup()
                }
                if (isPrintTap.value) {
                    // Cleared at once, so each print leads to at most one round of prompts.
                    isPrintTap.value = false
                    val printPremium = pref.value.getintkeyvalue("printPremium")
                    // The stored value picks one prompt. 1 opens the in-app review, 2 opens the
                    // S2R2 popup, 3 opens the review dialog and 4 opens the share dialog. Each
                    // opens only if its own flag is true.
                    when (printPremium) {
                        1 -> {
                            if (ratingPopupS1R2.value) {
                                openInAppReview(reviewManager, context)
                            }
                        }

                        2 -> {
                            if (ratingPopupS2R2.value) {
                                isOpenS2R2.value = true
                            }
                        }

                        3 -> {
                            if (ratingPopupS1R7.value) {
                                Util.open_reviewDialog(context, designTag)
                            }
                        }

                        4 -> {
                            if (sharingPref.value) {
                                Util.open_shareDialog(context, designTag)
                            }
                        }
                    }
                    // Even values also allow the S3R5 popup. For example, printPremium 2 can open
                    // both the S2R2 and the S3R5 popups, and 4 can open both the share dialog and
                    // S3R5.
                    if (printPremium % 2 == 0) {
                        if (ratingPopupS3R5.value) {
                            isOpenS3R5.value = true
                        }
                    }
                }
            }
        }
    }
}
