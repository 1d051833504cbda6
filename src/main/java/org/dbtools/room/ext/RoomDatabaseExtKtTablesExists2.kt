package org.dbtools.room.ext

import androidx.room.Transactor

// Connection block that checks whether all of the given tables exist
internal fun tablesExistsBlock(tableNames: List<String>): suspend (Transactor) -> Any? = { transactor ->
    transactor.tablesExists(tableNames, "")
}
