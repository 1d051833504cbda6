/*
 * Dispatches clicks from the annotation widgets to one of seven actions picked by actionId. These
 * open a folder's or tag's items, pass on an adapter position, open the tag-selection or links
 * dialog, remove a tag, or show a topic directory. Each branch casts target and payload to the
 * types it needs. A listener built with a mismatched pair therefore throws ClassCastException on
 * its first click, not when it is built.
 */
package org.valnoria.ldssa.ui.widget

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import org.valnoria.ldssa.model.db.content.topic.Topic
import org.valnoria.ldssa.model.db.userdata.folder.Folder
import org.valnoria.ldssa.model.db.userdata.tag.Tag
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.ui.olduikit.ViewBindingViewHolder
import org.valnoria.ldssa.ux.annotations.AnnotationDialogs
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsRoute
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsRoute
import org.valnoria.ldssa.ux.annotations.tags.selection.TagSelectionDialog
import org.valnoria.ldssa.ux.content.item.web.ContentItemWebFragment

// Shared click listener: [actionId] selects the action, run on [target] with [payload].
class AnnotationViewOnClickListener(
    private val actionId: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                target as TextView
                payload as Folder
                target.findNavController().navigate(FolderItemsRoute.createRoute(payload.id))
            }
            1 -> {
                target as ViewBindingViewHolder<*>
                // Only the Function1 type is checked at runtime; the Int parameter is erased, so a
                // wrongly typed lambda fails only when it is called.
                payload as (Int) -> Unit

                // The position is read at click time, so a recycled holder reports its current
                // row. NO_POSITION, meaning the holder is not bound to a row, skips the callback.
                val position = target.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    payload(position)
                }
            }
            2 -> {
                target as AnnotationView
                payload as Chip
                val fragmentManager = target.getFragmentManager(payload.context)
                val annotationId = target.annotation.id

                // A missing fragment manager throws here too. The dialog cannot be cancelled and
                // receives the annotation id.
                fragmentManager?.let {
                    TagSelectionDialog().apply {
                        isCancelable = false
                        arguments = bundleOf("annotationId" to annotationId)
                    }.show(it, "TagSelectionDialog")
                } ?: throw IllegalStateException("Could not show Tag Selection Dialog because fragmentManager was null")
            }
            3 -> {
                target as Chip
                payload as Tag
                target.findNavController().navigate(TagItemsRoute.createRoute(payload.id))
            }
            4 -> {
                target as AnnotationView
                payload as LocaleIso3
                // Unlike action 2, the fragment manager comes from the annotation view's own
                // context. It is passed on without a null check.
                val fragmentManager = target.getFragmentManager(target.context)
                val annotationId = target.annotation.id
                AnnotationDialogs.showLinksDialog(fragmentManager, payload, annotationId)
            }
            5 -> {
                target as TagSelectionDialog
                payload as Tag
                val tagId = payload.id
                target.viewModel.removeTag(tagId)
            }
            else -> {
                target as ContentItemWebFragment
                payload as Topic
                val viewModel = target.viewModel
                viewModel.showTopicsDirectory(payload)
            }
        }
    }
}
