package com.rennerel.printerapp.compose.navigation.navGraph

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import com.google.android.play.core.review.ReviewManagerFactory
import com.rennerel.printerapp.compose.dialog.Style4CustomRatingDialog
import com.rennerel.printerapp.compose.repository.DataStoreRepository
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import kotlinx.coroutines.flow.first

@Composable
fun MarketingPopup(dataStoreViewModel: DataStoreViewModel, navController: NavHostController) {
    val context = LocalContext.current
    val manager = remember {
        ReviewManagerFactory.create(context)
    }
    val state = remember {
        mutableStateOf(false)
    }

    // Starts the Play in-app review flow; the context has to be an Activity.
    fun OpenInAppReview() {
        // If the review request fails, nothing is shown and no error is raised.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(context as Activity, task.result)
            }
        }
    }

    if (state.value){
        // The dismiss handler is empty, so the dialog closes only through its two buttons.
        Dialog(
            onDismissRequest = {

            }
        ){
            Style4CustomRatingDialog(yes = {
                OpenInAppReview()
                state.value = false
            }, no = remember(state)  {{ state.value = false } },)
        }
    }

    // Runs once per entry into composition, with the stored values. The popup opens only when the
    // stored count is exactly 1 and the S3R2 flag is on. The count is incremented every time, so
    // from a stored 0 the popup appears on the next entry and not again.
    LaunchedEffect(key1 = Unit) {
        val ratingPopupS3R2 = dataStoreViewModel.getPrefBoolean(DataStoreRepository.prefS3R2isActive).first()
        val openAppCount = dataStoreViewModel.getPrefInt(DataStoreRepository.prefOpenAppCount).first()
        if (openAppCount == 1 && ratingPopupS3R2){
            state.value = true
        }
        dataStoreViewModel.savePrefInt(DataStoreRepository.prefOpenAppCount,openAppCount+1)
    }
}
