/*
 * Shows a six-page onboarding screen with a page indicator, a continue button, a skip button and a
 * closing full-screen animation. OnBoarding keeps the current step in remembered state and reacts
 * to it through effects: one changes the button label, another may ask for an in-app review on
 * steps 3 and 4. The only call here that receives the pager state is OnBoardingNextAction, which
 * also gets the step state, the view model, the nav controller and the flag that starts the final
 * animation. OnBoardingSkipButton gets the same flag. setUpAnalytics maps a step number to an
 * event name, and onBoardingStrings fixes the page count that both the pager and the skip button
 * depend on.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.play.core.review.ReviewManagerFactory
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.compose.repository.DataStoreRepository
import com.rennerel.printerapp.compose.ui.OnBoardingGetStartedPage
import com.rennerel.printerapp.compose.ui.OnBoardingImportPage
import com.rennerel.printerapp.compose.ui.OnBoardingScanPage
import com.rennerel.printerapp.compose.ui.OnBoardingEditPage
import com.rennerel.printerapp.compose.ui.OnBoardingPrintPage
import com.rennerel.printerapp.compose.ui.OnBoardingPrinterSupportPage
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.ui.theme.anim5
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.newHomeScreenBG
import com.rennerel.printerapp.ui.theme.onb_back
import com.rennerel.printerapp.ui.theme.themeColor
import kotlinx.coroutines.delay

/**
 * designTag picks between two colour sets throughout: 0 uses onb_back, themeColor and anim5, and
 * any other value uses newHomeScreenBG and mThemeColor. The step counter starts at 0 and the
 * controls appear after a delay. Once startFinalScaleAnim becomes true, seven stacked circles
 * scale in over the whole screen.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalAnimationApi::class)
@Composable
fun OnBoarding(
    designTag: Int,
    navController: NavHostController,
    dataStoreViewModel: DataStoreViewModel,
    systemUiController: SystemUiController = rememberSystemUiController()
) {

    // button texts: get started, continue, finish
    val strings = listOf(
        stringResource(R.string.Get_Started),
        stringResource(R.string.continue_),
        stringResource(R.string.finish)
    )

    // Reused for the pager's page count, for the skip button's threshold, for building the review
    // manager and as the Activity that the review sheet is launched from.
    val context= LocalContext.current
    // Starts on page 0 and survives recomposition. The indicator reads the same state, so its dots
    // follow any page change made in code.
    val pagerState = rememberPagerState(0)

    // remember keeps a single ReviewManager for as long as the screen stays composed, instead of
    // creating one on every recomposition.
    val reviewManager= remember { ReviewManagerFactory.create(context) }

    // collectAsState starts at false, so step 4 asks for no review until the DataStore flow has
    // emitted true. The review effect reads the value current when it launches.
    val prefOnb4RatingS1R1=
        dataStoreViewModel.getPrefBoolean(DataStoreRepository.prefS1R1isActive).collectAsState(initial = false).value

    // Same pattern as above, but this flag gates the review request on step 3.
    val prefOnb3RatingS2R1=
        dataStoreViewModel.getPrefBoolean(DataStoreRepository.prefS2R1isActive).collectAsState(initial = false).value

    //region system bar customization
    SideEffect {
        // SideEffect runs after every successful recomposition, so the transparent bars with dark
        // icons are applied again each time the screen recomposes.
        systemUiController.setSystemBarsColor(color = Color.Transparent, darkIcons = true)
    }
    //endregion

    val isVisibleItems = remember { MutableTransitionState(false) }

    //region: current onboarding step
    val onBoardingSteps=
        remember {
            // The value is 0 before the first tap. The pages, both effects and the skip button's
            // visibility read it, and code that receives this state object changes it.
            mutableStateOf(0)
        }
    //endregion

    //region: final pageScale Animation
    val startFinalScaleAnim=
        remember { mutableStateOf(false) }
    //endregion

    //region: button text based on state
    val continueButtonText= remember { mutableStateOf(strings[0]) }
    //endregion
    val scope= rememberCoroutineScope()

    //region: in-app review request on steps 3 and 4
    LaunchedEffect(onBoardingSteps.value){
        // The effect is keyed on the step, so it runs once each time the step changes to a new
        // value. Staying on step 3 does not repeat the request.
        if (onBoardingSteps.value == 3) {
            if (prefOnb3RatingS2R1) {
                // The request is asynchronous. The sheet is launched only if the request task
                // succeeds, and a failed task leaves onboarding unchanged.
                reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        reviewManager.launchReviewFlow(context as Activity, task.result)
                    }
                }
            }
        } else if (onBoardingSteps.value == 4 && prefOnb4RatingS1R1) {
            // On step 4 the flag check is joined into the else-if, so step 4 with the flag off
            // does nothing.
            reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewManager.launchReviewFlow(context as Activity, task.result)
                }
            }
        }
    }
    //endregion

    //region: button text update based on state
    LaunchedEffect(onBoardingSteps.value){
        // Steps not listed keep the previous label. For example, step 0 shows strings[0] from the
        // initial value, and steps 2 to 4 keep the continue text set at step 1.
        when(onBoardingSteps.value){
            1-> {
                continueButtonText.value= strings[1]
            }

            5-> {
                continueButtonText.value= strings[2]
            }

            else -> {

            }
        }
    }
    //endregion

    //region: entry code ui animation
    LaunchedEffect(key1 = Unit){
        // The effect is keyed on Unit, so this 1200 ms wait happens once each time the screen
        // enters composition, not on every step.
        delay(1200)
        // Changing the target state starts the enter transition of the AnimatedVisibility that
        // wraps the indicator and the buttons.
        isVisibleItems.targetState = true
    }
    //endregion

    // disbale back key press
    BackHandler (enabled = true, onBack = {})

    //region: Main UI
    Box(
        modifier = Modifier
            .background(if (designTag == 0) onb_back else newHomeScreenBG),
        contentAlignment = Alignment.TopStart,
    ) {
        // systemBarsPadding keeps the pager and the buttons clear of the system bars. The outer
        // Box has no such padding, which is why the final overlays add the navigation bar inset
        // themselves.
        Column(
            modifier = Modifier
                .systemBarsPadding()
                .fillMaxSize()
                .background(if (designTag == 0) onb_back else newHomeScreenBG)
                .animateContentSize(
                    animationSpec = tween(
                        durationMillis = 200,
                        easing = LinearOutSlowInEasing
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The page count comes from onBoardingStrings, which has six entries, so pages 0 to 5
            // map to OnBoardingGetStartedPage to OnBoardingPrinterSupportPage. With user scrolling off, the page changes only through
            // pagerState calls, such as those from onboardingButtonClick.
            HorizontalPager(
                count = onBoardingStrings(context).size,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = pagerState,
                userScrollEnabled = false
            ){page ->
                when(page){
                    // Page 0 gets only the design tag. Pages 1 to 5 also get the current step, so
                    // they can change while they are shown.
                    0->{ OnBoardingGetStartedPage(designTag) }
                    1->{ OnBoardingImportPage(designTag, onBoardingSteps.value) }
                    2->{ OnBoardingScanPage(designTag, onBoardingSteps.value) }
                    3->{ OnBoardingEditPage(designTag, onBoardingSteps.value) }
                    4->{ OnBoardingPrintPage(designTag, onBoardingSteps.value) }
                    5->{ OnBoardingPrinterSupportPage(designTag, onBoardingSteps.value) }
                }
            }


            // This block stays hidden until isVisibleItems turns true. The button's
            // animateEnterExit below runs as part of this same enter transition.
            AnimatedVisibility(
                visibleState = isVisibleItems,
            ) {

            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // One dot is drawn per pager page, six here. The active dot follows the pager's
                // current page. Inactive dots use the same colour at half alpha.
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    activeColor = if(designTag==0) themeColor else mThemeColor,
                    inactiveColor = if(designTag==0) themeColor.copy(alpha = 0.5f) else mThemeColor.copy(alpha = 0.5f),
                    spacing = 6.dp,
                    indicatorHeight = 7.dp,
                    indicatorWidth = 7.dp
                )

                Spacer(modifier = Modifier.height(25.dp))

                Column (
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 15.dp, top = 0.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The button slides up from one full height below itself (initialOffsetY
                    // returns the height) while fading in, both over 200 ms. A tap builds the
                    // function returned by OnBoardingNextAction and calls it at once. That call is
                    // the only one here given pagerState, onBoardingSteps and startFinalScaleAnim
                    // together.
                    Box(
                        modifier = Modifier
                            .animateEnterExit(
                                enter = slideInVertically(
                                    animationSpec = tween(200),
                                    initialOffsetY = { it }
                                ) + fadeIn(animationSpec = tween(200))
                            )
                            .height(57.dp)
                            .fillMaxWidth()
                            .clip(CircleShape)
                            .background(if (designTag == 0) themeColor else mThemeColor)
                            .clickable(
                                onClick = {

                                    OnBoardingNextAction(scope, onBoardingSteps, context, pagerState, dataStoreViewModel, navController, startFinalScaleAnim)()
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The label is read from state, so the change made by the label effect
                        // appears on the next recomposition.
                        Text(text = continueButtonText.value, color = Color.White, fontSize = 18.sp, fontFamily = bold)
                    }

                    Spacer(modifier = Modifier.height(15.dp))

                    // With six strings, size - 1 is 5. The skip button therefore shows for steps 0
                    // to 4 and hides at step 5, where the label reads finish.
                    AnimatedVisibility(
                        visible = onBoardingSteps.value < onBoardingStrings(context).size - 1
                    ) {
                        // OnBoardingSkipButton returns a function that takes this
                        // AnimatedVisibilityScope, and it is called right away. It receives the
                        // final-animation flag but not the pager state.
                        OnBoardingSkipButton(designTag, context, scope, dataStoreViewModel, navController, startFinalScaleAnim)(this)
                    }
                }
            }
            }
        }

        // This bottom inset is added to 25 dp in every overlay, so the scaled circles grow from
        // just above the navigation bar.
        val navigationBarsBottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

        //region: Final Page Animation
        AnimatedVisibility(
            visible = startFinalScaleAnim.value,
            modifier = Modifier
                .padding(
                    bottom = 25.dp + navigationBarsBottomPadding
                )
                .align(Alignment.BottomCenter)
                .scale(250f, 250f),
            enter = scaleIn(
                initialScale = 0f,
                animationSpec = tween(2000)
            )
        ) {
            // Backplate Glow Animation
            OnBoardingSingletons.lambda_1(this)
        }

        // All seven overlays share the same flag, alignment, padding and 250x scale. Their scaleIn
        // delays are 0, 150, 300, 450, 600, 750 and 900 ms. Each later one is drawn above the
        // earlier ones, so reordering them changes which ring shows on top.
        AnimatedVisibility(
            visible = startFinalScaleAnim.value,
            modifier = Modifier
                .padding(
                    bottom = 25.dp + navigationBarsBottomPadding
                )
                .align(Alignment.BottomCenter)
                .scale(250f, 250f),
            enter = scaleIn(
                initialScale = 0f,
                animationSpec = tween(2000, 150)
            )
        ) {
            // Backplate Ring Aniamtion 1
            OnBoardingSingletons.lambda_2(this)
        }

        AnimatedVisibility(
            visible = startFinalScaleAnim.value,
            modifier = Modifier
                .padding(
                    bottom = 25.dp + navigationBarsBottomPadding
                )
                .align(Alignment.BottomCenter)
                .scale(250f, 250f),
            enter = scaleIn(
                initialScale = 0f,
                animationSpec = tween(2000, 300)
            )
        ) {
            // Backplate Ring Aniamtion 2
            OnBoardingSingletons.lambda_3(this)
        }

        AnimatedVisibility(
            visible = startFinalScaleAnim.value,
            modifier = Modifier
                .padding(
                    bottom = 25.dp + navigationBarsBottomPadding
                )
                .align(Alignment.BottomCenter)
                .scale(250f, 250f),
            enter = scaleIn(
                initialScale = 0f,
                animationSpec = tween(2000, 450)
            )
        ) {
            // Backplate Ring Aniamtion 3
            OnBoardingSingletons.lambda_4(this)
        }

        AnimatedVisibility(
            visible = startFinalScaleAnim.value,
            modifier = Modifier
                .padding(
                    bottom = 25.dp + navigationBarsBottomPadding
                )
                .align(Alignment.BottomCenter)
                .scale(250f, 250f),
            enter = scaleIn(
                initialScale = 0f,
                animationSpec = tween(2000, 600)
            )
        ) {
            // Backplate Ring Aniamtion 4
            OnBoardingSingletons.lambda_5(this)
        }

        // Only this layer is drawn inline. It is a 10 dp circle, which at 250x scale reaches 2500
        // dp across. With a 750 ms delay and a 2000 ms tween, it is fully grown 2750 ms after the
        // flag turns true.
        AnimatedVisibility(
            visible = startFinalScaleAnim.value,
            modifier = Modifier
                .padding(
                    bottom = 25.dp + navigationBarsBottomPadding
                )
                .align(Alignment.BottomCenter)
                .scale(250f, 250f),
            enter = scaleIn(
                initialScale = 0f,
                animationSpec = tween(2000, 750)
            )
        ) {
            // Backplate Ring Aniamtion 5
            Box(
                modifier = Modifier
                    .shadow(elevation = 10.dp, shape = CircleShape)
                    .background(color = if (designTag == 0) anim5 else mThemeColor, shape = CircleShape)
                    .size(10.dp)
            )
        }

        // This is the topmost and last layer. The whole stack finishes 900 + 2000 = 2900 ms after
        // startFinalScaleAnim becomes true.
        AnimatedVisibility(
            visible = startFinalScaleAnim.value,
            modifier = Modifier
                .padding(
                    bottom = 25.dp + navigationBarsBottomPadding
                )
                .align(Alignment.BottomCenter)
                .scale(250f, 250f),
            enter = scaleIn(
                initialScale = 0f,
                animationSpec = tween(2000, 900)
            )
        ) {
            // Backplate Faded Ring Aniamtion
            OnBoardingSingletons.lambda_6(this)
        }
        //endregion
    }
    //endregion
}

// logs the tap for the step that was reached
fun setUpAnalytics(context: Context, stateOnBoarding: MutableState<Int>){
    // The step is read at the moment of the call. Step 0, or any value outside 1 to 5, logs
    // nothing.
    when(stateOnBoarding.value){
        1->{
            Analytics(context, "OB_GetStarted_tap")
        }
        2->{
            Analytics(context, "OB_Import_tap")
        }
        3->{
            Analytics(context, "OB_Scan_tap")
        }
        4->{
            Analytics(context, "OB_Edit_tap")
        }
        5->{
            Analytics(context, "OB_Support_tap")
        }
    }
}

fun onBoardingStrings(context: Context): List<String> {
    // The entries follow page order, so six entries give the pager six pages and make 5 the step
    // at which the skip button hides. Adding or removing an entry changes both. A new list is
    // built on every call.
    return listOf(
        context.getString(R.string.eprint_name_res),
        context.getString(R.string.screen2new),
        context.getString(R.string.screen3new),
        context.getString(R.string.screen4new),
        context.getString(R.string.screen5new),
        context.getString(R.string.screen6new)
    )
}
