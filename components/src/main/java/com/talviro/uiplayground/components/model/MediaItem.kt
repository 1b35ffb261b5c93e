/*
 * Plain value types for a track: title, artists and an optional artwork URL.
 */
package com.talviro.uiplayground.components.model

data class MediaItem(val title: String, val artists: List<Artist>, val artworkLargeUrl: String?)

data class Artist(val name: String)
