/*
 * Builds the settings screens in Jetpack Compose and routes each settings tap to its action.
 * Settings picks one of two layouts from homeDesign. SettingsScreenold is a third layout that
 * Settings does not call. Rows open a guide dialog, start an external intent (store page, mail,
 * share sheet, publisher search), show the consent privacy-options form or navigate to a route
 * through the NavHostController, usually after logging an analytics event. Each screen keeps a
 * remembered Boolean that shows its drag-and-drop guide Dialog, and that row is composed only on
 * API 34 and later. SettingItemV2 and SettingsItem each emit a row plus trailing spacing, so
 * callers place them inside a Column.
 */
package com.rennerel.printerapp.compose.screen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.NavBack
import com.rennerel.printerapp.Utils.PremiumScreenSource
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.Utils.heavy
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.Utils.semiBold
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.dialog.UserGuideDragDropDialog
import com.rennerel.printerapp.compose.dialog.UserGuideDragDropDialog_v2
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.ui.theme.ePrint_light_blue_selected
import com.rennerel.printerapp.ui.theme.forLetterColor
import com.rennerel.printerapp.ui.theme.happy_printing
import com.rennerel.printerapp.ui.theme.mGradientScan1
import com.rennerel.printerapp.ui.theme.mGradientScan2
import com.rennerel.printerapp.ui.theme.mGradientScan3
import com.rennerel.printerapp.ui.theme.mSettingsHeart
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.newHomeScreenBG
import com.rennerel.printerapp.ui.theme.newThemeColor
import com.rennerel.printerapp.ui.theme.setting_item_back
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColorOld
import com.rennerel.printerapp.ui.theme.white

// Logs the settings view and shows one of two setting screens, chosen by the home design.
@Composable
fun Settings(
    homeDesign: Int,
    viewModel: UriViewModel,
    dataStoreViewModel: DataStoreViewModel,
    navController: NavHostController
) {
    // The context is read here in composition, because a CompositionLocal cannot be read inside
    // the coroutine block below; the effect captures it.
    val context = LocalContext.current
    // Keyed on Unit, the effect runs once when Settings enters composition. Recompositions, such
    // as a new homeDesign value, do not log "Settings_view" again; it runs again only after
    // Settings leaves composition and comes back.
    LaunchedEffect(Unit) {
        Analytics(context, "Settings_view")
    }
    // Only 0 selects the default layout; any other value, negatives included, selects
    // SecondSettingScreen. viewModel and dataStoreViewModel are passed only to that second layout.
    if (homeDesign == 0) {
        DefaultSettingScreen(navController = navController)
    } else {
        SecondSettingScreen(
            dataStoreViewModel = dataStoreViewModel,
            navController = navController,
            viewModel = viewModel
        )
    }
}

/**
 * Draws the settings list with a fixed header, a scrolling middle and a footer pinned at the
 * bottom. Premium status from dataStoreViewModel decides whether the upgrade banner appears, and
 * the banner writes its source into viewModel before navigating to the premium route. buildVersion
 * is used only in the feedback mail body. systemUiController defaults to a controller remembered
 * for this composition.
 */
