package org.valnoria.ldssa.ux.help

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import org.valnoria.ldssa.model.domain.helptips.HelpTip

/**
 * Captures the tip so a no-argument click callback can pass it on.
 */
class OverviewItemClickLambda(val onOverviewItemClick: Function1<HelpTip, Unit>, val tip: HelpTip, val classId: Int) : Function0<Unit> {
    override fun invoke() {
        // Every variant forwards the tip to the click handler
        onOverviewItemClick(tip)
    }
}
