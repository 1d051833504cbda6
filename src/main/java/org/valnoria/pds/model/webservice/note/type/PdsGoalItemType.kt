/*
 * Enumerates goal item kinds and maps wire strings onto them.
 */
package org.valnoria.pds.model.webservice.note.type

enum class PdsGoalItemType {
    IMPRESSION,
    GOAL,
    LONG_TERM_GOAL,
    SUB_GOAL;

    companion object {

        /**
         * Maps the four known wire strings, so "goalStep" gives SUB_GOAL; any other text must
         * equal a constant name exactly, or valueOf throws IllegalArgumentException.
         */
        fun find(value: String) : PdsGoalItemType {
            return when(value) {
                "goal" -> GOAL
                "impression" -> IMPRESSION
                "goalLongTerm" -> LONG_TERM_GOAL
                "goalStep" -> SUB_GOAL
                else -> PdsGoalItemType.valueOf(value)
            }
        }

    }

}
