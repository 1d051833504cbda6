package org.valnoria.ldssa.ux.helptips.helptipspager

import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The small badge that marks a draft screen, drawn inline in help text where a tip names it.
 */
@Composable
fun DraftIndicatorBadge(modifier: Modifier = Modifier) {
    Badge(modifier = modifier)
}
