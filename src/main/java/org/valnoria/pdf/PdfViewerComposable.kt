/*
 * Holds the arguments of one of two composable calls so the runtime can restart it: a PDF viewer
 * keyed by a Uri, or a sidebar related-content list item. Each constructor fixes the variant and
 * fills the shared fields, putting a Long color in value and a string in text in both cases.
 * invoke casts the fields back and forwards the composer.
 */
package org.valnoria.pdf

import android.net.Uri
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import kotlinx.coroutines.CoroutineDispatcher
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel.SideBarRelatedContentItemRefs
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.SidebarRelatedContentItemListItem_JHQioms

@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T

/**
 * Restart lambda shared by two composables; [variant] selects which one is invoked.
 */
class PdfViewerComposable : (ComposerImpl, Int) -> Unit {
    private val variant: Int
    private val first: Any
    private val second: Any
    /**
     * Carries the color argument of either constructor. As a typed Long it is forwarded without
     * any cast.
     */
    private val value: Long
    private val text: String
    private val fifth: Any
    private val changed: Int

    constructor(
        uri: Uri,
        modifier: Modifier,
        color: Long,
        renderFailureMessage: String,
        ioDispatcher: CoroutineDispatcher,
        changed: Int,
    ) {
        variant = 0
        first = uri
        second = modifier
        value = color
        text = renderFailureMessage
        fifth = ioDispatcher
        this.changed = changed
    }

    constructor(
        title: String,
        refs: SideBarRelatedContentItemRefs,
        fontFamily: FontFamily,
        color: Long,
        action: Function2<*, *, *>,
        changed: Int,
    ) {
        variant = 1
        text = title
        first = refs
        second = fontFamily
        value = color
        fifth = action
        this.changed = changed
    }

    /**
     * Any variant other than 0 reaches the sidebar branch. Bit 0 of the stored changed is set
     * first, so 0 becomes 1, before updateChangedFlags runs.
     */
    override fun invoke(composer: ComposerImpl, ignoredFlags: Int) {
        when (variant) {
            0 -> {
                PdfViewer_T042LqI(
                    first as Uri,
                    second as Modifier,
                    value,
                    text,
                    fifth as CoroutineDispatcher,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changed or 0b1),
                )
            }

            else -> {
                // The action slot goes through an unchecked cast, so a value of the wrong type
                // surfaces only where the callee uses it.
                SidebarRelatedContentItemListItem_JHQioms(
                    text,
                    first as SideBarRelatedContentItemRefs,
                    second as FontFamily,
                    value,
                    fifth.uncheckedCast(),
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changed or 0b1),
                )
            }
        }
    }
}
