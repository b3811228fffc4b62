/*
 * Draws a paywall screen with a banner, a card listing benefits, three plan cards (monthly,
 * lifetime, yearly), a purchase button and legal and restore links, and routes each tap to a
 * PurchaseHelper call or to navigation. One PurchaseHelper is kept for the life of the
 * composition; it sets up billing and supplies the price texts, the loading flag and the yearly
 * saving as flows that the cards read with collectAsState. The selected plan is local state that
 * starts at LIFETIME; the plan cards change it, and the Continue button and the renewal text read
 * it. Each tap first logs an analytics event named after viewModel.premiumScreenSource and the
 * action, then acts.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen.Designs

import android.app.Activity
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import com.google.firebase.auth.FirebaseAuth
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.PremiumScreenSource
import com.rennerel.printerapp.Utils.clickNoAnimHaptic
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.heavy
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.Utils.noElevation
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.screen.PremiumScreen.Plan
import com.rennerel.printerapp.compose.screen.PremiumScreen.PurchaseHelper
import com.rennerel.printerapp.compose.ui.Loader
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.PremiumViewModel
import com.rennerel.printerapp.ui.theme.borderButton
import com.rennerel.printerapp.ui.theme.buttonSelectColor
import com.rennerel.printerapp.ui.theme.buttonTextColor
import com.rennerel.printerapp.ui.theme.freeTrialText
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColorOld
import com.rennerel.printerapp.ui.theme.touText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The composable reads its product ids, trial and six-month flags from premiumViewModel, and reads
 * the review flag from dataStoreViewModel. The default scope comes from rememberCoroutineScope, so
 * coroutines launched in it, such as the button's re-enable timer, are cancelled when the screen
 * leaves the composition. The analytics and create_anonymous_login callbacks are called only from
 * the one-time effect below.
 */
