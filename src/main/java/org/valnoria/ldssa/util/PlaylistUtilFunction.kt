/*
 * Maps an integer variant number to one fixed action, so that a single function type can stand in
 * for many small UI pieces. The constructor stores the variant in classId, and each call to invoke
 * switches on it. Every variant except 7 hands both arguments to runComposable, which treats them
 * as a Composer and an Int of changed flags and runs the chosen block. Text variants return a
 * String, taken from string resources or given as a literal. Icon, surface, theme and message
 * variants emit UI and return Unit. Callers must pass a real Composer and an Int, or the casts
 * throw.
 */
package org.valnoria.ldssa.util

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.ui.notification.ui.AlarmsDisabledMessage
import org.valnoria.ldssa.ui.notification.ui.NotificationMessage
import org.valnoria.ldssa.ui.theme.AppTheme
import org.valnoria.ldssa.ui.theme.ChurchColor
import org.valnoria.ldssa.ui.theme.LocalAppColors
import org.valnoria.ldssa.ui.web.contentWebViewLambda1
import org.valnoria.ldssa.ui.web.contentWebViewLambda2
import org.valnoria.ldssa.ui.web.contentWebViewLambda3
import unnamed.StudyPlanCallout

/**
 * Shared function object whose behaviour is selected by [classId].
 * Most variants run a composable block with (composer, changed flags) as arguments;
 * variant 7 takes (Context, Annotation) and does nothing.
 */
class PlaylistUtilFunction(val classId: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : (Any?, Any?) -> Any? {

    /** Always creates the alarms-disabled message variant; the argument is ignored. */
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this(15, 0)

    /**
     * classId is a val, so a given instance always takes the same branch. Several numbers give the
     * same output: 1 and 23 both give the delete-annotation message, 2 and 24 the delete text, 0
     * and 26 network-unavailable, 25 and 27 network-required, and 8 and 9 the same literal.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
        0 -> runComposable(p1, p2) { stringResource(R.string.network_unavailable) }
        1 -> runComposable(p1, p2) { stringResource(R.string.delete_annotation_message) }
        2 -> runComposable(p1, p2) { stringResource(R.string.delete) }
        3 -> runComposable(p1, p2) {
            // Variants 3, 4 and 5 share the onSecondaryContainer tint and differ only in glyph and
            // accessibility text.
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = stringResource(R.string.accessibility_close),
                tint = MaterialTheme.colorScheme.onSecondaryContainer
            )
        }
        4 -> runComposable(p1, p2) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowUp,
                contentDescription = stringResource(R.string.accessibility_find_previous),
                tint = MaterialTheme.colorScheme.onSecondaryContainer
            )
        }
        5 -> runComposable(p1, p2) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = stringResource(R.string.accessibility_find_next),
                tint = MaterialTheme.colorScheme.onSecondaryContainer
            )
        }
        6 -> runComposable(p1, p2) { stringResource(R.string.search) }
        7 -> {
            // Variant 7 skips runComposable. Both casts still run, so a null or wrongly typed
            // argument throws. Otherwise the values go unused and Unit is returned.
            val context = p1 as Context
            val annotation = p2 as Annotation
            Unit
        }
        8 -> runComposable(p1, p2) { "Show Annotation Info" }
        9 -> runComposable(p1, p2) { "Show Annotation Info" }
        10 -> runComposable(p1, p2) { stringResource(R.string.bookmarks) }
        11 -> runComposable(p1, p2) { "Sync Now" }
        12 -> runComposable(p1, p2) { stringResource(R.string.undo) }
        13 -> runComposable(p1, p2) { stringResource(R.string.redo) }
        14 -> runComposable(p1, p2) { stringResource(R.string.find_on_page) }
        15 -> runComposable(p1, p2) { AlarmsDisabledMessage() }
        16 -> runComposable(p1, p2) {
            NotificationMessage(
                "Permission Required",
                remember { {} }
            )
        }
        17 -> runComposable(p1, p2) { StudyPlanCallout(null) }
        18 -> runComposable(p1, p2) { AppTheme(content = contentWebViewLambda1) }
        19 -> runComposable(p1, p2) {
            // Padding comes before requiredSize, so the icon is forced to 16dp whatever the parent
            // allows and sits inside 8dp on each side, a 32dp by 32dp footprint in all.
            Icon(
                imageVector = Icons.Filled.Bookmark,
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredSize(16.dp),
                tint = ChurchColor.Gray20
            )
        }
        20 -> runComposable(p1, p2) {
            // copy(alpha = 0f) keeps the web view background's colour channels but makes it fully
            // transparent, so whatever lies behind the surface shows through.
            Surface(
                color = LocalAppColors.current.webViewBackground.color.copy(alpha = 0f),
                content = contentWebViewLambda3
            )
        }
        21 -> runComposable(p1, p2) { AppTheme(content = contentWebViewLambda2) }
        22 -> runComposable(p1, p2) { stringResource(R.string.delete_annotation_title) }
        23 -> runComposable(p1, p2) { stringResource(R.string.delete_annotation_message) }
        24 -> runComposable(p1, p2) { stringResource(R.string.delete) }
        25 -> runComposable(p1, p2) { stringResource(R.string.network_required) }
        26 -> runComposable(p1, p2) { stringResource(R.string.network_unavailable) }
        27 -> runComposable(p1, p2) { stringResource(R.string.network_required) }
        // Any classId not matched above, including negatives and values over 28, falls to the else
        // branch and yields the TTS description text.
        28 -> runComposable(p1, p2) { stringResource(R.string.mixed_audio_playlist) }
        else -> runComposable(p1, p2) { stringResource(R.string.mixed_audio_add_tts_description) }
    }

    // A compiled composable lambda is a (Composer, Int) function, so it can be run with the given composer and changed flags.
    @Suppress("UNCHECKED_CAST")
    private fun <T> runComposable(composer: Any?, changed: Any?, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer as Composer, changed as Int)
}
