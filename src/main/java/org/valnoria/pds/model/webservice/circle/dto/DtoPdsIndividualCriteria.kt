/*
 * Pairs a mutable, nullable criteria identifier with an entity identifier.
 */
package org.valnoria.pds.model.webservice.circle.dto

data class DtoPdsIndividualCriteria(
    var criteriaId: String? = null,
    var entityId: String? = null
)
