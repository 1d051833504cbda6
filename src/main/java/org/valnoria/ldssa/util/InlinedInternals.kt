package org.valnoria.ldssa.util
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.room.RoomDatabase

/*
 * R8 inlined some public library calls of the program down to the private members they call, and
 * the decompiled sources call those private members. Each function here is the public call that
 * the private member stands for, declared in this package because every Kotlin file imports it:
 * where the member cannot be reached, these are used instead, with the same effect.
 */

/**
 * Ends the current transaction (RoomDatabase.endTransaction, which is what Room's private
 * internalEndTransaction does): commits it when it was marked successful, else rolls it back.
 */
@Suppress("DEPRECATION")
fun RoomDatabase.internalEndTransaction() {
    endTransaction()
}

/**
 * Ends the current group of this composer: a node group when [isNode] (endNode), else a replace
 * group (endReplaceGroup); both are ComposerImpl's private end(isNode).
 */
internal fun ComposerImpl.end(isNode: Boolean) {
    if (isNode) {
        endNode()
    } else {
        endReplaceGroup()
    }
}

/** The composition locals in scope at this composer's current group (currentCompositionLocalMap). */
internal fun ComposerImpl.currentCompositionLocalScope(): PersistentCompositionLocalMap =
    currentCompositionLocalMap as PersistentCompositionLocalMap
