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
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.StudyPlansWizardScheduleFragmentBinding
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel
import org.valnoria.ldssa.ux.studyplans.wizard.reminder.StudyPlanWizardReminderRoute
import org.valnoria.ldssa.ux.studyplans.wizard.summary.StudyPlanWizardSummaryRoute
import org.valnoria.mobile.date.DaysOfWeekUtil

@AndroidEntryPoint
class StudyPlanWizardScheduleFragment : Fragment() {
    internal var _binding: StudyPlansWizardScheduleFragmentBinding? = null
    /**
     * Valid only from onCreateView onward; reading it before inflation throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment so every wizard step shares one view model;
     * requireParentFragment() throws if this fragment is not nested.
     */
    internal val wizardViewModel: StudyPlanWizardViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // bind view
        _binding = StudyPlansWizardScheduleFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // handle Schedule Switch
        binding.scheduleSwitch.setOnCheckedChangeListener { _, isChecked ->
            wizardViewModel.setScheduleEnabled(isChecked)
        }
        binding.dailyCheckBox.setOnClickListener { wizardViewModel.setScheduleDaySelection(0) }
        // The picker opens on the stored start date, or today when none is set; the end-date
        // handlers below follow the same rule.
        binding.startTitleTextView.setOnClickListener { showDateSelector(wizardViewModel.scheduleStartDateFlow.value ?: LocalDate.now(), true) }
        binding.startValueTextView.setOnClickListener { showDateSelector(wizardViewModel.scheduleStartDateFlow.value ?: LocalDate.now(), true) }
        binding.endTitleTextView.setOnClickListener { showDateSelector(wizardViewModel.scheduleEndDateFlow.value ?: LocalDate.now(), false) }
        binding.endValueTextView.setOnClickListener { showDateSelector(wizardViewModel.scheduleEndDateFlow.value ?: LocalDate.now(), false) }
        // The click listener fires after the box has toggled, so isChecked is already the new
        // state.
        binding.splitChaptersCheckBox.setOnClickListener { wizardViewModel.setAllowSplitChapters(binding.splitChaptersCheckBox.isChecked) }

