package com.talviro.uiplayground.core.trace

import androidx.activity.compose.ReportDrawn as ActivityReportDrawn
import androidx.compose.runtime.Composable

/**
 * Tells the hosting activity that its content has been fully drawn, using
 * Jetpack's activity-compose `ReportDrawn`.
 */
@Composable
actual fun ReportDrawn() {
    // Aliased so this call targets activity-compose's ReportDrawn, not this function.
    ActivityReportDrawn()
}
