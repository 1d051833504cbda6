package org.valnoria.ldssa.shared.model.db.userdata.playlist

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoOperation
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType

@Suppress("NAME_SHADOWING", "LocalVariableName")
class PlaylistDao_Impl(
    __db: RoomDatabase,
) {
    val __db: RoomDatabase = __db

    /**
     * One insert adapter is built per DAO instance and shared by every insert call.
     */
    val __insertAdapterOfPlaylistEntity: TagDaoImplAdapter = TagDaoImplAdapter(this, 5)


    /**
     * Runs the insert as a write inside a transaction on the suspending path. Anything the insert
     * lambda throws reaches the caller.
     */
    suspend fun insert(playlist: PlaylistEntity) {
        TagDaoOperation(10, this, playlist).let {
            performSuspending(__db, false, true, it)
        }
    }

    companion object {
        /**
         * Stored text must match one of these three exactly, case included. Anything else, such as
         * "personal", throws IllegalArgumentException while the row is read.
         */
        fun __ShareType_stringToEnum(_value: String): ShareType = when (_value) {
            "PERSONAL" -> ShareType.PERSONAL
            "SHARED_WITH_ME" -> ShareType.SHARED_WITH_ME
            "PREVIEW" -> ShareType.PREVIEW
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }

        /**
         * The stored strings are written out here rather than taken from the enum names, so
         * existing rows read back only while these literals stay the same. The when is exhaustive,
         * so a new constant will not compile until it is mapped.
         */
        fun __ShareType_enumToString(_value: ShareType): String = when (_value) {
            ShareType.PERSONAL -> "PERSONAL"
            ShareType.SHARED_WITH_ME -> "SHARED_WITH_ME"
            ShareType.PREVIEW -> "PREVIEW"
        }

        /**
         * Exhaustive like the ShareType mapping, so each new SyncItemType constant needs its own
         * string here.
         */
        fun __SyncItemType_enumToString(_value: SyncItemType): String = when (_value) {
            SyncItemType.UNKNOWN -> "UNKNOWN"
            SyncItemType.ANNOTATION_SET -> "ANNOTATION_SET"
            SyncItemType.ANNOTATION_SET_SORT -> "ANNOTATION_SET_SORT"
            SyncItemType.ANNOTATION -> "ANNOTATION"
            SyncItemType.ANNOTATION_BOOKMARK_SORT -> "ANNOTATION_BOOKMARK_SORT"
            SyncItemType.FOLDER -> "FOLDER"
            SyncItemType.FOLDER_SORT -> "FOLDER_SORT"
            SyncItemType.TAG -> "TAG"
            SyncItemType.SCREEN -> "SCREEN"
            SyncItemType.CUSTOM_COLLECTION -> "CUSTOM_COLLECTION"
            SyncItemType.CUSTOM_COLLECTION_SORT -> "CUSTOM_COLLECTION_SORT"
            SyncItemType.STUDY_PLAN -> "STUDY_PLAN"
            SyncItemType.STUDY_PLAN_SORT -> "STUDY_PLAN_SORT"
            SyncItemType.PLAYLIST -> "PLAYLIST"
        }

        /**
         * Same rule as ShareType: unknown or differently cased status text throws while the row is
         * read.
         */
        fun __AnnotationStatusType_stringToEnum(_value: String): AnnotationStatusType = when (_value) {
            "ACTIVE" -> AnnotationStatusType.ACTIVE
            "TRASHED" -> AnnotationStatusType.TRASHED
            "DELETED" -> AnnotationStatusType.DELETED
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }

        fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String = when (_value) {
            AnnotationStatusType.ACTIVE -> "ACTIVE"
            AnnotationStatusType.TRASHED -> "TRASHED"
            AnnotationStatusType.DELETED -> "DELETED"
        }
    }
}
