package org.valnoria.ldssa.sync.unitprogram

import okio.FileSystem
import okio.Path
import okio.Source
import okio.buffer

/**
 * Writes everything [source] yields to [file], replacing its content; the source is closed once
 * it is drained.
 */
fun FileSystem.copySourceToFile(source: Source, file: Path) {
    source.use { input ->
        sink(file).buffer().use { output -> output.writeAll(input) }
    }
}
