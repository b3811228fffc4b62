/*
 * Builds a centered column of three parts: an icon, a bold 17 sp title and a 16 sp description.
 * Each part is picked by its own when on currentSelected, with the same three cases: Files, Draft,
 * and every other option. In that last case premium chooses between the no-signature texts with
 * ic_nodata and the premium-feature texts with a crown icon. When designTag is 0, every part uses
 * themeColor; any other value tints the icon with mThemeColor and the text with mBlackShade.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.ui.theme.mBlackShade
import com.rennerel.printerapp.ui.theme.mThemeColor
import com.rennerel.printerapp.ui.theme.themeColor

// Placeholder shown when the selected tab has nothing to list
internal class FilesScreenEmptyState(
    private val currentSelected: SelectedOption,
    private val premium: Boolean,
    private val designTag: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The 85 dp top padding lies inside fillMaxSize, so the content is centered in the height
        // that remains. Its visual centre therefore sits 42.5 dp below the middle of the full
        // area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, end = 20.dp, top = 85.dp),
            verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Every icon is 31 dp. Only the drawable changes between branches; size and tint
            // follow the same designTag rule in all three.
            when (currentSelected) {
                SelectedOption.Files -> {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_emptyfolder),
                        contentDescription = "",
                        modifier = Modifier.size(31.dp), tint = (if (designTag==0) themeColor else mThemeColor)
                    )
                }SelectedOption.Draft ->{
                    Icon(
                        painter = painterResource(id = R.drawable.ic_saveicon_fill),
                        contentDescription = "",
                        modifier = Modifier.size(31.dp), tint = (if (designTag==0) themeColor else mThemeColor)
                    )
                }
                else -> {
                    // Any option other than Files or Draft lands here. A newly added
                    // SelectedOption value would therefore show the signature or premium
                    // placeholder.
                    Icon(
                        painter = if (premium) painterResource(id = R.drawable.ic_nodata) else painterResource(
                            id = R.drawable.ic_crown_blue),
                        contentDescription = "",
                        modifier = Modifier.size(31.dp), tint = (if (designTag==0) themeColor else mThemeColor)
                    )
                }
            }


            // The 11 dp gap separates the icon from the title, while the 3 dp spacer further down
            // keeps the title and description close together.
            Spacer(modifier = Modifier.height(11.dp))

            // The title when repeats the icon's branches exactly. All three when blocks must be
            // kept in step whenever a case is added or changed.
            when (currentSelected) {
                SelectedOption.Files -> {
                    Text(
                        text = stringResource(id = R.string.emptydirectory), color = if (designTag==0) themeColor else mBlackShade,
                        fontSize = 17.sp, fontFamily = bold
                    )
                }
                SelectedOption.Draft -> {
                    Text(
                        text = stringResource(id = R.string.no_draft_saved), color = if (designTag==0) themeColor else mBlackShade,
                        fontSize = 17.sp, fontFamily = bold
                    )
                }
                else -> {
                    // Non-premium users see the premium-feature title here instead of the
                    // empty-signature title, which matches the crown icon above.
                    Text(
                        text = if (premium) stringResource(id = R.string.nosignature) else stringResource(id = R.string.prremiumfrature), color = if (designTag==0) themeColor else mBlackShade,
                        fontSize = 17.sp, fontFamily = bold
                    )
                }
            }

            Spacer(modifier = Modifier.height(3.dp))


            // The Column centres each child as a block. A description that wraps to several lines
            // therefore also needs TextAlign.Center to centre each of its lines.
            when (currentSelected) {
                SelectedOption.Files -> {
                    Text(
                        text = stringResource(id = R.string.emptydirectorydesc),
                        color = if (designTag==0) themeColor else mBlackShade,
                        fontSize = 16.sp,
                        fontFamily = regular,
                        textAlign = TextAlign.Center
                    )
                }
                SelectedOption.Draft -> {
                    Text(
                        text = stringResource(id = R.string.nodraftsaveddesc),
                        color = if (designTag==0) themeColor else mBlackShade,
                        fontSize = 16.sp,
                        fontFamily = regular,
                        textAlign = TextAlign.Center
                    )
                }
                else -> {
                    // The premium flag gives the same pairing as the title above: nosignaturedesc
                    // when true, premiumfraturedesc when false.
                    Text(
                        text =
                        if (premium)
                            stringResource(id = R.string.nosignaturedesc)
                        else
                            stringResource(id = R.string.premiumfraturedesc)
                        ,
                        color = if (designTag==0) themeColor else mBlackShade,
                        fontSize = 16.sp,
                        fontFamily = regular,
                        textAlign = TextAlign.Center
                    )
                }
            }


        }
    }
}
