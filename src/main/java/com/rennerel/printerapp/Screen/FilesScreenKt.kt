/*
 * Renders the files screen, which shows one of the categories Files, Draft and Signature, picked
 * through a collapsible selector and held in filesViewModel.currentSelected. FilesScreen watches
 * that selection: each change logs an analytics event, and a lifecycle observer reloads the chosen
 * list on ON_START while an isLoading flag drives a loader. Local Compose state links the parts.
 * selectCategoryView switches between the closed row and the open picker, whose highlight slides
 * 50dp per category. The flags that open the signature and delete dialogs are passed, with their
 * values, into the content composables. Content sits in layered AnimatedVisibility blocks ordered
 * by zIndex.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.rennerel.printerapp.DataClass.SignatureDataClass
import com.rennerel.printerapp.DialogComposable.File_Edit_Dialog.DeleteFilesDialog
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.ViewModel.FilesViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.dialog.FilesScreen_Dialog.SignActionDialog
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.newHomeScreenBG
import com.rennerel.printerapp.ui.theme.screenBackColor
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColor10
import com.rennerel.printerapp.ui.theme.white
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun FilesScreen(
    designTag:Int,
    navController: NavHostController,
    viewModel: UriViewModel,
    filesViewModel: FilesViewModel,
    dataStoreViewModel: DataStoreViewModel
){
    // The cast requires the composition to be hosted directly in an Activity; any other Context
    // here throws ClassCastException. The Activity is then handed to analytics, loading and the
    // content lists.
    val context= LocalContext.current as Activity
    val coroutineScope= rememberCoroutineScope()
    // The ON_START reload coroutine sets this flag, and the loader and empty-state blocks read it,
    // so the empty state stays hidden while a load is running.
    var isLoading = remember { mutableStateOf(false) }
    // Reading .value of the collected state makes this composable recompose on every change of the
    // selection. That value keys the analytics effect, the lifecycle observer and the highlight
    // target below.
    val selectedFilter = filesViewModel.currentSelected.collectAsState().value
    // Keyed on the selection, so one event is logged on first composition and one on each later
    // change; any value outside the three categories logs nothing.
    LaunchedEffect(key1 = selectedFilter) {
       when(selectedFilter){
           SelectedOption.Files->{
               Analytics(context,"File_view")
           }
           SelectedOption.Draft->{
               Analytics(context,"Draft_view")
           }
           SelectedOption.Signature->{
               Analytics(context,"Signature_view")
           }
           else->{}
       }
    }
    val lifecycleOwner = rememberUpdatedState(newValue = LocalLifecycleOwner.current)
    // The observer is keyed on the lifecycle owner and the category, so a new owner or a switch of
    // category gets a fresh registration, whose `ON_START` loads the chosen list.
    // `onDispose` removes the old observer, so it no longer fires after the screen leaves
    // composition.
    DisposableEffect(key1 = lifecycleOwner.value, selectedFilter) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // Reload the list of the selected category while showing the loader
                coroutineScope.launch {
                    // The flag goes up before loadData and back down after it returns, so the
                    // loader covers a suspending load. The coroutine belongs to
                    // rememberCoroutineScope and is cancelled when the screen leaves composition.
                    isLoading.value = true
                    filesViewModel.loadData(context, selectedFilter)
                    isLoading.value = false
                }
            }
        }
        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
    var selectCategoryView= remember {  mutableStateOf(false) }
    val scrollState = rememberLazyListState()
    val gridScrollState = rememberLazyGridState()

    // Each category is one 50dp row in the picker, in the order Files, Draft, Signature, so the
    // offset is the row index times 50dp. For example, switching from Files to Signature slides
    // the highlight from 0dp to 100dp over 400ms. Any value other than Files or Draft maps to
    // 100dp.
    val selectAnimTarget = if (selectedFilter== SelectedOption.Files) 0.dp else if(selectedFilter== SelectedOption.Draft) 50.dp else 100.dp
    // `finishedListener` runs each time a slide to a new target finishes. It sets
    // `selectCategoryView` to false. So picking an option in the open selector
    // closes it once the slide ends, and a slide that finishes while the selector is closed leaves
    // it closed.
    val selectAnim: Dp by animateDpAsState(
        targetValue = selectAnimTarget,
        animationSpec= tween(400),
        finishedListener = {
            selectCategoryView.value = false
        }
    )
    // signDialog and selectedSIgn are both handed to the signature grid. The dialog reads
    // selectedSIgn with !!, so selectedSIgn must be non-null before signDialog becomes true, or
    // composition throws.
    var signDialog= remember {  mutableStateOf(false)}
    var selectedSIgn= remember {  mutableStateOf<SignatureDataClass?>(null)}
    if (signDialog.value){
          SignActionDialog(
              designTag = designTag,
              onDismiss = { signDialog.value=false },
              signDataClass = selectedSIgn.value!!,
              dataStoreViewModel=dataStoreViewModel
          )
    }
    // Flag and index are handed together to the files list. The index starts at 0 and is read
    // inside the coroutine when the delete actually runs.
    var deleteFiles = remember {  mutableStateOf(false)}
    var deleteFileIndex = remember {  mutableStateOf(0)}
    if(deleteFiles.value){
        DeleteFilesDialog( designTag = designTag,
            onDismiss = { deleteFiles.value=false },
            onDelete = {
                deleteFiles.value=false
                coroutineScope.launch(Dispatchers.Default) {
                    filesViewModel.deleteFile(deleteFileIndex.value)
                }
            }
            )
    }
    // Read from state, so a premium change recomposes the screen; the value goes to the add
    // button, the empty state and the lists.
    val isPremium = dataStoreViewModel.isPremium.value
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        floatingActionButton = {
            if (selectedFilter==SelectedOption.Signature) {
                FloatingActionButton(
                    onClick = FilesScreenAddClick(isPremium, context, viewModel, navController)::invoke,
                    modifier = Modifier.size(55.dp),
                    shape = RoundedCornerShape(18.dp),
                    backgroundColor = if (designTag == 0)  themeColor else mThemeColor,
                ) {
                    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            painter = painterResource(id = R.drawable.add),
                            contentDescription = "MyFile Filter",
                            modifier = Modifier.size(22.dp),
                        )
                    }
                }
            }
        },
        content = { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (designTag == 0)  screenBackColor else newHomeScreenBG)
            ) {
                // The open picker and the closed row use opposite visibility, so one fades out as
                // the other fades in. Both sit at zIndex 2, above the backdrop at 1 and the
                // content at 0.
                AnimatedVisibility(
                    visible = selectCategoryView.value,
                    modifier = Modifier
                        .zIndex(2f)
                        .padding(14.dp),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    SwitchCondition(
                        designTag = designTag,
                        selectAnim = selectAnim,
                        selectedOption = selectedFilter,
                        filesViewModel = filesViewModel
                    ) { selectCategoryView.value = false }
                }
                AnimatedVisibility(
                    visible = !selectCategoryView.value,
                    modifier = Modifier
                        .zIndex(2f)
                        .padding(14.dp),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    FilesCategoryByDesign(designTag, selectedFilter, FilesScreenToggleCategory(selectCategoryView)::invoke)
                }
                // Backdrop behind the open category selector
                AnimatedVisibility(
                    visible = selectCategoryView.value,
                    modifier = Modifier.zIndex(1f),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Filling the screen with the screen background, this layer covers the content
                    // behind the open picker. Tapping it closes the picker without changing the
                    // selection.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(if (designTag == 0)  screenBackColor else newHomeScreenBG)
                            .clickable { selectCategoryView.value = false }
                    )
                }
                // Loaded outside the loader's visibility block, so the composition stays
                // remembered while the loader is hidden and is ready when it reappears.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader))
                AnimatedVisibility(
                    visible = isLoading.value,
                    modifier = Modifier.zIndex(0f),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        LottieAnimation(composition = composition, iterations = LottieConstants.IterateForever)
                    }
                }
                // While loading this is always false, so loader and empty state never show
                // together. Otherwise, for example, with Draft selected and draftList null or
                // empty, it is true, and the empty state shows alongside the draft grid, both at
                // zIndex 0. Any other category gives false.
                AnimatedVisibility(
                    visible = if(isLoading.value) false else if(selectedFilter==SelectedOption.Files){filesViewModel.fileList.isNullOrEmpty()} else if(selectedFilter==SelectedOption.Draft){filesViewModel.draftList.isNullOrEmpty()} else if(selectedFilter==SelectedOption.Signature){filesViewModel.signatureList.isNullOrEmpty()} else false,
                    modifier = Modifier.zIndex(0f),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The returned object is invoked with this AnimatedVisibilityScope as its
                    // argument; the files list and draft grid below follow the same pattern.
                    FilesScreenEmptyState(selectedFilter, isPremium, designTag)(this)
                }
                AnimatedVisibility(
                    visible = selectedFilter==SelectedOption.Files,
                    modifier = Modifier.zIndex(0f),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Receives deleteFileIndex and deleteFiles, the pair that drives the delete
                    // dialog above.
                    AnimatedFilesList(filesViewModel, designTag, scrollState, context, viewModel, navController, isPremium, deleteFileIndex, deleteFiles)(this)
                }
                AnimatedVisibility(
                    visible =  selectedFilter==SelectedOption.Draft,
                    modifier = Modifier.zIndex(0f),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The Draft and Signature grids receive the same gridScrollState, while the
                    // Files list has its own scrollState.
                    FilesGridContent(filesViewModel, designTag, gridScrollState, context, isPremium, viewModel, navController, coroutineScope)(this)
                }
                AnimatedVisibility(
                    visible =  selectedFilter==SelectedOption.Signature,
                    modifier = Modifier.zIndex(0f),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Receives selectedSIgn and signDialog, the pair read by the sign dialog
                    // above. Unlike the two blocks before it, this one is called directly, without
                    // the visibility scope.
                    FilesScreenSignGridContent(filesViewModel, designTag, gridScrollState, context, coroutineScope, selectedSIgn, signDialog)
                }
            }
        }
    )
}

/**
 * The open category picker: one 50dp row per category under a highlight that slides to the chosen
 * one (`selectAnim` 0, 50 or 100dp). Tapping another category selects it; tapping the chosen one
 * closes the picker.
 */
