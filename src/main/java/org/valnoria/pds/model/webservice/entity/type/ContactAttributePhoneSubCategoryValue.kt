/*
 * Enumerates the phone kinds a contact attribute can hold, including UNKNOWN.
 */
package org.valnoria.pds.model.webservice.entity.type

enum class ContactAttributePhoneSubCategoryValue {
    LANDLINE,
    MOBILE,
    SMART_MOBILE,
    UNKNOWN
}
