/*
 * Carries a nullable profile count beside a nullable list of entity profiles.
 */
package org.valnoria.pds.model.webservice.common

data class DtoPdsEntityProfileContainer (
    val entityProfilesCount: Int?,
    val entityProfiles: List<DtoPdsEntityProfile>?
)