@SuppressLint("QueryPermissionsNeeded")
@Composable
fun SecondSettingScreen(
    buildVersion: String = "2.5",
    systemUiController: SystemUiController = rememberSystemUiController(),
    dataStoreViewModel: DataStoreViewModel,
    navController: NavHostController,
    viewModel: UriViewModel
) {


    // SideEffect runs after every successful composition, so the transparent bars with dark icons
    // are applied again each time this screen recomposes, not just once.
    SideEffect {
        systemUiController.setSystemBarsColor(Color.Transparent, true)
    }
    // isPremium is read during composition, and the banner block below uses the value found at
    // that composition.
    val isPremium = dataStoreViewModel.isPremium.value
    val context = LocalContext.current

    // This is for showing user guide dialog
    var showUserGuide by remember { mutableStateOf(false) }

    // The Dialog is in the tree only while the flag is true. Both the dialog's dismiss request and
    // the guide's own onDismiss clear it. usePlatformDefaultWidth = false lets the guide size
    // itself instead of taking the platform's default dialog width.
    if (showUserGuide) {
        Dialog(
            onDismissRequest = { showUserGuide = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            UserGuideDragDropDialog_v2(onDismiss = { showUserGuide = false })
        }
    }



    // systemBarsPadding insets the whole screen from the status and navigation bars. The side
    // effect above makes those bars transparent, so without this inset they would draw over the
    // header and footer.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = newHomeScreenBG)
            .systemBarsPadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title uses the string resource, at 30sp bold, and ellipsizes instead of wrapping
            // if it runs out of width.
            Text(
                text = stringResource( R.string.Settings),
                color = Color.Black,
                fontSize = 30.sp,
                fontFamily = bold,
                overflow = TextOverflow.Ellipsis
            )
            // The weighted spacer takes all free width, which pushes the close icon to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            // The click logs "Settings_cancel" first and then calls NavBack, so the event is
            // recorded before the screen is popped.
            Icon(
                modifier = Modifier.size(20.dp).clickNoAnim {
                    Analytics(context, "Settings_cancel")
                    NavBack(navController)

                },
                painter = painterResource(id = R.drawable.ic_cross_v2), contentDescription = "settings",
                tint = Color.Black
            )
        }

        // weight(1f) gives this box the height left over after the header row and the footer row.
        // Only the list scrolls, and the footer below stays on screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        )
        {
            // The inner column repeats the screen background and centres its children
            // horizontally, with 20dp padding on every side of the list.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = newHomeScreenBG)
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {


                // For premium users both the banner and its 27dp spacer are skipped, so the list
                // starts directly with the user guide row.
                if (!isPremium) {
                    // aspectRatio(3.12f) derives the height from the width: a banner 312dp wide is
                    // 100dp tall. The gradient runs through mGradientScan3, mGradientScan2 and
                    // mGradientScan1 inside 20dp rounded corners.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(3.12f)
                            .background(
                                brush = Brush.linearGradient(
                                    listOf(mGradientScan3, mGradientScan2, mGradientScan1)
                                ),
                                shape = RoundedCornerShape(20.dp)
                            )
                            .clickNoAnim {


                                    // The source is assigned before navigate, so the premium
                                    // destination finds this banner tap recorded as the source
                                    // when it opens.
                                    viewModel.premiumScreenSource = PremiumScreenSource.HomeScreenPremiumButtonTap
                                navController.navigate(Screen.Premium.route)
                            }
                    ) {
                        // Coil resolves the banner drawable through an ImageRequest built with the
                        // current context, and the painter is remembered across recompositions.
                        val ImagePainter = rememberAsyncImagePainter(
                            ImageRequest.Builder(context)
                                .data(data = R.drawable.banner_v2).build(),
                            contentScale = ContentScale.Fit
                        )
                        // The image fills the banner height with Crop scaling, is anchored at the
                        // start and shifted 15dp down. The rounded background does not clip
                        // children, so the shifted image can draw past the banner's bottom edge.
                        Image(
                            painter = ImagePainter,
                            contentDescription = "", modifier = Modifier
                                .fillMaxHeight()
                                .align(Alignment.CenterStart)
                                .offset(y = 15.dp), contentScale = ContentScale.Crop
                        )

                        // The text block sits at the end side, 18dp in from the edge and lifted
                        // 5dp. Alignment.End right-aligns the crown row and the subtitle against
                        // each other.
                        Column(
                            modifier = Modifier
                            .padding(end = 18.dp)
                            .align(Alignment.CenterEnd)
                            .offset(y = -(5.dp)),
                           horizontalAlignment = Alignment.End) {

                            Row(

                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                // The crown is loaded through Coil in the same way as the banner
                                // image and sized below as a 21dp icon.
                                val premiumView = rememberAsyncImagePainter(
                                    ImageRequest.Builder(context)
                                        .data(data = R.drawable.crown_v2).build(),
                                    contentScale = ContentScale.Fit
                                )

                                    // Color.Unspecified turns off tinting, so the crown keeps the
                                    // colors of its image instead of taking the icon's default
                                    // tint.
                                    Icon(
                                        painter = premiumView,
                                        contentDescription = "",
                                        modifier = Modifier.size(21.dp),
                                        tint = Color.Unspecified
                                    )




                                // An 8dp gap separates the crown from the upgrade title.
                                Spacer(modifier = Modifier.width(8.dp))

                                Text(
                                    text = stringResource(R.string.upgrade_premium),
                                    color = themeColorOld,
                                    fontSize = 18.sp,
                                    fontFamily = heavy
                                )
                            }

                            // TextAlign.End keeps wrapped subtitle lines flush with the title's
                            // right edge.
                            Text(
                                text = stringResource(R.string.access_all_features_connect_with_7500_printers),
                                color = themeColorOld,
                                fontSize = 14.sp,
                                fontFamily = medium,
                                textAlign = TextAlign.End
                            )
                        }


                        }

                    // The spacer sits inside the non-premium block, so premium users get no empty
                    // gap above the list.
                    Spacer(modifier = Modifier.height(27.dp))


                }

                // The printer user guide opens through Util.user_guide_dialog_v2 with the context,
                // not through this screen's showUserGuide state.
                SettingItemV2(
                    R.drawable.ic_guide_v2,
                    stringResource( R.string.user_guide_printer)
                ) {

                    Analytics(context, "Settings_userGuide_tap")
                    Util.user_guide_dialog_v2(context)
                }
                // UPSIDE_DOWN_CAKE is API 34. On older versions the drag-and-drop guide row is
                // never composed.
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                    SettingItemV2(
                        R.drawable.ic_guide_drop_v2,
                        stringResource( R.string.user_guide_drag_drop)
                    ) {

                        Analytics(context, "Settings_userGuide_drag&drop_tap")
                        // Setting the flag triggers recomposition, which composes the Dialog
                        // declared at the top of this screen.
                        showUserGuide=true

                    }

                }
                SettingItemV2(
                    R.drawable.ic_love_v2,
                    stringResource( R.string.send_love)
                ) {

                    // Each row's onClick lambda logs its own event name before running its action.
                    Analytics(context, "Settings_sendlove")
                    // Opens the app's store listing with ACTION_VIEW on a web URI. If starting the
                    // activity throws, the exception is caught and dropped, and the tap has only
                    // logged the event.
                    try {


                        val intent = Intent(
                            Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.rennerel.printerapp")
                        )
                        context.startActivity(intent)
                    } catch (ignored2: Exception) {
                    }

                }

                SettingItemV2(
                    R.drawable.ic_feedback_v2,
                    stringResource( R.string.feedback)
                ) {

                    Analytics(context, "Settings_feedback")
                    try {
                        // Raw string: trimIndent removes the blank first and last lines and the
                        // shared indentation. The body therefore starts with several empty lines,
                        // then product, device model, Android release and buildVersion (with the
                        // default, "App Version:  2.5"), and two empty lines before the signature.
                        val message = """
                                       
                                       
                                       
                                       
                                       
                                       
                                       Product: ePrint
                                       Device Model:  ${Build.MODEL}
                                       Android Version:  ${Build.VERSION.RELEASE}
                                       App Version:  $buildVersion
                                       
                                       
                                       Sent from my Android Phone
                                       """.trimIndent()

                        // Recipients go in EXTRA_EMAIL as a String array, the form mail apps read.
                        // Subject and body go in EXTRA_SUBJECT and EXTRA_TEXT.
                        val emailIntent = Intent(Intent.ACTION_SEND)
                        emailIntent.putExtra(
                            Intent.EXTRA_EMAIL,
                            arrayOf("feedback@support.example")
                        )
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
                        emailIntent.putExtra(Intent.EXTRA_TEXT, message)
                        // The MIME type is set to text/html, although the body is plain text with
                        // line breaks.
                        emailIntent.type = "text/html"
                        // setPackage limits resolution to that one mail app package. createChooser
                        // then wraps the restricted intent under the "Send Mail" title.
                        emailIntent.setPackage("com.google.android.gm")
                        context.startActivity(
                            Intent.createChooser(
                                emailIntent,
                                "Send Mail"
                            )
                        )
                    } catch (e: Exception) {
                        // Any exception from building or launching the mail intent is logged under
                        // the "plogd" tag with its message, and the tap does nothing else.
                        Log.d("plogd", "feedbackMethod: ${e.message}")
                    }


                }

                SettingItemV2(
                    R.drawable.ic_share_v2,
                    stringResource( R.string.share_app)
                ) {

                    Analytics(context, "Settings_shareapp")
                    // A plain-text ACTION_SEND carries the share message and the store link in
                    // EXTRA_TEXT.
                    val share = Intent()
                    share.action = Intent.ACTION_SEND
                    share.putExtra(
                        Intent.EXTRA_TEXT,
                        "Hey There!\uD83D\uDC4B I recently found this " +
                                "super easy and convenient App \"ePrint\" that allows " +
                                "me to Print from my Phone. Check it out here: " +
                                "https://play.google.com/store/apps/details?id=com.rennerel.printerapp"
                    )
                    share.type = "text/plain"
                    // createChooser with a null title leaves the chooser heading to the system's
                    // default.
                    val intent4 = Intent.createChooser(share, null)
                    context.startActivity(intent4)

                }



                // remember keeps the ConsentInformation object obtained on first composition. Its
                // requirement status is read again on every recomposition in the check below.
                val consentInformation = remember {
                    mutableStateOf(UserMessagingPlatform.getConsentInformation(context))
                }

                // The privacy settings row exists only while the status is REQUIRED. NOT_REQUIRED
                // and UNKNOWN both hide it.
                if (consentInformation.value.privacyOptionsRequirementStatus
                    == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                ) {

                    SettingItemV2(
                        R.drawable.ic_consent_privacy_v2,
                        stringResource( R.string.privacy_settings)
                    ) {

                        Analytics(context, "Settings_consent_privacy")

                        // The cast requires the context to be an Activity and throws
                        // ClassCastException otherwise. The completion callback's body is empty,
                        // so formError is not used.
                        UserMessagingPlatform.showPrivacyOptionsForm(context as Activity) { formError ->

                        }
                    }
                }
                // Logs "Settings_PP" and pushes the privacy policy route onto the back stack.
                SettingItemV2(
                    R.drawable.ic_privacy_v2,
                    stringResource( R.string.privacy_policy)
                ) {

                    Analytics(context, "Settings_PP")
                    navController.navigate(route = Screen.PrivacyPolicy.route)
                }


                // Logs "Settings_PremiumTerms" and pushes the premium terms route.
                SettingItemV2(
                    R.drawable.ic_premium_terms_v2,
                    stringResource( R.string.premium_terms)
                ) {

                    Analytics(context, "Settings_PremiumTerms")
                    navController.navigate(route = Screen.PremiumTerms.route)
                }


                // Logs "Settings_TOU" and pushes the terms of use route. In this layout the row is
                // shown whatever the premium status.
                SettingItemV2(
                    R.drawable.ic_terms_v2,
                    stringResource( R.string.terms_of_use)
                ) {

                    Analytics(context, "Settings_TOU")
                    navController.navigate(route = Screen.TermsOfUse.route)
                }


                // isAppVersion = true swaps the trailing arrow for a version label. The empty
                // onClick means a tap has no effect.
                SettingItemV2(
                    R.drawable.ic_appversion_v2,
                    stringResource( R.string.app_version), isAppVersion = true
                ) {

                }




                SettingItemV2(
                    R.drawable.ic_more_v2,
                    stringResource( R.string.more_app)
                ) {

                    Analytics(context, "Settings_MoreApps")
                    // A market: scheme search lists the publisher's apps in a store app. If no
                    // activity can handle the URI, the exception is caught and ignored.
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "market://search?q=pub:" + "Example Publisher"
                            )
                        )
                        context.startActivity(intent)
                    } catch (ignored: Exception) {
                    }
                }

                // The bottom spacer keeps the last row 20dp clear of the scroll area's edge.
                Spacer(modifier = Modifier.height(20.dp))

            }
        }

        // This footer is a sibling of the scrolling box, not a child of it, so it stays at the
        // bottom of the screen at any scroll position.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Two identical heart icons tinted mSettingsHeart frame the footer text, with 10dp of
            // horizontal padding on the text between them.
            Icon(
                painter = painterResource(id = R.drawable.herat_ic),
                contentDescription = "", modifier = Modifier.size(16.dp),
                tint = mSettingsHeart
            )

            Text(
                text = stringResource(R.string.happy_printing),
                modifier = Modifier.padding(horizontal = 10.dp),
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = semiBold
            )

            Icon(
                painter = painterResource(id = R.drawable.herat_ic), contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = mSettingsHeart
            )

        }

        // The last spacer sits inside systemBarsPadding, so the 10dp gap is measured above the
        // navigation bar inset.
        Spacer(modifier = Modifier.height(10.dp))

    }


}

