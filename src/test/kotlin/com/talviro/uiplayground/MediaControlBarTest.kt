/*
 * Robolectric tests at xhdpi density, where 1dp is 2px. They cover the media control bar, the
 * ReportDrawn composable and preview rendering through PreviewActivity. mediaControlBar drives the
 * bar through mutable states, so each write recomposes it in place.
 */
package com.talviro.uiplayground

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties.StateDescription
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.tooling.PreviewActivity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import com.talviro.uiplayground.components.MediaControlBarLambda
import com.talviro.uiplayground.components.model.Artist
import com.talviro.uiplayground.components.model.MediaItem
import com.talviro.uiplayground.core.trace.ReportDrawn
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class MediaControlBarTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test fun mediaControlBar() {
        val clicks = mutableListOf<String>()
        // These states are read inside setContent, so writing them later recomposes the bar and
        // the node handles stay valid.
        val playing = mutableStateOf(false)
        val state = mutableStateOf<String?>("Paused")
        val progress = mutableStateOf(0f)
        rule.setContent {
            MediaControlBarLambda(Modifier, 64.dp, { clicks += "bar" }, state.value,
                MediaItem("Song", listOf(Artist("Ann"), Artist("Bob")), null),
                { progress.value }, 1000, { clicks += "play" }, playing.value)
        }
        rule.onNodeWithText("Song").assertExists()
        rule.onNodeWithText("Ann, Bob").assertExists()
        val bar = rule.onNodeWithContentDescription("Media control bar")
        bar.assert(SemanticsMatcher.expectValue(StateDescription, "Paused")).performClick()
        rule.onNodeWithContentDescription("Play").performClick()
        // The bar is clicked before the play button, so the list must read bar, then play.
        assertEquals(listOf("bar", "play"), clicks)
        progress.value = 0.5f
        // 128px + (1000 - 128px) × 0.5
        val artwork = rule.onNodeWithContentDescription("Artwork", useUnmergedTree = true).fetchSemanticsNode()
        assertEquals(IntSize(564, 564), artwork.size)
        playing.value = true
        // A null state description must remove the semantics key entirely, not leave an empty
        // value.
        state.value = null
        rule.onNodeWithContentDescription("Pause").assertExists()
        bar.assert(SemanticsMatcher.keyNotDefined(StateDescription))
    }

    @Test fun reportDrawn() {
        rule.setContent { ReportDrawn() }
        // A draw event is dispatched by hand on the UI thread so draw listeners fire, and
        // waitForIdle runs before fully drawn is checked.
        rule.runOnUiThread { rule.activity.window.decorView.viewTreeObserver.dispatchOnDraw() }
        rule.waitForIdle()
        assertTrue(rule.activity.fullyDrawnReporter.isFullyDrawnReported)
    }

    @Test fun previewRendersOncePerValue() {
        // Index 0 must show Pause and index 1 Play, so the provider must yield true and then
        // false.
        for ((index, button) in listOf("Pause", "Play").withIndex()) {
            val intent = Intent(rule.activity, PreviewActivity::class.java)
                .putExtra("composable", "$PACKAGE.MediaControlBarLambdaPreviewKt.MediaControlBarLambdaPreview")
                .putExtra("parameterProviderClassName", "$PACKAGE.BoolPreviewParameterProvider")
                .putExtra("parameterProviderIndex", index)
            ActivityScenario.launch<PreviewActivity>(intent).use {
                rule.onNodeWithContentDescription(button).assertExists()
                rule.onNodeWithText("Song").assertExists()
                rule.onNodeWithText("Ann, Bob").assertExists()
            }
        }
    }
}

private const val PACKAGE = "com.talviro.uiplayground.components"
