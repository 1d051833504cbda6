/*
 * Builds the send-feedback screen with Jetpack Compose. FeedbackScreen gets a FeedbackViewModel
 * through a SavedStateViewModelFactory and fills its name, email and category flows once. It then
 * passes the view model's uiState and a set of event lambdas to FeedbackScreenContent, which lays
 * out the form inside AboutScaffold, with FeedbackActions as the top-bar icons. While a
 * full-screen image URI is set, the image viewer replaces the whole form. A non-null toast message
 * hides the keyboard, shows the toast and leaves the screen, and send-email intents are handed to
 * HandleSendEmailUiState.
 */
package org.valnoria.mobile.network.ext

import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Send
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material.icons.rounded.AttachFile
import androidx.compose.material.icons.rounded.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import org.valnoria.ldsaccount.ux.okta.contract.ChurchSignInResultContract
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.catalog.getActivity
import org.valnoria.mobile.about.util.Categories
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.ux.feedback.AttachmentPreview
import org.valnoria.mobile.about.ux.feedback.FeedbackUiState
import org.valnoria.mobile.about.ux.feedback.FeedbackViewModel
import org.valnoria.mobile.ext.AboutScaffold
import org.valnoria.mobile.ext.HandleSendEmailUiState
import org.valnoria.mobile.network.FeedbackImageFullScreen

/**
 * Emits the top-bar icon buttons into AboutScaffold's menu slot: attach and send always, and an
 * email button only when showDevSendEmail is true. All icons pass a null content description, and
 * each button only forwards its click to the lambda it was given.
 */
@Composable
fun FeedbackActions(
    attachImageClick: () -> Unit,
    sendFeedbackClick: () -> Unit,
    showDevSendEmail: Boolean,
    onDevSendClick: () -> Unit,
) {
    IconButton(onClick = attachImageClick) {
        Icon(Icons.Rounded.AttachFile, null)
    }
    IconButton(onClick = sendFeedbackClick) {
        Icon(Icons.AutoMirrored.Rounded.Send, null)
    }
    if (showDevSendEmail) {
        IconButton(onClick = onDevSendClick) {
            Icon(Icons.Rounded.Email, null)
        }
    }
}

/**
 * Connects the view model to the form. It seeds the form on first composition, chooses between the
 * image viewer and the form, and turns toast messages and email intents into side effects. The
 * caller supplies feedbackDetail, which holds the categories, initial values and dev flag, and
 * onBackClick, which is also used after a toast.
 */
