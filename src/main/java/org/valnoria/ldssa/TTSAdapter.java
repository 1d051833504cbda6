package org.valnoria.ldssa;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;

/**
 * An adapter that takes a TTSClient of a given content type and handles proxy communication to the
 * TextToSpeech library.
 */
public class TTSAdapter implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener {

    private static final String TAG = "ldssa.TTSAdapter";

    /**
     * All utterances share these params and one utterance id, so onUtteranceCompleted cannot tell
     * utterances apart and ignores the id.
     */
    private static final HashMap<String, String> SPEAK_PARAMS = new HashMap<String, String>(1);
    static {
        // Play the speech on the music stream
        SPEAK_PARAMS.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String
                .valueOf(AudioManager.STREAM_MUSIC));
        // Utterance Id is used for finding completion events later
        SPEAK_PARAMS.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "thisisatest");
    }

    private TTSClient<? extends Context> mClient;
    private TextToSpeech mTts;
    private boolean mKeepReading = true;

    @SuppressWarnings("unused")
    private TTSAdapter() {
        Log.e(TAG, "Cannot instantiate TTSAdapter without a context");
    }

    /**
     * Create a new TTSAdapter from the given client.
     * 
     * @param client The TTSClient using this adapter
     */
    public TTSAdapter(TTSClient<? extends Context> client) {
        mClient = client;
        // Engine start-up is asynchronous. Reading begins in onInit, not here.
        mTts = new TextToSpeech((Context) mClient, this);
    }

    /**
     * Shuts down the speech adapter, stopping any current reading and releasing the engine.
     */
    public void shutdown() {
        if (mTts != null) {
            // The flag is cleared before stopping, so a completion that arrives later does not ask
            // the client for more text.
            mKeepReading = false;
            mTts.stop();
            mTts.shutdown();
            mTts = null;
        }
    }

    /**
     * Speak wrapper that shuts down on empty text and ignores failures while sending.
     * 
     * @param text The text to speak
     */
    private void speak(String text) {
        // Null or blank text is how a client signals the end: reading stops and the engine is
        // released.
        if (text == null || text.trim().length() == 0) {
            shutdown();
        } else {
            try {
                // QUEUE_FLUSH drops anything still queued, so each passage replaces the last.
                mTts.speak(text, TextToSpeech.QUEUE_FLUSH, SPEAK_PARAMS);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onInit(int status) {
        if (mTts == null) {
            return;
        }
        // The init status is not checked. The language is always US English.
        mTts.setLanguage(Locale.US);
        mTts.setOnUtteranceCompletedListener(this);

        speak(mClient.getFirstTextToRead());
    }

    @Override
    public void onUtteranceCompleted(String utteranceId) {
        if (mKeepReading) {
            speak(mClient.getMoreText());
        }
    }

}
