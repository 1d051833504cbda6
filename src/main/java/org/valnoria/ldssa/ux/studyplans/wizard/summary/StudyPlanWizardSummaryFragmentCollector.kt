/*
 * Pushes each value emitted by a wizard flow into one part of the summary screen's binding, chosen
 * by the collectorId fixed at construction. The collector accepts Any?, so each branch casts the
 * value to its own expected type. An instance must therefore only collect a flow of that type, or
 * emit throws. Every branch reads _binding!!, so collection has to stop before the binding is
 * cleared.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.R

// Applies values emitted by the wizard's flows to the summary views; collectorId selects the target.
class StudyPlanWizardSummaryFragmentCollector(
    private val fragment: StudyPlanWizardSummaryFragment,
    private val collectorId: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (collectorId) {
            // Id 0, used by collectSummaryFlow, sets the two nav bars opposite each other. True
            // shows the top bar with its icon and text button and hides the bottom bar; false does
            // the reverse.
            0 -> {
                val booleanValue = value as Boolean
                val binding = fragment._binding!!
                binding.topWizardNavBar.isVisible = booleanValue
                binding.topWizardNavBar.binding.leftIconButton.isVisible = booleanValue
                binding.topWizardNavBar.showRightTextButton(booleanValue)
                val z = !booleanValue
                binding.bottomWizardNavBar.isVisible = z
                binding.bottomWizardNavBar.showLeftTextButton(z)
                binding.bottomWizardNavBar.showRightTextButton(z)
            }
            1 -> {
                fragment._binding!!.reminderSwitch.secondaryText = value as String
            }
            2 -> {
                // Casting through Number accepts both Int and Long emissions. A count of 0 or less
                // hides the icon and text. For 3, the text is the plural form for quantity 3 with
                // 3 filled in. Without a context the text is empty.
                val intValue = (value as Number).toInt()
                val binding = fragment._binding!!
                binding.daysAheadIcon.isVisible = intValue > 0
                binding.daysAheadTextView.isVisible = intValue > 0
                binding.daysAheadTextView.text = fragment.context?.resources?.getQuantityString(
                    R.plurals.study_plan_days_ahead,
                    intValue,
                    intValue
                ).orEmpty()
            }
            3 -> {
                val intValue2 = (value as Number).toInt()
                val binding = fragment._binding!!
                binding.daysMissedIcon.isVisible = intValue2 > 0
                binding.daysMissedTextView.isVisible = intValue2 > 0
                // Unlike id 2, a missing context sets null rather than an empty string.
                binding.daysMissedTextView.text = fragment.context?.resources?.getQuantityString(
                    R.plurals.study_plan_days_missed,
                    intValue2,
                    intValue2
                )
            }
            4 -> {
                fragment._binding!!.recalculateButton.isVisible = value as Boolean
            }
            5 -> {
                fragment._binding!!.titleTextView.setText(value as String)
            }
            6 -> {
                fragment._binding!!.scheduleSwitch.isEnabled = value as Boolean
            }
            7 -> {
                fragment._binding!!.scheduleSwitch.isVisible = value as Boolean
            }
            8 -> {
                fragment._binding!!.scheduleSwitch.isSelected = value as Boolean
            }
            9 -> {
                fragment._binding!!.scheduleSwitch.primaryText = value as String
            }
            10 -> {
                fragment._binding!!.scheduleSwitch.secondaryText = value as String
            }
            11 -> {
                // One value drives both flags, so the reminder switch is either enabled and
                // selected, or disabled and unselected.
                val booleanValue3 = value as Boolean
                val binding = fragment._binding!!
                binding.reminderSwitch.isEnabled = booleanValue3
                binding.reminderSwitch.isSelected = booleanValue3
            }
            else -> {
                // Every id outside 0 to 11 lands here.
                fragment._binding!!.reminderSwitch.primaryText = value as String
            }
        }
    }
}
