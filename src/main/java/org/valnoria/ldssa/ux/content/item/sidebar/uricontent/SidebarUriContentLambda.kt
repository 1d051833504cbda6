/*
 * One Function2 class serves as several Compose bodies, and classId picks which one runs. Case 0
 * draws a back-arrow icon and case 1 draws a close icon. Case 3 shows a preview of a single
 * sidebar URI content item, and case 2 is the click handler that preview passes to the list item.
 * Cases 0, 1 and 3 take a composer and change flags, while case 2 takes a tag and a locale.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.uricontent

import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.media3.ui.HtmlUtils
import androidx.work.WorkContinuation
import coil.util._Lifecycles
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel
import org.valnoria.mobile.network.ext.RetrofitExtKt
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

/**
 * classId is fixed at construction, so each instance always runs the same case.
 */
class SidebarUriContentLambda(private val classId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        when (classId) {
            0 -> {
                val composer = p1 as ComposerImpl
                // The icon is skipped only when both tests hold: the low two bits of the flags
                // equal 2 (for example 6 and 3 = 2) and the composer is skipping. Otherwise the
                // icon is emitted again.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconKt.Icon_ww6aTOc(_Lifecycles.getArrowBack(), WorkContinuation.stringResource(R.string.back, composer), null, 0L, composer, 0, 12)
                }
            }
            1 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconKt.Icon_ww6aTOc(HtmlUtils.getClose(), WorkContinuation.stringResource(R.string.close, composer), null, 0L, composer, 0, 12)
                }
            }
            2 -> {
                // No-op click handler for the preview list item
                val tag = p1 as String
                // These casts still throw if a caller passes anything other than a String and a
                // LocaleIso3.
                val locale = (p2 as LocaleIso3).value
            }
            else -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Preview of a single sidebar URI content item
                    val demoItem = SidebarViewModel.SidebarUriContentData(
                        "eng",
                        "/nephi",
                        "1 Nephi 3:7",
                        "Book of Mormon",
                        emptyList(),
                        false,
                    )

                    val fontSize = ContentTextSizeType.M.fontSize
                    // The handler is created only on the first composition and stored in the
                    // composer slot, so later recompositions reuse the same instance. The replace
                    // group opened here must be closed by composer.end before the list item is
                    // emitted.
                    composer.startReplaceGroup(1849434622)
                    var rememberedClick = composer.rememberedValue()
                    if (rememberedClick === Composer.Empty) {
                        rememberedClick = SidebarUriContentLambda(2)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val onClick = rememberedClick as Function2<*, *, *>
                    composer.end(false)

                    RetrofitExtKt.SidebarUriContentListItem_a5Y__hM(
                        demoItem,
                        null,
                        fontSize,
                        onClick,
                        composer,
                        3120
                    )
                }
            }
        }
        // Every case returns Unit, including the click handler.
        return Unit
    }
}
