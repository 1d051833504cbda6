/*
 * Fetches a policy document on a background thread and reduces it to plain text, caching the
 * result in data. onStartLoading hands back cached non-blank text at once and reloads only when
 * content changed or nothing is cached. Offline state, a blank url or an IOException all yield
 * null.
 */
package org.valnoria.mobile.about.loader

import android.content.Context
import android.net.ConnectivityManager

import androidx.loader.content.AsyncTaskLoader

import java.io.IOException
import java.net.URL

import org.valnoria.mobile.network.NetworkUtil

import timber.log.Timber

class AboutTvPrivacyTermsLoader(context: Context, private val url: String?) : AsyncTaskLoader<String?>(context) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkUtil: NetworkUtil = NetworkUtil(connectivityManager)

    private var data: String? = null

    override fun onStartLoading() {
        if (data?.isNotBlank() == true) {
            deliverResult(data)
        }

        if (takeContentChanged() || data.isNullOrBlank()) {
            forceLoad()
        }
    }

    override fun onStopLoading() {
        cancelLoad()
    }

    /**
     * A cancelled result is dropped and the cache cleared, so the next start reloads.
     */
    override fun onCanceled(data: String?) {
        this.data = null
    }

    override fun loadInBackground(): String? {
        // An offline device gives the same null as a failed fetch.
        if (!networkUtil.isConnected()) return null

        Timber.d("Loading $url")

        if (url.isNullOrBlank()) return null

        try {
            return URL("$url&format=xml").readText()
                .processXml()
        } catch (e: IOException) {
            Timber.e(e, "Failed to get policy")
        }

        return null
    }

    // Takes the first <block> element, turns paragraph ends into blank lines,
    // strips all tags and collapses runs of three or more newlines
    private fun String.processXml(): String {
        // Example: "<block><p>A</p><p>B</p></block>" becomes "A\n\nB\n\n"; input without a block
        // yields "".
        return BLOCK_REGEX.find(this)?.groupValues?.firstOrNull().orEmpty()
            .replace(END_P_TAG_REGEX, "\n\n")
            .replace(TAG_REGEX, "")
            .replace(NEWLINE_REGEX, "\n\n")
    }

    override fun deliverResult(data: String?) {
        // After reset, results are neither cached nor delivered.
        if (isReset) {
            return
        }

        // Cached even while stopped, so the next onStartLoading can redeliver it.
        this.data = data

        if (isStarted) {
            super.deliverResult(data)
        }
    }

    override fun onReset() {
        super.onReset()

        // Ensure the loader is stopped
        onStopLoading()

        // Clearing the cache makes the next start fetch again.
        data = null
    }

    companion object {
        /**
         * DOT_MATCHES_ALL lets a block span lines, and the lazy match stops at the first closing
         * tag.
         */
        private val BLOCK_REGEX = """<block[^>]*>.*?</block>""".toRegex(RegexOption.DOT_MATCHES_ALL)
        private val END_P_TAG_REGEX = """</p>""".toRegex()
        private val TAG_REGEX = """<[^>]+>""".toRegex()
        private val NEWLINE_REGEX = """\n{3,}""".toRegex()
    }
}
