/*
 * Pairs a bottom sheet's title bar value, an Int, with the composable that draws the sheet's
 * content.
 */
package org.valnoria.ldssa.ux.search

import androidx.compose.runtime.Composable

data class BottomSheetUiData(
    val bottomSheetTitleBarText: Int,
    val bottomSheetContent: @Composable () -> Unit
)
