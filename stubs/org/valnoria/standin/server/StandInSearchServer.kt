// Stand-in of the program's online search service, for runs and tests under Robolectric: it searches the
// chapters of the SampleLibrary that the stand-in content server serves. The program's SearchService (its
// Retrofit client on the SearchServerType address, which the system property
// "ldssa.server.search.AWS_ELASTICSEARCH_SERVER_PROD" sets) calls it:
//   GET  /status   {"inMaintenanceMode": false}
//   POST /search   an OnlineSearchRequestDto: {"query" | "exactQuery" | "allWordsQuery", "lang", "from",
//                  "size", "itemIds", ...}; the answer is {"allWordsQuery", "spellCheck": null, "hits": [...]}
// A chapter is a hit when its title and paragraphs, in the catalog of the request's language, hold every word
// of "query" or "allWordsQuery" (any case), or the phrase of "exactQuery"; "itemIds" keeps the hits to those
// books. Each hit names its chapter and book (ids, titles, versions) with a snippet, the first paragraph that
// matches, and its "offsets": where each match of the query's words (or phrase) starts in the chapter's text as
// its page holds it (its text nodes in order: title and paragraphs joined with no separator), in characters,
// one string a match (the program counts and marks them); the hits are in library order,
// "size" of them from "from". A language without a catalog has no hits; a request with no query gets 400, and
// while the service is down ([unavailable], on StandInHttpServer) every request gets 503.
// It binds to the loopback address on a free port.
package org.valnoria.standin.server

import com.sun.net.httpserver.HttpExchange
import org.json.JSONArray
import org.json.JSONObject

class StandInSearchServer private constructor(private val library: SampleLibrary) : StandInHttpServer("standin-search-server") {

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            path == "/status" && exchange.requestMethod == "GET" -> respond(exchange, 200, JSONObject().put("inMaintenanceMode", false))
            path == "/search" && exchange.requestMethod == "POST" ->
                search(JSONObject(exchange.requestBody.readBytes().decodeToString()))
                    ?.let { respond(exchange, 200, it) }
                    ?: respond(exchange, 400, JSONObject().put("message", "No query"))
            else -> respond(exchange, 404, JSONObject().put("message", "Not found: $path"))
        }
    }

    /** The answer to [request], or null when it holds no query. */
    private fun search(request: JSONObject): JSONObject? {
        val exact = request.optString("exactQuery").takeIf { request.has("exactQuery") && !request.isNull("exactQuery") && it.isNotBlank() }
        val words = listOf("query", "allWordsQuery").firstNotNullOfOrNull { name ->
            request.optString(name).takeIf { !request.isNull(name) && it.isNotBlank() }
        }
        if (exact == null && words == null) return null
        val itemIds = request.optJSONArray("itemIds")?.let { ids -> (0 until ids.length()).map { ids.getString(it) } }.orEmpty()
        val terms = exact?.let { listOf(it) } ?: words!!.split(' ').filter { it.isNotBlank() }
        fun matches(text: String) = terms.all { text.contains(it, ignoreCase = true) }
        fun text(chapter: SampleChapter, separator: String = " ") = (listOf(chapter.title) + chapter.paragraphs).joinToString(separator)
        /** Where each term stands in [text], in text order. */
        fun offsets(text: String) = terms.flatMap { term ->
            generateSequence(text.indexOf(term, ignoreCase = true)) { text.indexOf(term, it + term.length, ignoreCase = true) }.takeWhile { it >= 0 }.toList()
        }.sorted()

        val hits = library.catalog(request.optString("lang"))?.books.orEmpty()
            .filter { itemIds.isEmpty() || it.id in itemIds }
            .flatMap { book -> book.chapters.map { book to it } }
            .filter { (_, chapter) -> matches(text(chapter)) }
            .map { (book, chapter) ->
                JSONObject()
                    .put("subitemId", chapter.id)
                    .put("title", chapter.title)
                    .put("subtitle", book.title)
                    .put("snippet", chapter.paragraphs.firstOrNull { matches(it) } ?: chapter.paragraphs.firstOrNull().orEmpty())
                    .put("itemId", book.id)
                    .put("itemVersion", book.version)
                    .put("subitemVersion", book.version)
                    .put("offsets", JSONArray(offsets(text(chapter, "")).map { it.toString() }))
            }
        val from = request.optInt("from", 0)
        val size = request.optInt("size", 25)
        return JSONObject()
            .put("allWordsQuery", words ?: exact)
            .put("spellCheck", JSONObject.NULL)
            .put("hits", JSONArray(hits.drop(from).take(size)))
    }

    companion object {
        /** Starts a server on a free loopback port, searching [library]. */
        fun start(library: SampleLibrary = SampleLibrary.sample()): StandInSearchServer = StandInSearchServer(library)
    }
}
