/*
 * Renders the settings panel of a passport-photo screen: a vertically scrolling column of four
 * rounded cards for copy count, photo size, border and page size. The class keeps no state of its
 * own; every value it shows or edits comes from holders its caller creates and passes in. Each
 * card reads its state during composition, so a change to the count, to which list entry is
 * selected, or to the border color or width recomposes that card. Taps go to handler objects built
 * from the same holders, and the photo size, border and page size cards also hand
 * animInitialBottom to their handlers. Invoking needs a RowScope, because the outer column's
 * weight modifier only resolves inside one.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.bold
import com.rennerel.printerapp.Utils.regular
import com.rennerel.printerapp.compose.dataclass.PassportDataClass
import com.rennerel.printerapp.compose.kotlinClass.AnimatedCounter
import com.rennerel.printerapp.ui.theme.passport_view
import com.rennerel.printerapp.ui.theme.themeColor
import com.rennerel.printerapp.ui.theme.themeColor8

/**
 * Every parameter is a state holder owned by the caller and shared by reference, so writes made
 * through the click handlers are seen by any other composable holding the same objects.
 * photoSizeList and pageSizeList must each contain at least one entry with select set to true
 * whenever invoke runs.
 */
class PassportPhotoAnimatedContent(
    private val scope: RowScope,
    private val photoCount: MutableState<Int>,
    private val maxCount: MutableState<Int>,
    private val animPhotoSize: MutableTransitionState<Boolean>,
    private val animInitialBottom: MutableTransitionState<Boolean>,
    private val photoSizeList: SnapshotStateList<PassportDataClass>,
    private val animBorderSetup: MutableTransitionState<Boolean>,
    private val borderColor: MutableState<Color>,
    private val borderWidth: MutableState<Float>,
    private val animPageSize: MutableTransitionState<Boolean>,
    private val pageSizeList: SnapshotStateList<PassportDataClass>
) {

    /**
     * Called like a function, e.g. content(animatedVisibilityScope). Wrapping the body in
     * with(scope) brings the stored RowScope into reach, which is what makes weight usable on the
     * outer column.
     */
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        //Main Content Area
        with(scope) {
            // weight(1f, false) lets the column take up to the row's remaining space without being
            // forced to fill it, and fillMaxSize then expands within that bound. Scrolling is
            // applied before weight and size, so cards taller than the space scroll rather than
            // being cut off. The scroll state is remembered here, so the position survives
            // recomposition.
            Column(
                modifier = Modifier
                    .padding(start = 13.dp, end = 13.dp, top = 16.dp)
                    .verticalScroll(rememberScrollState())
                    .weight(1f, false)
                    .fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {

                //Copies Setup
                Row(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth()
                        .height(75.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(themeColor8), verticalAlignment = Alignment.CenterVertically
                ) {

                    // Color.Unspecified draws the drawable in its own colors instead of tinting
                    // it.
                    Icon(
                        painter = painterResource(R.drawable.ic_copy),
                        contentDescription = "copies",
                        modifier = Modifier
                            .padding(start = 15.dp)
                            .size(29.dp),
                        tint = Color.Unspecified
                    )

                    Spacer(modifier = Modifier.width(width = 12.dp))

                    Text(
                        text = stringResource(R.string.copies),
                        modifier = Modifier,
                        color = themeColor,
                        fontSize = 20.sp,
                        fontFamily = regular
                    )

                    // The weighted spacer absorbs all leftover width, which pushes the stepper
                    // chip against the card's 17dp right padding.
                    Spacer(modifier = Modifier.weight(1f))

                    // The chip is fixed at 110dp wide, and the weighted minus and plus texts split
                    // evenly whatever width the counter between them leaves.
                    Row(
                        modifier = Modifier
                            .padding(end = 17.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .height(42.dp)
                            .width(110.dp)
                            .background(passport_view),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The remember key is the photoCount holder itself, so the handler is
                        // rebuilt only when the caller passes a different state object, not on
                        // every count change. At a count of 1 the minus only turns transparent and
                        // its click stays attached, so what a tap does then depends entirely on
                        // DecrementPhotoCount. With indication = null no ripple is drawn.
                        Text(
                            text = "-",
                            modifier = Modifier
                                .weight(1f)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = remember(photoCount) { DecrementPhotoCount(photoCount = photoCount) }
                                ),
                            color = if (photoCount.value == 1) Color.Transparent else themeColor,
                            fontSize = 20.sp,
                            fontFamily = regular,
                            textAlign = TextAlign.Center
                        )

                        // Reading photoCount.value here subscribes this composition to the count,
                        // so each change composes the counter again with the new target.
                        AnimatedCounter(targetValue = photoCount.value)

                        // Built like the minus but keyed on both holders. The plus turns
                        // transparent only when the count exactly equals the maximum, e.g. count 4
                        // with max 4; a count of 5 with max 4 would still show it.
                        Text(
                            text = "+",
                            modifier = Modifier
                                .weight(1f)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = remember(photoCount, maxCount) { IncrementPhotoCount(photoCount, maxCount) }
                                ),
                            color = if (photoCount.value == maxCount.value) Color.Transparent else themeColor,
                            fontSize = 20.sp,
                            fontFamily = regular,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // OpenPhotoSize is not wrapped in remember, so a new handler is created each time
                // this column recomposes. It receives the photo-size and initial-bottom transition
                // states.
                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .height(75.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(themeColor8)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = OpenPhotoSize(animPhotoSize, animInitialBottom)
                        ), verticalAlignment = Alignment.CenterVertically
                ) {

                    // Same icon size, padding and untinted drawing as the copies card, so the
                    // labels of all four cards line up.
                    Icon(
                        painter = painterResource(R.drawable.ic_sizepassport_copy),
                        contentDescription = "photo size",
                        modifier = Modifier
                            .padding(start = 15.dp)
                            .size(29.dp),
                        tint = Color.Unspecified
                    )

                    Spacer(modifier = Modifier.width(width = 12.dp))

                    Text(
                        text = stringResource(R.string.photo_size),
                        color = themeColor,
                        fontSize = 20.sp,
                        fontFamily = regular
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    // A fixed 55 by 85dp chip that stacks the size line above the category, both
                    // centered.
                    Column(
                        modifier = Modifier
                            .padding(end = 17.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .height(55.dp)
                            .width(85.dp)
                            .background(passport_view),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // first throws NoSuchElementException when no entry has select set, and if
                        // several do, the earliest in list order is shown. The list is a
                        // SnapshotStateList read during composition, so changing the selection
                        // recomposes this chip.
                        val pdc = photoSizeList.first { it.select }

                        // Height is printed before width: an entry with height 45 and width 35
                        // reads "45 X 35".
                        Text(
                            text = "${pdc.height} X ${pdc.width}",
                            color = themeColor,
                            fontSize = 15.sp,
                            fontFamily = bold,
                            textAlign = TextAlign.Center
                        )

                        // The category is printed below the size line in smaller type.
                        Text(
                            text = pdc.category,
                            color = themeColor,
                            fontSize = 11.sp,
                            fontFamily = regular,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // Laid out like the photo-size card but 68dp tall; taps go to OpenBorderSetup with
                // animBorderSetup and animInitialBottom, again built anew on each recomposition.
                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .height(68.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(themeColor8)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = OpenBorderSetup(animBorderSetup, animInitialBottom)
                        ), verticalAlignment = Alignment.CenterVertically
                ) {

                    Icon(
                        painter = painterResource(R.drawable.ic_border_copy),
                        contentDescription = "border",
                        modifier = Modifier
                            .padding(start = 15.dp)
                            .size(29.dp),
                        tint = Color.Unspecified
                    )

                    Spacer(modifier = Modifier.width(width = 12.dp))

                    Text(
                        text = stringResource(R.string.border),
                        color = themeColor,
                        fontSize = 20.sp,
                        fontFamily = regular
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    // With no width set, the chip wraps its content: a color swatch, a divider and
                    // the width label, with 10dp spacers at both ends.
                    Row(
                        modifier = Modifier
                            .padding(end = 17.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .height(42.dp)
                            .background(passport_view),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Spacer(modifier = Modifier.width(10.dp))

                        // A filled circle previews the current border color; reading
                        // borderColor.value recomposes it whenever the color changes.
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .clip(CircleShape)
                                .background(borderColor.value)
                        )

                        Divider(
                            modifier = Modifier
                                .padding(11.dp)
                                .fillMaxHeight()
                                .width(1.dp)
                        )

                        // toInt truncates toward zero, so a width of 2.9f shows "2px" and 0.5f
                        // shows "0px".
                        Text(
                            text = "${borderWidth.value.toInt()}px",
                            color = themeColor,
                            fontSize = 17.sp,
                            fontFamily = bold,
                            textAlign = TextAlign.Center
                        )

                        Spacer(modifier = Modifier.width(10.dp))
                    }
                }

                // Unlike the other cards, padding and clip come before height and fillMaxWidth
                // here. The extra 20dp bottom padding leaves space under the last card once
                // scrolling reaches the end.
                Row(
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 20.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(themeColor8)
                        .height(68.dp)
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = OpenPageSize(animPageSize, animInitialBottom)
                        ), verticalAlignment = Alignment.CenterVertically
                ) {

                    // The lookup runs before the icon is composed and has the same precondition as
                    // the photo-size one: without a selected entry in pageSizeList, composition
                    // throws. Only the entry's category is shown on this card.
                    val pdc = pageSizeList.first { it.select }

                    Icon(
                        painter = painterResource(R.drawable.ic_pagesize_copy),
                        contentDescription = "page size",
                        modifier = Modifier
                            .padding(start = 15.dp)
                            .size(29.dp),
                        tint = Color.Unspecified
                    )

                    Spacer(modifier = Modifier.width(width = 12.dp))

                    Text(
                        text = stringResource(R.string.page_size),
                        color = themeColor,
                        fontSize = 20.sp,
                        fontFamily = regular
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    // size(42.dp) fixes a 42dp square, so the chip does not grow to fit a longer
                    // category; Arrangement.Center keeps short labels in the middle.
                    Row(
                        modifier = Modifier
                            .padding(end = 17.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .size(42.dp)
                            .background(passport_view),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shown in bold at 17sp, the same size as the border-width label, so the
                        // two chips read alike.
                        Text(
                            text = pdc.category,
                            color = themeColor,
                            fontSize = 17.sp,
                            fontFamily = bold
                        )
                    }
                }
            }
        }
    }
}
