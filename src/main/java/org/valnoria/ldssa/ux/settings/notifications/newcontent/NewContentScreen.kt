/*
 * Shows the new content notification choices, grouped under one header per map key.
 * NewContentScreen places NewContentContent in the scaffold and binds navigation to the view
 * model. NewContentContent collects a map from key to LanguageNotification list and hands each
 * entry to LanguageNotificationItem. That item draws one switch per known uri and forwards each
 * toggle to NewContentLanguageToggle with that uri's fixed index.
 */
package org.valnoria.ldssa.ux.settings.notifications.newcontent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotification
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationStateType
import org.valnoria.ldssa.ui.notification.ui.NotificationsDisabledMessage
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun NewContentScreen(
    navController: NavController,
    viewModel: NewContentViewModel = hiltViewModel(),
) {
    // The content reads only uiState, and this screen composes no dialog handler.
    val uiState = viewModel.uiState

    MainAppScaffoldWithNavBar(
        title = { Text(stringResource(R.string.new_content)) },
        onNavigationClick = { navController.popBackStack() },
    ) {
        NewContentContent(uiState)
    }

    HandleNavigation(viewModel, navController)
}

@Composable
fun NewContentContent(uiState: NewContentUiState) {
    // The cast fixes the map type so the collected value can be iterated as key to notification
    // list, starting from the StateFlow's current value.
    val languageNotificationsMap by (uiState.languageNotificationsMapFlow as StateFlow<Map<String, List<LanguageNotification>>>).collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        NotificationsDisabledMessage(true)

        // An empty map shows only the disabled message, with no note and no headers.
        if (languageNotificationsMap.isNotEmpty()) {
            Text(
                text = stringResource(R.string.new_content_note),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium),
            )

            // Entries are drawn in the map's own iteration order, each as a header followed by its
            // rows.
            languageNotificationsMap.entries.forEach { entry ->
                LanguageNotificationItem(uiState, entry)
            }
        }
    }
}

/**
 * Draws one language group with the key as header text. The header is drawn even if every
 * notification under it is filtered out, and then it stands alone.
 */
@Composable
fun LanguageNotificationItem(
    uiState: NewContentUiState,
    entry: Map.Entry<String, List<LanguageNotification>>,
) {
    Setting.Header(entry.key)

    // notifications that are not available in this language are not shown
    entry.value.filter { it.state != LanguageNotificationStateType.NOT_AVAILABLE }.forEach { notification ->
        val enabled = notification.state == LanguageNotificationStateType.ENABLED
        // Matching is on the exact uri string. Each known uri gets a switch with its own subtitle,
        // and any other uri renders nothing.
        when (notification.uri) {
            "/magazines/liahona" -> {
                // The switch shows as on only for state ENABLED; any other remaining state shows
                // as off. On change, a new NewContentLanguageToggle is built with index 0 and
                // invoked with the new checked value.
                Setting.Switch(text = notification.title, modifier = Modifier, checked = enabled, subtitle = stringResource(R.string.monthly)) { checked ->
                    NewContentLanguageToggle(uiState, notification, 0).invoke(checked)
                }
            }
            "/magazines/for-the-strength-of-youth" -> {
                Setting.Switch(text = notification.title, modifier = Modifier, checked = enabled, subtitle = stringResource(R.string.monthly)) { checked ->
                    NewContentLanguageToggle(uiState, notification, 1).invoke(checked)
                }
            }
            "/magazines/friend" -> {
                Setting.Switch(text = notification.title, modifier = Modifier, checked = enabled, subtitle = stringResource(R.string.monthly)) { checked ->
                    NewContentLanguageToggle(uiState, notification, 2).invoke(checked)
                }
            }
            "/magazines/ya-weekly" -> {
                // The ya-weekly row differs from the other magazine rows only in its subtitle and
                // index 3.
                Setting.Switch(text = notification.title, modifier = Modifier, checked = enabled, subtitle = stringResource(R.string.monthly_added_weekly)) { checked ->
                    NewContentLanguageToggle(uiState, notification, 3).invoke(checked)
                }
            }
            "/other-content" -> {
                // Other content uses index 4, the last of the five fixed indexes 0 to 4 in this
                // when.
                Setting.Switch(text = notification.title, modifier = Modifier, checked = enabled, subtitle = stringResource(R.string.as_often_as_weekly)) { checked ->
                    NewContentLanguageToggle(uiState, notification, 4).invoke(checked)
                }
            }
            else -> Unit
        }
    }
}
