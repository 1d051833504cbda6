/*
 * Runs one of many small operations against a single string held in argument, with classId
 * choosing the branch on every call to invoke. The input is cast to whatever that branch needs: a
 * SemanticsPropertyReceiver, a SQLiteConnection, a WorkDatabase, a SQLiteStatement or a String, so
 * passing the wrong kind throws ClassCastException. Most branches prepare one SQL statement on the
 * given connection, bind argument as its first parameter, step it, build a result and close the
 * statement in a finally block. Both fields are fixed at construction and nothing else is stored,
 * so one instance can be invoked repeatedly with different inputs.
 */
package coil.compose

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.room.Room
import androidx.room.util.DBUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.Data
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec

import co.touchlab.kermit.BaseLogger
import co.touchlab.kermit.DefaultsJVMKt
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

import coil.util.DrawableUtils

import org.valdaza.mobile.commons.data.DocumentAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.subitemmetadata.SubitemMetadata
import org.valnoria.ldssa.shared.model.domain.CategoryId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.ContentCategoryDirectoryItem

/**
 * Shared function object that runs one of several operations on a single string argument,
 * selected by [classId].
 */
class UtilsKtExternalSyntheticLambda0(
    @JvmField val argument: String,
    @JvmField val classId: Int,
) : (Any?) -> Any? {

    /**
     * Returns Unit, a list, a count, a Boolean, a String, a wrapped id or null, depending on the
     * branch, so callers must know which classId they built and cast the result to match.
     */
    override fun invoke(input: Any?): Any? {
        // Values 0 to 28 pick explicit branches. Every other value, including negatives, falls
        // through to the nav_collection id lookup at the end.
        return when (classId) {
            0 -> {
                val description = argument
                // Marks the node as an image whose accessibility description is the stored string.
                // Both properties are set on every call, and the result is Unit.
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = description
                receiver.role = Role.Image
                Unit
            }
            // Collects the output of every workspec listed as a prerequisite of the given work
            // spec id. The inner SELECT finds the prerequisite ids in dependency, and the outer
            // query reads their output blobs.
            1 -> {
                val workSpecId = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)")
                try {
                    statement.bindText(1, workSpecId)
                    val list = ArrayList<Data>()
                    // Each step advances one row. The list stays empty when the work spec has no
                    // prerequisites.
                    while (statement.step()) {
                        val blob = statement.getBlob(0)
                        val data = Data.EMPTY
                        // Each blob is turned into a Data through DrawableUtils.fromByteArray, so
                        // the list has one entry per prerequisite row, in the order SQLite returns
                        // them.
                        list.add(DrawableUtils.fromByteArray(blob))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            // Increments run_attempt_count in place for the given work spec id, so no
            // read-modify-write race exists within the statement.
            2 -> {
                val workSpecId = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?")
                try {
                    statement.bindText(1, workSpecId)
                    statement.step()
                    // The result is the changed-row count that DBUtil.getTotalChangedRows reports
                    // for this connection, read before the statement is closed. Callers can
                    // compare it with zero to tell whether any row matched the id.
                    DBUtil.getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            // Removes the workspec row for the id and returns Unit. An id with no row simply
            // deletes nothing.
            3 -> {
                val workSpecId = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("DELETE FROM workspec WHERE id=?")
                try {
                    statement.bindText(1, workSpecId)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            // Looks up every work spec registered under a unique work name and pairs each id with
            // its state.
            4 -> {
                val name = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                try {
                    statement.bindText(1, name)
                    val list = ArrayList<WorkSpec.IdAndState>()
                    while (statement.step()) {
                        val id = statement.getText(0)
                        // The state column is stored as an integer and converted with
                        // Room.intToState before being copied into a fresh IdAndState.
                        val state = Room.intToState(statement.getLong(1).toInt())
                        val idAndState = WorkSpec.IdAndState()
                        idAndState.id = id
                        idAndState.state = state
                        list.add(idAndState)
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            // Returns the tags attached to one work spec. DISTINCT collapses duplicate tag rows,
            // so each tag appears once.
            5 -> {
                val workSpecId = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
                try {
                    statement.bindText(1, workSpecId)
                    val list = ArrayList<String>()
                    while (statement.step()) {
                        list.add(statement.getText(0))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            // Unlike the connection branches, this one goes through the WorkDatabase DAO and
            // returns whatever WORK_INFO_MAPPER produces from the status rows found for the name.
            6 -> {
                val name = argument
                val database = input as WorkDatabase
                val mapper = WorkSpec.WORK_INFO_MAPPER
                val dao = database.workSpecDao()
                mapper.apply(dao.getWorkStatusPojoForName(name))
            }
            // Folds one more line into an accumulated message held in argument and returns the new
            // message. The caller feeds the returned value back in as the next argument.
            7 -> {
                var message = argument
                val line = input as String
                // A blank line only replaces the message when it is at least as long. For example,
                // message "abc" with line "    " (four spaces) returns the four spaces, but with
                // line "  " it returns "abc" unchanged.
                if (line.isBlank()) {
                    if (line.length >= message.length) {
                        message = line
                    }
                } else {
                    // A non-blank line is appended after a newline, so "abc" followed by "def"
                    // becomes "abc\ndef".
                    message = message + '\n' + line
                }
                message
            }
            // Reads one Int from a statement that the caller has already prepared and bound. Here
            // argument is only a key used in the log text.
            8 -> {
                val key = argument
                val statement = input as SQLiteStatement
                val result: Int?
                if (statement.step()) {
                    result = statement.getInt(0)
                } else {
                    val logger: BaseLogger = Logger.Companion
                    val tag = DefaultsJVMKt.internalDefaultTag
                    val severity = Severity.Warn
                    // The warning is built and sent only when the logger's configured minimum
                    // severity is Warn or lower. In both paths the returned value is null.
                    if (logger.config.minSeverity <= severity) {
                        val logMessage = "Failed to get Int for [" + key + "] (returned NO data)"
                        result = null
                        logger.processLog(severity, tag, logMessage, null)
                    } else {
                        result = null
                    }
                }
                result
            }
            // Binds the string to parameter 1 of a statement prepared elsewhere and returns Unit.
            // Stepping and closing are left to the code that owns the statement.
            9 -> {
                val text = argument
                val statement = input as SQLiteStatement
                statement.bindText(1, text)
                Unit
            }
            // Reports whether any item row has this uri. count(1) always yields one row, so the
            // step check only guards the read, and any nonzero count gives true.
            10 -> {
                val uri = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT count(1) FROM item WHERE uri = ?")
                var exists = false
                try {
                    statement.bindText(1, uri)
                    if (statement.step() && statement.getLong(0).toInt() != 0) {
                        exists = true
                    }
                } finally {
                    statement.close()
                }
                exists
            }
            // Returns the item's image renditions, or null when no row matches or the column is
            // NULL.
            11 -> {
                val uri = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT image_renditions FROM item WHERE uri =?")
                try {
                    statement.bindText(1, uri)
                    if (statement.step()) {
                        val renditionsText = if (statement.isNull(0)) null else statement.getText(0)
                        if (renditionsText != null) {
                            // Returning from inside try exits invoke directly, and the finally
                            // block still closes the statement first.
                            return ImageRenditions(renditionsText)
                        }
                    }
                    null
                } finally {
                    statement.close()
                }
            }
            // Gives the item's title for the uri. The result is null both when no item row matches
            // and when the title column is NULL.
            12 -> {
                val uri = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT title FROM item WHERE uri = ?")
                try {
                    statement.bindText(1, uri)
                    if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
                } finally {
                    statement.close()
                }
            }
            13 -> {
                val uri = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT id FROM item WHERE uri = ?")
                try {
                    statement.bindText(1, uri)
                    if (statement.step()) {
                        val id = if (statement.isNull(0)) null else statement.getText(0)
                        if (id != null) {
                            return ItemId(id)
                        }
                    }
                    null
                } finally {
                    statement.close()
                }
            }
            // Reads a title from library_collection rather than item, with the same null rules as
            // the item title lookup.
            14 -> {
                val uri = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT title from library_collection WHERE uri = ?")
                try {
                    statement.bindText(1, uri)
                    if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
                } finally {
                    statement.close()
                }
            }
            // Unlike the item renditions lookup, a matching row whose column is NULL still
            // produces an ImageRenditions built from null. Only a missing row yields null.
            15 -> {
                val uri = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT image_renditions as imageRenditions FROM library_collection WHERE uri = ?")
                try {
                    statement.bindText(1, uri)
                    if (statement.step()) {
                        val renditionsText = if (statement.isNull(0)) null else statement.getText(0)
                        ImageRenditions(renditionsText)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            // Returns the collection id as a raw Long, not wrapped in an id type, or null when no
            // row matches or the id is NULL.
            16 -> {
                val uri = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT id FROM library_collection WHERE uri = ?")
                try {
                    statement.bindText(1, uri)
                    if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
                } finally {
                    statement.close()
                }
            }
            // A NULL or blank imageAssetId is treated as absent and gives null, so an ImageAssetId
            // is only ever built from non-blank text.
            17 -> {
                val uri = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT imageAssetId FROM library_collection WHERE uri = ?")
                try {
                    statement.bindText(1, uri)
                    if (statement.step()) {
                        val imageAsset = if (statement.isNull(0)) null else statement.getText(0)
                        if (imageAsset != null && !imageAsset.isBlank()) {
                            return ImageAssetId(imageAsset)
                        }
                    }
                    null
                } finally {
                    statement.close()
                }
            }
            // Searches subitem titles and ranks hits by which uri prefix their parent item has,
            // returning at most 20 SubitemMetadata rows.
            18 -> {
                val title = argument
                val connection = input as SQLiteConnection
                // Rows matching none of the six patterns get priority 100 and sort last. Ties
                // within a priority are ordered by position. The INNER JOIN drops subitems whose
                // item_id has no matching item.
                val statement = connection.prepare("\n            SELECT DISTINCT\n            subitem_metadata.*,\n                        CASE\n                            WHEN item.uri LIKE ? THEN 1\n                            WHEN item.uri LIKE ? THEN 2\n                            WHEN item.uri LIKE ? THEN 3\n                            WHEN item.uri LIKE ? THEN 4\n                            WHEN item.uri LIKE ? THEN 5\n                            WHEN item.uri LIKE ? THEN 6\n                            ELSE 100 END AS uri_priority\n            FROM subitem_metadata\n                     INNER JOIN item ON item_id = id\n            WHERE subitem_metadata.title LIKE ?\n            ORDER BY uri_priority, position LIMIT ?\n            ")
                try {
                    // Bind indexes 1 to 6 line up with priorities 1 to 6. Reordering these binds
                    // reorders the ranking. Each pattern ends in %, so it matches any uri that
                    // starts with that path.
                    statement.bindText(1, "/manual/a-collection-of-hymns-and-childrens-songs%")
                    statement.bindText(2, "/manual/hymns-and-childrens-songs%")
                    statement.bindText(3, "/manual/hymns%")
                    statement.bindText(4, "/scriptures%")
                    statement.bindText(5, "/general-conference%")
                    statement.bindText(6, "/music%")
                    // The title is bound as given, so any LIKE wildcards must already be part of
                    // the string. For example, "%faith%" matches any title containing faith, while
                    // plain "faith" matches only that exact title, ignoring ASCII case.
                    statement.bindText(7, title)
                    // The LIMIT caps the result at 20 rows after ranking, so lower-priority
                    // matches are cut first.
                    statement.bindLong(8, 20)
                    // Each column position is looked up by name once, before the row loop. A
                    // missing column throws here instead of misreading rows later.
                    val columnIndexOrThrow = DBUtil.getColumnIndexOrThrow(statement, "item_id")
                    val columnIndexOrThrow1 = DBUtil.getColumnIndexOrThrow(statement, "subitem_id")
                    val columnIndexOrThrow2 = DBUtil.getColumnIndexOrThrow(statement, "subitem_uri")
                    val columnIndexOrThrow3 = DBUtil.getColumnIndexOrThrow(statement, "version")
                    val columnIndexOrThrow4 = DBUtil.getColumnIndexOrThrow(statement, "title")
                    val columnIndexOrThrow5 = DBUtil.getColumnIndexOrThrow(statement, "subtitle")
                    val columnIndexOrThrow6 = DBUtil.getColumnIndexOrThrow(statement, "image_renditions")
                    val columnIndexOrThrow7 = DBUtil.getColumnIndexOrThrow(statement, "imageAssetId")
                    val columnIndexOrThrow8 = DBUtil.getColumnIndexOrThrow(statement, "position")
                    val columnIndexOrThrow9 = DBUtil.getColumnIndexOrThrow(statement, "number")
                    val columnIndexOrThrow10 = DBUtil.getColumnIndexOrThrow(statement, "docAssetId")
                    val result = ArrayList<SubitemMetadata>()
                    // Columns are converted row by row into the SubitemMetadata constructor's
                    // argument order. Nullable columns become null, and blank asset ids are also
                    // mapped to null.
                    while (statement.step()) {
                        val itemIdText = if (statement.isNull(columnIndexOrThrow)) null else statement.getText(columnIndexOrThrow)
                        val itemId = if (itemIdText != null) ItemId(itemIdText) else null
                        // item_id and subitem_id are required, so a NULL in either column aborts
                        // the whole query with IllegalStateException rather than skipping the row.
                        if (itemId == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                        }
                        val subitemIdText = if (statement.isNull(columnIndexOrThrow1)) null else statement.getText(columnIndexOrThrow1)
                        val subitemId = if (subitemIdText != null) SubitemId(subitemIdText) else null
                        if (subitemId == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                        }
                        // subitem_uri, version and position are read without null checks. version
                        // and position are narrowed from Long to Int.
                        val subitemUri = statement.getText(columnIndexOrThrow2)
                        val version = statement.getLong(columnIndexOrThrow3).toInt()
                        val itemTitle = if (statement.isNull(columnIndexOrThrow4)) null else statement.getText(columnIndexOrThrow4)
                        val subtitle = if (statement.isNull(columnIndexOrThrow5)) null else statement.getText(columnIndexOrThrow5)
                        val renditionsText = if (statement.isNull(columnIndexOrThrow6)) null else statement.getText(columnIndexOrThrow6)
                        val imageRenditions = if (renditionsText == null) null else ImageRenditions(renditionsText)
                        val imageAssetText = if (statement.isNull(columnIndexOrThrow7)) null else statement.getText(columnIndexOrThrow7)
                        val imageAssetId = if (imageAssetText != null && !imageAssetText.isBlank()) ImageAssetId(imageAssetText) else null
                        val position = statement.getLong(columnIndexOrThrow8).toInt()
                        val number = if (statement.isNull(columnIndexOrThrow9)) null else statement.getText(columnIndexOrThrow9)
                        val docAssetText = if (statement.isNull(columnIndexOrThrow10)) null else statement.getText(columnIndexOrThrow10)
                        val documentAssetId = if (docAssetText != null && !docAssetText.isBlank()) DocumentAssetId(docAssetText) else null
                        result.add(SubitemMetadata(itemId, subitemId, subitemUri, version, itemTitle, subtitle, imageRenditions, imageAssetId, position, number, documentAssetId))
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            // Same as the other bind-only branches: it fills parameter 1 of an already prepared
            // statement and returns Unit.
            19 -> {
                val text = argument
                val statement = input as SQLiteStatement
                statement.bindText(1, text)
                Unit
            }
            // Looks up a subitem's title by its own uri. Null means there is no matching subitem
            // or the title is NULL.
            20 -> {
                val uri = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT title FROM subitem_metadata WHERE subitem_uri = ?")
                try {
                    statement.bindText(1, uri)
                    if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
                } finally {
                    statement.close()
                }
            }
            // Returns the subitem's number column as text, with the same null rules as the title
            // lookup.
            21 -> {
                val uri = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT number FROM subitem_metadata WHERE subitem_uri = ?")
                try {
                    statement.bindText(1, uri)
                    if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
                } finally {
                    statement.close()
                }
            }
            // Wraps the subitem_id found for the uri in a SubitemId, or returns null when no row
            // matches or the column is NULL.
            22 -> {
                val uri = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT subitem_id FROM subitem_metadata WHERE subitem_uri = ?")
                try {
                    statement.bindText(1, uri)
                    if (statement.step()) {
                        val subitemId = if (statement.isNull(0)) null else statement.getText(0)
                        if (subitemId != null) {
                            return SubitemId(subitemId)
                        }
                    }
                    null
                } finally {
                    statement.close()
                }
            }
            // Counts the subitems whose item is the one with the given uri. An unknown uri makes
            // the subquery NULL, so nothing matches and the count is 0.
            23 -> {
                val uri = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT count(1) FROM subitem_metadata WHERE item_id = (SELECT id FROM item WHERE uri = ?)")
                try {
                    statement.bindText(1, uri)
                    // The else 0 only applies if step returns false, which an aggregate count
                    // should not produce.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            // Maps a subitem uri to its parent ItemId, or null when no row matches or item_id is
            // NULL.
            24 -> {
                val uri = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT item_id FROM subitem_metadata WHERE subitem_uri = ?")
                try {
                    statement.bindText(1, uri)
                    if (statement.step()) {
                        val itemId = if (statement.isNull(0)) null else statement.getText(0)
                        if (itemId != null) {
                            return ItemId(itemId)
                        }
                    }
                    null
                } finally {
                    statement.close()
                }
            }
            // Blank asset ids are treated like NULL here, matching the library_collection variant
            // of this lookup.
            25 -> {
                val uri = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT imageAssetId FROM subitem_metadata WHERE subitem_uri = ?")
                try {
                    statement.bindText(1, uri)
                    if (statement.step()) {
                        val imageAssetId = if (statement.isNull(0)) null else statement.getText(0)
                        if (imageAssetId != null && !imageAssetId.isBlank()) {
                            return ImageAssetId(imageAssetId)
                        }
                    }
                    null
                } finally {
                    statement.close()
                }
            }
            // Another bind-only branch: it binds the string to parameter 1, returns Unit and does
            // not step or close the statement.
            26 -> {
                val text = argument
                val statement = input as SQLiteStatement
                statement.bindText(1, text)
                Unit
            }
            // Lists categories whose name contains the filter text, each with the number of joined
            // CategorySubitem rows.
            27 -> {
                val filterText = argument
                val connection = input as SQLiteConnection
                // The pattern is '%' || text || '%', so an empty filter matches every name.
                // Categories without any CategorySubitem rows are excluded by the JOIN.
                val statement = connection.prepare("\n        SELECT Category.id, Category.name, count(*) AS count \n        FROM Category\n            JOIN CategorySubitem ON CategorySubitem.categoryId = Category.id \n        WHERE Category.name LIKE '%' || ? || '%' \n        GROUP BY Category.id \n        ORDER BY Category.name\n    ")
                try {
                    statement.bindText(1, filterText)
                    val result = ArrayList<ContentCategoryDirectoryItem>()
                    while (statement.step()) {
                        // A NULL category id aborts the listing with IllegalStateException. The
                        // name and count are read without null checks.
                        val idValue: Long? = if (statement.isNull(0)) null else statement.getLong(0)
                        val categoryId = if (idValue != null) CategoryId(idValue) else null
                        if (categoryId == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.CategoryId', but it was NULL.")
                        }
                        val name = statement.getText(1)
                        val count = statement.getLong(2)
                        result.add(ContentCategoryDirectoryItem(categoryId, name, count))
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            // Overwrites the stored itemPackageVersion value and returns Unit.
            28 -> {
                val value = argument
                val connection = input as SQLiteConnection
                // Only the row whose key is itemPackageVersion changes. If that row is absent,
                // nothing is written and no row is inserted.
                val statement = connection.prepare("UPDATE metadata SET value = ? WHERE [key] = 'itemPackageVersion'")
                try {
                    statement.bindText(1, value)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            else -> {
                // Default branch for any classId not handled above. It returns the nav_collection
                // id wrapped in a NavCollectionId, or null when no row matches or the id is NULL.
                val uri = argument
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT id FROM nav_collection WHERE uri = ?")
                try {
                    statement.bindText(1, uri)
                    if (statement.step()) {
                        val idValue: Long? = if (statement.isNull(0)) null else statement.getLong(0)
                        if (idValue != null) {
                            return NavCollectionId(idValue)
                        }
                    }
                    null
                } finally {
                    statement.close()
                }
            }
        }
    }
}
