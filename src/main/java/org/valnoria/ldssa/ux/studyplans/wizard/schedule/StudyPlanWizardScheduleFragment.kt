/*
 * Runs the schedule step of a study plan wizard, binding a switch, seven day selectors, start and
 * end date pickers, a split-chapters box and two nav bars to a wizard view model shared with the
 * parent fragment. User input goes one way, into view-model setters, and flows collected while the
 * view is STARTED write state back into the views, so the screen mirrors the view model. A one-off
 * event channel can turn the switch off. On every resume, if the schedule can't be shown, the step
 * turns the schedule off and moves straight on. The binding is only valid between onCreateView and
 * onDestroyView.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.coroutines.launch
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.FragmentStudyPlansWizardScheduleBinding
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel
import org.valnoria.ldssa.ux.studyplans.wizard.reminder.StudyPlanWizardReminderRoute
import org.valnoria.ldssa.ux.studyplans.wizard.summary.StudyPlanWizardSummaryRoute
import org.valnoria.mobile.date.DaysOfWeekUtil

@AndroidEntryPoint
class StudyPlanWizardScheduleFragment : Hilt_StudyPlanWizardScheduleFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; between those points `binding` can be
     * used.
     */
    internal var _binding: FragmentStudyPlansWizardScheduleBinding? = null
    /**
     * Throws if read while no view exists, so only use it from view callbacks or from collectors
     * tied to viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment so every wizard step shares one view model and its state;
     * requireParentFragment throws if this fragment isn't nested.
     */
    internal val wizardViewModel: StudyPlanWizardViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // bind view
        _binding = FragmentStudyPlansWizardScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is dropped here to
        // stop holding detached views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // handle Schedule Switch
        binding.scheduleSwitch.setOnCheckedChangeListener { _, isChecked ->
            wizardViewModel.setScheduleEnabled(isChecked)
        }
        // Like the day selection's daily box: the new checked state sets all seven days or none.
        binding.dailyCheckBox.setOnClickListener {
            // A click listener, not a checked-change listener, so only taps reach the view model;
            // CompoundButton toggles isChecked before the click is delivered, so it already holds
            // the new state.
            wizardViewModel.uiState.scheduleDaysChanged(if (binding.dailyCheckBox.isChecked) SelectedDaysOfWeek(true, true, true, true, true, true, true) else SelectedDaysOfWeek())
        }
        // Title and value both open the picker, seeded with the current start date or today when
        // none is set; true sends the result to the start setter.
        binding.startTitleTextView.setOnClickListener { showDateSelector(wizardViewModel.scheduleStartDateFlow.value?.toJavaLocalDate() ?: LocalDate.now(), true) }
        binding.startValueTextView.setOnClickListener { showDateSelector(wizardViewModel.scheduleStartDateFlow.value?.toJavaLocalDate() ?: LocalDate.now(), true) }
        // Same as the start date, but false sends the picked date to setScheduleEndDate.
        binding.endTitleTextView.setOnClickListener { showDateSelector(wizardViewModel.scheduleEndDateFlow.value?.toJavaLocalDate() ?: LocalDate.now(), false) }
        binding.endValueTextView.setOnClickListener { showDateSelector(wizardViewModel.scheduleEndDateFlow.value?.toJavaLocalDate() ?: LocalDate.now(), false) }
        // onClick doesn't fire when the collector below sets isChecked from code, so syncing the
        // box never echoes back into the view model.
        binding.splitChaptersCheckBox.setOnClickListener { wizardViewModel.setAllowSplitChapters(binding.splitChaptersCheckBox.isChecked) }

        // handle Day Selectors
        binding.mondayDaySelector.setText(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.MONDAY))
        binding.tuesdayDaySelector.setText(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.TUESDAY))
        binding.wednesdayDaySelector.setText(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.WEDNESDAY))
        binding.thursdayDaySelector.setText(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.THURSDAY))
        binding.fridayDaySelector.setText(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.FRIDAY))
        binding.saturdayDaySelector.setText(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.SATURDAY))
        binding.sundayDaySelector.setText(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.SUNDAY))
        // Each selector reports its own day and new state; the view model then emits a new
        // selection, which the day collector below writes back to isSelected.
        binding.mondayDaySelector.onSelectedListener = { checked -> wizardViewModel.setScheduleDaySelected(DayOfWeek.MONDAY, checked) }
        binding.tuesdayDaySelector.onSelectedListener = { checked -> wizardViewModel.setScheduleDaySelected(DayOfWeek.TUESDAY, checked) }
        binding.wednesdayDaySelector.onSelectedListener = { checked -> wizardViewModel.setScheduleDaySelected(DayOfWeek.WEDNESDAY, checked) }
        binding.thursdayDaySelector.onSelectedListener = { checked -> wizardViewModel.setScheduleDaySelected(DayOfWeek.THURSDAY, checked) }
        binding.fridayDaySelector.onSelectedListener = { checked -> wizardViewModel.setScheduleDaySelected(DayOfWeek.FRIDAY, checked) }
        binding.saturdayDaySelector.onSelectedListener = { checked -> wizardViewModel.setScheduleDaySelected(DayOfWeek.SATURDAY, checked) }
        binding.sundayDaySelector.onSelectedListener = { checked -> wizardViewModel.setScheduleDaySelected(DayOfWeek.SUNDAY, checked) }

        // handle NavBar
        binding.topWizardNavBar.onRightTextButtonClickListener = { navigateToNext() }
        // Left on the bottom bar goes back one step; both right buttons share navigateToNext.
        binding.bottomWizardNavBar.onLeftTextButtonClickListener = { findNavController().navigateUp() }
        binding.bottomWizardNavBar.onRightTextButtonClickListener = { navigateToNext() }
        // Next is enabled here without regard to the current input.
        binding.topWizardNavBar.setRightTextButtonEnabled(true)
        binding.bottomWizardNavBar.setRightTextButtonEnabled(true)

        // Collect Events & Flows
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts when the view reaches STARTED and is cancelled on STOP; the launch
            // is in the view's scope, so it ends with the view and the binding is never null
            // inside.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Setting isChecked from code fires the switch's checked-change listener, so a
                // changed value is passed back to setScheduleEnabled; null shows as off.
                wizardViewModel.scheduleEnabledFlow.collect { flowValue ->
                    binding.scheduleSwitch.isChecked = (flowValue) ?: false
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null value disables the switch, so the user can't toggle it until the view
                // model allows it.
                wizardViewModel.scheduleAllowScheduleEnabledChangesFlow.collect { flowValue ->
                    binding.scheduleSwitch.isEnabled = (flowValue) ?: false
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Start date views are enabled only on an explicit true.
                wizardViewModel.scheduleAllowStartDateChangesFlow.collect { flowValue ->
                    binding.startTitleTextView.isEnabled = (flowValue) ?: false
                    binding.startValueTextView.isEnabled = (flowValue) ?: false
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                wizardViewModel.scheduleDaySelectionFlow.collect { selectedDays ->
                    binding.mondayDaySelector.isSelected = selectedDays.isDaySelected(DayOfWeek.MONDAY)
                    binding.tuesdayDaySelector.isSelected = selectedDays.isDaySelected(DayOfWeek.TUESDAY)
                    binding.wednesdayDaySelector.isSelected = selectedDays.isDaySelected(DayOfWeek.WEDNESDAY)
                    binding.thursdayDaySelector.isSelected = selectedDays.isDaySelected(DayOfWeek.THURSDAY)
                    binding.fridayDaySelector.isSelected = selectedDays.isDaySelected(DayOfWeek.FRIDAY)
                    binding.saturdayDaySelector.isSelected = selectedDays.isDaySelected(DayOfWeek.SATURDAY)
                    binding.sundayDaySelector.isSelected = selectedDays.isDaySelected(DayOfWeek.SUNDAY)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null start date clears the text rather than showing a placeholder date.
                wizardViewModel.scheduleStartDateFlow.collect { flowValue ->
                    setTextDate(binding.startValueTextView, flowValue?.toJavaLocalDate())
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                wizardViewModel.scheduleEndDateFlow.collect { flowValue ->
                    setTextDate(binding.endValueTextView, flowValue?.toJavaLocalDate())
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                wizardViewModel._scheduleAllowSplitChaptersFlow.collect { flowValue ->
                    binding.splitChaptersCheckBox.isChecked = (flowValue) ?: false
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                wizardViewModel.scheduleEstimateFlow.collect { flowValue ->
                    val chapters = flowValue ?: 0
                    binding.summaryTextView.text = resources.getQuantityString(R.plurals.study_plan_reading_estimate_chapters, chapters, chapters)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Uses the same editing flag as navigateToNext, so a Save label always leads to
                // the summary.
                wizardViewModel.isStudyPlanEditingFlow.collect { flowValue ->
                    binding.topWizardNavBar.setRightButtonText(getString(if (flowValue) R.string.study_plans_save else R.string.study_plans_next))
                    binding.bottomWizardNavBar.setRightButtonText(getString(if (flowValue) R.string.study_plans_save else R.string.study_plans_next))
                }
            }
        }
        // Unlike the flow collectors, this loop is suspended rather than cancelled below STARTED;
        // each received event is consumed here, and any type other than ResetScheduleSwitch is
        // dropped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            for (event in wizardViewModel.eventChannel) {
                when (event) {
                    is ResetScheduleSwitch -> {
                        // Works through the switch listener, which passes false on to
                        // setScheduleEnabled.
                        binding.scheduleSwitch.isChecked = false
                    }
                    else -> Unit
                }
            }
        }

        // Runs after all listeners and collectors are in place, once for each view creation.
        wizardViewModel.validateScheduleNext()
    }

    /**
     * The step after the schedule: the summary when editing an existing plan, otherwise the
     * reminder step (the same rule as the skip in onResume).
     */
    private fun navigateToNext() {
        when (wizardViewModel.isStudyPlanEditingFlow.value) {
            true -> findNavController().navigate(StudyPlanWizardSummaryRoute.createRoute())
            false -> findNavController().navigate(StudyPlanWizardReminderRoute.createRoute())
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, not only the first, so coming back to this step while the
        // schedule can't be shown moves the user forward again.
        val scheduleCanBeShowFlow = wizardViewModel.scheduleCanBeShownFlow
        if (!scheduleCanBeShowFlow.value) {
            // Turned off before leaving, so the later steps see the schedule disabled.
            wizardViewModel.setScheduleEnabled(false)
            when (wizardViewModel.isStudyPlanEditingFlow.value) {
                true -> findNavController().navigate(StudyPlanWizardSummaryRoute.createRoute())
                false -> findNavController().navigate(StudyPlanWizardReminderRoute.createRoute())
            }
        }
    }

    // Shows the date with year, or clears the text when there is no date
    internal fun setTextDate(view: TextView, date: LocalDate?) {
        view.text = if (date != null) {
            // Keeps the current time of day and offset and only replaces the date, then converts
            // to epoch millis, which DateUtils formats in the device time zone as a date with year
            // and no time.
            val millis = OffsetDateTime.now().with(date).toInstant().toEpochMilli()
            DateUtils.formatDateTime(view.context, millis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
        } else {
            ""
        }
    }

    /**
     * Opens a date picker at the given date and hands the picked date to the start or end setter.
     */
    fun showDateSelector(date: LocalDate, isStart: Boolean) {
        // DatePickerDialog counts months from 0 while LocalDate counts from 1, so March goes in as
        // 2 and a callback month of 2 becomes LocalDate month 3.
        val picker = DatePickerDialog(
            requireActivity(),
            { _, year, month, day ->
                val localDate = LocalDate.of(year, month + 1, day)
                // Sets only one of the two dates; start and end are not compared here.
                if (isStart) wizardViewModel.setScheduleStartDate(localDate.toKotlinLocalDate()) else wizardViewModel.setScheduleEndDate(localDate.toKotlinLocalDate())
            },
            date.year,
            date.monthValue - 1,
            date.dayOfMonth,
        )
        // No minimum or maximum date is set on the picker, so any date can be chosen.
        picker.show()
    }
}
