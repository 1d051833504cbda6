/*
 * Supplies the SQL text for prepared statements used by several DAOs. Each instance keeps a
 * numeric id fixed at construction, and createQuery maps that id to one DELETE or UPDATE string on
 * the database passed in.
 */
package org.valnoria.ldssa.model.db.gl.downloadedpdf;

import androidx.room.RoomDatabase;
import androidx.work.WorkRequest$Builder;

public final class SharedSqlStatement extends WorkRequest$Builder {
    /**
     * Set once in the constructor, so one instance always returns the same SQL.
     */
    public final int $stmtId;

    /**
     * The database goes to the superclass; the id only picks the query text.
     */
    public SharedSqlStatement(RoomDatabase database, int id) {
        super(database);
        this.$stmtId = id;
    }

    // Each id selects the SQL of one DAO's prepared statement
    @Override // androidx.work.WorkRequest$Builder
    public final String createQuery() {
        return switch (this.$stmtId) {
            case 0 -> "DELETE FROM DownloadedPdf WHERE itemId = ?";
            case 1 -> "DELETE FROM BannerNotified";
            case 2 -> "DELETE FROM BannerNotified WHERE created < ? ";
            case 3 -> "DELETE FROM ComeFollowMeCardItem";
            case 4 -> "DELETE FROM DownloadedAudio WHERE audioId = ?";
            // Placeholders bind by position, so lastAccessed is the first argument and audioId the
            // second.
            case 5 -> "UPDATE DownloadedAudio SET lastAccessed = ? WHERE audioId = ?";
            case 6 -> "DELETE FROM DownloadedCatalog WHERE locale = ?";
            case 7 -> "DELETE FROM DownloadedCatalog";
            case 8 -> "DELETE FROM DownloadedItem WHERE itemId = ?";
            // The WHERE clause limits the reset to rows where either flag is currently 1.
            case 9 -> "UPDATE DownloadedItem SET ftsIndexed = 0, ftsIndexable = 0 WHERE ftsIndexed = 1 OR ftsIndexable = 1";
            case 10 -> "UPDATE DownloadedItem SET lastAccessed = ? WHERE itemId = ?";
            case 11 -> "UPDATE DownloadedItem SET ftsIndexable = ? WHERE itemId = ?";
            // With no WHERE clause this clears lastAccessed on every DownloadedItem row, as ids 1,
            // 3, 7, 13, 17 and 28 likewise touch a whole table.
            case 12 -> "UPDATE DownloadedItem SET lastAccessed = null";
            case 13 -> "UPDATE DownloadedItem SET ftsIndexed = 0";
            case 14 -> "UPDATE DownloadedItem SET installedVersion = ? WHERE itemId = ?";
            case 15 -> "DELETE FROM DownloadedMusicXml WHERE itemId = ?";
            case 16 -> "DELETE FROM DownloadedPdf WHERE itemId = ? AND subitemId = ? AND type = ?";
            case 17 -> "DELETE FROM DownloadedPdf";
            case 18 -> "UPDATE DownloadedPdf SET installedVersion = ? WHERE subitemId = ? AND type = ?";
            case 19 -> "DELETE FROM DownloadedVideo WHERE videoId = ?";
            case 20 -> "UPDATE DownloadedVideo SET lastAccessed = ? WHERE videoId = ?";
            case 21 -> "DELETE FROM DownloadQueueItem WHERE androidDownloadId = ?";
            case 22 -> "DELETE FROM DownloadQueueItem WHERE mediaType = ?";
            case 23 -> "UPDATE DownloadQueueItem SET processingDownloadedItem = ? WHERE id = ?";
            case 24 -> "UPDATE DownloadQueueItem SET androidDownloadId = ? WHERE id = ?";
            case 25 -> "DELETE FROM ForceCatalogVersion WHERE locale = ? AND roleCatalogName = ''";
            case 26 -> "DELETE FROM ForceCatalogVersion WHERE locale = ? AND roleCatalogName = ?";
            case 27 -> "DELETE FROM FtsRemoveQueue WHERE locale = ?";
            case 28 -> "DELETE FROM FtsRemoveQueue";
            // Any id not listed above, such as 29 or -1, falls here and gets the
            // MediaPlaybackPosition update, which binds five values.
            default -> "UPDATE MediaPlaybackPosition SET playbackPosition = ? WHERE itemId = ? AND subitemId = ? AND type = ? AND mediaId = ?";
        };
    }
}
