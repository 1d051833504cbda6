/*
 * Holds two shared untracked composable lambdas with fixed keys, one wrapping INSTANCE$3 and one
 * wrapping the empty padding-values block.
 */
package org.valnoria.ldssa.ux.annotations.note

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletonsNoteScreenKt {
    val lambda_1918177237 = ComposableLambdaImpl(1918177237, false, `NoteViewModel$onDeleteClick$1`.`INSTANCE$3`)
    val lambda_1506170816 = ComposableLambdaImpl(-1506170816, false, ComposableSingletonsNoteScreenKtLambda1506170816_1)
}
