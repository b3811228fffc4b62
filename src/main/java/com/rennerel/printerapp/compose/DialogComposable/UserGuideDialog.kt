/*
 * Shows a six-step printing guide as a fixed-height white card with a swipeable pager and one
 * button below it. The single stepCount state drives it all: each button tap raises it by one, a
 * LaunchedEffect keyed on it scrolls the pager to the matching page, and the header and button
 * label switch once it reaches 6. The tap at 6 calls onDismiss. Alongside the counter, each tap
 * moves a true targetState along a chain of seven MutableTransitionState flags, from guide1 to
 * guideEnd.
 */
package com.rennerel.printerapp.compose.DialogComposable

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.heavy
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.MBlackShade
import com.rennerel.printerapp.ui.theme.ThemeColor
import com.rennerel.printerapp.ui.theme.White

@Composable
fun UserGuideDialog(onDismiss: () -> Unit) {
    // Counts button taps from 0. Values 0 to 5 select a pager page, and 6 is the finishing state
    // where the header is blank and the button dismisses. The increment after onDismiss still
    // runs, so one more tap leaves it at 7.
    var stepCount by remember {
        mutableStateOf(0)
    }
    // Only guide1 starts true. Each tap at steps 0 to 5 sets the current flag false and the next
    // one true. For example, the first tap sets guide1 false and guide2 true, and the sixth sets
    // guide6 false and guideEnd true.
    val guide1 = remember { MutableTransitionState(true) } //step1
    val guide2 = remember { MutableTransitionState(false) } //step2
    val guide3 = remember { MutableTransitionState(false) } //step3
    val guide4 = remember { MutableTransitionState(false) } //step4
    val guide5 = remember { MutableTransitionState(false) } //step5
    val guide6 = remember { MutableTransitionState(false) } //step6
    val guideEnd = remember { MutableTransitionState(false) } //End Guide


    // Rebuilt on every recomposition because stringResource and painterResource are composable
    // calls and must run in composition. Entries are in step order, so list index n is pager page
    // n and matches stepCount n. An empty subTitle marks a step with no subtitle line.
    val guideList = listOf(
        UserGuide(
            step = stringResource(R.string.step_1),
            icon = painterResource(R.drawable.guide_step1),
            title = stringResource(R.string.switch_on_your_printer),
            subTitle = "",
            description = stringResource(R.string.connect_your_printer_to_a_power_cord_and_press_the_on_button)
        )
        , UserGuide(
            step = stringResource(R.string.step_2),
            icon = painterResource(R.drawable.guide_step2),
            title = stringResource(R.string.connect_printer),
            subTitle = stringResource(R.string.connect_the_printer_wirelessly_to_your_device),
            description = stringResource(R.string.your_device_and_printer_should_be_using_the_same_wifi_network_or_connect_your_device_to_your_printer_s_wifi)
        )
        , UserGuide(
            step = stringResource(R.string.step_3),
            icon = painterResource(R.drawable.guide_step3),
            title = stringResource(R.string.select_document),
            subTitle = "",
            description = stringResource(R.string.scan_import_or_select_documents_using_the_options_given_on_the_home_screen_of_the_printer_app)
        )
        , UserGuide(
            step = stringResource(R.string.step_4),
            icon = painterResource(R.drawable.guide_step4),
            title = stringResource(R.string.tap_on_print),
            subTitle = "",
            description = stringResource(R.string.tap_on_print_icon_on_the_bottom_right_of_your_screen)
        )
        , UserGuide(
            step = stringResource(R.string.step_5),
            icon = painterResource(R.drawable.guide_step5),
            title = stringResource(R.string.configure),
            subTitle = stringResource(R.string.set_the_number_of_copies_and_paper_size),
            description = stringResource(R.string.from_the_drop_down_at_the_top_of_the_screen_select_the_name_of_your_printer)
        )
        , UserGuide(
            step = stringResource(R.string.step_6),
            icon = painterResource(R.drawable.guide_step6),
            title = stringResource(R.string.print_document),
            subTitle = "",
            description = stringResource(R.string.tap_on_the_print_icon_on_the_right_side_of_your_screen_to_print)
        )
    )


    // The card height is fixed at 300dp. The header, spacers and 48dp button take their sizes
    // first, and the pager gets whatever height is left through weight(1f).
    Column(
        modifier = Modifier
            .height(300.dp)
            .fillMaxWidth()
            .background(
                Color.White,
                shape = RoundedCornerShape(26.dp, 26.dp, 20.dp, 20.dp)
            )
            .padding(start = 15.dp, end = 15.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(17.dp))

        // The header text is blanked only on the finishing state, stepCount 6. The Text itself
        // stays composed.
        Text(
            text = if (stepCount == 6) "" else stringResource(R.string.guide),
            color = MBlackShade,
            fontSize = 25.sp,
            fontFamily = heavy
        )

        // The pager also responds to swipes, and swiping does not change stepCount. After a swipe,
        // the next tap still scrolls to stepCount + 1, not to the page after the one shown.
        val pagerState = rememberPagerState(
            initialPage = 0,
        )
        // Re-launched whenever stepCount changes. The guideList has only indices 0 to 5, so the
        // target is capped at size - 1. For example, stepCount 6 gives min(6, 5) = 5, which keeps
        // the last page on screen while the button reads the finishing label.
        LaunchedEffect(stepCount) {
            pagerState.animateScrollToPage(stepCount.coerceAtMost(guideList.size - 1))
        }
        // Builds one page per guideList entry (six pages). Inside the lambda, `it` is the page
        // index used to look up that entry.
        HorizontalPager(
            count = guideList.size,
            modifier = Modifier.weight(1f),
            state = pagerState
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 13.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = guideList[it].icon,
                    contentDescription = "",
                    modifier = Modifier.size(65.dp)
                )

                Text(
                    text = guideList[it].step,
                    color = ThemeColor,
                    fontSize = 17.sp,
                    fontFamily = heavy
                )

                Spacer(modifier = Modifier.height(10.dp))

                Text(
                    text = guideList[it].title,
                    color = ThemeColor,
                    fontSize = 17.sp,
                    fontFamily = bold
                )

                // The subtitle line is only added when the entry has text. In guideList, only
                // steps 2 and 5 fill it in.
                if (guideList[it].subTitle.isNotEmpty()) {
                    Text(
                        text = guideList[it].subTitle,
                        color = ThemeColor,
                        fontSize = 15.sp,
                        fontFamily = regular,
                        textAlign = TextAlign.Center
                    )
                }

                // The description uses the smallest font on the page and is centred, since it is
                // the longest text in each step.
                Text(
                    text = guideList[it].description,
                    color = ThemeColor,
                    fontSize = 10.sp,
                    fontFamily = regular,
                    textAlign = TextAlign.Center
                )

            }
        }

        Spacer(modifier = Modifier.height(17.dp))

        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(ThemeColor)
                .fillMaxWidth()
                .height(48.dp)
                .clickable {
                    // Each branch hands the true targetState from one flag to the next. Branch 5
                    // hands it to guideEnd, and branch 6 is the only branch that leaves the flags
                    // alone and calls onDismiss. Values past 6 match no branch.
                    when (stepCount) {
                        0 -> {
                            guide1.targetState = false
                            guide2.targetState = true
                        }

                        1 -> {
                            guide2.targetState = false
                            guide3.targetState = true
                        }

                        2 -> {
                            guide3.targetState = false
                            guide4.targetState = true
                        }

                        3 -> {
                            guide4.targetState = false
                            guide5.targetState = true
                        }

                        4 -> {
                            guide5.targetState = false
                            guide6.targetState = true
                        }

                        5 -> {
                            guide6.targetState = false
                            guideEnd.targetState = true
                        }

                        6 -> {
                            onDismiss()
                        }

                    }
                    // Runs after the when on every tap, including the one that calls onDismiss.
                    // This increment is what re-keys the LaunchedEffect and changes the header and
                    // label.
                    stepCount += 1
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(if (stepCount == 6) R.string.got_it_ else R.string.next),
                color = White,
                fontSize = 17.sp,
                fontFamily = regular
            )
        }

        Spacer(modifier = Modifier.height(18.dp))

    }
}
