/*
 * Defines composable lambdas for a lazy list: an empty content block and a list item that draws a
 * full-width, 84dp Surface around that block.
 */
package org.valnoria.ldssa.ux.customcollection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The body is empty, so the Surface draws only its own background.
 */
internal val lambda_1: @Composable () -> Unit = {
}

// Blank full-width list item, 84dp tall
internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Surface(
        Modifier
            .fillMaxWidth()
            .height(84.dp),
        content = lambda_1
    )
}
