package org.valnoria.mobile.ext

import java.io.File

/**
 * File helpers in the object form the program calls them in.
 */
object LdsFileUtil {
    /** Deletes [file] (a directory with its contents); a failure is logged, not thrown. */
    fun deleteQuietly(file: File?): Boolean = file.deleteQuietly()

    /** Moves [srcFile] to [destFile]; see [File.moveTo]. */
    fun moveTo(srcFile: File, destFile: File, overwrite: Boolean = false): Boolean = srcFile.moveTo(destFile, overwrite)

    /** A size in bytes for display, such as "1.5 MB". */
    fun byteCountToDisplaySize(size: Long): String = org.valdaza.mobile.commons.ext.LdsFileUtil.byteCountToDisplaySize(size)
}
