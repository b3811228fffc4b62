/*
 * Launches the premium terms activity on its own and checks that its title and the section on
 * cancelling are shown. It then taps the back control and expects the activity to finish.
 */
package com.rennerel.printerapp.compose

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rennerel.printerapp.compose.activity.PremiumTermsActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PremiumTermsActivityTest {
    @get:Rule val rule = createAndroidComposeRule<PremiumTermsActivity>()

    @Test
    fun showsThePremiumTermsAndBackCloses() {
        rule.onNodeWithText("Premium subscription").assertExists()
        rule.onNodeWithText("5. Cancelling your subscription", substring = true).assertExists()
        // The back control is taken as the first clickable node with an empty content description,
        // so an earlier node of that kind would get this tap instead.
        rule.onAllNodes(hasContentDescription("") and hasClickAction()).onFirst().performClick()
        assertTrue(rule.activity.isFinishing)
    }
}
