/*
 * Shows the shared feedback form once the view model has loaded its details, and back pops the
 * back stack.
 */
package org.valnoria.ldssa.ux.about.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.ux.feedback.FeedbackScreen

/**
 * The cast of the ui state's flow to StateFlow<FeedbackDetail?> cannot be checked at runtime
 * because generic types are erased, and this annotation silences that warning.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SendFeedbackScreen(
    navController: NavController,
    viewModel: SendFeedbackViewModel = hiltViewModel(),
) {
    // Null until the view model has loaded the feedback details; the form is shown once they exist.
    val feedbackDetail by (viewModel.uiState.sendFeedbackUiDataFlow as StateFlow<FeedbackDetail?>).collectAsStateWithLifecycle()

    feedbackDetail?.let {
        FeedbackScreen(
            feedbackDetail = it,
            onBack = { navController.popBackStack() },
        )
    }
}
