/*
 * Reads metadata, navigation, paragraph and media values from the content database picked by a
 * ContentId. Each method first resolves a DAO for that content. When none comes back, it returns
 * null, false, an empty string, an empty list or an empty map without querying. Otherwise it
 * builds a SQL statement whose first argument equals its number of ? placeholders, binds values by
 * 1-based index, and passes it with a new CancellationSignal to _Lifecycles.execute on the DAO's
 * database, casting the untyped result. The class keeps no fields, so calls share no state and may
 * come in any order.
 */
package org.valnoria.ldssa.model.repository

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import coil.util._Lifecycles
import com.google.android.gms.measurement.internal.zziv
import org.valnoria.ldssa.model.db.content.contentmetadata.`ContentMetaDataDao_Impl$findUri$2`
import org.valnoria.ldssa.model.db.content.navcollection.`NavCollectionDao_Impl$findIdByUri$2`
import org.valnoria.ldssa.model.db.content.paragraphmetadata.`ParagraphMetadataDao_Impl$findAid$2`
import org.valnoria.ldssa.model.db.content.subitem.SubitemDao_Impl
import org.valnoria.ldssa.model.db.content.subitem.`SubitemDao_Impl$findById$2`
import org.valnoria.ldssa.model.db.content.subitemmedia.`SubitemMediaDao_Impl$findBySubitemIdAndType$2`
import org.valnoria.ldssa.model.db.types.SubitemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.ContentId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

class ContentRepository {

    /**
     * Parses the stored text with toIntOrNull, so "12" yields 12 while a missing row or text such
     * as "12a" yields null.
     */
    suspend fun getItemPackageVersion(contentId: ContentId): Int? {
        val dao = contentMetaDataDao(contentId) ?: return null
        // The key is a literal in the SQL, so nothing is bound and the placeholder count passed is
        // 0.
        val query = ErrorUtils.acquire(0, "SELECT value FROM metadata WHERE [key] = 'itemPackageVersion'")
        val version = _Lifecycles.execute(dao.__db, CancellationSignal(), `ContentMetaDataDao_Impl$findUri$2`(dao, query, 5)) as String?
        return version?.toIntOrNull()
    }

    suspend fun getItemUri(contentId: ContentId): String? {
        val dao = contentMetaDataDao(contentId) ?: return null
        val query = ErrorUtils.acquire(0, "SELECT value FROM metadata WHERE [key] = 'uri'")
        return _Lifecycles.execute(dao.__db, CancellationSignal(), `ContentMetaDataDao_Impl$findUri$2`(dao, query, 0)) as String?
    }

    suspend fun getLanguageNameInEnglish(contentId: ContentId): String? {
        val dao = contentMetaDataDao(contentId) ?: return null
        val query = ErrorUtils.acquire(0, "SELECT value FROM metadata WHERE [key] = 'englishLanguageName'")
        return _Lifecycles.execute(dao.__db, CancellationSignal(), `ContentMetaDataDao_Impl$findUri$2`(dao, query, 2)) as String?
    }

    /**
     * Delegates to the DAO's own findLocale and gives null when the content has no metadata DAO.
     */
    suspend fun getLocale(contentId: ContentId): LocaleIso3? {
        return contentMetaDataDao(contentId)?.findLocale()
    }

    /**
     * Returns the restriction column value uncast, as Any?, leaving its type to the caller.
     */
    suspend fun getMediaRestrictionForSubitemId(contentId: ContentId, subitemId: SubitemId): Any? {
        val dao = subitemMediaDao(contentId) ?: return null
        val query = ErrorUtils.acquire(1, "SELECT restriction FROM SubitemMedia WHERE subitemId = ?")
        // checkNotNull throws IllegalStateException with this message when the SubitemId wraps
        // null, instead of binding SQL NULL to the column.
        query.bindString(1, checkNotNull(subitemId.value) { "Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column." })
        return _Lifecycles.execute(dao.__db, CancellationSignal(), `SubitemMediaDao_Impl$findBySubitemIdAndType$2`(dao, query, 4))
    }

    /**
     * Returns false both when the content has no nav-collection-index DAO and per the Boolean the
     * count(1) query result is cast to.
     */
    suspend fun getNavCollectionHasQuickScroll(navCollectionId: NavCollectionId, contentId: ContentId): Boolean {
        val dao = contentDatabase(contentId)?.navCollectionIndexEntryDao() ?: return false
        val query = ErrorUtils.acquire(1, "SELECT count(1) FROM nav_collection_index_entry WHERE nav_collection_id = ?")
        // NavCollectionId holds a Long, so it binds with bindLong rather than bindString.
        query.bindLong(1, navCollectionId.value)
        return _Lifecycles.execute(dao.__db, CancellationSignal(), zziv(23, dao, query, false)) as Boolean
    }

    suspend fun getNavCollectionIdByUri(contentId: ContentId, uri: String): NavCollectionId? {
        val dao = navCollectionDao(contentId) ?: return null
        val query = ErrorUtils.acquire(1, "SELECT id FROM nav_collection WHERE uri = ?")
        query.bindString(1, uri)
        return _Lifecycles.execute(dao.__db, CancellationSignal(), `NavCollectionDao_Impl$findIdByUri$2`(dao, query, 0)) as NavCollectionId?
    }

