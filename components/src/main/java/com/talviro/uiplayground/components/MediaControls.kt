/*
 * Small stateless building blocks for media controls. Artwork is loaded asynchronously from a
 * nullable URL with Coil. A play/pause button shows its icon from isPlaying. The caller owns
 * isPlaying and the click handler, so the icon flips only when the caller recomposes with a new
 * value.
 */
package com.talviro.uiplayground.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import coil.compose.AsyncImage

@Composable
internal fun MediaItemArtwork(imageUrl: String?, modifier: Modifier) {
    // Solid grey while loading and when there is no image.
    val placeholder = ColorPainter(Color.Gray)
    AsyncImage(imageUrl, "Artwork", modifier, placeholder = placeholder, error = placeholder)
}

@Composable
internal fun PlayPauseButton(onClick: () -> Unit, modifier: Modifier, isPlaying: Boolean) {
    IconButton(onClick, modifier) {
        // The content descriptions "Pause" and "Play" are how the tests find this button.
        if (isPlaying) Icon(Icons.Filled.Pause, "Pause") else Icon(Icons.Filled.PlayArrow, "Play")
    }
}
