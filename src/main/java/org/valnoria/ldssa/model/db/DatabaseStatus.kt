/*
 * Lists the states a database can be in, from open to corrupt.
 */
package org.valnoria.ldssa.model.db

enum class DatabaseStatus {
    OPEN,
    NOT_DOWNLOADED,
    MISSING_FILE,
    FAILED_TO_OPEN,
    CORRUPT,
}
