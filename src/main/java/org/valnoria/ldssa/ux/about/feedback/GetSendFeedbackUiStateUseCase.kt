/*
 * Holds the dependencies of the package-level loadFeedbackDetails function, so a caller passes
 * only the starting category and the flow to fill.
 */
package org.valnoria.ldssa.ux.about.feedback

import android.app.Application
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.util.GLFeedbackUtil
import org.valnoria.mobile.about.util.FeedbackDetail

/**
 * Loads the details the send-feedback screen shows (categories, default message, user and build
 * information) into the screen's state flow, on [ioDispatcher].
 */
class GetSendFeedbackUiStateUseCase(
    private val application: Application,
    private val feedbackUtil: GLFeedbackUtil,
    private val remoteConfig: RemoteConfig,
    private val devSettingsRepository: DevSettingsRepository,
    private val authenticationManager: AuthenticationManager,
    val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The result reaches the caller only through sendFeedbackUiDataFlow; this function returns
     * Unit.
     */
    suspend fun loadFeedbackDetails(initialCategory: FeedbackCategoryType, sendFeedbackUiDataFlow: MutableStateFlow<FeedbackDetail?>) {
        // The qualified name points at the top-level function of the same name, not at this
        // member.
        org.valnoria.ldssa.ux.about.feedback.loadFeedbackDetails(authenticationManager, application, feedbackUtil, remoteConfig, devSettingsRepository, initialCategory, sendFeedbackUiDataFlow)
    }
}
