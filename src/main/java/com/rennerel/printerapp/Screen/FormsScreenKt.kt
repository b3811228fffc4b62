/*
 * Renders a card with a Forms/Printables toggle above a list that shows either forms or
 * printables, as chosen by formsViewModel.formSelect. Each composition collects the view model's
 * database flows and passes the current lists to fetchFormsData and fetchPrintablesData. Those
 * rebuild the view model's countryList, formsList and printablesList whenever their inputs change.
 * The selected tab drives a sliding highlight, the card's height and a crossfade between the two
 * content sections. Dropdown, search and dialog flags live in remembered states that are shared
 * between the card, the country dropdown and the forms content.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.compose.database.table.CountryDataObject
import com.rennerel.printerapp.compose.database.table.FormDataObject
import com.rennerel.printerapp.compose.database.table.FormOfCountryData
import com.rennerel.printerapp.compose.database.table.FormsEligibility
import com.rennerel.printerapp.compose.database.table.FormsQuickLookURLs
import com.rennerel.printerapp.compose.database.table.FormsRequiredDocument
import com.rennerel.printerapp.compose.database.table.PrintableCategoryData
import com.rennerel.printerapp.compose.database.table.PrintableDataObject
import com.rennerel.printerapp.compose.dataclass.CountryDataClass
import com.rennerel.printerapp.compose.dataclass.FormsCountryDataClass
import com.rennerel.printerapp.compose.dataclass.FormsDataClass
import com.rennerel.printerapp.compose.dataclass.PrintablesCatDataClass
import com.rennerel.printerapp.compose.dataclass.PrintablesDataClass
import com.rennerel.printerapp.compose.DialogComposable.FormsScreen_Dialog.FormRequestDialog
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import com.rennerel.printerapp.ui.theme.*

import java.net.MalformedURLException
import java.net.URL

@Composable
fun FormsScreen(designTag : Int, navController: NavHostController, formsViewModel: FormsViewModel, dataStoreViewModel: DataStoreViewModel){
    // Used by the search toggle handler and by the country dropdown content.
    var scope = rememberCoroutineScope()
    val context = LocalContext.current
    // True means the Forms tab is active and false means Printables; every tab-dependent value
    // below is read from this.
    val isFormsSelect by formsViewModel.formSelect.collectAsState()

    val animate by animateFloatAsState(targetValue = if (isFormsSelect) -1f else 1f, tween(400))
    // Height reserved above the content list so the list starts just below the card. Without
    // search the card is 8 + 38 + 8 = 54 dp of padding and toggle. With the forms search row it is
    // 8 + 38 + 8 + 37 + 8 = 99 dp, which is rounded here to 100.
    val cardHeight by animateDpAsState(targetValue = if (isFormsSelect) 100.dp else 54.dp, tween(400))

    // Expanded flag for the country dropdown, shared by the selector item that opens it and the
    // dropdown content that shows it.
    val dropDown = remember {
        mutableStateOf(false)
    }

    // When true, the country selector collapses, the spacer gap is removed and the text field
    // appears in its place.
    var searchSelected = remember{
        mutableStateOf(false)
    }

    // Search text is also handed to the forms content, so typing here reaches the forms list
    // without going through the view model.
    var searchTextValue = remember{
        mutableStateOf(TextFieldValue(""))
    }

    // Attached to the search text field and passed to the toggle handler together with the search
    // states.
    var focusRequester = remember{
        FocusRequester()
    }

    // The forms content receives this flag so it can open the request dialog, and the dialog's
    // dismiss callback clears it.
    var showDialogFormRequest = remember{
        mutableStateOf(false)
    }

    // Holds the measured size of the white card. It stays at Size.Zero until the first layout pass
    // and is passed to the dropdown content.
    val countryViewSize = remember { mutableStateOf(Size.Zero) }

    // The dialog is part of the composition only while the flag is true, so dismissing it removes
    // it entirely.
    if (showDialogFormRequest.value){
        FormRequestDialog(designTag = designTag, onDismiss = {
            showDialogFormRequest.value = false
        })
    }

    // Keyed on the tab flag, so this effect runs once on first composition and again on every
    // switch, logging one view event for the tab that became active.
    LaunchedEffect(key1 = isFormsSelect) {
        if (isFormsSelect){
            Analytics(context, "Forms_view")
        }else{
            Analytics(context, "Printables_view")
        }
    }

    // Each flow starts from an empty list. The first composition therefore passes empty lists, and
    // the fetch effects run once on that input before running again when the database emits.
    fetchFormsData(formsViewModel,formsViewModel.readFormOfCountryData().collectAsState(initial = listOf()).value, formsViewModel.readFormDataObject().collectAsState(initial = listOf()).value, formsViewModel.readFormsQuickLookURLs().collectAsState(initial = listOf()).value, formsViewModel.readFormsRequiredDocument().collectAsState(initial = listOf()).value, formsViewModel.readFormsEligibility().collectAsState(initial = listOf()).value,formsViewModel.readCountryOfForms().collectAsState(initial = listOf()).value)
    // Printable categories and printables are collected separately and joined by catID inside
    // fetchPrintablesData.
    fetchPrintablesData(formsViewModel, formsViewModel.readPrintableCategoryData().collectAsState(initial = listOf()).value, formsViewModel.readPrintableDataObject().collectAsState(initial = listOf()).value)

    // A designTag of 0 selects the older palette, and any other value selects the newer one. The
    // same test repeats for every colour on this screen.
    Scaffold(modifier = Modifier
        .background(if (designTag == 0) screenBackColor else newHomeScreenBG),  backgroundColor = if (designTag == 0) screenBackColor else newHomeScreenBG) {
        Column {
            // Connectivity is read during composition, so the red banner shows the state as of the
            // most recent recomposition.
            if (!Util.isConnected(LocalContext.current)) {
                Surface(modifier = Modifier
                    .fillMaxWidth(),
                    color = Color.Red,
                    content = {
                        Text(
                            text = stringResource(id = R.string.internet_text),
                            color = Color.White,
                            fontSize = 12.sp,
                            letterSpacing = 0.5.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                )
            }
            Box(modifier = Modifier
                .padding(start = 14.dp, top = 14.dp, end = 14.dp),
                    contentAlignment = Alignment.TopStart){
                Box(contentAlignment = Alignment.Center) {
                    // onGloballyPositioned comes before background and padding, so the recorded
                    // size covers the whole card, padding included. animateContentSize smooths the
                    // height change when the search row appears or disappears.
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            countryViewSize.value = coordinates.size.toSize()
                        }
                        .background(Color.White, shape = RoundedCornerShape(16.dp))
                        .padding(8.dp)
                            .animateContentSize(tween(400)),
                            ) {
                        // The toggle track is clipped to its rounded shape, so the sliding
                        // highlight inside never draws past the corners.
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .height(38.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .border(1.dp, if (designTag == 0) Color.Black else mThemeColor, shape = RoundedCornerShape(10.dp)),) {
                            // fillMaxWidth(.5f) makes the highlight exactly one tab wide.
                            // BiasAlignment with the animated value moves it between the two
                            // halves.
                            Box(modifier = Modifier
                                .fillMaxWidth(.5f)
                                .fillMaxHeight()
                                .background(if (designTag == 0) themeColor else mThemeColor)
                                .align(BiasAlignment(animate, 0f)))

                            Row(modifier = Modifier
                                .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceAround,
                                verticalAlignment = Alignment.CenterVertically) {
                                // ShowFormSelectAction returns a function, and the trailing ()
                                // invokes it on click.
                                Box(modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1f)
                                    .clickable(onClick = { ShowFormSelectAction(formsViewModel)()
                                    }),
                                    contentAlignment = Alignment.Center){
                                    // The label turns white while its tab is highlighted, so it
                                    // stays readable on the filled background. Otherwise it uses
                                    // the theme colour.
                                    Text(text = stringResource(id = R.string.forms), color = if (isFormsSelect) white else if (designTag == 0) themeColorOld else mThemeColor, fontSize = 16.sp, fontFamily = bold)
                                }
                                // Tapping Printables calls the hide counterpart, returned and
                                // invoked the same way as the Forms action.
                                Box(modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1f)
                                    .clickable(onClick = {
                                        HideFormSelectAction(formsViewModel)()

                                    }),
                                    contentAlignment = Alignment.Center){
                                    Text(text = stringResource(id = R.string.printables), color = if (!isFormsSelect) white else if (designTag == 0) themeColorOld else mThemeColor, fontSize = 16.sp, fontFamily = bold)
                                }
                            }
                        }

                        // The search row exists only on the Forms tab. Switching to Printables
                        // removes it, and the card animates down to 54 dp.
                        if (isFormsSelect){

                            Spacer(modifier = Modifier.height(8.dp))

                            Row (modifier = Modifier
                                .height(37.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top){
                                // weight(1f) lets the country selector take all the width the
                                // search row does not use. It collapses vertically while search
                                // mode is on.
                                AnimatedVisibility(modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1f)
                                    .clip(RoundedCornerShape(9.dp))
                                    .background(if (designTag == 0) themeColor8 else mThemeColor.copy(alpha = 0.08f))
                                    .padding(horizontal = 9.dp),
                                    visible = !searchSelected.value,
                                    enter = expandVertically(tween(400)),
                                    exit = shrinkVertically(tween(400))){
                                    CountryDropDownItemContent(this@Row, dropDown, formsViewModel, designTag = designTag)(this)
                                }
                                // The gap between selector and search drops to 0 dp in search
                                // mode, so the search row sits flush against the card edge.
                                Spacer(modifier = Modifier.width(if(searchSelected.value) 0.dp else 8.dp))
                                Row(modifier = Modifier
                                    .fillMaxHeight()
                                    .clip(RoundedCornerShape(9.dp))
                                    .background(if (designTag == 0) themeColor8 else mThemeColor.copy(alpha = 0.08f)),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically){
                                    // The text field is composed only in search mode. Leaving
                                    // search mode removes it from the UI, while the typed value
                                    // stays in searchTextValue.
                                    if (searchSelected.value){
                                        // The IME action is Done and input is single line, so
                                        // pressing Enter cannot insert a newline into the search
                                        // text.
                                        androidx.compose.foundation.text.BasicTextField(value = searchTextValue.value,
                                            onValueChange = {
                                                searchTextValue.value = it
                                            },
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(start = 10.dp)
                                                .focusRequester(focusRequester = focusRequester),
                                            readOnly = false,
                                            textStyle = documentNameStyle,
                                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                            singleLine = true,
                                            cursorBrush = SolidColor(if (designTag == 0) themeColorOld else mBlackShade)
                                        ) { innerTextField ->
                                            searchDecoration(this@Row, searchTextValue, innerTextField)
                                            }
                                    }
                                    // One icon serves both directions: a close icon while
                                    // searching and a search icon otherwise, with the same toggle
                                    // handler. indication = null suppresses the ripple, and the
                                    // padding changes slightly so each drawable fits the square.
                                    Icon(painter = painterResource(id = if(searchSelected.value) R.drawable.close_ic else R.drawable.searchicon_ic), contentDescription = "", modifier = Modifier
                                        .fillMaxHeight()
                                        .aspectRatio(1f)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                            onClick = {
                                                searchToggleClick(
                                                    scope = scope,
                                                    searchSelected = searchSelected,
                                                    searchTextValue = searchTextValue,
                                                    focusRequester = focusRequester
                                                )
                                            }
                                        )
                                        .padding(if (searchSelected.value) 6.dp else 5.dp), tint = if (designTag == 0) themeColorOld else mBlackShade)
                                }
                            }
                        }
                    }

                    // Overrides the medium shape only for the dropdown composed inside, giving it
                    // 20 dp corners without affecting the rest of the screen.
                    MaterialTheme (shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(20.dp))){
                        // Placed in the same centred Box as the card and given the card's measured
                        // size, so the dropdown lines up with the card.
                        CountryDropdownContent(formsViewModel, scope, dropDown, countryViewSize, designTag)
                    }
                }
                // Content column under the card. The animated spacer keeps its top edge moving in
                // step with the card's height.
                Column(modifier = Modifier
                    .zIndex(0f)) {
                    // The navigation bar inset is passed to both content sections, so their lists
                    // can leave room at the bottom.
                    val bottomBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                    Spacer(modifier = Modifier.height(cardHeight))

                    // The two sections fade in and out over the same 400 ms. During a switch both
                    // are briefly composed and crossfade.
                    AnimatedVisibility(visible = isFormsSelect, enter = fadeIn(tween(400)), exit = fadeOut(tween(400))) {
                        FormsAnimatedContent(formsViewModel,bottomBarHeight, searchTextValue, designTag, searchSelected, context, navController, showDialogFormRequest)(this)
                    }

                    AnimatedVisibility(visible = !isFormsSelect, enter = fadeIn(tween(400)), exit = fadeOut(tween(400))) {
                        // The printables section receives no search state, so search applies only
                        // to the forms list.
                        PrintablesAnimatedContent(bottomBarHeight, formsViewModel, designTag, navController)(this)
                    }
                }
            }
        }
    }

}

/**
 * Rebuilds formsViewModel.printablesList from the flat database rows. It adds one category entry
 * per category row, in input order, each holding the printables whose catID equals that category's
 * catId. A category with no matching printables gets an empty list. A printable whose catID
 * matches no category is left out. For example, two categories and five printables, three with the
 * first category's id, give a list of two entries holding three and two printables.
 */
