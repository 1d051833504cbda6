package org.valnoria.ldssa.shared.model.domain.type.imageoftheweek

import org.valnoria.ldssa.shared.model.domain.type.color.ChurchColorsType

/**
 * The colour groups of the share image colour sheet: each group offers its colours, and one of
 * them is the group's default swatch.
 */
enum class ImageOfTheWeekColorGroupType {
    BLUE,
    NEUTRAL;

    companion object {
        val groupToColors: Map<ImageOfTheWeekColorGroupType, List<ChurchColorsType>> = mapOf(
            BLUE to listOf(ChurchColorsType.BLUE_40),
            NEUTRAL to listOf(ChurchColorsType.WHITE),
        )

        val defaultColors: Map<ImageOfTheWeekColorGroupType, ChurchColorsType> = mapOf(
            BLUE to ChurchColorsType.BLUE_40,
            NEUTRAL to ChurchColorsType.WHITE,
        )

        /**
         * The group that holds the colour; the first group when none does.
         */
        fun getColorGroupType(churchColorsType: ChurchColorsType): ImageOfTheWeekColorGroupType =
            entries.firstOrNull { groupToColors[it]?.contains(churchColorsType) == true } ?: entries.first()
    }
}
