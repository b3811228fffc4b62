/*
 * Renders the Edit and Print buttons side by side with equal width. Each button's click handler is
 * an EditClick or PrintClick built from this class's constructor arguments. Edit also receives the
 * loader flag, the activity and the lazy interstitial ad, because non-premium users go through an
 * ad load first. Print calls Form_Show.eventAfterAd directly. The MutableState holders are passed
 * as objects, so the handlers change the dialog, print-tap and loader state held by whoever built
 * this class.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope

/**
 * premium is a plain Boolean captured when this class is built, so handlers see that value, not
 * later changes. The ad arrives as a Lazy, so this class never forces the ad object to be created.
 */
internal class BottomBarButtons(
    private val designTag: Int,
    private val context: Context,
    private var premium: Boolean,
    private var viewModel: UriViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private var formsViewModel: FormsViewModel,
    private var downloadDialog: MutableState<Boolean>,
    private var isPrintTap: MutableState<Boolean>,
    private var showLoader: MutableState<Boolean>,
    private var activity: Activity,
    private val interstitialAdClass: Lazy<InterstitialAdClass>,
) {
    /**
     * The RowScope receiver is needed for weight(1f), so this must be called inside a Row. Both
     * boxes share the width left after the 10dp spacer. For example, a 330dp row gives (330 - 10)
     * / 2 = 160dp per button.
     */
    @Composable
    operator fun RowScope.invoke() {
        // Clickable comes after clip, so the ripple follows the 14dp rounded corners. A new
        // EditClick is built on each recomposition.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .height(57.dp)
                .weight(1f)
                .clip(shape = RoundedCornerShape(14.dp))
                .background(color = if (designTag == 0) themeColor else mThemeColor)
                .clickable(
                    onClick = EditClick(
                        context = context,
                        premium = premium,
                        viewModel = viewModel,
                        scope = scope,
                        navController = navController,
                        formsViewModel = formsViewModel,
                        downloadDialog = downloadDialog,
                        isPrintTap = isPrintTap,
                        showLoader = showLoader,
                        activity = activity,
                        interstitialAdClass = interstitialAdClass
                    )
                )

        ) {
            Text(
                text = stringResource(R.string.edit),
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = regular
            )
        }

        // Fixed 10dp gap between the two weighted buttons.
        Spacer(modifier = Modifier.width(10.dp))

        // Same styling as Edit. PrintClick gets no loader, activity or ad, since the print path
        // has no ad step.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .height(57.dp)
                .weight(1f)
                .clip(shape = RoundedCornerShape(14.dp))
                .background(if (designTag == 0) themeColor else mThemeColor)
                .clickable(
                    onClick = PrintClick(
                        context = context,
                        viewModel = viewModel,
                        scope = scope,
                        navController = navController,
                        formsViewModel = formsViewModel,
                        downloadDialog = downloadDialog,
                        premium = premium,
                        isPrintTap = isPrintTap
                    )
                )
        ) {
            Text(
                text = stringResource(R.string.print),
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = regular
            )
        }
    }
}
