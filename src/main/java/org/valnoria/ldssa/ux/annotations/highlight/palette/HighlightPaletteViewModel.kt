package org.valnoria.ldssa.ux.annotations.highlight.palette

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.ktor.utils.io.createSaveStateErrorMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.HighlightColorType
import org.valnoria.ldssa.util.HighlightStyleType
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

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel = _eventChannel

    /**
     * Throws IllegalArgumentException when annotationId is absent from the saved state.
     */
    private val annotationId: AnnotationId = requireNotNull(savedStateHandle.get<String>("annotationId")?.let { AnnotationId(it) }) {
        createSaveStateErrorMessage("annotationId")
    }

    private val _selectedColorAndStyleStateFlow: MutableStateFlow<HighlightColorAndStyle> = MutableStateFlow(
        HighlightColorAndStyle(
            requireNotNull(savedStateHandle.get<HighlightColorType>("highlightColor")) { createSaveStateErrorMessage("highlightColor") },
            requireNotNull(savedStateHandle.get<HighlightStyleType>("highlightStyle")) { createSaveStateErrorMessage("highlightStyle") }
        )
    )
    val selectedColorAndStyleFlow = _selectedColorAndStyleStateFlow.asStateFlow()

    private val _recent1StateFlow: MutableStateFlow<HighlightColorAndStyle?> = MutableStateFlow(null)
    /**
     * map exposes each slot as a plain Flow, so callers collect it and cannot read a current
     * value.
     */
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
        // Loaded synchronously so the five recent slots already hold their values before the
        // palette first collects them.
        val recentHighlights = runBlocking { settingsRepository.getRecentHighlights() }

        // The slots are filled only when exactly five recents are stored; with any other count,
        // including none, all five stay null.
        if (recentHighlights.size == 5) {
            _recent1StateFlow.value = recentHighlights[0]
            _recent2StateFlow.value = recentHighlights[1]
            _recent3StateFlow.value = recentHighlights[2]
            _recent4StateFlow.value = recentHighlights[3]
            _recent5StateFlow.value = recentHighlights[4]
        }
    }

    fun onRecentClicked(colorAndStyle: HighlightColorAndStyle?) {
        colorAndStyle?.let {
            _selectedColorAndStyleStateFlow.value = colorAndStyle
            // This runs in appScope and is not awaited, so Finished is sent before the save and
            // the history update complete.
            appScope.launch(ioDispatcher) {
                // The color and style applied are read from the state flow when the coroutine
                // runs, not taken from the argument.
                val currColorAndStyle = _selectedColorAndStyleStateFlow.value
                // If the annotation or its locale is missing, nothing is saved and the recent
                // history is left unchanged, but Finished is still sent.
                val annotation = annotationRepository.getFullAnnotationByAnnotationId(annotationId) ?: return@launch
                val locale = annotation.locale ?: return@launch // early return
                val updatedAnnotation = annotation.apply {
                    setAllHighlightColors(currColorAndStyle.color, currColorAndStyle.style.annotationStyle)
                }
                annotationRepository.saveAnnotation(locale, updatedAnnotation)

                val updatedRecent = highlightUtil.getUpdatedHighlightHistory(currColorAndStyle)
                settingsRepository.setRecentHighlightsAsync(updatedRecent)
            }
            _eventChannel.sendAsync(Event.Finished)
        }

        // Both analytics events are logged even when colorAndStyle is null and nothing was
        // selected.
        analyticsUtil.logAnalytic(Analytic.Annotation.AnnotationPresetTapped, null)
        logChangedAnalytic(Analytic.Annotation.HighlightPaletteSelection.HighlightItemType.RECENT)
    }

    fun setColorFromColorClick(color: HighlightColorType) {
        // A real color picked while the style is CLEAR switches the style to FILL. For example,
        // current style CLEAR plus YELLOW gives (YELLOW, FILL). Picking CLEAR keeps the current
        // style.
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

    fun logChangedAnalytic(type: Analytic.Annotation.HighlightPaletteSelection.HighlightItemType) {
        analyticsUtil.logAnalytic(
            Analytic.Annotation.HighlightPaletteSelection,
            hashMapOf("Type" to type.value),
        )
    }

    sealed class Event {
        data object Finished : Event()
    }

    companion object {
        val DEFAULT_COLOR = HighlightColorType.YELLOW
    }
}
