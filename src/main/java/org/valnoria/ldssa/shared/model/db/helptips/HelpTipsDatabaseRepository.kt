/*
 * Manages one help tip database file per locale. A LocaleIso3 key decides the file name and the
 * key text. The repository also deletes those files and builds the Room database for a given name.
 */
package org.valnoria.ldssa.shared.model.db.helptips

import org.valnoria.ldssa.shared.util.deleteDatabaseFiles
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.work.impl.StartStopTokensImpl
import io.grpc.stub.AbstractStub
import io.ktor.http.getDatabaseDirPath
import io.reactivex.Observable
import okio.FileSystem
import okio.Path.Companion.toPath
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

class HelpTipsDatabaseRepository(val fileSystem: FileSystem) : AbstractStub<Any, HelpTipsDatabase>(7) {

    /**
     * The key must be a LocaleIso3, or the cast throws ClassCastException. For example, a locale
     * value of eng yields helptips-eng.db inside the database directory.
     */
    override fun getDatabaseFilename(key: Any): String =
        (getDatabaseDirPath() / "helptips-${(key as LocaleIso3).value}.db").toString()

    /**
     * Uses the same cast as getDatabaseFilename, so a non-LocaleIso3 key fails here as well.
     */
    override fun keyToString(key: Any): String =
        (key as LocaleIso3).value

    /**
     * Turns the name into an okio path and passes it to deleteDatabaseFiles along with this
     * repository's file system.
     */
    override fun deleteDatabase(databaseFilename: String) {
        val path = databaseFilename.toPath()
        deleteDatabaseFiles(fileSystem, path)
    }

    override fun createDatabase(databaseName: String): RoomDatabase =
        Room.databaseBuilder<HelpTipsDatabase>(Observable.application, databaseName)
            .setDriver(StartStopTokensImpl(4))
            .build()
}
