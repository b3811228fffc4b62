/*
 * Keeps three Compose state lists of saved files, drafts and signatures, filled from app-private
 * folders twenty files at a time, with StateFlows that report loading and end of list for each.
 * Each get call launches a page load in viewModelScope. loadData first clears one list, resets its
 * end flag and raises its loading flag, then loads the first page. All three loads go through
 * loadPage, which holds a shared mutex, lists the folder on the IO dispatcher, skips files already
 * shown and turns each new file into an entry with a reader for that kind. Deletes remove the file
 * on disk, then the list entry.
 */
package com.rennerel.printerapp.ViewModel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennerel.printerapp.DataClass.DraftDataClass
import com.rennerel.printerapp.DataClass.FilesDataclass
import com.rennerel.printerapp.DataClass.SignatureDataClass
import com.rennerel.printerapp.Screen.SelectedOption
import com.rennerel.printerapp.Utils.CompressResizeBitmap
import com.rennerel.printerapp.Utils.draftPath
import com.rennerel.printerapp.Utils.saveInAppPath
import com.rennerel.printerapp.Utils.signaturePath
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Files read per page; loadPage sets the end flag when no more than this many were left before the
 * page was taken.
 */
private const val PAGE_SIZE = 20

/**
 * Saved files, drafts and signatures of the Files tab, each read from its app-private folder newest
 * first, one page at a time. Callers raise the loading flag before asking for the next page.
 */
class FilesViewModel : ViewModel() {

    /**
     * Snapshot lists, so composables that read them recompose on add, remove or clear; loadPage
     * changes them only after its IO block has returned.
     */
    val fileList = mutableStateListOf<FilesDataclass>()
    val draftList = mutableStateListOf<DraftDataClass>()
    val signatureList = mutableStateListOf<SignatureDataClass>()

    /**
     * loadData sets each loading flag before a reload and loadPage clears it after every page; the
     * read-only flows are what the UI observes.
     */
    val fileLoadingState = MutableStateFlow(false)
    val fileLoading = fileLoadingState.asStateFlow()
    val draftLoadingState = MutableStateFlow(false)
    val draftLoading = draftLoadingState.asStateFlow()
    val signLoadingState = MutableStateFlow(false)
    val signLoading = signLoadingState.asStateFlow()

    /**
     * True once the last page of that folder has been read; loadData sets it back to false before
     * reloading.
     */
    val fileEndReachedState = MutableStateFlow(false)
    val fileEndReached = fileEndReachedState.asStateFlow()
    val draftEndReachedState = MutableStateFlow(false)
    val draftEndReached = draftEndReachedState.asStateFlow()
    val signEndReachedState = MutableStateFlow(false)
    val signEndReached = signEndReachedState.asStateFlow()

    /**
     * Tab selection, starting on Files.
     */
    val currentSelectedState = MutableStateFlow(SelectedOption.Files)
    val currentSelected = currentSelectedState.asStateFlow()

    val signDeleted = mutableStateOf(false)

    // One page loads at a time, so a reload and a scroll cannot add the same files twice.
    private val pageLock = Mutex()

    /**
     * Loads the next page of saved files without raising the loading flag; repeated calls keep
     * paging because loadPage skips files already in the list.
     */
    fun getSaveInApp(context: Context) {
        viewModelScope.launch { loadFiles(context) }
    }

    fun getDraft(context: Context) {
        viewModelScope.launch { loadDrafts(context) }
    }

    fun getSignature(context: Context) {
        viewModelScope.launch { loadSignatures(context) }
    }

    /** Reloads the chosen list from its first page. */
    suspend fun loadData(context: Context, selectedFilter: SelectedOption) {
        when (selectedFilter) {
            // Clearing first empties the set of shown files in loadPage, so the folder is read
            // again from its newest file.
            SelectedOption.Files -> {
                fileList.clear()
                fileEndReachedState.value = false
                fileLoadingState.value = true
                loadFiles(context)
            }
            SelectedOption.Draft -> {
                draftList.clear()
                draftEndReachedState.value = false
                draftLoadingState.value = true
                loadDrafts(context)
            }
            SelectedOption.Signature -> {
                signatureList.clear()
                signEndReachedState.value = false
                signLoadingState.value = true
                loadSignatures(context)
            }
        }
    }

    /**
     * The index must fall inside fileList or the lookup throws; the disk delete runs on the
     * calling thread, unlike the draft and signature deletes.
     */
    fun deleteFile(index: Int) {
        fileList[index].file.delete()
        fileList.removeAt(index)
    }

