/*
 * Mutable holder bundling one entity with its key details and contacts, plus separate count
 * fields.
 */
package org.valnoria.pds.model.webservice.entity.dto

data class DtoPdsEntityComponents (
    var contactsCount: Int? = null,
    var entityKeyDetailsCount: Int? = null,
    var entity: DtoPdsEntity? = null,
    var entityKeyDetails: List<DtoPdsEntityKeyDetail>? = null,
    var contacts: List<DtoPdsContact>? = null,
    var uniqueEntityRef: String? = null
)
