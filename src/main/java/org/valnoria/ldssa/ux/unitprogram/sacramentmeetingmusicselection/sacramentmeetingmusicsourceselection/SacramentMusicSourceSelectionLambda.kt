/*
 * Acts as a composable lambda that draws the music source selection tabs, picking one of two tab
 * composables by classId. Each secondary constructor fixes classId and maps its arguments onto the
 * shared index, option list and selection callback. The composer then invokes the object with its
 * changed flags.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class SacramentMusicSourceSelectionLambda(
    private val classId: Int,
    private val index: Int,
    private val list: List<Any?>,
    private val onSelect: (Any?) -> Unit
) : Function2<Composer, Int, Unit> {

    /**
     * Each secondary constructor fixes a different classId (1, 2 or 0), and none passes its
     * changedFlags argument on.
     */
    constructor(index: Int, typeOptions: List<Any?>, onSelect: (Any?) -> Unit) : this(
        1, index, typeOptions, onSelect
    )

    constructor(index: Int, appLanguages: List<Any?>, onLocaleSelect: (Any?) -> Unit, changedFlags: Int) : this(
        2, index, appLanguages, onLocaleSelect
    )

    constructor(typeOptions: List<Any?>, index: Int, onFilterChange: (Any?) -> Unit, changedFlags: Int) : this(
        0, index, typeOptions, onFilterChange
    )

    /**
     * classId 0 and the else branch pass updateChangedFlags(1) no matter what changed holds, so
     * only classId 1 can skip.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (this.classId) {
            0 -> SacramentMusicSourceSelectionTabs(
                selectedTabIndex = this.index,
                tabTypeDescriptionOptions = this.list,
                onFilterChange = this.onSelect,
                composer = composer,
                changedFlags = updateChangedFlags(1)
            )

            1 -> {
                // Runs the body unless the low two bits of changed equal 2; for example, changed =
                // 2 gives false and lets the composer skip, while changed = 0 gives true.
                if (composer.shouldExecute((changed and 3) != 2, (changed and 1))) {
                    SacramentMusicSourceSelectionTabs(
                        selectedTabIndex = this.index,
                        tabTypeDescriptionOptions = this.list,
                        onFilterChange = this.onSelect,
                        composer = composer,
                        changedFlags = 0
                    )
                } else {
                    // Skipping keeps the tabs composed earlier for this group without calling the
                    // tab composable.
                    composer.skipToGroupEnd()
                }
            }

            else -> SacramentMusicSourceSelectionTabRow(
                selectedTabIndex = this.index,
                tabTypeDescriptionOptions = this.list,
                onFilterChange = this.onSelect,
                composer = composer,
                changedFlags = updateChangedFlags(1)
            )
        }
    }
}
