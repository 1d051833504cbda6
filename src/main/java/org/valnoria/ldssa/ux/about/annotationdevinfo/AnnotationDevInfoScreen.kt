/*
 * Shows one annotation's developer report as plain text inside the app scaffold. The screen passes
 * the view model's ui state to the content, which collects the report flow and redraws the text on
 * each new value. The back arrow pops the back stack, and HandleNavigation connects the view
 * model's navigation to the controller.
 */
package org.valnoria.ldssa.ux.about.annotationdevinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun AnnotationDevInfoContent(uiState: AnnotationDevInfoUiState) {
    // Collection runs only while the lifecycle is at least started. No initial value is passed, so
    // the flow is a StateFlow.
    val annotationInfo by uiState.annotationInfoFlow.collectAsStateWithLifecycle()

    Column(modifier = Modifier.padding(8.dp)) {
        Text(text = annotationInfo, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
fun AnnotationDevInfoScreen(
    navController: NavController,
    viewModel: AnnotationDevInfoViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState

    MainAppScaffoldWithNavBar(
        title = "Annotation Dev Info",
        onNavigationClick = { navController.popBackStack() },
    ) {
        AnnotationDevInfoContent(uiState)
    }

    HandleNavigation(viewModel, navController)
}
