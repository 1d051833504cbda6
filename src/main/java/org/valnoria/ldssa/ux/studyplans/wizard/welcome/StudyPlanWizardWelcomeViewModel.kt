/*
 * ViewModel for the welcome step of the study plan wizard that picks the next screen and emits
 * navigation through the delegated ViewModelNav. onNextClicked routes to the schedule or reminder
 * step when a study plan item exists, and otherwise opens the catalog browser in item-selection
 * mode, as onSelectedContent always does. Each catalog navigation first loads the screen locale
 * and then the root collection id for that locale, and silently does nothing if either is null.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchRoute
import org.valnoria.ldssa.ux.studyplans.wizard.reminder.StudyPlanWizardReminderRoute
import org.valnoria.ldssa.ux.studyplans.wizard.schedule.StudyPlanWizardScheduleRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

/**
 * navigate() is supplied by the ViewModelNavImpl delegate, not declared here.
 */
class StudyPlanWizardWelcomeViewModel(
    private val catalogRepository: CatalogRepository,
    private val screensRepository: ScreensRepository,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Suspending, so it can only run inside the launched coroutines below; a null result aborts
     * navigation.
     */
    private suspend fun getCurrentScreenLocale() = screensRepository.getLastVisibleScreenLocaleOrFallback()

    fun onNextClicked(
        studyPlanHasItemId: Boolean,
        scheduleCanBeShown: Boolean,
    ) {
        // Runs in viewModelScope, so a pending locale lookup is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            when {
                studyPlanHasItemId && scheduleCanBeShown -> {
                    navigate(
                        StudyPlanWizardScheduleRoute.createRoute(),
                    )
                }
                // With an item but no showable schedule, the schedule step is skipped and the
                // reminder step is next.
                studyPlanHasItemId && !scheduleCanBeShown -> {
                    navigate(
                        StudyPlanWizardReminderRoute.createRoute(),
                    )
                }
                else -> {
                    // No item chosen yet: open the catalog so one can be selected
                    val screenLocale = getCurrentScreenLocale() ?: return@launch
                    // If getRootCollectionId returns null, the whole launch returns and no route
                    // is emitted.
                    navigate(
                        NavRoute(CatalogBrowserComposeSearchRoute.createRoute(
                            StudyPlanWizardWelcomeRoute.routeDefinition,
                            catalogRepository.getRootCollectionId(screenLocale) ?: return@launch,
                            screenLocale, null,
                            CatalogBrowserModeType.CATALOG_ITEM_SELECTION,
                        )),
                    )
                }
            }
        }
    }

    /**
     * Opens the same catalog selection as onNextClicked's fallback branch, whatever the current
     * item state.
     */
    fun onSelectedContent() {
        viewModelScope.launch {
            val screenLocale = getCurrentScreenLocale() ?: return@launch
            navigate(
                NavRoute(CatalogBrowserComposeSearchRoute.createRoute(
                    StudyPlanWizardWelcomeRoute.routeDefinition,
                    catalogRepository.getRootCollectionId(screenLocale)
                        ?: return@launch,
                    screenLocale, null,
                    CatalogBrowserModeType.CATALOG_ITEM_SELECTION,
                )),
            )
        }
    }
}
