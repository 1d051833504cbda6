/*
 * Runs one of three suspend operations, each taking its dependency from fallback. Case 0 decodes
 * an HTTP response body as text using a Charset. Cases 1 and 2 query folders or tags through a DAO
 * in the requested sort order and flag the ones already selected.
 */
package io.ktor.client.plugins

import io.ktor.client.statement.HttpResponse
import io.ktor.http.charset
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import java.nio.charset.Charset
import kotlin.NoWhenBranchMatchedException
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderViewItem
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.type.FolderSortType
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
import org.valnoria.ldssa.ux.annotations.folders.FoldersViewModel
import org.valnoria.ldssa.ux.annotations.tags.TagsViewModel

// Several lambdas share this class; classId selects which one runs.
class HttpPlainTextLambda(
    val fallback: Any,
    val classId: Int
) : suspend (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * The arguments arrive untyped and are cast inside each branch, so an argument of the wrong
     * type for the chosen branch throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (classId) {
            0 -> {
                val data = p2 as HttpResponse
                val body = p3 as ByteReadChannel
                val expectedType = p4 as TypeInfo
                // Any requested type other than String returns null before the channel is read.
                if (expectedType.type != String::class) {
                    return null
                }
                // This suspends until the channel is closed and all remaining bytes are collected.
                val source = body.readRemaining()

                val charset = fallback as Charset

                val call = data.call
                // The response's own charset wins over the configured fallback
                val actualCharset = call.response.contentType()?.charset() ?: charset
                // The log line names the charset that is actually used, which may differ from
                // fallback.
                LOGGER.trace("Reading response body for ${call.request.url} as String with charset " + actualCharset)
                source.readText(charset = actualCharset)
            }

            1 -> {
                val search = p1 as String
                val foldersSort = p2 as FolderSortType
                val selectedFolders = p3 as List<FolderId>

                val fallback = fallback as FoldersViewModel
                val folderRepository = fallback.annotationRepository
                val folderDao = folderRepository.userDataDatabase.folderDao()
                // The branch is chosen by the enum's ordinal: 0 sorts by last modified, 1 by name
                // and 2 by count. Any other ordinal throws NoWhenBranchMatchedException.
                val folderViewItems: List<FolderViewItem> = when (foldersSort.ordinal) {
                    0 -> folderDao.findAllFolderViewItemsByLastModified(search)
                    1 -> folderDao.findAllFolderViewItemsByName(search)
                    2 -> folderDao.findAllFolderViewItemsByCount(search)
                    else -> throw NoWhenBranchMatchedException()
                }
                val findAllFolderViewItems = buildList {
                    val iterator = folderViewItems.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        // Items keep the DAO's order. Only items that match are copied with
                        // hasSelected set to true, and the others are added unchanged. For
                        // example, if selectedFolders is [7] and the items have ids 3 and 7, only
                        // the second becomes a copy. The contains check on a List is linear, so
                        // the cost grows as items times selections.
                        add(if (selectedFolders.contains(item.folderId)) item.copy(hasSelected = true) else item)
                    }
                }
                findAllFolderViewItems
            }

            else -> {
                val search = p1 as String
                val tagsSort = p2 as TagSortType
                val selectedTags = p3 as List<TagId>

                val tagsViewModel = fallback as TagsViewModel
                val tagRepository = tagsViewModel.annotationRepository
                val tagDao = tagRepository.userDataDatabase.tagDao()
                // The tag query is picked by ordinal the same way as the folder query, so the sort
                // enums must keep this order of constants.
                val tagViewItems: List<TagViewItem> = when (tagsSort.ordinal) {
                    0 -> tagDao.findAllTagViewItemsByLastModified(search)
                    1 -> tagDao.findAllTagViewItemsByName(search)
                    2 -> tagDao.findAllTagViewItemsByCount(search)
                    else -> throw NoWhenBranchMatchedException()
                }
                val createTagCustomItem = buildList {
                    val iterator = tagViewItems.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        // Tags are marked as selected exactly as folders are, matched by tagId.
                        add(if (selectedTags.contains(item.tagId)) item.copy(hasSelected = true) else item)
                    }
                }
                createTagCustomItem
            }
        }
    }
}
