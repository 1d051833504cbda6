/*
 * Builds a catalog database name from a language id and, when handing out an opened name, checks
 * that the matching catalog file exists. getOpenedDatabaseName does not use the status from that
 * check and returns the name whether or not the file is present.
 */
package org.valnoria.ldssa.util

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.ldssa.model.db.DatabaseStatus

import timber.log.Timber

@Singleton
@Deprecated("Remove with DBTools database")
class CatalogDatabaseUtil
@Inject constructor(
    private val fileUtil: GLFileUtil
) {
    companion object {
        private const val DATABASE_PREFIX = "catalog-"
    }

    fun getOpenedDatabaseName(languageId: Long): String {
        val itemDatabaseName = getDatabaseName(languageId)
        openCatalog(languageId, itemDatabaseName)
        return itemDatabaseName
    }

    // No check on the id: 3 gives "catalog-3", and -1 gives "catalog--1".
    fun getDatabaseName(languageId: Long): String {
        return "$DATABASE_PREFIX$languageId"
    }

    private fun openCatalog(
        languageId: Long,
        itemDatabaseName: String
    ): DatabaseStatus {
        // The file is located by the id as text, not by the database name.
        val databaseFile = fileUtil.getCatalogDatabaseFile(languageId.toString())
        if (!databaseFile.exists()) {
            // Only logs a warning and reports MISSING_FILE; this method deletes nothing.
            Timber.w("Catalog database [%s] file no longer exists.. removing", itemDatabaseName)
            return DatabaseStatus.MISSING_FILE
        }
        return DatabaseStatus.OPEN
    }
}
