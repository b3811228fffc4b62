/*
 * Packages every input eventAfterAd needs, plus a Flag, into one object so the call can be stored
 * and run later as a plain () -> Unit. The constructor only captures references: the MutableState
 * holders, the Ref.ObjectRef and the scope stay shared with whoever created them, so eventAfterAd
 * receives the holders themselves, and whatever they contain is read when invoke runs rather than
 * when the object is built.
 */
package com.rennerel.printerapp.compose.screen

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.rennerel.printerapp.ViewModel.UriViewModel
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class AfterAdAction(
    private val flag: Flag,
    private val context: Context,
    private val viewModel: UriViewModel,
    private val navController: NavHostController,
    private val imageNewData: Ref.ObjectRef<List<Uri>>,
    private val scanData: MutableState<Uri?>,
    private val scope: CoroutineScope,
    private val filesData: MutableState<Uri?>,
    private val showLoader: MutableState<Boolean>,
    private val maxDocError: MutableState<Pair<Boolean,String>>,
    private val pageCount: MutableIntState,
    private val measurePdf: MutableState<Boolean>,
    private val imageData: MutableState<ActivityResult?>,
    private val emptyClipboard: MutableState<Boolean>
): () -> Unit{
    /**
     * Arguments are forwarded by name, and each invoke repeats the call with the same holders, so
     * invoking twice runs eventAfterAd twice.
     */
    override fun invoke() {
        eventAfterAd(
            context = context,
            viewModel = viewModel,
            navController = navController,
            imageNewData = imageNewData,
            scanData = scanData,
            scope = scope,
            filesData = filesData,
            showLoader = showLoader,
            maxDocError = maxDocError,
            pageCount = pageCount,
            measurePdf = measurePdf,
            imageData = imageData,
            emptyClipboard = emptyClipboard,
            flag = flag
        )
    }

}
