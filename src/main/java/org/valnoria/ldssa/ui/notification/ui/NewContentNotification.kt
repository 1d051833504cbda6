/*
 * Posts a notification for a newly available item. showNotification starts a coroutine on the
 * injected app scope and returns at once. The coroutine hands its arguments to
 * newContentNotificationSession, which builds the notification on the general channel and posts it
 * with an id derived from the item id.
 */
package org.valnoria.ldssa.ui.notification.ui

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.LanguageNotificationRepository
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ui.notification.GLNotificationChannel
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.UriUtil

class NewContentNotification @Inject internal constructor(
    private val uriUtil: UriUtil,
    private val notificationUtil: NotificationUtil,
    private val analyticsUtil: AnalyticsUtil?,
    private val languageNotificationRepository: LanguageNotificationRepository,
    val appScope: CoroutineScope
) {

    fun showNotification(
        contentLanguageIso3: LocaleIso3,
        notificationUri: String?,
        application: Context,
        itemId: ItemId,
        title: String,
        content: String,
        subject: String
    ) {
        // The coroutine runs on appScope, so posting outlives the caller. The argument order makes
        // notificationUri the group key and subject the uri that tapping opens.
        appScope.launch {
            newContentNotificationSession(
                notificationUtil,
                contentLanguageIso3,
                notificationUri,
                application,
                itemId,
                title,
                content,
                subject
            )
        }
    }
}

/**
 * Posts one notification for a newly available item; tapping it opens the item ([uri]) in its
 * language. Each item has its own notification, grouped by the collection it came from.
 */
internal fun newContentNotificationSession(
    notificationUtil: NotificationUtil,
    locale: LocaleIso3,
    collectionUri: String?,
    context: Context,
    itemId: ItemId,
    contentTitle: String,
    contentText: String,
    uri: String
) {
    // When there is no collection uri, every such item falls into the shared group "new_content".
    // "NEW_CONTENT" is passed in the slot where the prayer reminder passes its type name.
    val notification = buildReminderNotification(
        context,
        notificationUtil,
        GLNotificationChannel.GENERAL,
        contentTitle,
        contentText,
        contentUri(uri, locale.value),
        "NEW_CONTENT",
        group = collectionUri ?: "new_content"
    )
    // The id depends only on the item id, so each post for one item reuses the same id.
    notificationUtil.notify(context, itemId.value.hashCode(), notification)
}
