package com.talviro.uiplayground.core.trace

import androidx.compose.runtime.Composable

/** Tells the host that its content has been fully drawn. */
@Composable
expect fun ReportDrawn()
