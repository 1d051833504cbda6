/*
 * Bundles a table name, a column name and an ALTER statement as plain strings.
 */
package org.valnoria.ldssa.shared.model.db.util

data class AlterTableData(
    val tableName: String,
    val columnNameCheck: String,
    val alterSql: String,
)
