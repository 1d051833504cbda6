/*
 * Enumerates the categories a contact can belong to, including UNKNOWN.
 */
package org.valnoria.pds.model.webservice.entity.type

enum class ContactCategory {
    DEFAULT,
    HOME,
    HOME_PERSONAL,
    UNKNOWN,
    WORK,
    WORK_PERSONAL
}
