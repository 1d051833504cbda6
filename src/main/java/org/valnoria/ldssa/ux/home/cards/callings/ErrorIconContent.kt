/*
 * Draws the filled Material error icon, tinted with the current theme's error color so it follows
 * light and dark schemes.
 */
package org.valnoria.ldssa.ux.home.cards.callings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
internal fun ErrorIconContent(it: String) {
    Icon(Icons.Filled.Error, "", tint = MaterialTheme.colorScheme.error)
}
