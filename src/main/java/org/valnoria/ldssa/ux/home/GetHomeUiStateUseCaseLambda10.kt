/*
 * Writes an incoming value into one MutableStateFlow, with a classId fixed at construction
 * choosing the type the value is cast to before the write. Each instance is bound to a single flow
 * and a single id, and every call returns Unit.
 */
package org.valnoria.ldssa.ux.home

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeItem
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.color.ChurchColorsType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekColorGroupType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekExportSizeType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekFontSizeType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekLayoutType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuotePositionType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuoteType
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Ids 0 to 28 each name a cast. Any other id, negative ones included, falls to the LocaleIso3
 * cast.
 */
class GetHomeUiStateUseCaseLambda10(
    private val flow: MutableStateFlow<Any?>,
    private val classId: Int
) : Function1<Any?, Any> {

    /**
     * A value of the wrong type makes the cast throw before the flow is written. The same happens
     * with null for ids whose target type is not nullable, such as 0 or 1. Only ids 5, 6, 9, 10
     * and 22 to 24 accept null.
     */
    override fun invoke(value: Any?): Any {
        when (classId) {
            // Several ids perform the same cast: 0, 7 and 25 take Boolean; 1, 2, 3, 8, 26 and 28
            // take String; 4 and 27 take ScrollPosition.
            0 -> flow.value = value as Boolean
            1 -> flow.value = value as String
            2 -> flow.value = value as String
            3 -> flow.value = value as String
            4 -> flow.value = value as ScrollPosition
            5 -> flow.value = value as ComeFollowMeItem?
            6 -> flow.value = value as StudyPlanItem?
            7 -> flow.value = value as Boolean
            8 -> flow.value = value as String
            9 -> flow.value = value as DialogUiState<*>?
            10 -> flow.value = value as DialogUiState<*>?
            // color selections only update when they differ from the current value
            11 -> {
                val type = value as ImageOfTheWeekColorGroupType
                // For example, if the flow holds colour group A, passing A leaves the flow
                // untouched, while passing B writes B.
                if (type != flow.value) flow.value = type
            }
            12 -> {
                val type = value as ChurchColorsType
                if (type != flow.value) flow.value = type
            }
            13 -> {
                val type = value as ImageOfTheWeekColorGroupType
                if (type != flow.value) flow.value = type
            }
            14 -> {
                val type = value as ChurchColorsType
                if (type != flow.value) flow.value = type
            }
            // Ids 15 to 21 write unconditionally. Ids 18 and 19 take ChurchColorsType like 12 and
            // 14, but without the comparison.
            15 -> flow.value = value as ImageOfTheWeekLayoutType
            16 -> flow.value = value as ImageOfTheWeekQuoteType
            17 -> flow.value = value as ImageOfTheWeekQuotePositionType
            18 -> flow.value = value as ChurchColorsType
            19 -> flow.value = value as ChurchColorsType
            20 -> flow.value = value as ImageOfTheWeekFontSizeType
            21 -> flow.value = value as ImageOfTheWeekExportSizeType
            22 -> flow.value = value as DialogUiState<*>?
            23 -> flow.value = value as DialogUiState<*>?
            24 -> flow.value = value as DialogUiState<*>?
            25 -> flow.value = value as Boolean
            26 -> flow.value = value as String
            27 -> flow.value = value as ScrollPosition
            28 -> flow.value = value as String
            else -> flow.value = value as LocaleIso3
        }
        // The result is always Unit, whatever branch ran.
        return Unit
    }
}
