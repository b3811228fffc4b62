/*
 * Builds the RowScope content of a bottom bar with two rounded buttons, edit and print, that share
 * the row equally around a 10dp spacer and are colored by designTag the same way as the back icon.
 * The arguments are captured once and handed on at click time: edit forwards all of them,
 * including the activity, the loader state and the lazy interstitial, to Form_ShowEditClick, while
 * print passes only the smaller set that Form_ShowPrintClick takes. Both handlers return lambdas,
 * so each click builds one and calls it at once. The MutableState holders belong to the caller and
 * are passed as references, not copies.
 */
package com.rennerel.printerapp.compose.screen

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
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
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.kotlinClass.InterstitialAdClass
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope

// Content of the bottom app bar: edit and print buttons side by side
fun Form_ShowBottomBar(
  designTag: Int,
  context: Context,
  premium: Boolean,
  viewModel: UriViewModel,
  scope: CoroutineScope,
  navController: NavHostController,
  formsViewModel: FormsViewModel,
  downloadDialog: MutableState<Boolean>,
  isPrintTap: MutableState<Boolean>,
  showLoader: MutableState<Boolean>,
  activity: Activity,
  interstitialAdClass: Lazy<InterstitialAdClass>,
): @Composable RowScope.() -> Unit =
    {
        //edit button
        Box(
            modifier =
                Modifier.height(57.dp)
                    .weight(1f)
                    .clip(RoundedCornerShape(14.dp))
                    .background(if (designTag == 0) themeColor else mThemeColor)
                    .clickable {
                      // The trailing () runs the returned lambda, and the premium check happens
                      // inside it. The interstitial is passed on still wrapped in Lazy, so this
                      // bar never forces it to be created.
                      Form_ShowEditClick(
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
                          interstitialAdClass = interstitialAdClass)()
                    },
            contentAlignment = Alignment.Center) {
              // The Box's contentAlignment centers the label. With weight(1f) on both Boxes, each
              // button gets half of the row width that remains after the spacer.
              Text(
                  text = stringResource(R.string.edit),
                  color = Color.White,
                  fontSize = 18.sp,
                  fontFamily = regular)
            }

        Spacer(Modifier.width(10.dp))

        //print button
        Box(
            modifier =
                Modifier.height(57.dp)
                    .weight(1f)
                    .clip(RoundedCornerShape(14.dp))
                    .background(if (designTag == 0) themeColor else mThemeColor)
                    .clickable {
                      // Print has no ad branch of its own. Form_ShowPrintClick calls eventAfterAd
                      // directly, so it gets no activity, loader or interstitial, but premium is
                      // still passed along.
                      Form_ShowPrintClick(
                          context = context,
                          viewModel = viewModel,
                          scope = scope,
                          navController = navController,
                          formsViewModel = formsViewModel,
                          downloadDialog = downloadDialog,
                          premium = premium,
                          isPrintTap = isPrintTap)()
                    },
            contentAlignment = Alignment.Center) {
              // Both labels come from string resources, so the button texts are changed in the
              // resources rather than here.
              Text(
                  text = stringResource(R.string.print),
                  color = Color.White,
                  fontSize = 18.sp,
                  fontFamily = regular)
            }
    }