/**
 * This is a settings screen with an image-backed layout and small divider rows. It differs from
 * SecondSettingScreen in three ways: no upgrade banner, Terms of Use is hidden for premium users,
 * and it uses the non-dismissable SettingsDragDropGuideDialog.
 */
@SuppressLint("QueryPermissionsNeeded")
@Composable
fun SettingsScreenold(
    navController: NavHostController,
    dataStoreViewModel: DataStoreViewModel,
    systemUiController: SystemUiController = rememberSystemUiController(),
    buildVersion: String = "2.5",
    viewModel: UriViewModel
) {


    // The third argument, false, turns off the navigation bar's enforced contrast.
    // SecondSettingScreen leaves that at the library default. Like there, this runs after every
    // composition.
    SideEffect {
        systemUiController.setSystemBarsColor(Color.Transparent, true, false)
    }
    // isPremium is read in composition and decides below whether the terms of use item is
    // composed.
    val isPremium = dataStoreViewModel.isPremium.value
    val context = LocalContext.current


    // This is for showing user guide dialog
    var showUserGuide by remember { mutableStateOf(false) }

    // With back press and outside taps disabled, those gestures never call onDismissRequest. The
    // dialog closes only when SettingsDragDropGuideDialog invokes the onDismiss passed here.
    if (showUserGuide) {
        Dialog(
            onDismissRequest = { showUserGuide = false },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            SettingsDragDropGuideDialog(onDismiss = { showUserGuide = false })
        }
    }


    // The column takes the full screen, and the header row below carries its own status bar inset.
    Column(modifier = Modifier.fillMaxSize()) {
        // statusBarsPadding comes after the background, so the header color fills the status bar
        // area while the title and icon start below it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ePrint_light_blue_selected)
                .statusBarsPadding()
                .padding(start = 15.dp, end = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource( R.string.Settings),
                color = forLetterColor,
                fontSize = 20.sp,
                fontFamily = medium,
                overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(10.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
            // The 18dp white cross logs "Settings_cancel" and then calls NavBack, in the same
            // order as SecondSettingScreen's close icon.
            Icon(
                painter = painterResource(id = R.drawable.ic_cross),
                modifier = Modifier
                    .size(18.dp)
                    .clickNoAnim {
                        Analytics(context, "Settings_cancel")

                        NavBack(navController)

                    },
                contentDescription = "home",
                tint = Color.White
            )
        }

        // The body column fills the rest of the screen in the same light blue as the header,
        // behind the image.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ePrint_light_blue_selected)
        ) {
            // The settings background drawable is loaded through Coil with Crop scaling, which
            // fills the image bounds and cuts off any overflow.
            val ImagePainter = rememberAsyncImagePainter(
                ImageRequest
                    .Builder(context)
                    .data(data = R.drawable.settingback)
                    .build(),
                contentScale = ContentScale.Crop
            )

            // The Box layers the list over the background image. Later children draw on top, so
            // the list column covers part of the image.
            Box(modifier = Modifier.fillMaxSize()) {
                Image(
                    painter = ImagePainter,
                    contentDescription = "",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.dp),
                )

                // The list is a 200dp-wide, full-height column on the image's start side. Its
                // gradient fades from newThemeColor at the top to transparent at the bottom, and
                // it scrolls on its own while the image stays still.
                Column(
                    modifier = Modifier
                        .width(200.dp)
                        .align(Alignment.BottomStart)
                        .fillMaxHeight()
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(newThemeColor, Color.Transparent)
                            )
                        )
                        .verticalScroll(rememberScrollState())

                ) {
                    // Chained paddings add up: 20dp on all sides, then 0dp more at the start, so
                    // the start inset stays at 20dp.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(20.dp)
                            .padding(start = 0.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each SettingsItem gets its action as a lambda that logs an event first
                        // and then acts.
                        SettingsItem(setIcon = R.drawable.ic_guide,
                            setName = stringResource( R.string.user_guide_printer),
                            onClick = {
                                Analytics(context, "Settings_userGuide_tap")
                                Util.user_guide_dialog_v2(context)
                            })
                        // Gated on API 34, like the other layouts. The flag it sets shows the
                        // non-dismissable dialog declared above.
                        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                        SettingsItem(setIcon = R.drawable.ic_guide,
                            setName = stringResource( R.string.user_guide_drag_drop),
                            onClick = {
                                Analytics(context, "Settings_userGuide_drag&drop_tap")
                                showUserGuide=true
                            })
                        }
                        SettingsItem(setIcon = R.drawable.ic_privacy,
                            setName = stringResource( R.string.privacy_policy),
                            onClick = {
                                Analytics(context, "Settings_PP")
                                navController.navigate(Screen.PrivacyPolicy.route)
                            })
                        SettingsItem(setIcon = R.drawable.ic_privacy,
                            setName = stringResource( R.string.premium_terms),
                            onClick = {
                                Analytics(context, "Settings_PremiumTerms")
                                navController.navigate(Screen.PremiumTerms.route)
                            })
                        if (!isPremium) {
                            SettingsItem(setIcon = R.drawable.ic_terms,
                                setName = stringResource( R.string.terms_of_use),
                                onClick = {
                                    Analytics(context, "Settings_TOU")
                                    navController.navigate(Screen.TermsOfUse.route)
                                })
                       }
                        SettingsItem(setIcon = R.drawable.ic_feedback,
                            setName = stringResource( R.string.feedback),
                            onClick = {
                                Analytics(context, "Settings_feedback")

                                try {
                                    // The body is built by joining trimmed raw pieces with device
                                    // values. The first piece ends at "Device Model:  " because
                                    // trimIndent drops its blank last line, and Build.MODEL plus
                                    // "\n" follow. "App Version:  " is followed by buildVersion
                                    // and then "\n\nSent from my Android Phone", so the default
                                    // gives "App Version:  2.5", one empty line, then the
                                    // signature.
                                    val message =
                                        """
             
             
             
             
             
             Product: ePrint
             Device Model:  
             """.trimIndent() + Build.MODEL + "\n" + """
             Android Version:  """.trimIndent() +
                                                Build.VERSION.RELEASE + "\n" + """
             App Version:  """.trimIndent() +
                                                buildVersion + """
             
             
             Sent from my Android Phone
             """.trimIndent()

                                    // Same mail intent as in SecondSettingScreen: recipient array,
                                    // subject, text/html type, a single package, and a chooser
                                    // titled "Send Mail".
                                    val emailIntent = Intent(Intent.ACTION_SEND)
                                    emailIntent.putExtra(
                                        Intent.EXTRA_EMAIL,
                                        arrayOf("feedback@support.example")
                                    )
                                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
                                    emailIntent.putExtra(Intent.EXTRA_TEXT, message)
                                    emailIntent.type = "text/html"
                                    emailIntent.setPackage("com.google.android.gm")
                                    context.startActivity(
                                        Intent.createChooser(
                                            emailIntent,
                                            "Send Mail"
                                        )
                                    )
                                } catch (e: Exception) {
                                    // Exceptions from the mail launch are logged under "plogd" and
                                    // the tap ends there.
                                    Log.d("plogd", "feedbackMethod: ${e.message}")
                                }


                            })
                        // Builds the same plain-text share intent and default-titled chooser as
                        // SecondSettingScreen.
                        SettingsItem(setIcon = R.drawable.ic_share,
                            setName = stringResource( R.string.share_app),

                            onClick = {
                                Analytics(context, "Settings_shareapp")
                                val share = Intent()
                                share.action = Intent.ACTION_SEND
                                share.putExtra(
                                    Intent.EXTRA_TEXT,
                                    "Hey There!\uD83D\uDC4B I recently found this " +
                                            "super easy and convenient App \"ePrint\" that allows " +
                                            "me to Print from my Phone. Check it out here: " +
                                            "https://play.google.com/store/apps/details?id=com.rennerel.printerapp"
                                )
                                share.type = "text/plain"
                                val intent4 = Intent.createChooser(share, null)
                                context.startActivity(intent4)

                            })
                        // Opens a market: search for the publisher's apps with ACTION_VIEW, after
                        // logging "Settings_MoreApps".
                        SettingsItem(setIcon = R.drawable.ic_more,
                            setName = stringResource( R.string.more_app),
                            onClick = {
                                Analytics(context, "Settings_MoreApps")
                                val intent = Intent(
                                    Intent.ACTION_VIEW, Uri.parse(
                                        "market://search?q=pub:" + "Example Publisher"
                                    )
                                )
                                context.startActivity(intent)
                            })



                        // The version entry reuses the more-apps icon, only logs
                        // "Settings__version" and shows no version number.
                        SettingsItem(setIcon = R.drawable.ic_more,
                            setName = stringResource( R.string.app_version),
                            onClick = {
                                Analytics(context, "Settings__version")
                            })
                        // A 10dp spacer follows the last divider at the bottom of the list.
                        Spacer(modifier = Modifier.height(10.dp))

                    }
                }

            }
        }
    }

}

