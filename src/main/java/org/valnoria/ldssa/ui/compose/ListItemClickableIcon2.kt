/*
 * Holds the arguments of one ListItemClickableIcon call so Compose can run that call again with a
 * new Composer; classId chooses which of two ListItemClickableIcon functions gets the stored
 * arguments.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.Indication
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import coil.decode.DecodeUtils
import kotlin.jvm.internal.Lambda
import okio.Okio

// Restart lambda that re-invokes the matching ListItemClickableIcon composable on recomposition
class ListItemClickableIcon2(
    private val imageVector: ImageVector,
    private val contentDescription: String,
    private val modifier: Modifier,
    private val indication: Indication,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val classId: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed in is ignored; the stored changedFlags get their lowest bit
        // set, which the Compose runtime reads as a forced recomposition.
        val updateChangedFlags = updateChangedFlags(changedFlags or 1)
        when (classId) {
            // Only classId 0 goes to the Okio function; every other value goes to the DecodeUtils
            // one.
            0 -> Okio.ListItemClickableIcon(imageVector, contentDescription, modifier, indication, onClick, composer, updateChangedFlags, defaultFlags)
            else -> DecodeUtils.ListItemClickableIcon(imageVector, contentDescription, modifier, indication, onClick, composer, updateChangedFlags, defaultFlags)
        }
    }
}
