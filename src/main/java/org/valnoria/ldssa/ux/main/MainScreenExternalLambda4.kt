/*
 * Wraps an optional no-argument callback so it can be invoked as a Function0, with classId
 * deciding only how a null function is handled.
 */
package org.valnoria.ldssa.ux.main

/** Invokes [function]; [classId] selects whether a missing callback is tolerated. */
class MainScreenExternalLambda4(val classId: Int, val function: (() -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            // Most branches use !!, so a null function throws a NullPointerException when invoked.
            0 -> function!!()
            1 -> function!!()
            // ClassIds 2, 5, 25 and 26 use a safe call, so a null function is simply skipped; the
            // else branch requires it.
            2 -> function?.invoke()
            3 -> function!!()
            4 -> function!!()
            5 -> function?.invoke()
            6 -> function!!()
            7 -> function!!()
            8 -> function!!()
            9 -> function!!()
            10 -> function!!()
            11 -> function!!()
            12 -> function!!()
            13 -> function!!()
            14 -> function!!()
            15 -> function!!()
            16 -> function!!()
            17 -> function!!()
            18 -> function!!()
            19 -> function!!()
            20 -> function!!()
            21 -> function!!()
            22 -> function!!()
            23 -> function!!()
            24 -> function!!()
            25 -> function?.invoke()
            26 -> function?.invoke()
            27 -> function!!()
            28 -> function!!()
            else -> function!!()
        }
    }

}
