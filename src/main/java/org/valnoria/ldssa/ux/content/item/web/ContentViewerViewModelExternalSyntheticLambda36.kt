/*
 * A single two-argument function object whose classId picks one of many small bodies, so one class
 * can serve as many different Compose text, content and key lambdas. Most cases cast the first
 * argument to ComposerImpl and the second to Int. They then return what StringValues_CC.m yields
 * for a string resource id and a fixed number of their own. Cases 1, 16 and 25 draw an Icon only
 * when the composer reports that the group must run, and otherwise skip it. Cases 14 and 15 turn a
 * CatalogDirectoryItem into a key string. Passing the wrong argument types for the chosen case
 * throws ClassCastException.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.room.Room

import coil.decode.DecodeUtils

import io.ktor.util.StringValues_CC

import kotlin.Unit

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem

import unnamed.stringResource

/**
 * classId is fixed at construction. Values 0 to 28 pick an explicit case, and any other value
 * falls through to the remove_media_title text after the when.
 */
class ContentViewerViewModelExternalSyntheticLambda36(val classId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                // The second argument is only checked by its cast. The result depends only on the
                // composer, the fixed number and R.string.open.
                return StringValues_CC.m(composer, -492019819, R.string.open, composer, false)
            }
            1 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // Only the low two bits of changed feed the first test. For example, changed = 2
                // gives 2 and 3 = 2, so the test is false, while changed = 0 or 3 gives true.
                // changed and 1 is passed as the second argument.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Draws the close icon with the accessibility_close text as its description
                    // and an 8f padding built by padding_VpY3zN4$default. The 0L and the trailing
                    // 384 and 8 are passed on as they stand.
                    IconKt.Icon_ww6aTOc(
                        Room.getClose(),
                        stringResource(R.string.accessibility_close, composer),
                        OffsetKt.`padding_VpY3zN4$default`(Modifier, 8f, 0f, 2),
                        0L, composer, 384,
                        8
                    )
                }
                else {
                    // When shouldExecute returns false, skipToGroupEnd moves the composer past
                    // this group without drawing anything.
                    composer.skipToGroupEnd();
                }
                // Content cases return Unit rather than a value, unlike the text cases.
                return Unit;
            }
            2 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, 774050966, R.string.open_in_new_screen, composer, false)
            }
            3 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, 1975713566, R.string.select_highlight, composer, false)
            }
            4 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, 397348170, R.string.delete_video_title, composer, false)
            }
            5 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, 646626571, R.string.delete_video, composer, false)
            }
            6 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                // Cases 6, 19, 20, 21, 22 and 28 all return R.string.delete text, but each passes
                // its own fixed number. Merging them would change the number handed to
                // StringValues_CC.m.
                return StringValues_CC.m(composer, 1145183373, R.string.delete, composer, false)
            }
            7 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, -989700076, R.string.download_cancel_single, composer, false)
            }
            8 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, -740421675, R.string.download_cancel_single_message, composer, false)
            }
            9 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, -241864873, R.string.yes, composer, false)
            }
            10 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, -230657863, R.string.download_video, composer, false)
            }
            11 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, 1952720508, R.string.download, composer, false)
            }
            12 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, -443373819, R.string.choose_item, composer, false)
            }
            13 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                // R.string.cancel is also used by cases 17 and 23, each with a different fixed
                // number.
                return StringValues_CC.m(composer, 306930018, R.string.cancel, composer, false)
            }
            14 -> {
                p1 as Int
                val it = p2 as CatalogDirectoryItem
                // Returns the item's uniqueId, or an empty string when it is null, so every item
                // yields a non-null String. Two items with null ids both map to the empty string.
                // The Int first argument is only cast.
                return it.uniqueId.orEmpty()
            }
            15 -> {
                p1 as Int
                val it = p2 as CatalogDirectoryItem
                // Same body as case 14, kept under its own classId.
                return it.uniqueId.orEmpty()
            }
            16 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Draws the add icon with the add text as its description. It passes null
                    // where case 1 passes a padding modifier, and 0 and 12 where case 1 passes 384
                    // and 8.
                    IconKt.Icon_ww6aTOc(
                        DecodeUtils.getAdd(),
                        stringResource(R.string.add, composer),
                        null,
                        0L, composer, 0,
                        12
                    )
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit;
            }
            17 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, -1310954869, R.string.cancel, composer, false)
            }
            18 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, -1204567843, R.string.collection_name, composer, false)
            }
            19 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, -1670312313, R.string.delete, composer, false)
            }
            20 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, 1820431242, R.string.delete, composer, false)
            }
            21 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, 1045458203, R.string.delete, composer, false)
            }
            22 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, -1473977736, R.string.delete, composer, false)
            }
            23 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, 549521815, R.string.cancel, composer, false)
            }
            24 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // Draws nothing in either branch. It only skips the group when shouldExecute
                // returns false, and otherwise returns Unit directly.
                if (!composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit;
            }
            25 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // Same body as case 16: the add icon is shown only when the group must run.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc(
                        DecodeUtils.getAdd(),
                        stringResource(R.string.add, composer),
                        null,
                        0L, composer, 0,
                        12
                    )
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit;
            }
            26 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, 1746697392, R.string.collection_name, composer, false)
            }
            27 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, -1298580033, R.string.remove_media_title, composer, false)
            }
            28 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                return StringValues_CC.m(composer, 92504476, R.string.delete, composer, false)
            }
        }
        // Reached for any classId the when does not list. The casts throw ClassCastException
        // unless the arguments are a ComposerImpl and an Int.
        val composer = p1 as ComposerImpl
        p2 as Int
        return StringValues_CC.m(composer, -334441849, R.string.remove_media_title, composer, false)
    }
}
