package org.dbtools.room.ext

import androidx.room.Transactor
import okio.FileSystem
import okio.Path

// Connection block that applies the SQL statements in sqlPath using the given transactor
internal fun applySqlFileBlock(fileSystem: FileSystem, sqlPath: Path): suspend (Transactor) -> Any? = { transactor ->
    transactor.applySqlFile(fileSystem, sqlPath)
}
