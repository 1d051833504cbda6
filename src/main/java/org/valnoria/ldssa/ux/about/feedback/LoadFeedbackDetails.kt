/*
 * Builds the feedback form's starting data and publishes it by assigning one FeedbackDetail to the
 * given state flow. It turns category types into labels from string resources, formats a fixed
 * build time, and reads the support email address from remote config. It also prefills the name
 * and email from the signed-in user. Observers see no new value until every suspending read has
 * finished.
 */
package org.valnoria.ldssa.ux.about.feedback

import android.app.Application
import android.text.format.DateUtils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull

import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.util.GLFeedbackUtil
import org.valnoria.mobile.about.util.ApplicationInformation
import org.valnoria.mobile.about.util.FeedbackCategory
import org.valnoria.mobile.about.util.FeedbackDetail

internal suspend fun loadFeedbackDetails(
    authenticationManager: AuthenticationManager,
    application: Application,
    feedbackUtil: GLFeedbackUtil,
    remoteConfig: RemoteConfig,
    devSettingsRepository: DevSettingsRepository,
    initialCategory: FeedbackCategoryType,
    sendFeedbackUiDataFlow: MutableStateFlow<FeedbackDetail?>,

    ) {
    val feedbackHtml = feedbackUtil.feedbackHtml()
    // Types whose category resource is null are dropped, so the list can hold fewer labels than
    // there are enum entries.
    val categories = FeedbackCategoryType.entries.mapNotNull { it.category?.let { application.getString(it) } }
    // A null resource on the initial type leaves initialCategory null in the result.
    val initialCategoryString = initialCategory.category?.let { application.getString(it) }
    // build timestamp in milliseconds
    val buildDate = DateUtils.formatDateTime(application, 1755631591592L, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE)
    val applicationInformation = ApplicationInformation(
        buildDate,
    )
    val emailAddress = remoteConfig.getString("supportEmailAddress")

    // The flow is written only once, after every read. showDevSendEmail falls back to false when
    // the developer-mode flow completes without emitting.
    sendFeedbackUiDataFlow.value = FeedbackDetail(
        applicationInformation = applicationInformation,
        feedbackEmail = emailAddress,
        categories = categories.map { FeedbackCategory(it) },
        fileProviderAuthority = application.getString(R.string.file_provider),
        customAdditionalDetailsHtml = feedbackHtml,
        initialName = authenticationManager.getUserDisplayName()?.value.orEmpty(),
        initialEmail = authenticationManager.getUserEmail().orEmpty(),
        initialCategory = initialCategoryString,
        showDevSendEmail = devSettingsRepository.developerModeLiteFlow.firstOrNull() ?: false,
    )
}