@Composable
fun fetchPrintablesData(
    formsViewModel: FormsViewModel,
    printableCategoryList: List<PrintableCategoryData>,
    printableList: List<PrintableDataObject>
) {
    // Keyed on both lists, so the rebuild reruns whenever either emission changes.
    LaunchedEffect(printableCategoryList, printableList) {
        // The list is cleared first, so each rerun replaces the previous contents instead of
        // appending duplicates.
        formsViewModel.printablesList.clear()
        // map is used here only for its side effect of adding to the list, and the mapped result
        // is discarded.
        printableCategoryList.map { category ->
            formsViewModel.printablesList.add(
                PrintablesCatDataClass(
                    catID = category.catId,
                    catName = category.name,
                    printable = printableList.filter { it.catID == category.catId }.map { printable ->
                        PrintablesDataClass(
                            DocID = printable.docID,
                            ID = printable.firebaseId,
                            category = printable.category,
                            categoryCode = printable.categoryCode,
                            categoryId = printable.catID,
                            deepLink = printable.deepLink,
                            discription = printable.description,
                            fileExtention = printable.fileExtension,
                            keywords = printable.keywords,
                            name = printable.name,
                            fileUrl = printable.fileUrl,
                            pagesCount = printable.pagesCount,
                            selectedCount = printable.selectedCount,
                            isEditPro = printable.isEditPro,
                            isEnable = printable.isEnable,
                            isPrintPro = printable.isPrintPro,
                            quickLookURLs = mutableListOf(printable.quickLookURLs)
                        )
                    }.toMutableList()
                )
            )
        }
    }
}

