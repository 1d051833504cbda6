/*
 * Kinds of key for identifying an entity, with UNKNOWN as the last constant.
 */
package org.valnoria.pds.model.webservice.common.type

enum class PdsEntityKeyType {
    LDS_ACCOUNT_ID,
    ESF_CLIENT_NAME,
    MRN,
    CMIS_ID,
    LDS_USERNAME,
    ENTITY_ID,
    UNKNOWN,
}
