package org.valnoria.seescore

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The native SeeScore library is loaded once per process: the first caller that flips
 * [libraryLoaded] from false to true loads it.
 */
object SeeScoreLibrary {
    val libraryLoaded = AtomicBoolean(false)
}
