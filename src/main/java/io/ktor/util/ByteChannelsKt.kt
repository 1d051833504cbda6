/*
 * Holds three independent suspend helpers. handleWebTouch turns the ids from one web view touch
 * into a single sidebar event, based on how many assets and annotations were hit. copyPlaylist
 * duplicates a playlist through the repository and then calls a callback. copyToBoth fans one byte
 * channel out to two writers. The helpers share no state; each works only through the objects
 * passed to it.
 */
package io.ktor.util

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writePacket
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AssociatedTextId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.webview.HighlightInfoDto
import org.valnoria.ldssa.shared.model.webview.WebTouchDto
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel.WebViewEvent.OnClickMultipleMarginIndicators
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel.WebViewEvent.ShowAnnotationInSidebar
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel.WebViewEvent.ShowAssociatedImageInSidebar
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel.WebViewEvent.ShowAssociatedTextMarginIndicatorSnippetInSidebar
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel.WebViewEvent.ShowAssociatedVideoInSidebar
import org.valnoria.ldssa.ux.playlist.playlist.GetPlaylistUiStateUseCase

private suspend fun handleWebTouch(
    dto: WebTouchDto,
    model: ContentViewerViewModel
) {
    val itemId = model.itemId
    val subitemId = model.subitemId
    val webViewEventChannel = model.webViewEventChannel
    val displayItems = mutableListOf<HighlightInfoDto>()
    val annotations = mutableListOf<AnnotationId>()

    // Each id is sorted by its type string. The three asset types look up a label in the item's
    // content database, and the label is empty when the database, DAO or row is null. Any other
    // type, including unknown strings, is treated as an annotation id.
    for (id in dto.ids) {
        when (id.type) {
            "ASSOCIATED_IMAGE" -> {
                val linkText = model.contentRepository.contentDatabase(model.itemId)?.associatedImageDao()?.getLinkTextFromAssociatedImageId(
                    ImageAssetId(id.id)
                ) ?: ""
                // valueOf succeeds here because this branch only runs when the type string equals
                // an enum constant name that is used further down.
                displayItems.add(HighlightInfoDto(id.id, linkText, MarginIndicatorDisplayType.valueOf(id.type)))
            }
            "ASSOCIATED_VIDEO" -> {
                val linkText = model.contentRepository.contentDatabase(model.itemId)?.associatedVideoDao()?.getLinkTextFromAssociatedVideoId(
                    VideoAssetId(id.id)
                ) ?: ""
                displayItems.add(HighlightInfoDto(id.id, linkText, MarginIndicatorDisplayType.valueOf(id.type)))
            }
            "ASSOCIATED_TEXT" -> {
                val linkText = model.contentRepository.contentDatabase(model.itemId)?.associatedTextDao()?.getTitleFromId(
                    AssociatedTextId(id.id)) ?: ""
                displayItems.add(HighlightInfoDto(id.id, linkText, MarginIndicatorDisplayType.valueOf(id.type)))
            }
            else -> {
                annotations.add(AnnotationId(id.id))
            }
        }
    }

    // The sort fixes the order in which the display items reach the multiple-indicator event.
    displayItems.sortBy { it.sortText }

    when {
        // Exactly one asset and no annotations opens that asset directly. For a display type not
        // listed below, the inner else branch sends nothing.
        displayItems.size == 1 && annotations.isEmpty() -> {
            // Single item tapped
            val linkDto = displayItems.first()
            when (linkDto.displayType) {
                MarginIndicatorDisplayType.ASSOCIATED_IMAGE -> {
                    webViewEventChannel.sendAsync(ShowAssociatedImageInSidebar(itemId, subitemId, ImageAssetId(linkDto.associatedId )))
                }
                MarginIndicatorDisplayType.ASSOCIATED_VIDEO -> {
                    webViewEventChannel.sendAsync(
                        ShowAssociatedVideoInSidebar(
                            model.locale,
                            itemId,
                            subitemId,
                            VideoAssetId(linkDto.associatedId),
                        )
                    )
                }
                MarginIndicatorDisplayType.ASSOCIATED_TEXT -> {
                    webViewEventChannel.sendAsync(
                        ShowAssociatedTextMarginIndicatorSnippetInSidebar(
                            locale = model.locale,
                            itemId = model.itemId,
                            subitemId = model.subitemId,
                            highlightInfo = linkDto,
                            associatedTextId = AssociatedTextId(linkDto.associatedId),
                        )
                    )
                }
                else -> Unit
            }
        }
        // Exactly one annotation and no assets opens that annotation.
        displayItems.isEmpty() && annotations.size == 1 -> {
            // Single annotation tapped
            webViewEventChannel.sendAsync(ShowAnnotationInSidebar(annotations.first(), subitemId))
        }
        else -> {
            // Multiple items tapped
            val webAnnotationList = model.createDtoAnnotationListFromAnnotationIds(annotations)
            // All other cases land here. For example, two images plus one annotation, or zero ids,
            // which sends two empty lists.
            webViewEventChannel.sendAsync(
                OnClickMultipleMarginIndicators(
                    webAnnotationList,
                    displayItems
                )
            )
        }
    }
}

@OptIn(ExperimentalUuidApi::class)
suspend fun copyPlaylist(useCase: GetPlaylistUiStateUseCase, id: PlaylistId, lambda: () -> Unit) {
    // A missing title becomes an empty string, so the copy is still created.
    val playlistTitle = useCase.playlistRepository.getPlaylistTitle(id) ?: ""
    val playlistItems = useCase.playlistRepository.getAllPlaylistItemsByPlaylistId(id)

    val newPlaylistId = useCase.playlistRepository.createNewPlaylist(playlistTitle)

    // Each item keeps its other fields but gets a fresh random UUID string id and points at the
    // new playlist. Without the new id, the copies would repeat the source items' ids.
    for (item in playlistItems) {
        val newItem = item.copy(
            id = PlaylistItemId(Uuid.random().toString()),
            playlistId = newPlaylistId,
        )
        useCase.playlistRepository.addItemToPlaylist(newPlaylistId, newItem)
    }

    // The callback runs only after every item is added. If any repository call throws, it never
    // runs.
    lambda()
}

// Copies the source channel into both targets in chunks of at most 4096 bytes
private suspend fun copyToBoth(
    channel: ByteReadChannel,
    first: ByteWriteChannel,
    second: io.ktor.utils.io.ByteChannel
) {
    try {
        // Copying continues while the source can still be read and at least one target still
        // accepts writes.
        while (channel.isClosedForRead.not() && (first.isClosedForWrite.not() || second.isClosedForWrite.not())) {
            // Each pass reads up to 4096 bytes into a packet, and use closes that packet
            // afterwards.
            channel.readRemaining(4096L).use { rc ->
                try {
                    // peek reads the packet without consuming it, so both targets receive the same
                    // bytes.
                    first.writePacket(rc.peek())
                    second.writePacket(rc.peek())
                } catch (t: Throwable) {
                    // A failed write cancels the source and closes both targets with the cause.
                    // The source is then closed for read, so the loop stops.
                    channel.cancel(t)
                    first.close(t)
                    second.close(t)
                }
            }
        }
        // If the source ended with an error, rethrowing it routes it to the outer catch, which
        // closes both targets with that cause.
        channel.closedCause?.let { throw it }
    } catch (t: Throwable) {
        first.close(t)
        second.close(t)
    } finally {
        // Both flushes run on every exit path, whether the copy succeeded or failed.
        first.flushAndClose()
        second.flushAndClose()
    }
}
