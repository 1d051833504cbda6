/*
 * Small standalone helpers with no shared state beyond the constant VALUES table. Enum-like values
 * are handled as plain ints, with null checks done by comparing against 0. The other groups
 * remember a Dp-valued mutable state in a composer, join strings, and round a scaled float sum.
 */
package androidx.compose.material3

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.unit.Dp

// Enum values are carried as ints starting at 1; 0 stands for a null value.
object UnboxingUtility {

  /**
   * values(n) copies the first n entries, so n must be between 0 and 48: a larger n makes
   * arraycopy throw IndexOutOfBoundsException and a negative n fails when the IntArray is created.
   */
  val VALUES = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
    17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34,
    35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48)

  // Comparisons
  fun compareTo(thisValue: Int, other: Int): Int {
    // Either side being 0 throws, and the raw difference is returned as the order, e.g.
    // compareTo(5, 2) gives 3 and compareTo(2, 5) gives -3.
    if (thisValue == 0 || other == 0) {
      throw NullPointerException()
    }
    return thisValue - other
  }

  fun equals(value1: Int, value2: Int): Boolean {
    // Only the receiver is null-checked; a 0 in value2 just makes the result false.
    if (value1 == 0) {
      throw NullPointerException()
    }
    return value1 == value2
  }

  fun ordinal(value: Int): Int {
    if (value == 0) {
      throw NullPointerException()
    }
    // Ordinals are zero-based, so value 1 maps to ordinal 0 and value 4 to ordinal 3.
    return value.dec()
  }

  fun values(value: Int): IntArray{
    return IntArray(value).also {
      // For example, values(3) returns [1, 2, 3].
      System.arraycopy(VALUES, 0, it, 0, value)
    }
  }

  // Composition
  fun rememberDpState(value: Float, composer: ComposerImpl): ParcelableSnapshotMutableState<*> =
    composer.run {
      // Wraps the float in Dp, creates a mutable state with the default policy, stores it as the
      // composer's remembered value and returns that same state.
      AnchoredGroupPath.`mutableStateOf$default`(Dp(value)).also { updateRememberedValue(it) }
    }

  // Concatenations
  fun appendIntAndString(value1: Int, value2: String, builder: StringBuilder): String {
    // Appends to the caller's builder, so the builder keeps the added text after the call returns.
    return builder.append(value1).append(value2).toString()
  }

  fun concatThree(v1: String, v2: String, v3: String): String {
    return v1 + v2 + v3
  }

  fun newBuilderWith(value: String): StringBuilder {
    return StringBuilder().append(value)
  }

  // Arithmetic
  fun roundScaledSum(a: Float, b: Float, t: Float): Int {
    // The sum is scaled before rounding, e.g. (1.5 + 2.0) * 0.5 = 1.75 rounds to 2.
    return Math.round((a + b) * t)
  }
}
