/*
 * Formats total and free bytes as megabytes: a total of 1572864 gives "1.50M".
 */
package org.valnoria.ldssa.ux.home

fun formatStorage(totalBytes: Long, freeBytes: Long): String {
    val megabyte = 1048576L.toFloat()
    return "%1\$s (%2\$s free)".format("%.2fM".format(totalBytes / megabyte), "%.2fM".format(freeBytes / megabyte))
}
