package org.valnoria.ldssa.shared.model.db.userdata.languagenotifications

/**
 * Whether new-content notifications of one kind are on for a language; NOT_AVAILABLE when the
 * language's catalog has no such content. Stored by name.
 */
enum class LanguageNotificationStateType {
    NOT_AVAILABLE,
    DISABLED,
    ENABLED,
}
