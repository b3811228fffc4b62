/*
 * Wraps everything eventAfterAd needs into a zero-argument function, so the call can be passed
 * around and run later with the form fixed at construction. Each invoke forwards the stored values
 * unchanged. The MutableState fields are shared with the caller, so any writes eventAfterAd makes
 * to them are seen there.
 */
package com.rennerel.printerapp.compose.screen

/** Runs eventAfterAd for the given form. */
internal class LoadAdEventAfterAd(
    private val form: Form,
    private val context: android.content.Context,
    private val viewModel: com.rennerel.printerapp.ViewModel.UriViewModel,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val navController: androidx.navigation.NavHostController,
    private val formsViewModel: com.rennerel.printerapp.compose.viewModel.FormsViewModel,
    private val downloadDialogDelegate: androidx.compose.runtime.MutableState<Boolean>,
    private val premium: Boolean,
    private val isPrintTapDelegate: androidx.compose.runtime.MutableState<Boolean>
) : () -> kotlin.Unit {
    override fun invoke() {
        // The argument order differs from the constructor: form goes last.
        com.rennerel.printerapp.compose.screen.eventAfterAd(
            context,
            viewModel,
            scope,
            navController,
            formsViewModel,
            downloadDialogDelegate,
            premium,
            isPrintTapDelegate,
            form
        )
    }
}
