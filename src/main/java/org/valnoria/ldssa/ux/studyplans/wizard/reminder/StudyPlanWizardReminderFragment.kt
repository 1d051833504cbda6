/*
 * Shows the reminder step of the study plan wizard: a switch to turn the reminder on, a time that
 * opens a time picker, seven day selectors with a daily checkbox, and a summary of the chosen
 * schedule. Each user action is forwarded to the activity-scoped StudyPlanWizardViewModel, and the
 * widgets take their values from that view model's flows, collected while the view is started.
 * Navigation events come back through the view model's event channel. After wiring listeners and
 * collectors, onViewCreated rebuilds the reminder summary from the current schedule day selection
 * and then calls validateReminderNext.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder

import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import dagger.hilt.android.AndroidEntryPoint
import kotlin.time.Clock
import kotlinx.coroutines.launch
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.FragmentStudyPlansWizardReminderBinding
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel
import org.valnoria.mobile.date.DaysOfWeekUtil

@AndroidEntryPoint
class StudyPlanWizardReminderFragment : Hilt_StudyPlanWizardReminderFragment() {

    /**
     * Scoped to the host activity, so the other wizard steps share this instance and the reminder
     * choices outlive this fragment.
     */
    internal val wizardViewModel: StudyPlanWizardViewModel by activityViewModels()

    private var _binding: FragmentStudyPlansWizardReminderBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    internal val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the view to the container to the fragment manager.
        _binding = FragmentStudyPlansWizardReminderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup day selectors
        with(binding) {
            // Each selector is labelled with the single letter that DaysOfWeekUtil returns for its
            // day.
            mondayDaySelector.setText(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.MONDAY))
            tuesdayDaySelector.setText(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.TUESDAY))
            wednesdayDaySelector.setText(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.WEDNESDAY))
            thursdayDaySelector.setText(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.THURSDAY))
            fridayDaySelector.setText(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.FRIDAY))
            saturdayDaySelector.setText(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.SATURDAY))
            sundayDaySelector.setText(DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.SUNDAY))
            // Each selector passes only its own day's flag to reminderDayClicked. The selected
            // look is not set here; it arrives through reminderDaySelectionFlow.
            mondayDaySelector.onSelectedListener = { wizardViewModel.reminderDayClicked(monday = true) }
            tuesdayDaySelector.onSelectedListener = { wizardViewModel.reminderDayClicked(tuesday = true) }
            wednesdayDaySelector.onSelectedListener = { wizardViewModel.reminderDayClicked(wednesday = true) }
            thursdayDaySelector.onSelectedListener = { wizardViewModel.reminderDayClicked(thursday = true) }
            fridayDaySelector.onSelectedListener = { wizardViewModel.reminderDayClicked(friday = true) }
            saturdayDaySelector.onSelectedListener = { wizardViewModel.reminderDayClicked(saturday = true) }
            sundayDaySelector.onSelectedListener = { wizardViewModel.reminderDayClicked(sunday = true) }
        }

        // Setup wizard
        binding.topWizardNavBar.onRightTextButtonClickListener = { wizardViewModel.saveStudyPlan() }
        // The bottom bar's left button goes back one step. Its visibility follows
        // isStudyPlanEditingFlow below.
        binding.bottomWizardNavBar.onLeftTextButtonClickListener = { findNavController().navigateUp() }
        // The bottom bar's right button moves on to the start date step. The top bar's right
        // button saves the plan instead.
        binding.bottomWizardNavBar.onRightTextButtonClickListener = { findNavController().navigate(R.id.action_reminderFragment_to_startDateFragment) }
        // Both right buttons are enabled here before validateReminderNext runs at the end of
        // onViewCreated.
        binding.topWizardNavBar.setRightTextButtonEnabled(true)
        binding.bottomWizardNavBar.setRightTextButtonEnabled(true)

        // Setup switch listener
        binding.reminderSwitch.setOnCheckedChangeListener { _, isChecked -> wizardViewModel.reminderEnableClicked(isChecked) }

        // Setup time picker
        binding.timeTextView.setOnClickListener {
            // The picker opens at the stored reminder time, read from the flow's current value
            // rather than from the displayed text.
            val time = wizardViewModel.reminderTimeFlow.value
            // The clock style follows the device's 24-hour setting, so a stored time of 18:30
            // opens as 6:30 PM on a 12-hour device.
            val picker = MaterialTimePicker.Builder()
                .setTimeFormat(if (DateFormat.is24HourFormat(requireContext())) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
                .setHour(time.hour)
                .setMinute(time.minute)
                .setTitleText(R.string.reminder)
                .setNegativeButtonText(R.string.cancel)
                .build()
            with(picker) {
                addOnPositiveButtonClickListener {
                    // Inside with(picker), hour and minute are the picker's chosen values.
                    // Cancelling or dismissing sends nothing, so the stored time stays unchanged.
                    wizardViewModel.updateReminderTime(hour, minute)
                }
                show(parentFragmentManager, "time")
            }
        }

        // Setup daily checkbox
        binding.dailyCheckBox.setOnClickListener { wizardViewModel.dailyCheckboxClicked() }

        // Setup observers (collected while the fragment is started)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so the binding is set while each value is applied.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Turning the reminder off disables the time, the day selectors, the schedule
                // title and the daily checkbox, but not the switch itself. Assigning isChecked
                // calls the switch's change listener only when the value differs from what the
                // switch already shows.
                wizardViewModel.reminderEnabledFlow.collect { reminderEnabled ->
                    binding.reminderSwitch.isChecked = reminderEnabled
                    binding.timeTextView.isEnabled = reminderEnabled
                    binding.mondayDaySelector.isEnabled = reminderEnabled
                    binding.tuesdayDaySelector.isEnabled = reminderEnabled
                    binding.wednesdayDaySelector.isEnabled = reminderEnabled
                    binding.thursdayDaySelector.isEnabled = reminderEnabled
                    binding.fridayDaySelector.isEnabled = reminderEnabled
                    binding.saturdayDaySelector.isEnabled = reminderEnabled
                    binding.sundayDaySelector.isEnabled = reminderEnabled
                    binding.scheduleTitleTextView.isEnabled = reminderEnabled
                    binding.dailyCheckBox.isEnabled = reminderEnabled
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The daily checkbox reacts to clicks, not to changes in its checked state, so
                // setting isChecked here does not call dailyCheckboxClicked again.
                wizardViewModel.reminderDaySelectionFlow.collect { daySelectionState ->
                    binding.dailyCheckBox.isChecked = daySelectionState.isDaily()

                    binding.mondayDaySelector.isSelected = daySelectionState.monday
                    binding.tuesdayDaySelector.isSelected = daySelectionState.tuesday
                    binding.wednesdayDaySelector.isSelected = daySelectionState.wednesday
                    binding.thursdayDaySelector.isSelected = daySelectionState.thursday
                    binding.fridayDaySelector.isSelected = daySelectionState.friday
                    binding.saturdayDaySelector.isSelected = daySelectionState.saturday
                    binding.sundayDaySelector.isSelected = daySelectionState.sunday
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every new time is formatted through getLocalTimeString, so the text follows the
                // device's 12 or 24 hour setting.
                wizardViewModel.reminderTimeFlow.collect { time ->
                    binding.timeTextView.text = getLocalTimeString(time)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The summary text is built in the view model. It is also pushed once directly at
                // the end of onViewCreated.
                wizardViewModel.reminderSummaryFlow.collect { reminderSummary ->
                    binding.scheduleValueTextView.text = reminderSummary
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The back button in the bottom bar is shown only while an existing plan is being
                // edited.
                wizardViewModel.isStudyPlanEditingFlow.collect { isStudyPlanEditing ->
                    binding.bottomWizardNavBar.isLeftTextButtonVisible = isStudyPlanEditing
                }
            }
        }

        // Each event is received once from the channel. PopFragment navigates up, and every other
        // event type is ignored here.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            for (event in wizardViewModel.eventChannel) {
                when (event) {
                    is Event.PopFragment -> findNavController().navigateUp()
                    else -> Unit
                }
            }
        }

        // Ensure the selection properly updates
        wizardViewModel._reminderSummaryFlow.value = wizardViewModel.buildSelectedDaysString(wizardViewModel._scheduleDaySelectionFlow.value)

        // Ensure the buttons are in the correct state
        wizardViewModel.validateReminderNext()
    }

    /**
     * The time on today's date in the device zone, formatted as a time only (12 or 24 hours by
     * the device setting), as the Compose reminder step shows it.
     */
    private fun getLocalTimeString(time: LocalTime): String =
        DateUtils.formatDateTime(
            requireContext(),
            LocalDateTime(Clock.System.todayIn(TimeZone.currentSystemDefault()), time).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
            DateUtils.FORMAT_SHOW_TIME,
        )
}
