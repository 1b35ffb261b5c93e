/*
 * Feeds true then false to Compose previews, so each annotated preview renders once per value.
 */
package com.talviro.uiplayground.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class BoolPreviewParameterProvider : PreviewParameterProvider<Boolean> {
    override val values = sequenceOf(true, false)
}
