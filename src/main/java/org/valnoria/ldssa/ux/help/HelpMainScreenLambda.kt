/*
 * Provides five shared callbacks, ids 0 to 4, that do nothing beyond checking their argument's
 * type.
 */
package org.valnoria.ldssa.ux.help

class HelpMainScreenLambda(
    private val classId: Int,
) : Function1<Any?, Any?> {
    companion object {
        @JvmField val instance0 = HelpMainScreenLambda(0)
        @JvmField val instance1 = HelpMainScreenLambda(1)
        @JvmField val instance2 = HelpMainScreenLambda(2)
        @JvmField val instance3 = HelpMainScreenLambda(3)
        @JvmField val instance4 = HelpMainScreenLambda(4)
    }

    // No-op callbacks; ids 3 and 4 return null instead of Unit
    override fun invoke(it: Any?): Any? = when (classId) {
        0, 1 -> {
            // The casts throw ClassCastException when ids 0 and 1 get a non-String or id 2 a
            // non-Boolean, and otherwise the value is ignored.
            it as String
            Unit
        }
        2 -> {
            it as Boolean
            Unit
        }
        else -> null
    }
}
