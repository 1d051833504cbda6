package org.valnoria.ldssa.shared.model.db.gl.migration

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/*
 * The GL database's hand-written migrations, one per version step. Their SQL stands in
 * GlDatabaseMigration2, chosen by classId; the step of each classId follows from the tables and
 * columns each branch reads and writes (11 to 12, 12 to 15 and 17 to 18 are auto-migrations):
 *  1-2 creates fts_remove_queue; 2-3 BannerNotified; 3-4 adds last_accessed to the snake_case
 *  download tables; 4-5 renames the tables and columns to camelCase; 5-6 drops History and adds
 *  SearchRank; 6-7 moves languageId to locale; 7-8 adds DownloadedMusicXml; 8-9 adds
 *  DownloadedItem.ftsIndexable; 9-10 keys DownloadedPdf by subitem (before 17-18 adds its type);
 *  10-11 rebuilds MediaPlaybackPosition; 15-16 sets the queue's voice types; 16-17 renames
 *  voiceType to audioType; 18-19 renames the ComeFollowMeCardItem columns (its Ref table comes
 *  from 13-14); 19-20 rebuilds DownloadQueueItem with audioType.
 */

object GlDatabaseMigration1To2 : Migration(1, 2) {
    override fun migrate(connection: SQLiteConnection) = GlDatabaseMigration2(startVersion, endVersion, 0).migrate(connection)
}

object GlDatabaseMigration2To3 : Migration(2, 3) {
    override fun migrate(connection: SQLiteConnection) = GlDatabaseMigration2(startVersion, endVersion, 6).migrate(connection)
}

object GlDatabaseMigration3To4 : Migration(3, 4) {
    override fun migrate(connection: SQLiteConnection) = GlDatabaseMigration2(startVersion, endVersion, 12).migrate(connection)
}

object GlDatabaseMigration4To5 : Migration(4, 5) {
    override fun migrate(connection: SQLiteConnection) = GlDatabaseMigration2(startVersion, endVersion, 13).migrate(connection)
}

object GlDatabaseMigration5To6 : Migration(5, 6) {
    override fun migrate(connection: SQLiteConnection) = GlDatabaseMigration2(startVersion, endVersion, 14).migrate(connection)
}

object GlDatabaseMigration6To7 : Migration(6, 7) {
    override fun migrate(connection: SQLiteConnection) = GlDatabaseMigration2(startVersion, endVersion, 15).migrate(connection)
}

object GlDatabaseMigration7To8 : Migration(7, 8) {
    override fun migrate(connection: SQLiteConnection) = GlDatabaseMigration2(startVersion, endVersion, 16).migrate(connection)
}

object GlDatabaseMigration8To9 : Migration(8, 9) {
    override fun migrate(connection: SQLiteConnection) = GlDatabaseMigration2(startVersion, endVersion, 17).migrate(connection)
}

object GlDatabaseMigration9To10 : Migration(9, 10) {
    override fun migrate(connection: SQLiteConnection) = GlDatabaseMigration2(startVersion, endVersion, 18).migrate(connection)
}

object GlDatabaseMigration10To11 : Migration(10, 11) {
    override fun migrate(connection: SQLiteConnection) = GlDatabaseMigration2(startVersion, endVersion, 7).migrate(connection)
}

object GlDatabaseMigration15To16 : Migration(15, 16) {
    override fun migrate(connection: SQLiteConnection) = GlDatabaseMigration2(startVersion, endVersion, 8).migrate(connection)
}

object GlDatabaseMigration16To17 : Migration(16, 17) {
    override fun migrate(connection: SQLiteConnection) = GlDatabaseMigration2(startVersion, endVersion, 9).migrate(connection)
}

object GlDatabaseMigration18To19 : Migration(18, 19) {
    override fun migrate(connection: SQLiteConnection) = GlDatabaseMigration2(startVersion, endVersion, 10).migrate(connection)
}

object GlDatabaseMigration19To20 : Migration(19, 20) {
    override fun migrate(connection: SQLiteConnection) = GlDatabaseMigration2(startVersion, endVersion, 11).migrate(connection)
}
