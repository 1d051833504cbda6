/*
 * Reads content data for a given key: each method first asks a helper for the matching DAO or
 * database, and returns null, an empty list or 0 when the helper finds none. Otherwise it builds
 * an SQL query and binds any arguments to it. It then runs the query through _Lifecycles.execute
 * with a CancellationSignal, or calls a finder on the DAO. Only the associated-video method
 * combines several lookups, feeding the video's paragraphId into two later queries.
 */
package org.valnoria.ldssa.model.repository

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import coil.util._Lifecycles
import com.google.android.gms.measurement.internal.zziv
import org.valnoria.ldssa.model.db.content.contentmetadata.`ContentMetaDataDao_Impl$findUri$2`
import org.valnoria.ldssa.model.db.content.navcollection.`NavCollectionDao_Impl$findIdByUri$2`
import org.valnoria.ldssa.model.db.content.subitem.SubitemDao_Impl
import org.valnoria.ldssa.model.db.content.subitemmedia.`SubitemMediaDao_Impl$findBySubitemIdAndType$2`
import org.valnoria.ldssa.model.db.types.SubitemMediaType
import org.valnoria.ldssa.model.domain.content.RelatedContent
import org.slf4j.`Logger$_CC`

class ContentRepository {

    /**
     * Builds the result in three steps: find the video, then the start index for its paragraph,
     * then the verse number. A missing video or start index returns null, but a null verse number
     * is passed on. Example: a video with start index 3 and no verse number yields verseNumber
     * null and startIndex 3.
     */
    suspend fun getAssociatedVideoByVideoIdAndSubitemIdAsRelatedContent_Kid3Bqo(
        key: String,
        subitemId: String,
        videoId: String,
    ): RelatedContent.AssociatedVideo? {
        val associatedVideo = getAssociatedVideoByVideoIdAndSubitemId_Kid3Bqo(key, subitemId, videoId) ?: return null
        val startIndex = getStartIndexByParagraphId_NCT4Nhg(key, subitemId, associatedVideo.paragraphId) ?: return null
        val verseNumber = getVerseNumberByParagraphId_NCT4Nhg(key, subitemId, associatedVideo.paragraphId)

        // The arguments are positional, so their order must match the AssociatedVideo constructor.
        return RelatedContent.AssociatedVideo(
            associatedVideo.id,
            associatedVideo.subitemId,
            associatedVideo.paragraphId,
            associatedVideo.stillImageRenditions,
            associatedVideo.stillImageAssetId,
            associatedVideo.title,
            associatedVideo.videoRenditions,
            associatedVideo.hlsUrl,
            verseNumber,
            startIndex,
        )
    }

    /**
     * Items and sub-collections of the sections in the root nav collection ('1')
     */
    suspend fun getAutoCollectionItems_xQIvKA0(key: String): List<*> {
        val navCollectionDao = navCollectionDao_a0hkR_0(key)
        // With no DAO for the key, list stays null and the method returns an empty list rather
        // than null.
        val list: List<*>? = if (navCollectionDao == null) {
            null
        } else {
            // Both halves keep only sections of collection '1'. UNION also drops rows that are
            // identical in every column. Rows sort by section position first, then by position
            // within the section.
            val query = ErrorUtils.acquire(
                0,
                "\n        SELECT id, type, title, subtitle, collectionId, number, imageAssetId, imageRenditions, subitemId FROM (\n            SELECT nav_item.id AS id, 'ITEM' as type, nav_item.title AS title, nav_item.subtitle AS subtitle, \n                nav_item.nav_section_id AS collectionId, nav_item.number AS number,\n                nav_item.imageAssetId AS imageAssetId, nav_item.image_renditions AS imageRenditions,\n                nav_section.id AS sectionId, nav_section.position AS sectionPosition,\n                nav_item.position AS position, subitem.id AS subitemId\n            FROM nav_item\n                LEFT JOIN nav_section ON nav_section.id == nav_item.nav_section_id\n                LEFT JOIN subitem ON subitem.id = nav_item.subitem_id\n                WHERE sectionId IN (SELECT id FROM nav_section WHERE nav_collection_id = '1')\n                \n            UNION\n        \n            SELECT nav_collection.id AS id, 'COLLECTION' AS type, nav_collection.title AS title, nav_collection.subtitle AS subtitle, nav_collection.id AS collectionId, \n                null AS number, nav_collection.image_asset_id AS imageAssetId, nav_collection.image_renditions AS imageRenditions,\n                nav_section.id AS sectionId, nav_section.position AS sectionPosition,\n                nav_collection.position AS position, null AS subitemId\n            FROM nav_collection\n            JOIN nav_section ON nav_section.id = nav_section_id\n                WHERE nav_section.nav_collection_id = '1'\n        )\n        ORDER BY sectionPosition, position\n    "
            )
            // The query has no placeholders, so it is acquired with a count of 0 and run without
            // bindings. The item half uses LEFT JOINs, so an item whose subitem row is missing
            // still appears, with a null subitemId. Collection rows always carry a null number and
            // subitemId.
            val signal = CancellationSignal()
            // The value of this execute call becomes list.
            _Lifecycles.execute(navCollectionDao.__db, signal, `NavCollectionDao_Impl$findIdByUri$2`(navCollectionDao, query, 5))
        }
        return list ?: emptyList<Any>()
    }

