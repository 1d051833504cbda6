/*
 * Runs one of many small actions with a single string, chosen by an integer selector fixed when
 * the object is built. The action either sets a Compose content description, binds the string to
 * parameter 1 of a statement the caller prepared, or prepares, runs and closes a query on an
 * SQLite connection and maps its rows to model objects. invoke casts its untyped receiver to the
 * type the chosen branch needs, so a receiver that does not fit the selector throws
 * ClassCastException. Branches whose queries share a row shape pass a freshly prepared statement
 * to readNavItems, readFolderViewItems or readTagViewItems, which bind, map by column name and
 * close it.
 */
package org.valnoria.ldssa.ui.compose.popup

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.annotation.AnnotationDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.folder.Folder
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderSearchSuggestion
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderViewItem
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.db.userdata.note.NoteSearchSuggestion
import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.LinkId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.domain.ParagraphAidCsvList
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectorySubitemType
import java.util.Locale

/**
 * Implements a function from one untyped value to another, so an instance can be passed wherever
 * such a function is expected. classId picks the behaviour, and arg is the one string that every
 * behaviour uses.
 */
@Suppress("MagicNumber", "USELESS_CAST")
internal class AnnotationPopupLambda(
    private val classId: Int,
    private val arg: String,
) : (Any?) -> Any? {
    /**
     * The result type depends on classId: Unit for 0, 22, 28 and any other value; NavSectionId?
     * for 1; List<ContentDirectoryItem> for 2–3; SubitemId? for 4; String? for 5–6;
     * List<Annotation> for 9; List<FolderViewItem> for 10, 11 and 13; List<FolderSearchSuggestion>
     * for 12; Folder? for 14; Boolean for 15; List<Link> for 16; List<NoteSearchSuggestion> for
     * 17; Tag? for 23; List<TagViewItem> for 24–26; Int for 27. The branches that call bindText
     * return bindText's own result.
     */
    override fun invoke(receiver: Any?): Any? = when (classId) {
        // Selector 0 expects a SemanticsPropertyReceiver and writes arg into its content
        // description.
        0 -> {
            (receiver as SemanticsPropertyReceiver).contentDescription = arg
            // An assignment is not an expression in Kotlin, so Unit is given as this branch's
            // value.
            Unit
        }
        1 -> {
            // Maps a collection URI to its nav section id. Only the first row SQLite returns is
            // read, so if several rows share the URI the rest are ignored.
            val stmt = (receiver as SQLiteConnection).prepare("SELECT nav_section_id FROM nav_collection WHERE uri = ?")
            try {
                stmt.bindText(1, arg)
                // step() is false when no row matches, which gives null. A matching row whose
                // column is NULL also gives null, through the isNull check.
                if (stmt.step()) {
                    (if (stmt.isNull(0)) null else stmt.getLong(0))?.let { NavSectionId(it) }
                } else {
                    null
                }
            } finally {
                // Closing in finally releases the statement even when binding or reading throws,
                // so the statement never outlives this call.
                stmt.close()
            }
        }
        // Nav items whose title or number contains arg, in section position order and then item
        // position order within each section.
        2 -> readNavItems(
            (receiver as SQLiteConnection).prepare(NAV_ITEM_SQL_TITLE_ORDER_SECTION),
            arg,
        )
        // The same nav-item rows and filter as selector 2, but sorted only by the title of the
        // joined subitem.
        3 -> readNavItems(
            (receiver as SQLiteConnection).prepare(NAV_ITEM_SQL_TITLE_ORDER_SUBITEM),
            arg,
        )
        4 -> {
            // Same lookup pattern as selector 1, but the id is read as text and wrapped in
            // SubitemId instead of a numeric NavSectionId.
            val stmt = (receiver as SQLiteConnection).prepare("SELECT id FROM subitem WHERE uri = ?")
            try {
                stmt.bindText(1, arg)
                if (stmt.step()) {
                    (if (stmt.isNull(0)) null else stmt.getText(0))?.let { SubitemId(it) }
                } else {
                    null
                }
            } finally {
                stmt.close()
            }
        }
        5 -> {
            // Resolves a publication slug to its URI, taking the first matching row.
            val stmt = (receiver as SQLiteConnection).prepare("SELECT uri FROM PublicationSlug WHERE slug = ?")
            try {
                stmt.bindText(1, arg)
                if (stmt.step()) {
                    // The URI is returned as a plain String. A NULL column and a missing row both
                    // give null, so the caller cannot tell the two apart.
                    if (!stmt.isNull(0)) stmt.getText(0) else null
                } else {
                    null
                }
            } finally {
                stmt.close()
            }
        }
        6 -> {
            // Same as selector 5, but reads from the SongSlug table.
            val stmt = (receiver as SQLiteConnection).prepare("SELECT uri FROM SongSlug WHERE slug = ?")
            try {
                stmt.bindText(1, arg)
                if (stmt.step()) {
                    if (!stmt.isNull(0)) stmt.getText(0) else null
                } else {
                    null
                }
            } finally {
                stmt.close()
            }
        }
        // Binds arg to the first placeholder of a statement the caller prepared. Stepping, reading
        // and closing that statement are left to the caller.
        7, 8 -> (receiver as SQLiteStatement).bindText(1, arg)
        9 -> {
            // Active annotations that have highlights on document arg. The join yields one row per
            // highlight, and GROUP BY annotationId folds them into one row per annotation. The
            // highlight order comes from ORDER BY offsetStart, and for an annotation with several
            // highlights SQLite takes that value from one row of its group. SQLite table names are
            // case-insensitive, so highlight and Highlight name the same table.
            val stmt = (receiver as SQLiteConnection).prepare("\n        SELECT Annotation.* FROM Annotation JOIN highlight ON Highlight.annotationId = Annotation.id WHERE docId = ? AND status = 'ACTIVE' GROUP BY annotationId ORDER BY Highlight.offsetStart\n    ")
            try {
                stmt.bindText(1, arg)
                // Annotation.* depends on the table's column order, so each index is looked up by
                // name once, before any row is stepped. getColumnIndexOrThrow throws if a name is
                // missing, which fails the call before any mapping starts.
                val columnIdIdx = getColumnIndexOrThrow(stmt, "id")
                val columnAnnotationSetIdIdx = getColumnIndexOrThrow(stmt, "annotationSetId")
                val columnContentVersionIdx = getColumnIndexOrThrow(stmt, "contentVersion")
                val columnDeviceIdx = getColumnIndexOrThrow(stmt, "device")
                val columnSourceIdx = getColumnIndexOrThrow(stmt, "source")
                val columnDocIdIdx = getColumnIndexOrThrow(stmt, "docId")
                val columnCitationIdx = getColumnIndexOrThrow(stmt, "citation")
                val columnLocaleIdx = getColumnIndexOrThrow(stmt, "locale")
                val columnCreatedIdx = getColumnIndexOrThrow(stmt, "created")
                val columnLastModifiedIdx = getColumnIndexOrThrow(stmt, "lastModified")
                val columnStatusIdx = getColumnIndexOrThrow(stmt, "status")
                val columnDirtyIdx = getColumnIndexOrThrow(stmt, "dirty")
                val columnDirtyBookmarkPositionIdx = getColumnIndexOrThrow(stmt, "dirtyBookmarkPosition")
                val columnSyncedToServerIdx = getColumnIndexOrThrow(stmt, "syncedToServer")
                // Collects one Annotation per row, in query order. No match gives an empty list,
                // not null.
                buildList {
                    while (stmt.step()) {
                        @Suppress("UNCHECKED_CAST")
                        add(
                            run {
                                // id, created and lastModified are required. A NULL id throws
                                // IllegalStateException, and so does NULL or blank text in either
                                // date, because ifBlank turns blank text into null. Non-blank
                                // dates go through Instant.parse, which throws on text it cannot
                                // parse. Either failure drops the whole list. Integer flags are
                                // true for any non-zero value, so a stored 2 gives dirty = true.
                                // contentVersion is narrowed with toInt.
                                @Suppress("RemoveCurlyBracesFromTemplate")
                                Annotation(
                                    id = stmt.getText(columnIdIdx)?.let { AnnotationId(it) }
                                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL."),
                                    annotationSetId = if (stmt.isNull(columnAnnotationSetIdIdx)) null else stmt.getText(columnAnnotationSetIdIdx)?.let { AnnotationSetId(it) },
                                    contentVersion = stmt.getLong(columnContentVersionIdx).toInt(),
                                    device = if (stmt.isNull(columnDeviceIdx)) null else stmt.getText(columnDeviceIdx),
                                    source = if (stmt.isNull(columnSourceIdx)) null else stmt.getText(columnSourceIdx),
                                    docId = if (stmt.isNull(columnDocIdIdx)) null else stmt.getText(columnDocIdIdx)?.let { SubitemId(it) },
                                    citation = if (stmt.isNull(columnCitationIdx)) null else stmt.getText(columnCitationIdx),
                                    locale = if (stmt.isNull(columnLocaleIdx)) null else stmt.getText(columnLocaleIdx)?.let { LocaleIso3(it) },
                                    created = ((if (stmt.isNull(columnCreatedIdx)) null else stmt.getText(columnCreatedIdx))?.let { it.ifBlank { null }?.let { Instant.parse(it) } }
                                        ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")),
                                    lastModified = ((if (stmt.isNull(columnLastModifiedIdx)) null else stmt.getText(columnLastModifiedIdx))?.let { it.ifBlank { null }?.let { Instant.parse(it) } }
                                        ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")),
                                    status = AnnotationDao_Impl.__AnnotationStatusType_stringToEnum(stmt.getText(columnStatusIdx)),
                                    dirty = stmt.getLong(columnDirtyIdx).toInt() != 0,
                                    dirtyBookmarkPosition = stmt.getLong(columnDirtyBookmarkPositionIdx).toInt() != 0,
                                    syncedToServer = stmt.getLong(columnSyncedToServerIdx).toInt() != 0,
                                )
                            }
                                .let { it as Annotation }
                        )
                    }
                }
            } finally {
                stmt.close()
            }
        }
        // Active folders whose name contains arg, ordered by annotation count, highest first. The
        // LEFT JOIN keeps folders with no FolderAnnotation rows but gives them a NULL count.
        // SQLite sorts NULL below every number, so with DESC those folders come last. For example,
        // counts 3, NULL and 7 sort as 7, 3, NULL.
        10 -> readFolderViewItems(
            (receiver as SQLiteConnection).prepare("SELECT * FROM (SELECT Folder.id AS id, Folder.name AS name, note_item_count.count AS count, Folder.status AS status, Folder.lastModified AS lastModified, 0 AS selected FROM Folder LEFT JOIN (SELECT folderAnnotation.folderId AS folderId, COUNT(folderAnnotation.folderId) AS count FROM FolderAnnotation GROUP BY folderAnnotation.folderId) AS note_item_count ON Folder.id = note_item_count.folderId WHERE status = 'ACTIVE') WHERE name LIKE '%' || ? || '%' ORDER BY count DESC"),
            arg,
        )
        // Same rows as selector 10, ordered by name with NOCASE, which folds ASCII letters only.
        // For example, "alpha", "Beta" and "gamma" sort in that order, where a binary sort would
        // put "Beta" first.
        11 -> readFolderViewItems(
            (receiver as SQLiteConnection).prepare("SELECT * FROM (SELECT Folder.id AS id, Folder.name AS name, note_item_count.count AS count, Folder.status AS status, Folder.lastModified AS lastModified, 0 AS selected FROM Folder LEFT JOIN (SELECT folderAnnotation.folderId AS folderId, COUNT(folderAnnotation.folderId) AS count FROM FolderAnnotation GROUP BY folderAnnotation.folderId) AS note_item_count ON Folder.id = note_item_count.folderId WHERE status = 'ACTIVE') WHERE name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC"),
            arg,
        )
        12 -> {
            // Up to four folder suggestions whose name contains arg. This query has no status
            // filter and no ORDER BY, so it can return folders of any status, and which four rows
            // come back is SQLite's choice.
            val stmt = (receiver as SQLiteConnection).prepare("SELECT id, name FROM Folder WHERE Folder.name LIKE '%' || ? || '%' LIMIT ?")
            try {
                stmt.bindText(1, arg)
                // The second placeholder is the LIMIT, bound to 4. With '%' || ? || '%', an empty
                // arg matches every non-NULL name, and '%' or '_' inside arg act as wildcards.
                stmt.bindLong(2, 4)
                // Both columns are named explicitly in the SELECT, so fixed positions 0 and 1
                // replace lookup by name.
                val columnIdIdx = 0
                val columnNameIdx = 1
                buildList {
                    while (stmt.step()) {
                        @Suppress("UNCHECKED_CAST")
                        add(
                            run {
                                @Suppress("RemoveCurlyBracesFromTemplate")
                                FolderSearchSuggestion(
                                    id = stmt.getText(columnIdIdx)?.let { FolderId(it) }
                                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.FolderId', but it was NULL."),
                                    name = stmt.getText(columnNameIdx),
                                )
                            }
                                .let { it as FolderSearchSuggestion }
                        )
                    }
                }
            } finally {
                stmt.close()
            }
        }
        // Same rows as selector 10, newest first. lastModified is stored as text (it is parsed
        // with Instant.parse), so the sort compares strings. That matches time order only while
        // every value has the same ISO-8601 layout.
        13 -> readFolderViewItems(
            (receiver as SQLiteConnection).prepare("SELECT * FROM (SELECT Folder.id AS id, Folder.name AS name, note_item_count.count AS count, Folder.status AS status, Folder.lastModified AS lastModified, 0 AS selected FROM Folder LEFT JOIN (SELECT folderAnnotation.folderId AS folderId, COUNT(folderAnnotation.folderId) AS count FROM FolderAnnotation GROUP BY folderAnnotation.folderId) AS note_item_count ON Folder.id = note_item_count.folderId WHERE status = 'ACTIVE') WHERE name LIKE '%' || ? || '%' ORDER BY lastModified DESC"),
            arg,
        )
        14 -> {
            // Looks up one folder by exact name. If several folders share the name, only the first
            // row SQLite returns is mapped.
            val stmt = (receiver as SQLiteConnection).prepare("SELECT * FROM Folder WHERE name = ?")
            try {
                stmt.bindText(1, arg)
                val columnIdIdx = getColumnIndexOrThrow(stmt, "id")
                val columnParentIdIdx = getColumnIndexOrThrow(stmt, "parentId")
                val columnNameIdx = getColumnIndexOrThrow(stmt, "name")
                val columnDescriptionIdx = getColumnIndexOrThrow(stmt, "description")
                val columnPositionIdx = getColumnIndexOrThrow(stmt, "position")
                val columnCreatedIdx = getColumnIndexOrThrow(stmt, "created")
                val columnLastModifiedIdx = getColumnIndexOrThrow(stmt, "lastModified")
                val columnStatusIdx = getColumnIndexOrThrow(stmt, "status")
                val columnDirtyIdx = getColumnIndexOrThrow(stmt, "dirty")
                val columnDirtyPositionIdx = getColumnIndexOrThrow(stmt, "dirtyPosition")
                val columnSyncedToServerIdx = getColumnIndexOrThrow(stmt, "syncedToServer")
                // No matching row gives null. A row with a NULL id, or a NULL or blank created or
                // lastModified, throws instead of giving null.
                if (stmt.step()) {
                    // position is read as nullable while the flags are not, so a NULL position
                    // stays null. dirty, dirtyPosition and syncedToServer are true for any
                    // non-zero stored integer.
                    @Suppress("RemoveCurlyBracesFromTemplate")
                    Folder(
                        id = stmt.getText(columnIdIdx)?.let { FolderId(it) }
                            ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.FolderId', but it was NULL."),
                        parentId = if (stmt.isNull(columnParentIdIdx)) null else stmt.getText(columnParentIdIdx)?.let { FolderId(it) },
                        name = stmt.getText(columnNameIdx),
                        description = if (stmt.isNull(columnDescriptionIdx)) null else stmt.getText(columnDescriptionIdx),
                        position = if (stmt.isNull(columnPositionIdx)) null else stmt.getLong(columnPositionIdx).toInt(),
                        created = ((if (stmt.isNull(columnCreatedIdx)) null else stmt.getText(columnCreatedIdx))?.let { it.ifBlank { null }?.let { Instant.parse(it) } }
                            ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")),
                        lastModified = ((if (stmt.isNull(columnLastModifiedIdx)) null else stmt.getText(columnLastModifiedIdx))?.let { it.ifBlank { null }?.let { Instant.parse(it) } }
                            ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")),
                        status = FolderDao_Impl.__AnnotationStatusType_stringToEnum(stmt.getText(columnStatusIdx)),
                        dirty = stmt.getLong(columnDirtyIdx).toInt() != 0,
                        dirtyPosition = stmt.getLong(columnDirtyPositionIdx).toInt() != 0,
                        syncedToServer = stmt.getLong(columnSyncedToServerIdx).toInt() != 0,
                    )
                } else {
                    null
                }
            } finally {
                stmt.close()
            }
        }
        15 -> {
            // Counts the LanguageNotification rows for URI arg whose state is bound to the literal
            // ENABLED.
            val stmt = (receiver as SQLiteConnection).prepare("SELECT count(1) FROM LanguageNotification WHERE uri = ? AND state = ?")
            try {
                stmt.bindText(1, arg)
                stmt.bindText(2, "ENABLED")
                if (stmt.step()) {
                    // Any non-zero count means true; for example, a count of 3 gives true.
                    stmt.getLong(0).toInt() != 0
                } else {
                    false
                }
            } finally {
                stmt.close()
            }
        }
        16 -> {
            // Every Link attached to annotation arg. No ORDER BY is applied, so the rows come back
            // in SQLite's order; the position column is mapped but not used for sorting.
            val stmt = (receiver as SQLiteConnection).prepare("SELECT * FROM Link WHERE annotationId = ?")
            try {
                stmt.bindText(1, arg)
                val columnIdIdx = getColumnIndexOrThrow(stmt, "id")
                val columnAnnotationIdIdx = getColumnIndexOrThrow(stmt, "annotationId")
                val columnNameIdx = getColumnIndexOrThrow(stmt, "name")
                val columnDocIdIdx = getColumnIndexOrThrow(stmt, "docId")
                val columnParagraphAidIdx = getColumnIndexOrThrow(stmt, "paragraphAid")
                val columnContentVersionIdx = getColumnIndexOrThrow(stmt, "contentVersion")
                val columnLocaleIdx = getColumnIndexOrThrow(stmt, "locale")
                val columnPositionIdx = getColumnIndexOrThrow(stmt, "position")
                buildList {
                    while (stmt.step()) {
                        @Suppress("UNCHECKED_CAST")
                        add(
                            run {
                                // id is checked for NULL before it is read, and annotationId is
                                // checked after getText, but both throw IllegalStateException when
                                // missing. docId, paragraphAid and locale stay null when their
                                // columns are NULL.
                                @Suppress("RemoveCurlyBracesFromTemplate")
                                Link(
                                    id = (if (stmt.isNull(columnIdIdx)) null else stmt.getText(columnIdIdx))?.let { LinkId(it) }
                                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LinkId', but it was NULL."),
                                    annotationId = stmt.getText(columnAnnotationIdIdx)?.let { AnnotationId(it) }
                                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL."),
                                    name = stmt.getText(columnNameIdx),
                                    docId = if (stmt.isNull(columnDocIdIdx)) null else stmt.getText(columnDocIdIdx)?.let { SubitemId(it) },
                                    paragraphAid = if (stmt.isNull(columnParagraphAidIdx)) null else stmt.getText(columnParagraphAidIdx)?.let { ParagraphAidCsvList(it) },
                                    contentVersion = stmt.getLong(columnContentVersionIdx).toInt(),
                                    locale = if (stmt.isNull(columnLocaleIdx)) null else stmt.getText(columnLocaleIdx)?.let { LocaleIso3(it) },
                                    position = stmt.getLong(columnPositionIdx).toInt(),
                                )
                            }
                                .let { it as Link }
                        )
                    }
                }
            } finally {
                stmt.close()
            }
        }
        17 -> {
            // Up to four notes whose title contains arg. Each becomes a suggestion holding its
            // annotation id and title, with the same wildcard rules as the folder suggestions.
            val stmt = (receiver as SQLiteConnection).prepare("SELECT annotationId, title FROM Note WHERE Note.title LIKE '%' || ? || '%' LIMIT ?")
            try {
                stmt.bindText(1, arg)
                // The LIMIT placeholder is bound to 4, the same cap as the folder suggestions in
                // selector 12.
                stmt.bindLong(2, 4)
                buildList {
                    while (stmt.step()) {
                        // Column 0 is annotationId and column 1 is title, in SELECT order. A NULL
                        // annotationId throws and drops the whole list.
                        val annotationId = stmt.getText(0)?.let { AnnotationId(it) }
                            ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
                        add(NoteSearchSuggestion(annotationId, stmt.getText(1)))
                    }
                }
            } finally {
                stmt.close()
            }
        }
        // Selectors 18–21 behave like 7 and 8: they only bind arg to the caller's statement at
        // index 1.
        18 -> (receiver as SQLiteStatement).bindText(1, arg)
        19 -> (receiver as SQLiteStatement).bindText(1, arg)
        20 -> (receiver as SQLiteStatement).bindText(1, arg)
        21 -> (receiver as SQLiteStatement).bindText(1, arg)
        22 -> {
            // Deletes every search history entry whose text is exactly arg.
            val stmt = (receiver as SQLiteConnection).prepare("DELETE FROM SearchHistory WHERE searchText = ?")
            try {
                stmt.bindText(1, arg)
                // step runs the DELETE. Its Boolean result is not used, and deleting zero rows is
                // not an error.
                stmt.step()
            } finally {
                stmt.close()
            }
            Unit
        }
        23 -> {
            // Looks up one tag by exact name. Only the first matching row is mapped, and a missing
            // row gives null.
            val stmt = (receiver as SQLiteConnection).prepare("SELECT * FROM Tag WHERE name = ?")
            try {
                stmt.bindText(1, arg)
                val columnIdIdx = getColumnIndexOrThrow(stmt, "id")
                val columnNameIdx = getColumnIndexOrThrow(stmt, "name")
                val columnCreatedIdx = getColumnIndexOrThrow(stmt, "created")
                val columnLastModifiedIdx = getColumnIndexOrThrow(stmt, "lastModified")
                val columnStatusIdx = getColumnIndexOrThrow(stmt, "status")
                val columnDirtyIdx = getColumnIndexOrThrow(stmt, "dirty")
                val columnSyncedToServerIdx = getColumnIndexOrThrow(stmt, "syncedToServer")
                if (stmt.step()) {
                    // Same required-field rules as the folder mapping: id, created and
                    // lastModified must be present and the dates non-blank. Any non-zero integer
                    // makes dirty or syncedToServer true.
                    @Suppress("RemoveCurlyBracesFromTemplate")
                    Tag(
                        id = stmt.getText(columnIdIdx)?.let { TagId(it) }
                            ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TagId', but it was NULL."),
                        name = stmt.getText(columnNameIdx),
                        created = ((if (stmt.isNull(columnCreatedIdx)) null else stmt.getText(columnCreatedIdx))?.let { it.ifBlank { null }?.let { Instant.parse(it) } }
                            ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")),
                        lastModified = ((if (stmt.isNull(columnLastModifiedIdx)) null else stmt.getText(columnLastModifiedIdx))?.let { it.ifBlank { null }?.let { Instant.parse(it) } }
                            ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")),
                        status = TagDao_Impl.__AnnotationStatusType_stringToEnum(stmt.getText(columnStatusIdx)),
                        dirty = stmt.getLong(columnDirtyIdx).toInt() != 0,
                        syncedToServer = stmt.getLong(columnSyncedToServerIdx).toInt() != 0,
                    )
                } else {
                    null
                }
            } finally {
                stmt.close()
            }
        }
        // Active tags whose name contains arg, newest lastModified first, compared as text. GROUP
        // BY id with MAX(lastModified) leaves one row per id. count comes from a subquery over
        // TagAnnotation matched on tagId == id. selected and createTagCustomItem are fixed at 0.
        24 -> readTagViewItems(
            (receiver as SQLiteConnection).prepare("SELECT * FROM (SELECT id, name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId == id) AS count, MAX(lastModified) AS lastModified, 0 AS selected, 0 as createTagCustomItem FROM Tag WHERE status == 'ACTIVE' GROUP BY id) WHERE name LIKE '%' || ? || '%' ORDER BY lastModified DESC"),
            arg,
        )
        // Same tag rows as selector 24, ordered by name with ASCII-only case folding.
        25 -> readTagViewItems(
            (receiver as SQLiteConnection).prepare("SELECT * FROM (SELECT id, name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId == id) AS count, MAX(lastModified) AS lastModified, 0 AS selected, 0 as createTagCustomItem FROM Tag WHERE status == 'ACTIVE' GROUP BY id) WHERE name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC"),
            arg,
        )
        // Same tag rows as selector 24, most-counted first. Equal counts fall back to
        // case-insensitive name order, so tags counted 5, 5 and 2 named "b", "A" and "c" come out
        // as A, b, c.
        26 -> readTagViewItems(
            (receiver as SQLiteConnection).prepare("SELECT * FROM (SELECT id, name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId == id) AS count, MAX(lastModified) AS lastModified, 0 AS selected, 0 as createTagCustomItem FROM Tag WHERE status == 'ACTIVE' GROUP BY id) WHERE name LIKE '%' || ? || '%' ORDER BY count DESC, name COLLATE NOCASE ASC"),
            arg,
        )
        27 -> {
            // Number of tags with exactly this name, of any status, returned as an Int rather than
            // a Boolean.
            val stmt = (receiver as SQLiteConnection).prepare("SELECT count(1) FROM Tag WHERE name = ?")
            try {
                stmt.bindText(1, arg)
                if (stmt.step()) {
                    stmt.getLong(0).toInt()
                } else {
                    0
                }
            } finally {
                stmt.close()
            }
        }
        28 -> {
            (receiver as SemanticsPropertyReceiver).contentDescription = arg
            Unit
        }
        else -> {
            (receiver as SemanticsPropertyReceiver).contentDescription = arg
            Unit
        }
    }

    /**
     * Shared by selectors 2 and 3. It binds arg, maps every row to a ContentDirectoryItem and
     * closes the statement, so the caller must pass a freshly prepared statement and must not use
     * it afterwards. Each of the 21 columns is looked up by name up front, so a renamed alias in
     * either SQL constant makes getColumnIndexOrThrow throw before any row is read.
     */
    private fun readNavItems(stmt: SQLiteStatement, arg: String): List<ContentDirectoryItem> {
        try {
            stmt.bindText(1, arg)
            // Both placeholders receive the same text, so a row matches when either its title or
            // its number contains arg.
            stmt.bindText(2, arg)
            val columnIdIdx = getColumnIndexOrThrow(stmt, "id")
            val columnTypeIdx = getColumnIndexOrThrow(stmt, "type")
            val columnSectionIdIdx = getColumnIndexOrThrow(stmt, "sectionId")
            val columnSectionTitleIdx = getColumnIndexOrThrow(stmt, "sectionTitle")
            val columnSectionPositionIdx = getColumnIndexOrThrow(stmt, "sectionPosition")
            val columnSectionIndentLevelIdx = getColumnIndexOrThrow(stmt, "sectionIndentLevel")
            val columnSectionIsCollationIdx = getColumnIndexOrThrow(stmt, "sectionIsCollation")
            val columnPositionIdx = getColumnIndexOrThrow(stmt, "position")
            val columnImageRenditionsIdx = getColumnIndexOrThrow(stmt, "imageRenditions")
            val columnImageAssetIdIdx = getColumnIndexOrThrow(stmt, "imageAssetId")
            val columnTitleIdx = getColumnIndexOrThrow(stmt, "title")
            val columnPrimaryTitleIdx = getColumnIndexOrThrow(stmt, "primaryTitle")
            val columnSubtitleIdx = getColumnIndexOrThrow(stmt, "subtitle")
            val columnNumberIdx = getColumnIndexOrThrow(stmt, "number")
            val columnCollationTitleIdx = getColumnIndexOrThrow(stmt, "collationTitle")
            val columnSuperTitleIdx = getColumnIndexOrThrow(stmt, "superTitle")
            val columnPreviewIdx = getColumnIndexOrThrow(stmt, "preview")
            val columnUriIdx = getColumnIndexOrThrow(stmt, "uri")
            val columnSubitemIdIdx = getColumnIndexOrThrow(stmt, "subitemId")
            val columnSubitemTitleIdx = getColumnIndexOrThrow(stmt, "subitemTitle")
            val columnSubitemTypeIdx = getColumnIndexOrThrow(stmt, "subitemType")
            return buildList {
                while (stmt.step()) {
                    val id = stmt.getLong(columnIdIdx)
                    // valueOf matches constant names exactly, so the stored text is uppercased
                    // first. Locale.ROOT keeps that uppercasing the same on every device locale.
                    // Both SQL constants put the literal 'ITEM' in this column.
                    val typeName = stmt.getText(columnTypeIdx).uppercase(Locale.ROOT)
                    // unknown type names fall back to UNKNOWN
                    val type = try {
                        ContentDirectoryItemType.valueOf(typeName)
                    } catch (e: IllegalArgumentException) {
                        ContentDirectoryItemType.UNKNOWN
                    }
                    // sectionId is required. A NULL throws IllegalStateException, which drops the
                    // whole list, and the finally block still closes the statement.
                    val sectionId = (if (stmt.isNull(columnSectionIdIdx)) null else stmt.getLong(columnSectionIdIdx))?.let { NavSectionId(it) }
                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.NavSectionId', but it was NULL.")
                    val sectionTitle = if (stmt.isNull(columnSectionTitleIdx)) null else stmt.getText(columnSectionTitleIdx)
                    val sectionPosition = stmt.getLong(columnSectionPositionIdx).toInt()
                    val sectionIndentLevel = stmt.getLong(columnSectionIndentLevelIdx).toInt()
                    val sectionIsCollation = stmt.getLong(columnSectionIsCollationIdx).toInt() != 0
                    val position = stmt.getLong(columnPositionIdx).toInt()
                    val imageRenditions = (if (stmt.isNull(columnImageRenditionsIdx)) null else stmt.getText(columnImageRenditionsIdx))?.let { ImageRenditions(it) }
                    // Blank asset ids become null, while imageRenditions is wrapped as is. For
                    // example, an empty string gives a null imageAssetId but an ImageRenditions
                    // built from "".
                    val imageAssetId = (if (stmt.isNull(columnImageAssetIdIdx)) null else stmt.getText(columnImageAssetIdIdx))?.ifBlank { null }?.let { ImageAssetId(it) }
                    val title = stmt.getText(columnTitleIdx)
                    val primaryTitle = if (stmt.isNull(columnPrimaryTitleIdx)) null else stmt.getText(columnPrimaryTitleIdx)
                    val subtitle = if (stmt.isNull(columnSubtitleIdx)) null else stmt.getText(columnSubtitleIdx)
                    val number = if (stmt.isNull(columnNumberIdx)) null else stmt.getText(columnNumberIdx)
                    val collationTitle = if (stmt.isNull(columnCollationTitleIdx)) null else stmt.getText(columnCollationTitleIdx)
                    val superTitle = if (stmt.isNull(columnSuperTitleIdx)) null else stmt.getText(columnSuperTitleIdx)
                    val preview = if (stmt.isNull(columnPreviewIdx)) null else stmt.getText(columnPreviewIdx)
                    val uri = stmt.getText(columnUriIdx)
                    val subitemId = (if (stmt.isNull(columnSubitemIdIdx)) null else stmt.getText(columnSubitemIdIdx))?.let { SubitemId(it) }
                    val subitemTitle = stmt.getText(columnSubitemTitleIdx)
                    // Uppercased the same way as the item type. For example, "chapter" is tried as
                    // CHAPTER; a NULL column or a name that does not match any constant ends as
                    // DEFAULT.
                    val subitemTypeName = (if (stmt.isNull(columnSubitemTypeIdx)) null else stmt.getText(columnSubitemTypeIdx))?.uppercase(Locale.ROOT)
                    // missing or unknown subitem types fall back to DEFAULT
                    val subitemType = subitemTypeName?.let {
                        try {
                            ContentDirectorySubitemType.valueOf(it)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    } ?: ContentDirectorySubitemType.DEFAULT
                    // The arguments are positional, so this order, not the column-read order, must
                    // follow ContentDirectoryItem's parameters. Here sectionPosition comes before
                    // sectionTitle, and superTitle comes after uri.
                    add(
                        ContentDirectoryItem(
                            id, type, sectionId, sectionPosition, sectionTitle, sectionIndentLevel, sectionIsCollation,
                            position, imageRenditions, imageAssetId, title, primaryTitle, subtitle, number,
                            collationTitle, preview, uri, superTitle, subitemId, subitemTitle, subitemType,
                        )
                    )
                }
            }
        } finally {
            stmt.close()
        }
    }

    /**
     * Shared by selectors 10, 11 and 13. It binds arg to the single name filter, maps each row to
     * a FolderViewItem and closes the statement in every case.
     */
    private fun readFolderViewItems(stmt: SQLiteStatement, arg: String): List<FolderViewItem> {
        try {
            stmt.bindText(1, arg)
            val columnIdIdx = getColumnIndexOrThrow(stmt, "id")
            val columnNameIdx = getColumnIndexOrThrow(stmt, "name")
            val columnCountIdx = getColumnIndexOrThrow(stmt, "count")
            val columnStatusIdx = getColumnIndexOrThrow(stmt, "status")
            val columnLastModifiedIdx = getColumnIndexOrThrow(stmt, "lastModified")
            val columnSelectedIdx = getColumnIndexOrThrow(stmt, "selected")
            return buildList {
                while (stmt.step()) {
                    val id = stmt.getText(columnIdIdx)?.let { FolderId(it) }
                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.FolderId', but it was NULL.")
                    val name = stmt.getText(columnNameIdx)
                    // For folders without annotations, count is NULL from the LEFT JOIN. SQLite's
                    // integer column read turns NULL into 0, so such a folder gets a count of 0.
                    val count = stmt.getLong(columnCountIdx).toInt()
                    val status = FolderDao_Impl.__AnnotationStatusType_stringToEnum(stmt.getText(columnStatusIdx))
                    // A NULL or blank lastModified throws IllegalStateException, and unparsable
                    // text makes Instant.parse throw. Either way the whole list is lost.
                    val lastModified = (if (stmt.isNull(columnLastModifiedIdx)) null else stmt.getText(columnLastModifiedIdx))?.ifBlank { null }?.let { Instant.parse(it) }
                        ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    // All three folder queries select the literal 0 as selected, so it is false
                    // here.
                    val selected = stmt.getLong(columnSelectedIdx).toInt() != 0
                    add(FolderViewItem(id, name, count, status, lastModified, selected))
                }
            }
        } finally {
            stmt.close()
        }
    }

    /**
     * Shared by selectors 24–26. It binds arg to the single name filter, maps each row to a
     * TagViewItem and closes the statement whether or not mapping succeeds.
     */
    private fun readTagViewItems(stmt: SQLiteStatement, arg: String): List<TagViewItem> {
        try {
            stmt.bindText(1, arg)
            val columnIdIdx = getColumnIndexOrThrow(stmt, "id")
            val columnNameIdx = getColumnIndexOrThrow(stmt, "name")
            val columnCountIdx = getColumnIndexOrThrow(stmt, "count")
            val columnLastModifiedIdx = getColumnIndexOrThrow(stmt, "lastModified")
            val columnSelectedIdx = getColumnIndexOrThrow(stmt, "selected")
            val columnCreateTagCustomItemIdx = getColumnIndexOrThrow(stmt, "createTagCustomItem")
            return buildList {
                while (stmt.step()) {
                    val id = stmt.getText(columnIdIdx)?.let { TagId(it) }
                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TagId', but it was NULL.")
                    val name = stmt.getText(columnNameIdx)
                    val count = stmt.getLong(columnCountIdx).toInt()
                    // Same rule as for folders: a missing or blank lastModified is an error, not a
                    // null value.
                    val lastModified = (if (stmt.isNull(columnLastModifiedIdx)) null else stmt.getText(columnLastModifiedIdx))?.ifBlank { null }?.let { Instant.parse(it) }
                        ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    val selected = stmt.getLong(columnSelectedIdx).toInt() != 0
                    // The tag queries fix both selected and createTagCustomItem at 0, so both
                    // flags map to false.
                    val createTagCustomItem = stmt.getLong(columnCreateTagCustomItemIdx).toInt() != 0
                    add(TagViewItem(id, name, count, lastModified, selected, createTagCustomItem))
                }
            }
        } finally {
            stmt.close()
        }
    }

    /**
     * Holds the two nav-item queries. They differ only in their ORDER BY. Their inner joins drop
     * any nav item without a matching nav_section or subitem row.
     */
    private companion object {
        /**
         * Rows sorted by section position and then item position. Used by selector 2.
         */
        private const val NAV_ITEM_SQL_TITLE_ORDER_SECTION = "\n            SELECT *\n            FROM (SELECT nav_item.id AS id,\n                         'ITEM' AS type,\n                         nav_section.id AS sectionId,\n                         nav_section.title AS sectionTitle,\n                         nav_section.position AS sectionPosition,\n                         nav_section.indent_level AS sectionIndentLevel,\n                         nav_section.is_collation AS sectionIsCollation,\n                         nav_item.position AS position,\n                         nav_item.image_renditions AS imageRenditions,\n                         nav_item.imageAssetId,\n                         nav_item.title AS title,\n                         nav_item.primary_title AS primaryTitle,\n                         nav_item.subtitle AS subtitle,\n                         nav_item.number AS number,\n                         nav_item.collation_title AS collationTitle,\n                         nav_item.title_number AS superTitle,\n                         nav_item.preview AS preview,\n                         nav_item.uri AS uri,\n                         nav_item.subitem_id AS subitemId,\n                         subitem.title AS subitemTitle,\n                         subitem.type AS subitemType\n                  FROM nav_item\n                           JOIN nav_section ON nav_section.id = nav_section_id\n                           JOIN subitem ON subitem.id = nav_item.subitem_id\n                 )\n            WHERE title LIKE '%' || ? || '%' OR number LIKE '%' || ? || '%' \n            ORDER BY sectionPosition, position\n        "

        /**
         * Rows sorted by subitem title; items with the same subitem title have no further defined
         * order. Used by selector 3.
         */
        private const val NAV_ITEM_SQL_TITLE_ORDER_SUBITEM = "\n            SELECT *\n            FROM (SELECT nav_item.id AS id,\n                         'ITEM' AS type,\n                         nav_section.id AS sectionId,\n                         nav_section.title AS sectionTitle,\n                         nav_section.position AS sectionPosition,\n                         nav_section.indent_level AS sectionIndentLevel,\n                         nav_section.is_collation AS sectionIsCollation,\n                         nav_item.position AS position,\n                         nav_item.image_renditions AS imageRenditions,\n                         nav_item.imageAssetId,\n                         nav_item.title AS title,\n                         nav_item.primary_title AS primaryTitle,\n                         nav_item.subtitle AS subtitle,\n                         nav_item.number AS number,\n                         nav_item.collation_title AS collationTitle,\n                         nav_item.title_number AS superTitle,\n                         nav_item.preview AS preview,\n                         nav_item.uri AS uri,\n                         nav_item.subitem_id AS subitemId,\n                         subitem.title AS subitemTitle,\n                         subitem.type AS subitemType\n                  FROM nav_item\n                           JOIN nav_section ON nav_section.id = nav_section_id\n                           JOIN subitem ON subitem.id = nav_item.subitem_id\n                 )\n            WHERE title LIKE '%' || ? || '%' OR number LIKE '%' || ? || '%' \n            ORDER BY subitemTitle\n        "
    }
}
