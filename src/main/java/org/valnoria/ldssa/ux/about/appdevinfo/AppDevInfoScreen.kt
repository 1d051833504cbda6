/*
 * Shows the app's developer information as text in a scrolling column inside the app scaffold. The
 * content reads two nullable string flows directly from the view model: the app info and the
 * content version info. Each one is drawn only once it is not null, with the app info first.
 */
package org.valnoria.ldssa.ux.about.appdevinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar

@Composable
fun AppDevInfoScreen(
    navController: NavController,
    viewModel: AppDevInfoViewModel = hiltViewModel(),
) {
    MainAppScaffoldWithNavBar(
        title = "App Info",
        onNavigationClick = { navController.popBackStack() },
    ) {
        AppDevInfoContent(viewModel)
    }
}

@Composable
fun AppDevInfoContent(viewModel: AppDevInfoViewModel) {
    val scrollState = rememberScrollState()
    val appInfo by viewModel.appInfoFlow.collectAsStateWithLifecycle()

    // Horizontal padding is applied outside the scroll area, and the column scrolls vertically
    // because both texts can be longer than the screen.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        appInfo?.let { info ->
            Text(info)
        }

        // The content version info is collected in its own composable and drawn below the app
        // info.
        ContentVersionInfo(viewModel.contentVersionInfoFlow)
    }
}

@Composable
fun ContentVersionInfo(contentVersionInfoFlow: StateFlow<String?>) {
    val contentVersionInfo by contentVersionInfoFlow.collectAsStateWithLifecycle()

    // A null value means the content versions have not been built.
    contentVersionInfo?.let { info ->
        Text(info)
    }
}
