package org.valnoria.ldssa.model.db.userdata.languagenotifications

/**
 * The name the older data layer (model/db) uses for org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationUri, the enum class the shared data layer
 * stores: one type under both names.
 */
typealias LanguageNotificationUri = org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationUri
