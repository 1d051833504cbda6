/*
 * Keeps the feedback form's fields, errors, attachments and one-shot outputs in StateFlows, and
 * validates and sends the feedback. A Compose form gets these through uiState, which bundles each
 * flow with the lambda that updates it. An older View form uses addAttachment, submitFeedback and
 * the LiveData members instead. Both forms go through the same image check and the same private
 * submit, so they validate alike. Submits do nothing until a caller sets feedbackDetail. Remote
 * config sync starts at construction and is not awaited.
 */
package org.valnoria.mobile.about.ux.feedback

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.R
import org.valnoria.mobile.about.data.AttachmentItem
import org.valnoria.mobile.about.model.datastore.AboutPreferenceDataSource
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfig
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.util.FeedbackUtil
import org.valnoria.mobile.about.util.MimeTypeUtil
import org.valnoria.mobile.livedata.SingleLiveEvent

class FeedbackViewModel(application: Application) : AndroidViewModel(application) {
    private val feedbackRemoteConfig = FeedbackRemoteConfig(application)
    private val feedbackUtil = FeedbackUtil(application)
    private val mimeTypeUtil = MimeTypeUtil(application.contentResolver)
    /**
     * Created on first use, which is the first call to awaitFeedbackEmail or awaitFeedbackName.
     */
    private val aboutPrefs: AboutPreferenceDataSource by lazy { AboutPrefs.getAboutPreferenceDataSource(application) }

    internal val nameFlow = MutableStateFlow("")
    internal val emailFlow = MutableStateFlow("")
    /**
     * Each error flow holds a message, or null when there is no error. The matching setter clears
     * it, so an error disappears once the user edits that field and returns only at the next
     * submit.
     */
    private val emailErrorFlow = MutableStateFlow<String?>(null)
    internal val categoryFlow = MutableStateFlow("")
    private val categoryErrorFlow = MutableStateFlow<String?>(null)
    private val descriptionFlow = MutableStateFlow("")
    private val descriptionErrorFlow = MutableStateFlow<String?>(null)
    /**
     * The flag is true for the attachment failure and false for the success message. The UI clears
     * it with clearSubmitResultMessageAction.
     */
    private val submitResultMessageFlow = MutableStateFlow<FeedbackSubmitResultMessage?>(null)
    private val attachmentListFlow = MutableStateFlow<List<AttachmentItem>>(emptyList())
    /**
     * Stays set until clearSendEmailIntentAction runs, so the UI must clear it after starting the
     * mail app or it will see the same intent again.
     */
    private val sendEmailIntentFlow = MutableStateFlow<Intent?>(null)
    private val fullScreenImageUriFlow = MutableStateFlow<Uri?>(null)

