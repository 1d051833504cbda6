package org.valnoria.pds.model.webservice.common

/**
 * Represents a Unique Application Instance in PDS.
 */
data class DtoPdsApplicationInstance(
    val appInstanceId: String,
    val appVerId: String,
    val clientApp: String,
    val operatingSystemDefinition: String?,
    val platformDefinition: String?,
    var entityId: String? = null
)
