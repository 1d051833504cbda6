/*
 * Enumerates the channels a contact entry can describe, including UNKNOWN.
 */
package org.valnoria.pds.model.webservice.entity.type

enum class ContactType {
    EMAIL_ADDRESS,
    MOBILE_PUSH,
    PHONE_NUMBER,
    SMS_PHONE_NUMBER,
    UNKNOWN,
    URL
}
