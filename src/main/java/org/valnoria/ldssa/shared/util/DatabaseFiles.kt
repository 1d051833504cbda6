package org.valnoria.ldssa.shared.util
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

/*
 * The deletion of a database file with the files SQLite keeps beside it, merged by R8 under this
 * package for the program's database repositories.
 */

/** The files that SQLite may keep beside a database: its rollback journal and its WAL files. */
private val databaseFileSuffixes = listOf("-journal", "-wal", "-shm")

/**
 * Deletes the database at [databasePath] and its journal and WAL files. Files that are not there
 * are passed over.
 */
fun FileSystem.deleteDatabaseFiles(databasePath: Path) {
    delete(databasePath, mustExist = false)
    databaseFileSuffixes.forEach { suffix ->
        delete("$databasePath$suffix".toPath(), mustExist = false)
    }
}

/** Deletes the database at [databasePath] in [fileSystem] (see [FileSystem.deleteDatabaseFiles]). */
@JvmName("deleteDatabaseFilesIn")
fun deleteDatabaseFiles(fileSystem: FileSystem, databasePath: Path) {
    fileSystem.deleteDatabaseFiles(databasePath)
}
