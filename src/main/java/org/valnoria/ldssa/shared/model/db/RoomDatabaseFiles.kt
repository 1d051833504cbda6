/*
 * Checks that a downloaded SQLite file carries the Room identity hash the program expects, and
 * tells whether an item's content database file exists. checkAndFixRoomIdentityHash opens one
 * connection, may rewrite user_version and the room_master_table row, then runs the caller's block
 * at most once with that connection. The connection is closed right after the block returns, so
 * the block must finish all its work with it before returning.
 */
@file:JvmName("RoomDatabaseFilesKt")

package org.valnoria.ldssa.shared.model.db
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.execSQL
import co.touchlab.kermit.Logger
import com.google.firebase.firestore.index.`IndexByteEncoder$AscendingIndexByteEncoder`.beginTransaction
import com.google.firebase.firestore.index.`IndexByteEncoder$AscendingIndexByteEncoder`.endTransaction
import com.google.firebase.firestore.index.`IndexByteEncoder$AscendingIndexByteEncoder`.getDatabaseVersion
import com.google.firebase.firestore.index.`IndexByteEncoder$AscendingIndexByteEncoder`.rollbackTransaction
import io.ktor.http.getContentDatabasePath
import okio.FileSystem
import org.valnoria.ldssa.shared.model.domain.ItemId

/*
 * Checks of the program's downloaded databases (the Room identity of a database file, whether an
 * item's content database is installed), merged by R8 into the stdlib's UnsignedKt; they stand
 * here under a name of their own.
 */

fun checkAndFixRoomIdentityHash(
    driver: SQLiteDriver,
    dbFileName: String,
    expectedIdentityHash: String,
    block: (connection: SQLiteConnection, wasUpdated: Boolean) -> Unit
) {
    // Every path below ends in the finally that closes this connection, including the early return
    // and any exception.
    val connection = driver.open(dbFileName)
    try {
    var hashUpdated = false
    if (expectedIdentityHash.isBlank()) {
        Logger.e { "checkAndFixRoomIdentityHash -- expectedIdentityHash is blank" }
    } else {
        // Check and fix schema version
        val currentSchemaVersion = getDatabaseVersion(connection)
        // Any user_version other than 1 (for example 0) is overwritten before the hash is looked
        // at. So even a file whose hash already matches can leave this method changed.
        if (currentSchemaVersion != 1) {
            connection.execSQL("PRAGMA user_version = 1")
        }

        // Does our table exist?
        val tables = listOf("room_master_table")
        val inClause = tables.joinToString(",", "(", ")") { "'$it'" }
        val countStatement = if ("".isNotBlank()) {
            connection.prepare("SELECT count(1) FROM .sqlite_master WHERE type='table' AND tbl_name IN $inClause")
        } else {
            connection.prepare("SELECT count(1) FROM sqlite_master WHERE type='table' AND tbl_name IN $inClause")
        }
        var count = 0
        countStatement.use { statement ->
            while (statement.step()) {
                count = statement.getInt(0)
            }
        }
        // The stored hash is read only when room_master_table exists. A missing table, an empty
        // one (identityHash null) or a different hash all fall through to the rewrite. Example:
        // expected "abc" and stored "abc" runs the block with wasUpdated false and returns at
        // once.
        if (count == tables.size) {
            val identityHash = connection.prepare("SELECT identity_hash FROM room_master_table LIMIT 1").use { statement ->
                if (statement.step()) {
                    statement.getText(0)
                } else {
                    Logger.w { "Failed to get Text for [SELECT identity_hash FROM room_master_table LIMIT 1] (returned NO data)" }
                    null
                }
            }
            if (identityHash == expectedIdentityHash) {
                block(connection, false)
                return
            }
        }

        // Update identity_hash
        Logger.i { "checkAndFixRoomIdentityHash -- updating expectedIdentityHash from [$currentSchemaVersion$expectedIdentityHash]" }

        beginTransaction(connection)
        try {
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            connection.prepare("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)").use { statement ->
                statement.bindText(1, expectedIdentityHash)
                statement.step()
            }
            endTransaction(connection)
            // This is set only after endTransaction returns, so wasUpdated is true only when the
            // new hash was written without an exception.
            hashUpdated = true
        } catch (e: Throwable) {
            // The failure is logged and rolled back, not rethrown, and the block still runs below
            // with wasUpdated false.
            Logger.i(e) { "Failed to execute transaction.  Message: ${e.message}" }
            rollbackTransaction(connection)
        }
    }
    block(connection, hashUpdated)
    } finally {
        connection.close()
    }
}

/**
 * This only checks that a file exists at the path; the file is never opened, so a present but
 * unusable file still counts as installed.
 */
fun isItemDownloadedAndInstalled(
    fileSystem: FileSystem,
    itemId: ItemId
): Boolean {
    return fileSystem.exists(getContentDatabasePath(itemId))
}
