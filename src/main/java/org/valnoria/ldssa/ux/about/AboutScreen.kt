package org.valnoria.ldssa.ux.about

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.R
import org.valnoria.mobile.about.ux.about.AboutScreen as LibraryAboutScreen

/**
 * The app's about screen: the about library's screen, where every fifth tap on the logo toggles
 * developer mode.
 */
@Composable
fun AboutScreen(
    viewModel: AboutViewModel,
    fragment: AboutFragment,
    navController: NavController,
) {
    LibraryAboutScreen(
        title = stringResource(R.string.settings_about),
        onNavigateUp = { navController.popBackStack() },
        onLogoClick = { count ->
            // every fifth tap toggles developer mode
            if (count % 5 == 0) {
                // The current value is read synchronously, so the value written and the toast
                // both come from the same reading.
                val devSettingsRepository = viewModel.devSettingsRepository
                val enabled = runBlocking { devSettingsRepository.developerModeFlow.first() }
                devSettingsRepository.appScope.launch {
                    devSettingsRepository.devPreferenceDataSource.developerModePref.setValue(!enabled)
                }
                val message = if (!enabled) "Developer Mode Enabled" else "Developer Mode Disabled"
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
            }
        },
    )
}
