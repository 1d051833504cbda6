/*
 * Supplies composable close and back icons with localized content descriptions, plus a preview
 * that renders SidebarAssociatedTextListItem from fixed sample data. onLocale has an empty body
 * and is passed to that preview as a function reference, so locale taps in the preview change
 * nothing.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.domain.content.RelatedContent
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel
import org.valnoria.ldssa.ux.widget.SidebarAssociatedTextListItem
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

internal class SidebarAssociatedTextLambda {
    @Composable
    fun closeIcon() {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(id = R.string.close)
        )
    }

    @Composable
    fun backIcon() {
        // The auto-mirrored arrow flips in right-to-left layouts, so it still points toward the
        // start edge.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.back)
        )
    }

    /**
     * Its signature matches the (String, LocaleIso3) -> Unit callback the list item expects, which
     * lets ::onLocale be passed below.
     */
    fun onLocale(webPath: String, locale: LocaleIso3) {
    }

    @Composable
    fun preview() {
        // Every argument is positional, so their order must follow the constructors of
        // SidebarAssociatedTextSnippetData and AssociatedText.
        val data = SidebarViewModel.SidebarAssociatedTextSnippetData(
            RelatedContent.AssociatedText("", "", "", "", "Title", "Subtitle", "nephi", null, null, false, "1 Nephi 3:7", 0L),
            "eng",
            "/nephi",
            "1 Nephi 3:7",
            "Book of Mormon",
            emptyList(),
            false,
        )
        // The second argument is null and the text size is the medium preset's font size.
        SidebarAssociatedTextListItem(data, null, ContentTextSizeType.M.fontSize, ::onLocale)
    }
}
