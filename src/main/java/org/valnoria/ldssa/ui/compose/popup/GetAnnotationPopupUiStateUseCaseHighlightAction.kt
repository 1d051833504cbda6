/*
 * Applies a highlight choice from the annotation popup to the selected annotation. Each instance
 * serves one popup control: actionType decides whether the incoming value is read as a bare
 * HighlightColorType paired with a fixed style or as a full HighlightColorAndStyle. Every branch
 * saves through useCase.saveSelectedColorAndStyle with the same subitem, version, locale and
 * setter, then logs which kind of change it was. The value is cast without a check, so the caller
 * must pass the type that its actionType expects.
 */
package org.valnoria.ldssa.ui.compose.popup

import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAnnotationHighlightItemType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModelAction
import org.valnoria.ldssa.ux.content.item.web.SelectedAnnotationData

class GetAnnotationPopupUiStateUseCaseHighlightAction(
    private val useCase: ShapeAppearanceModel.Builder,
    private val selectedAnnotationDataFlow: StateFlow<SelectedAnnotationData?>,
    private val subitemId: SubitemId,
    private val contentDocVersion: Int,
    private val locale: LocaleIso3,
    private val setSelectedAnnotationData: ContentViewerViewModelAction,
    private val actionType: Int,
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        // Cases 0 and 1 take a color and force the FILL or UNDERLINE style. Case 2 saves a
        // complete color and style pair and logs it as RECENT. Any other actionType saves a pair
        // and logs it as COLOR.
        when (actionType) {
            0 -> {
                // A value that is not a HighlightColorType throws ClassCastException here, before
                // anything is saved.
                val newHighlightColor = value as HighlightColorType
                // The color types at ordinals 10 and 11 fall back to the default highlight color
                if (newHighlightColor.ordinal != 10 && newHighlightColor.ordinal != 11) {
                    // Example: a color at ordinal 3 is saved as itself with FILL, while the color
                    // at ordinal 10 is saved as HIGHLIGHT_DEFAULT_COLOR with FILL.
                    useCase.saveSelectedColorAndStyle(
                        selectedAnnotationDataFlow = selectedAnnotationDataFlow,
                        highlightColorAndStyle = HighlightColorAndStyle(
                            color = newHighlightColor,
                            style = HighlightStyleType.FILL
                        ),
                        subitemId = subitemId,
                        contentDocVersion = contentDocVersion,
                        locale = locale,
                        setSelectedAnnotationData = setSelectedAnnotationData,
                    )
                } else {
                    useCase.saveSelectedColorAndStyle(
                        selectedAnnotationDataFlow = selectedAnnotationDataFlow,
                        highlightColorAndStyle = HighlightColorAndStyle(
                            color = ContentViewerViewModel.HIGHLIGHT_DEFAULT_COLOR,
                            style = HighlightStyleType.FILL
                        ),
                        subitemId = subitemId,
                        contentDocVersion = contentDocVersion,
                        locale = locale,
                        setSelectedAnnotationData = setSelectedAnnotationData,
                    )
                }
                // Logged as STYLE after the save call, whether the chosen color or the default was
                // saved.
                useCase.logChangedAnalytic(AnalyticsAnnotationHighlightItemType.STYLE)
            }
            // Same steps as case 0, including the ordinal fallback, but the saved style is
            // UNDERLINE.
            1 -> {
                val newHighlightColor = value as HighlightColorType
                // The color types at ordinals 10 and 11 fall back to the default highlight color
                if (newHighlightColor.ordinal != 10 && newHighlightColor.ordinal != 11) {
                    useCase.saveSelectedColorAndStyle(
                        selectedAnnotationDataFlow = selectedAnnotationDataFlow,
                        highlightColorAndStyle = HighlightColorAndStyle(
                            color = newHighlightColor,
                            style = HighlightStyleType.UNDERLINE
                        ),
                        subitemId = subitemId,
                        contentDocVersion = contentDocVersion,
                        locale = locale,
                        setSelectedAnnotationData = setSelectedAnnotationData,
                    )
                } else {
                    useCase.saveSelectedColorAndStyle(
                        selectedAnnotationDataFlow = selectedAnnotationDataFlow,
                        highlightColorAndStyle = HighlightColorAndStyle(
                            color = ContentViewerViewModel.HIGHLIGHT_DEFAULT_COLOR,
                            style = HighlightStyleType.UNDERLINE
                        ),
                        subitemId = subitemId,
                        contentDocVersion = contentDocVersion,
                        locale = locale,
                        setSelectedAnnotationData = setSelectedAnnotationData,
                    )
                }
                useCase.logChangedAnalytic(AnalyticsAnnotationHighlightItemType.STYLE)
            }
            2 -> {
                // The pair is saved exactly as given, with no ordinal fallback, so a color at
                // ordinal 10 or 11 is stored unchanged in this branch.
                val highlightColorAndStyle = value as HighlightColorAndStyle
                useCase.saveSelectedColorAndStyle(
                    selectedAnnotationDataFlow = selectedAnnotationDataFlow,
                    highlightColorAndStyle = highlightColorAndStyle,
                    subitemId = subitemId,
                    contentDocVersion = contentDocVersion,
                    locale = locale,
                    setSelectedAnnotationData = setSelectedAnnotationData,
                )
                // bottomLeftCorner must hold an object that is both an Analytics and a
                // DefaultAnalytics; otherwise the cast throws after the save call has already been
                // made.
                val analytics = useCase.bottomLeftCorner as Analytics
                (analytics as DefaultAnalytics).logAnalytic(
                    AnalyticEvent("Notebook Page Changed", AnalyticsScopeLevel.DEV, null)
                )
                // This branch logs twice: first the DEV-scoped event above, then the RECENT
                // highlight change.
                useCase.logChangedAnalytic(AnalyticsAnnotationHighlightItemType.RECENT)
            }
            else -> {
                val highlightColorAndStyle = value as HighlightColorAndStyle
                val color = highlightColorAndStyle.color
                // Clearing always uses the fill style
                if (color == HighlightColorType.CLEAR) {
                    useCase.saveSelectedColorAndStyle(
                        selectedAnnotationDataFlow = selectedAnnotationDataFlow,
                        highlightColorAndStyle = HighlightColorAndStyle(
                            color = color,
                            style = HighlightStyleType.FILL
                        ),
                        subitemId = subitemId,
                        contentDocVersion = contentDocVersion,
                        locale = locale,
                        setSelectedAnnotationData = setSelectedAnnotationData,
                    )
                } else {
                    useCase.saveSelectedColorAndStyle(
                        selectedAnnotationDataFlow = selectedAnnotationDataFlow,
                        highlightColorAndStyle = HighlightColorAndStyle(
                            color = color,
                            style = highlightColorAndStyle.style
                        ),
                        subitemId = subitemId,
                        contentDocVersion = contentDocVersion,
                        locale = locale,
                        setSelectedAnnotationData = setSelectedAnnotationData,
                    )
                }
                // Logged as COLOR in both cases, including a clear.
                useCase.logChangedAnalytic(AnalyticsAnnotationHighlightItemType.COLOR)
            }
        }
    }

}
