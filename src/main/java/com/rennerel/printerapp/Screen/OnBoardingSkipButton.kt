/*
 * Draws the onboarding skip label as a clickable pill. Its click is wired to an
 * OnBoardingSkipAction built from the values this class holds. designTag chooses the palette: 0
 * uses the themeColor pair, and any other value uses the m-prefixed pair.
 */
package com.rennerel.printerapp.Screen

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.ui.theme.mSkipBG
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColor10

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the constructor values that are passed on unchanged to the skip action when the label is
 * tapped.
 */
class OnBoardingSkipButton(
    private val designTag: Int,
    private val context: Context,
    private val scope: CoroutineScope,
    private val dataStoreViewModel: DataStoreViewModel,
    private val navController: NavHostController,
    private val startFinalScaleAnim: MutableState<Boolean>
) {
    /**
     * Called as a composable from inside an AnimatedVisibilityScope, so the label can appear and
     * disappear with its surrounding animation.
     */
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Modifier order matters here. Clipping before the background makes the fill circular, and
        // padding after the background keeps the padded area coloured. Setting indication to null
        // removes the press ripple. The interaction source is remembered across recompositions,
        // but a new skip action is created on each recomposition.
        Text(
            text = stringResource(R.string.skip),
            modifier = Modifier
                .clip(CircleShape)
                .background(if (designTag == 0) themeColor10 else mSkipBG)
                .padding(horizontal = 10.dp, vertical = 6.dp)
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = OnBoardingSkipAction(
                        context,
                        scope,
                        dataStoreViewModel,
                        navController,
                        startFinalScaleAnim
                    )
                ),
            color = if (designTag == 0) themeColor else mThemeColor,
            fontSize = 16.sp,
            fontFamily = bold
        )
    }

}
