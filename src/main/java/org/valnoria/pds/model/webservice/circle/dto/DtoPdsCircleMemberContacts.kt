/*
 * Pairs one entity id with a list of contact ids; both may be null.
 */
package org.valnoria.pds.model.webservice.circle.dto

data class DtoPdsCircleMemberContacts(
    var entityId: String? = null,
    var contactIds: List<String>? = null,
)
