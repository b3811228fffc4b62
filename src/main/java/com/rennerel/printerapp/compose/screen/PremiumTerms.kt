/*
 * Draws a fixed premium-subscription terms screen: a back button row at the top, then a scrolling
 * column of logo, app name and numbered sections taken from string resources in a set order.
 * designTag picks one of two theme colours for each section heading and for the cancellation link.
 * The last section joins several strings around a literal Google Play subscriptions address, then
 * finds that address in the joined text to underline it and tag it with a "URI" annotation.
 * ClickableText maps a tap offset back to that tag and opens the address through the platform URI
 * handler.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.NavBack
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.clickNoAnim
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.Utils.semiBold
import com.rennerel.printerapp.ui.theme.c_454545
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor

/**
 * Takes the nav controller so the back icon can leave this screen. designTag only chooses heading
 * and link colours: 0 selects themeColor and any other value selects mThemeColor.
 */
@Composable
fun PremiumTerms(designTag: Int, navController: NavHostController) {
    // background comes before padding, so white fills the whole screen, including the system bar
    // and side inset areas. systemBarsPadding then adds the bar insets inside the 16dp horizontal
    // padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 16.dp)
            .systemBarsPadding(),
    ) {
        // Sits outside the scrolling column, so the back icon stays at the top while the terms
        // scroll.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)) {
            // Kept with remember so the flag survives recomposition. It starts true and is set
            // false on the first tap, so every later call to clickNoAnim gets false.
            val clicked = remember { mutableStateOf(true) }
            Icon(
                painter = painterResource(id = R.drawable.back_ic),
                contentDescription = "",
                modifier = Modifier.size(25.dp).clickNoAnim(clicked.value) {
                    // The flag is cleared before navigating, so the state already holds false when
                    // NavBack runs.
                    clicked.value = false
                    navController.NavBack()
                }
                    .align(Alignment.CenterStart),
                tint = Color.Black
            )
        }
        // Only this inner column scrolls. It holds every element from the logo down to the
        // cancellation link.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())

        ) {
            // shadow comes before clip, so the shadow is drawn outside the rounded clip instead of
            // being cut off. Both use the same 15dp corner radius so they line up.
            Image(
                painter = painterResource(R.drawable.eprint_logo_fill_v2),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .shadow(7.dp, shape = RoundedCornerShape(15.dp))
                    .size(80.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .align(Alignment.CenterHorizontally)


            )
            Spacer(modifier = Modifier.height(11.dp))
            Text(
                text = stringResource(id = R.string.ePrint),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.Black,
                fontSize = 25.sp,
                fontFamily = bold
            )
            Spacer(modifier = Modifier.height(25.dp))
            Text(
                text = stringResource(id = R.string.premium_subscription),
                color = Color.Black,
                fontSize = 18.sp,
                fontFamily = semiBold,
                lineHeight = 20.sp
            )
            Text(
                text = stringResource(id = R.string.with_eprint_mobile_printer_scan_premium_we_re_committed_to_enhancing_your_experience_through_our_subscription_plans_here_s_what_you_need_to_know_about_our_offerings),
                color = c_454545,
                fontSize = 16.sp,
                fontFamily = medium,
                lineHeight = 20.sp
            )
            // Section headings share this colour rule. For example, designTag 0 gives themeColor,
            // while 1 or -1 gives mThemeColor.
            Text(
                text = stringResource(id = R.string._1_free_use),
                color = if (designTag == 0) themeColor else mThemeColor,
                fontSize = 16.sp,
                fontFamily = semiBold,
                lineHeight = 20.sp
            )
            // The two resources are joined with no separator, so any space or line break between
            // them has to be inside the strings.
            Text(
                text = stringResource(id = R.string.eprint_mobile_printer_scan_free_usage_includes_exploring_the_app_and_unlimited_printing) + stringResource(
                    id = R.string.please_note_we_display_ads_to_be_able_to_let_the_free_users_use_the_app
                ),
                color = c_454545,
                fontSize = 16.sp,
                fontFamily = medium,
                lineHeight = 20.sp
            )
            Text(
                text = stringResource(id = R.string._2_premium_benefits),
                color = if (designTag == 0) themeColor else mThemeColor,
                fontSize = 16.sp,
                fontFamily = semiBold,
                lineHeight = 20.sp
            )
            Text(
                text = stringResource(id = R.string.ad_free_experience_unlimited_prints_advanced_editing_enhanced_features_unlimited_use_of_all_features_in_eprint_mobile_printer_scan),
                color = c_454545,
                fontSize = 16.sp,
                fontFamily = medium,
                lineHeight = 20.sp
            )

            Text(
                text = stringResource(id = R.string._3_premium_subscription_in_app_purchase_options),
                color = if (designTag == 0) themeColor else mThemeColor,
                fontSize = 16.sp,
                fontFamily = semiBold,
                lineHeight = 20.sp
            )
            // The monthly, yearly and lifetime descriptions are joined directly into one Text, so
            // their spacing also comes only from the resources.
            Text(
                text = stringResource(id = R.string.monthly_this_is_an_auto_renewing_subscription_plan_that_is_billed_monthly) + stringResource(
                    id = R.string.yearly_this_is_an_auto_renewing_subscription_plan_that_is_billed_yearly
                ) + stringResource(id = R.string.lifetime_this_is_a_one_time_purchase_only),
                color = c_454545,
                fontSize = 16.sp,
                fontFamily = medium,
                lineHeight = 20.sp
            )

            Text(
                text = stringResource(id = R.string._4_how_to_purchase_subscribe),
                color = if (designTag == 0) themeColor else mThemeColor,
                fontSize = 16.sp,
                fontFamily = semiBold,
                lineHeight = 20.sp
            )
            Text(
                text = stringResource(id = R.string.you_can_find_premium_screen_in_the_app_as_mentioned_below_follow_the_instructions_on_premium_screen_and_complete_payment_to_subscribe),
                color = c_454545,
                fontSize = 16.sp,
                fontFamily = medium,
                lineHeight = 20.sp
            )
            // Joins the navigation path text with the note about premium screens into one
            // paragraph.
            Text(
                text = stringResource(id = R.string.home_screen_settings_premium_icon_upgrade_to_premium) + stringResource(
                    id = R.string.premium_screens_as_and_when_they_are_displayed
                ),
                color = c_454545,
                fontSize = 16.sp,
                fontFamily = medium,
                lineHeight = 20.sp
            )
            Text(
                text = stringResource(id = R.string._5_cancelling_your_subscription),
                color = if (designTag == 0) themeColor else mThemeColor,
                fontSize = 16.sp,
                fontFamily = semiBold,
                lineHeight = 20.sp
            )

            // Builds the whole cancellation paragraph with the literal Play address placed inline,
            // followed by a newline. trimIndent binds only to the last stringResource, not to the
            // joined result.
            val cancel_launch_link =
                stringResource(id = R.string.it_is_sad_to_see_you_go_but_we_are_committed_to_providing_easy_procedure_for_you_to_follow_if_you_choose_to_cancel_your_premium_access) + stringResource(
                    id = R.string.simple_process
                ) + stringResource(id = R.string.please_click_on_this_link_to_go_to_subscriptions_screen_on_google_play) + "https://play.google.com/store/account/subscriptions" + "\n" + stringResource(
                    id = R.string.select_the_eprint_mobile_printer_scan_app_in_the_list_or_under_eprint_mobile_printer_scan_select_the_subscription_or_plan_you_want_to_cancel
                ) + stringResource(
                    id = R.string.tap_cancel_subscription_or_manage_subscription
                ) + stringResource(id = R.string.follow_on_screen_instructions) + "\n" + stringResource(
                    id = R.string.please_note_lifetime_premium_one_time_purchase_can_not_be_cancelled
                ).trimIndent()
            // Read here during composition because a CompositionLocal cannot be read inside the
            // non-composable onClick lambda below.
            val uriHandler = LocalUriHandler.current
            // The style range and the annotation range both come from indexOf with ignoreCase
            // true, starting at index 0. The address is always in the text, so indexOf always
            // finds it, and the match is its first occurrence. The address is 51 characters long.
            // For example, with 120 characters before it, both ranges cover offsets 120 to 171.
            val annotatedString1 = buildAnnotatedString {
                append(cancel_launch_link)
                // This span overrides the base TextStyle colour and adds an underline only across
                // the address. The rest of the paragraph keeps c_454545.
                addStyle(
                    style = SpanStyle(
                        color = if (designTag == 0) themeColor else mThemeColor, // Custom color for clickable text
                        fontSize = 16.sp,
                        fontFamily = medium,
                        textDecoration = TextDecoration.Underline
                    ), start = cancel_launch_link.indexOf(
                        "https://play.google.com/store/account/subscriptions", 0, true
                    ), end = cancel_launch_link.indexOf(
                        "https://play.google.com/store/account/subscriptions", 0, true
                    ) + "https://play.google.com/store/account/subscriptions".length
                )

                // Attaches the address under tag "URI" over the same range as the underline, so
                // the visible link and the tappable area match.
                addStringAnnotation(
                    tag = "URI",
                    annotation = "https://play.google.com/store/account/subscriptions",
                    start = cancel_launch_link.indexOf(
                        "https://play.google.com/store/account/subscriptions", 0, true
                    ),
                    end = cancel_launch_link.indexOf(
                        "https://play.google.com/store/account/subscriptions", 0, true
                    ) + "https://play.google.com/store/account/subscriptions".length
                )
            }

            // The TextStyle here is the base style for the whole paragraph. The span added above
            // is layered on top for the link.
            ClickableText(text = annotatedString1, style = TextStyle(
                color = c_454545, fontSize = 16.sp, fontFamily = medium, lineHeight = 20.sp

            ), onClick = { offset ->
                annotatedString1.getStringAnnotations("URI", offset, offset).firstOrNull()?.let {
                    // getStringAnnotations with offset as both start and end returns only "URI"
                    // annotations covering the tapped character. A tap outside the address gives
                    // an empty list, firstOrNull returns null, and nothing opens.
                    uriHandler.openUri(it.item)
                }
            })
        }
    }
}
