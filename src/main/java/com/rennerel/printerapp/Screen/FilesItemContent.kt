/*
 * Renders one card in a lazy list of saved PDF files and asks the view model for the next page
 * when the list's last index is composed. Tapping the card runs the action built by
 * OpenFileAction. The trailing icon toggles a remembered expanded flag, which is passed with the
 * hoisted delete index and delete flag to FilesDropdownMenuContent.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.rennerel.printerapp.DataClass.FilesDataclass
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.medium
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ViewModel.FilesViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.ui.theme.MBlackShade
import com.rennerel.printerapp.ui.theme.MFileSize
import com.rennerel.printerapp.ui.theme.MThemeColor
import com.rennerel.printerapp.ui.theme.ThemeColor
import com.rennerel.printerapp.ui.theme.ThemeColor10
import com.rennerel.printerapp.ui.theme.ThemeColor60

/**
 * A designTag of 0 selects the ThemeColor palette and tighter sizes, and any other value selects
 * the MThemeColor style. fileListSize is used only for the paging check, and the two MutableState
 * arguments are passed through to the menu untouched.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LazyItemScope.FilesItemContent(
    filesViewModel: FilesViewModel,
    fileListSize: Int,
    context: Activity,
    viewModel: UriViewModel,
    navController: NavHostController,
    designTag: Int,
    premium: Boolean,
    deleteFileIndex: MutableState<Int>,
    deleteFiles: MutableState<Boolean>,
    index: Int
) {
    // getOrNull turns an index past fileList into null, so the card is skipped while the paging
    // check below still runs; with ten files, index 10 gives null.
    val file: FilesDataclass? = filesViewModel.fileList.getOrNull(index)

    // Load the next page once the last item is shown
    if (index >= fileListSize - 1 && !filesViewModel.fileLoading.collectAsState().value && !filesViewModel.fileEndReached.collectAsState().value) {
        // This runs during composition on every recomposition where the condition holds. With
        // fileListSize 20 it fires for index 19 or higher, as long as neither fileLoading nor
        // fileEndReached reports true. fileLoadingState is set before getSaveInApp is called.
        filesViewModel.fileLoadingState.value = true
        filesViewModel.getSaveInApp(context)
    }

    // The lambda parameter shadows the nullable outer file, so the body uses the non-null value.
    file?.let { file ->
        val menuExpandedState = remember { mutableStateOf(false) }
        var isMenuExpanded by menuExpandedState
        // The card has no ripple because the indication is null. The click handler is whatever
        // OpenFileAction returns for this file when the card composes.
        Row(
            modifier = Modifier
                .shadow(
                    elevation = 20.dp,
                    shape = RoundedCornerShape(20.dp),
                    spotColor = MBlackShade.copy(alpha = 0.06f),
                )
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(Color.White)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = OpenFileAction(file, viewModel, context, navController)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This is the file-type badge: 60dp square with 4.5dp padding when designTag is 0 and
            // 10dp otherwise.
            Box(
                modifier = Modifier
                    .padding(if (designTag == 0) 4.5.dp else 10.dp)
                    .size(60.dp)
                    .background(
                        if (designTag == 0) ThemeColor10 else MThemeColor.copy(alpha = 0.1f),
                        RoundedCornerShape(15.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The badge always reads pdf, whatever the file's name or size.
                Text(
                    text = "pdf",
                    fontFamily = bold,
                    color = if (designTag == 0) ThemeColor else MThemeColor,
                    fontSize = 15.sp
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the text column all remaining width, which keeps the menu icon at
            // the row's end.
            Column(
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                // With maxLines at 1, basicMarquee scrolls a name that is too wide. Int.MAX_VALUE
                // iterations make it loop for as long as it is shown.
                Text(
                    text = file.fileName,
                    fontFamily = bold,
                    color = if (designTag == 0) ThemeColor else MBlackShade,
                    fontSize = if (designTag == 0) 17.sp else 18.sp,
                    maxLines = 1,
                    modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE, velocity = 50.dp)
                )
                Text(
                    text = file.size,
                    fontFamily = if (designTag == 0) regular else medium,
                    color = if (designTag == 0) ThemeColor60 else MFileSize,
                    fontSize = if (designTag == 0) 12.sp else 14.sp
                )
                // Every card shows the same caption from resources below the size.
                Text(
                    text = stringResource(R.string.from_saved_by_you),
                    fontFamily = if (designTag == 0) regular else medium,
                    color = if (designTag == 0) ThemeColor60 else MFileSize,
                    fontSize = if (designTag == 0) 12.sp else 14.sp
                )
            }
            Box(
                modifier = Modifier, contentAlignment = Alignment.TopStart
            ) {
                // Each tap flips isMenuExpanded, so a second tap closes a menu the first one
                // opened.
                Icon(painter = painterResource(R.drawable.more_white_ic),
                    contentDescription = "more option",
                    modifier = Modifier
                        .size(35.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                isMenuExpanded = !isMenuExpanded
                            }),
                    tint = if (designTag == 0) ThemeColor60 else MThemeColor.copy(alpha = 0.6f)
                )

                // The local theme swaps only the medium shape, to 16dp corners, for everything
                // composed inside this block.
                MaterialTheme(
                    shapes = MaterialTheme.shapes.copy(
                        medium = RoundedCornerShape(16.dp)
                    )
                ) {
                    // FilesDropdownMenuContent returns a value that is invoked at once with ().
                    // That invocation runs inside the themed scope, so it picks up the 16dp medium
                    // shape.
                    FilesDropdownMenuContent(
                        menuExpandedState,
                        context,
                        file,
                        premium,
                        designTag,
                        index,
                        deleteFileIndex,
                        deleteFiles
                    )()
                }
            }
        }
    }
}
