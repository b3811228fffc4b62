/*
 * Rechecks the signature, files and draft lists on every resume, working on the Default dispatcher
 * in the given scope. For each category it lists that directory and compares the file count with
 * the size of the matching view model list. A mismatch clears the list, resets its loading and
 * end-reached flags, and asks the view model to load it again. The shared loading flag is raised
 * at the start. It is cleared once the selected category's check has run, while the other
 * categories are still being checked.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.rennerel.printerapp.Utils.draftPath
import com.rennerel.printerapp.Utils.saveInAppPath
import com.rennerel.printerapp.Utils.signaturePath
import com.rennerel.printerapp.ViewModel.FilesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilesScreenLifecycleObserver(
    private val scope: CoroutineScope,
    private val context: Activity,
    private val filesViewModel: FilesViewModel,
    private val currentSelected: SelectedOption,
    private val isLoading: MutableState<Boolean>,

    ): LifecycleEventObserver{
        /**
         * Other lifecycle events are ignored, so returning to this screen is what triggers the
         * recount.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME){
                scope.launch(Dispatchers.Default){
                    isLoading.value = true
                    /*Signature*/
                    val signaturePathList = signaturePath(context).listFiles()
                    // listFiles returns null when the path isn't a readable directory, and that
                    // counts as a mismatch. For example, 6 files on disk against 5 in the list
                    // forces a reload, while 5 against 5 leaves the list untouched.
                    if(signaturePathList!=null && signaturePathList.size == filesViewModel.signatureList.size){

                    }else{
                        filesViewModel.signatureList.clear()
                        filesViewModel.signLoadingState.value = true
                        filesViewModel.signEndReachedState.value = false
                        filesViewModel.getSignature(context)
                    }
                    // Only the shown category clears the loading flag, so the remaining checks run
                    // without holding the spinner.
                    if(currentSelected == SelectedOption.Signature){
                        isLoading.value = false
                    }
                    /*Files*/
                    val saveInAppPathList = saveInAppPath(context).listFiles()
                    if(saveInAppPathList!=null && saveInAppPathList.size == filesViewModel.fileList.size){

                    }else{
                        filesViewModel.fileList.clear()
                        filesViewModel.fileLoadingState.value = true
                        filesViewModel.fileEndReachedState.value = false
                        filesViewModel.getSaveInApp(context)
                    }
                    if(currentSelected == SelectedOption.Files){
                        isLoading.value = false
                    }
                    /*Draft*/
                    val draftPathList = draftPath(context).listFiles()
                    if(draftPathList!=null && draftPathList.size == filesViewModel.draftList.size){

                    }else{
                        filesViewModel.draftList.clear()
                        filesViewModel.draftLoadingState.value = true
                        filesViewModel.draftEndReachedState.value = false
                        filesViewModel.getDraft(context)
                    }
                    if(currentSelected == SelectedOption.Draft){
                        isLoading.value = false
                    }
                }
            }
        }
    }
