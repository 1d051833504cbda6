/*
 * Combines two callbacks into one function that runs onFinished, then onCanceled.
 */
package org.valnoria.ldssa.auth

class SignInPromptCallbacks(
    private val onFinished: () -> Unit,
    private val onCanceled: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onFinished()
        onCanceled()
    }
}
