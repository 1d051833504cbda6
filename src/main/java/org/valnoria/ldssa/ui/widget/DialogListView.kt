/*
 * Compound view that wraps a RecyclerView with a vertical LinearLayoutManager and a
 * DialogListAdapter; setList hands strings to the adapter, and taps reach the caller through
 * itemClickListener.
 */
package org.valnoria.ldssa.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import org.valnoria.ldssa.databinding.DialogListBinding

class DialogListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = DialogListBinding.inflate(LayoutInflater.from(context), this, true)
    var itemClickListener: (Int, String) -> Unit = { _, _ -> }
    /**
     * Reads itemClickListener on each tap, so a listener assigned after construction still
     * receives clicks.
     */
    var adapter = DialogListAdapter { position, item -> itemClickListener(position, item) }

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun setList(items: List<String>) {
        adapter.items = items
    }
}