@Composable
fun FeedbackScreen(
    feedbackDetail: FeedbackDetail,
    onBackClick: () -> Unit,
    title: String = stringResource(R.string.about_send_feedback),
) {
    val context = LocalContext.current
    // activity is nullable, so when it is null the factory receives null for both the application
    // and the intent extras.
    val activity = context.getActivity()
    // viewModel() hands back the same instance on every recomposition within its store owner, so
    // the view model state must not be re-seeded each time; the initialValuesAlreadySet guard
    // below prevents that.
    val viewModel: FeedbackViewModel = viewModel(
        factory = SavedStateViewModelFactory(
            activity?.application,
            LocalSavedStateRegistryOwner.current,
            activity?.intent?.extras,
        )
    )

    // Seed the form once; saved sender values win over the initial ones passed in
    if (!viewModel.initialValuesAlreadySet) {
        viewModel.feedbackDetail = feedbackDetail
        val initialName = feedbackDetail.initialName
        val initialEmail = feedbackDetail.initialEmail
        val initialCategory = feedbackDetail.initialCategory

        // If initialName is "Ann" and the stored feedback_sender_name is blank, the field gets
        // "Ann". If "Bob" is stored, it gets "Bob". If initialName is null and nothing is stored,
        // it gets "" through orEmpty().
        if (!initialName.isNullOrBlank() && viewModel.aboutPrefs.preferences.getString("feedback_sender_name", "").orEmpty().isBlank()) {
            viewModel.nameFlow.value = initialName
        } else {
            viewModel.nameFlow.value = viewModel.aboutPrefs.preferences.getString("feedback_sender_name", "").orEmpty()
        }

        // Uses the same precedence as the name: a non-blank initialEmail is used only when no
        // sender email is stored in the preferences.
        if (!initialEmail.isNullOrBlank() && viewModel.aboutPrefs.preferences.getString("feedback_sender_email", "").orEmpty().isBlank()) {
            viewModel.emailFlow.value = initialEmail
        } else {
            viewModel.emailFlow.value = viewModel.aboutPrefs.preferences.getString("feedback_sender_email", "").orEmpty()
        }

        // Unlike name and email, the category has no stored fallback. A blank or null
        // initialCategory leaves categoryFlow at the value it already held.
        if (!initialCategory.isNullOrBlank()) {
            viewModel.categoryFlow.value = initialCategory
        }
        // Set only after every flow is seeded, so that later recompositions skip this block and do
        // not overwrite what the user has typed.
        viewModel.initialValuesAlreadySet = true
    }

    val uiState = viewModel.uiState
    val toastMessage by uiState.toastMessageFlow.collectAsState()
    // The collected State is read directly with .value instead of by delegation. Recomposition
    // still follows each change to the URI.
    val fullScreenImageUri = uiState.fullScreenImageUriFlow.collectAsState().value

    // The early return keeps everything below out of the composition while the image is shown,
    // including the launcher, the toast effect and HandleSendEmailUiState. They come back when
    // onDismissFullScreenImage clears the URI.
    if (fullScreenImageUri != null) {
        FeedbackImageFullScreen(fullScreenImageUri, { uiState.onDismissFullScreenImage() })
        return
    }

    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uiState.onAttachmentResult(it) }

    FeedbackScreenContent(
        uiState = uiState,
        sendFeedbackTitle = title,
        categories = feedbackDetail.categories,
        attachImageClick = { launcher.launch("image/*") },
        sendFeedbackClick = { uiState.onSendClick() },
        senderChange = { uiState.onSenderChanged(it) },
        senderEmailChange = { uiState.onSenderEmailChanged(it) },
        onBackClick = onBackClick,
        showDevSendEmail = feedbackDetail.showDevSendEmail,
        onDevSendClick = { uiState.onDevSendEmailClick() },
    )

    val keyboardController = LocalSoftwareKeyboardController.current
    // Restarts whenever toastMessage changes, and a null message returns at once. The order is:
    // hide the keyboard, show a long toast, report it as shown through onToastShown, then call
    // onBackClick. As a result, every toast also closes this screen.
    LaunchedEffect(toastMessage) {
        val message = toastMessage ?: return@LaunchedEffect
        keyboardController?.hide()
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        uiState.onToastShown()
        onBackClick()
    }

    // Keeps sending email in the helper; onSendEmailHandled is the callback it uses to report that
    // an intent has been handled.
    HandleSendEmailUiState(uiState.sendEmailIntentFlow, { uiState.onSendEmailHandled() })
}

/**
 * Reads every value it displays from uiState and reports user input outward through the lambdas.
 * The one exception is the message field, which calls uiState.onMessageChanged directly. The
 * attachment list is the only flow this function collects itself.
 */
