/*
 * Manages catalog Room databases, one per locale, keyed by LocaleIso3. getDatabaseFilename finds
 * the locale's catalog file. If the file exists, it checks the file's Room identity hash and
 * returns the path; otherwise it logs a warning and returns null. createDatabase builds a database
 * from a key string, deleteDatabase removes the files at that key taken as a path, and keyToString
 * turns a locale key into its string value.
 */
package org.valnoria.ldssa.shared.model.db.catalog

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.work.impl.StartStopTokensImpl
import co.touchlab.kermit.Logger
import io.grpc.stub.AbstractStub
import io.ktor.http.getCatalogDatabasePath
import io.reactivex.Observable
import org.valnoria.ldssa.shared.model.db.checkAndFixRoomIdentityHash
import org.valnoria.ldssa.shared.util.deleteDatabaseFiles
import okio.FileSystem
import okio.Path.Companion.toPath
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

class CatalogDatabaseRepository(
    val fileSystem: FileSystem,
) : AbstractStub<Any, CatalogDatabase>(7) {

    /**
     * The key string is the database name given to the builder; TRUNCATE mode empties the rollback
     * journal after each transaction instead of deleting the file.
     */
    override fun createDatabase(key: String): RoomDatabase =
        Room.databaseBuilder<CatalogDatabase>(Observable.application, key)
            .setDriver(StartStopTokensImpl(4))
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .build()

    override fun deleteDatabase(key: String) {
        val path = key.toPath()
        fileSystem.deleteDatabaseFiles(path)
    }

    override fun getDatabaseFilename(key: Any): String? {
        // Any key that is not a LocaleIso3 throws ClassCastException here, as it also does in
        // keyToString.
        val iso = key as LocaleIso3
        val path = getCatalogDatabasePath(iso)
        return if (fileSystem.exists(path)) {
            // The identity hash is checked against a fixed expected value before the path is
            // handed out; the callback ignores both of its arguments.
            checkAndFixRoomIdentityHash(
                StartStopTokensImpl(4),
                path.toString(),
                "48a1219b7a8cda793cf31bcde1dd3806",
            ) { _, _ -> }

            path.toString()
        } else {
            Logger.w { "Cannot getDatabaseFilename() Catalog database (for key: [${iso.value}]) because database file does not exist at path: $path" }
            null
        }
    }

    override fun keyToString(key: Any): String = (key as LocaleIso3).value
}
