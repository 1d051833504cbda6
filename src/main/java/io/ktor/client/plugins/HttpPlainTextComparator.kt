/*
 * Orders values in one of two ways, chosen by classId: 0 compares Charset objects by their name
 * strings, and any other value compares Pairs by their second component, read as a nullable Float,
 * with the largest first.
 */
package io.ktor.client.plugins

import java.nio.charset.Charset
import java.util.Comparator
import kotlin.Pair

class HttpPlainTextComparator(
    val classId: Int
) : Comparator<Any?> {

    override fun compare(p1: Any?, p2: Any?): Int {
        return when (classId) {
            0 -> {
                val p1 = p1 as Charset
                val p2 = p2 as Charset
                compareValues(p1.name(), p2.name())
            }

            else -> {
                // The swapped arguments reverse the order: for seconds 0.9 and 0.5,
                // compareValues(0.5, 0.9) is negative, so the 0.9 pair comes first, and a null
                // second sorts last.
                val p2 = p2 as Pair<*, *>
                val p1 = p1 as Pair<*, *>
                // Descending by the second component
                compareValues(p2.second as Float?, p1.second as Float?)
            }
        }
    }
}
