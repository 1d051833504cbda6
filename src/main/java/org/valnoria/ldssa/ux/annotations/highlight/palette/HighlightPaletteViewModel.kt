/*
 * Backs the highlight palette with one selected color-and-style state flow, seeded from saved
 * state, and five recent highlights read once from settings at construction. Color, style and
 * recent clicks rewrite that selection. Picking a recent, or calling applyAndFinish, writes it to
 * the annotation and the recent list in appScope on ioDispatcher. The dialog reads the flows and
 * eventChannel, while the activity reads the ObservableFields and finishActivityEvent, which the
 * second init keeps fed. On the activity path, setInitial must run before any save, or
 * annotationId keeps whatever saved state held.
 */
package org.valnoria.ldssa.ux.annotations.highlight.palette

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.HighlightStyle
import org.valnoria.ldssa.util.annotations.HighlightUtil
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

/**
 * @param settingsRepository Persists recent used highlight colors and styles.
 */
class HighlightPaletteViewModel(
    private val settingsRepository: SettingsRepository,
    private val highlightUtil: HighlightUtil,
    private val annotationRepository: AnnotationRepository,
    private val analytics: DefaultAnalytics,
    private val analyticsUtil: AnalyticsUtil,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Carries Event.Finished after a recent highlight is picked, so the dialog can close.
     */
    private val _eventChannel = ViewModelChannel(this)
    val eventChannel = _eventChannel

    /**
     * The dialog has the annotation and its color and style in the saved state; the older activity
     * gives them through [setInitial].
     */
    private var annotationId: AnnotationId? = savedStateHandle.get<String>("annotationId")?.let { AnnotationId(it) }

    /**
     * Missing saved-state keys fall back to YELLOW with FILL.
     */
    private val _selectedColorAndStyleStateFlow: MutableStateFlow<HighlightColorAndStyle> = MutableStateFlow(
        HighlightColorAndStyle(
            savedStateHandle.get<HighlightColorType>("highlightColor") ?: DEFAULT_COLOR,
            savedStateHandle.get<HighlightStyleType>("highlightStyle") ?: HighlightStyleType.FILL
        )
    )
    val selectedColorAndStyleFlow = _selectedColorAndStyleStateFlow.asStateFlow()

    /**
     * The public versions go through map, so consumers get a plain Flow without a readable value.
     * Each slot stays null unless settings return exactly five recents.
     */
    private val _recent1StateFlow: MutableStateFlow<HighlightColorAndStyle?> = MutableStateFlow(null)
    val recent1StateFlow = _recent1StateFlow.asStateFlow().map { it }
    private val _recent2StateFlow: MutableStateFlow<HighlightColorAndStyle?> = MutableStateFlow(null)
    val recent2StateFlow = _recent2StateFlow.asStateFlow().map { it }
    private val _recent3StateFlow: MutableStateFlow<HighlightColorAndStyle?> = MutableStateFlow(null)
    val recent3StateFlow = _recent3StateFlow.asStateFlow().map { it }
    private val _recent4StateFlow: MutableStateFlow<HighlightColorAndStyle?> = MutableStateFlow(null)
    val recent4StateFlow = _recent4StateFlow.asStateFlow().map { it }
    private val _recent5StateFlow: MutableStateFlow<HighlightColorAndStyle?> = MutableStateFlow(null)
    val recent5StateFlow = _recent5StateFlow.asStateFlow().map { it }

    init {
        // Blocks the thread building the ViewModel until settings answer.
        val recentHighlights = runBlocking { settingsRepository.getRecentHighlights() }

        // Any other count, such as 0 or 4, leaves all five slots null.
        if (recentHighlights.size == 5) {
            _recent1StateFlow.value = recentHighlights[0]
            _recent2StateFlow.value = recentHighlights[1]
            _recent3StateFlow.value = recentHighlights[2]
            _recent4StateFlow.value = recentHighlights[3]
            _recent5StateFlow.value = recentHighlights[4]
        }
    }

    /**
     * A null entry (an empty slot) skips selection, save and Finished, but both analytics are
     * still logged. Finished is sent without waiting for the save, which runs in appScope and so
     * can outlive this ViewModel. The launched block reads the flow when it runs, not when it was
     * launched.
     */
    fun onRecentClicked(colorAndStyle: HighlightColorAndStyle?) {
        colorAndStyle?.let {
            _selectedColorAndStyleStateFlow.value = colorAndStyle
            appScope.launch(ioDispatcher) {
                val currColorAndStyle = _selectedColorAndStyleStateFlow.value
                saveSelection(currColorAndStyle)
            }
            _eventChannel.sendAsync(Event.Finished)
        }

        logAnalytic(Analytic.Annotation.AnnotationPresetTapped, null)
        logChangedAnalytic(Analytic.Annotation.HighlightPaletteSelection.HighlightItemType.RECENT)
    }

    fun setColorFromColorClick(color: HighlightColorType) {
        // Leaving CLEAR forces FILL: from CLEAR/CLEAR, tapping RED gives RED/FILL. Otherwise the
        // style is kept: BLUE/UNDERLINE plus GREEN gives GREEN/UNDERLINE.
        if (color != HighlightColorType.CLEAR && _selectedColorAndStyleStateFlow.value.style == HighlightStyleType.CLEAR) {
            // Force fill version of highlight
            _selectedColorAndStyleStateFlow.value =
                HighlightColorAndStyle(color, HighlightStyleType.FILL)
        } else {
            _selectedColorAndStyleStateFlow.value =
                HighlightColorAndStyle(color, _selectedColorAndStyleStateFlow.value.style)
        }
        logChangedAnalytic(Analytic.Annotation.HighlightPaletteSelection.HighlightItemType.COLOR)
    }

    /**
     * Sends the item type under the "Type" key.
     */
    fun logChangedAnalytic(type: Analytic.Annotation.HighlightPaletteSelection.HighlightItemType) {
        logAnalytic(
            Analytic.Annotation.HighlightPaletteSelection,
            hashMapOf("Type" to type.value),
        )
    }

    /**
     * Returns quietly without touching the recent list when there is no annotationId, no
     * annotation is found, or its locale is null. So a recent is only recorded after the
     * annotation itself is saved. The fetched annotation is changed in place before it is saved.
     */
    private suspend fun saveSelection(colorAndStyle: HighlightColorAndStyle) {
        val annotation = annotationId?.let { annotationRepository.getFullAnnotationByAnnotationId(it) } ?: return
        val locale = annotation.locale ?: return // early return
        val updatedAnnotation = annotation.apply {
            setAllHighlightColors(colorAndStyle.color, colorAndStyle.style.annotationStyle)
        }
        annotationRepository.saveAnnotation(locale, updatedAnnotation, true)

        settingsRepository.saveRecentHighlight(colorAndStyle)
    }

    private fun logAnalytic(analytic: Analytic, params: Map<String, String>?) {
        // The scope is mapped by enum name; valueOf throws if AnalyticsScopeLevel has no constant
        // with that name.
        analytics.logAnalytic(AnalyticEvent(analytic.event, AnalyticsScopeLevel.valueOf(analytic.scope.name), params))
    }

    // The older activity's palette (activity_highlight_palette): its data binding reads these
    // fields and calls the click handlers; closing the activity applies the selection.

    val selectedColor = ObservableField<HighlightColorType>()
    val selectedStyle = ObservableField<HighlightStyleType>()
    val recent1 = ObservableField<HighlightColorAndStyle>()
    val recent2 = ObservableField<HighlightColorAndStyle>()
    val recent3 = ObservableField<HighlightColorAndStyle>()
    val recent4 = ObservableField<HighlightColorAndStyle>()
    val recent5 = ObservableField<HighlightColorAndStyle>()

    /**
     * Pairs the annotation id string, empty when there is none, with the selection rebuilt as the
     * prefs model type.
     */
    private val _finishActivityEvent = MutableLiveData<Pair<String, org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle>>()
    val finishActivityEvent: LiveData<Pair<String, org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle>> = _finishActivityEvent

    /**
     * Runs after the first init, since initializers run in declaration order, so the recents are
     * already loaded. They are copied once and not kept in sync. The collect starts with the
     * current value and mirrors every later selection into the two fields for as long as
     * viewModelScope lives.
     */
    init {
        recent1.set(_recent1StateFlow.value)
        recent2.set(_recent2StateFlow.value)
        recent3.set(_recent3StateFlow.value)
        recent4.set(_recent4StateFlow.value)
        recent5.set(_recent5StateFlow.value)
        viewModelScope.launch {
            _selectedColorAndStyleStateFlow.collect {
                selectedColor.set(it.color)
                selectedStyle.set(it.style)
            }
        }
    }

    /**
     * Replaces any annotationId from saved state. valueOf throws if HighlightStyleType has no
     * constant named like the given style.
     */
    fun setInitial(id: String, style: HighlightStyle, color: HighlightColorType) {
        annotationId = AnnotationId(id)
        _selectedColorAndStyleStateFlow.value = HighlightColorAndStyle(color, HighlightStyleType.valueOf(style.name))
    }

    fun onRedClicked() = setColorFromColorClick(HighlightColorType.RED)
    fun onOrangeClicked() = setColorFromColorClick(HighlightColorType.ORANGE)
    fun onYellowClicked() = setColorFromColorClick(HighlightColorType.YELLOW)
    fun onGreenClicked() = setColorFromColorClick(HighlightColorType.GREEN)
    fun onBlueClicked() = setColorFromColorClick(HighlightColorType.BLUE)
    fun onDarkBlueClicked() = setColorFromColorClick(HighlightColorType.DARK_BLUE)
    fun onPurpleClicked() = setColorFromColorClick(HighlightColorType.PURPLE)
    fun onPinkClicked() = setColorFromColorClick(HighlightColorType.PINK)
    fun onBrownClicked() = setColorFromColorClick(HighlightColorType.BROWN)
    fun onGrayClicked() = setColorFromColorClick(HighlightColorType.GRAY)

    fun onFillClicked() = setStyleFromStyleClick(HighlightStyleType.FILL)
    fun onUnderlineClicked() = setStyleFromStyleClick(HighlightStyleType.UNDERLINE)
    fun onClearClicked() = setStyleFromStyleClick(HighlightStyleType.CLEAR)

    /**
     * An empty field returns null, which onRecentClicked ignores apart from analytics.
     */
    fun onRecent1Clicked() = onRecentClicked(recent1.get())
    fun onRecent2Clicked() = onRecentClicked(recent2.get())
    fun onRecent3Clicked() = onRecentClicked(recent3.get())
    fun onRecent4Clicked() = onRecentClicked(recent4.get())
    fun onRecent5Clicked() = onRecentClicked(recent5.get())

    /**
     * A clear highlight is a fill in the CLEAR color; leaving CLEAR for a style takes the default
     * color back.
     */
    private fun setStyleFromStyleClick(style: HighlightStyleType) {
        // CLEAR style always takes the CLEAR color. Example: UNDERLINE from CLEAR/CLEAR gives
        // YELLOW/UNDERLINE, and UNDERLINE from PURPLE/FILL gives PURPLE/UNDERLINE.
        val color = when {
            style == HighlightStyleType.CLEAR -> HighlightColorType.CLEAR
            _selectedColorAndStyleStateFlow.value.color == HighlightColorType.CLEAR -> DEFAULT_COLOR
            else -> _selectedColorAndStyleStateFlow.value.color
        }
        _selectedColorAndStyleStateFlow.value = HighlightColorAndStyle(color, style)
        logChangedAnalytic(Analytic.Annotation.HighlightPaletteSelection.HighlightItemType.STYLE)
    }

    /** Saves the selection to the annotation and the recent highlights, then lets the activity finish with it. */
    fun applyAndFinish() {
        // Captured before launching, so taps made while the save runs don't change what is stored
        // or posted.
        val colorAndStyle = _selectedColorAndStyleStateFlow.value
        appScope.launch(ioDispatcher) {
            saveSelection(colorAndStyle)
            // postValue is needed off the main thread. The event is posted even when saveSelection
            // returned early and saved nothing.
            _finishActivityEvent.postValue(
                Pair(annotationId?.value.orEmpty(), org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle(colorAndStyle.color, colorAndStyle.style))
            )
        }
    }

    /**
     * One-shot signals sent through eventChannel.
     */
    sealed class Event {
        data object Finished : Event()
    }

    companion object {
        /**
         * Also taken back when a style other than CLEAR is chosen while the color is CLEAR.
         */
        val DEFAULT_COLOR = HighlightColorType.YELLOW
    }
}
