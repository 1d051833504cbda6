/*
 * Hosts the study plan wizard screen in a Hilt-injected fragment and feeds navigation results into
 * the wizard's view model. Each value emitted by the activity-scoped result flow is collected and
 * handed to setSource.
 */
package org.valnoria.ldssa.ux.studyplans.wizard

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import dagger.hilt.android.AndroidEntryPoint
import org.valdaza.mobile.commons.ext.LifecycleGroup
import org.valdaza.mobile.commons.ext.launch
import org.valnoria.ldssa.ux.catalog.browsecompose.NavResultViewModel

@AndroidEntryPoint
class StudyPlanWizardFragment : Hilt_StudyPlanWizardFragment() {

    /**
     * Activity scoped, so a result posted by another destination in the same activity reaches this
     * fragment.
     */
    private val resultViewModel: NavResultViewModel by activityViewModels()
    val wizardViewModel by viewModels<StudyPlanWizardViewModel>()

    @Composable
    override fun ComposeScreen(controller: NavController) {
        StudyPlanWizardScreen(controller)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewModelObservers()
        setupViewModelObservers()
    }

    override fun setupViewModelObservers() {
        LifecycleGroup(this).launch {
            // Each emitted value replaces the wizard's source through setSource.
            resultViewModel.resultFlow.collect {
                wizardViewModel.setSource(it)
            }
        }
    }
}