/**
 * One entry for SettingsScreenold: an icon-and-label row, followed by a 5dp spacer and a 1dp
 * divider. It emits three siblings rather than one container, so it stacks correctly only inside a
 * Column caller. The 7dp top padding is applied before clickNoAnim, so that gap and the divider
 * sit outside the clickable area.
 */
@SuppressLint("QueryPermissionsNeeded")
@Composable
private fun SettingsItem(setIcon: Int, setName: String, onClick: () -> Unit) {

    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 7.dp)
        .clickNoAnim {
            // The row forwards a tap to onClick without adding anything of its own.
            onClick()

        }, verticalAlignment = Alignment.CenterVertically) {
        // The 12dp icon, the 12sp label and the divider below all use forLetterColor.
        Icon(
            painter = painterResource(id = setIcon),
            contentDescription = "",
            modifier = Modifier.size(12.dp),
            tint = forLetterColor
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = setName,
            color = forLetterColor,
            fontSize = 12.sp,
            textAlign = TextAlign.Start
        )
    }
    // The spacer and divider come after the Row, so every item, including the last, ends with a
    // divider line.
    Spacer(modifier = Modifier.height(5.dp))
    Divider(thickness = 1.dp, color = forLetterColor)
}

/**
 * Guide content for SettingsScreenold's dialog: a header with a close image, then two explanatory
 * texts, each followed by a screenshot. It does not close itself. Tapping the cross calls
 * onDismiss, and the caller must clear its own visibility flag there.
 */
