/*
 * Runs a suspending block on the main dispatcher in a new scope, without waiting for it to finish.
 */
package org.valnoria.ldssa.media.texttospeech

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun TextToSpeechPlayer.onMainThread(block: suspend () -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        block()
    }
}
