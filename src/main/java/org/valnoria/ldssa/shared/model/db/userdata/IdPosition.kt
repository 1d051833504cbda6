package org.valnoria.ldssa.shared.model.db.userdata

/**
 * One row of the "SELECT id, position ..." queries that list the rows whose sort position still has
 * to be sent to the server. It destructures as (id, position).
 */
data class IdPosition(
    val id: String,
    val position: Int,
)
