/*
 * Renders one lazy-list row by index, picking the row model and row composable by class id and
 * binding the caller's check, click, rename and delete handlers to that row. Each handler is
 * wrapped in remember so the row receives the same lambda instances across recompositions unless a
 * key changes.
 */
package org.valnoria.ldssa.ux.annotations.tags

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderViewItem
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.ux.annotations.folders.FoldersListItem

/**
 * Lazy list item content shared by the tags list (classId 0, items are [TagViewItem])
 * and the folders list (any other classId, items are [FolderViewItem]).
 */
class TagsListItemContent(
    private val classId: Int,
    private val items: List<Any>,
    private val onTagItemCheck: (Any, Boolean) -> Unit,
    private val onTagItemClick: (Any) -> Unit,
    private val onRenameClick: (Any) -> Unit,
    private val onDeleteClick: (Any) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        when (classId) {
            0 -> {
                val item = items[index] as TagViewItem
                // Keyed only on the check handler, because the tag is passed in as an argument at
                // call time rather than captured.
                val onCheckChangeCallback: (TagViewItem, Boolean) -> Unit = remember(onTagItemCheck) {
                    { tag: TagViewItem, checked: Boolean -> onTagItemCheck(tag, checked) }
                }
                // Keyed on the item too, so when this index later holds a different tag a new
                // lambda is built instead of reporting the old tag.
                val onClickCallback: () -> Unit = remember(onTagItemClick, item) { { onTagItemClick(item) } }
                val onRenameCallback: () -> Unit = remember(onRenameClick, item) { { onRenameClick(item) } }
                val onDeleteCallback: () -> Unit = remember(onDeleteClick, item) { { onDeleteClick(item) } }
                TagsListItem(
                    item = item,
                    onCheckChange = onCheckChangeCallback,
                    onClick = onClickCallback,
                    onRenameClick = onRenameCallback,
                    onDeleteClick = onDeleteCallback,
                )
            }

            else -> {
                val item = items[index] as FolderViewItem
                // The narrower lambda type adapts the Any-typed handler to the parameter type
                // FoldersListItem expects.
                val onCheckChangeCallback: (FolderViewItem, Boolean) -> Unit = remember(onTagItemCheck) {
                    { folder: FolderViewItem, checked: Boolean -> onTagItemCheck(folder, checked) }
                }
                val onClickCallback: () -> Unit = remember(onTagItemClick, item) { { onTagItemClick(item) } }
                val onRenameCallback: () -> Unit = remember(onRenameClick, item) { { onRenameClick(item) } }
                val onDeleteCallback: () -> Unit = remember(onDeleteClick, item) { { onDeleteClick(item) } }
                FoldersListItem(
                    item = item,
                    onCheckChange = onCheckChangeCallback,
                    onClick = onClickCallback,
                    onRenameClick = onRenameCallback,
                    onDeleteClick = onDeleteCallback,
                )
            }
        }
    }
}
