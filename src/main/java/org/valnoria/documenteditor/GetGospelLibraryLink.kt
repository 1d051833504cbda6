/*
 * Launches another app's link-creation activity with the selected text, then decodes its JSON
 * reply into LinkResult values and returns the first.
 */
package org.valnoria.documenteditor

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW

import androidx.activity.result.contract.ActivityResultContract

import kotlin.collections.firstOrNull

import kotlinx.serialization.json.Json

class GetGospelLibraryLink : ActivityResultContract<String, LinkResult?>() {

    /**
     * Lenient decoding that ignores unknown keys lets the reply carry extra fields or loosely
     * formatted JSON without failing.
     */
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    override fun createIntent(context: Context, input: String) =
        Intent(ACTION_VIEW).apply {
            action = "org.valnoria.ldssa.CREATE_LINK"
            putExtra("title", "Add Link")
            putExtra("sourceSelectedText", input)
            putExtra("includeContentPlainText", true)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): LinkResult? {
        if (resultCode != RESULT_OK || intent == null) return null

        val jsonString = intent.getStringExtra("resultLinksJson") ?: return null
        val links = json.decodeFromString<List<LinkResult>>(jsonString)

        // An empty list gives null, the same as a cancelled result or one with no data.
        return links.firstOrNull()
    }

    /**
     * Returning null means there is no shortcut result, so the activity is always launched.
     */
    override fun getSynchronousResult(context: Context, input: String): ActivityResultContract.SynchronousResult<LinkResult?>? =
        null
}