@Composable
fun SettingsDragDropGuideDialog(
    onDismiss: () -> Unit
) {
    // The apply block is empty, so each request only sets its drawable as data before build().
    val imagePainter1 = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current).data(data = R.drawable.drag_drop_user_guide_dilaog_1)
            .apply(block = fun ImageRequest.Builder.() {

            }).build()
    )
    val imagePainter2 = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current).data(data = R.drawable.drag_drop_user_guide_dilaog_2)
            .apply(block = fun ImageRequest.Builder.() {

            }).build()
    )
    // The column spans the dialog's width on white, with the top corners rounded at 20dp and the
    // bottom ones at 10dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clip(
                RoundedCornerShape(
                    topStart = 20.dp, topEnd = 20.dp, bottomEnd = 10.dp, bottomStart = 10.dp
                )
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header row holds the title, a weighted spacer and the close image pushed to the end,
        // 12dp from the edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.drag_drop_guide_text),
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = regular,
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, bottom = 8.dp)
            )

            Spacer(modifier = Modifier.weight(1f))

            // The close image has no size modifier, so it measures at the drawable's own size. Its
            // clickNoAnim handler calls onDismiss and nothing else.
            Image(
                painter = painterResource(id = R.drawable.ic_cross_v2),
                contentDescription = "cross buttion",
                modifier = Modifier.clickNoAnim(false) {
                    onDismiss()
                }
            )
        }
        // Both guide texts use the same 12sp grey style and 15dp horizontal inset above their
        // screenshots.
        Text(
            text = stringResource(id = R.string.drag_drop_guide_text2),
            color = Color(0xff5E5D6F),
            fontSize = 12.sp,
            fontFamily = regular,
            textAlign = TextAlign.Start,
            modifier = Modifier.padding(horizontal = 15.dp)
        )
        // The height follows the screenshot's ratio after the 15dp padding. On a 360dp-wide dialog
        // the image area is 330dp wide and about 713dp tall (330 × 2333 / 1080). Fit scaling keeps
        // the whole screenshot visible.
        Image(
            painter = imagePainter1,
            contentDescription = "user guide",
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp)
                .aspectRatio(1080f / 2333),
            contentScale = ContentScale.Fit
        )
        Text(
            text = stringResource(id = R.string.drag_drop_guide_text3),
            color = Color(0xff5E5D6F),
            fontSize = 12.sp,
            fontFamily = regular,
            textAlign = TextAlign.Start,
            modifier = Modifier.padding(horizontal = 15.dp)
        )

        // Same layout with a ratio of 1080/2181: an area 330dp wide is about 666dp tall.
        Image(
            painter = imagePainter2,
            contentDescription = "user guide",
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp)
                .aspectRatio(1080f / 2181),
            contentScale = ContentScale.Fit
        )

    }
}

