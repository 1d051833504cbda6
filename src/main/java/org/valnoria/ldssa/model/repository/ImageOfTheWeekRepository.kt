package org.valnoria.ldssa.model.repository

import androidx.core.net.toUri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.imageoftheweek.ImageOfTheWeekDatabase
import org.valnoria.ldssa.shared.model.db.imageoftheweek.imageoftheweek.ImageOfTheWeekEntity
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
     * Emits null while no row matches the id. mapLatest cancels a conversion still in progress,
     * which may be downloading content, when a newer row arrives.
     */
    fun getImageOfTheWeekUiDataByImageAssetIdFlow(locale: LocaleIso3, imageAssetId: ImageAssetId?): Flow<ImageOfTheWeekUiData?> {
        return imageOfTheWeekDatabase.imageOfTheWeekDao().getImageOfTheWeekByIdFlow(imageAssetId)
            .mapLatest {
                it?.toImageOfTheWeekUiData(locale)
            }
    }

    /**
     * Content is read from file or downloaded for this uri and reference name. If it can't be
     * obtained, the image fields are still filled and only the citation and text are null.
     */
    private suspend fun ImageOfTheWeekEntity.toImageOfTheWeekUiData(localeIso3: LocaleIso3): ImageOfTheWeekUiData? {
        val contentEntity = uri.toUri().let { uri ->
            contentRepository.getFileOrDownloadContent(uri, localeIso3, referenceName)
        }

        // The citation is built only when content was loaded, from its paragraph aid and raw
        // citation.
        val citation = contentEntity?.let { citationUtil.formatCitation(contentEntity.paragraphAid, contentEntity.citation) }
        val content = contentEntity?.content?.let { content -> annotatedStringUtil.getParsedAnnotatedString(content) }
        return ImageOfTheWeekUiData(
            date = date,
            title = title,
            imageResourceId = imageResourceId,
            imageUri = imageUri,
            imageCitation = artist,
            contentTitle = referenceName,
            contentCitation = citation,
            contentText = content,
            url = uri.toUri(),
        )
    }

    /**
     * Returns null when no row has this id.
     */
    suspend fun getTitleByImageAssetId(imageAssetId: ImageAssetId): String? =
        imageOfTheWeekDatabase.imageOfTheWeekDao().getImageOfTheWeekById(imageAssetId)?.title

    suspend fun getImageAssetIdByDate(date: LocalDate): ImageAssetId? =
        imageOfTheWeekDatabase.imageOfTheWeekDao().getImageOfTheWeekByDate(date)?.imageAssetId

    /**
     * Returns null when no image is stored for the date. No content is loaded, so this stays a
     * single database read.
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
