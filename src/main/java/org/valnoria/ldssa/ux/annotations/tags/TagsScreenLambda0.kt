/*
 * Supplies the text and content for a single tag, with classId picking which piece runs. Classes 0
 * and 1 draw the tag's name, or its pluralized item count, as a Text and return Unit. Classes 2
 * and 3 return a String: the bare name, or the delete message that names the tag. Every branch
 * casts p0 to the composer and p1 to an Int of change flags.
 */
package org.valnoria.ldssa.ux.annotations.tags

import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import unnamed.StudyPlanCalloutKt

// One class backs several tag lambdas of the tags screen; classId selects which one runs.
class TagsScreenLambda0(
    private val item: TagViewItem,
    private val classId: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (classId) {
            0 -> {
                val `$composer` = p0 as ComposerImpl
                val `$force` = p1 as Int
                // The body runs unless the low two flag bits equal 2 and the composer allows
                // skipping. With p1 = 2, 2 and 3 is 2, so a skip is possible; with p1 = 1 the Text
                // is emitted.
                if (`$composer`.shouldExecute((`$force` and 3) != 2, `$force` and 1)) {
                    TextKt.Text_Nvy7gAk(
                        item.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val `$composer` = p0 as ComposerImpl
                val `$force` = p1 as Int
                if (`$composer`.shouldExecute((`$force` and 3) != 2, `$force` and 1)) {
                    // The count both selects the plural form and fills the format argument, so a
                    // count of 1 and a count of 5 can resolve to different strings.
                    val count = item.count
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.pluralStringResource(R.plurals.num_items, count, arrayOf<Any>(count), `$composer`),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val `$composer` = p0 as ComposerImpl
                val `$force` = p1 as Int
                // The name is read inside its own replace group, which end(false) closes before
                // the String is returned.
                `$composer`.startReplaceGroup(-1979812598)
                val it = item.name
                `$composer`.end(false)
                return it
            }
            else -> {
                val `$composer` = p0 as ComposerImpl
                val `$changed` = p1 as Int
                `$composer`.startReplaceGroup(966272428)
                // The tag's name is the only format argument passed to delete_x_message.
                val message = StudyPlanCalloutKt.stringResource(R.string.delete_x_message, arrayOf<Any>(item.name), `$composer`)
                `$composer`.end(false)
                return message
            }
        }
    }
}