/**
 * A white rounded row used for every SecondSettingScreen entry, followed by a 10dp spacer, so it
 * must sit inside a Column. The click modifier comes before the vertical padding, so the whole
 * row, padding included, responds to taps.
 */
@Composable
fun SettingItemV2(icon: Int, text: String, isAppVersion: Boolean=false, onClick: () -> Unit){
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(12.dp)).clickNoAnim{
            // The tap is passed straight to the caller's onClick.
            onClick.invoke()
        }.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ){
        Spacer(Modifier.width(16.dp))
        // Unspecified tint keeps the drawable's own colors at 22dp, 16dp in from the row's start.
        Icon(painter = painterResource(icon), contentDescription = "", modifier = Modifier.size(22.dp), tint = Color.Unspecified)
        Spacer(Modifier.width(12.dp))
        Text(text, color = Color.Black, fontSize = 16.sp, fontFamily = semiBold)
        // weight(1f) pushes the trailing version label or arrow to the row's end, where a 13dp
        // spacer separates it from the edge.
        Spacer(Modifier.weight(1f))

        // The label reads its own remembered state, set from a literal and held in a read-only
        // val. It does not follow the screens' buildVersion parameter.
        if(isAppVersion){
            val version by remember {
                mutableStateOf("2.5")
            }
            Text(version, color = mThemeColor, fontSize = 12.sp, fontFamily = bold)
        } else {
            // Non-version rows end in a 12dp arrow tinted themeColorOld.
            Icon(painter = painterResource(R.drawable.ic_leftarrow_v2), contentDescription = "", modifier = Modifier.size(12.dp), tint = themeColorOld)
        }
        Spacer(Modifier.width(13.dp))

    }
    // The 10dp spacer is part of every item, so the gaps between rows come from here rather than
    // from the caller.
    Spacer(Modifier.height(10.dp))
}

/**
 * Layout used when homeDesign is 0: a Scaffold with a top app bar and a scrolling list of 59dp
 * rows on themeColor. Most row taps build an action helper from the context, plus the
 * navController where a route is needed, and invoke it at once. build_version feeds both the
 * feedback action and the version badge.
 */
