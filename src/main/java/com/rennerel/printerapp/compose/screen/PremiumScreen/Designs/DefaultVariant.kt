/*
 * Renders a subscription offer screen and routes each tap to a handler built from the Activity,
 * the view models, the NavHostController or a shared PurchaseHelper. One PurchaseHelper is created
 * when the screen enters composition and is kept in a MutableState. Its price flows feed the plan
 * cards. Its billingSetup runs again whenever PremiumViewModel emits new month, year or lifetime
 * product ids. From top to bottom the screen shows a close icon, two icon marquees scrolling in
 * opposite directions, a title with a feature list, three plan cards and a footer with policy,
 * terms and restore links. Each plan card owns a Boolean state that enables its click and is
 * handed to that card's handler, and review mode, read from DataStoreViewModel, hides per-month
 * figures and promotional tags.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen.Designs

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.firebase.auth.FirebaseAuth
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.heavy
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.kotlinClass.QonversionPurchase
import com.rennerel.printerapp.compose.screen.PremiumScreen.Plan
import com.rennerel.printerapp.compose.screen.PremiumScreen.PurchaseHelper
import com.rennerel.printerapp.compose.screen.PremiumScreen.animList1
import com.rennerel.printerapp.compose.screen.PremiumScreen.animList2
import com.rennerel.printerapp.compose.screen.PremiumScreen.premiumAccess
import com.rennerel.printerapp.compose.ui.Loader
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.PremiumViewModel
import com.rennerel.printerapp.ui.theme.black
import com.rennerel.printerapp.ui.theme.freeTrialText
import com.rennerel.printerapp.ui.theme.notSelectedPlanBorder
import com.rennerel.printerapp.ui.theme.premiumBottomText
import com.rennerel.printerapp.ui.theme.premiumLifetimeTag
import com.rennerel.printerapp.ui.theme.premium_screen_back
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.white
import kotlinx.coroutines.CoroutineScope

/**
 * scope defaults to a scope bound to this composition, so coroutines launched in it end when the
 * screen leaves composition unless the caller supplies another scope. analytics and
 * create_anonymous_login are callbacks used only by the one-shot entry effect below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DefaultVariant(
    scope: CoroutineScope = rememberCoroutineScope(),
    navController: NavHostController,
    viewModel: UriViewModel,
    dataStoreViewModel: DataStoreViewModel,
    analytics: () -> Unit,
    create_anonymous_login: () -> Unit,
    premiumViewModel: PremiumViewModel,
) {
    val context = LocalContext.current
    // The cast throws ClassCastException when the screen is hosted in a context that is not an
    // Activity. The Activity is then passed to PurchaseHelper and to every click handler.
    val activity = context as Activity

    // Read as a plain value on each recomposition. When true, the screen drops the yearly
    // per-month figure, the save tag, the monthly card's right-hand price and the lifetime offer
    // tag.
    val isReviewVersion = dataStoreViewModel.isReviewVersion.value

    // remember has no keys, so the helper is built once from the arguments of the first
    // composition and kept across recompositions, even if viewModel, navController or scope change
    // later. Wrapping it in mutableStateOf lets the click handlers receive the holder itself, and
    // any helper stored into it is what the delegate below reads on the next recomposition.
    val purchaseHelperState = remember {
        mutableStateOf(
            PurchaseHelper(
                activity,
                viewModel,
                navController,
                scope,
                dataStoreViewModel,
                premiumViewModel,
            )
        )
    }

    // Delegated read: every use of purchaseHelper reads purchaseHelperState.value, and that read
    // subscribes this composable to later replacements of the helper.
    val purchaseHelper by purchaseHelperState
    val isPriceLoaded = purchaseHelper.isPriceLoaded.collectAsState().value

    // Loader is composed while isPriceLoaded holds true. It sits ahead of the Scaffold in the same
    // parent and disappears as soon as the flow emits false.
    if (isPriceLoaded) {
        Loader()
    }

    // Each product id is collected as state so its current value can key the effect below.
    val monthItem = premiumViewModel.monthProductId.collectAsState().value
    val annualItem = premiumViewModel.yearlyProductId.collectAsState().value
    val lifetimeItem = premiumViewModel.lifetimeProductId.collectAsState().value
    // Billing is set up again whenever one of the product ids changes
    LaunchedEffect(monthItem, annualItem, lifetimeItem) {
        // The effect also runs on first composition, so billingSetup is called at least once. If
        // billingSetup suspends, a change of any id cancels the running call before a new one
        // starts.
        purchaseHelper.billingSetup()
    }

    // Keyed on Unit, this runs once each time the screen enters composition, not on recomposition.
    // Analytics is reported first, and an anonymous login is requested only when Firebase reports
    // no current user.
    LaunchedEffect(Unit) {
        analytics()
        if (FirebaseAuth.getInstance().currentUser == null) {
            create_anonymous_login()
        }
    }

    // Built once, with strings resolved through context.getString at that moment. The four entries
    // keep this order in the feature list, and because this is a snapshot list, any later add or
    // removal would recompose the LazyColumn.
    val premiumAccessList = remember {
        mutableStateListOf(
            premiumAccess(
                R.drawable.ic_ad_new,
                context.getString(R.string.remove_ads_)
            ),
            premiumAccess(
                R.drawable.ic_unlimited_new,
                context.getString(R.string.unlimited_prints)
            ),
            premiumAccess(
                R.drawable.ic_advanced_new,
                context.getString(R.string.advanced_editing)
            ),
            premiumAccess(
                R.drawable.ic_tools_new,
                context.getString(R.string.enhanced_features)
            )
        )
    }

    // systemBarsPadding keeps the content clear of the status and navigation bars. The Scaffold's
    // own paddingValues are applied again on the inner Column.
    Scaffold(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .systemBarsPadding()
    ) { paddingValues ->

        Column(modifier = Modifier.padding(paddingValues)) {

            // Arrangement.End pushes the close icon to the right edge, inset by 17 dp, with 17 dp
            // below it before the first strip.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 17.dp,
                        bottom = 17.dp,
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // indication = null turns off the ripple. The handler returned by
                // PremiumCloseAction is built and invoked inside the click lambda, so nothing is
                // created until a tap.
                Icon(
                    painter = painterResource(id = R.drawable.premium_new_clsoe),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { PremiumCloseAction(viewModel, activity, navController)() },
                    tint = Color.Unspecified,
                )
            }

            // The basicMarquee arguments are, in order: iterations, animation mode, repeat delay,
            // initial delay, spacing and velocity in dp per second. Int.MAX_VALUE iterations with
            // zero delays keep the strip looping without pause from the first frame. It moves only
            // when the cards are wider than the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .basicMarquee(
                        Int.MAX_VALUE,
                        MarqueeAnimationMode.Immediately,
                        0,
                        0,
                        MarqueeSpacing(0.dp),
                        60.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // One card per element of animList1(), each 45 dp high with a 10 dp gap on its
                // left only, so the gap between cards equals the leading margin.
                for (value in animList1()) {
                    Card(
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                top = 10.dp,
                                bottom = 10.dp,
                                end = 0.dp,
                            )
                            .height(45.dp),
                        shape = RoundedCornerShape(13.dp),
                        backgroundColor = white,
                        elevation = 6.dp
                    ) {
                        // PremiumFirstIcon(value) returns composable content, which is invoked
                        // right here inside the card.
                        PremiumFirstIcon(value)()
                    }
                }
            }

            // Same marquee setup as the first strip, but with a velocity of -70 dp per second. The
            // negative value scrolls this strip the opposite way, and slightly faster than the
            // first one's 60.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .basicMarquee(
                        Int.MAX_VALUE,
                        MarqueeAnimationMode.Immediately,
                        0,
                        0,
                        MarqueeSpacing(0.dp),
                        (-70).dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Cards for animList2() use the same padding, height and shape as the first strip,
                // so both rows have equal height.
                for (value in animList2()) {
                    Card(
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                top = 10.dp,
                                bottom = 10.dp,
                                end = 0.dp,
                            )
                            .height(45.dp),
                        shape = RoundedCornerShape(13.dp),
                        backgroundColor = white,
                        elevation = 6.dp
                    ) {
                        PremiumSecondIcon(value)()
                    }
                }

            }


            Spacer(modifier = Modifier.height(5.dp))

            // weight(1f) gives this Column all the height left after the strips and the bottom
            // panel, and centers the title and feature list in it. This is also what pushes the
            // plan panel to the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.unlock_full_access),
                    modifier = Modifier.fillMaxWidth(),
                    color = black,
                    fontSize = 21.sp,
                    fontFamily = heavy,
                    textAlign = TextAlign.Center
                )

                // The trial line and its 4 dp spacer appear only while isFreeTrial emits true.
                if (premiumViewModel.isFreeTrial.collectAsState().value) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(id = R.string.with_3_days_free_trial),
                        color = freeTrialText,
                        fontSize = 14.sp,
                        fontFamily = heavy
                    )
                }

                Spacer(modifier = Modifier.height(18.dp))
                // The list has no fixed height. Inside the weighted Column it gets at most the
                // remaining space and scrolls if the rows do not fit.
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // PremiumAccessList returns a function that takes a LazyListScope. It is
                    // called with this scope so it can add the items.
                    PremiumAccessList(premiumAccessList)(this)
                }
            }

            // Modifier order matters here. The shadow comes before clip so it is drawn outside the
            // rounded top corners, and padding comes last so the white background fills the full
            // width behind the 27 dp side insets.
            Column(
                modifier = Modifier
                    .shadow(
                        AppBarDefaults.BottomAppBarElevation,
                        RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp)
                    )
                    .clip(RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
                    .background(white)
                    .fillMaxWidth()
                    .padding(start = 27.dp, top = 29.dp, end = 27.dp)
            ) {
                // The Box lets the save tag overlay the top edge of the yearly card.
                Box {
                    // animateState is the enabled flag of the yearly card's click and is handed to
                    // its handler, so the card accepts taps only while the value is true.
                    val animateState = remember { mutableStateOf(true) }

                    // Both the background and the border compare the collected selectedPlan with
                    // Plan.YEAR. When selected, the card gets a premium_screen_back fill and a
                    // themeColor border; otherwise it gets a white fill and a
                    // notSelectedPlanBorder border.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(62.dp)
                            .background(
                                if (viewModel.selectedPlan.collectAsState().value == Plan.YEAR) premium_screen_back else white,
                                RoundedCornerShape(16.dp)
                            )
                            .border(
                                1.2.dp,
                                if (viewModel.selectedPlan.collectAsState().value == Plan.YEAR) themeColor else notSelectedPlanBorder,
                                RoundedCornerShape(16.dp)
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = animateState.value
                            ) { PremiumYearlyPurchaseClick(scope, viewModel, activity, animateState, purchaseHelperState)() }
                            .padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(id = R.string.yearly_),
                                color = themeColor,
                                fontSize = 16.sp,
                                fontFamily = bold
                            )
                            // Built as price, slash, then the localized period word. For example,
                            // a priceYear of "29.99" and a year string of "year" give "29.99 /
                            // year".
                            Text(
                                text = purchaseHelper.priceYear.collectAsState().value + " / " + stringResource(id = R.string.year),
                                color = themeColor,
                                fontSize = 15.sp,
                                fontFamily = regular
                            )
                        }

                        // The monthly equivalent from priceYearMonthlyCalculated is shown on the
                        // right only outside review mode.
                        if (!isReviewVersion) {
                            Text(
                                text = "${purchaseHelper.priceYearMonthlyCalculated.collectAsState().value} / ${stringResource(id = R.string.month)}",
                                color = themeColor,
                                fontSize = 17.sp,
                                fontFamily = bold
                            )
                        }
                    }

                    if (!isReviewVersion) {
                        // offset(y = -13 dp) lifts the tag so it straddles the card's top border.
                        // align(TopEnd) with 15 dp end padding keeps it clear of the rounded
                        // corner.
                        Box(
                            modifier = Modifier
                                .offset(y = (-13).dp)
                                .padding(end = 15.dp)
                                .background(themeColor, RoundedCornerShape(5.dp))
                                .align(Alignment.TopEnd)
                        ) {
                            // The text is the localized save label, a space, then
                            // yearSavedInPercentage exactly as the helper emits it.
                            Text(
                                text = stringResource(id = R.string.save_) + " " + purchaseHelper.yearSavedInPercentage.collectAsState().value,
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                                color = white,
                                fontSize = 9.sp,
                                fontFamily = bold
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                // movetoAccount gates the monthly card's click the same way animateState gates the
                // yearly one, and it is passed to MonthlyPurchaseClick.
                val movetoAccount = remember { mutableStateOf(true) }
                val existingPremiumValue = remember {
                    mutableStateOf(
                        QonversionPurchase(),
                    )
                }

                // The selection highlight mirrors the yearly card but tests Plan.MONTH. This card
                // is a Box rather than a Row, so its two text blocks are placed with align instead
                // of SpaceBetween.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(62.dp)
                        .background(
                            if (viewModel.selectedPlan.collectAsState().value == Plan.MONTH) premium_screen_back else white,
                            RoundedCornerShape(16.dp)
                        )
                        .border(
                            1.2.dp,
                            if (viewModel.selectedPlan.collectAsState().value == Plan.MONTH) themeColor else notSelectedPlanBorder,
                            RoundedCornerShape(16.dp)
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = movetoAccount.value
                        ) { MonthlyPurchaseClick(scope, viewModel, activity, movetoAccount, purchaseHelperState)() }
                        .padding(horizontal = 20.dp)
                ) {
                    // is6Month switches the title, the period word and the right-hand price
                    // between the monthly and six-monthly wording.
                    val is6Month = premiumViewModel.is6Month.collectAsState().value

                    Column(
                        modifier = Modifier.align(Alignment.CenterStart),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = if (is6Month) stringResource(id = R.string._6_monthly) else stringResource(id = R.string.monthly),
                            color = themeColor,
                            fontSize = 16.sp,
                            fontFamily = bold
                        )
                        // The left-hand price is always priceMonth. Only the period word after the
                        // slash changes with is6Month.
                        val period = if (is6Month) stringResource(id = R.string._6_month) else stringResource(id = R.string.month)
                        Text(
                            text = "${purchaseHelper.priceMonth.collectAsState().value} / $period",
                            color = themeColor,
                            fontSize = 15.sp,
                            fontFamily = regular
                        )
                    }

                    if (!isReviewVersion) {
                        // For a six-month plan the right-hand figure is pricePerMonth per month;
                        // otherwise priceMonth is shown again. maxLines = 1 stops it from wrapping
                        // under the left column.
                        Text(
                            text = if (is6Month) {
                                "${purchaseHelper.pricePerMonth.collectAsState().value} / ${stringResource(id = R.string.month)}"
                            } else {
                                "${purchaseHelper.priceMonth.collectAsState().value} / ${stringResource(id = R.string.month)}"
                            },
                            modifier = Modifier.align(Alignment.CenterEnd),
                            color = themeColor,
                            fontSize = 17.sp,
                            fontFamily = bold,
                            maxLines = 1
                        )
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))

                Box {
                    // lifetimeClickable gates this card's click and is passed to
                    // LifetimePurchaseClick.
                    val lifetimeClickable = remember { mutableStateOf(true) }

                    // The lifetime card always uses a themeColor fill with white text. Unlike the
                    // other two cards, it does not react to selectedPlan.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(62.dp)
                            .background(themeColor, RoundedCornerShape(16.dp))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = lifetimeClickable.value
                            ) { LifetimePurchaseClick(scope, viewModel, activity, lifetimeClickable, purchaseHelperState)() }
                            .padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.lifetime_),
                            color = white,
                            fontSize = 16.sp,
                            fontFamily = bold
                        )
                        Text(
                            text = purchaseHelper.priceLifetime.collectAsState().value,
                            color = white,
                            fontSize = 17.sp,
                            fontFamily = bold
                        )
                    }

                    if (!isReviewVersion) {
                        // The offer tag uses the same placement as the yearly save tag, but with a
                        // premiumLifetimeTag fill and themeColor text.
                        Box(
                            modifier = Modifier
                                .offset(y = (-13).dp)
                                .padding(end = 15.dp)
                                .background(premiumLifetimeTag, RoundedCornerShape(5.dp))
                                .align(Alignment.TopEnd)
                        ) {
                            Text(
                                text = stringResource(id = R.string.limited_time_offer),
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                                color = themeColor,
                                fontSize = 9.sp,
                                fontFamily = bold
                            )
                        }
                    }
                }

                // SpaceBetween spreads the three links and the two separators across the full row,
                // with 5 dp side padding.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 5.dp, vertical = 12.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each footer link builds its handler only when tapped. The privacy and terms
                    // handlers receive navController.
                    Text(
                        text = stringResource(id = R.string.privacy_policy),
                        color = premiumBottomText,
                        fontSize = 12.sp,
                        fontFamily = regular,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { PrivacyPolicyClick(viewModel, activity, navController)() }
                    )

                    Text(
                        text = "|",
                        color = premiumBottomText,
                        fontSize = 14.sp,
                        fontFamily = regular
                    )

                    Text(
                        text = stringResource(id = R.string.terms_of_services),
                        color = premiumBottomText,
                        fontSize = 12.sp,
                        fontFamily = regular,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { TermsOfUseClick(viewModel, activity, navController)() }
                    )

                    Text(
                        text = "|",
                        color = premiumBottomText,
                        fontSize = 14.sp,
                        fontFamily = regular
                    )

                    // RestorePurchaseClick receives the helper holder rather than navController,
                    // the same holder the three plan handlers get.
                    Text(
                        text = stringResource(id = R.string.restore),
                        color = premiumBottomText,
                        fontSize = 12.sp,
                        fontFamily = regular,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { RestorePurchaseClick(viewModel, activity, purchaseHelperState)() }
                    )
                }

                // The disclaimer sits under the links, centered across the panel's full width at 9
                // sp.
                Text(
                    text = stringResource(id = R.string.we_are_not_affiliated_with_the_displayed_brands_this_is_just_for_informational_purpose),
                    modifier = Modifier.fillMaxWidth(),
                    color = themeColor,
                    fontSize = 9.sp,
                    fontFamily = regular,
                    textAlign = TextAlign.Center,
                )
                // This final 5 dp spacer keeps the disclaimer off the bottom edge, because the
                // panel's padding sets no bottom value.
                Spacer(modifier = Modifier.height(5.dp))
            }
        }
    }
}
