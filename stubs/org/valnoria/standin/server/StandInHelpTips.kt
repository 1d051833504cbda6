// Stand-in of the program's help tips service (the media delivery server that HelpTipsService
// calls through the MAD client), for runs and tests under Robolectric. It answers from sample
// data it holds:
//   GET /help?lang={iso3}&device={device}&version={appVersion}    the help tips page of a language
// as the JSON that HelpTipsPageDto reads: the page's title and its collections, each with a title,
// a type ("Standard", "Featured" or "Video") and its tips (id, rootId, title, appVersion,
// description HTML and an optional button with text and link). A language the data holds no page
// for gets null (the server answers 404); a request with no lang too.
package org.valnoria.standin.server

import org.json.JSONArray
import org.json.JSONObject

/** A help tip as the service sends it. */
class SampleHelpTip(
    val id: String,
    val rootId: String,
    val title: String,
    val description: String,
    val appVersion: String? = null,
    val buttonText: String? = null,
    val buttonLink: String? = null,
)

/** A collection of help tips; [type] is the service's name of its kind ("Standard", "Featured", "Video"). */
class SampleHelpTipCollection(val title: String, val type: String, val tips: List<SampleHelpTip>)

/** The help tips page of the language [iso3]. */
class SampleHelpTipsPage(val iso3: String, val title: String, val collections: List<SampleHelpTipCollection>)

object StandInHelpTips {
    /** The path of the help tips page (HelpTipsServiceResource.Help). */
    const val PATH = "/help"

    /** The pages served, one a language. */
    val pages: List<SampleHelpTipsPage> = listOf(
        SampleHelpTipsPage(
            iso3 = "eng",
            title = "Help",
            collections = listOf(
                SampleHelpTipCollection(
                    title = "Getting Started",
                    type = "Featured",
                    tips = listOf(
                        SampleHelpTip(
                            id = "sample-tip-library",
                            rootId = "sample-root-library",
                            title = "Finding Books in the Library",
                            description = "<p>Open the <b>Library</b> tab to see the collections and the books they hold.</p>",
                            appVersion = "7.5.2",
                        ),
                        SampleHelpTip(
                            id = "sample-tip-download",
                            rootId = "sample-root-download",
                            title = "Downloading a Book",
                            description = "<p>Tap a book to download it; its chapters are listed once it is installed.</p>",
                            buttonText = "Learn More",
                            buttonLink = "https://www.app.example/pages/downloading-books",
                        ),
                    ),
                ),
                SampleHelpTipCollection(
                    title = "Study Tools",
                    type = "Standard",
                    tips = listOf(
                        SampleHelpTip(
                            id = "sample-tip-search",
                            rootId = "sample-root-search",
                            title = "Searching Downloaded Content",
                            description = "<p>Turn on offline search to find words in the books you downloaded.</p>",
                        ),
                    ),
                ),
            ),
        ),
    )

    /** The page of the language named by the query's "lang" (as JSON), or null when the data holds none. */
    fun answer(rawQuery: String?): Pair<String, ByteArray>? {
        val page = pages.firstOrNull { it.iso3 == queryParameters(rawQuery)["lang"] } ?: return null
        return "application/json" to pageJson(page).toString().toByteArray()
    }

    private fun pageJson(page: SampleHelpTipsPage): JSONObject = JSONObject()
        .put("title", page.title)
        .put("collections", JSONArray().apply {
            page.collections.forEach { collection ->
                put(JSONObject()
                    .put("title", collection.title)
                    .put("type", collection.type)
                    .put("tips", JSONArray().apply { collection.tips.forEach { put(tipJson(it)) } }))
            }
        })

    private fun tipJson(tip: SampleHelpTip): JSONObject = JSONObject()
        .put("id", tip.id)
        .put("rootId", tip.rootId)
        .put("title", tip.title)
        .put("description", tip.description)
        .apply {
            tip.appVersion?.let { put("appVersion", it) }
            if (tip.buttonText != null || tip.buttonLink != null) {
                put("button", JSONObject().put("text", tip.buttonText).put("link", tip.buttonLink))
            }
        }
}
