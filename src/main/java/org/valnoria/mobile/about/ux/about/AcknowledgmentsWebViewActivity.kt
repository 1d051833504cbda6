/*
 * Shows acknowledgments in a WebView. The asset file name comes from an intent extra, the asset is
 * parsed as licenses JSON, and the result is rendered as an HTML page with one entry per
 * dependency. getIntent builds the launch intent that sets this extra. A failure in reading,
 * parsing or rendering is logged, and the error text is shown in the WebView instead.
 */
package org.valnoria.mobile.about.ux.about

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import kotlinx.serialization.ImplicitReflectionSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

import org.valnoria.mobile.about.R

import timber.log.Timber

class AcknowledgmentsWebViewActivity : AppCompatActivity() {

    /**
     * Lazy so the lookup runs after setContentView; an earlier access would find no view.
     */
    private val webview: WebView by lazy { findViewById<WebView>(R.id.acknowledgments_webview) }
    /**
     * With strictMode off, parsing is relaxed, for example keys unknown to the DTOs are ignored.
     */
    private val json = Json(JsonConfiguration.Stable.copy(strictMode = false))

    @ImplicitReflectionSerializer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acknowledgments_webview_activity)
        // API 24 and above get the newer client; older versions use the deprecated one.
        webview.webViewClient = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NewAcknowledgmentsWebViewClient()
        } else {
            @Suppress("DEPRECATION") AcknowledgmentsWebViewClient()
        }

        try {
            val jsonFileAssetName = intent.getStringExtra(ACKNOWLEDGMENTS_JSON_ASSET_FILENAME)
            // A missing extra throws here and lands in the catch, which shows the error text.
            check(jsonFileAssetName != null)
            val stream = this.application.assets.open(jsonFileAssetName)
            val jsonString = stream.bufferedReader().use { it.readText() }
            val licenses = json.parse(LicensesDto.serializer(), jsonString)
            val licensesHtml = renderHtml(licenses.dependencies)
            webview.loadData(licensesHtml, "text/html", "utf-8")
        } catch (e: Exception) {
            Timber.e(e, "Failed to render Acknowledgments html")
            webview.loadData("Failed to load licenses:\n [$e]", "text/html", "utf-8")
        }
    }

    /**
     * Each dependency becomes a paragraph with its name, URL and license link, and any null field
     * is shown as the localized not-available text. The entries are joined inside one styled html
     * body.
     */
    private fun renderHtml(licenses: List<LicenseDto>): String {
        return StringBuffer()
            .apply {
                val notAvailable = getString(R.string.not_available)
                licenses.forEach { data ->
                    append(
                        """
                <p>
                    <strong>${data.moduleName ?: notAvailable}</strong><br/>
                    <strong>URL: </strong>${if(data.moduleUrl != null) "<a href='${data.moduleUrl}'>${data.moduleUrl}</a>" else notAvailable} <br/>
                    <strong>License: </strong>${data.moduleLicense ?: notAvailable} - ${if(data.moduleLicenseUrl != null) "<a href='${data.moduleLicenseUrl}'>${data.moduleLicenseUrl}" else notAvailable}</a>
                </p>
                <hr/>
            """.trimIndent()
                    )
                }
            }.let { licensesHtml ->
                """
                <html>
                    <style>
                        a { word-wrap: break-word;}
                        strong { word-wrap: break-word;}
                    </style>
                    <body>
                        $licensesHtml
                    </body>
                </html>
        """
            }.trimIndent()
    }

    companion object {
        /**
         * Extra key that carries the asset file name, written by getIntent and read in onCreate.
         */
        private const val ACKNOWLEDGMENTS_JSON_ASSET_FILENAME = "ACKNOWLEDGMENTS_JSON"

        fun getIntent(context: Context, acknowledgementsJson: String) =
            Intent(context, AcknowledgmentsWebViewActivity::class.java)
                .apply { putExtra(ACKNOWLEDGMENTS_JSON_ASSET_FILENAME, acknowledgementsJson) }
    }
}
