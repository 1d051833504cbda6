/*
 * Saves the selected annotation with an optional new color and style, then records analytics and
 * the recent-color history. invoke reads the selection from the flow and stamps the annotation
 * with the subitem id and content version. It applies the color and style if one is given,
 * publishes a refreshed SelectedAnnotationData through setSelectedAnnotationData, and writes the
 * annotation to the AnnotationRepository. The repository, analytics, settings and highlight
 * helpers are all read from fields of useCase by cast.
 */
package org.valnoria.ldssa.ui.compose.popup

import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAnnotationChangeType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAnnotationType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepositoryDeleteAction
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.annotations.HighlightUtil
import org.valnoria.ldssa.ux.content.item.web.SelectedAnnotationData

class SaveSelectedColorAndStyleLambda(
    private val selectedAnnotationDataFlow: StateFlow<SelectedAnnotationData?>,
    private val useCase: ShapeAppearanceModel.Builder,
    private val highlightColorAndStyle: HighlightColorAndStyle?,
    private val subitemId: SubitemId,
    private val contentDocVersion: Int,
    private val setSelectedAnnotationData: (SelectedAnnotationData?) -> Unit,
    private val locale: LocaleIso3,
) {
    suspend operator fun invoke() {
        val repo = useCase.topRightCorner as AnnotationRepository
        val highlightColorAndStyle = highlightColorAndStyle
        // Without a selection, nothing is saved, logged or recorded.
        val selectedAnnotationData = selectedAnnotationDataFlow.value ?: return
        val selectedAnnotation = selectedAnnotationData.annotation
        // Checked before the save below, so the first save of an id is logged as CREATE and later
        // saves as UPDATE.
        val isNew = repo.annotationExists(selectedAnnotation.id).not()
        if (isNew && highlightColorAndStyle == null) {
            // When this is a new highlight and no new color is chosen, use default color and style
            useCase.markAnnotationWithRecentStyle(selectedAnnotation)
        }
        // The annotation is changed in place, so the instance held by the current
        // SelectedAnnotationData sees these values too.
        selectedAnnotation.docId = subitemId
        selectedAnnotation.contentVersion = contentDocVersion
        // With a null pair, the annotation keeps its colors, apart from the recent style applied
        // above to a new annotation.
        if (highlightColorAndStyle != null) {
            selectedAnnotation.setAllHighlightColors(highlightColorAndStyle.color, highlightColorAndStyle.style.annotationStyle)
        }
        // The flow is read again here. If the selection has been cleared since the start, null is
        // published; otherwise the same annotation and selected text are published with the
        // current time in milliseconds.
        setSelectedAnnotationData(
            selectedAnnotationDataFlow.value?.let { currentData ->
                SelectedAnnotationData(selectedAnnotation, currentData.selectedText, System.currentTimeMillis())
            }
        )
        // The repository write comes after the updated selection has been published.
        repo.saveAnnotation(locale, selectedAnnotation, true)

        // analytics
        selectedAnnotation.locale?.let { lang ->
            selectedAnnotation.docId?.let { uri ->
                (useCase.topLeftCornerSize as AnalyticsUtil).logContentAnnotatedSubItem(
                    lang,
                    uri,
                    AnalyticsAnnotationType.MARK,
                    if (isNew) AnalyticsAnnotationChangeType.CREATE else AnalyticsAnnotationChangeType.UPDATE,
                )
            }
        }
        // A save with no new color stops here and leaves the recent-color history unchanged.
        if (highlightColorAndStyle == null) return

        // update list of most recent colors
        val settingsRepository = useCase.bottomRightCorner as SettingsRepository
        val highlightUtil = useCase.bottomRightCornerSize as HighlightUtil
        val updatedRecentHighlights = highlightUtil.getUpdatedHighlightHistory(highlightColorAndStyle)
        // The history write is launched in settingsRepository.appScope rather than in the caller's
        // coroutine, so invoke does not wait for it.
        settingsRepository.appScope.launch(
            block = DownloadCatalogRepositoryDeleteAction(20, updatedRecentHighlights, settingsRepository)
        )
    }
}
