/*
 * Shows the summary step of the study plan wizard and keeps it in sync with the
 * StudyPlanWizardViewModel, which is scoped to the activity and so shared with the other wizard
 * steps. The schedule and reminder switches write the view model's backing flows directly, then
 * ask it to reload the summary texts or send a wizard event. Collectors started in onViewCreated
 * copy each view model flow into the views while the view is started. A separate collector turns
 * ShowSchedule and ShowReminder events into navigation to those steps. The finish buttons hand
 * finishAction a callback that pops back to the study plan list.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldssa.util.tintDrawableForTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.FragmentStudyPlansWizardSummaryBinding
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel

@AndroidEntryPoint
class StudyPlanWizardSummaryFragment : Hilt_StudyPlanWizardSummaryFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so listeners and collectors must only run while the view exists.
     */
    internal var _binding: FragmentStudyPlansWizardSummaryBinding? = null
    private val binding get() = _binding!!
    /**
     * Taken from the activity's ViewModelStore, so choices made in the schedule and reminder steps
     * survive navigating there and back.
     */
    internal val wizardViewModel: StudyPlanWizardViewModel by activityViewModels()
    internal var progressDialog: AlertDialog? = null

    @Inject
    lateinit var internalIntents: InternalIntents

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentStudyPlansWizardSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the views are released here.
        _binding = null
    }

    override fun onDestroy() {
        // Dismissed before super so a showing dialog's window does not outlive the fragment.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.scheduleSwitch.apply {
            // The else-if reduces to "switch turned off": with it true and the schedule already
            // enabled both parts are false, so re-selecting an enabled switch does nothing.
            // Turning it on when disabled enables the schedule and opens the schedule step.
            onSelectedListener = {
                if (it && !wizardViewModel._scheduleEnabledFlow.value) {
                    wizardViewModel.setScheduleEnabled(true)
                    wizardViewModel._wizardEventChannel.trySend(StudyPlanWizardViewModel.WizardEvent.ShowSchedule)
                } else if (!it || !wizardViewModel._scheduleEnabledFlow.value) {
                    // When the schedule is turned off while a reminder is on, the reminder days
                    // are set from the schedule days and the reminder summary is rebuilt.
                    wizardViewModel._scheduleEnabledFlow.value = false
                    if (wizardViewModel._reminderEnabledFlow.value) {
                        // reminder days follow the schedule days
                        val scheduleDaySelection = wizardViewModel._scheduleDaySelectionFlow.value
                        // A fresh SelectedDaysOfWeek copied day by day, e.g. a schedule of Mon,
                        // Wed, Fri gives reminder days Mon, Wed, Fri.
                        wizardViewModel._reminderDaySelectionFlow.value = SelectedDaysOfWeek(
                            scheduleDaySelection.monday,
                            scheduleDaySelection.tuesday,
                            scheduleDaySelection.wednesday,
                            scheduleDaySelection.thursday,
                            scheduleDaySelection.friday,
                            scheduleDaySelection.saturday,
                            scheduleDaySelection.sunday,
                        )
                        wizardViewModel.loadSummaryReminder()
                    }

                    // The switch row's texts change with the enabled state, so the schedule
                    // summary is rebuilt after every turn-off.
                    wizardViewModel.loadSummarySchedule()
                }
            }
            // launchWhenStarted suspends the call until the view lifecycle is at least STARTED.
            onTextClickedListener = {
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    wizardViewModel.emitScheduleEvent()
                }
            }
        }

        binding.reminderSwitch.apply {
            // Same shape as the schedule switch: turning on when off enables the reminder, runs
            // validateReminderNext and opens the reminder step; turning off only disables it and
            // rebuilds its summary; re-selecting while on does nothing.
            onSelectedListener = {
                if (it && !wizardViewModel._reminderEnabledFlow.value) {
                    wizardViewModel._reminderEnabledFlow.value = true
                    wizardViewModel.validateReminderNext()
                    wizardViewModel._wizardEventChannel.trySend(StudyPlanWizardViewModel.WizardEvent.ShowReminder)
                } else if (!it || !wizardViewModel._reminderEnabledFlow.value) {
                    wizardViewModel._reminderEnabledFlow.value = false
                    wizardViewModel.loadSummaryReminder()
                }
            }
            onTextClickedListener = {
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    wizardViewModel.emitReminderEvent()
                }
            }
        }

        // Each icon is given the result of its own tintDrawableForTheme call rather than sharing
        // one drawable object.
        val alertIcon = requireContext()
            .tintDrawableForTheme(R.drawable.ic_alert_24, R.attr.colorSecondary)
        binding.daysMissedIcon.setImageDrawable(alertIcon)
        val alertIcon2 = requireContext()
            .tintDrawableForTheme(R.drawable.ic_alert_24, R.attr.colorSecondary)
        binding.daysAheadIcon.setImageDrawable(alertIcon2)

        // Both left buttons go back one wizard step.
        binding.topWizardNavBar.onLeftIconButtonClickListener = {
            findNavController().navigateUp()
        }
        binding.bottomWizardNavBar.onLeftTextButtonClickListener = {
            findNavController().navigateUp()
        }

        // popBackStack with inclusive false removes every wizard screen above
        // studyPlanListFragment and keeps the list itself; when the callback runs is up to
        // finishAction.
        binding.topWizardNavBar.onRightTextButtonClickListener = {
            wizardViewModel.finishAction { findNavController().popBackStack(R.id.studyPlanListFragment, false) }
        }
        binding.bottomWizardNavBar.onRightTextButtonClickListener = {
            wizardViewModel.finishAction { findNavController().popBackStack(R.id.studyPlanListFragment, false) }
        }

        binding.recalculateButton.setOnClickListener { wizardViewModel.recalculatePlan() }

        // Every collector is tied to viewLifecycleOwner, so it pauses when the view stops and ends
        // when the view is destroyed, while binding is still valid.
        viewLifecycleOwner.let { observers ->
            observers.collectWhenStarted(wizardViewModel.isStudyPlanEditingFlow) { isStudyPlanEditing ->
                binding.topWizardNavBar.setRightButtonText(if (isStudyPlanEditing) "SAVE" else "CREATE")
                binding.bottomWizardNavBar.setRightButtonText(if (isStudyPlanEditing) "SAVE" else "CREATE")
            }

            observers.collectWhenStarted(wizardViewModel.summaryTitleFlow) { summaryTitle ->
                binding.titleTextView.setText(summaryTitle)
            }

            observers.collectWhenStarted(wizardViewModel.scheduleAllowScheduleEnabledChangesFlow) { scheduleAllowScheduleEnabledChanges ->
                binding.scheduleSwitch.isEnabled = scheduleAllowScheduleEnabledChanges
            }

            observers.collectWhenStarted(wizardViewModel.scheduleCanBeShownFlow) { scheduleCanBeShown ->
                binding.scheduleSwitch.isVisible = scheduleCanBeShown
            }

            observers.collectWhenStarted(wizardViewModel.scheduleEnabledFlow) { scheduleEnabled ->
                binding.scheduleSwitch.isSelected = scheduleEnabled
            }

            observers.collectWhenStarted(wizardViewModel.summarySchedulePrimaryFlow) { summarySchedulePrimary ->
                binding.scheduleSwitch.setPrimaryText(summarySchedulePrimary)
            }

            observers.collectWhenStarted(wizardViewModel.summaryScheduleSecondaryFlow) { summaryScheduleSecondary ->
                binding.scheduleSwitch.setSecondaryText(summaryScheduleSecondary)
            }

            observers.collectWhenStarted(wizardViewModel.reminderEnabledFlow) { reminderEnabled ->
                binding.reminderSwitch.isSelected = reminderEnabled
            }

            observers.collectWhenStarted(wizardViewModel.summaryReminderPrimaryFlow) { summaryReminderPrimary ->
                binding.reminderSwitch.setPrimaryText(summaryReminderPrimary)
            }

            observers.collectWhenStarted(wizardViewModel.summaryReminderSecondaryFlow) { summaryReminderSecondary ->
                binding.reminderSwitch.setSecondaryText(summaryReminderSecondary)
            }

            observers.collectWhenStarted(wizardViewModel.summaryDaysAheadFlow) { summaryDaysAhead ->
                binding.daysAheadTextView.isVisible = summaryDaysAhead != null
                binding.daysAheadTextView.text = summaryDaysAhead?.toString()
            }

            observers.collectWhenStarted(wizardViewModel.summaryDaysMissedFlow) { summaryDaysMissed ->
                binding.daysMissedTextView.isVisible = summaryDaysMissed != null
                binding.daysMissedTextView.text = summaryDaysMissed?.toString()
            }

            observers.collectWhenStarted(wizardViewModel.isOffScheduleFlow) { isOffSchedule ->
                binding.recalculateButton.isVisible = isOffSchedule
            }
        }

        // receiveAsFlow hands each event to a single collector once. launchWhenStarted pauses
        // collection while the view is below STARTED, so navigation is not attempted while
        // stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            wizardViewModel.eventChannel
                .receiveAsFlow()
                .collect { event ->
                    when (event) {
                        is StudyPlanWizardViewModel.WizardEvent.ShowSchedule -> {
                            findNavController().navigate(R.id.scheduleWizardFragment)
                        }
                        is StudyPlanWizardViewModel.WizardEvent.ShowReminder -> {
                            findNavController().navigate(R.id.reminderWizardFragment)
                        }
                        is StudyPlanWizardViewModel.WizardEvent.ShowSummary -> {
                            // do nothing
                        }
                    }
                }
        }

        // Runs on every view creation, so both summaries are rebuilt after returning from the
        // schedule or reminder step.
        wizardViewModel.loadSummarySchedule()
        wizardViewModel.loadSummaryReminder()
    }

    /**
     * Runs [action] on each value of [flow] while this owner is started; collection stops below
     * STARTED and starts again on the next start.
     */
    private fun <T> LifecycleOwner.collectWhenStarted(flow: Flow<T>, action: (T) -> Unit) {
        lifecycleScope.launch {
            // The inner block is cancelled when the owner drops below STARTED and relaunched on
            // the next start, so the flow is collected again from its current state. The outer
            // launch ends when the owner is destroyed.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { action(it) }
            }
        }
    }
}