@Composable
fun DefaultSettingScreen(
    build_version: String = "2.5",
    systemUiController: SystemUiController = rememberSystemUiController(),
    navController:NavHostController
) {
    
    // The transparent system bars with dark icons are reapplied after every composition of this
    // screen.
    SideEffect {
        systemUiController.setSystemBarsColor(
            color = Color.Transparent, darkIcons = true
        )
    }
    val context = LocalContext.current

    // Holds the drag-and-drop dialog's visibility. It is read and written through .value instead
    // of a delegated property, with the same recomposition behavior.
    val userGuideDragDrop = remember { mutableStateOf(false) }
    // usePlatformDefaultWidth = false lets UserGuideDragDropDialog choose its width. Its onDismiss
    // and the dialog's dismiss request both reset the flag.
    if (userGuideDragDrop.value){
        Dialog(onDismissRequest = {userGuideDragDrop.value = false}, properties = DialogProperties(
            usePlatformDefaultWidth = false
        )) {
                UserGuideDragDropDialog(onDismiss = {
                    userGuideDragDrop.value = false
                })
        }
    }

     // systemBarsPadding on the Scaffold keeps the top bar and list clear of the transparent bars.
     // The top bar's actions slot builds a TopBarCancelIcon from the context and navController and
     // renders its Content with that object as the receiver.
     Scaffold(
         modifier = Modifier
             .fillMaxSize()
             .background(themeColor)
             .systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.settings))
                },
                actions = {
                    with(TopBarCancelIcon(context, navController)) { Content() }
                },
                backgroundColor = themeColor,
                elevation = 0.dp
            )
        },
        backgroundColor = themeColor,
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .padding(start = 14.dp, top = 25.dp, end = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The enclosing column applies the Scaffold's content padding first, so the list
                // starts below the top bar, then scrolls and adds 14dp sides and a 25dp top. Each
                // row clips to 12dp corners before painting setting_item_back and adding
                // clickable, so the fill and the ripple both follow the rounded shape.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(59.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(setting_item_back)
                        .clickable {
                            // UserGuideAction is constructed with the context, and the result is
                            // invoked with () on each tap.
                            UserGuideAction(context = context)()
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Spacer(modifier = Modifier.width(13.dp))

                    // The row icons are 25dp with a white tint, 13dp from the row start and 8dp
                    // before the 17sp label.
                    Icon(
                        painter = painterResource(id = R.drawable.guide_ic),
                        contentDescription = "",
                        modifier = Modifier.size(25.dp),
                        tint = white
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = stringResource(id = R.string.user_guide_printer),
                        color = White,
                        fontSize = 17.sp,
                        fontFamily = regular
                    )
                }
                
                // Every clickable row is followed by a 12dp spacer to keep even gaps.
                Spacer(modifier = Modifier.height(12.dp))

                //Drag & Drop Guide
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    
                    // The row and its trailing spacer are both inside the version check. When the
                    // row is absent on older APIs, the gap between the surrounding rows stays 12dp
                    // instead of doubling.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(59.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(setting_item_back)
                            .clickable {
                            // Only flips the flag, with no analytics call here. The Dialog at the
                            // top of this screen appears on the next recomposition.
                            userGuideDragDrop.value = true
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Spacer(modifier = Modifier.width(13.dp))

                        Icon(
                            painter = painterResource(id = R.drawable.ic_guide_drop),
                            contentDescription = "",
                            modifier = Modifier.size(25.dp),
                            tint = white
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        Text(
                            text = stringResource(id = R.string.user_guide_drag_drop),
                            color = White,
                            fontSize = 17.sp,
                            fontFamily = regular
                        )
                        
                    }
                    
                    Spacer(modifier = Modifier.height(12.dp))
                }
                
                
                
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(59.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(setting_item_back)
                        .clickable {
                            // SendLoveAction is built from the context and invoked immediately,
                            // following the same pattern as the guide row.
                            SendLoveAction(context = context)()
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Spacer(modifier = Modifier.width(13.dp))

                    Icon(
                        painter = painterResource(id = R.drawable.sendlove_ic),
                        contentDescription = "",
                        modifier = Modifier.size(25.dp),
                        tint = white
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = stringResource(id = R.string.send_love),
                        color = White,
                        fontSize = 17.sp,
                        fontFamily = regular
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(59.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(setting_item_back)
                        .clickable {
                            // FeedbackAction receives build_version along with the context.
                            FeedbackAction(context = context, buildVersion = build_version)()
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Spacer(modifier = Modifier.width(13.dp))

                    Icon(
                        painter = painterResource(id = R.drawable.feedback_ic),
                        contentDescription = "",
                        modifier = Modifier.size(25.dp),
                        tint = white
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = stringResource(id = R.string.feedback),
                        color = White,
                        fontSize = 17.sp,
                        fontFamily = regular
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(59.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(setting_item_back)
                        .clickable {
                            // ShareAppAction is built from the context and invoked on each tap.
                            ShareAppAction(context = context)()
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Spacer(modifier = Modifier.width(13.dp))

                    Icon(
                        painter = painterResource(id = R.drawable.share_ic),
                        contentDescription = "",
                        modifier = Modifier.size(25.dp),
                        tint = white
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = stringResource(id = R.string.share_app),
                        color = White,
                        fontSize = 17.sp,
                        fontFamily = regular
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))
                
                // Privacy Settings Button, shown only when privacy options are required
                val consentInformation = remember { 
                    // As in SecondSettingScreen, the ConsentInformation object is remembered while
                    // its status is read again on every composition.
                    mutableStateOf(UserMessagingPlatform.getConsentInformation(context)) 
                }
                
                if (consentInformation.value.privacyOptionsRequirementStatus == 
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                    
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(59.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(setting_item_back)
                            .clickable {
                                // PrivacyOptionsAction gets only the context and is invoked on
                                // tap.
                                PrivacyOptionsAction(context = context)()
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Spacer(modifier = Modifier.width(13.dp))

                        Icon(
                            painter = painterResource(id = R.drawable.ic_consent_privacy),
                            contentDescription = "",
                            modifier = Modifier.size(25.dp),
                            tint = white
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        Text(
                            text = stringResource(id = R.string.privacy_settings),
                            color = White,
                            fontSize = 17.sp,
                            fontFamily = regular
                        )
                    }

                    // The spacer sits inside the condition, so no extra gap is left when the
                    // privacy settings row is hidden.
                    Spacer(modifier = Modifier.height(12.dp))
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(59.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(setting_item_back)
                        .clickable {
                            // Route-based actions also receive the navController so they can
                            // navigate.
                            PrivacyPolicyAction(context = context, navController = navController)()
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Spacer(modifier = Modifier.width(13.dp))

                    Icon(
                        painter = painterResource(id = R.drawable.privacy_policy_ic),
                        contentDescription = "",
                        modifier = Modifier.size(25.dp),
                        tint = white
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = stringResource(id = R.string.privacy_policy),
                        color = White,
                        fontSize = 17.sp,
                        fontFamily = regular
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))

                // Premium Terms of Use
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(59.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(setting_item_back)
                        .clickable {
                            // PremiumTermsAction is built with the context and navController and
                            // invoked on tap.
                            PremiumTermsAction(context = context, navController = navController)()
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Spacer(modifier = Modifier.width(13.dp))

                    Icon(
                        painter = painterResource(id = R.drawable.ic_premium_terms),
                        contentDescription = "",
                        modifier = Modifier.size(25.dp),
                        tint = white
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = stringResource(id = R.string.premium_terms),
                        color = White,
                        fontSize = 17.sp,
                        fontFamily = regular
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))

                // Terms of Use
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(59.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(setting_item_back)
                        .clickable {
                            // TermsOfUseAction is built the same way. Unlike SettingsScreenold,
                            // this row is shown regardless of premium status.
                            TermsOfUseAction(context = context, navController = navController)()
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Spacer(modifier = Modifier.width(13.dp))

                    Icon(
                        painter = painterResource(id = R.drawable.tofu_ic),
                        contentDescription = "",
                        modifier = Modifier.size(25.dp),
                        tint = white
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = stringResource(id = R.string.terms_of_use),
                        color = White,
                        fontSize = 17.sp,
                        fontFamily = regular
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))

                // This row has no clickable modifier, so tapping the version does nothing.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(59.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(setting_item_back),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Spacer(modifier = Modifier.width(13.dp))

                    Icon(
                        painter = painterResource(id = R.drawable.version_ic),
                        contentDescription = "",
                        modifier = Modifier.size(25.dp),
                        tint = white
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = stringResource(id = R.string.app_version),
                        color = White,
                        fontSize = 17.sp,
                        fontFamily = regular
                    )

                    // The weighted spacer pushes the version badge to the row's end.
                    Spacer(modifier = Modifier.weight(1f))

                    // Padding before clip puts a 14dp end margin outside the rounded shape. The
                    // result is a pill 30dp high, filled with white at 25% alpha, with 5dp of
                    // horizontal inner padding around the version text.
                    Box(
                        modifier = Modifier
                            .padding(end = 14.dp)
                            .clip(RoundedCornerShape(7.dp))
                            .background(color = Color.White.copy(0.25f))
                            .height(30.dp)
                            .padding(horizontal = 5.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Shows build_version, which defaults to "2.5" unless the caller passes
                        // another value.
                        Text(
                            text = build_version,
                            color = white,
                            fontSize = 12.sp,
                            fontFamily = bold,
                            textAlign = TextAlign.Center,
                        )
                    }

                }
                
                Spacer(modifier = Modifier.height(12.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(59.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(setting_item_back)
                        .clickable {
                            // MoreAppsAction takes only the context and is invoked on tap.
                            MoreAppsAction(context = context)()
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Spacer(modifier = Modifier.width(13.dp))

                    Icon(
                        painter = painterResource(id = R.drawable.more_app_ic),
                        contentDescription = "",
                        modifier = Modifier.size(25.dp),
                        tint = white
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = stringResource(id = R.string.more_app),
                        color = White,
                        fontSize = 17.sp,
                        fontFamily = regular
                    )
                }

                Spacer(modifier = Modifier.height(25.dp))

                // The footer is inside the scrolling column here, so it scrolls with the list. In
                // SecondSettingScreen the footer stays pinned below the list instead.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both hearts and the text use the happy_printing color, at 14dp and 14sp.
                    Icon(
                        painter = painterResource(id = R.drawable.herat_ic),
                        contentDescription = "",
                        modifier = Modifier.size(14.dp),
                        tint = happy_printing
                    )

                    Text(
                        text = stringResource(id = R.string.happy_printing),
                        modifier = Modifier.padding(horizontal = 10.dp),
                        color = happy_printing,
                        fontSize = 14.sp,
                        fontFamily = regular
                    )

                    Icon(
                        painter = painterResource(id = R.drawable.herat_ic),
                        contentDescription = "",
                        modifier = Modifier.size(14.dp),
                        tint = happy_printing
                    )
                }

                // A final 25dp spacer keeps the footer off the bottom edge of the scrolled
                // content.
                Spacer(modifier = Modifier.height(25.dp))

            }
        }
    )
}
