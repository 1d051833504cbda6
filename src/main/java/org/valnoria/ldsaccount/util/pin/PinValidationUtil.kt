package org.valnoria.ldsaccount.util.pin

object PinValidationUtil {

    /**
     * Validates that the pin digits are not all the same (e.g. 555)
     *
     * @param pin
     * @return Returns true if the pin passes validation, false otherwise
     */
    fun validatePinIsNotRepeating(pin: String): Boolean {
        // Pins shorter than two characters pass at once, because the shared helper throws on them.
        if (pin.length < 2) return true
        // Passes when at least one adjacent pair differs, e.g. "556" passes via (5,6) and "555"
        // fails.
        return validatePinDigits(pin) { previous, current -> previous != current }
    }

    /**
     * Validates that the pin digits are non-sequential (e.g. 123 or 987)
     *
     * @param pin
     * @return Returns true if the pin passes validation, false otherwise
     */
    fun validatePinIsNonSequential(pin: String): Boolean {
        if (pin.length < 2) return true
        // Fails only when every step is +1 ("123") or every step is -1 ("987"). Mixed steps such
        // as "124" pass both checks.
        return validatePinDigits(pin) { previous, current -> previous + 1 != current } &&
                validatePinDigits(pin) { previous, current -> previous - 1 != current }
    }

    /**
     * Returns true if the comparator holds for at least one pair of adjacent characters
     */
    private fun validatePinDigits(pin: String, comparator: (Int, Int) -> Boolean): Boolean {
        if (pin.length < 2) throw IllegalArgumentException("Pin must be at least 2 characters long")
        // Compares character codes, not digit values. For '0' to '9' a code difference equals the
        // digit difference. The -1 seed marks "no previous character", since a character code is
        // never negative.
        val result = pin.fold(-1 to false) { (prevchar, result), char ->
            when {
                prevchar == -1 -> char.toInt() to result
                else -> char.toInt() to (result || comparator(prevchar, char.toInt()))
            }
        }
        return result.second
    }
}