@Composable
private fun SwitchCondition(designTag: Int, selectAnim: Dp, selectedOption: SelectedOption, filesViewModel: FilesViewModel, onClose: () -> Unit) {
    Box(Modifier.fillMaxWidth().background(white, RoundedCornerShape(15.dp))) {
        // Drawn before the Column, so the rows paint over the highlight. Its 50dp height equals
        // one row, so an offset of k times 50dp covers row k.
        Box(Modifier.offset(y = selectAnim).fillMaxWidth().height(50.dp).background(if (designTag == 0) themeColor10 else mThemeColor.copy(alpha = 0.1f), RoundedCornerShape(15.dp)))
        Column {
            // These rows must stay in this order to match the 0, 50 and 100dp targets computed in
            // FilesScreen. The chosen row gets onClose; each other row gets a selector object
            // built from filesViewModel.
            FilesCategoryRow(designTag, SelectedOption.Files, if (selectedOption == SelectedOption.Files) onClose else FilesScreenSelectFiles(filesViewModel)::invoke)
            FilesCategoryRow(designTag, SelectedOption.Draft, if (selectedOption == SelectedOption.Draft) onClose else FilesScreenSelectDraft(filesViewModel)::invoke)
            FilesCategoryRow(designTag, SelectedOption.Signature, if (selectedOption == SelectedOption.Signature) onClose else FilesScreenSelectSignature(filesViewModel)::invoke)
        }
    }
}

/** The closed picker: the chosen category's row; a tap opens the picker. */
@Composable
private fun FilesCategoryByDesign(designTag: Int, selectedOption: SelectedOption, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().background(white, RoundedCornerShape(15.dp))) { FilesCategoryRow(designTag, selectedOption, onClick) }
}

@Composable
private fun FilesCategoryRow(designTag: Int, option: SelectedOption, onClick: () -> Unit) {
    // The label is the option's name. clickable comes before padding, so the whole 50dp row is the
    // tap area and the padding only insets the text.
    Text(
        text = option.name, color = if (designTag == 0) themeColor else mBlackShade, fontSize = 17.sp, fontFamily = bold,
        modifier = Modifier.fillMaxWidth().height(50.dp).clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 14.dp)
    )
}
