/*
 * Reads per-language content data (associated images and videos, and paragraph aids) from the
 * content database chosen by lang. Each lookup first resolves a DAO for the language and returns
 * null or an empty list when none is available, so callers get no error for a missing database.
 * Several methods build SQL by hand, bind the subitem id and any paragraph ids as string
 * arguments, and run the query against the DAO's __db with a fresh CancellationSignal, treating a
 * null result as empty. Video rows can also be reshaped into RelatedContent entries carrying a
 * verse number and start index.
 */
package org.valnoria.ldssa.model.repository

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import androidx.compose.ui.unit.DpKt
import coil.util._Lifecycles
import javax.inject.Inject
import org.valnoria.ldssa.domain.usecase.GetFilteredAudioVoiceTypesUseCase
import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.model.db.content.ContentDatabase
import org.valnoria.ldssa.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.model.db.content.associatedimage.AssociatedImage
import org.valnoria.ldssa.model.db.content.associatedimage.`AssociatedImageDao_Impl$findTitleById$2`
import org.valnoria.ldssa.model.db.content.associatedvideo.AssociatedVideo
import org.valnoria.ldssa.model.db.content.associatedvideo.`AssociatedVideoDao_Impl$findTitleById$2`
import org.valnoria.ldssa.model.db.content.contentmetadata.ContentMetaDataDao_Impl
import org.valnoria.ldssa.model.db.content.paragraphmetadata.`ParagraphMetadataDao_Impl$findAid$2`
import org.valnoria.ldssa.model.domain.content.RelatedContent
import org.valnoria.ldssa.model.domain.inlinevalue.Lang
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

