/*
 * Debounces text edits. Each onTextChanged cancels the pending coroutine and starts a new one on
 * the main dispatcher, which waits delayMs and then posts the text to liveData, so only the last
 * change in a quiet window is delivered. When postImmediate is true, every change is also posted
 * at once to immediateLiveData. The pending post is also cancelled when liveData loses its last
 * active observer.
 */
package org.valnoria.mobile.ui.widget.input

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A [TextWatcher] that handles delayed text updates with its own LiveData that skips the debounce.
 *
 * @param delayMs the delay period in milliseconds used to debounce updates.
 */
class DelayTextWatcher(private val delayMs: Long = DEFAULT_DELAY,
                       private val postImmediate: Boolean = false) : TextWatcher {

    /**
     * The pending debounce coroutine; null until the first text change.
     */
    private var job: Job? = null

    private val _delayedLiveData = object: MutableLiveData<CharSequence>() {
        override fun onInactive() {
            // Drops a pending update once no observer is active, so text typed just before then is
            // never posted to liveData.
            job?.cancel()
            super.onInactive()
        }
    }
    val liveData: LiveData<CharSequence> = _delayedLiveData

    private val _immediateLiveData = MutableLiveData<CharSequence>()
    val immediateLiveData: LiveData<CharSequence> = _immediateLiveData

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Cancelling first restarts the window: with the 300 ms default, changes at 0, 100 and 250
        // ms produce a single post at about 550 ms carrying the last text.
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.Main) {
            delay(delayMs)
            _delayedLiveData.postValue(charSequence)
        }

        if (postImmediate) {
            _immediateLiveData.postValue(charSequence)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}

    @Deprecated("Use liveData property", ReplaceWith("liveData"))
    fun asLiveData(): LiveData<CharSequence> = liveData

    companion object {
        const val DEFAULT_DELAY = 300L
    }
}
