package org.valnoria.ldssa.model.db.types

/**
 * The two lists of tips: the regular tips and the welcome tips shown to new users.
 */
enum class TipType {
    REGULAR,
    WELCOME,
}
