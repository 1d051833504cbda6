/*
 * Shows one featured study plan as a 16:9 image, an HTML-formatted title and description, and an
 * add button, all fed by the view model's ui state. The screen composable puts the content into
 * the app scaffold and also hosts dialog and navigation handling, so the view model's dialog flow
 * and navigate calls reach the UI. The content draws nothing until the plan flow holds a plan. The
 * button hands that same plan back to the view model's click callback.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun FeaturedStudyPlanDetailsScreen(
    controller: NavController,
    model: FeaturedStudyPlanDetailsViewModel = hiltViewModel(),
) {
    // uiState is a plain holder rather than a flow, and each of its flows is collected by the
    // composable that needs it.
    val uiState = model.uiState
    // The title is empty on purpose, and the navigation icon pops the back stack.
    MainAppScaffoldWithNavBar(
        title = "",
        onNavigationClick = { controller.popBackStack() },
        content = { FeaturedStudyPlanDetailsContent(uiState) },
    )

    // Collects the view model's dialog flow so the progress and failure dialogs it sets appear
    // over this screen.
    uiState.dialogUiStateFlow.HandleDialogUiState()

    // Hands the view model's navigate requests to the controller, which is how the wizard or the
    // items screen opens after an add click.
    org.valnoria.mobile.ui.compose.navigation.HandleNavigation(model, controller)
}

@Composable
fun FeaturedStudyPlanDetailsContent(uiState: FeaturedStudyPlanDetailsUiState) {
    // Collection follows the lifecycle, and the value is null until the view model's repository
    // load has finished.
    val featuredStudyPlan by uiState.featuredStudyPlanFlow.collectAsStateWithLifecycle()

    // While the plan is null the scaffold body stays blank, with no loading indicator of its own.
    featuredStudyPlan?.let { plan ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The image fills the width at 16:9 and is cropped from the top centre. The
            // surfaceVariant background shows while it loads or if it fails. It is decorative, so
            // it has no content description.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(featuredStudyPlan?.imageAssetId)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Both title and description may carry HTML markup, which is turned into styled
                // text here.
                Text(
                    text = plan.title.htmlToAnnotatedString(),
                    style = MaterialTheme.typography.headlineMedium,
                )
                Text(text = plan.description.htmlToAnnotatedString())
                // Clicking passes the plan currently shown, not a fresh copy from the flow, to the
                // view model's handler.
                Button(
                    onClick = { uiState.onAddPlanClick(plan) },
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(bottom = 16.dp),
                ) {
                    Text(stringResource(R.string.add_plan))
                }
            }
        }
    }
}
