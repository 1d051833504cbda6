/*
 * Turns a TextView's edits into a Flow of the full current text, emitted only after typing pauses.
 */
package org.valnoria.mobile.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce

/**
 * Example: typing "a", "ab", "abc" within 300 ms emits just "abc", 300 ms after the last edit.
 */
@OptIn(FlowPreview::class)
fun TextView.textWatcherFlowDebounced(): Flow<String> {
   return callbackFlow {
      val watcher = object : TextWatcher {
         override fun afterTextChanged(s: Editable?) {
         }

         override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
         }

         override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // trySend never blocks the UI thread; with the conflated buffer only the newest text
            // is kept.
            trySend(s?.toString() ?: "");
         }
      };
      addTextChangedListener(watcher);
      // Runs when the collector is cancelled, so the watcher doesn't outlive collection.
      awaitClose { removeTextChangedListener(watcher) };
   }.buffer(Channel.CONFLATED).debounce(300L);
}