    suspend fun getCategoryName_xQIvKA0(key: String): Any? {
        // Returns null when no metadata DAO exists for the key. Otherwise it returns the value
        // stored under categoryName. The column is named key, which is a SQL keyword, so the query
        // quotes it in brackets.
        val contentMetaDataDao = contentMetaDataDao_a0hkR_0(key)
        if (contentMetaDataDao != null) {
            val query = ErrorUtils.acquire(0, "SELECT value FROM metadata WHERE [key] = 'categoryName'")
            val signal = CancellationSignal()
            return _Lifecycles.execute(contentMetaDataDao.__db, signal, `ContentMetaDataDao_Impl$findUri$2`(contentMetaDataDao, query, 1))
        }
        return null
    }

    suspend fun getContentBySubitemId_uoVAKt4(key: String, subitemId: String?): Any? {
        // The database is checked before subitemId, so a key with no database returns null even
        // when subitemId is null.
        val subitemContentDao = contentDatabase_a0hkR_0(key)?.subitemContentDao()
        if (subitemContentDao != null) {
            val query = ErrorUtils.acquire(1, "SELECT content_html FROM subitem_content WHERE subitem_id = ?")
            // A null subitemId with a present database throws IllegalStateException instead of
            // returning null.
            if (subitemId == null) {
                throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
            }
            // binds the subitem id and creates the cancellation signal
            val signal = `Logger$_CC`.m(query, 1, subitemId)
            // Returns whatever execute yields for the content_html query bound to subitemId.
            return _Lifecycles.execute(subitemContentDao.__db, signal, zziv(27, subitemContentDao, query, false))
        }
        return null
    }

    /**
     * Items and sub-collections of the given collection whose title or subtitle contains [filterText]
     */
    suspend fun getContentDirectoryItems_S9mJ1TE(collectionId: Long, key: String, filterText: String): List<*> {
        // As in the auto-collection query, a missing DAO ends in an empty list. Items here use
        // inner JOINs, so an item without a subitem row is left out.
        val navCollectionDao = navCollectionDao_a0hkR_0(key)
        val list: List<*>? = if (navCollectionDao == null) {
            null
        } else {
            // UNION takes column names from the first SELECT and matches the second half by
            // position, so both halves must list their columns in the same order. The 6 is the
            // number of ? placeholders that are bound below.
            val query = ErrorUtils.acquire(
                6,
                "\n            SELECT *\n            FROM (SELECT nav_item.id AS id,\n                         'ITEM' AS type,\n                         nav_section.id AS sectionId,\n                         nav_section.title AS sectionTitle,\n                         nav_section.position AS sectionPosition,\n                         nav_section.indent_level AS sectionIndentLevel,\n                         nav_section.is_collation AS sectionIsCollation,\n                         nav_item.position AS position,\n                         nav_item.image_renditions AS imageRenditions,\n                         nav_item.imageAssetId,\n                         nav_item.title AS title,\n                         nav_item.primary_title AS primaryTitle,\n                         nav_item.subtitle AS subtitle,\n                         nav_item.number AS number,\n                         nav_item.collation_title AS collationTitle,\n                         nav_item.title_number AS superTitle,\n                         nav_item.preview AS preview,\n                         nav_item.uri AS uri,\n                         subitem.title AS subitemTitle,\n                         subitem.type AS subitemType\n                  FROM nav_item\n                           JOIN nav_section ON nav_section.id = nav_section_id\n                           JOIN subitem ON subitem.id = nav_item.subitem_id\n                  WHERE sectionId IN (SELECT id FROM nav_section WHERE nav_collection_id = ?)\n                      AND (nav_item.title LIKE '%' || ? || '%' OR nav_item.subtitle LIKE '%' || ? || '%')\n            \n                  UNION\n            \n                  SELECT nav_collection.id AS id,\n                         'COLLECTION' AS type,\n                         nav_section.id AS sectionId,\n                         nav_section.title AS sectionTitle,\n                         nav_section.position AS sectionPosition,\n                         nav_section.indent_level AS sectionIndentLevel,\n                         0 AS sectionIsCollation,\n                         nav_collection.position AS position,\n                         nav_collection.image_renditions AS imageRenditions,\n                         nav_collection.image_asset_id AS imageAssetId,\n                         nav_collection.title AS title,\n                         null AS primaryTitle,\n                         nav_collection.subtitle AS subtitle,\n                         null AS number,\n                         null AS collationTitle,\n                         null AS titleNumber,\n                         '' AS preview,\n                         nav_collection.uri AS uri,\n                         '' AS subitemTitle,\n                         null AS subitemType\n                  FROM nav_collection\n                           JOIN nav_section ON nav_section.id = nav_section_id\n                  WHERE sectionId IN (SELECT id FROM nav_section WHERE nav_collection_id = ?)\n                      AND (nav_collection.title LIKE '%' || ? || '%' OR nav_collection.subtitle LIKE '%' || ? || '%')\n                 )\n            ORDER BY sectionPosition, position\n        "
            )
            // Bindings follow the placeholder order: collection id, then filterText twice for the
            // item half, then the same three for the collection half. Example: collectionId 7 with
            // filterText "ark" keeps rows in collection 7 whose title or subtitle contains "ark",
            // such as "Mark". An empty filterText turns each pattern into '%%', which matches
            // every row whose title or subtitle is not null.
            query.bindLong(1, collectionId)
            query.bindString(2, filterText)
            query.bindString(3, filterText)
            query.bindLong(4, collectionId)
            query.bindString(5, filterText)
            query.bindString(6, filterText)
            val signal = CancellationSignal()
            // SQLite's LIKE ignores ASCII case by default, so "mark" also matches "Mark". Rows
            // sort by section position first, then by position within the section.
            _Lifecycles.execute(navCollectionDao.__db, signal, `NavCollectionDao_Impl$findIdByUri$2`(navCollectionDao, query, 1))
        }
        return list ?: emptyList<Any>()
    }

