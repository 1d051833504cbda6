// Stand-in of the program's servers, for runs and tests under Robolectric: the banner list of the
// CDN (the upcoming-events file that the program's BannerSync reads through BannerService, on the
// CDN client whose address is the Remote Config value "cdnBaseUrl"). The stand-in content server
// answers it (see StandInContentServer.handle):
//   GET /{env}/events/v5/upcomingEvents.json    the banners of every language (env: prod, stage)
// The list is made from the sample library it is given: a current banner that leads to the first
// book of each catalog's first collection, with its text in that catalog's language, and a banner
// whose dates have passed. The JSON has the fields that BannerDto and its parts read.
package org.valnoria.standin.server

import org.json.JSONArray
import org.json.JSONObject

/** The text of a banner in one language, with its first button. */
class SampleBannerText(
    val lang: String,
    val supertitleText: String?,
    val titleText: String,
    val subtitleText: String?,
    val buttonText: String,
    val buttonUri: String?,
    val buttonUrl: String?,
)

/** One banner of the list: its kind, when it shows (local date-times in a time zone) and its texts. */
class SampleBanner(
    val id: String,
    val name: String,
    val type: String,
    val showOnHomePage: Boolean,
    val position: Int,
    val startDateTime: String,
    val endDateTime: String,
    val timeZoneId: String,
    val colorTheme: String,
    val collectionUris: List<String>,
    val texts: List<SampleBannerText>,
)

object StandInBanners {
    /** The path of the list under an environment's segment. */
    const val EVENTS_PATH = "/events/v5/upcomingEvents.json"

    /** The environments the program's BannerServerType names (its urlPath values). */
    private val ENVIRONMENTS = setOf("prod", "stage")

    /** The banner list for [path], or null (404) when the path names no environment. */
    fun answer(path: String, library: SampleLibrary): Pair<String, ByteArray>? {
        val env = path.removeSuffix(EVENTS_PATH).trim('/')
        if (!path.endsWith(EVENTS_PATH) || env !in ENVIRONMENTS) return null
        return "application/json" to bannersJson(banners(library)).toByteArray()
    }

    /** The banners made from [library]'s catalogs. */
    fun banners(library: SampleLibrary): List<SampleBanner> {
        val featured = library.catalogs.mapNotNull { catalog ->
            catalog.collections.firstOrNull()?.let { collection ->
                collection.books.firstOrNull()?.let { book -> Triple(catalog, collection, book) }
            }
        }
        val current = SampleBanner(
            id = "sample-featured-book",
            name = "Sample featured book",
            type = "SHOW_CONTENT_ITEM",
            showOnHomePage = true,
            position = 1,
            startDateTime = "2025-01-01T00:00:00",
            endDateTime = "2099-12-31T23:59:59",
            timeZoneId = "UTC",
            colorTheme = "BLUE_40",
            collectionUris = featured.map { (_, collection, _) -> collection.uri }.distinct(),
            texts = featured.map { (catalog, collection, book) ->
                SampleBannerText(catalog.iso3, collection.title, "Read ${book.title}",
                    "${book.chapters.size} chapters", "Open", book.uri, null)
            },
        )
        val ended = SampleBanner(
            id = "sample-ended-event",
            name = "Sample ended event",
            type = "OPEN_IN_BROWSER",
            showOnHomePage = true,
            position = 2,
            startDateTime = "2020-01-01T00:00:00",
            endDateTime = "2020-01-31T23:59:59",
            timeZoneId = "UTC",
            colorTheme = "RED_40",
            collectionUris = emptyList(),
            texts = library.catalogs.map { catalog ->
                SampleBannerText(catalog.iso3, null, "An event that has ended", null, "Details", null, "https://www.app.example/events")
            },
        )
        return listOf(current, ended)
    }

    /** The list in the form BannersDto reads: {"banners": [BannerDto, ...]}. */
    private fun bannersJson(banners: List<SampleBanner>): String = JSONObject().put("banners", JSONArray().apply {
        banners.forEach { banner ->
            put(JSONObject()
                .put("name", banner.name)
                .put("id", banner.id)
                .put("type", banner.type)
                .put("platformType", "ALL")
                .put("showOnHomePage", banner.showOnHomePage)
                .put("position", banner.position)
                .put("bannerStartDateTime", banner.startDateTime)
                .put("bannerStartTimeZoneId", banner.timeZoneId)
                .put("bannerEndDateTime", banner.endDateTime)
                .put("bannerEndTimeZoneId", banner.timeZoneId)
                .put("bannerCollectionUri", JSONArray(banner.collectionUris))
                .put("colorTheme", banner.colorTheme)
                .put("squareImageAssetId", "${banner.id}-square")
                .put("landscapeImageAssetId", "${banner.id}-landscape")
                .put("languageMetaData", JSONArray().apply {
                    banner.texts.forEach { text ->
                        put(JSONObject()
                            .put("lang", text.lang)
                            .putOpt("supertitleText", text.supertitleText)
                            .put("titleText", text.titleText)
                            .putOpt("subtitleText", text.subtitleText)
                            .put("button1", JSONObject()
                                .put("buttonText", text.buttonText)
                                .putOpt("uri", text.buttonUri)
                                .putOpt("url", text.buttonUrl)))
                    }
                }))
        }
    }).toString()
}
