/*
 * Pairs a source table name with a target table name, compared by value.
 */
package org.dbtools.room.ext

data class MergeTable(val sourceTableName: String, val targetTableName: String)
