package coil.util

/**
 * The state check that the program's Hilt fragments and dialogs make, merged by R8 into coil's
 * `-Logs` (which the sources name `_Logs`; coil itself keeps its own class).
 */
@Suppress("ClassName")
object _Logs {
    /**
     * Throws IllegalStateException with [errorMessageTemplate], filled in with [args] as by
     * String.format, when [expression] is false.
     */
    @JvmStatic
    fun checkState(expression: Boolean, errorMessageTemplate: String, vararg args: Any?) {
        if (!expression) {
            throw IllegalStateException(
                if (args.isEmpty()) errorMessageTemplate else String.format(errorMessageTemplate, *args)
            )
        }
    }
}
