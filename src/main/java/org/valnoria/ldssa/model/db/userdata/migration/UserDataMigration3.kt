/*
 * Upgrades the user-data SQLite schema from version 2 to 3 as a Room migration. It rebuilds each
 * old snake_case table as a new PascalCase table with TEXT ids, ISO-8601 text timestamps, a text
 * status and dirty/syncedToServer flags. Most tables go through the same sequence: rename the old
 * table to *_old, create the new table and its indexes, then copy rows across, using a join to
 * replace old integer parent ids with the parent's unique_id. Notes are copied row by row so their
 * markdown can become HTML. Screens are copied row by row so each gets a new random UUID, recorded
 * in a temporary lookup table for its history items. Every step, including dropping the old
 * tables, runs in one transaction, and a timing message is logged and stored afterwards.
 */
package org.valnoria.ldssa.model.db.userdata.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger
import java.util.UUID
import org.valnoria.ldssa.model.repository.DevSettingsRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.util.HtmlMarkdownConverter

/**
 * Registered with Room for the step from schema version 2 to 3; devSettingsRepository is used here
 * only to record the completion message.
 */
class UserDataMigration3(
    settingsRepository: SettingsRepository,
    private val devSettingsRepository: DevSettingsRepository,
) : Migration(2, 3) {
    /**
     * The steps must keep their order: parent tables (Annotation, CustomCollection, Screen) are
     * filled before the children that reference them, and every *_old table stays readable until
     * the drops at the end.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.e("Migrating UserDataMigration3")

        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")

        // Failures from any step, including the work after the commit, reach the catch below and
        // are logged and rethrown.
        try {
            // Captured before the transaction begins, so the reported duration covers every copy
            // and drop as well as the commit.
            val startTime = System.currentTimeMillis()

            // A single transaction makes the migration all-or-nothing: if any statement throws,
            // the old tables and triggers come back unchanged.
            database.beginTransaction()
            try {
                // Drop the note FTS triggers; the FTS table itself is dropped at the end of the migration.
                database.execSQL("DROP TRIGGER IF EXISTS note_bu")
                database.execSQL("DROP TRIGGER IF EXISTS note_bd")
                database.execSQL("DROP TRIGGER IF EXISTS note_au")
                database.execSQL("DROP TRIGGER IF EXISTS note_ai")

                // Create utility table that's kept throughout the migration and then dropped at the end.
                database.execSQL("CREATE TEMP TABLE annotation_status_ids (ordinal INTEGER PRIMARY KEY NOT NULL, text_id TEXT NOT NULL)")

                // Insert the enum values for AnnotationStatus
                database.execSQL("INSERT INTO annotation_status_ids (ordinal, text_id) VALUES (0, 'ACTIVE')")
                // The ordinals stand for the old integer status values. For example, an old row
                // with status 1 is joined to 'TRASHED'.
                database.execSQL("INSERT INTO annotation_status_ids (ordinal, text_id) VALUES (1, 'TRASHED')")
                database.execSQL("INSERT INTO annotation_status_ids (ordinal, text_id) VALUES (2, 'DELETED')")

                // Create AnnotationSet table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `AnnotationSet` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `displayOrder` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                )

                // SQLite table names are case-insensitive, so `Annotation` would collide with
                // `annotation`. Without this rename, CREATE TABLE IF NOT EXISTS would silently do
                // nothing and the copy would go into the old table.
                database.execSQL("ALTER TABLE annotation RENAME TO annotation_old;")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Annotation` (`id` TEXT NOT NULL, `annotationSetId` TEXT, `contentVersion` INTEGER NOT NULL, `device` TEXT, `source` TEXT, `docId` TEXT, `citation` TEXT, `scope` TEXT, `locale` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                )
                // Indexes are created before the bulk insert, so they are filled as rows arrive.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Annotation_docId` ON `Annotation` (`docId`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Annotation_annotationSetId` ON `Annotation` (`annotationSetId`)")
                // The text id comes from the old unique_id, and created and lastModified both come
                // from last_modified. That value is treated as milliseconds, divided down to
                // seconds and formatted with strftime. If the column holds integers, the division
                // drops the remainder: 1500 becomes 1 second and the %f field always ends in .000.
                // The inner join drops any row whose status is not 0, 1 or 2.
                database.execSQL(
                    "INSERT INTO Annotation SELECT unique_id AS id, null AS annotationSetId, content_version AS contentVersion, device, source, doc_id AS docId, citation, scope, locale, strftime('%Y-%m-%dT%H:%M:%fZ', datetime(last_modified / 1000, 'unixepoch')) AS created, strftime('%Y-%m-%dT%H:%M:%fZ', datetime(last_modified / 1000, 'unixepoch')) AS lastModified, annotation_status_ids.text_id AS status, 1 AS dirty, 1 AS syncedToServer FROM annotation_old JOIN annotation_status_ids ON status = annotation_status_ids.ordinal;",
                )

                database.execSQL("ALTER TABLE bookmark RENAME TO bookmark_old;")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `annotationId` TEXT NOT NULL, `paragraphAid` TEXT, `wordOffset` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL, `name` TEXT NOT NULL, `citation` TEXT NOT NULL, FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                )
                // The unique index allows at most one bookmark per annotation. A second old
                // bookmark for the same annotation makes the insert throw and rolls back the whole
                // migration.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Bookmark_annotationId` ON `Bookmark` (`annotationId`)")
                // The join swaps the old integer annotation_id for the annotation's unique_id,
                // which matches Annotation.id copied above. Bookmarks without a matching
                // annotation are not copied, and the AUTOINCREMENT column assigns new ids.
                database.execSQL(
                    "INSERT INTO Bookmark (annotationId, paragraphAid, wordOffset, displayOrder, name, citation) SELECT annotation_old.unique_id, paragraph_aid, `offset`, display_order, name, bookmark_old.citation FROM bookmark_old JOIN annotation_old ON bookmark_old.annotation_id = annotation_old.id;",
                )

                // Only the name changes here; this table keeps its columns and rows as they are.
                database.execSQL("ALTER TABLE content_item_annotation_sync_queue RENAME TO ContentItemAnnotationSyncQueue;")

                database.execSQL("ALTER TABLE custom_collection RENAME TO custom_collection_old;")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `CustomCollection` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                )
                // Unlike Annotation, the created column here has its own source, old created,
                // converted the same way as last_modified. Every collection becomes 'ACTIVE' no
                // matter what it was before.
                database.execSQL(
                    "INSERT INTO CustomCollection SELECT unique_id AS id, title, order_position AS displayOrder, strftime('%Y-%m-%dT%H:%M:%fZ', datetime(created / 1000, 'unixepoch')) AS created, strftime('%Y-%m-%dT%H:%M:%fZ', datetime(last_modified / 1000, 'unixepoch')) AS lastModified, 'ACTIVE' AS status, 1 AS dirty, 1 AS syncedToServer FROM custom_collection_old;",
                )

                database.execSQL("ALTER TABLE custom_collection_item RENAME TO custom_collection_item_old;")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `CustomCollectionItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customCollectionId` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `title` TEXT NOT NULL, `itemCoverRenditions` TEXT NOT NULL, FOREIGN KEY(`customCollectionId`) REFERENCES `CustomCollection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                )
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomCollectionItem_customCollectionId` ON `CustomCollectionItem` (`customCollectionId`)")
                // Items are linked to their collection through the collection's unique_id by
                // joining on the old integer id. Items whose collection is missing are dropped,
                // and the columns are qualified because both old tables have order_position and
                // title.
                database.execSQL(
                    "INSERT INTO CustomCollectionItem (customCollectionId, languageId, itemId, displayOrder, title, itemCoverRenditions) SELECT custom_collection_old.unique_id, language_id, item_id, custom_collection_item_old.order_position, custom_collection_item_old.title, item_cover_renditions FROM custom_collection_item_old JOIN custom_collection_old ON custom_collection_item_old.custom_collection_id = custom_collection_old.id;",
                )

                database.execSQL("ALTER TABLE highlight RENAME TO highlight_old;")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Highlight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `annotationId` TEXT NOT NULL, `paragraphAid` TEXT, `offsetStart` INTEGER NOT NULL, `offsetEnd` INTEGER NOT NULL, `color` TEXT, `style` TEXT, FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                )
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Highlight_annotationId` ON `Highlight` (`annotationId`)")
                // This uses the same join as bookmarks, so only highlights whose annotation exists
                // are carried over, now keyed by the annotation's text id.
                database.execSQL(
                    "INSERT INTO Highlight (annotationId, paragraphAid, offsetStart, offsetEnd, color, style) SELECT annotation_old.unique_id, paragraph_aid, offset_start, offset_end, color, style FROM highlight_old JOIN annotation_old ON highlight_old.annotation_id = annotation_old.id;",
                )

                database.execSQL("ALTER TABLE link RENAME TO link_old;")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Link` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `annotationId` TEXT NOT NULL, `name` TEXT NOT NULL, `docId` TEXT, `paragraphAid` TEXT, `contentVersion` INTEGER NOT NULL, `locale` TEXT NOT NULL, FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                )
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Link_annotationId` ON `Link` (`annotationId`)")
                // doc_id, content_version and locale are qualified with link_old because
                // annotation_old has columns with the same names, and an unqualified name would be
                // ambiguous.
                database.execSQL(
                    "INSERT INTO Link (annotationId, name, docId, paragraphAid, contentVersion, locale) SELECT annotation_old.unique_id, name, link_old.doc_id, paragraph_aid, link_old.content_version, link_old.locale FROM link_old JOIN annotation_old ON link_old.annotation_id = annotation_old.id;",
                )

                database.execSQL("ALTER TABLE note RENAME TO note_old;")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `annotationId` TEXT NOT NULL, `title` TEXT, `content` TEXT, FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                )
                // The unique index allows one note per annotation; a duplicate in the loop below
                // throws and aborts the migration.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Note_annotationId` ON `Note` (`annotationId`)")

                // Convert note.content from markdown to HTML.
                val noteCursor =
                    database.query(
                        """
                        SELECT annotation_old.unique_id, title, content, last_modified FROM note_old JOIN annotation_old ON note_old.annotation_id = annotation_old.id;
                        """.trimIndent(),
                    )
                // Notes are copied in Kotlin, not with INSERT...SELECT, because the
                // markdown-to-HTML conversion cannot run inside SQL. The cursor is closed by use
                // even if an insert throws.
                noteCursor.use { while (noteCursor.moveToNext()) {
                    val existingAnnotationId = noteCursor.getString(0)
                    val title = if (noteCursor.isNull(1)) null else noteCursor.getString(1)
                    val contentMarkdown = if (noteCursor.isNull(2)) null else noteCursor.getString(2)
                    // A null content stays null, and only non-null markdown goes through the
                    // converter.
                    val content = contentMarkdown?.let { HtmlMarkdownConverter.markdownToHtml(it) }
                    // Title and content are passed as bind arguments, so quotes or other SQL
                    // characters in user text go in as data.
                    val bindArgs = arrayOf<String?>(existingAnnotationId, title, content)
                    database.execSQL(
                        "INSERT INTO Note (annotationId, title, content) VALUES (?, ?, ?)",
                        bindArgs,
                    )
                } }

                database.execSQL("ALTER TABLE notebook RENAME TO notebook_old;")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Notebook` (`id` TEXT NOT NULL, `annotationSetId` TEXT, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                )
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Notebook_annotationSetId` ON `Notebook` (`annotationSetId`)")
                // Same conversion as Annotation: the id comes from unique_id, both timestamps come
                // from last_modified, annotationSetId is left null, and notebooks with an unknown
                // status ordinal are dropped by the join.
                database.execSQL(
                    "INSERT INTO Notebook SELECT unique_id AS id, null AS annotationSetId, name, description, strftime('%Y-%m-%dT%H:%M:%fZ', datetime(last_modified / 1000, 'unixepoch')) AS created, strftime('%Y-%m-%dT%H:%M:%fZ', datetime(last_modified / 1000, 'unixepoch')) AS lastModified, annotation_status_ids.text_id AS status, 1 AS dirty, 1 AS syncedToServer FROM notebook_old JOIN annotation_status_ids ON status = annotation_status_ids.ordinal;",
                )

                database.execSQL("ALTER TABLE notebook_annotation RENAME TO notebook_annotation_old;")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `NotebookAnnotation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notebookId` TEXT NOT NULL, `annotationId` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL)",
                )
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_NotebookAnnotation_annotationId` ON `NotebookAnnotation` (`annotationId`)")
                // Together with the plain annotationId index, this unique pair index prevents the
                // same annotation from being listed twice in one notebook.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_NotebookAnnotation_annotationId_notebookId` ON `NotebookAnnotation` (`annotationId`, `notebookId`)")
                // The annotation id is taken straight from unique_annotation_id, not through a
                // join on annotation_old. This table declares no foreign key, so these rows are
                // not checked against Annotation.
                database.execSQL(
                    "INSERT INTO NotebookAnnotation (notebookId, annotationId, displayOrder) SELECT notebook_old.unique_id, unique_annotation_id, display_order FROM notebook_annotation_old JOIN notebook_old ON notebook_annotation_old.notebook_id = notebook_old.id;",
                )

                database.execSQL("ALTER TABLE screen RENAME TO screen_old;")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Screen` (`id` TEXT NOT NULL, `androidTaskId` INTEGER NOT NULL, `languageId` INTEGER NOT NULL, `name` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                )

                // Maps the old integer screen ids to the newly generated UUIDs for the history item migration.
                database.execSQL("CREATE TEMP TABLE screen_ids (id INTEGER PRIMARY KEY NOT NULL, unique_id TEXT NOT NULL)")
                // The columns are read by position, which relies on screen_old being laid out in
                // the order id, androidTaskId, languageId, name, displayOrder.
                val screensCursor =
                    database.query(
                        """
                        SELECT * FROM screen_old;
                        """.trimIndent(),
                    )
                screensCursor.use { while (screensCursor.moveToNext()) {
                    val id = screensCursor.getInt(0)
                    val androidTaskId = screensCursor.getInt(1)
                    val languageId = screensCursor.getInt(2)
                    val name = screensCursor.getString(3)
                    val displayOrder = screensCursor.getInt(4)
                    // Each screen gets a new random UUID as its id, so the ids differ every time
                    // this runs.
                    val uniqueId = UUID.randomUUID().toString()
                    // This is SQL text, not a value. It is pasted into the statement and evaluated
                    // by SQLite, so created and lastModified record the time of the migration.
                    val now = "strftime('%Y-%m-%dT%H:%M:%fZ', 'now')"
                    // Only name is bound as an argument. The integers and the generated UUID are
                    // interpolated directly, since none of them can contain a quote.
                    database.execSQL(
                        "INSERT INTO Screen (id, androidTaskId, languageId, name, displayOrder, created, lastModified, status, dirty, syncedToServer) VALUES ('$uniqueId', $androidTaskId, $languageId, ?, $displayOrder, $now, $now, 'ACTIVE', 1, 1)",
                        arrayOf(name),
                    )
                    // This records old id → new UUID so that ScreenHistoryItem below can resolve
                    // screen_id. It must happen for every screen before that copy runs.
                    database.execSQL(
                        """
                        INSERT INTO screen_ids (id, unique_id) VALUES ($id, '$uniqueId')
                        """.trimIndent(),
                    )
                } }

                database.execSQL("ALTER TABLE screen_history_item RENAME TO screen_history_item_old;")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ScreenHistoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screenId` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `historyPosition` INTEGER NOT NULL, `sourceType` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `extrasJson` TEXT NOT NULL, FOREIGN KEY(`screenId`) REFERENCES `Screen`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                )
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_ScreenHistoryItem_screenId` ON `ScreenHistoryItem` (`screenId`)")
                // The join with screen_ids turns each old integer screen_id into the screen's new
                // UUID. History items whose screen was not in screen_old are not copied.
                database.execSQL(
                    "INSERT INTO ScreenHistoryItem (screenId, languageId, historyPosition, sourceType, title, description, extrasJson) SELECT screen_ids.unique_id AS screenId, language_id AS languageId, history_position AS historyPosition, screen_source_type AS sourceType, title, description, extras_json AS extrasJson FROM screen_history_item_old JOIN screen_ids ON screen_ids.id = screen_history_item_old.screen_id;",
                )

                database.execSQL("ALTER TABLE tag RENAME TO tag_old;")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `annotationId` TEXT NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                )
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Tag_annotationId` ON `Tag` (`annotationId`)")
                // Tags follow the same pattern as bookmarks and highlights: an old annotation id
                // is mapped to unique_id, and unmatched tags are dropped.
                database.execSQL(
                    "INSERT INTO Tag (annotationId, name) SELECT annotation_old.unique_id, name FROM tag_old JOIN annotation_old ON tag_old.annotation_id = annotation_old.id;",
                )

                // The new table starts empty. Its composite key lets one id appear once for each
                // syncItemType.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `SyncStatus` (`id` TEXT NOT NULL, `syncItemType` TEXT NOT NULL, PRIMARY KEY(`id`, `syncItemType`))",
                )

                // Drop old tables and FTS table as well
                database.execSQL("DROP TABLE IF EXISTS annotation_status_ids")
                // The two lookup tables are dropped only after every copy that reads them has
                // finished.
                database.execSQL("DROP TABLE IF EXISTS screen_ids")
                database.execSQL("DROP TABLE IF EXISTS annotation_old")
                database.execSQL("DROP TABLE IF EXISTS bookmark_old")
                database.execSQL("DROP TABLE IF EXISTS custom_collection_old")
                database.execSQL("DROP TABLE IF EXISTS custom_collection_item_old")
                database.execSQL("DROP TABLE IF EXISTS highlight_old")
                database.execSQL("DROP TABLE IF EXISTS link_old")
                database.execSQL("DROP TABLE IF EXISTS note_old")
                database.execSQL("DROP TABLE IF EXISTS notebook_old")
                database.execSQL("DROP TABLE IF EXISTS notebook_annotation_old")
                database.execSQL("DROP TABLE IF EXISTS screen_old")
                database.execSQL("DROP TABLE IF EXISTS screen_history_item_old")
                database.execSQL("DROP TABLE IF EXISTS tag_old")
                // This drops the FTS table whose triggers were removed at the start, so nothing
                // refers to note_old or note while it is being rebuilt.
                database.execSQL("DROP TABLE IF EXISTS note_fts")

                // Marks the transaction to commit; any throw before this point leaves it unmarked.
                database.setTransactionSuccessful()
            } finally {
                // Runs even on failure. Without the success mark, it rolls back every rename, copy
                // and drop made above.
                database.endTransaction()
            }
            // The duration is taken after the commit, so a run that started at 0 ms and finished
            // at 350 ms reads "UserData Migration 2 to 3 complete (350ms)".
            val migrationMessage = "UserData Migration $startVersion to $endVersion complete (${System.currentTimeMillis() - startTime}ms)"
            // This runs after the commit. If it throws, the catch below still rethrows, even
            // though the new schema has already been saved.
            devSettingsRepository.setLastDbMigrationMessageAsync(migrationMessage)
            Logger.i(migrationMessage)
        } catch (e: Exception) {
            // The failure is logged with the exception so the version range and cause appear
            // together.
            Logger.e(
                "Failed to Migrate UserData database from $startVersion to $endVersion",
                e,
            )
            // Rethrowing passes the failure on to Room instead of letting it open a database whose
            // schema was not upgraded.
            throw e
        }
    }
}
