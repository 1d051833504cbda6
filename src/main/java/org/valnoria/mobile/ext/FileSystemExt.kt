package org.valnoria.mobile.ext

import okio.FileSystem
import okio.Path
import okio.buffer

fun FileSystem.readText(file: Path) =
    source(file).buffer().use {
        // Reads the whole file into memory.
        it.readUtf8()
    }

fun FileSystem.writeText(text: String, file: Path) {
    // use closes the buffered sink even when writing throws; closing flushes, so without it
    // buffered text might never reach the file.
    sink(file).buffer().use {
        it.writeUtf8(text)
    }
}
