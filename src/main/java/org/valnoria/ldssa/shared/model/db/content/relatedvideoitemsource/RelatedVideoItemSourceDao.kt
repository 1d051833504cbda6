/*
 * Lists the renditions of one related video with a single parameterised query, mapping each row by
 * column place to a RelatedVideoItemSource.
 */
package org.valnoria.ldssa.shared.model.db.content.relatedvideoitemsource

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.util.intOrNull
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.domain.RelatedVideoItemId
import org.valnoria.ldssa.shared.model.domain.RelatedVideoItemSourceId

/**
 * The queries of the related_video_item_source table (the renditions of a related video), which
 * RelatedVideoItemSourceDao_Impl runs against its database.
 */
abstract class RelatedVideoItemSourceDao(private val __db: RoomDatabase) {
    /**
     * The video id is bound as a long to the one placeholder. Getter indexes 0 to 6 follow the
     * SELECT list order, so the two must change together.
     */
    suspend fun getAllByRelatedVideoId(relatedVideoItemId: RelatedVideoItemId): List<RelatedVideoItemSource> =
        __db.queryList(
            "SELECT id, media_url, type, width, height, file_size, related_video_item_id FROM related_video_item_source WHERE related_video_item_id = ?",
            { it.bindLong(1, relatedVideoItemId.value) },
        ) {
            // mediaUrl and type are read as required text. Width, height, file size and the parent
            // id may be NULL and then map to null, with the parent id wrapped only when present.
            RelatedVideoItemSource(
                id = RelatedVideoItemSourceId(it.getLong(0)),
                mediaUrl = it.getText(1),
                type = it.getText(2),
                width = it.intOrNull(3),
                height = it.intOrNull(4),
                fileSize = if (it.isNull(5)) null else it.getLong(5),
                relatedVideoItemId = if (it.isNull(6)) null else RelatedVideoItemId(it.getLong(6)),
            )
        }
}
