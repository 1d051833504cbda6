/*
 * Upgrades the user-data Room database from schema 2 to 3 inside one transaction. Each old
 * snake_case table is renamed to *_old, a new table with camelCase columns is created, the rows
 * are copied across, and the old tables are dropped at the end. Integer keys become text ids along
 * the way. Child rows of annotations, collections and notebooks join their parent's *_old table to
 * pick up its unique_id, and screens get fresh UUIDs recorded in a temp mapping table. Status
 * ordinals and epoch-millisecond times become text, and note bodies are converted from markdown to
 * HTML. On success a timing message is logged and saved through the dev settings repository; any
 * failure is logged and rethrown.
 */
package androidx.work.impl

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.transaction
import co.touchlab.kermit.Logger
import java.util.UUID
import org.valnoria.ldssa.model.repository.DevSettingsRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.util.HtmlMarkdownConverter

/**
 * The Migration(2, 3) arguments set startVersion and endVersion, which the log and completion
 * messages read.
 */
class UserDataMigration3(
    settingsRepository: SettingsRepository,
    private val devSettingsRepository: DevSettingsRepository,
) : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.e { "Migrating UserDataMigration3" }
        Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

        try {
            // Wall-clock start, used only for the elapsed milliseconds in the completion message.
            val timeStart = System.currentTimeMillis()

            // The transaction helper begins a transaction and runs the block with the database as
            // receiver, so bare execSQL calls go to it. It marks the transaction successful only
            // if the block returns normally, then ends it. An exception anywhere inside the block
            // therefore rolls back every rename, insert and drop.
            database.transaction {

                // Drop the note triggers
                execSQL("DROP TRIGGER IF EXISTS note_bu")
                execSQL("DROP TRIGGER IF EXISTS note_bd")
                execSQL("DROP TRIGGER IF EXISTS note_au")
                execSQL("DROP TRIGGER IF EXISTS note_ai")

                // Create Annotation Status Id temporary table
                execSQL("CREATE TEMP TABLE annotation_status_ids (ordinal INTEGER PRIMARY KEY NOT NULL, text_id TEXT NOT NULL)")
                // Lookup that turns the old integer status into the text status of the new tables:
                // 0 becomes ACTIVE, 1 TRASHED and 2 DELETED. As a TEMP table it exists only on
                // this connection.
                execSQL("INSERT INTO annotation_status_ids (ordinal, text_id) VALUES (0, 'ACTIVE')")
                execSQL("INSERT INTO annotation_status_ids (ordinal, text_id) VALUES (1, 'TRASHED')")
                execSQL("INSERT INTO annotation_status_ids (ordinal, text_id) VALUES (2, 'DELETED')")

                // AnnotationSet is created empty because no old table feeds it; migrated
                // annotations and notebooks get a null annotationSetId.
                execSQL("CREATE TABLE IF NOT EXISTS `AnnotationSet` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `displayOrder` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))")

                // SQLite table names are case-insensitive, so Annotation could not be created next
                // to annotation. Renaming frees the name while keeping the old rows readable for
                // the copy below and for the child-table joins that map old integer ids to
                // unique_id.
                execSQL("ALTER TABLE annotation RENAME TO annotation_old;")
                execSQL("CREATE TABLE IF NOT EXISTS `Annotation` (`id` TEXT NOT NULL, `annotationSetId` TEXT, `contentVersion` INTEGER NOT NULL, `device` TEXT, `source` TEXT, `docId` TEXT, `citation` TEXT, `scope` TEXT, `locale` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                execSQL("CREATE INDEX IF NOT EXISTS `index_Annotation_docId` ON `Annotation` (`docId`)")
                execSQL("CREATE INDEX IF NOT EXISTS `index_Annotation_annotationSetId` ON `Annotation` (`annotationSetId`)")
                // The SELECT has no column list, so its columns must stay in the same order as the
                // CREATE above. Both created and lastModified come from last_modified, divided by
                // 1000 and formatted as ISO-8601 UTC. Because datetime() yields whole seconds, the
                // %f part always ends in .000; for example, 90500 ms gives 90 s, so the time reads
                // 00:01:30.000Z. The inner join drops any row whose status is not 0, 1 or 2.
                execSQL("INSERT INTO Annotation SELECT unique_id AS id, null AS annotationSetId, content_version AS contentVersion, device, source, doc_id AS docId, citation, scope, locale, strftime('%Y-%m-%dT%H:%M:%fZ', datetime(last_modified / 1000, 'unixepoch')) AS created, strftime('%Y-%m-%dT%H:%M:%fZ', datetime(last_modified / 1000, 'unixepoch')) AS lastModified, annotation_status_ids.text_id AS status, 1 AS dirty, 1 AS syncedToServer FROM annotation_old JOIN annotation_status_ids ON status = annotation_status_ids.ordinal;")

                execSQL("ALTER TABLE bookmark RENAME TO bookmark_old;")
                // Bookmark keeps an autoincrement integer id but now points at Annotation by text
                // id. Where foreign keys are enforced, the deferred constraint is checked only at
                // commit.
                execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `annotationId` TEXT NOT NULL, `paragraphAid` TEXT, `wordOffset` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL, `name` TEXT NOT NULL, `citation` TEXT NOT NULL, FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Unique index: the old data may hold at most one bookmark per annotation, or the
                // insert below fails and the whole migration rolls back.
                execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Bookmark_annotationId` ON `Bookmark` (`annotationId`)")
                // Joining annotation_old on the old integer id swaps annotation_id for the
                // annotation's unique_id, and bookmarks whose annotation is gone find no match and
                // are not copied. The id column is left out, so autoincrement assigns new ones.
                execSQL("INSERT INTO Bookmark (annotationId, paragraphAid, wordOffset, displayOrder, name, citation) SELECT annotation_old.unique_id, paragraph_aid, `offset`, display_order, name, bookmark_old.citation FROM bookmark_old JOIN annotation_old ON bookmark_old.annotation_id = annotation_old.id;")

                // This table only changes name; its columns and rows stay as they are.
                execSQL("ALTER TABLE content_item_annotation_sync_queue RENAME TO ContentItemAnnotationSyncQueue;")

                execSQL("ALTER TABLE custom_collection RENAME TO custom_collection_old;")
                execSQL("CREATE TABLE IF NOT EXISTS `CustomCollection` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Collections had no status column, so every one becomes ACTIVE. Unlike
                // annotations, created keeps its own old value, converted to ISO text in the same
                // way.
                execSQL("INSERT INTO CustomCollection SELECT unique_id AS id, title, order_position AS displayOrder, strftime('%Y-%m-%dT%H:%M:%fZ', datetime(created / 1000, 'unixepoch')) AS created, strftime('%Y-%m-%dT%H:%M:%fZ', datetime(last_modified / 1000, 'unixepoch')) AS lastModified, 'ACTIVE' AS status, 1 AS dirty, 1 AS syncedToServer FROM custom_collection_old;")

                execSQL("ALTER TABLE custom_collection_item RENAME TO custom_collection_item_old;")
                execSQL("CREATE TABLE IF NOT EXISTS `CustomCollectionItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customCollectionId` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `title` TEXT NOT NULL, `itemCoverRenditions` TEXT NOT NULL, FOREIGN KEY(`customCollectionId`) REFERENCES `CustomCollection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                execSQL("CREATE INDEX IF NOT EXISTS `index_CustomCollectionItem_customCollectionId` ON `CustomCollectionItem` (`customCollectionId`)")
                // Items pick up their collection's unique_id through the join on the old integer
                // id, and items of a missing collection are dropped. Both old tables have
                // order_position and title, hence the table prefixes.
                execSQL("INSERT INTO CustomCollectionItem (customCollectionId, languageId, itemId, displayOrder, title, itemCoverRenditions) SELECT custom_collection_old.unique_id, language_id, item_id, custom_collection_item_old.order_position, custom_collection_item_old.title, item_cover_renditions FROM custom_collection_item_old JOIN custom_collection_old ON custom_collection_item_old.custom_collection_id = custom_collection_old.id;")

                execSQL("ALTER TABLE highlight RENAME TO highlight_old;")
                execSQL("CREATE TABLE IF NOT EXISTS `Highlight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `annotationId` TEXT NOT NULL, `paragraphAid` TEXT, `offsetStart` INTEGER NOT NULL, `offsetEnd` INTEGER NOT NULL, `color` TEXT, `style` TEXT, FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                execSQL("CREATE INDEX IF NOT EXISTS `index_Highlight_annotationId` ON `Highlight` (`annotationId`)")
                // Same id translation as bookmarks; offset_start and offset_end carry over
                // unchanged.
                execSQL("INSERT INTO Highlight (annotationId, paragraphAid, offsetStart, offsetEnd, color, style) SELECT annotation_old.unique_id, paragraph_aid, offset_start, offset_end, color, style FROM highlight_old JOIN annotation_old ON highlight_old.annotation_id = annotation_old.id;")

                execSQL("ALTER TABLE link RENAME TO link_old;")
                execSQL("CREATE TABLE IF NOT EXISTS `Link` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `annotationId` TEXT NOT NULL, `name` TEXT NOT NULL, `docId` TEXT, `paragraphAid` TEXT, `contentVersion` INTEGER NOT NULL, `locale` TEXT NOT NULL, FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                execSQL("CREATE INDEX IF NOT EXISTS `index_Link_annotationId` ON `Link` (`annotationId`)")
                // The doc_id, content_version and locale columns are qualified with link_old
                // because annotation_old has columns of the same names.
                execSQL("INSERT INTO Link (annotationId, name, docId, paragraphAid, contentVersion, locale) SELECT annotation_old.unique_id, name, link_old.doc_id, paragraph_aid, link_old.content_version, link_old.locale FROM link_old JOIN annotation_old ON link_old.annotation_id = annotation_old.id;")

                execSQL("ALTER TABLE note RENAME TO note_old;")
                execSQL("CREATE TABLE IF NOT EXISTS `Note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `annotationId` TEXT NOT NULL, `title` TEXT, `content` TEXT, FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Unique index: at most one note per annotation, so two notes for one annotation
                // would make an insert fail and roll back the migration.
                execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Note_annotationId` ON `Note` (`annotationId`)")
                // Note content is converted from markdown to html
                val noteCursor = this.query("SELECT annotation_old.unique_id, title, content, last_modified FROM note_old JOIN annotation_old ON note_old.annotation_id = annotation_old.id;")
                // Rows are copied one at a time in Kotlin because the markdown-to-HTML conversion
                // cannot run in SQL. The use call closes the cursor even if an insert throws.
                noteCursor.use { while (noteCursor.moveToNext()) {
                    val annotationId = noteCursor.getString(0)
                    // Null title and content stay null, and a null content skips the conversion
                    // through the safe call below.
                    val title = if (noteCursor.isNull(1)) null else noteCursor.getString(1)
                    val content = if (noteCursor.isNull(2)) null else noteCursor.getString(2)
                    // Values go in as bind arguments, so quotes in titles or note text need no
                    // escaping. No id is given, so notes get new autoincrement ids.
                    this.execSQL(
                        "INSERT INTO Note (annotationId, title, content) VALUES (?, ?, ?)",
                        arrayOf(annotationId, title, content?.run { HtmlMarkdownConverter.markdownToHtml(this) }),
                    )
                } }

                execSQL("ALTER TABLE notebook RENAME TO notebook_old;")
                execSQL("CREATE TABLE IF NOT EXISTS `Notebook` (`id` TEXT NOT NULL, `annotationSetId` TEXT, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                execSQL("CREATE INDEX IF NOT EXISTS `index_Notebook_annotationSetId` ON `Notebook` (`annotationSetId`)")
                // Same scheme as Annotation: both times come from last_modified, status maps
                // through annotation_status_ids, and rows with any other status value are dropped.
                execSQL("INSERT INTO Notebook SELECT unique_id AS id, null AS annotationSetId, name, description, strftime('%Y-%m-%dT%H:%M:%fZ', datetime(last_modified / 1000, 'unixepoch')) AS created, strftime('%Y-%m-%dT%H:%M:%fZ', datetime(last_modified / 1000, 'unixepoch')) AS lastModified, annotation_status_ids.text_id AS status, 1 AS dirty, 1 AS syncedToServer FROM notebook_old JOIN annotation_status_ids ON status = annotation_status_ids.ordinal;")

                execSQL("ALTER TABLE notebook_annotation RENAME TO notebook_annotation_old;")
                // Unlike the other child tables, NotebookAnnotation declares no foreign keys.
                execSQL("CREATE TABLE IF NOT EXISTS `NotebookAnnotation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notebookId` TEXT NOT NULL, `annotationId` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL)")
                execSQL("CREATE INDEX IF NOT EXISTS `index_NotebookAnnotation_annotationId` ON `NotebookAnnotation` (`annotationId`)")
                execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_NotebookAnnotation_annotationId_notebookId` ON `NotebookAnnotation` (`annotationId`, `notebookId`)")
                // The old table already holds the annotation's text id in unique_annotation_id, so
                // only the notebook side needs the join. A pair listed twice would break the
                // unique index and fail the migration.
                execSQL("INSERT INTO NotebookAnnotation (notebookId, annotationId, displayOrder) SELECT notebook_old.unique_id, unique_annotation_id, display_order FROM notebook_annotation_old JOIN notebook_old ON notebook_annotation_old.notebook_id = notebook_old.id;")

                execSQL("ALTER TABLE screen RENAME TO screen_old;")
                execSQL("CREATE TABLE IF NOT EXISTS `Screen` (`id` TEXT NOT NULL, `androidTaskId` INTEGER NOT NULL, `languageId` INTEGER NOT NULL, `name` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Maps old integer screen ids to the newly generated text ids
                execSQL("CREATE TEMP TABLE screen_ids (id INTEGER PRIMARY KEY NOT NULL, unique_id TEXT NOT NULL)")
                // Columns are read by position, so screen_old must have id, android task id,
                // language id, name and display order as its first five columns, in that order.
                val screenCursor = this.query("SELECT * FROM screen_old;")
                screenCursor.use { while (screenCursor.moveToNext()) {
                    val id = screenCursor.getInt(0)
                    val androidTaskId = screenCursor.getInt(1)
                    val languageId = screenCursor.getInt(2)
                    val name = screenCursor.getString(3)
                    val displayOrder = screenCursor.getInt(4)
                    // Each old screen gets a new random UUID as its text id; the old integer id is
                    // kept only in screen_ids.
                    val generatedId = UUID.randomUUID().toString()
                    // Only name is bound; the UUID and integers are written into the SQL text.
                    // created and lastModified are set to the migration time in UTC, and every
                    // screen starts ACTIVE.
                    this.execSQL(
                        "INSERT INTO Screen (id, androidTaskId, languageId, name, displayOrder, created, lastModified, status, dirty, syncedToServer) VALUES ('$generatedId', $androidTaskId, $languageId, ?, $displayOrder, strftime('%Y-%m-%dT%H:%M:%fZ', 'now'), strftime('%Y-%m-%dT%H:%M:%fZ', 'now'), 'ACTIVE', 1, 1)",
                        arrayOf(name),
                    )
                    // Records the old id to new UUID mapping, which must be complete before the
                    // screen history insert joins on it.
                    this.execSQL("INSERT INTO screen_ids (id, unique_id) VALUES ($id, '$generatedId')")
                } }

                execSQL("ALTER TABLE screen_history_item RENAME TO screen_history_item_old;")
                execSQL("CREATE TABLE IF NOT EXISTS `ScreenHistoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screenId` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `historyPosition` INTEGER NOT NULL, `sourceType` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `extrasJson` TEXT NOT NULL, FOREIGN KEY(`screenId`) REFERENCES `Screen`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                execSQL("CREATE INDEX IF NOT EXISTS `index_ScreenHistoryItem_screenId` ON `ScreenHistoryItem` (`screenId`)")
                // The join through screen_ids turns each integer screen_id into the screen's new
                // UUID; history rows of screens not in screen_old are dropped.
                execSQL("INSERT INTO ScreenHistoryItem (screenId, languageId, historyPosition, sourceType, title, description, extrasJson) SELECT screen_ids.unique_id AS screenId, language_id AS languageId, history_position AS historyPosition, screen_source_type AS sourceType, title, description, extras_json AS extrasJson FROM screen_history_item_old JOIN screen_ids ON screen_ids.id = screen_history_item_old.screen_id;")

                execSQL("ALTER TABLE tag RENAME TO tag_old;")
                execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `annotationId` TEXT NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                execSQL("CREATE INDEX IF NOT EXISTS `index_Tag_annotationId` ON `Tag` (`annotationId`)")
                // Same id translation as bookmarks and highlights.
                execSQL("INSERT INTO Tag (annotationId, name) SELECT annotation_old.unique_id, name FROM tag_old JOIN annotation_old ON tag_old.annotation_id = annotation_old.id;")

                // SyncStatus starts empty; its key is the pair of id and syncItemType, so one id
                // may appear once per item type.
                execSQL("CREATE TABLE IF NOT EXISTS `SyncStatus` (`id` TEXT NOT NULL, `syncItemType` TEXT NOT NULL, PRIMARY KEY(`id`, `syncItemType`))")

                // drop temp tables for data mapping
                execSQL("DROP TABLE IF EXISTS annotation_status_ids")
                // Both mapping tables are dropped only after every insert that joins them has run.
                execSQL("DROP TABLE IF EXISTS screen_ids")

                // drop old tables
                execSQL("DROP TABLE IF EXISTS annotation_old")
                // annotation_old, custom_collection_old and notebook_old are read by the
                // child-table joins, which is why all old tables are dropped only after every copy
                // is done.
                execSQL("DROP TABLE IF EXISTS bookmark_old")
                execSQL("DROP TABLE IF EXISTS custom_collection_old")
                execSQL("DROP TABLE IF EXISTS custom_collection_item_old")
                execSQL("DROP TABLE IF EXISTS highlight_old")
                execSQL("DROP TABLE IF EXISTS link_old")
                execSQL("DROP TABLE IF EXISTS note_old")
                execSQL("DROP TABLE IF EXISTS notebook_old")
                execSQL("DROP TABLE IF EXISTS notebook_annotation_old")
                execSQL("DROP TABLE IF EXISTS screen_old")
                execSQL("DROP TABLE IF EXISTS screen_history_item_old")
                execSQL("DROP TABLE IF EXISTS tag_old")

                // drop existing FTS
                execSQL("DROP TABLE IF EXISTS note_fts")
            }

            // Built only after the transaction block has returned, so it reports a committed
            // migration; the time covers the whole transaction.
            val migrationMessage = "UserData Migration $startVersion to $endVersion complete (${System.currentTimeMillis() - timeStart}ms)"

            // The message is stored through the dev settings repository as well as logged.
            devSettingsRepository.setLastDbMigrationMessageAsync(migrationMessage)
            Logger.i { migrationMessage }
        } catch (e: Exception) {
            // Rethrowing lets Room see the failure. For an exception inside the transaction block,
            // the changes have already been rolled back.
            Logger.e(e) { "Failed to Migrate UserData database from $startVersion$endVersion to " }
            throw e
        }
    }

}