class ContentRepository @Inject constructor(
    private val catalogDatabaseRepository: CatalogDatabaseRepository,
    private val contentDatabaseRepository: ContentDatabaseRepository,
    private val filterAudioVoiceTypes: GetFilteredAudioVoiceTypesUseCase,
) {
    /**
     * Null when contentDatabase(lang) yields no database for the language.
     */
    fun contentMetaDataDao(lang: Lang): ContentMetaDataDao_Impl? = contentDatabase(lang)?.contentMetaDataDao()

    /**
     * Null either when no paragraph metadata DAO exists for lang or when findAid finds no row for
     * this subitem and paragraph; otherwise the aid's raw string value.
     */
    suspend fun getAid(lang: Lang, subitemId: SubitemId, paragraphId: String): String? {
        val paragraphMetadataDao = paragraphMetadataDao(lang) ?: return null
        return paragraphMetadataDao.findAid(subitemId, paragraphId)?.value
    }

    // MARK: Get by subitemId

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllAssociatedImagesBySubitemId(lang: Lang, subitemId: SubitemId): List<AssociatedImage> {
        val databaseDao = contentDatabase(lang)?.associatedImageDao() ?: return emptyList()
        // The first argument matches the number of ? placeholders, here only the subitem id bound
        // on the next line.
        val query = ErrorUtils.acquire(1, "SELECT * FROM AssociatedImage WHERE subitemId = ?")
        query.bindString(1, subitemId.value)
        // Created per call and never stored, so nothing outside this method can cancel the query.
        val cancellationSignal = CancellationSignal()
        // The unchecked cast admits a null result, which the return turns into an empty list.
        val images = _Lifecycles.execute(
            databaseDao.__db,
            cancellationSignal,
            `AssociatedImageDao_Impl$findTitleById$2`(databaseDao, query, 1)
        ) as List<AssociatedImage>?
        return images ?: emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllAssociatedVideosBySubitemId(lang: Lang, subitemId: SubitemId): List<AssociatedVideo> {
        val databaseDao = contentDatabase(lang)?.associatedVideoDao() ?: return emptyList()
        // Same single-argument pattern as the image query: only the subitem id is bound, and a
        // null result becomes an empty list.
        val query = ErrorUtils.acquire(1, "SELECT * FROM AssociatedVideo WHERE subitemId = ?")
        query.bindString(1, subitemId.value)
        val cancellationSignal = CancellationSignal()
        val videos = _Lifecycles.execute(
            databaseDao.__db,
            cancellationSignal,
            `AssociatedVideoDao_Impl$findTitleById$2`(databaseDao, query, 1)
        ) as List<AssociatedVideo>?
        return videos ?: emptyList()
    }

    /**
     * Each video triggers two more lookups, for start index and verse number, so N videos cost 2N
     * further queries after the video query itself.
     */
    suspend fun getAllAssociatedVideosBySubitemIdAsRelatedContent(lang: Lang, subitemId: SubitemId): List<RelatedContent.AssociatedVideo> {
        // A missing start index falls back to 0L, whereas the verse number is passed through as
        // returned, null included.
        return getAllAssociatedVideosBySubitemId(lang, subitemId).map { video ->
            val startIndex = getStartIndexByParagraphId(lang, subitemId, video.paragraphId) ?: 0L
            val verseNumber = getVerseNumberByParagraphId(lang, subitemId, video.paragraphId)
            RelatedContent.AssociatedVideo(
                video.id,
                video.subitemId,
                video.paragraphId,
                video.stillImageRenditions,
                video.stillImageAssetId,
                video.title,
                video.videoRenditions,
                video.hlsUrl,
                verseNumber,
                startIndex,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllAidsBySubitemIdAndIsParagraph(lang: Lang, subitemId: SubitemId): List<String> {
        val databaseDao = paragraphMetadataDao(lang) ?: return emptyList()
        // Only paragraph ids beginning with 'p' pass the LIKE filter, and aids come back in
        // ascending start_index order.
        val query = ErrorUtils.acquire(
            1,
            "SELECT paragraph_aid FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_id LIKE 'p%' ORDER BY start_index"
        )
        query.bindString(1, subitemId.value)
        val cancellationSignal = CancellationSignal()
        val aids = _Lifecycles.execute(
            databaseDao.__db,
            cancellationSignal,
            `ParagraphMetadataDao_Impl$findAid$2`(databaseDao, query, 3)
        ) as List<String>?
        return aids ?: emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllAidsBySubitemAndParagraphIds(lang: Lang, subitemId: SubitemId, paragraphIds: Set<ParagraphId>): List<String> {
        val databaseDao = paragraphMetadataDao(lang) ?: return emptyList()
        // Copied to a list so placeholders and bindings walk the ids in one fixed order; being a
        // Set, the input holds no duplicate ids.
        val paragraphIdList = paragraphIds.toList()
        val builder = StringBuilder().append("SELECT paragraph_aid FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_id IN (")
        val size = paragraphIdList.size
        DpKt.appendPlaceholders(size, builder)
        // Results follow start_index, not the iteration order of paragraphIds.
        val sql = builder.append(") ORDER BY start_index").toString()
        // One argument per paragraph id plus one for the subitem id. For example, three ids give
        // acquire(4, ...), with the subitem id at index 1 and the ids at 2, 3 and 4.
        val query = ErrorUtils.acquire(size + 1, sql)
        query.bindString(1, subitemId.value)
        // paragraph id placeholders start after the subitem id
        var index = 2
        for (paragraphId in paragraphIdList) {
            query.bindString(index, paragraphId.value)
            index++
        }
        val cancellationSignal = CancellationSignal()
        val aids = _Lifecycles.execute(
            databaseDao.__db,
            cancellationSignal,
            `ParagraphMetadataDao_Impl$findAid$2`(databaseDao, query, 2)
        ) as List<String>?
        return aids ?: emptyList()
    }

    /**
     * Null when no DAO exists for lang or when no row matches this verse number within the
     * subitem.
     */
    suspend fun getAidByVerseNumber(lang: Lang, subitemId: SubitemId, verseNumber: String): String? {
        val databaseDao = paragraphMetadataDao(lang) ?: return null
        return databaseDao.findAidByVerseNumber(subitemId, verseNumber)?.value
    }

}
