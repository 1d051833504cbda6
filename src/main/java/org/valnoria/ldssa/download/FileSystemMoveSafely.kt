package org.valnoria.ldssa.download

import co.touchlab.kermit.Logger
import okio.FileSystem
import okio.Path

/**
 * Moves a downloaded file into place: an atomic move first, and when that fails a copy followed by
 * a delete of the source. A failed copy throws with the source still in place.
 */
fun FileSystem.moveSafely(source: Path, target: Path) {
    try {
        atomicMove(source, target)
    } catch (e: Exception) {
        Logger.w { "Failed to move downloaded file [$source] -> [$target]... trying copy() then delete() (message: ${e.message})" }
        copy(source, target)
        delete(source)
    }
}
