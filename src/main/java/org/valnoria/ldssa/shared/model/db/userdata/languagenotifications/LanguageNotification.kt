/*
 * Holds one notification for a language: its locale, language id, URI, title and current state
 * type.
 */
package org.valnoria.ldssa.shared.model.db.userdata.languagenotifications

import org.valnoria.ldssa.shared.model.domain.LanguageId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class LanguageNotification(
    val locale: LocaleIso3,
    val languageId: LanguageId,
    val uri: String,
    val title: String,
    val state: LanguageNotificationStateType,
)