    val uiState = FeedbackUiState(
        nameFlow = nameFlow,
        setNameAction = { name -> nameFlow.value = name },
        emailFlow = emailFlow,
        emailErrorFlow = emailErrorFlow,
        setEmailAction = { email ->
            emailFlow.value = email
            emailErrorFlow.value = null
        },
        categoryFlow = categoryFlow,
        categoryErrorFlow = categoryErrorFlow,
        setCategoryAction = { category ->
            categoryFlow.value = category
            categoryErrorFlow.value = null
        },
        descriptionFlow = descriptionFlow,
        descriptionErrorFlow = descriptionErrorFlow,
        setDescriptionAction = { description ->
            descriptionFlow.value = description
            descriptionErrorFlow.value = null
        },
        submitResultMessageFlow = submitResultMessageFlow,
        attachmentListFlow = attachmentListFlow,
        sendEmailIntentFlow = sendEmailIntentFlow,
        fullScreenImageUriFlow = fullScreenImageUriFlow,
        submitAction = {
            feedbackDetail?.let { detail ->
                viewModelScope.launch {
                    // Runs in viewModelScope, so a submit still in progress is cancelled when the
                    // view model is cleared.
                    submitFeedback(detail, sendEmail = false)
                }
            }
        },
        submitByEmailAction = {
            feedbackDetail?.let { detail ->
                viewModelScope.launch {
                    submitFeedback(detail, sendEmail = true)
                }
            }
        },
        onAttachFileAction = { uri ->
            // Only images can be shown full screen
            if (MimeTypeUtil(getApplication<Application>().contentResolver).getMimeType(uri.toString()).startsWith("image/")) {
                // Any image subtype qualifies here, for example "image/gif". Other types leave the
                // flow unchanged, so nothing opens.
                fullScreenImageUriFlow.value = uri
            }
        },
        onImageSelectedAction = { uri ->
            val uriString = uri.toString()
            val mimeType = mimeTypeUtil.getMimeType(uriString)
            val validMimeTypes = listOf("image/png", "image/jpeg")

            if (mimeType !in validMimeTypes) {
                // Only PNG and JPEG are accepted; "image/gif", for example, gets this failure
                // message and the list stays as it was.
                submitResultMessageFlow.value = FeedbackSubmitResultMessage(
                    feedbackUtil.application.getString(R.string.feedback_form_attachment_failed),
                    true
                )
            } else {
                val fileNameColumns = arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME)
                // The query may return null, in which case the name falls back to "".
                val cursorImageName = feedbackUtil.application.contentResolver.query(uri, fileNameColumns, null, null, null)
                val name = cursorImageName?.use { cursor ->
                    var correctedUri = if (uri.toString().startsWith("content://com.android.gallery3d.provider")) {
                        // This rewrite does not change the URI's scheme, so a gallery3d URI still
                        // takes the DISPLAY_NAME branch below.
                        Uri.parse(uri.toString().replace("com.android.gallery3d", "com.google.android.gallery3d"))
                    } else {
                        uri
                    }

                    val hasRow = cursor.moveToFirst()
                    val columnIndex = if (correctedUri.toString().startsWith("content://")) {
                        cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME)
                    } else {
                        cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    }
                    // An empty cursor, a missing column (index -1) or a null value all give "".
                    val imageName: String = if (hasRow && columnIndex >= 0) cursor.getString(columnIndex) ?: "" else ""

                    imageName
                } ?: ""

                // A new list is built and assigned because StateFlow emits only when the new value
                // differs from the old one, and in-place changes to the same list would not be
                // seen.
                val currentList = attachmentListFlow.value.toMutableList()
                // An item equal to one already in the list is not added again.
                if (!currentList.contains(AttachmentItem(uri, name))) {
                    currentList.add(AttachmentItem(uri, name))
                    attachmentListFlow.value = currentList
                }
            }
        },
        removeAttachmentAction = { name ->
            val currentList = attachmentListFlow.value.toMutableList()
            currentList.iterator().let { iterator ->
                while (iterator.hasNext()) {
                    val attachmentItem = iterator.next()
                    // Every item with that name is removed, so several attachments that share a
                    // name (for example all with "") go together.
                    if (attachmentItem.name == name) {
                        iterator.remove()
                    }
                }
            }

            attachmentListFlow.value = currentList
        },
        clearSubmitResultMessageAction = {
            submitResultMessageFlow.value = null
        },
        clearSendEmailIntentAction = {
            sendEmailIntentFlow.value = null
        },
        clearFullScreenImageUri = { fullScreenImageUriFlow.value = null },
    )

    /**
     * The older View form's attachments (those added with addAttachment).
     */
    val attachmentListLiveData: LiveData<List<AttachmentItem>> = attachmentListFlow.asLiveData()

    /**
     * Set to true once a submit of the older View form has been queued for the feedback service.
     */
    val onFeedbackSuccessEvent = SingleLiveEvent<Boolean>()

    /**
     * For the older View form, which checks the type itself: adds the image as the Compose form's
     * image picker does.
     */
    fun addAttachment(uri: Uri) {
        // View-form images therefore get the same PNG/JPEG check, and rejections appear on
        // submitResultMessageFlow.
        uiState.onImageSelectedAction(uri)
    }

    /**
     * The older View form's submit: takes its fields and sends them, with the attachments, as the
     * Compose form's submit does. Nothing is sent while feedbackDetail is null.
     */
    fun submitFeedback(senderName: String, senderEmail: String, senderCategory: String, senderDescriptionText: String) {
        // The values are copied into the flows because the private submit validates and sends
        // whatever those flows hold.
        nameFlow.value = senderName
        emailFlow.value = senderEmail
        categoryFlow.value = senderCategory
        descriptionFlow.value = senderDescriptionText
        feedbackDetail?.let { detail ->
            viewModelScope.launch {
                if (submitFeedback(detail, sendEmail = false)) {
                    // On a failed check, only the error flows change and no event fires.
                    onFeedbackSuccessEvent.value = true
                }
            }
        }
    }

    /**
     * Returns whether the feedback was handed on (queued, or given to the mail app).
     */
    private suspend fun submitFeedback(feedbackDetail: FeedbackDetail, sendEmail: Boolean): Boolean {
        val application = getApplication<Application>()
        var isValid = true
        // An empty email fails this match.
        if (!Patterns.EMAIL_ADDRESS.matcher(emailFlow.value).matches()) {
            emailErrorFlow.value = application.getString(R.string.feedback_email_reminder)
            isValid = false
        }
        // A category of only spaces counts as blank and fails.
        if (categoryFlow.value.isBlank()) {
            categoryErrorFlow.value = application.getString(R.string.feedback_category_reminder)
            isValid = false
        }
        // Only an empty description fails here. A description made only of spaces passes this
        // check and is checked only against the length limit.
        if (descriptionFlow.value.isEmpty()) {
            descriptionErrorFlow.value = application.getString(R.string.feedback_description_error)
            isValid = false
        } else if (descriptionFlow.value.length > FEEDBACK_DESC_MAX_LENGTH) {
            descriptionErrorFlow.value = application.getString(R.string.feedback_description_length_error)
            isValid = false
        }
        // Every check runs before this return, so all invalid fields show their errors at once.
        if (!isValid) return false

        // Form fields and attachments are read at call time, so edits made after launch but before
        // this call are included. Sending by email hands the message to the user's mail app,
        // addressed to the feedback address; otherwise it is queued for the feedback service.
        val sent = feedbackUtil.sendFeedback(
            feedbackDetail = feedbackDetail,
            senderPersonal = nameFlow.value,
            senderAddress = emailFlow.value,
            subject = categoryFlow.value,
            message = descriptionFlow.value,
            previousAttachments = attachmentListFlow.value,
            newAttachments = null,
            sendToAddress = if (sendEmail) feedbackDetail.feedbackEmail else null,
            launchEmail = { intent -> sendEmailIntentFlow.value = intent },
        )
        // The email path shows no message because the mail app takes over through
        // sendEmailIntentFlow.
        if (sent && !sendEmail) {
            submitResultMessageFlow.value = FeedbackSubmitResultMessage(
                application.getString(R.string.feedback_submit_success, application.getString(R.string.app_name)),
                false
            )
        }
        return sent
    }

    /**
     * runBlocking blocks the calling thread until the preference flow emits its first value.
     */
    fun awaitFeedbackEmail() = runBlocking { aboutPrefs.feedbackEmailFlow.first() }

    fun awaitFeedbackName() = runBlocking { aboutPrefs.feedbackNameFlow.first() }

    /**
     * Must be set by the caller before any submit. While it is null, every submit path returns
     * without validating.
     */
    var feedbackDetail: FeedbackDetail? = null
    var initialValuesAlreadySet = false

    init {
        // Initialize remote config
        viewModelScope.launch {
            // The sync is launched and not awaited, so a submit may run before it finishes.
            feedbackRemoteConfig.sync()
        }
    }

    companion object {
        // The limit is inclusive: 1000 characters pass and 1001 fail.
        private const val FEEDBACK_DESC_MAX_LENGTH = 1000
    }
}