    suspend fun getContentTopMostAid_dGF3Is8(key: String, subitemId: String): String? {
        // Returns null when either the DAO or the found top-most value is missing; otherwise it
        // unwraps that value to a String.
        val paragraphMetadataDao = paragraphMetadataDao_a0hkR_0(key) ?: return null
        return paragraphMetadataDao.findTopMostAid_9hqsWXQ(subitemId)?.value
    }

    suspend fun getCountBySubitemIdAndType_u1ibEmQ(key: String, subitemId: String?, type: SubitemMediaType): Int {
        // A missing DAO yields a count of 0, the same as a subitem with no media of that type.
        val subitemMediaDao = subitemMediaDao_a0hkR_0(key) ?: return 0
        val query = ErrorUtils.acquire(2, "SELECT count(1) FROM SubitemMedia WHERE subitemId = ? AND mediaType = ?")
        // This check runs after the DAO lookup, so a null subitemId throws only when a DAO exists
        // for the key.
        if (subitemId == null) {
            throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
        }
        query.bindString(1, subitemId)
        // binds the media type and creates the cancellation signal
        val signal = `Logger$_CC`.m(query, 2, type.toString())
        val result = _Lifecycles.execute(subitemMediaDao.__db, signal, `SubitemMediaDao_Impl$findBySubitemIdAndType$2`(subitemMediaDao, query, 2))
        // The count arrives untyped and is read through Number before converting to Int.
        return (result as Number).toInt()
    }

    suspend fun getImageAssetIdBySubitemId_jMVDT_8(key: String, subitemId: String): String? {
        // The DAO is cast to SubitemDao_Impl to reach the finder. The found value, if any, is
        // unwrapped to a String.
        val subitemDao = subitemDao_a0hkR_0(key) ?: return null
        return (subitemDao as SubitemDao_Impl).findImageAssetIdBySubitemId_DsFE8_w(subitemId)?.value
    }

    suspend fun getItemImageAssetId_on1DK_g(key: String): String? {
        // Null when the key has no metadata DAO or no image asset id is stored.
        val contentMetaDataDao = contentMetaDataDao_a0hkR_0(key) ?: return null
        return contentMetaDataDao.findImageAssetId_u7OTSco()?.value
    }

    suspend fun getItemImageRenditions_xQIvKA0(key: String): Any? {
        // Passes the renditions on as found; a missing DAO gives null.
        val contentMetaDataDao = contentMetaDataDao_a0hkR_0(key)
        if (contentMetaDataDao != null) {
            return contentMetaDataDao.findImageRenditions()
        }
        return null
    }
}
