/*
 * Each navigation destination is a singleton object holding its route string, so callers navigate
 * with, for example, Screen.Dashboard.route rather than repeating raw route strings.
 */
package com.rennerel.printerapp.Navigations

sealed class Screen(val route: String) {
    object SplashScreen : Screen("splash_screen")
    object OnBoarding : Screen("on_boarding")
    object Dashboard : Screen("dashboard")
    object File_Edit : Screen("file_edit")
    /**
     * The route is registered with the {flag} placeholder. passFlag fills it in, so
     * passFlag("abc") gives "webpage?flag=abc".
     */
    object Webpage : Screen("webpage?flag={flag}") {
        fun passFlag(flag: String) = "webpage?flag=$flag"
    }
    object PassportPhoto : Screen("passport_photo")
    object Settings : Screen("settings")
    object PrivacyPolicy : Screen("privacy_policy")
    object TermsOfUse : Screen("terms_of_use")
    object Form_Show : Screen("form_show")
    object See_All_Printables : Screen("see_all_printables")
    object Open_Printable : Screen("open_printable")
    object Page_Edit : Screen("page_edit")
    object Draw : Screen("draw")
    object Premium : Screen("premium")
    object PremiumTerms : Screen("premium_terms")
}
