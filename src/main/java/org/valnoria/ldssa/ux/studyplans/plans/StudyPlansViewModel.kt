/*
 * Backs the study plans screen. It reads the locale and starting tab from saved state and builds a
 * StudyPlansUiState whose menu items and callbacks navigate through the delegated ViewModelNav.
 * The selected tab lives in one flow shared with the UI. saveScreenState rebuilds a
 * StudyPlansRoute from the locale and the current tab, then records it with the screen title in
 * ScreensRepository.
 */
package org.valnoria.ldssa.ux.studyplans.plans

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ext.requireInt
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.ux.language.LanguageSelectionRoute
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansRoute
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

class StudyPlansViewModel(
    private val application: Application,
    commonMenu: CommonMenu,
    private val screensRepository: ScreensRepository,
    scheduler: WorkScheduler,
    private val ioDispatcher: CoroutineDispatcher,
    externalScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    private val workScheduler: WorkScheduler = scheduler
    private val appScope: CoroutineScope = externalScope

    /**
     * The keys "locale" and "selectedTab" must match the argument names that StudyPlansRoute
     * declares, because the navigation arguments arrive here under those names.
     */
    private val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")

    /**
     * The UI state holds this same flow instance and setSelectedTab writes to it, so
     * saveScreenState saves the tab the user last picked, not the one the screen was opened with.
     */
    private val selectedTabFlow = MutableStateFlow(savedStateHandle.requireInt("selectedTab"))

    val uiState = StudyPlansUiState(
        dialogUiStateFlow = MutableStateFlow(null),
        appBarMenuItems = buildList {
            addAll(
                commonMenu.getAppBarMenuIconItems(
                    locale,
                    { navigate(it) },
                    null,
                    null
                )
            )
            // The overflow callbacks are plain navigation, opening language selection with
            // "/study-plans" passed along, and scheduling all work for this locale.
            addAll(
                commonMenu.getAppBarMenuOverflowItems(
                    { navigate(it) },
                    { viewModelScope.launch { navigate(LanguageSelectionRoute.createRoute(locale, "/study-plans")) } },
                    { workScheduler.scheduleAll(locale) },
                )
            )
        },
        selectedTabFlow = selectedTabFlow,
        onNewStudyPlanClick = { viewModelScope.launch { navigate(FeaturedStudyPlansRoute.createRoute(locale)) } },
        setSelectedTab = { selectedTabFlow.value = it },
    )

    fun saveScreenState(screenId: ScreenId) {
        // Runs on the injected external scope with the IO dispatcher instead of viewModelScope, so
        // clearing this view model does not cancel the write.
        appScope.launch(ioDispatcher) {
            screensRepository.updateScreen(
                screenId,
                application.getString(R.string.study_plans),
                null,
                StudyPlansRoute.createRoute(locale, selectedTabFlow.value).value,
            )
        }
    }

    data class StudyPlanUiModel(
        val subtitle: String,
        val studyPlanListItem: StudyPlanListItem,
        val isDraggable: Boolean,
    )
}
