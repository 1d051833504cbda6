/*
 * Updates one History row by id through the DAO's shared prepared statement, inside its own
 * transaction. It binds the five placeholders in order: route, new time as ISO_INSTANT text, image
 * renditions, a NULL at index 4, then id. The statement goes back to its holder on every path,
 * including the null-route failure.
 */
package org.valnoria.ldssa.model.db.userdata.history

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

import java.util.concurrent.Callable

import org.valnoria.mobile.image.ImageRenditions

class UpdateRouteAndLastModifiedCallable(
    private val dao: HistoryDao_Impl,
    private val route: String?,
    private val newTime: OffsetDateTime,
    private val imageRenditions: ImageRenditions?,
    private val id: String,
) : Callable<Unit> {
    override fun call() {
        val stmt = dao.__preparedStmtOfUpdateRouteAndLastModified.acquire()
        // The statement is returned before error() throws, since the try/finally below is not yet
        // reached.
        if (route == null) {
            dao.__preparedStmtOfUpdateRouteAndLastModified.release(stmt)
            error(message = "Cannot bind NULLABLE value 'value' of inline class 'NavRoute' to a NOT NULL column.")
        }
        stmt.bindString(1, route)
        stmt.bindString(2, DateTimeFormatter.ISO_INSTANT.format(newTime))
        // A missing or blank renditions string such as "  " is stored as NULL rather than as text.
        if (imageRenditions?.imageRenditions.isNullOrBlank()) {
            stmt.bindNull(3)
        } else {
            stmt.bindString(3, imageRenditions?.imageRenditions.orEmpty())
        }
        // Index 4 is always bound to NULL by this callable.
        stmt.bindNull(4)
        stmt.bindString(5, id)
        try {
            dao.__db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            dao.__preparedStmtOfUpdateRouteAndLastModified.release(stmt)
        }
    }
}