    /**
     * The disk delete runs on IO; remove then drops the first list entry equal to draft.
     */
    suspend fun deleteDraft(draft: DraftDataClass) {
        withContext(Dispatchers.IO) { draft.file.delete() }
        draftList.remove(draft)
    }

    suspend fun deleteSign(sign: SignatureDataClass) {
        withContext(Dispatchers.IO) { sign.file.delete() }
        signatureList.remove(sign)
    }

    private suspend fun loadFiles(context: Context) =
        loadPage(saveInAppPath(context), fileList, fileLoadingState, fileEndReachedState, { it.file }) { file ->
            // Whole KB below 1024 KB, else whole MB
            val kb = file.length() / 1024
            // Both divisions truncate: 1,572,864 bytes gives kb 1536 and so "1 MB", while 900
            // bytes gives "0 KB".
            FilesDataclass(file.name, file.extension, if (kb < 1024) "$kb KB" else "${kb / 1024} MB", file)
        }

    private suspend fun loadDrafts(context: Context) =
        loadPage(draftPath(context), draftList, draftLoadingState, draftEndReachedState, { it.file }) { file ->
            // A draft that cannot be read still shows, with 0 pages and no preview.
            try {
                // If the PdfRenderer constructor throws, the descriptor is closed here; once the
                // renderer is built, use closes it, and the renderer owns and closes the
                // descriptor.
                val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                (try { PdfRenderer(descriptor) } catch (e: Exception) { descriptor.close(); throw e }).use { renderer ->
                    // First page, 500 px high
                    val preview = renderer.openPage(0).use { page ->
                        Bitmap.createBitmap(page.width * 500 / page.height, 500, Bitmap.Config.ARGB_8888).also {
                            // Width keeps the page's aspect ratio: a 612×792 page gives
                            // 612*500/792 = 386 px with integer division, and a zero page height
                            // throws and falls to the catch below. The white fill comes first
                            // because rendering draws onto the bitmap's existing pixels.
                            it.eraseColor(Color.WHITE)
                            page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        }
                    }
                    // Built inside use, so the page count is read before the renderer closes.
                    DraftDataClass(renderer.pageCount, file.name, file, preview)
                }
            } catch (e: Exception) {
                // Reached by any exception above, whether from opening, rendering or dividing.
                DraftDataClass(draftName = file.name, file = file)
            }
        }

    private suspend fun loadSignatures(context: Context) =
        loadPage(signaturePath(context), signatureList, signLoadingState, signEndReachedState, { it.file }) { file ->
            // Files that do not decode as images are left out.
            BitmapFactory.decodeFile(file.path)?.let {
                // Each decoded bitmap passes through CompressResizeBitmap as PNG before it is
                // stored. A null result is dropped by mapNotNull in loadPage, yet the file still
                // takes one of that page's slots, so a page can add fewer than PAGE_SIZE entries.
                SignatureDataClass(file.name, CompressResizeBitmap(it, Bitmap.CompressFormat.PNG), file)
            }
        }

    /**
     * Appends up to PAGE_SIZE of the folder's files not yet in the list, newest first, then clears
     * the loading flag; the end is reached when no files are left after this page.
     */
    private suspend fun <T> loadPage(
        folder: File,
        list: SnapshotStateList<T>,
        loading: MutableStateFlow<Boolean>,
        endReached: MutableStateFlow<Boolean>,
        fileOf: (T) -> File,
        read: (File) -> T?,
    ) = pageLock.withLock {
        // Files already listed, found through fileOf; File equality compares paths.
        val shown = list.map(fileOf).toSet()
        // listFiles returns null for a missing or unreadable folder; orEmpty turns that into an
        // empty page with the end flag set, since 0 <= PAGE_SIZE.
        val (page, last) = withContext(Dispatchers.IO) {
            val rest = folder.listFiles().orEmpty().sortedByDescending { it.lastModified() }.filter { it !in shown }
            // With 45 files, three calls add 20, 20 and 5; only the third sees rest.size 5 <= 20
            // and reports the end. Exactly 20 left also ends on that call.
            rest.take(PAGE_SIZE).mapNotNull(read) to (rest.size <= PAGE_SIZE)
        }
        // The flags change only after the list holds the page, so the UI never sees loading false
        // while the page is still missing.
        list.addAll(page)
        endReached.value = last
        loading.value = false
    }
}
