/*
 * Shows a scrollable page of premium subscription terms, with a back icon that closes the hosting
 * activity and a cancellation section containing a tappable Google Play subscriptions link.
 * PremiumTermsActivity only installs PremiumTerms as its content. PremiumTerms reads the current
 * Activity from LocalContext so the back icon can finish it. designTag picks the accent colour: 0
 * uses themeColor and any other value uses mThemeColor. Paragraphs are built by joining string
 * resources, and the link range is found by searching the joined text for the URL.
 */
package com.rennerel.printerapp.compose.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.Utils.semiBold
import com.rennerel.printerapp.ui.theme.c_454545
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor

// The premium terms page as its own screen (opened from the paywall).
class PremiumTermsActivity : ComponentActivity() {
    /**
     * Calls PremiumTerms with no argument, so designTag defaults to 0 and headings and the link
     * use themeColor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { PremiumTerms() }
    }
}

/**
 * designTag only switches the colour of section headings and the link; all text, sizes and layout
 * are the same for every value.
 */
@Composable
fun PremiumTerms(designTag : Int = 0){
    // Remembered across recompositions and set to false on the first tap, so further taps before
    // the activity closes are not handled and finish is reached once from this icon.
    var backButtonEnable by remember { mutableStateOf(true) }
    // The cast requires the composable to be hosted where LocalContext is an Activity; any other
    // context makes it throw a ClassCastException.
    val context = LocalContext.current as Activity
    // systemBarsPadding keeps the header and content clear of the status and navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 56dp header sits outside the scrolling column, so the back icon stays in place while
        // the terms scroll beneath it.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)){
            // The enabled flag and the click handler go to clickNoAnim together, so once
            // backButtonEnable turns false the icon stops reacting.
            Icon(painter = painterResource(id = R.drawable.back_ic), contentDescription = "", tint = Color.Black, modifier = Modifier
                .size(25.dp)
                .clickNoAnim(
                    enabled = backButtonEnable,
                    onClick = {
                        backButtonEnable = false
                        context.finish()
                    }
                )
                .align(Alignment.CenterStart))
        }
        // Only this inner column scrolls; it holds the logo, the title and all five sections.
        Column(modifier = Modifier
            .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
            // shadow is applied with the same 15dp rounded shape that clip uses afterwards, so the
            // shadow outline matches the clipped corners of the 80dp logo.
            Image(painter = painterResource(id = R.drawable.eprint_logo_fill_v2),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .shadow(7.dp, shape = RoundedCornerShape(15.dp))
                    .size(80.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .align(Alignment.CenterHorizontally))
            Spacer(modifier = Modifier.height(11.dp))
            Text(text = stringResource(id = R.string.ePrint),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.Black, fontSize = 25.sp, fontFamily = bold)
            Spacer(modifier = Modifier.height(25.dp))
            Text(text = stringResource(id = R.string.premium_subscription), color = Color.Black, fontFamily = semiBold, fontSize = 18.sp, lineHeight = 20.sp)
            Text(text = stringResource(id = R.string.with_eprint_mobile_printer_scan_premium_we_re_committed_to_enhancing_your_experience_through_our_subscription_plans_here_s_what_you_need_to_know_about_our_offerings),
                color = c_454545, fontFamily = medium, fontSize = 16.sp ,lineHeight = 20.sp)
            // Each numbered heading uses the same colour choice, for example designTag 0 gives
            // themeColor and designTag 1 gives mThemeColor.
            Text(text = stringResource(id = R.string._1_free_use), color = if(designTag == 0) themeColor else mThemeColor, fontFamily = semiBold, fontSize = 16.sp ,lineHeight = 20.sp)
            // The two resources are joined with + and no separator, so any space or line break
            // between them must come from the resource text.
            Text(text = stringResource(id = R.string.eprint_mobile_printer_scan_free_usage_includes_exploring_the_app_and_unlimited_printing) +
                    stringResource(id = R.string.please_note_we_display_ads_to_be_able_to_let_the_free_users_use_the_app) ,
                color = c_454545, fontFamily = medium, fontSize = 16.sp ,lineHeight = 20.sp)
            Text(text = stringResource(id = R.string._2_premium_benefits), color = if(designTag == 0) themeColor else mThemeColor, fontFamily = semiBold, fontSize = 16.sp ,lineHeight = 20.sp)
            Text(text = stringResource(id = R.string.ad_free_experience_unlimited_prints_advanced_editing_enhanced_features_unlimited_use_of_all_features_in_eprint_mobile_printer_scan),
                color = c_454545, fontFamily = medium, fontSize = 16.sp ,lineHeight = 20.sp)
            Text(text = stringResource(id = R.string._3_premium_subscription_in_app_purchase_options), color = if(designTag == 0) themeColor else mThemeColor, fontFamily = semiBold, fontSize = 16.sp ,lineHeight = 20.sp)
            // The monthly, yearly and lifetime descriptions become one Text in that order, with no
            // separator added between them.
            Text(text = stringResource(id = R.string.monthly_this_is_an_auto_renewing_subscription_plan_that_is_billed_monthly) +
                    stringResource(id = R.string.yearly_this_is_an_auto_renewing_subscription_plan_that_is_billed_yearly) +
                    stringResource(id = R.string.lifetime_this_is_a_one_time_purchase_only),
                color = c_454545, fontFamily = medium, fontSize = 16.sp ,lineHeight = 20.sp)
            Text(text = stringResource(id = R.string._4_how_to_purchase_subscribe), color = if(designTag == 0) themeColor else mThemeColor, fontFamily = semiBold, fontSize = 16.sp ,lineHeight = 20.sp)
            Text(text = stringResource(id = R.string.you_can_find_premium_screen_in_the_app_as_mentioned_below_follow_the_instructions_on_premium_screen_and_complete_payment_to_subscribe),
                color = c_454545, fontFamily = medium, fontSize = 16.sp ,lineHeight = 20.sp)
            Text(text = stringResource(id = R.string.home_screen_settings_premium_icon_upgrade_to_premium) +
                    stringResource(id = R.string.premium_screens_as_and_when_they_are_displayed),
                color = c_454545, fontFamily = medium, fontSize = 16.sp ,lineHeight = 20.sp)
            Text(text = stringResource(id = R.string._5_cancelling_your_subscription), color = if(designTag == 0) themeColor else mThemeColor, fontFamily = semiBold, fontSize = 16.sp ,lineHeight = 20.sp)
            // Read here in composable scope so the click lambda below can use it; the handler
            // itself cannot call composition locals.
            val uriHandler = LocalUriHandler.current
            // The annotated string is rebuilt on every recomposition and is not remembered.
            val annotatedString = buildAnnotatedString {
                // trimIndent binds tighter than +, so it trims only the final lifetime notice, not
                // the whole joined text.
                val infoTxt = stringResource(id = R.string.it_is_sad_to_see_you_go_but_we_are_committed_to_providing_easy_procedure_for_you_to_follow_if_you_choose_to_cancel_your_premium_access) +
                        stringResource(id = R.string.simple_process) +
                        stringResource(id = R.string.please_click_on_this_link_to_go_to_subscriptions_screen_on_google_play) +
                        "https://play.google.com/store/account/subscriptions\n" +
                        stringResource(id = R.string.select_the_eprint_mobile_printer_scan_app_in_the_list_or_under_eprint_mobile_printer_scan_select_the_subscription_or_plan_you_want_to_cancel) +
                        stringResource(id = R.string.tap_cancel_subscription_or_manage_subscription) +
                        stringResource(id = R.string.follow_on_screen_instructions) +
                        "\n" + stringResource(id = R.string.please_note_lifetime_premium_one_time_purchase_can_not_be_cancelled).trimIndent()
                // The plain text goes in first, because the style and annotation below refer to
                // character positions inside it.
                append(infoTxt)
                // The URL is appended as a literal, so this search always finds a match. If an
                // earlier resource also contained the URL, the first match would be the one
                // styled. The search ignores case.
                val start = infoTxt.indexOf("https://play.google.com/store/account/subscriptions", 0, true)
                // The end index is exclusive and the URL is 51 characters long. For example, if
                // start is 120, characters 120 through 170 are underlined and coloured.
                addStyle(
                    style = SpanStyle(
                        color = if(designTag == 0) themeColor else mThemeColor,
                        fontSize = 16.sp,
                        fontFamily = medium,
                        textDecoration = TextDecoration.Underline
                    ), start = start, end = start + "https://play.google.com/store/account/subscriptions".length
                )
                // The "URI" annotation covers exactly the styled range and stores the URL as its
                // item; the click handler below reads it back.
                addStringAnnotation(
                    tag = "URI", annotation = "https://play.google.com/store/account/subscriptions", start = start,
                    end = start + "https://play.google.com/store/account/subscriptions".length
                )
            }
            // onClick receives the tapped character offset. getStringAnnotations with
            // offset..offset returns only "URI" annotations covering that character. A tap outside
            // the URL gives an empty list, so firstOrNull is null and nothing opens. A tap on the
            // URL opens it through LocalUriHandler.
            ClickableText(style = TextStyle(color = c_454545, fontSize = 16.sp, fontFamily = medium, lineHeight = 20.sp),
                text = annotatedString,
                onClick = { offset ->
                    annotatedString.getStringAnnotations("URI", offset, offset).firstOrNull()?.let { it1 -> uriHandler.openUri(it1.item) }
                })
        }
    }
}
