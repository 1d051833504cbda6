package org.valnoria.ldssa.ui.notification.ui

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.LanguageNotificationRepository
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.UriUtil

/**
 * Dependencies come from injection; appScope is the app-wide scope that notification work is
 * launched on, not a caller's scope.
 */
class NewContentNotification @Inject internal constructor(
    private val uriUtil: UriUtil,
    private val notificationUtil: NotificationUtil,
    private val analyticsUtil: AnalyticsUtil?,
    private val languageNotificationRepository: LanguageNotificationRepository,
    val appScope: CoroutineScope
) {

    fun showNotification(
        locale: LocaleIso3,
        collectionUri: String,
        context: Context,
        itemId: ItemId,
        contentTitle: String,
        contentText: String,
        uri: String
    ) {
        // Returns at once; the session runs in appScope, so its failures surface in that scope and
        // never reach the caller.
        appScope.launch {
            newContentNotificationSession(
                notificationUtil,
                locale,
                collectionUri,
                context,
                itemId,
                contentTitle,
                contentText,
                uri
            )
        }
    }
}
