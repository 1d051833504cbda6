/*
 * Restarts ListItemTextHeader_T042LqI with its stored arguments and ignores the incoming changed
 * value. The stored flags get their lowest bit set so the restarted call runs, and
 * updateChangedFlags adjusts them for that call.
 */
package org.valnoria.mobile.ui.compose.material3.text

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class ListItemTextHeaderUpdateLambda(val text: String?, val modifier: Modifier?, val color: Long, val style: TextStyle?, val paddingValues: PaddingValues?, val changedFlags: Int, val extraFlags: Int) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1)
        AutoSizeTextKt.ListItemTextHeader_T042LqI(this.text, this.modifier, this.color, this.style, this.paddingValues, composer, updateChangedFlags, this.extraFlags)
    }

}
