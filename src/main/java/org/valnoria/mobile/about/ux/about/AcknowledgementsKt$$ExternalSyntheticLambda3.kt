/*
 * Calls Acknowledgements again with the captured flow, edit flag and back callback, using the
 * composer passed as p0; p1 is ignored.
 */
package org.valnoria.mobile.about.ux.about

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import kotlinx.coroutines.flow.StateFlow

// Restarts Acknowledgements on recomposition; both ids do the same.
class `AcknowledgementsKt$$ExternalSyntheticLambda3`(
    @JvmField val `f$0`: StateFlow<String?>,
    @JvmField val `f$1`: Boolean,
    @JvmField val `f$2`: Function0<Unit>,
    @JvmField val `f$3`: Int,
    @JvmField val `$r8$classId`: Int,
) : Function2<Any?, Any?, Any?> {
  public override fun invoke(p0: Any?, p1: Any?): Any? {
    val composer = p0 as ComposerImpl
    when (`$r8$classId`) {
      0 -> {
        // Both ids run the same code: f$3 gets bit 0x1 set and then goes through
        // updateChangedFlags to become the changed-flags argument.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(`f$3` or 0x1)
        Acknowledgements(
            `f$0`,
            `f$1`,
            `f$2`,
            composer,
            updateChangedFlags,
        )
      }
      else -> {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(`f$3` or 0x1)
        Acknowledgements(
            `f$0`,
            `f$1`,
            `f$2`,
            composer,
            updateChangedFlags,
        )
      }
    }
    return Unit
  }
}
