/*
 * Immutable value of three strings: a table name, a column name and SQL text.
 */
package org.valnoria.ldssa.model.db.util

data class AlterTableData(
    @JvmField
    val tableName: String,
    @JvmField
    val columnNameCheck: String,
    @JvmField
    val alterSql: String,
)