    /**
     * Never returns null: a missing DAO or no matching row both become "". For example
     * NavCollectionId(1L) runs the nav_section_id IS NULL query and ignores the id, while
     * NavCollectionId(5L) binds 5 into the id query.
     */
    suspend fun getNavCollectionUri(navCollectionId: NavCollectionId, contentId: ContentId): String {
        // Collection 1 is looked up as the collection without a nav section
        return if (navCollectionId == NavCollectionId(1L)) {
            navCollectionDao(contentId)?.let { dao ->
                val query = ErrorUtils.acquire(0, "SELECT uri FROM nav_collection WHERE nav_section_id IS NULL")
                _Lifecycles.execute(dao.__db, CancellationSignal(), `NavCollectionDao_Impl$findIdByUri$2`(dao, query, 8)) as String?
            }
        } else {
            navCollectionDao(contentId)?.let { dao ->
                val query = ErrorUtils.acquire(1, "SELECT uri FROM nav_collection WHERE id = ?")
                query.bindLong(1, navCollectionId.value)
                _Lifecycles.execute(dao.__db, CancellationSignal(), `NavCollectionDao_Impl$findIdByUri$2`(dao, query, 10)) as String?
            }
        } ?: ""
    }

    /**
     * Delegates wholly to the paragraph metadata DAO, returning null when that DAO is absent.
     */
    suspend fun getParagraphAidBySubitemIdParagraphId(
        contentId: ContentId,
        subitemId: SubitemId,
        paragraphId: ParagraphId
    ): ParagraphAid? {
        return paragraphMetadataDao(contentId)?.findParagraphAidBySubitemIdParagraphId(subitemId, paragraphId)
    }

    /**
     * The suppression covers the unchecked cast of the untyped execute result to
     * List<ParagraphAid>?.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getParagraphAidsIdsBySubitemId(contentId: ContentId, subitemId: SubitemId): List<ParagraphAid> {
        // ORDER BY start_index returns the aids in their start_index order within the subitem.
        val aids = paragraphMetadataDao(contentId)?.let { dao ->
            val query = ErrorUtils.acquire(1, "SELECT paragraph_aid FROM paragraph_metadata WHERE subitem_id = ? ORDER BY start_index")
            query.bindString(1, checkNotNull(subitemId.value) { "Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column." })
            _Lifecycles.execute(dao.__db, CancellationSignal(), `ParagraphMetadataDao_Impl$findAid$2`(dao, query, 12)) as List<ParagraphAid>?
        }
        // Turns both a missing DAO and a null query result into an empty list, so callers never
        // get null.
        return aids.orEmpty()
    }

    suspend fun getParagraphIdByAid(
        contentId: ContentId,
        subitemId: SubitemId,
        paragraphAid: ParagraphAid
    ): ParagraphId? {
        return paragraphMetadataDao(contentId)?.findParagraphIdByAid(subitemId, paragraphAid)
    }

    /**
     * Selects the whole paragraph_metadata row matching both keys and returns it uncast; both
     * values must be non-null or checkNotNull throws before the query runs.
     */
    suspend fun getParagraphMetaData(
        contentId: ContentId,
        subitemId: SubitemId,
        paragraphAid: ParagraphAid
    ): Any? {
        val dao = paragraphMetadataDao(contentId) ?: return null
        val query = ErrorUtils.acquire(2, "SELECT * FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_aid = ?")
        query.bindString(1, checkNotNull(subitemId.value) { "Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column." })
        query.bindString(2, checkNotNull(paragraphAid.value) { "Cannot bind NULLABLE value 'value' of inline class 'ParagraphAid' to a NOT NULL column." })
        return _Lifecycles.execute(dao.__db, CancellationSignal(), `ParagraphMetadataDao_Impl$findAid$2`(dao, query, 9))
    }

    /**
     * Limits rows to PDF media and returns subitemId with version pairs as an untyped map, or an
     * empty map when there is no DAO or no result.
     */
    suspend fun getPdfVersionsMap(contentId: ContentId): Map<*, *> {
        val versions = subitemMediaDao(contentId)?.let { dao ->
            val query = ErrorUtils.acquire(1, "SELECT subitemId, version FROM SubitemMedia WHERE mediaType = ?")
            // Binds the enum's toString text, so stored mediaType values must equal that exact
            // string to match.
            query.bindString(1, SubitemMediaType.PDF.toString())
            _Lifecycles.execute(dao.__db, CancellationSignal(), `SubitemMediaDao_Impl$findBySubitemIdAndType$2`(dao, query, 3)) as Map<*, *>?
        }
        return versions ?: emptyMap<Any?, Any?>()
    }

    suspend fun getPrimaryTitleBySubitemId(contentId: ContentId, subitemId: SubitemId): String? {
        // A missing DAO returns null, but a DAO that is not a SubitemDao_Impl makes the cast throw
        // ClassCastException.
        val dao = (subitemDao(contentId) ?: return null) as SubitemDao_Impl
        // The title is read from nav_item keyed by subitem_id, so a subitem with no nav_item row
        // yields null.
        val query = ErrorUtils.acquire(1, "SELECT primary_title FROM nav_item WHERE subitem_id = ?")
        query.bindString(1, checkNotNull(subitemId.value) { "Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column." })
        return _Lifecycles.execute(dao.__db, CancellationSignal(), `SubitemDao_Impl$findById$2`(dao, query, 12)) as String?
    }
}
