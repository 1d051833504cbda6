// Stand-in of the program's servers, for runs and tests under Robolectric: the featured study plans of the
// CDN (the files that the program's FeaturedStudyPlansSync reads through FeaturedStudyPlanService, on the CDN
// client whose address is the Remote Config value "cdnBaseUrl"). The stand-in content server answers them (see
// StandInContentServer.handle):
//   GET /{env}/studyplans/v1/languages/languages.json      the languages that have featured plans (iso3 codes)
//   GET /{env}/studyplans/v1/languages/{iso3}/featured.json the featured plans of a language
// (env: prod, stage, the FeaturedStudyPlansServerType's). The plans are made from the sample library: for each
// catalog, a plan to read each book of its first collection, a chapter a day (a PUBLICATION plan of type
// END_DATE_SUBITEM, as long in days as the book has chapters: "Sample Book One in 2 Days"), in the
// catalog's language. The JSON has the
// fields that FeaturedStudyPlanDto reads. A language without a catalog, or another path, gets 404.
package org.valnoria.standin.server

import org.json.JSONArray
import org.json.JSONObject

object StandInFeaturedStudyPlans {
    /** The part of the paths after the environment's segment. */
    const val PATH = "/studyplans/v1/languages/"

    /** The environments the program's FeaturedStudyPlansServerType names. */
    private val ENVIRONMENTS = setOf("prod", "stage")

    /** The file for [path], or null (404) when the path names no environment, or a language without a catalog. */
    fun answer(path: String, library: SampleLibrary): Pair<String, ByteArray>? {
        val env = path.substringBefore(PATH).trim('/')
        val rest = path.substringAfter(PATH).split('/')
        if (!path.contains(PATH) || env !in ENVIRONMENTS) return null
        val json = when {
            rest == listOf("languages.json") -> JSONArray(library.catalogs.map { it.iso3 }).toString()
            rest.size == 2 && rest[1] == "featured.json" -> library.catalog(rest[0])?.let { plansJson(it) }
            else -> null
        } ?: return null
        return "application/json" to json.toByteArray()
    }

    /** The featured plans of [catalog], as FeaturedStudyPlanDto reads them. */
    private fun plansJson(catalog: SampleCatalog): String = JSONArray().apply {
        catalog.collections.firstOrNull()?.books.orEmpty().forEachIndexed { index, book ->
            put(JSONObject()
                .put("id", "featured-${catalog.iso3}-${book.id}")
                .put("name", "Read ${book.id}")
                .put("type", "PUBLICATION")
                .put("planType", "END_DATE_SUBITEM")
                .put("lang", catalog.iso3)
                .put("title", "${book.title} in ${book.chapters.size} Days")
                .put("description", "${book.title}, a chapter a day.")
                .put("uri", "/content${book.uri}")
                .put("position", index)
                .put("scheduleDurationDays", book.chapters.size))
        }
    }.toString()
}
