/*
 * Fixed theme values: 8dp small spacing and default Material 3 typography.
 */
package com.talviro.uiplayground.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object PlaygroundTheme {
    val spacing = Spacing()
    val typography = Typography()
}

class Spacing(val small: Dp = 8.dp)
