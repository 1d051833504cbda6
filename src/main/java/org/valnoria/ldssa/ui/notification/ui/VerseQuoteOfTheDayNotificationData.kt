/*
 * Holds what a quote or verse of the day notification needs: its type, texts, link, id and group.
 */
package org.valnoria.ldssa.ui.notification.ui

import android.net.Uri
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

data class VerseQuoteOfTheDayNotificationData(
    val type: NotificationType,
    val title: String,
    val reference: String,
    val contentText: String,
    val uri: Uri,
    val notificationId: Int,
    val groupId: Int = 40,
)
