package org.valnoria.ldssa.util

import android.app.Application
import co.touchlab.kermit.Logger
import okio.FileSystem
import okio.Path
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.util.GLFileUtil

/**
 * Finds the PDF of a subitem for printing or viewing, downloading it first when it is not on the
 * device yet.
 */
class PdfUtil(
    val application: Application,
    val fileSystem: FileSystem,
    val fileUtil: GLFileUtil,
    val catalogAssetsUtil: CatalogAssetsUtil,
    val networkUtil: NetworkUtil,
) {
    /**
     * The PDF file of the subitem in the given layout, or null when there is no subitem, or when the
     * file is not on the device and cannot be downloaded (no connection, or no such PDF).
     */
    suspend fun getPdfFile(locale: LocaleIso3, itemId: ItemId, subitemId: SubitemId?, pdfType: SubitemMediaType): Path? {
        subitemId ?: return null
        val pdfFile = fileUtil.getSubitemPdfFile(itemId, subitemId, pdfType)
        if (fileSystem.exists(pdfFile)) return pdfFile

        if (!networkUtil.isConnected(true)) {
            Logger.w { "Cannot download pdf for itemId [${itemId.value}] subitemId [${subitemId.value}]: no network" }
            return null
        }
        val downloaded = catalogAssetsUtil.downloadPdf(LocaleAndItemId(itemId, locale), subitemId, pdfType)
        return pdfFile.takeIf { downloaded && fileSystem.exists(it) }
    }
}
