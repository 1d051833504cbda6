/*
 * Runs the welcome step of a study plan wizard. Taps on the step rows and on the nav bar's right
 * button go to a screen-level view model, which emits navigation actions that this fragment
 * carries out. The fragment shares an activity-scoped wizard view model: it shows that model's
 * chosen content title and reads its selected book id and schedule flag. It also shares an
 * activity-scoped result view model that delivers a LocaleAndItemId. The collectors started in
 * onViewCreated write to the binding created in onCreateView, so onCreateView must run first.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.text.navigate

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import org.valnoria.ldssa.databinding.StudyPlansWizardWelcomeFragmentBinding
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.ux.catalog.browsecompose.NavResultViewModel
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel

@AndroidEntryPoint
class StudyPlanWizardWelcomeFragment : Fragment() {

    private val wizardViewModel: StudyPlanWizardViewModel by activityViewModels()
    private val viewModel: StudyPlanWizardWelcomeViewModel by viewModels()
    private val resultViewModel: NavResultViewModel by activityViewModels()

    private var _binding: StudyPlansWizardWelcomeFragmentBinding? = null

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var json: Json

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Refreshes the schedule flag each time the view is built, because onNext later reads that
        // flag's current value directly.
        wizardViewModel.updateScheduleCanBeShown()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and restarts on return, so an action is acted on
            // only while the view is visible; null values are skipped, and resetNavigate is passed
            // along with the action.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationActionFlow.collect {
                    if (it != null) {
                        navigate(
                            action = it,
                            context = requireContext(),
                            navController = findNavController(),
                            resetAction = viewModel::resetNavigate
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                wizardViewModel.introSelectedContentTitleFlow.collect {
                    binding.selectedContentTitleTextView.text = it
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an older result when a newer one arrives; only
                // LocaleAndItemId values are acted on, and any other value is ignored.
                resultViewModel.resultFlow.collectLatest {
                    when (it) {
                        is LocaleAndItemId -> {
                            wizardViewModel.setItemId(it.locale, it.itemId)
                            // The handled value is passed to reset, since this flow lives in an
                            // activity-scoped view model and outlives this view.
                            resultViewModel.resultFlow.reset(it)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = StudyPlansWizardWelcomeFragmentBinding.inflate(inflater, container, false)

        binding.wizardNavBar.setOnRightTextButtonClickListener {
            viewModel.onAboutClick()
        }

        binding.stepOneBulletTextView.setOnClickListener { viewModel.onSelectedContent() }
        binding.stepOneTextView.setOnClickListener { viewModel.onSelectedContent() }
        // Steps two and three both go through onNext, which checks selection and schedule before
        // the view model chooses a destination.
        binding.stepTwoBulletTextView.setOnClickListener { onNext() }
        binding.stepTwoTextView.setOnClickListener { onNext() }
        binding.stepThreeBulletTextView.setOnClickListener { onNext() }
        binding.stepThreeTextView.setOnClickListener { onNext() }

        return binding.root
    }

    /**
     * Valid only once onCreateView has assigned _binding; any earlier access throws.
     */
    private val binding get() = _binding!!

    private fun onNext() {
        val itemId = wizardViewModel.studyPlan.bookId
        // A null, empty or whitespace-only id such as " " counts as no content selected.
        val isItemSelected = !(itemId == null || itemId.isBlank())
        viewModel.onNextClicked(
            isContentSelected = isItemSelected,
            doesItemHaveSchedule = wizardViewModel.scheduleCanBeShownFlow.value
        )
    }
}
