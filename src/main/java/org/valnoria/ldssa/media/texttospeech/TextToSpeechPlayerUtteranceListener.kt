/*
 * Turns speech engine progress callbacks, keyed by paragraph id, into player actions. Each
 * callback posts a coded start lambda to the main thread. onStart first records the matching
 * paragraph's playback position.
 */
package org.valnoria.ldssa.media.texttospeech

import android.speech.tts.UtteranceProgressListener
import co.touchlab.kermit.Logger

internal class TextToSpeechPlayerUtteranceListener(
    private val player: TextToSpeechPlayer
) : UtteranceProgressListener() {
    override fun onStart(paragraphId: String) {
        // Matches the paragraph by id; an unknown id keeps the previous position.
        player.currentParagraphPosition =
            player.paragraphList.firstOrNull {
                it.paragraphId.equals(paragraphId)
            }?.playbackPosition ?: player.currentParagraphPosition
        player.onMainThread { TextToSpeechPlayerStartLambda(18, player).run() }
    }

    override fun onDone(paragraphId: String) {
        // An empty paragraph list gives code 19, and finishing the last paragraph gives 14. Any
        // other paragraph gives 2, whether or not itemList is empty.
        if (player.paragraphList.lastOrNull() == null) {
            player.onMainThread { TextToSpeechPlayerStartLambda(19, player).run() }
        } else if (player.paragraphList.lastOrNull()?.paragraphId.equals(paragraphId)) {
            player.onMainThread { TextToSpeechPlayerStartLambda(14, player).run() }
        } else if (player.itemList.isNotEmpty()) {
            player.onMainThread { TextToSpeechPlayerStartLambda(2, player).run() }
        } else {
            player.onMainThread { TextToSpeechPlayerStartLambda(2, player).run() }
        }
    }

    override fun onError(paragraphId: String) {
        // Failure is reported with code 5 whichever paragraph failed.
        player.onMainThread { TextToSpeechPlayerStartLambda(5, player).run() }
        Logger.e("Text-to-Speech synthesis failed for paragraphId: '$paragraphId'")
    }
}
