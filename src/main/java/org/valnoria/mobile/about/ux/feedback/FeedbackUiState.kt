package org.valnoria.mobile.about.ux.feedback

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.about.data.AttachmentItem

/**
 * The feedback form's state: each field's value and error, the attachments, the pending result
 * message, send-email intent and full-screen image, with the actions that change them.
 */
data class FeedbackUiState(
    val nameFlow: StateFlow<String>,
    val setNameAction: (String) -> Unit,
    val emailFlow: StateFlow<String>,
    val emailErrorFlow: StateFlow<String?>,
    val setEmailAction: (String) -> Unit,
    val categoryFlow: StateFlow<String>,
    val categoryErrorFlow: StateFlow<String?>,
    val setCategoryAction: (String) -> Unit,
    val descriptionFlow: StateFlow<String>,
    val descriptionErrorFlow: StateFlow<String?>,
    val setDescriptionAction: (String) -> Unit,
    val submitResultMessageFlow: StateFlow<FeedbackSubmitResultMessage?>,
    val attachmentListFlow: StateFlow<List<AttachmentItem>>,
    val sendEmailIntentFlow: StateFlow<Intent?>,
    val fullScreenImageUriFlow: StateFlow<Uri?>,
    val submitAction: () -> Unit,
    val submitByEmailAction: () -> Unit,
    val onAttachFileAction: (Uri) -> Unit,
    val onImageSelectedAction: (Uri) -> Unit,
    val removeAttachmentAction: (String) -> Unit,
    val clearSubmitResultMessageAction: () -> Unit,
    val clearSendEmailIntentAction: () -> Unit,
    val clearFullScreenImageUri: () -> Unit,
)
