/*
 * Builds printable HTML for one patriarchal blessing by loading it from the repository, reading an
 * HTML template from the app assets, and filling that template with localized labels and the
 * blessing's fields.
 */
package org.valnoria.ldssa.util

import android.app.Application
import android.content.res.AssetManager
import io.reactivex.Observable
import java.io.IOException
import okio.FileSystem
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.PatriarchalBlessingRepository
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId

class PatriarchalBlessingContentRenderer(
    private val application: Application,
    fileSystem: FileSystem,
    private val assetManager: AssetManager,
    private val patriarchalBlessingRepository: PatriarchalBlessingRepository,
) {
    suspend fun generateHtmlTextForPrint(
        patriarchalBlessingId: PatriarchalBlessingId
    ): String {
        val patriarchalBlessing = patriarchalBlessingRepository.getPatriarchalBlessingById(patriarchalBlessingId)
        // A missing blessing throws IllegalArgumentException here, so no template work is done for
        // it.
        requireNotNull(patriarchalBlessing) { "Patriarchal blessing for ID [$patriarchalBlessingId] not found" }

        val template = try {
            assetManager.open("patriarchalBlessingTemplate.html")
                .bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            // The IOException is rethrown as IllegalStateException, keeping only its message.
            throw IllegalStateException("Could not read patriarchalBlessingTemplate file: (${e.message})")
        }

        // Null text becomes empty, and each newline becomes a br tag so line breaks show in HTML;
        // for example "A\nB" becomes "A<br>B".
        val htmlText = patriarchalBlessing.text.orEmpty().replace("\n", "<br>")

        with(application) {
            val blessingStr = getString(R.string.patriarchal_blessing)
            val patriarchStr = getString(R.string.patriarchal_blessing_patriarch)
            val patriarchName = patriarchalBlessing.patriarchName.orEmpty()
            val dateStr = getString(R.string.patriarchal_blessing_date)
            val formattedDate = getFormattedDate(patriarchalBlessing, this) ?: ""
            // The template needs six format specifiers in this order: title, patriarch label,
            // name, date label, date and body.
            return String.format(template, blessingStr, patriarchStr, patriarchName, dateStr, formattedDate, htmlText)
        }
    }
}
