/*
 * Enumerates content item kinds; the constants carry no extra fields.
 */
package org.valnoria.pds.model.webservice.note.type

enum class PdsContentItemType {
    ANSWER,
    ATTACHMENT,
    JOURNAL
}
