package org.valnoria.ldssa.model.db.userdata.languagenotifications

/**
 * Whether new-content notifications of a language are unavailable, off or on; the same enum the shared database stores.
 */
typealias LanguageNotificationStateType = org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationStateType
