/*
 * Runs a one-argument action chosen by classId. It casts the input to the type that branch
 * expects, then updates the view model: the find-on-page text, the saved highlight color and
 * style, or the recent-highlights expanded setting. Each highlight branch saves through
 * saveSelectedColorAndStyle and then logs a changed analytic naming what was altered. A null or
 * wrongly typed input makes the cast throw.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.analytics.Analytic.Annotation.AnnotationPresetTapped
import org.valnoria.ldssa.analytics.AnalyticsAnnotationHighlightItemType
import org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle
import org.valnoria.ldssa.util.HighlightColorType
import org.valnoria.ldssa.util.HighlightStyleType

class ContentItemWebSingleArgLambda(
    private val model: ContentItemWebViewModel,
    private val classId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (classId) {
            0 -> {
                val findText = input as String
                model.findOnPageTextFlow.value = findText
            }

            // The fill branch always saves FILL style; only the color depends on the ordinal check
            // below. For example, a color at ordinal 3 is saved unchanged with FILL.
            1 -> with(input as HighlightColorType) {
                val defaultColor = ContentItemWebViewModel.HIGHLIGHT_DEFAULT_COLOR
                // color types at ordinals 10 and 11 fall back to the default highlight color
                when (ordinal) {
                    10,
                    11,
                    -> model.saveSelectedColorAndStyle(HighlightColorAndStyle(defaultColor, HighlightStyleType.FILL))
                    else ->
                        model.saveSelectedColorAndStyle(
                            HighlightColorAndStyle(
                                this,
                                HighlightStyleType.FILL,
                            )
                        )
                }

                // STYLE is logged after the save, whichever color was kept.
                model.logChangedAnalytic(AnalyticsAnnotationHighlightItemType.STYLE)
            }
            // This branch applies the same color rule as the fill branch, but the saved style is
            // always UNDERLINE.
            2 -> with(input as HighlightColorType) {
                val defaultColor = ContentItemWebViewModel.HIGHLIGHT_DEFAULT_COLOR
                // color types at ordinals 10 and 11 fall back to the default highlight color
                when (ordinal) {
                    10,
                    11,
                    -> model.saveSelectedColorAndStyle(
                        HighlightColorAndStyle(
                            defaultColor,
                            HighlightStyleType.UNDERLINE,
                        )
                    )
                    else ->
                        model.saveSelectedColorAndStyle(
                            HighlightColorAndStyle(
                                this,
                                HighlightStyleType.UNDERLINE,
                            )
                        )
                }

                model.logChangedAnalytic(AnalyticsAnnotationHighlightItemType.STYLE)
            }
            3 ->
                model.settingsRepository.setRecentHighlightsExpandedAsync(input as Boolean)
            4 -> {
                model.saveSelectedColorAndStyle(input as HighlightColorAndStyle)
                // A tapped recent preset is saved exactly as given, then logged twice: once as a
                // preset tap and once as a RECENT change.
                model.analyticsUtil.logAnalytic(AnnotationPresetTapped, null)
                model.logChangedAnalytic(AnalyticsAnnotationHighlightItemType.RECENT)
            }
            else -> {
                // Any classId other than 0 to 4 lands here and expects a HighlightColorAndStyle.
                val colorAndStyle = input as HighlightColorAndStyle
                val color = colorAndStyle.color
                // CLEAR always forces FILL and drops the incoming style, so CLEAR with UNDERLINE
                // is saved as CLEAR with FILL. Any other color keeps its incoming style.
                if (color == HighlightColorType.CLEAR) {
                    model.saveSelectedColorAndStyle(HighlightColorAndStyle(color, HighlightStyleType.FILL))
                } else {
                    model.saveSelectedColorAndStyle(HighlightColorAndStyle(color, colorAndStyle.style))
                }

                model.logChangedAnalytic(AnalyticsAnnotationHighlightItemType.COLOR)
            }
        }
    }
}
