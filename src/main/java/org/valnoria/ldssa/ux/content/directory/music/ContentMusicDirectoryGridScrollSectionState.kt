/*
 * Creates the one-shot flag that permits a single scroll-to-section jump; it starts as true.
 */
package org.valnoria.ldssa.ux.content.directory.music

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

fun ContentMusicDirectoryGridScrollSectionState() =
    mutableStateOf(
        true,
        structuralEqualityPolicy(),
    )
