/*
 * Holds two shared untracked composable lambdas with fixed keys, wrapping INSTANCE$1 and
 * INSTANCE$2 of NoteViewModel$onDeleteClick$1.
 */
package org.valnoria.ldssa.ux.annotations.note

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletonsNoteFragmentKt {
    val lambda_265322223 = ComposableLambdaImpl(-265322223, false, `NoteViewModel$onDeleteClick$1`.`INSTANCE$1`)
    val lambda_945960619 = ComposableLambdaImpl(-945960619, false, `NoteViewModel$onDeleteClick$1`.`INSTANCE$2`)
}
