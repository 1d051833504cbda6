/*
 * Deletes files and directory trees and formats byte counts as strings with decimal units.
 * cleanDirectory and forceDelete call each other: cleanDirectory passes every child to
 * forceDelete, and forceDelete empties a directory through cleanDirectory before removing the
 * directory itself. byteCountToDisplaySize tries units from EB down to KB and passes the first
 * divisor that fits to a helper that keeps at most three digits.
 */
package org.valdaza.mobile.commons.ext

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

abstract class LdsFileUtil {

    companion object {
        fun File.cleanDirectory() {
            require(exists()) { "$this does not exist" }
            require(isDirectory) { "$this is not a directory" }

            // listFiles returns null on an I/O error, so that case is turned into an IOException
            // instead of being treated as an empty directory.
            val files = listFiles() ?: throw IOException("Failed to list contents of $this")

            // Deletion continues after a failing child, and only the last IOException is rethrown
            // once every child has been tried.
            var exception: IOException? = null
            for (file in files) {
                try {
                    file.forceDelete()
                } catch (ioe: IOException) {
                    exception = ioe
                }
            }

            if (exception != null) {
                throw exception
            }
        }

        @Throws(IOException::class)
        fun File.forceDelete() {
            // isDirectory is false for a missing path, so such a path takes the else branch and
            // ends in FileNotFoundException.
            if (isDirectory) {
                if (exists()) {
                    cleanDirectory()
                    if (!delete()) {
                        val message: String = "Unable to delete directory $this."
                        throw IOException(message)
                    }
                }
            } else {
                // Existence is read before the delete so that a missing file can be told apart
                // from a delete that failed.
                val filePresent: Boolean = exists()
                if (!delete()) {
                    if (!filePresent) {
                        throw FileNotFoundException("File does not exist: $this")
                    }
                    val message = "Unable to delete file: $this"
                    throw IOException(message)
                }
            }
        }

        fun byteCountToDisplaySize(size: Long): String {
            val value = BigDecimal.valueOf(size)
            // Dividing at three decimals with HALF_UP rounding counts anything from 0.9995 of a
            // unit as one unit. For example, 999,999 bytes gives 1.000 here and is shown as 1 MB,
            // not 1000 KB.
            if (value.divide(oneEbDS, 3, RoundingMode.HALF_UP).compareTo(BigDecimal.ONE) >= 0) {
                return "${getThreeDigitsForDisplaySize(value, oneEbDS)} EB"
            }
            if (value.divide(onePbDS, 3, RoundingMode.HALF_UP).compareTo(BigDecimal.ONE) >= 0) {
                return "${getThreeDigitsForDisplaySize(value, onePbDS)} PB"
            }
            if (value.divide(oneTbDS, 3, RoundingMode.HALF_UP).compareTo(BigDecimal.ONE) >= 0) {
                return "${getThreeDigitsForDisplaySize(value, oneTbDS)} TB"
            }
            if (value.divide(oneGbDS, 3, RoundingMode.HALF_UP).compareTo(BigDecimal.ONE) >= 0) {
                return "${getThreeDigitsForDisplaySize(value, oneGbDS)} GB"
            }
            if (value.divide(oneMbDS, 3, RoundingMode.HALF_UP).compareTo(BigDecimal.ONE) >= 0) {
                return "${getThreeDigitsForDisplaySize(value, oneMbDS)} MB"
            }
            if (value.divide(oneKbDS, 3, RoundingMode.HALF_UP).compareTo(BigDecimal.ONE) >= 0) {
                return "${getThreeDigitsForDisplaySize(value, oneKbDS)} KB"
            }
            // Sizes under 1000 bytes, including negative ones, are printed as the raw count.
            return "$value B"
        }

        private fun getThreeDigitsForDisplaySize(value: BigDecimal, divideBy: BigDecimal): String {
            var displaySize: BigDecimal

            // The value is rounded to one decimal and then stripped, so 1.50 prints as 1.5 and 2.0
            // prints as 2. toPlainString keeps a stripped 10.0 from printing as 1E+1.
            displaySize = value.divide(divideBy, 1, RoundingMode.HALF_UP)

            if (displaySize.signum() == 0) {
                displaySize = BigDecimal(BigInteger.ZERO, 0)
            } else {
                displaySize = displaySize.stripTrailingZeros()
            }

            // Results of 100 or more are recomputed without decimals, so 123.4 becomes 123.
            if (displaySize.compareTo(oneHundred) >= 0) {
                displaySize = value.divide(divideBy, 0, RoundingMode.HALF_UP)
            }

            return displaySize.toPlainString()
        }

        /**
         * Each unit is 1000 times the one below it, so the units are decimal rather than multiples
         * of 1024.
         */
        private val oneKbDS = BigDecimal.valueOf(1000L)
        private val oneMbDS = oneKbDS * oneKbDS
        private val oneGbDS = oneKbDS * oneMbDS
        private val oneTbDS = oneKbDS * oneGbDS
        private val onePbDS = oneKbDS * oneTbDS
        private val oneEbDS = oneKbDS * onePbDS
        private val oneZbDS = oneKbDS * oneEbDS
        private val oneYbDS = oneKbDS * oneZbDS
        private val oneHundred = BigDecimal.valueOf(100L)
    }
}
