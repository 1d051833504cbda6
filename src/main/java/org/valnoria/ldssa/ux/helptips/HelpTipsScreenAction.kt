/*
 * Runs the stored callback as a no-argument function; selectors 4 and 5 return true, others Unit,
 * and only unlisted selectors tolerate a null callback.
 */
package org.valnoria.ldssa.ux.helptips

class HelpTipsScreenAction(
    private val classId: Int,
    private val action: (() -> Unit)?,
) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {

            0, 1, 2, 3, in 6..9, in 12..26, 28 -> {
                action!!.invoke()
                Unit
            }

            4, 5 -> {
                action!!.invoke()
                true
            }

            else -> {
                action?.invoke()
                Unit
            }
        }
}
