/*
 * Links a criteria id to a member id; both are mutable and nullable.
 */
package org.valnoria.pds.model.webservice.circle.dto

@Suppress("unused")
data class DtoPdsHouseholdCriteria(
    var criteriaId: String? = null,
    var memberId: String? = null
)
