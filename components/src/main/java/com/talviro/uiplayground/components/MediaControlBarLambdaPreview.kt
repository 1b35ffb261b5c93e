/*
 * Renders the media control bar in a Compose preview, once for each value
 * BoolPreviewParameterProvider supplies as isPlaying. It uses a fixed song by two artists,
 * constant zero progress and no artwork URL.
 */
package com.talviro.uiplayground.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.talviro.uiplayground.components.model.Artist
import com.talviro.uiplayground.components.model.MediaItem

@Preview
@Composable
private fun MediaControlBarLambdaPreview(
    @PreviewParameter(BoolPreviewParameterProvider::class) isPlaying: Boolean,
) {
    // All callbacks are no-ops, so clicks in the preview change nothing.
    MediaControlBarLambda(
        modifier = Modifier,
        minHeight = 64.dp,
        onClick = {},
        stateDescription = null,
        mediaItem = MediaItem("Song", listOf(Artist("Ann"), Artist("Bob")), null),
        progress = { 0f },
        maxWidthPx = 0,
        onPlayPauseClick = {},
        isPlaying = isPlaying,
    )
}
