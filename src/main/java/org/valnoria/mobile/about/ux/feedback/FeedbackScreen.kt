/*
 * Builds the feedback form screen, with name, email, category and description fields and a row of
 * image attachments, on top of a FeedbackViewModel whose uiState holds each field as a flow plus
 * the actions that change it. FeedbackScreen gets the view model from the activity's application
 * and intent extras, seeds its fields once, and then shows either one attachment full screen or
 * the form, depending on fullScreenImageUriFlow. Picked images, sends and chip taps all go to
 * uiState actions. The screen reacts to what comes back: a submit result shows a toast and closes
 * the screen on success, and an email intent is handed to HandleSendEmailUiState.
 */
package org.valnoria.mobile.about.ux.feedback

import android.net.Uri
import android.widget.Toast

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.viewmodel.compose.viewModel

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import org.valnoria.ldssa.R
import org.valnoria.mobile.about.data.HandleSendEmailUiState
import org.valnoria.mobile.about.ui.compose.AboutScaffold
import org.valnoria.mobile.about.ui.compose.FeedbackDescriptionTextField
import org.valnoria.mobile.about.ui.compose.FeedbackDropDownMenu
import org.valnoria.mobile.about.ui.compose.FeedbackTextField
import org.valnoria.mobile.about.util.FeedbackCategory
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.ui.ext.getActivity

/**
 * Entry composable that wires the view model to the form; onBack is called both from the top bar
 * and after a send that did not fail.
 */
@Composable
internal fun FeedbackScreen(
    feedbackDetail: FeedbackDetail,
    onBack: () -> Unit,
    appTitle: String = stringResource(R.string.about_send_feedback),
) {
    val context = LocalContext.current
    val activity = context.getActivity()
    // SavedStateViewModelFactory gets the activity's application and intent extras, so both are
    // null when the context does not resolve to an activity.
    val viewModel: FeedbackViewModel = viewModel(
        factory = SavedStateViewModelFactory(
            activity?.application,
            LocalSavedStateRegistryOwner.current,
            activity?.intent?.extras,
        ),
    )

    // Seeds the fields only once per view model, preferring stored values over the initial ones
    if (!viewModel.initialValuesAlreadySet) {
        viewModel.feedbackDetail = feedbackDetail

        val initialName = feedbackDetail.initialName
        val initialEmail = feedbackDetail.initialEmail
        val initialCategory = feedbackDetail.initialCategory

        // The stored name and email come back nullable; orEmpty turns null into an empty string,
        // so the blank checks below treat missing and blank alike.
        val name = viewModel.awaitFeedbackName().orEmpty()
        val email = viewModel.awaitFeedbackEmail().orEmpty()

        // An initial value only wins when nothing usable is stored; for example, initial name "A"
        // with stored "" gives "A", with stored "B" gives "B", and with initial null and stored ""
        // gives "".
        if (!initialName.isNullOrBlank() && name.isBlank()) {
            viewModel.nameFlow.value = initialName
        } else {
            viewModel.nameFlow.value = name
        }

        if (!initialEmail.isNullOrBlank() && email.isBlank()) {
            viewModel.emailFlow.value = initialEmail
        } else {
            viewModel.emailFlow.value = email
        }

        // A blank or null initial category leaves whatever categoryFlow already holds.
        if (!initialCategory.isNullOrBlank()) {
            viewModel.categoryFlow.value = initialCategory
        }

        // Setting the flag last means a later recomposition or a retained view model skips
        // seeding, so user edits are not overwritten.
        viewModel.initialValuesAlreadySet = true
    }

    val feedbackUiState = viewModel.uiState

    val submitResultMessage by feedbackUiState.submitResultMessageFlow.collectAsState()

    val fullScreenImage by feedbackUiState.fullScreenImageUriFlow.collectAsState()

    // fullScreenImage is a delegated state property and cannot be smart cast, hence the !! below
    // even after the null check.
    if (fullScreenImage != null) {
        FeedbackImageFullScreen(
            uri = fullScreenImage!!,
            onBack = remember(feedbackUiState) { { feedbackUiState.clearFullScreenImageUri() } },
        )
    } else {
        // The launcher is registered only while the form is shown; GetMultipleContents yields a
        // possibly empty list, so a cancelled pick adds nothing and each picked URI is added on
        // its own.
        val getContentLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetMultipleContents(),
            onResult = remember(feedbackUiState) { { uris -> uris.forEach { uri -> feedbackUiState.onImageSelectedAction(uri) } } },
        )

        // The callbacks are wrapped in remember keyed on uiState or the launcher, so the same
        // lambda instances are passed on each recomposition until that key changes.
        FeedbackScreenContent(
            uiState = feedbackUiState,
            appTitle = appTitle,
            categories = feedbackDetail.categories,
            onSelectFile = remember(getContentLauncher) { { getContentLauncher.launch("image/*") } },
            onSend = remember(feedbackUiState) { { feedbackUiState.submitAction() } },
            onAttachedChipClick = remember(feedbackUiState) { { uri: Uri -> feedbackUiState.onAttachFileAction(uri) } },
            onAttachmentChipDelete = remember(feedbackUiState) { { url: String -> feedbackUiState.removeAttachmentAction(url) } },
            onBack = onBack,
            showDevSendEmail = feedbackDetail.showDevSendEmail,
            onDevSendEmailClick = remember(feedbackUiState) { { feedbackUiState.submitByEmailAction() } },
        )

        val keyboardController = LocalSoftwareKeyboardController.current

        // Keyed on the message, so it reruns each time a new result arrives and again when
        // clearing sets the flow back to null.
        LaunchedEffect(submitResultMessage) {
            // The rerun after clearing lands here and does nothing.
            val message = submitResultMessage ?: return@LaunchedEffect
            keyboardController?.hide()
            Toast.makeText(context, message.message, Toast.LENGTH_LONG).show()
            // The message is cleared right after the toast, so a recomposition does not show the
            // same toast again.
            feedbackUiState.clearSubmitResultMessageAction()
            // On an error the screen stays open with the fields intact; only a result that is not
            // an error navigates back.
            if (!message.isError) {
                onBack()
            }
        }

        // Receives the pending email intent flow, together with the action that clears it once
        // handled.
        HandleSendEmailUiState(
            feedbackUiState.sendEmailIntentFlow,
            remember(feedbackUiState) { { feedbackUiState.clearSendEmailIntentAction() } },
        )
    }
}

