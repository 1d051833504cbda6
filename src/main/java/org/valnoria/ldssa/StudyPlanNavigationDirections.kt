package org.valnoria.ldssa

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The study plan wizard's shared actions, one to each step. None carries arguments, so each is a
 * plain action id.
 */
class StudyPlanNavigationDirections private constructor() {
  public companion object {
    public fun showWelcome(): NavDirections = ActionOnlyNavDirections(R.id.showWelcome)

    public fun showSchedule(): NavDirections = ActionOnlyNavDirections(R.id.showSchedule)

    public fun showReminder(): NavDirections = ActionOnlyNavDirections(R.id.showReminder)

    public fun showSummary(): NavDirections = ActionOnlyNavDirections(R.id.showSummary)
  }
}
