/*
 * Draws one part of a folder row from a FolderViewItem, with classId choosing the name text (0), a
 * pluralized item count (1) or, for any other value, a checkbox icon. Each variant is a composable
 * body that takes the composer and changed flags. It skips itself through skipToGroupEnd when the
 * flags mark nothing changed and the composer allows skipping.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.ContentColorKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.room.Room
import kotlin.jvm.functions.Function2
import kotlin.math.MathKt
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderViewItem
import unnamed.StudyPlanCalloutKt

/** Folder row parts: name (0), item count (1) or selection checkbox icon (other). */
class FolderSelectionDialogItemLambda(
    item: FolderViewItem,
    classId: Int,
) : Function2<Any?, Any?, Any?> {
    @JvmField val classId: Int = classId
    @JvmField val item: FolderViewItem = item

    override fun invoke(first: Any?, second: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = first as ComposerImpl
                // The flags arrive as any Number and are narrowed to Int before their low bits are
                // tested.
                val changed = (second as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(item.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = first as ComposerImpl
                val changed = (second as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val count = item.count
                    // count both selects the plural form of num_items and fills its format
                    // argument, so a count of 1 and a count of 3 can produce different wordings.
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.pluralStringResource(R.plurals.num_items, count, arrayOf<Any?>(count), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = first as ComposerImpl
                val changed = (second as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val vector: ImageVector = if (item.selected) MathKt.getCheckBox() else Room.getCheckBoxOutlineBlank()
                    val primary: Long
                    // The two branches read different composition locals, so each sits in its own
                    // replace group with a distinct key: the color scheme's primary for a selected
                    // item, the current content color otherwise.
                    if (item.selected) {
                        composer.startReplaceGroup(152908660)
                        primary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    } else {
                        composer.startReplaceGroup(152909652)
                        // Color.value is the packed Long form, the same type that primary holds
                        // here, so both branches fill the same variable.
                        primary = (composer.consume(ContentColorKt.LocalContentColor) as Color).value
                    }
                    // Closes whichever replace group was opened above. It must follow both
                    // branches, or the group structure would be unbalanced.
                    composer.end(false)
                    IconKt.Icon_ww6aTOc(vector, null, null, primary, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
