/*
 * Stores per-language notification settings in the user-data database, with one record per content
 * URI for a locale. Creating a language's notifications first looks up its language row. It then
 * resolves a localized title for each of four magazine URIs from the catalog and inserts a record
 * whose starting state depends on whether a title was found. A fifth record is added for other
 * content. Deleting a language clears both its notification records and its item badges, while
 * state changes and enabled-status queries pass straight to the notification DAO.
 */
package org.valnoria.ldssa.model.repository

import android.app.Application

import javax.inject.Inject

import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotification
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationStateType
import org.valnoria.ldssa.shared.model.domain.LanguageId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.language.LanguageConst
import org.valnoria.ldssa.shared.model.repository.CatalogRepository

/**
 * Wraps the language-notification and item-badge DAOs; the application context and the catalog and
 * language repositories are used only while creating records.
 */
class LanguageNotificationRepository @Inject constructor(
    private val application: Application,
    private val catalogRepository: CatalogRepository,
    private val languageRepository: LanguageRepository,
    val userDataDatabase: UserDataDatabase,
) {
    /**
     * Clears both tables by locale, so no item badge is left behind for a language whose
     * notification records are gone.
     */
    suspend fun deleteLanguageNotification(languageIso3: LocaleIso3) {
        userDataDatabase.languageNotificationDao().deleteByLanguageIso3(languageIso3)
        userDataDatabase.itemBadgeDao().deleteByLanguageIso3(languageIso3)
    }

    /**
     * Changes the state of the record matching this locale and content URI and returns whatever
     * the DAO call returns.
     */
    suspend fun setLanguageNotificationState(
        languageIso3: LocaleIso3,
        contentUri: String,
        notificationStateType: LanguageNotificationStateType
    ) = userDataDatabase.languageNotificationDao().setNotificationState(languageIso3, contentUri, notificationStateType)

    /**
     * Inserts five records for the locale, four magazine URIs followed by a catch-all, each tagged
     * with the language's id; when no language row matches the locale, the id falls back to
     * LanguageId(0L).
     */
    suspend fun createLanguageNotification(languageIso3: LocaleIso3) {
        // Looked up once and reused by every insert below; it may be null when the language
        // database has no row for this locale.
        val language = languageRepository.languageDatabase.languageDao().findByLocale(languageIso3)

        "/magazines/liahona".let { uri ->
            val title = catalogRepository.getCollectionTitleByUri(languageIso3, uri)
                ?: catalogRepository.getItemTitleByUri(languageIso3, uri)
            // The collection lookup is tried first, and the item lookup only when it returns null.
            // A non-empty title means the magazine exists in this language, so its record starts
            // DISABLED. An empty title marks it NOT_AVAILABLE: for example, an empty string from
            // both lookups gives NOT_AVAILABLE.
            val stateType = if (title.isNotEmpty()) {
                LanguageNotificationStateType.DISABLED
            } else LanguageNotificationStateType.NOT_AVAILABLE
            userDataDatabase.languageNotificationDao()
                .insert(
                    LanguageNotification(
                        locale = languageIso3,
                        languageId = language?.id ?: LanguageId(0L),
                        uri = uri,
                        title = title,
                        state = stateType,
                    )
                )
        }

        "/magazines/for-the-strength-of-youth".let { uri ->
            val title = catalogRepository.getCollectionTitleByUri(languageIso3, uri)
                ?: catalogRepository.getItemTitleByUri(languageIso3, uri)
            // Same title lookup and state rule as the first magazine block, applied to this URI.
            val stateType = if (title.isNotEmpty()) {
                LanguageNotificationStateType.DISABLED
            } else LanguageNotificationStateType.NOT_AVAILABLE
            userDataDatabase.languageNotificationDao()
                .insert(
                    LanguageNotification(
                        locale = languageIso3,
                        languageId = language?.id ?: LanguageId(0L),
                        uri = uri,
                        title = title,
                        state = stateType,
                    )
                )
        }

        "/magazines/friend".let { uri ->
            val title = catalogRepository.getCollectionTitleByUri(languageIso3, uri)
                ?: catalogRepository.getItemTitleByUri(languageIso3, uri)
            // Same title lookup and state rule again, for this URI.
            val stateType = if (title.isNotEmpty()) {
                LanguageNotificationStateType.DISABLED
            } else LanguageNotificationStateType.NOT_AVAILABLE
            userDataDatabase.languageNotificationDao()
                .insert(
                    LanguageNotification(
                        locale = languageIso3,
                        languageId = language?.id ?: LanguageId(0L),
                        uri = uri,
                        title = title,
                        state = stateType,
                    )
                )
        }

        "/magazines/ya-weekly".let { uri ->
            val title = catalogRepository.getCollectionTitleByUri(languageIso3, uri)
                ?: catalogRepository.getItemTitleByUri(languageIso3, uri)
            // Last of the four magazine blocks, using the same lookup and state rule.
            val stateType = if (title.isNotEmpty()) {
                LanguageNotificationStateType.DISABLED
            } else LanguageNotificationStateType.NOT_AVAILABLE
            userDataDatabase.languageNotificationDao()
                .insert(
                    LanguageNotification(
                        locale = languageIso3,
                        languageId = language?.id ?: LanguageId(0L),
                        uri = uri,
                        title = title,
                        state = stateType,
                    )
                )
        }

        "/other-content".let { uri ->
            val stateType = LanguageNotificationStateType.DISABLED
            // This record is not checked against the catalog, so it always starts DISABLED. Its
            // title is the feedback_category_other string resolved for the language's iso6393
            // code, or for English when the language row is missing.
            userDataDatabase.languageNotificationDao()
                .insert(
                    LanguageNotification(
                        locale = languageIso3,
                        languageId = language?.id ?: LanguageId(0L),
                        uri = uri,
                        title = LanguageRepository.getStringByLocale(
                            application,
                            R.string.feedback_category_other,
                            language?.iso6393 ?: LanguageConst.ENGLISH,
                        ),
                        state = stateType,
                    )
                )
        }
    }

    /**
     * The lookup is by content URI alone, with no locale filter, and the return type is whatever
     * the DAO declares.
     */
    suspend fun getNotificationEnabledForUri(contentUri: String) =
        userDataDatabase.languageNotificationDao().getNotificationEnabledForUri(contentUri)
}
