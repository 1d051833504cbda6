/*
 * Returns a lazy-list item lambda that ignores its Int parameter and draws text as a
 * ListItemTextHeader, stretched to full width unless classId is 0.
 */
package org.valnoria.ldssa.ux.locations.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.mobile.ui.compose.material3.text.ListItemTextHeader

// Sticky header content showing the given text
fun HistoryScreenLambda11(text: String, classId: Int): @Composable LazyItemScope.(Int) -> Unit = {
    when (classId) {
        0 -> ListItemTextHeader(text)
        else -> ListItemTextHeader(text, Modifier.fillMaxWidth())
    }
}