/**
 * Shows one image on a dark Material scheme with only a back arrow in the top bar; the image is
 * padded by the scaffold insets and fills the rest, and a null uri is passed straight to
 * AsyncImage.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackImageFullScreen(
    uri: Uri?,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    MaterialTheme(colorScheme = darkColorScheme()) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                    },
                )
            },
        ) { paddingValues ->
            AsyncImage(
                model = uri,
                contentDescription = null,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
            )
        }
    }
}

/**
 * Top bar actions for attaching images and sending, plus an email button that appears only when
 * showDevSendEmail is true.
 */
@Composable
private fun FeedbackActions(
    onSelectFile: () -> Unit,
    onSend: () -> Unit,
    showDevSendEmail: Boolean,
    onDevSendEmailClick: () -> Unit,
) {
    IconButton(onClick = onSelectFile) { Icon(Icons.Default.AttachFile, contentDescription = stringResource(R.string.about_attach_file)) }
    IconButton(onClick = onSend) { Icon(Icons.Default.Send, contentDescription = stringResource(R.string.about_send_feedback)) }
    if (showDevSendEmail) {
        IconButton(onClick = onDevSendEmailClick) { Icon(Icons.Default.Email, contentDescription = stringResource(R.string.about_dev_send_email)) }
    }
}

/**
 * Lays out the form in a scrolling column inside AboutScaffold, with the fields bound to uiState
 * flows and setter actions and the attachments shown as chips below them.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FeedbackScreenContent(
    uiState: FeedbackUiState,
    appTitle: String,
    categories: List<FeedbackCategory>,
    onSelectFile: () -> Unit,
    onSend: () -> Unit,
    onAttachedChipClick: (Uri) -> Unit,
    onAttachmentChipDelete: (String) -> Unit,
    onBack: () -> Unit,
    showDevSendEmail: Boolean,
    onDevSendEmailClick: () -> Unit,
) {
    val context = LocalContext.current
    // Collected here rather than in FeedbackScreen, so a change to the attachment list recomposes
    // this content.
    val attachments by uiState.attachmentListFlow.collectAsState()
    // Despite its name, this state scrolls the whole column, fields included; imePadding keeps the
    // content clear of the soft keyboard.
    val attachmentsScrollState = rememberScrollState()

    AboutScaffold(
        title = appTitle,
        onNavigateUp = onBack,
        actions = {
            FeedbackActions(
                onSelectFile = onSelectFile,
                onSend = onSend,
                showDevSendEmail = showDevSendEmail,
                onDevSendEmailClick = onDevSendEmailClick,
            )
        },
    ) { paddingValues ->
        Column(
            verticalArrangement = spacedBy(8.dp),
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp)
                .verticalScroll(attachmentsScrollState)
                .imePadding(),
        ) {
            // The name field capitalizes each word.
            FeedbackTextField(
                stringResource(R.string.feedback_name_hint),
                uiState.nameFlow,
                uiState.setNameAction,
                keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Words),
            )

            // The email field turns autocorrect off, uses the email keyboard and shows errors from
            // emailErrorFlow.
            FeedbackTextField(
                stringResource(R.string.feedback_email_hint),
                uiState.emailFlow,
                uiState.setEmailAction,
                errorFlow = uiState.emailErrorFlow,
                keyboardOptions = KeyboardOptions.Default.copy(autoCorrectEnabled = false, keyboardType = KeyboardType.Email),
            )

            // Only each category's value string reaches the menu, copied into an ArrayList;
            // categoryErrorFlow supplies its error.
            FeedbackDropDownMenu(
                stringResource(R.string.feedback_category_text),
                uiState.categoryFlow,
                uiState.setCategoryAction,
                ArrayList(categories.map { it.value }),
                uiState.categoryErrorFlow,
            )

            // The description field takes its arguments by position, with its own error flow and
            // sentence capitalization.
            FeedbackDescriptionTextField(
                stringResource(R.string.feedback_description_hint),
                uiState.descriptionFlow,
                uiState.setDescriptionAction,
                Modifier,
                uiState.descriptionErrorFlow,
                true,
                false,
                KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Sentences),
                1000,
            )

            // The chips wrap onto new rows as needed, spaced 4dp apart both ways.
            FlowRow(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = spacedBy(4.dp),
                verticalArrangement = spacedBy(4.dp),
            ) {
                // Tapping a chip sends its uri to onAttachedChipClick, while the close button
                // sends its name to onAttachmentChipDelete, so removal goes by the attachment's
                // name.
                attachments.forEach { attachmentItem ->
                    InputChip(
                        selected = false,
                        onClick = { onAttachedChipClick(attachmentItem.uri) },
                        label = { Text(attachmentItem.name) },
                        leadingIcon = {
                            AsyncImage(
                                model = ImageRequest.Builder(context).data(attachmentItem.uri).build(),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                            )
                        },
                        trailingIcon = {
                            IconButton(onClick = { onAttachmentChipDelete(attachmentItem.name) }) {
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                        },
                    )
                }
            }
        }
    }
}
