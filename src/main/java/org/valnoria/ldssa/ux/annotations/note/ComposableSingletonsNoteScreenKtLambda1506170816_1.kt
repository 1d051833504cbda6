/*
 * Content block for padding values that draws nothing. With changed bits i, it calls
 * skipToGroupEnd only when i and 17 equals 16 and the composer is skipping, so i = 16 can skip and
 * i = 17 cannot.
 */
package org.valnoria.ldssa.ux.annotations.note

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

object ComposableSingletonsNoteScreenKtLambda1506170816_1 : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(it: PaddingValues, composer: Composer, i: Int) {
        if (!(i and 17 != 16 || !composer.skipping)) {
            composer.skipToGroupEnd()
        }
    }
}
