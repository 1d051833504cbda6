/*
 * Shows a fixed list of three rows (terms of use, privacy policy, acknowledgements) once
 * setAdapterItems supplies data, and reports no rows before that. A click on a row is routed by
 * its current adapter position to the matching AboutViewModel callback, which receives the stored
 * item only when it is not null. Binding fills each row's title and its "updated" subtitle, and
 * row 0 requests focus on its first bind.
 */
package org.valnoria.mobile.about.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.ux.about.AboutViewModel

class AboutAdapter(private val viewModel: AboutViewModel) : RecyclerView.Adapter<AboutAdapter.AboutViewHolder>() {

    data class AboutAdapterItems(val terms: Terms,
                                 val privacy: Privacy,
                                 val acknowledgementsFilename: String?)

    private var adapterItems: AboutAdapterItems? = null

    private var focused: Boolean = false

    /**
     * Replaces all content and redraws every row, since any field of the items may have changed.
     */
    fun setAdapterItems(adapterItems: AboutAdapterItems) {
        this.adapterItems = adapterItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Zero until items arrive, then always three; this matches the three position constants.
        return if (adapterItems != null) ITEM_COUNT else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val aboutRow = inflater.inflate(R.layout.recycler_item_about_default, parent, false)
        val holder = AboutViewHolder(aboutRow)
        // The listener is set once per holder and reads the position at click time, so a recycled
        // holder acts for whatever row it now shows; NO_POSITION is skipped because the holder is
        // then not tied to a row.
        aboutRow.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION)
                onClick(holder)
        }

        return holder
    }

    private fun onClick(holder: AboutViewHolder) {
        // With no else branch, other positions do nothing, and a null acknowledgements filename
        // leaves that row inert.
        when (holder.adapterPosition) {
            TERMS_POSITION -> adapterItems?.terms?.let { viewModel.onTermsClick(it) }
            PRIVACY_POSITION -> adapterItems?.privacy?.let { viewModel.onPrivacyClick(it) }
            ACKNOWLEDGEMENTS_POSITION -> adapterItems?.acknowledgementsFilename?.let { viewModel.onAcknowledgementsClick(it) }
        }
    }

    override fun onBindViewHolder(holder: AboutViewHolder, position: Int) {
        val subtitleText: String?
        val titleText: String

        val context = holder.itemView.context
        when (position) {
            TERMS_POSITION -> {
                titleText = context.getString(R.string.about_terms_of_use)
                // If terms are missing, the date placeholder is filled with an empty string rather
                // than "null".
                subtitleText = context.getString(R.string.about_updated, adapterItems?.terms?.updated ?: "")
            }
            PRIVACY_POSITION -> {
                titleText = context.getString(R.string.about_privacy_policy)
                subtitleText = holder.itemView.context.getString(R.string.about_updated, adapterItems?.privacy?.updated ?: "")
            }
            ACKNOWLEDGEMENTS_POSITION -> {
                titleText = context.getString(R.string.about_acknowledgements)
                // Acknowledgements carry no date, so the subtitle is cleared to show nothing.
                subtitleText = null
            }
            else -> {
                // Any position past 2 fails fast here rather than showing a blank row.
                throw IllegalStateException("Invalid position: $position")
            }
        }

        holder.title.text = titleText
        holder.subtitle.text = subtitleText

        // The flag keeps row 0 from taking focus again on later rebinds, such as after
        // setAdapterItems; nothing here resets it.
        if (position == 0 && !focused) {
            holder.itemView.requestFocus()
            focused = true
        }
    }

    class AboutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(R.id.aboutTitleText)
        val subtitle: TextView = itemView.findViewById(R.id.aboutSubtitleText)
    }

    companion object {
        /**
         * Must match the number of handled positions, or binding throws.
         */
        private const val ITEM_COUNT = 3
        private const val TERMS_POSITION = 0
        private const val PRIVACY_POSITION = 1
        private const val ACKNOWLEDGEMENTS_POSITION = 2
    }
}
