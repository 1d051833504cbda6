/*
 * Restarts one of two composables chosen by classId, with the captured arguments and updated
 * changed flags. Branch 0 calls QuoteText with named arguments. Any other value calls
 * SidebarUriContentListItem positionally, reusing the same slots as different types. The alignment
 * Long is forwarded as is in both branches, and only the Any slots are cast.
 */
package org.valnoria.ldssa.ux.imageoftheweek.shareimage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily

import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekFontSizeType
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarUriContentData
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.SidebarUriContentListItem

/**
 * The Any-typed slots are named for the QuoteText branch only; in the other branch they carry
 * sidebar data, a font family and a callback.
 */
class ShareImageScreenLambda25(
    private val imageOfTheWeekFontSizeType: Any,
    private val annotatedString: Any,
    private val alignment: Long,
    private val modifier: Any,
    private val changed: Int,
    private val classId: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when(classId) {
            0 -> {
                // Casting annotatedString to AnnotatedString or modifier to Modifier throws at
                // once if the creator stored another type.
                QuoteText(
                    imageOfTheWeekFontSizeType = imageOfTheWeekFontSizeType as ImageOfTheWeekFontSizeType,
                    annotatedString = annotatedString as AnnotatedString,
                    alignment = alignment,
                    modifier = modifier as Modifier,
                    composer = p1,
                    changed = updateChangedFlags(changed or 1)
                )
            }
            else -> {
                // The fourth slot is cast to a (String, String) -> Unit callback; that cast checks
                // only for a two-argument function, so parameter-type mismatches surface later,
                // when it is invoked.
                SidebarUriContentListItem(
                    imageOfTheWeekFontSizeType as SidebarUriContentData,
                    annotatedString as FontFamily,
                    alignment,
                    modifier as (String, String) -> Unit,
                    composer = p1,
                    changed = updateChangedFlags(changed or 1)
                )
            }
        }
    }

}
