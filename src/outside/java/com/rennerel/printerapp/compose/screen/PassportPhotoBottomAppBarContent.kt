/*
 * Lays out the bottom app bar row as five menus that expand and shrink sideways, and only the main
 * menu is visible at first. Each menu's visibility comes from its own remembered
 * MutableTransitionState, and the back handler and the menu composables share these same states.
 * This class does not read the constructor's states and lists; it only passes them to the menus.
 * Back presses are caught only while the main menu's current state is hidden.
 */
package com.rennerel.printerapp.compose.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import com.rennerel.printerapp.compose.dataclass.PassportDataClass

/**
 * Implements the composable function type with a RowScope receiver, so an instance can be passed
 * where RowScope content is expected; invoke gets that receiver as rowScope.
 */
class PassportPhotoBottomAppBarContent(
    private val photoCount: MutableState<Int>,
    private val maxCount: MutableState<Int>,
    private val photoSizeList: SnapshotStateList<PassportDataClass>,
    private val borderColor: MutableState<Color>,
    private val borderWidth: MutableState<Float>,
    private val pageSizeList: SnapshotStateList<PassportDataClass>,
    private val photoHeight: MutableState<Int>,
    private val photoWidth: MutableState<Int>,
    private val colorPickerDialog: MutableState<Boolean>,
    private val pageHeight: MutableState<Int>,
    private val pageWidth: MutableState<Int>
): @Composable RowScope.() -> Unit {
    /**
     * remember creates each transition state at first composition and keeps it afterwards;
     * recreating them would reset which menu is shown.
     */
    @Composable
    override fun invoke(rowScope: RowScope) {
        //Set menu visibility
        val mainMenu = remember { MutableTransitionState(true) }
        // The submenus start hidden. When the main menu's current state turns false, the back
        // handler below becomes enabled.
        val photoCountMenu = remember { MutableTransitionState(false) }
        val photoSizeMenu = remember { MutableTransitionState(false) }
        val photoBorderMenu = remember { MutableTransitionState(false) }
        val pageLayoutMenu = remember { MutableTransitionState(false) }

        //Handle back press
        BackHandler(
            enabled = !mainMenu.currentState,
            onBack= PassportPhotoBackAction(
                mainMenu,
                photoCountMenu,
                photoSizeMenu,
                photoBorderMenu,
                pageLayoutMenu
            )
        )

        // All five menus share these 400 ms transitions, so every panel enters and leaves at the
        // same speed.
        val enterAnimation = expandHorizontally(
            tween(400)
        )

        val exitAnimation = shrinkHorizontally(
            tween(400)
        )

        // Makes rowScope the receiver, so the AnimatedVisibility calls below resolve to the
        // RowScope extension overload.
        with(rowScope){
            //Visibility of Main Menu
            AnimatedVisibility(
                visibleState = mainMenu,
                enter = enterAnimation,
                exit = exitAnimation
            ) {
                // Only this slot receives rowScope. It also gets the count, border and page layout
                // transition states together with mainMenu.
                PassportPhotoSizeMenu(
                    rowScope = rowScope,
                    photoCount = photoCount,
                    maxCount = maxCount,
                    photoCountMenu = photoCountMenu,
                    mainMenu = mainMenu,
                    photoSizeList = photoSizeList,
                    photoBorderMenu = photoBorderMenu,
                    borderColor = borderColor,
                    borderWidth = borderWidth,
                    pageLayoutMenu = pageLayoutMenu,
                    pageSizeList = pageSizeList
                )
            }

            //Visibility of Photo Count Menu
            AnimatedVisibility(
                visibleState = photoCountMenu,
                enter = enterAnimation,
                exit = exitAnimation
            ) {
                // Receives both its own state and photoSizeMenu, plus the photo height and width
                // states.
                PassportPhotoCountMenu(
                    photoCountMenu = photoCountMenu,
                    mainMenu = mainMenu,
                    photoSizeList = photoSizeList,
                    photoSizeMenu = photoSizeMenu,
                    photoHeight = photoHeight,
                    photoWidth = photoWidth
                )
            }

            //Visibility of Photo Size Menu
            AnimatedVisibility(
                visibleState = photoSizeMenu,
                enter = enterAnimation,
                exit = exitAnimation
            ) {
                // The arguments are positional, so their order must match this composable's
                // parameters: size state, main state, height, size list, width.
                PassportPhotoLayoutMenu(photoSizeMenu, mainMenu, photoHeight, photoSizeList, photoWidth)
            }
            //Visibility of Photo Border Menu
            AnimatedVisibility(
                visibleState = photoBorderMenu,
                enter = enterAnimation,
                exit = exitAnimation
            ) {
                // colorPickerDialog is passed only to this slot.
                PassportPhotoBorderMenu(
                    photoBorderMenu = photoBorderMenu,
                    mainMenu = mainMenu,
                    colorPickerDialog = colorPickerDialog,
                    borderColor = borderColor,
                    borderWidth = borderWidth
                )
            }

            //Visibility of Page Layout Menu
            AnimatedVisibility(
                visibleState = pageLayoutMenu,
                enter = enterAnimation,
                exit = exitAnimation
            ) {
                // The page slot gets the page size list and the page height and width states.
                PassportPhotoPageMenu(
                    pageLayoutMenu = pageLayoutMenu,
                    mainMenu = mainMenu,
                    pageSizeList = pageSizeList,
                    pageHeight = pageHeight,
                    pageWidth = pageWidth
                )
            }
        }

    }

}
