package org.valnoria.pds.model.webservice.note.type

/** The type of share */
enum class PdsShareItemType {
    /** A share of a user note */
    POST,

    /** A soft invitation */
    INVITE
}