@Composable
fun FeedbackScreenContent(
    uiState: FeedbackUiState,
    sendFeedbackTitle: String,
    categories: Categories?,
    attachImageClick: () -> Unit,
    sendFeedbackClick: () -> Unit,
    senderChange: (String) -> Unit,
    senderEmailChange: (String) -> Unit,
    onBackClick: () -> Unit,
    showDevSendEmail: Boolean,
    onDevSendClick: () -> Unit,
) {
    val context = LocalContext.current
    val attachmentList by uiState.attachmentListFlow.collectAsState()
    val scrollState = rememberScrollState()

    AboutScaffold(
        topBarTitle = sendFeedbackTitle,
        onBackClick = onBackClick,
        menuActions = { FeedbackActions(attachImageClick, sendFeedbackClick, showDevSendEmail, onDevSendClick) },
    ) {
        // The outer column scrolls vertically and adds the top padding. The inner column adds the
        // 16dp horizontal margin around the fields.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            ) {

                // The category field appears only when FeedbackDetail provides categories. When it
                // is null, the form starts at the message field.
                if (categories != null) {
                    // The field is disabled and read-only with a no-op onValueChange, so it only
                    // shows the display name found for uiState.categoryKey, or "" when none is
                    // found. The disabled colors are set back to onSurface with a disabled alpha
                    // so that the text and label stay readable.
                    TextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = categories.findDisplayNameFromKey(uiState.categoryKey) ?: "",
                        onValueChange = {},
                        enabled = false,
                        readOnly = true,
                        label = { Text(stringResource(R.string.feedback_label_category)) },
                        trailingIcon = {
                            Icon(
                                imageVector = Icons.Rounded.ArrowDropDown,
                                contentDescription = null,
                                modifier = Modifier.height(48.dp)
                            )
                        },
                        isError = uiState.showCategoryEmptyError,
                        colors = OutlinedTextFieldDefaults.colors(
                            disabledTextColor = MaterialTheme.colorScheme.onSurface,
                            disabledBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = ContentAlpha.disabled),
                            disabledLabelColor = MaterialTheme.colorScheme.onSurface.copy(alpha = ContentAlpha.disabled),
                            disabledTrailingIconColor = MaterialTheme.colorScheme.onSurface.copy(alpha = ContentAlpha.disabled),
                        ),
                        supportingText = {
                            if (uiState.showCategoryEmptyError) {
                                // Shows the shared blank-field error while showCategoryEmptyError
                                // is set. The message, sender and email fields use the same
                                // pattern with their own flags.
                                Text(
                                    stringResource(R.string.error_blank),
                                    color = MaterialTheme.colorScheme.error,
                                )
                            } else {
                                // Each supportingText lambda always emits content, an empty Spacer
                                // when there is no error, so the slot is filled in both branches.
                                Spacer(Modifier)
                            }
                        }
                    )
                }

                // A null message is shown as an empty string. Each edit is passed unchanged to
                // uiState.onMessageChanged, and the field grows from a minimum height of 150dp.
                OutlinedTextField(
                    value = uiState.message ?: "",
                    onValueChange = uiState.onMessageChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 150.dp),
                    label = { Text(stringResource(R.string.feedback_label_message)) },
                    isError = uiState.showMessageEmptyError,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Sentences
                    ),
                    supportingText = {
                        if (uiState.showMessageEmptyError) {
                            Text(
                                stringResource(R.string.error_blank),
                                color = MaterialTheme.colorScheme.error,
                            )
                        } else {
                            Spacer(Modifier)
                        }
                    }
                )

                Spacer(Modifier.height(8.dp))

                // The sender name uses sentence capitalization, like the message. Its edits go
                // through senderChange, which FeedbackScreen routes to onSenderChanged.
                OutlinedTextField(
                    value = uiState.sender ?: "",
                    onValueChange = senderChange,
                    modifier = Modifier
                        .fillMaxWidth(),
                    label = { Text(stringResource(R.string.feedback_label_sender)) },
                    isError = uiState.showSenderEmptyError,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Sentences
                    ),
                    supportingText = {
                        if (uiState.showSenderEmptyError) {
                            Text(
                                stringResource(R.string.error_blank),
                                color = MaterialTheme.colorScheme.error,
                            )
                        } else {
                            Spacer(Modifier)
                        }
                    }
                )

                Spacer(Modifier.height(8.dp))

                OutlinedTextField(
                    value = uiState.senderEmail ?: "",
                    onValueChange = { senderEmailChange(it.filter { c -> c != '\n' }) },
                    modifier = Modifier
                        .fillMaxWidth(),
                    label = { Text(stringResource(R.string.feedback_label_sender_email)) },
                    isError = uiState.showSenderEmailEmptyError,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Email
                    ),
                    supportingText = {
                        if (uiState.showSenderEmailEmptyError) {
                            Text(
                                stringResource(R.string.error_blank),
                                color = MaterialTheme.colorScheme.error,
                            )
                        } else {
                            Spacer(Modifier)
                        }
                    }
                )

                // The attachment block and its 8dp spacer are added only when at least one
                // attachment exists.
                if (attachmentList.isNotEmpty()) {
                    Spacer(Modifier.height(8.dp))

                    // Each attachment gets its own AnimatedContent keyed on its index. When the
                    // target index is larger than the initial one, new content slides in downward
                    // while the old content slides out upward, and a smaller index reverses both
                    // directions.
                    attachmentList.forEachIndexed { index, attachment ->
                        AnimatedContent(
                            targetState = index,
                            label = "attachmentTransition",
                            transitionSpec = {
                                slideIntoContainer(
                                    if (targetState > initialState) AnimatedContentTransitionScope.SlideDirection.Down else AnimatedContentTransitionScope.SlideDirection.Up,
                                ) togetherWith slideOutOfContainer(
                                    if (targetState > initialState) AnimatedContentTransitionScope.SlideDirection.Up else AnimatedContentTransitionScope.SlideDirection.Down,
                                )
                            },
                        ) {
                            // Each preview receives the composition's Context together with its
                            // attachment.
                            AttachmentPreview(context, attachment)
                        }
                    }
                }
            }
        }
    }
}
