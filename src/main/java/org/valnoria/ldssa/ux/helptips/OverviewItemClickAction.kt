/*
 * Binds one HelpTip to a click callback so that a row can hold a no-argument handler. Invoking it
 * calls onOverviewItemClick with that tip, and both classId branches do exactly the same thing.
 */
package org.valnoria.ldssa.ux.helptips

import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip

class OverviewItemClickAction : () -> Unit {
    @JvmField
    val classId: Int
    @JvmField
    val onOverviewItemClick: (HelpTip) -> Unit
    @JvmField
    val tip: HelpTip

    constructor(onOverviewItemClick: (HelpTip) -> Unit, tip: HelpTip, classId: Int) {
        this.classId = classId
        this.onOverviewItemClick = onOverviewItemClick
        this.tip = tip
    }

    override fun invoke() {
        when (classId) {
            0 -> {
                onOverviewItemClick.invoke(tip)
            }
            else -> {
                onOverviewItemClick.invoke(tip)
            }
        }
    }
}
