package androidx.compose.ui

import androidx.compose.runtime.Composer

/*
 * The name under which the program's compiled layouts materialize their modifiers. materializeModifier
 * is only the name in compose's jar of the function that Kotlin calls materialize, so Kotlin sources
 * cannot call it by that name; this hands on to materialize.
 */

/** Resolves the composed parts of [modifier] in this composer (see [materialize]). */
fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)