        // handle Day Selectors
        binding.mondayDaySelector.text = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.MONDAY)
        binding.tuesdayDaySelector.text = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.TUESDAY)
        binding.wednesdayDaySelector.text = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.WEDNESDAY)
        binding.thursdayDaySelector.text = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.THURSDAY)
        binding.fridayDaySelector.text = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.FRIDAY)
        binding.saturdayDaySelector.text = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.SATURDAY)
        binding.sundayDaySelector.text = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.SUNDAY)
        binding.mondayDaySelector.setOnSelectedListener { _, checked -> wizardViewModel.setScheduleDaySelected(DayOfWeek.MONDAY, checked) }
        binding.tuesdayDaySelector.setOnSelectedListener { _, checked -> wizardViewModel.setScheduleDaySelected(DayOfWeek.TUESDAY, checked) }
        binding.wednesdayDaySelector.setOnSelectedListener { _, checked -> wizardViewModel.setScheduleDaySelected(DayOfWeek.WEDNESDAY, checked) }
        binding.thursdayDaySelector.setOnSelectedListener { _, checked -> wizardViewModel.setScheduleDaySelected(DayOfWeek.THURSDAY, checked) }
        binding.fridayDaySelector.setOnSelectedListener { _, checked -> wizardViewModel.setScheduleDaySelected(DayOfWeek.FRIDAY, checked) }
        binding.saturdayDaySelector.setOnSelectedListener { _, checked -> wizardViewModel.setScheduleDaySelected(DayOfWeek.SATURDAY, checked) }
        binding.sundayDaySelector.setOnSelectedListener { _, checked -> wizardViewModel.setScheduleDaySelected(DayOfWeek.SUNDAY, checked) }

        // handle NavBar
        binding.topWizardNavBar.setOnRightTextButtonClickListener { wizardViewModel.navigateToNext() }
        binding.bottomWizardNavBar.setOnLeftTextButtonClickListener { wizardViewModel.navigateToPrevious() }
        binding.bottomWizardNavBar.setOnRightTextButtonClickListener { wizardViewModel.navigateToNext() }
        // Next is enabled from the start on this step.
        binding.topWizardNavBar.setRightTextButtonEnabled(true)
        binding.bottomWizardNavBar.setRightTextButtonEnabled(true)

        // Collect Events & Flows
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so current values are
            // reapplied to the views after the fragment comes back.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                wizardViewModel.scheduleEnabledFlow.collect { flowValue ->
                    binding.scheduleSwitch.isChecked = (flowValue) ?: false
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                wizardViewModel.scheduleAllowScheduleEnabledChangesFlow.collect { flowValue ->
                    binding.scheduleSwitch.isEnabled = (flowValue) ?: false
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                wizardViewModel.scheduleAllowStartDateChangesFlow.collect { flowValue ->
                    binding.startTitleTextView.isEnabled = (flowValue) ?: false
                    binding.startValueTextView.isEnabled = (flowValue) ?: false
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each selector is selected only when its day is in the set, so an empty set
                // clears all seven.
                wizardViewModel.scheduleDaySelectionFlow.collect { selectedDays ->
                    binding.mondayDaySelector.isSelected = DayOfWeek.MONDAY in selectedDays
                    binding.tuesdayDaySelector.isSelected = DayOfWeek.TUESDAY in selectedDays
                    binding.wednesdayDaySelector.isSelected = DayOfWeek.WEDNESDAY in selectedDays
                    binding.thursdayDaySelector.isSelected = DayOfWeek.THURSDAY in selectedDays
                    binding.fridayDaySelector.isSelected = DayOfWeek.FRIDAY in selectedDays
                    binding.saturdayDaySelector.isSelected = DayOfWeek.SATURDAY in selectedDays
                    binding.sundayDaySelector.isSelected = DayOfWeek.SUNDAY in selectedDays
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                wizardViewModel.scheduleStartDateFlow.collect { flowValue ->
                    setTextDate(binding.startValueTextView, flowValue)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                wizardViewModel.scheduleEndDateFlow.collect { flowValue ->
                    setTextDate(binding.endValueTextView, flowValue)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                wizardViewModel._scheduleAllowSplitChaptersFlow.collect { flowValue ->
                    binding.splitChaptersCheckBox.isChecked = (flowValue) ?: false
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                wizardViewModel.scheduleEstimateFlow.collect { flowValue ->
                    binding.summaryTextView.text = (flowValue) ?: ""
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                wizardViewModel.isStudyPlanEditingFlow.collect { flowValue ->
                    binding.topWizardNavBar.rightTextButton.setText(getString(if (flowValue) R.string.study_plans_save else R.string.study_plans_next))
                    binding.bottomWizardNavBar.rightTextButton.setText(getString(if (flowValue) R.string.study_plans_save else R.string.study_plans_next))
                }
            }
        }
        // Channel events are received once. Only ResetScheduleSwitch is handled here; any other
        // event taken by this loop is dropped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            for (event in wizardViewModel.eventChannel) {
                when (event) {
                    is ResetScheduleSwitch -> {
                        binding.scheduleSwitch.isChecked = false
                    }
                    else -> Unit
                }
            }
        }

        // Runs after every collector is launched, so the Next state reflects the current values
        // once the view starts.
        wizardViewModel.validateScheduleNext()
    }

    override fun onResume() {
        super.onResume()
        val scheduleCanBeShowFlow = wizardViewModel.scheduleCanBeShownFlow
        // When the schedule step cannot be shown, scheduling is turned off and the wizard skips
        // ahead: to the summary when editing an existing plan, otherwise to the reminder step.
        if (!scheduleCanBeShowFlow.value) {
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
            // Keeps the current time of day and offset but swaps in the chosen date, giving an
            // instant DateUtils can format in the device locale.
            val millis = OffsetDateTime.now().with(date).toInstant().toEpochMilli()
            DateUtils.formatDateTime(view.context, millis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
        } else {
            ""
        }
    }

    /**
     * isStart picks whether the chosen date becomes the start or the end date.
     */
    fun showDateSelector(date: LocalDate, isStart: Boolean) {
        val picker = DatePickerDialog(
            requireActivity(),
            { _, year, month, day ->
                val localDate = LocalDate.of(year, month + 1, day)
                if (isStart) wizardViewModel.setScheduleStartDate(localDate) else wizardViewModel.setScheduleEndDate(localDate)
            },
            date.year,
            date.monthValue - 1,
            date.dayOfMonth,
        )
        picker.show()
    }
}
