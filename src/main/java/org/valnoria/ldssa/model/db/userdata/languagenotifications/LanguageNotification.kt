/*
 * Holds one language notification row (locale, language id, URI, title and state) as an immutable,
 * comparable value.
 */
package org.valnoria.ldssa.model.db.userdata.languagenotifications

import org.valnoria.ldssa.model.domain.inlinevalue.LanguageId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

data class LanguageNotification(
    val locale: LocaleIso3,
    val languageId: LanguageId,
    val uri: String,
    val title: String,
    val state: LanguageNotificationStateType,
)
