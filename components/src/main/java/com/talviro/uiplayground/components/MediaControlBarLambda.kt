/*
 * Draws a full-width media row whose artwork square grows while the title, artist text and
 * play/pause button fade out, all driven by one progress value from 0 to 1. Progress is passed as
 * a lambda and read only inside the layout and graphicsLayer blocks, so a changing value re-runs
 * measurement and drawing without recomposing the row. The row is one click target with its own
 * semantics, and the play/pause button handles its own click.
 */
package com.talviro.uiplayground.components

import android.os.Trace
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talviro.uiplayground.components.model.MediaItem
import com.talviro.uiplayground.theme.PlaygroundTheme
import kotlin.math.roundToInt

/**
 * The media item and isPlaying are read during composition, so changing them recomposes the row,
 * while progress does not.
 */
@Composable
fun MediaControlBarLambda(
    modifier: Modifier,
    minHeight: Dp,
    onClick: () -> Unit,
    stateDescription: String?,
    mediaItem: MediaItem,
    progress: () -> Float,
    maxWidthPx: Int,
    onPlayPauseClick: () -> Unit,
    isPlaying: Boolean,
) {
    Row(
        modifier = modifier
            .heightIn(min = minHeight)
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .semantics {
                contentDescription = "Media control bar"
                // The state description is set only when the argument is non-null, so a null
                // leaves the row with no state description.
                if (stateDescription != null) {
                    this.stateDescription = stateDescription
                }
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MediaItemArtwork(
            imageUrl = mediaItem.artworkLargeUrl,
            modifier = Modifier
                // Artwork grows from minHeight towards maxWidthPx as progress goes from 0 to 1
                .layout { measurable, constraints ->
                    Trace.beginSection("MediaControlBar:MediaItemArtwork:measure")
                    try {
                        // This interpolates in pixels: with minHeight at 64px, maxWidthPx 400 and
                        // progress 0.5, maxW = 64 + 336 × 0.5 = 232.
                        val maxW = minHeight.toPx() + (maxWidthPx - minHeight.toPx()) * progress()
                        // Width and height get the same bounds, so the artwork is measured as a
                        // square between minHeight and maxW.
                        val placeable = measurable.measure(
                            constraints.copy(
                                minWidth = minHeight.toPx().roundToInt(),
                                maxWidth = maxW.roundToInt(),
                                minHeight = minHeight.toPx().roundToInt(),
                                maxHeight = maxW.roundToInt(),
                            )
                        )
                        // The reported size is a maxW square even if the placeable came out
                        // smaller, so the row reserves the full grown area.
                        layout(
                            width = maxW.roundToInt(),
                            height = maxW.roundToInt(),
                        ) {
                            placeable.place(0, 0)
                        }
                    } finally {
                        // This runs even when measuring throws, which keeps the trace section
                        // opened above balanced.
                        Trace.endSection()
                    }
                },
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = PlaygroundTheme.spacing.small)
                .graphicsLayer {
                    // Alpha reaches 0 at progress 1, but the column still keeps its weighted space
                    // in the row.
                    alpha = 1f - progress()
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = mediaItem.title,
                style = PlaygroundTheme.typography.titleMedium,
                maxLines = 1,
                modifier = Modifier.basicMarquee(),
            )
            // Artist names are joined with the default ", " separator.
            val artistText = mediaItem.artists.joinToString { it.name }
            Text(
                text = artistText,
                style = PlaygroundTheme.typography.bodyMedium,
                maxLines = 1,
                modifier = Modifier.basicMarquee(),
            )
        }
        PlayPauseButton(
            onClick = onPlayPauseClick,
            modifier = Modifier
                .size(52.dp)
                .padding(PlaygroundTheme.spacing.small)
                .graphicsLayer {
                    // The button uses the same fade as the text column; at full progress it is
                    // invisible yet keeps its 52dp slot and click handler.
                    alpha = 1f - progress()
                },
            isPlaying = isPlaying,
        )
    }
}
