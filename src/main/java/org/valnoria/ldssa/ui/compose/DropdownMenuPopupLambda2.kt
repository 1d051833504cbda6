/*
 * Acts as one shared composable callback whose behaviour is picked by classId, with index as its
 * only input. Ids 0, 7, 8 and 9 draw the string resource numbered index as Text and return Unit.
 * Ids 1, 2 and 3 return a string formatted with index, ids 5 and 6 return a plural string, and
 * every other id hands index to `StringValues$_CC`.m with its own fixed key. The declared result
 * is Any, so a caller must read it as the type its id yields.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import io.ktor.util.`StringValues$_CC`
import kotlin.Unit
import kotlin.jvm.functions.Function2
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel
import unnamed.StudyPlanCalloutKt

class DropdownMenuPopupLambda2(
    private val index: Int,
    private val classId: Int,
) : Function2<ComposerImpl, Int, Any> {
    /**
     * flags is the composer's changed mask. Each string branch opens its own replace group and
     * closes it before returning, so every call leaves the group stack balanced.
     */
    override fun invoke(composer: ComposerImpl, flags: Int): Any =
        when (classId) {
            0, 7, 8, 9 -> {
                // The body is skipped only when the low two bits of flags equal 2 and the composer
                // allows skipping. skipToGroupEnd then keeps the slot table in step.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.stringResource(index, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val entries = index
                // The lookup sits inside a replace group with this branch's key, and end(false)
                // must run before the value is returned. For example, index 3 yields the sign-in
                // prompt formatted with 3.
                composer.startReplaceGroup(200053874)
                val text = StudyPlanCalloutKt.stringResource(
                    R.string.sign_in_unsaved_personal_data_prompt,
                    arrayOf<Any>(entries),
                    composer,
                )
                composer.end(false)
                text
            }

            2 -> {
                val entries = index
                composer.startReplaceGroup(-1177034144)
                val text = StudyPlanCalloutKt.stringResource(R.string.note_max_characters, arrayOf<Any>(entries), composer)
                composer.end(false)
                text
            }

            3 -> {
                val entries = index
                composer.startReplaceGroup(1772178945)
                val text = StudyPlanCalloutKt.stringResource(
                    R.string.note_title_max_characters,
                    arrayOf<Any>(entries),
                    composer,
                )
                composer.end(false)
                text
            }

            5 -> {
                val entries = index
                composer.startReplaceGroup(2028426334)
                // index is both the plural quantity and the format argument, so 1 and 5 can pick
                // different plural forms while each shows its own number.
                val text = StudyPlanCalloutKt.pluralStringResource(
                    R.plurals.remove_media_all_message,
                    entries,
                    arrayOf<Any>(entries),
                    composer,
                )
                composer.end(false)
                text
            }

            6 -> {
                val entries = index
                composer.startReplaceGroup(-236927025)
                val text = StudyPlanCalloutKt.pluralStringResource(
                    R.plurals.num_items_will_be_added,
                    entries,
                    arrayOf<Any>(entries),
                    composer,
                )
                composer.end(false)
                text
            }

            4 -> {
                val defaultColor: HighlightColorType = ContentViewerViewModel.HIGHLIGHT_DEFAULT_COLOR
                `StringValues$_CC`.m(composer, 720931549, index, composer, false)
            }

            10 -> {
                `StringValues$_CC`.m(composer, -36553803, index, composer, false)
            }

            11 -> {
                `StringValues$_CC`.m(composer, -1315346791, index, composer, false)
            }

            else -> {
                `StringValues$_CC`.m(composer, -1397162610, index, composer, false)
            }
        }
}