@Composable
fun ThirdVariant(
    scope: CoroutineScope = rememberCoroutineScope(),
    navController: NavHostController,
    viewModel: UriViewModel,
    dataStoreViewModel: DataStoreViewModel,
    analytics: () -> Unit,
    create_anonymous_login: () -> Unit,
    premiumViewModel: PremiumViewModel
) {

    val context = LocalContext.current
    // The cast needs the composition's context to be an Activity itself; if it is only a wrapper
    // around one, the cast throws. PurchaseHelper and the purchase calls both need this activity.
    val activity = context as Activity
    // The screen reads the review flag during composition. When the flag is true, the yearly
    // card's savings badge is hidden.
    val isReviewVersion = dataStoreViewModel.isReviewVersion.value
    // remember has no keys, so the helper is built once with the arguments from the first
    // composition. Later recompositions with a different navController, scope or view model reuse
    // the first helper and do not rebuild it.
    val purchaseHelper = remember {
        mutableStateOf(
            PurchaseHelper(
                activity,
                viewModel,
                navController,
                scope,
                dataStoreViewModel,
                premiumViewModel
            )
        )
    }

    // This subscribes to the helper's isPriceLoaded flow. Whenever the flow holds true, Loader is
    // emitted ahead of the screen content.
    val showDialog = purchaseHelper.value.isPriceLoaded.collectAsState().value

    if (showDialog) {
        Loader()
    }

    // The three product ids are collected only so they can serve as effect keys below. A change in
    // any one of them reruns billing setup.
    val month = premiumViewModel.monthProductId.collectAsState().value
    val year = premiumViewModel.yearlyProductId.collectAsState().value
    val lifeTime = premiumViewModel.lifetimeProductId.collectAsState().value

    // billingSetup runs once on entry and again each time month, year or lifeTime changes. For
    // example, if the yearly id arrives after the first composition, setup runs a second time with
    // it.
    LaunchedEffect(month, year, lifeTime) {
        purchaseHelper.value.billingSetup()
    }


    // Keyed on Unit, this runs once per entry into the composition and not on recomposition. It
    // reports the screen view, and it starts an anonymous login only if Firebase has no current
    // user.
    LaunchedEffect(Unit) {
        analytics()

        if (FirebaseAuth.getInstance().currentUser == null) {
            create_anonymous_login()
        }
    }

    // Selected plan, LIFETIME by default. It drives the card highlight, which purchase runs and
    // which renewal text is shown.
    var currentPlan by remember { mutableStateOf(Plan.LIFETIME) }




    // systemBarsPadding keeps the banner and the links clear of the status and navigation bars,
    // while the white background fills the whole screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier) {
            // An aspect ratio of 9/8 makes the banner's height 8/9 of the screen width. On a
            // 360dp-wide screen, for example, the height is 320dp.
            Image(
                painter = painterResource(id = R.drawable.premium_banner_2),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(9 / 8f),
                contentScale = ContentScale.Fit
            )
            // The close icon sits in the banner's top-right corner. Its empty indication means a
            // tap shows no ripple.
            Icon(
                painter = painterResource(id = R.drawable.premium_new_clsoe),
                contentDescription = "",
                modifier = Modifier
                    .padding(13.dp)
                    .size(30.dp)
                    .align(Alignment.TopEnd)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The event name follows the screen source. If the source is none of these
                        // five values, no event is logged, but the close action still runs.
                        if (viewModel.premiumScreenSource == PremiumScreenSource.AppOpen) {
                            Analytics(context, "Pro_AppOpen_close")
                        } else if (viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding) {
                            Analytics(context, "Pro_AfterOnBoarding_close")
                        } else if (viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap) {
                            Analytics(context, "Pro_SignatureTap_close")
                        } else if (viewModel.premiumScreenSource == PremiumScreenSource.PrintTap) {
                            Analytics(context, "Pro_PrintTap_close")
                        } else if (viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap) {
                            Analytics(context, "Pro_HomeScreenPremiumButtonTap_close")
                        }

                        // The screen pops only when there is an entry to return to. If it is the
                        // start destination, the tap logs the event and the screen stays.
                        if (navController.previousBackStackEntry != null)
                            navController.popBackStack()

                    },
                tint = Color.Unspecified

            )
            // offset moves the card 35dp down over the banner's lower edge without changing layout
            // size. The plan row below therefore adds 52dp of top padding, which leaves a 17dp gap
            // under the card's real bottom.
            Card(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .wrapContentWidth()
                    .offset(y = 35.dp),
                shape = RoundedCornerShape(17.dp),
                backgroundColor = Color.White,
                contentColor = Color.Unspecified,
                elevation = 5.dp
            ) {
                Column(
                    modifier = Modifier.padding(20.dp, 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(modifier = Modifier.height(15.dp))

                    // A vertical gradient from themeColor to themeColorOld fills the rounded pill
                    // behind the premium-access label.
                    Box(
                        modifier = Modifier
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(themeColor, themeColorOld)
                                ),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .align(Alignment.CenterHorizontally),
                    ) {
                        Text(
                            stringResource(id = R.string.premium_access),
                            modifier = Modifier.padding(12.dp, 7.dp),
                            color = Color.White,
                            fontSize = 13.sp,
                            fontFamily = heavy,
                            letterSpacing = 1.sp
                        )
                    }

                   // The free-trial line and its spacer appear only while
                   // premiumViewModel.isFreeTrial holds true. They vanish on recomposition when it
                   // turns false.
                   if (premiumViewModel.isFreeTrial.collectAsState().value) {
                       Spacer(modifier = Modifier.height(10.dp))
                       Text(
                           stringResource(id = R.string.with_3_days_free_trial),
                           modifier = Modifier.align(Alignment.CenterHorizontally),
                           color = freeTrialText,
                           fontSize = 12.sp,
                           fontFamily = heavy
                       )
                   }

                    Spacer(modifier = Modifier.height(18.dp))


                    // This list holds the four benefit lines, read from resources on each
                    // recomposition.
                    val dummyList =
                        arrayOf(
                            activity.getString(R.string.remove_ads_),
                            activity.getString(R.string.unlimited_prints),
                            activity.getString(R.string.advanced_editing),
                            activity.getString(R.string.enhanced_features)
                        ).toList()

                    // The list lives inside the card's Column and is centred in it. The 16dp
                    // bottom padding is the card's inner bottom margin.
                    LazyColumn(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        items(dummyList) { item ->
                            Text(
                                text = item,
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontFamily = regular
                            )
                        }
                    }
                }
            }
        }

        // weight(1f) gives this row all the column height left after the banner, button, texts and
        // links. The three cards share its width equally.
        Row(
            modifier = Modifier
                .padding(top = 52.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 12dp spacers at both ends and the 10dp gaps between cards set the row's
            // horizontal margins.
            Spacer(modifier = Modifier.width(12.dp))

            // The monthly card is highlighted with buttonSelectColor and a themeColor border only
            // while it is the selected plan; otherwise it has a white fill and a borderButton
            // border.
            Card(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(17.dp))
                    .clickNoAnimHaptic { currentPlan = Plan.MONTH },
                shape = RoundedCornerShape(17.dp),
                backgroundColor = if (currentPlan == Plan.MONTH) buttonSelectColor else Color.White,
                contentColor = Color.Unspecified,
                border = BorderStroke(
                    1.dp,
                    if (currentPlan == Plan.MONTH) themeColor else borderButton
                ),
                elevation = 0.dp
            ) {
                // The 0.93 aspect ratio makes the content slightly taller than wide. On a card
                // 100dp wide, for example, the height is about 107.5dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.93f)
                        .padding(vertical = 5.dp),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // When is6Month is true, the card keeps the monthly price slot but switches
                    // its labels to the six-month wording. The price still comes from priceMonth.
                    val is6Month = premiumViewModel.is6Month.collectAsState().value
                    Text(
                        stringResource(id = if (is6Month) R.string._6_monthly else R.string.monthly),
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(900),
                        fontFamily = regular
                    )
                    // The price text is whatever the helper's priceMonth flow currently holds. It
                    // updates on recomposition once billing data arrives.
                    Text(
                        purchaseHelper.value.priceMonth.collectAsState().value,
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontFamily = bold
                    )
                    Text(
                        stringResource(id = if (is6Month) R.string.per_6_month else R.string.per_month),
                        color = buttonTextColor,
                        fontSize = 12.sp,
                        fontFamily = regular
                    )
                }
            }

            // A 10dp gap separates the monthly card from the lifetime card.
            Spacer(modifier = Modifier.width(10.dp))

            // The 0.72 aspect ratio makes the middle card taller than its 0.93 neighbours. At a
            // width of 100dp it is about 138.9dp tall, against about 107.5dp for each side card.
            // The card has no border of its own; the frame is drawn on the inner column instead.
            Card(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(17.dp))
                    .aspectRatio(0.72f)
                    .clickNoAnimHaptic { currentPlan = Plan.LIFETIME },
                shape = RoundedCornerShape(17.dp),
                backgroundColor = if (currentPlan == Plan.LIFETIME) buttonSelectColor else Color.White,
                contentColor = Color.Unspecified,
                elevation = 0.dp
            ) {
                // The header strip and the framed body are stacked, so the header takes the card's
                // rounded top corners and the body draws only the bottom corners.
                Column(modifier = Modifier) {
                    // zIndex(1f) draws the header above the body column. The body's 1dp overlap
                    // therefore tucks under the header instead of covering it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(themeColor)
                            .border(1.dp, themeColor)
                            .zIndex(1f)
                    ) {
                        Text(
                            stringResource(id = R.string.limited_time_offer),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(vertical = 12.dp),
                            color = Color.White,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(900),
                            fontFamily = regular,
                            textAlign = TextAlign.Center
                        )
                    }

                    // Shifted up by the border width so the frame joins the header
                    Column(
                        modifier = Modifier
                            .offset(y = (-1).dp)
                            .border(
                                1.dp,
                                if (currentPlan == Plan.LIFETIME) themeColor else borderButton,
                                RoundedCornerShape(bottomEnd = 17.dp, bottomStart = 17.dp)
                            )
                            .padding(vertical = 5.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The lifetime card shows the title, the current priceLifetime value and a
                        // billed-once note.
                        Text(
                            stringResource(id = R.string.lifetime_),
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(900),
                            fontFamily = regular,
                            textAlign = TextAlign.Center
                        )
                        // This price updates from the helper's priceLifetime flow, just as the
                        // other cards do from theirs.
                        Text(
                            purchaseHelper.value.priceLifetime.collectAsState().value,
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontFamily = bold
                        )
                        Text(
                            stringResource(id = R.string.billed_once),
                            color = buttonTextColor,
                            fontSize = 12.sp,
                            fontFamily = regular,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            // A 10dp gap separates the lifetime card from the yearly card.
            Spacer(modifier = Modifier.width(10.dp))

            // The weight goes on the wrapping Box, not on the card, so the savings badge can be
            // positioned against the card's top edge inside the same slot.
            Box(modifier = Modifier.weight(1f)) {
                // The yearly card selects Plan.YEAR and uses the same highlight rules as the
                // monthly card.
                Card(
                    modifier = Modifier
                        .clip(RoundedCornerShape(17.dp))
                        .clickNoAnimHaptic { currentPlan = Plan.YEAR },
                    shape = RoundedCornerShape(17.dp),
                    backgroundColor = if (currentPlan == Plan.YEAR) buttonSelectColor else Color.White,
                    contentColor = Color.Unspecified,
                    border = BorderStroke(
                        1.dp,
                        if (currentPlan == Plan.YEAR) themeColor else borderButton
                    ),
                    elevation = 0.dp
                ) {
                    // It uses the same 0.93 ratio as the monthly card, so the two side cards match
                    // in height.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(0.93f)
                            .padding(vertical = 5.dp),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            stringResource(id = R.string.yearly_),
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(900),
                            fontFamily = regular
                        )
                        // The yearly price comes from the helper's priceYear flow.
                        Text(
                            purchaseHelper.value.priceYear.collectAsState().value,
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontFamily = bold
                        )
                        Text(
                            stringResource(id = R.string.per_year),
                            color = buttonTextColor,
                            fontSize = 12.sp,
                            fontFamily = regular
                        )
                    }
                }

                // The badge is drawn after the card, so it sits on top of it. offset(y = -11dp)
                // lifts it so that it straddles the card's top border.
                if (!isReviewVersion) {
                    Box(
                        modifier = Modifier
                            .offset(y = (-11).dp)
                            .background(freeTrialText, RoundedCornerShape(5.dp))
                            .align(Alignment.TopCenter)
                    ) {
                        // The badge text is the save string, a space and whatever the
                        // yearSavedInPercentage flow holds, converted with string templating.
                        Text(
                            stringResource(id = R.string.save) + " " +
                                    "${purchaseHelper.value.yearSavedInPercentage.collectAsState().value}",
                            modifier = Modifier.padding(8.dp, 5.dp),
                            color = Color.White,
                            fontSize = 8.sp,
                            fontFamily = bold
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.width(12.dp))
        }

        // A 15dp gap separates the plan row from the Continue button.
        Spacer(modifier = Modifier.height(15.dp))

        // This flag exists only while this part of the composition is active. The tap handler
        // clears it, and a one-second coroutine sets it back.
        var isButtonEnable by remember { mutableStateOf(true) }

        Button(
            onClick = {
                isButtonEnable = false
                // Blocks repeated taps while the purchase flow starts
                scope.launch {
                    // Once 1000ms have passed, the button re-enables whether or not the purchase
                    // flow has finished. If the scope is cancelled first, the button is re-created
                    // enabled anyway, since the flag is remembered state.
                    delay(1000)
                    isButtonEnable = true
                }
                if (currentPlan == Plan.MONTH) {
                    if (viewModel.premiumScreenSource == PremiumScreenSource.AppOpen) {
                        Analytics(context, "Pro_AppOpen_Monthly_tap")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding) {
                        Analytics(context, "Pro_AfterOnBoarding_Monthly_tap")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap) {
                        Analytics(context, "Pro_SignatureTap_Monthly_tap")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.PrintTap) {
                        Analytics(context, "Pro_PrintTap_Monthly_tap")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap) {
                        Analytics(context, "Pro_HomeScreenPremiumButtonTap_Monthly_tap")
                    }
                    // The monthly purchase starts from the helper with the current activity. This
                    // branch runs after the source-specific tap event.
                    purchaseHelper.value.makePurchaseMonth(activity)
                } else if (currentPlan == Plan.YEAR) {
                    if (viewModel.premiumScreenSource == PremiumScreenSource.AppOpen) {
                        Analytics(context, "Pro_AppOpen_Yearly_tap")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding) {
                        Analytics(context, "Pro_AfterOnBoarding_Yearly_tap")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap) {
                        Analytics(context, "Pro_SignatureTap_Yearly_tap")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.PrintTap) {
                        Analytics(context, "Pro_PrintTap_Yearly_tap")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap) {
                        Analytics(context, "Pro_HomeScreenPremiumButtonTap_Yearly_tap")
                    }
                    // The yearly purchase uses the same pattern as the monthly one: log the event,
                    // then call the matching helper method.
                    purchaseHelper.value.makePurchaseYear(activity)
                } else {
                    if (viewModel.premiumScreenSource == PremiumScreenSource.AppOpen) {
                        Analytics(context, "Pro_AppOpen_Lifetime_tap")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding) {
                        Analytics(context, "Pro_AfterOnBoarding_Lifetime_tap")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap) {
                        Analytics(context, "Pro_SignatureTap_Lifetime_tap")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.PrintTap) {
                        Analytics(context, "Pro_PrintTap_Lifetime_tap")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap) {
                        Analytics(context, "Pro_HomeScreenPremiumButtonTap_Lifetime_tap")
                    }
                    // The one-time lifetime purchase uses the same activity as the subscription
                    // calls.
                    purchaseHelper.value.makePurchaseLifetime(activity)
                }
            },
            modifier = Modifier
                .padding(horizontal = 23.dp)
                .height(63.dp)
                .fillMaxWidth(),
            enabled = isButtonEnable,
            elevation = ButtonDefaults.noElevation(),
            shape = RoundedCornerShape(15.dp),
            colors = ButtonDefaults.buttonColors(
                themeColorOld,
                themeColorOld,
                themeColorOld,
                themeColorOld
            )
        ) {
            Text(
                text = stringResource(id = R.string.continue_),
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = bold
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // The notice follows the selected plan: monthly renewal, yearly renewal, or one-time
        // purchase for anything else. animateContentSize animates the height change when switching
        // plans changes the text's line count.
        Text(
            stringResource(
                id = if (currentPlan == Plan.MONTH) R.string.subscription_auto_renews_monthly_cancel_anytime
                else if (currentPlan == Plan.YEAR) R.string.subscription_auto_renews_yearly_cancel_anytime
                else R.string.one_time_purchase_only
            ),
            modifier = Modifier
                .animateContentSize()
                .align(Alignment.CenterHorizontally),
            color = Color.Black,
            fontSize = 14.sp,
            fontFamily = medium,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp
        )

        // Only 3dp separate the renewal notice from the terms line, keeping the two close
        // together.
        Spacer(modifier = Modifier.height(3.dp))

        // trimIndent strips any common leading indentation from the resource text. The appended "
        // Premium Terms" is the part styled and made clickable below.
        val termsText =
            stringResource(id = R.string.for_more_information_please_visit).trimIndent() + " Premium Terms"
        val annotatedTerms = buildAnnotatedString {
            append(termsText)
            // The underline style runs from the first case-insensitive match of "Premium Terms" to
            // the end. Because the text always ends with that phrase, a match is always found.
            addStyle(
                SpanStyle(
                    color = themeColorOld,
                    fontSize = 12.sp,
                    fontFamily = regular,
                    textDecoration = TextDecoration.Underline
                ),
                start = termsText.indexOf("Premium Terms", ignoreCase = true),
                end = termsText.length
            )
            // This URI annotation covers the same range as the style, but the click handler below
            // never reads it.
            addStringAnnotation(
                tag = "URI",
                annotation = "",
                start = termsText.indexOf("Premium Terms", ignoreCase = true),
                end = termsText.length
            )
        }

        // The click lambda ignores the tapped offset, so a tap anywhere on this text, not only on
        // the underlined part, logs the event and opens the premium terms screen.
        ClickableText(
            text = annotatedTerms,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = TextStyle(
                color = Color.Black,
                fontSize = 12.sp,
                fontFamily = regular
            )
        ) {
            if (viewModel.premiumScreenSource == PremiumScreenSource.AppOpen) {
                Analytics(context, "Pro_premiumterms_AppOpen_PP")
            } else if (viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding) {
                Analytics(context, "Pro_premiumterms_AfterOnBoarding_PP")
            } else if (viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap) {
                Analytics(context, "Pro_premiumterms_SignatureTap_PP")
            } else if (viewModel.premiumScreenSource == PremiumScreenSource.PrintTap) {
                Analytics(context, "Pro_premiumterms_PrintTap_PP")
            } else if (viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap) {
                Analytics(context, "Pro_premiumterms_HomeScreenPremiumButtonTap_PP")
            }
            // The terms screen is pushed onto the back stack, so Back returns to this paywall.
            navController.navigate(Screen.PremiumTerms.route)
        }

        Spacer(modifier = Modifier.height(5.dp))

        // SpaceBetween spreads the three links and their two separators across the width inside
        // the 32dp side padding.
        Row(
            modifier = Modifier
                .padding(start = 32.dp, top = 10.dp, end = 32.dp, bottom = 6.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the privacy link logs a source-specific event without a ripple, then
            // navigates to the privacy policy.
            Text(
                stringResource(id = R.string.privacy_policy),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    if (viewModel.premiumScreenSource == PremiumScreenSource.AppOpen) {
                        Analytics(context, "Pro_AppOpen_PP")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding) {
                        Analytics(context, "Pro_AfterOnBoarding_PP")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap) {
                        Analytics(context, "Pro_SignatureTap_PP")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.PrintTap) {
                        Analytics(context, "Pro_PrintTap_PP")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap) {
                        Analytics(context, "Pro_HomeScreenPremiumButtonTap_PP")
                    }
                    navController.navigate(Screen.PrivacyPolicy.route)
                },
                color = touText,
                fontSize = 12.sp,
                fontFamily = regular,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp
            )

            // The separator is plain, non-clickable text, 2sp larger than the links.
            Text(
                "|",
                color = touText,
                fontSize = 14.sp,
                fontFamily = regular
            )

            // The terms link follows the same log-then-navigate pattern as the privacy link.
            Text(
                stringResource(id = R.string.terms_of_services),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    if (viewModel.premiumScreenSource == PremiumScreenSource.AppOpen) {
                        Analytics(context, "Pro_AppOpen_TOS")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding) {
                        Analytics(context, "Pro_AfterOnBoarding_TOS")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap) {
                        Analytics(context, "Pro_SignatureTap_TOS")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.PrintTap) {
                        Analytics(context, "Pro_PrintTap_TOS")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap) {
                        Analytics(context, "Pro_HomeScreenPremiumButtonTap_TOS")
                    }
                    navController.navigate(Screen.TermsOfUse.route)
                },
                color = touText,
                fontSize = 12.sp,
                fontFamily = regular,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp
            )

            Text(
                "|",
                color = touText,
                fontSize = 14.sp,
                fontFamily = regular
            )

            // The restore link stays on this screen. It logs the event and asks the helper to
            // reload existing purchases with the current activity.
            Text(
                stringResource(id = R.string.restore),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    if (viewModel.premiumScreenSource == PremiumScreenSource.AppOpen) {
                        Analytics(context, "Pro_AppOpen_Restore")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.AfterOnBoarding) {
                        Analytics(context, "Pro_AfterOnBoarding_Restore")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.SignatureTap) {
                        Analytics(context, "Pro_SignatureTap_Restore")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.PrintTap) {
                        Analytics(context, "Pro_PrintTap_Restore")
                    } else if (viewModel.premiumScreenSource == PremiumScreenSource.HomeScreenPremiumButtonTap) {
                        Analytics(context, "Pro_HomeScreenPremiumButtonTap_Restore")
                    }
                    // Restore goes through the same helper that handles purchases.
                    purchaseHelper.value.reloadPurchase(activity)
                },
                color = touText,
                fontSize = 12.sp,
                fontFamily = regular,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp
            )
        }
    }
}