/**
 * Fills the view model's country and form lists from separate tables using two independent
 * effects. The country list rebuilds only when the country table changes. The forms list rebuilds
 * when any of the five form-related tables changes and does not depend on the country table.
 */
@Composable
fun fetchFormsData(
    formsViewModel: FormsViewModel,
    formCountryList: List<FormOfCountryData>,
    formList: List<FormDataObject>,
    formQuickLookURLs: List<FormsQuickLookURLs>,
    formRequired_document: List<FormsRequiredDocument>,
    eligibility: List<FormsEligibility>,
    country: List<CountryDataObject>
) {
    // Keyed only on the country table, so changes to form data do not reset which country is
    // selected.
    LaunchedEffect(country) {
        // Cleared before refilling so a new emission replaces the list instead of extending it.
        formsViewModel.countryList.clear()
        // Each country starts unselected except the one whose name is exactly "All". With rows
        // "All", "India" and "Spain", only the first gets selected = true.
        country.map { countryData ->
            formsViewModel.countryList.add(
                CountryDataClass(
                    id = countryData.id,
                    name = countryData.name,
                    flag = countryData.flag,
                    code = countryData.code,
                    selected = countryData.name == "All"
                )
            )
        }
    }

    // Forms are grouped under a country row when their countryId equals that row's id. A form
    // whose countryId matches no country row is left out.
    LaunchedEffect(formCountryList, formList, formQuickLookURLs, formRequired_document, eligibility) {
        // Cleared first, like the other lists, so reruns never duplicate entries.
        formsViewModel.formsList.clear()
        // Each form's quick-look URLs, required documents and eligibility are joined by formId
        // equal to the form's id, preserving row order. A form with id 7 and three quick-look rows
        // carrying formId 7 gets a three-element quickLookURLs list. Every join scans the whole
        // child table for every form, so the rebuild cost grows with forms times child rows.
        formCountryList.map { countryData ->
            formsViewModel.formsList.add(
                FormsCountryDataClass(
                    name = countryData.countryName,
                    flag = countryData.countryFlag,
                    regionCode = countryData.countryCode,
                    forms = formList.filter { it.countryId == countryData.id }.map { form ->
                        FormsDataClass(
                            ID = form.firebaseId,
                            DocID = form.docID,
                            regionCode = form.regionCode,
                            categoryCode = form.categoryCode,
                            keywords = form.keywords,
                            name = form.name,
                            fileExtention = form.fileExtension,
                            category = form.category,
                            country = form.countryName,
                            discription = form.description,
                            deepLink = form.deepLink,
                            lastUpdate = form.lastUpdate,
                            fileUrl = try { URL(form.fileUrl) } catch (e: MalformedURLException) { null },
                            thumbnailURL = form.thumbnailURL,
                            quickLookURLs = formQuickLookURLs.filter { it.formId == form.id }.map { it.url }.toMutableList(),
                            selectedCount = form.selectedCount,
                            pagesCount = form.pagesCount,
                            isEnable = form.isEnable,
                            isPrintPro = form.isPrintPro,
                            isEditPro = form.isEditPro,
                            Required_document = formRequired_document.filter { it.formId == form.id }.map { it.docs }.toMutableList(),
                            eligibility = eligibility.filter { it.formId == form.id }.map { it.eligibility }.toMutableList()
                        )
                    }.toMutableList()
                )
            )
        }
    }
}
