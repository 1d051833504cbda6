/*
 * Gives suspend and Flow access to the DownloadedVideo table through a RoomDatabase. Writes run
 * through performSuspending as non-read-only transactions and hand the work to
 * ExternalSyntheticLambda8, which calls this class's insert and delete adapters. Reads by videoId
 * run read-only without a transaction through ExternalSyntheticLambda0, and its classId picks the
 * query. Counts and item lookups use the queryOne and queryList helpers with inline SQL instead.
 * The adapter fields are public, and ExternalSyntheticLambda8 reads them directly.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadedvideo

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.domain.DownloadedVideoId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.db.util.MergedDeleteAdapter
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter

public class DownloadedVideoDao_Impl(
    __db: RoomDatabase,
) {
    @JvmField
    val __db: RoomDatabase = __db

    @JvmField
    val __insertAdapterOfDownloadedVideo: MergedInsertAdapter = MergedInsertAdapter(20)

    @JvmField
    val __deleteAdapterOfDownloadedVideo: MergedDeleteAdapter = MergedDeleteAdapter(2)

    suspend fun insert(video: DownloadedVideo) {
        // classId 1 takes ExternalSyntheticLambda8's else branch, which is the insert path; the
        // Unit it returns is discarded here.
        performSuspending(__db, false, true, ExternalSyntheticLambda8(this, video, 1))
    }

    /** Deletes the row of [video] by its id and returns the number of rows removed. */
    suspend fun delete(video: DownloadedVideo): Int =
        performSuspending(__db, false, true, ExternalSyntheticLambda8(this, video, 0)) as Int

    /**
     * classId 0 deletes every row with this videoId and yields the changed-row count, for example
     * 2 when two downloads share the video.
     */
    suspend fun deleteByVideoId(videoId: VideoAssetId): Int =
        performSuspending(__db, false, true, ExternalSyntheticLambda0(videoId, 0)) as Int

    /**
     * classId 3 returns the matching count as Int, or 0 when nothing matches; this is the same
     * lambda and classId the Flow variant uses.
     */
    suspend fun countByVideoId(videoId: VideoAssetId): Int =
        performSuspending(__db, true, false, ExternalSyntheticLambda0(videoId, 3)) as Int

    /** The number of downloaded copies of the video, again whenever the table changes. */
    fun countByVideoIdFlow(videoId: VideoAssetId): Flow<Int> =
        createFlow(__db, false, arrayOf("DownloadedVideo")) { _connection -> ExternalSyntheticLambda0(videoId, 3).invoke(_connection) as Int }

    /**
     * classId 4 maps only the first matching row and throws if a required column is NULL; null
     * means no row matched.
     */
    suspend fun findByVideoId(videoId: VideoAssetId): DownloadedVideo? =
        performSuspending(__db, true, false, ExternalSyntheticLambda0(videoId, 4)) as DownloadedVideo?

    suspend fun findByAssetId(videoId: VideoAssetId): DownloadedVideo? = findByVideoId(videoId)

    /**
     * A null from queryOne becomes 0, so an empty table reports 0.
     */
    suspend fun getCount(): Int =
        __db.queryOne("SELECT count(1) FROM DownloadedVideo") { it.getLong(0).toInt() } ?: 0

    suspend fun getCountByItemId(itemId: ItemId): Int =
        __db.queryOne("SELECT count(1) FROM DownloadedVideo WHERE itemId = ?", { it.bindText(1, itemId.value) }) { it.getLong(0).toInt() } ?: 0

    /**
     * Columns are read by position, so the getters' indexes must follow the SELECT list order;
     * lastAccessed is parsed with Instant.parse unless it is NULL.
     */
    suspend fun getAllByItemId(itemId: ItemId): List<DownloadedVideo> =
        __db.queryList("SELECT id, locale, itemId, subitemId, videoId, title, size, lastAccessed FROM DownloadedVideo WHERE itemId = ?", { it.bindText(1, itemId.value) }) {
            DownloadedVideo(
                id = DownloadedVideoId(it.getText(0)),
                locale = LocaleIso3(it.getText(1)),
                itemId = ItemId(it.getText(2)),
                subitemId = SubitemId(it.getText(3)),
                videoId = VideoAssetId(it.getText(4)),
                title = it.getText(5),
                size = it.getLong(6),
                lastAccessed = if (it.isNull(7)) null else Instant.parse(it.getText(7)),
            )
        }
}
