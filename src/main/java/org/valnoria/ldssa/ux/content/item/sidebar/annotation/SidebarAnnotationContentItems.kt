package org.valnoria.ldssa.ux.content.item.sidebar.annotation

import androidx.compose.foundation.lazy.LazyListScope
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.ux.annotations.aidannotation.AidAnnotationItemCard

/**
 * The annotation shown in the sidebar, as one card: its highlighted text, note, links, tags and
 * notebooks. The card is this sidebar page itself, so a tap on the card or its note opens
 * nothing further; tags and notebooks are changed from the page's menu.
 */
fun LazyListScope.annotationContentItems(
    annotation: AidAnnotation,
    contentDisplayOptionsSettings: ContentDisplayOptionsSettings,
    onLinkContentClick: (Link) -> Unit,
    onTagChipClick: (TagId) -> Unit,
    onFolderChipClick: (FolderId) -> Unit,
    onImageClick: (RelatedContent.AssociatedImage) -> Unit,
    onReferencedScriptureClick: (String, String) -> Unit,
    onAssociatedImageClick: (RelatedContent.AssociatedImage) -> Unit,
    onAssociatedVideoClick: (RelatedContent.AssociatedVideo) -> Unit,
) {
    item(key = annotation.annotation.id.value) {
        AidAnnotationItemCard(
            aidAnnotation = annotation,
            contentDisplayOptionsSettings = contentDisplayOptionsSettings,
            menuItems = null,
            onNoteClick = {},
            onAnnotationClick = {},
            onLinkContentClick = onLinkContentClick,
            onLinkButtonClick = onLinkContentClick,
            onTagChipClick = { tag -> onTagChipClick(tag.id) },
            onRemoveTagClick = { _, _ -> },
            onAddTagClick = {},
            onFolderChipClick = onFolderChipClick,
        )
    }
}
