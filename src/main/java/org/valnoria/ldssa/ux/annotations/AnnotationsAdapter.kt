/*
 * Binds each Annotation to the platform's two-line list item layout. DIFF_CALLBACK compares the
 * old and new lists so that only changed rows are rebound. Dragging support comes from
 * MovableListAdapter and MoveableItemAdapter.
 */
package org.valnoria.ldssa.ux.annotations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.mobile.ui.recyclerview.MovableListAdapter
import org.valnoria.mobile.ui.recyclerview.MoveableItemAdapter

/**
 * The rows of [AnnotationsFragment]: each annotation's note title (or its citation) over its note
 * text. The rows of a notebook ([moveable]) can be dragged to a new order.
 */
class AnnotationsAdapter(
    private val screenId: String,
    val moveable: Boolean,
) : MovableListAdapter<Annotation, AnnotationsAdapter.ViewHolder>(DIFF_CALLBACK), MoveableItemAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val annotation = getItem(position)
        // The title falls back from a non-blank note title, to the citation, to empty text; for
        // example, a title of "  " shows the citation.
        holder.title.text = annotation.note?.title?.takeIf { it.isNotBlank() } ?: annotation.citation.orEmpty()
        // An annotation without a note shows empty content.
        holder.content.text = annotation.note?.content.orEmpty()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * text1 and text2 are the two TextViews of simple_list_item_2.
         */
        val title: TextView = view.findViewById<View>(android.R.id.text1) as TextView
        val content: TextView = view.findViewById<View>(android.R.id.text2) as TextView
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Annotation>() {
            override fun areItemsTheSame(oldItem: Annotation, newItem: Annotation) = oldItem.id == newItem.id
            // Rows match by id. A matched row is rebound if the annotation differs, or if its note
            // differs, since the note is also compared on its own.
            override fun areContentsTheSame(oldItem: Annotation, newItem: Annotation) = oldItem == newItem && oldItem.note == newItem.note
        }
    }
}
