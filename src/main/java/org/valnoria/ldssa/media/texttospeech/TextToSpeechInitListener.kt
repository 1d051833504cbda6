/*
 * Reacts to the speech engine finishing setup. On success it applies the player's language and
 * attaches the utterance listener that drives playback. On any other status it logs the status and
 * hands code 0 to the player's start lambda on the main thread.
 */
package org.valnoria.ldssa.media.texttospeech

import android.speech.tts.TextToSpeech
import co.touchlab.kermit.Logger

internal class TextToSpeechInitListener(
    private val player: TextToSpeechPlayer,
) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        when (status) {
            TextToSpeech.SUCCESS -> {
                player.setTextToSpeechLanguage()
                // Set utterance progress listener to handle paragraph progress, error, and completion
                player.textToSpeech.setOnUtteranceProgressListener(
                    TextToSpeechPlayerUtteranceListener(player)
                )
            }

            else -> {
                Logger.e("TextToSpeech initialization failed with status: $status")
                // This is posted to the main dispatcher, so onInit returns before the lambda runs.
                player.onMainThread { TextToSpeechPlayerStartLambda(0, player).run() }
            }
        }
    }
}
