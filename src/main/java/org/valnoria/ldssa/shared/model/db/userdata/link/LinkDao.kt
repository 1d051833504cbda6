/*
 * Declares the Link DAO. The unannotated methods insert a Link and look up subitem and topic data
 * by SubitemId; the annotated ones query and delete Link rows by annotation id, link id or subitem
 * id. Two pairs share the same SQL, so their members return the same results.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.content.subitem.Subitem
import org.valnoria.ldssa.shared.model.db.content.subitem.SubitemTitleAndNumber
import org.valnoria.ldssa.shared.model.db.content.topic.Topic
import org.valnoria.ldssa.shared.model.db.types.SubitemContentType
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaRestrictionType
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.LinkId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAidCsvList
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TopicId
import org.valnoria.ldssa.shared.model.domain.TopicNameId
import java.util.Locale
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*

/**
 * The queries and writes of this DAO, as Room implements them in LinkDao_Impl.
 */
interface LinkDao {
    // This has no Room annotation here, so its write behaviour is set by the implementing class.
    suspend fun insert(link: Link)

    suspend fun getLinks(userDataDocId: SubitemId?): List<Link>

    // Unlike the other topic lookups, this takes a non-null topicId.
    suspend fun getTopicNumber(topicId: SubitemId): String?

    suspend fun getTopicPosition(topicId: SubitemId?): Int?

    suspend fun getTopicAndNumber(topicId: SubitemId?): SubitemTitleAndNumber?

    suspend fun getTopicVersion(topicId: SubitemId?): Int?

    suspend fun getTopicUri(topicId: SubitemId?): String?

    suspend fun getTopicTitle(topicId: SubitemId?): String?

    suspend fun getTopicOrNull(topicId: SubitemId?): Subitem?

    suspend fun getSubitemContent(subitemIdValue: SubitemId?): String?

    suspend fun getMediaAutoDownloadUrl(subitemId: SubitemId?): String?

    suspend fun getMediaRestriction(subitemId: SubitemId?): SubitemMediaRestrictionType?

    suspend fun getSubitemMediaTypesNeeded(subitemId: SubitemId?): List<SubitemMediaType>

    suspend fun getTopicsForSubitem(topicDocId: SubitemId?): List<Topic>

    // This returns Unit, so callers get no count of changed rows.
    suspend fun clearPdfNeedsInstall(subitemId: SubitemId): Unit

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("SELECT count(1) FROM Link WHERE annotationId = :annotationId")
    suspend fun countByAnnotationId(annotationId: AnnotationId): Int

    // This is the same DELETE as deleteAllByAnnotationId; both return the number of links removed,
    // 0 when none matched.
    @Query("DELETE FROM Link WHERE annotationId = :annotationId")
    suspend fun deleteByAnnotationId(annotationId: AnnotationId): Int

    @Query("DELETE FROM Link WHERE annotationId = :annotationId")
    suspend fun deleteAllByAnnotationId(annotationId: AnnotationId): Int

    // The id column is matched exactly, so this returns one Link or null when no row has the id.
    @Query("SELECT * FROM Link WHERE id = :id")
    suspend fun get(id: LinkId): Link?

    @Query("DELETE FROM Link WHERE id = :id")
    suspend fun deleteById(id: LinkId): Int

    // This takes a plain String rather than an AnnotationId. Ordering by position makes the
    // emitted list follow the stored link order.
    @Query("SELECT * FROM Link WHERE annotationId = :annotationId ORDER BY position")
    fun findAllByAnnotationIdFlow(annotationId: String): Flow<List<Link>>

    // With no ORDER BY, the list order is whatever SQLite returns, unlike the Flow above.
    @Query("SELECT * FROM Link WHERE annotationId = :annotationId")
    suspend fun getByAnnotationId(annotationId: AnnotationId): List<Link>

    // The inner join drops links whose Annotation row is missing or whose status is not 'ACTIVE'.
    @Query("SELECT Link.* FROM Link JOIN Annotation ON Annotation.id = Link.annotationId WHERE Link.docId = :subitemId AND Annotation.status = 'ACTIVE'")
    suspend fun getLinksBySubitemId(subitemId: SubitemId): List<Link>

    // This is the same SQL as getLinksBySubitemId, so both return the same links.
    @Query("SELECT Link.* FROM Link JOIN Annotation ON Annotation.id = Link.annotationId WHERE Link.docId = :subitemId AND Annotation.status = 'ACTIVE'")
    suspend fun findAllInverseLinksBySubitemId(subitemId: SubitemId): List<Link>
    // (end of the queries)
}
