/*
 * Two constructors fix the behavior: the one-argument form sets classId 0, and the two-argument
 * form sets classId 1. Branch 0 is a skippable composable body. It checks the changed flags and
 * remembers a display-name function in the composition, then shows a split button listing every
 * export size. That button reads the current size from exportSizeTypeFlow and reports picks
 * through onExportSizeChange. Branch 1 simply restarts MediumContent with the stored ui state.
 */
package org.valnoria.ldssa.ux.imageoftheweek.shareimage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekExportSizeType
import org.valnoria.ldssa.ux.home.cards.banner.BannerCardLambda21

class ShareImageScreenLambda7 : (Composer, Int) -> Unit {
    private val getShareImageUiStateUseCase: ShareImageUiState
    private val classId: Int

    /**
     * The export-size split button branch.
     */
    constructor(getShareImageUiStateUseCase: ShareImageUiState) {
        classId = 0
        this.getShareImageUiStateUseCase = getShareImageUiStateUseCase
    }

    // The flags argument is ignored; this form always restarts MediumContent
    constructor(getShareImageUiStateUseCase: ShareImageUiState, changed: Int) {
        classId = 1
        this.getShareImageUiStateUseCase = getShareImageUiStateUseCase
    }

    override fun invoke(p1: Composer, p2: Int) {
        when(classId) {
            0 -> {
                // Runs the body unless the low two bits of p2 equal exactly 2; bit 0 is passed to
                // shouldExecute as its second argument.
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // rememberedValue returns Composer.Empty on the first composition at this
                    // slot, so the formatter is built once and the same instance is reused on
                    // later recompositions.
                    var displayName = p1.rememberedValue()
                    if (displayName == Composer.Empty) {
                        displayName = BannerCardLambda21(24)
                        p1.updateRememberedValue(displayName)
                    }
                    // menuItems holds all ImageOfTheWeekExportSizeType entries in declaration
                    // order.
                    SplitButtonWithDropdownMenu(
                        currentValue = getShareImageUiStateUseCase.exportSizeTypeFlow,
                        menuItems = ImageOfTheWeekExportSizeType.entries.toList(),
                        displayName = displayName as (ImageOfTheWeekExportSizeType) -> String,
                        onSelect = getShareImageUiStateUseCase.onExportSizeChange,
                        composer = p1,
                        changed = 384
                    )
                } else {
                    // Leaves the previously composed output of this group in place.
                    p1.skipToGroupEnd()
                }
            }
            else -> {
                MediumContent(
                    getShareImageUiStateUseCase = getShareImageUiStateUseCase,
                    composer = p1,
                    changed = updateChangedFlags(1)
                )
            }
        }
    }

}
