/*
 * Supplies image-of-the-week data to the UI from its own database, looked up either by image asset
 * id or by date. The flow variant turns each stored entity into full UI data. It resolves the
 * entity's uri to a content item and subitem, makes sure that item is installed, and reads the
 * paragraphs the uri points at as a citation and as styled text. The date lookups return only
 * stored fields and read no content.
 */
package org.valnoria.ldssa.model.repository

import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.imageoftheweek.ImageOfTheWeekDatabase
import org.valnoria.ldssa.shared.model.db.imageoftheweek.imageoftheweek.ImageOfTheWeekEntity
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.imageoftheweek.ImageOfTheWeekCardUiData
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.UriUtil

class ImageOfTheWeekRepository(
    val imageOfTheWeekDatabase: ImageOfTheWeekDatabase,
    val contentRepository: ContentRepository,
    val annotatedStringUtil: AnnotatedStringUtil,
    val catalogAssetsUtil: CatalogAssetsUtil,
    val citationUtil: CitationUtil,
    val uriUtil: UriUtil,
) {

    /**
     * mapLatest cancels a conversion still in progress (which may be waiting on an install) when a
     * newer entity arrives, so only the newest one is emitted. A missing entity emits null.
     */
    fun getImageOfTheWeekUiDataByImageAssetIdFlow(locale: LocaleIso3, imageAssetId: ImageAssetId?): Flow<ImageOfTheWeekUiData?> {
        return imageOfTheWeekDatabase.imageOfTheWeekDao().getImageOfTheWeekByIdFlow(imageAssetId)
            .mapLatest {
                it?.toImageOfTheWeekUiData(locale)
            }
    }

    /**
     * The passage the image's uri points at is read from its content item, which is installed or
     * downloaded first. If it can't be obtained, the image fields are still filled and only the
     * reference and text are empty.
     */
    private suspend fun ImageOfTheWeekEntity.toImageOfTheWeekUiData(localeIso3: LocaleIso3): ImageOfTheWeekUiData? {
        // This is null when the entity has no uri or the lookup finds nothing. Either case skips
        // the content work below and leaves reference and text empty.
        val itemSubitemData = uri?.let { uriUtil.findItemIdSubitemIdByUri(localeIso3, it) }
        var reference: String? = null
        var annotatedStrings = emptyList<AnnotatedString>()
        // installOrUpdateItemFull runs only after both null checks. Its Boolean result gates the
        // rest, so a failed install leaves reference null and annotatedStrings empty.
        if (uri != null && itemSubitemData != null &&
            catalogAssetsUtil.installOrUpdateItemFull(LocaleAndItemId(itemSubitemData.itemId, localeIso3))
        ) {
            // An empty aid list still reaches createCitationText, but it stops the text from being
            // built below.
            val paragraphAids = uriUtil.findAidsByUri(itemSubitemData.itemId, itemSubitemData.subitemId, uri, false, true)
            // The reference is built from the same paragraphs that are shown.
            reference = citationUtil.createCitationText(localeIso3, itemSubitemData.itemId, itemSubitemData.subitemId, paragraphAids)
            val contentHtml = contentRepository.getContentBySubitemId(itemSubitemData.itemId, itemSubitemData.subitemId)?.contentHtml
            // Text is built only when the subitem has HTML and at least one paragraph matched. The
            // values of the returned map become the list in the map's iteration order, with an
            // empty map passed as the second argument.
            if (contentHtml != null && paragraphAids.isNotEmpty()) {
                val htmlStrings = AnnotatedStringUtil.getHtmlStringsForParagraphAids(paragraphAids, contentHtml, true)
                annotatedStrings = annotatedStringUtil.getAidAnnotatedStrings(htmlStrings, emptyMap()).values.map { it.annotatedString }
            }
        }
        return ImageOfTheWeekUiData(
            title = title,
            artist = artist,
            imageAssetId = imageAssetId,
            uri = uri,
            reference = reference,
            annotatedStrings = annotatedStrings,
        )
    }

    suspend fun getTitleByImageAssetId(imageAssetId: ImageAssetId): String? =
        imageOfTheWeekDatabase.imageOfTheWeekDao().getImageOfTheWeekById(imageAssetId)?.title

    suspend fun getImageAssetIdByDate(date: LocalDate): ImageAssetId? =
        imageOfTheWeekDatabase.imageOfTheWeekDao().getImageOfTheWeekByDate(date)?.imageAssetId

    /**
     * Copies the stored fields for that date into the lighter card data without reading any
     * content. The result is null when no image is stored for the date.
     */
    suspend fun getImageOfTheWeekCardUiData(date: LocalDate): ImageOfTheWeekCardUiData? =
        imageOfTheWeekDatabase.imageOfTheWeekDao().getImageOfTheWeekByDate(date)?.run {
            ImageOfTheWeekCardUiData(
                title = title,
                artist = artist,
                uri = uri,
                imageAssetId = imageAssetId,
            )
        }
}
