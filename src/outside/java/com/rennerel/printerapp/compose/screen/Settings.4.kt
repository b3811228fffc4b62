package com.rennerel.printerapp.compose.screen

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.compose.dialog.UserGuideDragDropDialog
import com.rennerel.printerapp.ui.theme.happy_printing
import com.rennerel.printerapp.ui.theme.setting_item_back
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.white

/**
 * Settings screen built as a scrollable column of fixed-height rows, each separated by a 12dp
 * spacer. build_version defaults to "2.5" and is used both in the version pill and for feedback.
 * The system UI controller is remembered by default so it stays stable across recompositions.
 */
@Composable
fun DefaultSettingScreen(
    build_version: String = "2.5",
    systemUiController: SystemUiController = rememberSystemUiController(),
    navController:NavHostController
) {
    
    // SideEffect runs after every successful recomposition, so the transparent bars and dark icons
    // are set again each time this screen recomposes. Any color another screen set is overwritten
    // while this one is shown.
    SideEffect {
        systemUiController.setSystemBarsColor(
            color = Color.Transparent, darkIcons = true
        )
    }
    val context = LocalContext.current

    // Plain remember, not rememberSaveable, so an open dialog closes again after a configuration
    // change or process recreation.
    val userGuideDragDrop = remember { mutableStateOf(false) }
    if (userGuideDragDrop.value){
        // Both dismiss paths clear the same flag: the outside-tap/back request here and the
        // dialog's own close button below. Dropping either one would leave the dialog stuck open.
        Dialog(onDismissRequest = {userGuideDragDrop.value = false}, properties = DialogProperties(
            usePlatformDefaultWidth = false
        )) {
                UserGuideDragDropDialog(onDismissClick = {
                    userGuideDragDrop.value = false
                })
        }
    }

     // The background comes before systemBarsPadding, so themeColor also fills the area behind the
     // transparent system bars. The padding then keeps the app bar and rows out from under them.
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
                    TopBarActions(context, navController)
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
                // Every item row repeats this modifier order. clip comes before background and
                // clickable so both the fill and the press ripple get the 12dp rounded corners.
                // Moving clickable above clip would give a square ripple.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(59.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(setting_item_back)
                        .clickable {
                            onPrinterGuideClick(context = context)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Leading inset for the icon. Text starts 13 + 25 + 8 = 46dp from the row's
                    // left edge, the same in every row.
                    Spacer(modifier = Modifier.width(13.dp))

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
                
                Spacer(modifier = Modifier.height(12.dp))

                //Drag & Drop Guide
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    
                    // This row exists only on API 34 and later. Its trailing spacer sits inside
                    // the same if, so older devices get one 12dp gap between rows, not two.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(59.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(setting_item_back)
                            .clickable {
                            // Only sets the flag; the dialog itself is composed at the top of this
                            // function on the next recomposition.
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
                            onSendLoveClick(context = context)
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
                            // Passes the same build_version that is shown in the version pill
                            // below.
                            onFeedbackClick(context = context, buildVersion = build_version)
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
                            onShareAppClick(context = context)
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
                    // The ConsentInformation object is read once per composition and kept. The
                    // state holder is never reassigned here, so it never triggers a recomposition
                    // by itself. privacyOptionsRequirementStatus is read again only when the
                    // screen recomposes for some other reason.
                    mutableStateOf(UserMessagingPlatform.getConsentInformation(context)) 
                }
                
                // Only REQUIRED shows the row. NOT_REQUIRED and UNKNOWN both hide it, and UNKNOWN
                // is what is reported before consent information has been updated.
                if (consentInformation.value.privacyOptionsRequirementStatus == 
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                    
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(59.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(setting_item_back)
                            .clickable {
                                onPrivacySettingsClick(context = context)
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

                    // Inside the if, like the drag-and-drop spacer, so a hidden privacy row leaves
                    // no extra gap.
                    Spacer(modifier = Modifier.height(12.dp))
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(59.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(setting_item_back)
                        .clickable {
                            // The legal rows (privacy policy, premium terms, terms of use) get the
                            // nav controller as well as the context; the other rows get only the
                            // context.
                            onPrivacyPolicyClick(context = context, navCtr = navController)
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
                            onPremiumTermsClick(context = context, navCtr = navController)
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
                            onTermsOfUseClick(context = context, navCtr = navController)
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

                // The version row has no clickable, so it gets no ripple and does nothing when
                // tapped.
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

                    // Takes all leftover width in the row, pushing the version pill to the right
                    // edge however long the label is.
                    Spacer(modifier = Modifier.weight(1f))

                    // The end padding comes before clip and background, so it is a 14dp outer
                    // margin. The 5dp horizontal padding comes after, so it is inner space inside
                    // the pill. The fill is white at 25% alpha over the row color.
                    Box(
                        modifier = Modifier
                            .padding(end = 14.dp)
                            .clip(RoundedCornerShape(7.dp))
                            .background(color = Color.White.copy(0.25f))
                            .height(30.dp)
                            .padding(horizontal = 5.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Shows build_version exactly as given; the caller's string is not
                        // formatted.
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
                            onMoreAppClick(context = context)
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

                // Larger 25dp gap separates the footer from the last row. The same gap after the
                // footer keeps it off the bottom edge when scrolled to the end.
                Spacer(modifier = Modifier.height(25.dp))

                // Footer is centered horizontally. The 10dp text padding spaces the text evenly
                // between the two 14dp heart icons.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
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

                Spacer(modifier = Modifier.height(25.dp))

            }
        }
    )
}
