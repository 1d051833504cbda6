/*
 * Shows scripture selection items, each wrapped in a SelectableItem, as rows with cover art and a
 * count badge. onBindViewHolder sets the binding variables, starts a Coil image load and tints the
 * badge by selection state. A row click looks up the item at the clicked position and passes its
 * ScriptureSelectionItem to itemClickListener. themeUtil is injected in init, so it is filled
 * before any row is bound. DIFF_CALLBACK treats every old and new pair as the same item, so
 * updates are matched by position.
 */
package org.valnoria.ldssa.ux.search.fragments.scriptures

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import coil.Coil
import coil.request.LoadRequestBuilder
import coil.request.execute
import javax.inject.Inject
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ScriptureSelectionItemBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.SelectableItem
import org.valnoria.ldssa.model.db.catalog.librarycollection.ScriptureSelectionItem
import org.valnoria.ldssa.util.ThemeUtil
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class ScriptureSelectionItemsAdapter(
    val lifecycleContext: AppCompatActivity,
    private val searchViewModel: ScripturesSearchViewModel
) : ListAdapter<SelectableItem<out ScriptureSelectionItem>, ScriptureSelectionItemsAdapter.ViewHolder>(DIFF_CALLBACK) {

    @Inject
    lateinit var themeUtil: ThemeUtil
    /**
     * Does nothing by default. Assign it to receive the ScriptureSelectionItem of a clicked row.
     */
    var itemClickListener: (ScriptureSelectionItem) -> Unit = { _ -> }

    init {
        // Fills themeUtil. onBindViewHolder uses it for selected rows, so this must run before any
        // binding.
        Injector.get().inject(this)
    }

    // create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent).apply {
            // The item is read when the click happens, so the listener gets whatever the current
            // list holds at that position.
            setOnClickListener { position ->
                val scriptureSelectionItem = getItem(position)
                itemClickListener.invoke(scriptureSelectionItem.item)
            }
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val scriptureSelectableItem = getItem(position)
        holder.binding.scriptureSelectableItem = scriptureSelectableItem
        holder.binding.scriptureSelectionItem = getItem(position).item

        val scriptureSelectionItem = scriptureSelectableItem.item

        val coverArtImageView = holder.binding.coverArtImageView
        val imageLoader = Coil.imageLoader(coverArtImageView.context)
        // The placeholder and the error drawable are the same default cover, so a loading, missing
        // or failed image shows that cover.
        val request = LoadRequestBuilder(coverArtImageView.context)
            .data(scriptureSelectionItem.imageRenditions)
            .target(coverArtImageView)
            .apply {
                crossfade(true)
                placeholder(R.drawable.cover_default_grid)
                error(R.drawable.cover_default_grid)
            }
            .build()
        imageLoader.execute(request)
        holder.binding.viewModel = searchViewModel

        // A selected row takes colorSecondary for the badge tint and themeStyleColorFabTint for
        // the text, and falls back to fixed colors when the theme lookup gives null. Both branches
        // set the tint and the text color because rows are recycled. Otherwise a row could keep
        // another row's colors.
        if (scriptureSelectableItem.selected) {
            val countTextViewBackground = holder.binding.scriptureSelectionItemCount.background
            countTextViewBackground.setTint(themeUtil.getThemeColorForAttr(lifecycleContext, R.attr.colorSecondary) ?: lifecycleContext.resources.getColor(R.color.search_count_unselected))

            holder.binding.scriptureSelectionItemCount.setTextColor(themeUtil.getThemeColorForAttr(lifecycleContext, R.attr.themeStyleColorFabTint) ?: lifecycleContext.resources.getColor(R.color.default_icon))
        } else {
            val countTextViewBackground = holder.binding.scriptureSelectionItemCount.background
            countTextViewBackground.setTint(lifecycleContext.resources.getColor(R.color.search_count_unselected))

            holder.binding.scriptureSelectionItemCount.setTextColor(lifecycleContext.resources.getColor(R.color.lds_primary_text))
        }
    }

    class ViewHolder(parent: ViewGroup) : BindingViewHolder<ScriptureSelectionItemBinding>(
        R.layout.scripture_selection_item,
        parent
    )

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectableItem<out ScriptureSelectionItem>>() {
            // Always true, so DiffUtil finds no moves. An item that changes at a position is
            // handled as a content change there.
            override fun areItemsTheSame(
                oldItem: SelectableItem<out ScriptureSelectionItem>,
                newItem: SelectableItem<out ScriptureSelectionItem>
            ) = true

            // Selection, count and the item itself are compared, so a different scripture at a
            // position rebinds the row.
            override fun areContentsTheSame(
                oldItem: SelectableItem<out ScriptureSelectionItem>,
                newItem: SelectableItem<out ScriptureSelectionItem>
            ) = oldItem.selected == newItem.selected && oldItem.item.count == newItem.item.count && oldItem.item == newItem.item
        }
    }
}
