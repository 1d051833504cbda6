/*
 * Runs a multi-step study plan wizard (welcome, schedule, reminder, summary) in one activity,
 * moving between screens through a nav controller built lazily from the wizard graph. Screens send
 * events through the view model's channel, and the activity turns each event into a navigation
 * call, a dialog or a finish. Back presses are routed by hand: when editing, the schedule and
 * reminder steps return to the summary, and otherwise each step goes to a fixed earlier step. The
 * schedule step is skipped whenever the view model says it cannot be shown. onCreate reads theme
 * preferences synchronously before inflating the layout and then opens the welcome screen.
 */
package org.valnoria.ldssa.ux.studyplans.wizard

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.StudyPlanWizardActivityBinding
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.prefs.type.AppThemeType
import org.valnoria.ldssa.model.prefs.type.SystemThemeType
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel.WizardEvent
import org.valnoria.ldssa.ux.studyplans.wizard.reminder.StudyPlanWizardReminderRoute
import org.valnoria.ldssa.ux.studyplans.wizard.schedule.StudyPlanWizardScheduleRoute
import org.valnoria.ldssa.ux.studyplans.wizard.summary.StudyPlanWizardSummaryRoute
import org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeRoute

@AndroidEntryPoint(AppCompatActivity::class)
class StudyPlanWizardActivity : Hilt_StudyPlanWizardActivity() {

    val wizardViewModel: StudyPlanWizardViewModel by viewModels()
    /**
     * The graph is assigned inside apply, so callers never get a controller without a graph,
     * whether the first access comes from onCreate or from onBackPressed.
     */
    val navController: NavHostController by lazy {
        createNavController(this)
            .apply {
                graph = createWizardNavGraph(
                    navController = this,
                    graphBuilderFactory = navGraphBuilder(this@StudyPlanWizardActivity),
                )
            }
    }

    /**
     * Super is not called, so the default back handling never runs, and every branch below must
     * either navigate or finish on its own.
     */
    @SuppressLint("MissingSuperCall")
    @Suppress("MagicNumber", "NestedBlockDepth")
    override fun onBackPressed() {
        when {
            // In editing mode the summary acts as the hub. For example, back from reminder opens
            // the summary, and back from the summary closes the wizard.
            wizardViewModel.isStudyPlanEditingFlow.value -> {
                when (navController.currentDestination?.route) {
                    StudyPlanWizardScheduleRoute.routeDefinition,
                    StudyPlanWizardReminderRoute.routeDefinition,
                    -> navController.navigate(StudyPlanWizardSummaryRoute.createRoute())

                    StudyPlanWizardSummaryRoute.routeDefinition -> finish()

                    else -> navController.navigateUp()
                }
            }

            else -> {
                val currentRoute = navController.currentDestination?.route
                when {
                    // Back from the start destination closes the wizard. Every other step
                    // navigates forward to its earlier route instead of popping the back stack.
                    currentRoute == navController.graph.startDestinationRoute -> {
                        finish()
                    }

                    currentRoute == StudyPlanWizardScheduleRoute.routeDefinition -> navController.navigate(
                        StudyPlanWizardWelcomeRoute.createRoute(),
                    )

                    // This uses the same scheduleCanBeShownFlow check as the ShowSchedule event,
                    // so back never lands on a schedule screen that forward navigation would skip.
                    currentRoute == StudyPlanWizardReminderRoute.routeDefinition -> if (wizardViewModel.scheduleCanBeShownFlow.value) {
                        navController.navigate(StudyPlanWizardScheduleRoute.createRoute())
                    } else {
                        navController.navigate(StudyPlanWizardWelcomeRoute.createRoute())
                    }

                    currentRoute == StudyPlanWizardSummaryRoute.routeDefinition -> navController.navigate(
                        StudyPlanWizardReminderRoute.createRoute(),
                    )

                    else -> navController.navigateUp()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // every app theme uses the blue wizard theme
        val appTheme: AppThemeType = runBlocking { GLConfig.appThemeTypeFlow.first() }
        when (appTheme) {
            else -> setTheme(R.style.Theme_GospelLibrary_Blue_Wizard)
        }

        @Suppress("PrivateResource")
        val binding = StudyPlanWizardActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Apply the system bar colors as per the wizard theme
        window.setStatusBarColor(
            TypedValue().let { typedValue ->
                theme.resolveAttribute(R.attr.themeStyleWizardBackgroundColor, typedValue, true)
                // The attribute is resolved to a resource id and then loaded as a color, so it
                // must reference a color resource.
                ContextCompat.getColor(this, typedValue.resourceId)
            },
        )

        window.setNavigationBarColor(
            TypedValue().let { typedValue ->
                theme.resolveAttribute(R.attr.themeStyleWizardSystemBarsBackgroundColor, typedValue, true)
                ContextCompat.getColor(this, typedValue.resourceId)
            },
        )

        // collect events from the wizard viewModel and trigger actions (typically navigation)
        lifecycleScope.launchWhenStarted {
            // Iterating the channel suspends between events. launchWhenStarted pauses this loop
            // while the activity is stopped, so events are handled only while it is started.
            for (event in wizardViewModel.wizardEventChannel) {
                when (event) {
                    is WizardEvent.ShowReminder -> {
                        navController.navigate(StudyPlanWizardReminderRoute.createRoute())
                    }

                    is WizardEvent.ShowSchedule -> {
                        // A ShowSchedule event is dropped without navigating when the schedule
                        // cannot be shown.
                        if (wizardViewModel.scheduleCanBeShownFlow.value) {
                            navController.navigate(StudyPlanWizardScheduleRoute.createRoute())
                        }
                    }

                    is WizardEvent.ShowSummary -> {
                        navController.navigate(StudyPlanWizardSummaryRoute.createRoute())
                    }

                    is WizardEvent.Finish -> {
                        finish()
                    }

                    is WizardEvent.ShowContentItemNotInstalled -> {
                        // Dismissing the message with OK also closes the wizard.
                        MaterialAlertDialogBuilder(this@StudyPlanWizardActivity)
                            .setMessage(event.message)
                            .setPositiveButton(R.string.ok) { _, _ ->
                                finish()
                            }
                            .show()
                    }
                }
            }
        }

        // Adjusting the system bars text colors based on theme
        if (runBlocking { wizardViewModel.settingsRepository.devicePreferenceDataSource.systemThemeTypePref.flow.first() } != SystemThemeType.DARK) {
            // The light flags give dark icons on the bars unless the stored system theme is DARK.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }

        // Navigate to the welcome screen as the initial destination
        navController.navigate(StudyPlanWizardWelcomeRoute.createRoute())
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the background logs the screen again.
        wizardViewModel.analytics.logScreen("Study Plan Wizard")
    }
}
