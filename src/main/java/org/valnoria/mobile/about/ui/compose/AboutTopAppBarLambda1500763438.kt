/*
 * A Compose content lambda that draws one icon for the about screen's top bar, chosen by classId.
 * The companion holds one shared instance per icon, so callers reuse them instead of allocating.
 * Only the back arrow gets a localized content description and a Modifier; the info and settings
 * icons pass null for both.
 */
package org.valnoria.mobile.about.ui.compose

import androidx.compose.material3.IconKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.media3.ui.HtmlUtils
import androidx.work.WorkContinuation

import coil.util._FileSystems
import coil.util._Lifecycles

import org.valnoria.ldssa.R

// classId picks the icon: 0 = info, 1 = settings, anything else = back arrow
class AboutTopAppBarLambda1500763438(@JvmField val classId: Int) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, it: Int) {
        // Take the Compose skip path when the change flags show no relevant input changed and the
        // composer can skip, so the icon is not emitted again.
        if ((it and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (classId) {
            0 -> IconKt.Icon_ww6aTOc(_FileSystems.getInfo(), null, null, 0L, composer, 48, 12)
            1 -> IconKt.Icon_ww6aTOc(HtmlUtils.getSettings(), null, null, 0L, composer, 48, 12)
            else -> IconKt.Icon_ww6aTOc(
                _Lifecycles.getArrowBack(),
                WorkContinuation.stringResource(R.string.top_app_bar_back, composer),
                Modifier,
                0L,
                composer,
                384,
                8,
            )
        }
    }

    /**
     * Three preallocated instances, one per icon case: 0, 1 and 2. Value 2 falls to the back-arrow
     * branch.
     */
    companion object {
        @JvmField val INSTANCE = AboutTopAppBarLambda1500763438(0)
        @JvmField val `INSTANCE$1` = AboutTopAppBarLambda1500763438(1)
        @JvmField val `INSTANCE$2` = AboutTopAppBarLambda1500763438(2)
    }
}
