// Stand-in of the program's servers, for runs and tests under Robolectric: the content
// distribution server that the program's start-up and library tab call (its address is the
// Remote Config value "contentBaseUrl", which the PROD content server type reads). It binds to
// the loopback address on a free port and answers from the data of a SampleLibrary:
//   GET /languages/index.json                              versions of the language list, styles, fonts
//   GET /languages/languages.json                          the language list
//   GET /languages/{iso3}/index.json                       the version of a language's catalog
//   GET /languages/{iso3}/catalogs/{version}.xz            the catalog database (SQLite, xz)
//   GET /languages/{iso3}/item-packages/{itemId}/{v}.xz    a book's content database (SQLite, xz)
//   GET /languages/{iso3}/catalog-diffs/{from}.xz          the catalog diff from an older version to the one served now
//   GET /languages/{iso3}/item-packages/{itemId}/package-diffs/{from}-{to}
//                                                          the package diff of a book between two versions the library
//                                                          holds (see SamplePackages.diffXz; a diff it cannot make is a 404)
//   GET /languages/{iso3}/music-xml/{itemId}/{v}.zip       a music book's MusicXML zip (the catalog's
//                                                          ItemMedia row gives its address)
//   GET /languages/styles/{version}.zip                    the content style sheets
//   GET /languages/fonts/{version}.zip                     the content fonts
//   GET /languages/{iso3}/item-pdfs/{itemId}/{v}.zip       a book's PDF zip (its chapters' PDFs)
//   GET /languages/{iso3}/subitem-pdfs/{subitemId}/{v}.pdf a chapter's PDF (one page, see SamplePackages)
//   GET /languages/{iso3}/audio/{subitemId}/{v}.wav        a chapter's recording (the content's related
//                                                          audio item gives its address)
//   GET /languages/{iso3}/video/{subitemId}/{v}.mp4        a chapter's video (its related video item's source)
//   GET /languages/{iso3}/covers/{itemId}/{v}.png          a book's cover art (its catalog row's image renditions)
//   GET /{env}/events/v5/upcomingEvents.json              the banner list (see StandInBanners)
//   GET /help?lang={iso3}                                  the help tips page (see StandInHelpTips)
//   GET /ImagesOfTheWeek, /langs, /terms?lang={bcp47}      the MAD server's images of the week and search
//   GET /verses, /quotes                                   terms, verses and quotes of the day (see StandInMediaDelivery)
//                                                          (while mediaDeliveryUnavailable is set, these MAD
//                                                          routes and /help answer 503, as in the MAD server's outage)
//   GET /{env}/studyplans/v1/languages/[{iso3}/featured|languages].json
//                                                          the featured study plans (see StandInFeaturedStudyPlans)
//   GET /{assetId}/max/audio                               a playlist item's audio (see StandInBinaryLookup)
//   GET /music/music-song-slugs.json, /music/music-publication-slugs.json
//                                                          the sacred music slug lists, with ETags (see StandInMusicSlugs)
//   GET /imgs/{assetId}/info.json, /imgs/{assetId}/{region}/{size}/{rotation}/default.{format}
//                                                          the image server's assets (see StandInImages)
//   GET /access, POST /chat[/{id}], POST /chat/{id}/feedback/{index}
//                                                          the AI search assistant (see StandInAiSearchAssistant)
//   GET /android/feedback/v1/feedback_prod.json, /legal/v2/legal.json, /android/end-of-life/v1/end_of_life.json,
//   POST /feedback/v2.0/rest/sendAdHoc[/attachments]      the about config server and feedback service (see StandInAboutConfig)
// A request for a version, language or book that the data does not hold gets 404. The files are
// built from the data when first asked for (see SamplePackages) and kept for later requests.
// The requests are recorded, so tests can see what the program asked for.
package org.valnoria.standin.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

class StandInContentServer private constructor(val library: SampleLibrary) : AutoCloseable {
    private val workDir: File = Files.createTempDirectory("standin-content").toFile().apply { deleteOnExit() }
    private val packages = SamplePackages(library, workDir) { baseUrl }
    private val built = ConcurrentHashMap<String, ByteArray>()
    private val executor: ExecutorService = Executors.newFixedThreadPool(4) { runnable ->
        Thread(runnable, "standin-content-server").apply { isDaemon = true }
    }
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The AI search assistant's service, which answers on this server's address. */
    val assistant = StandInAiSearchAssistant(library)

    /** The about library's config server and the feedback service, which answer on this server's address. */
    val aboutConfig = StandInAboutConfig { baseUrl }

    /** The paths asked for, in order, with the status answered ("GET /languages/index.json 200"). */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** While set, the MAD server is down: its routes (the help tips page and StandInMediaDelivery's) answer 503. */
    @Volatile
    var mediaDeliveryUnavailable = false

    /** While set, the server makes no diff: catalog and package diffs answer 404, as a diff it cannot make. */
    @Volatile
    var diffsUnavailable = false

    /** The server's address, with no trailing "/" (the form of the "contentBaseUrl" value). */
    val baseUrl: String
        get() = "http://${server.address.address.hostAddress}:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                respond(exchange, 500, "text/plain", (e.message ?: e.toString()).toByteArray())
            } finally {
                exchange.close()
            }
        }
        server.executor = executor
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        assistant.answer(exchange)?.let { (status, body) -> return respond(exchange, status, JSON, body.toByteArray()) }
        aboutConfig.answer(exchange)?.let { (status, body) -> return respond(exchange, status, JSON, body.toByteArray()) }
        if (exchange.requestMethod != "GET" && exchange.requestMethod != "HEAD") {
            respond(exchange, 405, "text/plain", "Method not allowed".toByteArray())
            return
        }
        val path = exchange.requestURI.path
        val parts = path.trim('/').split('/')
        if (mediaDeliveryUnavailable && (path == StandInHelpTips.PATH || path in StandInMediaDelivery.PATHS)) {
            respond(exchange, 503, JSON, JSONObject().put("message", "Service unavailable").toString().toByteArray())
            return
        }
        val answer: Pair<String, ByteArray>? = when {
            path == StandInHelpTips.PATH -> StandInHelpTips.answer(exchange.requestURI.rawQuery)
            path in StandInMediaDelivery.PATHS -> StandInMediaDelivery.answer(path, exchange.requestURI.rawQuery, library)
            path.startsWith(StandInImages.PATH) -> StandInImages.answer(path, library)
            path.endsWith(StandInBanners.EVENTS_PATH) -> StandInBanners.answer(path, library)
            path.contains(StandInFeaturedStudyPlans.PATH) -> StandInFeaturedStudyPlans.answer(path, library)
            path.endsWith(StandInBinaryLookup.PATH_END) -> StandInBinaryLookup.chapter(path, library)?.let { WAV to packages.wav(it) }
            path in StandInMusicSlugs.PATHS -> StandInMusicSlugs.answer(path, library).let { (etag, body) ->
                exchange.responseHeaders.set("ETag", etag)
                if (exchange.requestHeaders.getFirst("If-None-Match") == etag) return respond(exchange, 304, JSON, ByteArray(0))
                JSON to body
            }
            parts.size < 2 || parts[0] != "languages" -> null
            parts.size == 2 && parts[1] == "index.json" -> json(languageConfig())
            parts.size == 2 && parts[1] == "languages.json" -> json(languageList())
            parts.size == 3 && parts[1] == "styles" && parts[2] == "${library.stylesVersion}.zip" ->
                ZIP to built.getOrPut(path) { packages.stylesZip() }
            parts.size == 3 && parts[1] == "fonts" && parts[2] == "${library.fontsVersion}.zip" ->
                ZIP to built.getOrPut(path) { packages.fontsZip() }
            else -> library.catalog(parts[1])?.let { catalog -> catalogFile(catalog, path, parts.drop(2)) }
        }
        if (answer == null) {
            respond(exchange, 404, "text/plain", "Not found: $path".toByteArray())
        } else {
            respond(exchange, if (answer === StandInMediaDelivery.NO_CONTENT) 204 else 200, answer.first, answer.second)
        }
    }

    /** The files under /languages/{iso3}/ of a language that has a catalog. */
    private fun catalogFile(catalog: SampleCatalog, path: String, rest: List<String>): Pair<String, ByteArray>? = when {
        rest == listOf("index.json") -> json(JSONObject().put("catalogVersion", catalog.version).toString())
        rest.size == 2 && rest[0] == "catalogs" && rest[1] == "${catalog.version}.xz" ->
            XZ to built.getOrPut(path) { packages.catalogXz(catalog) }
        rest.size == 3 && rest[0] == "item-packages" ->
            catalog.book(rest[1])?.takeIf { rest[2] == "${it.version}.xz" }?.let { book ->
                XZ to built.getOrPut(path) { packages.contentXz(catalog, book) }
            }
        rest.size == 2 && rest[0] == "catalog-diffs" && !diffsUnavailable ->
            library.versions(catalog.iso3).dropLast(1).firstOrNull { rest[1] == "${it.version}.xz" }?.let { from ->
                XZ to built.getOrPut("$path>${catalog.version}") { packages.catalogDiffXz(from, catalog) }
            }
        rest.size == 4 && rest[0] == "item-packages" && rest[2] == "package-diffs" && !diffsUnavailable ->
            catalog.book(rest[1])?.let { book ->
                library.versions(catalog.iso3).firstNotNullOfOrNull { old -> old.book(book.id)?.takeIf { rest[3] == "${it.version}-${book.version}" && it.version < book.version }?.let { old to it } }
                    ?.let { (oldCatalog, old) -> XZ to built.getOrPut(path) { packages.contentDiffXz(oldCatalog, old, catalog, book) } }
            }
        rest.size == 3 && rest[0] == "covers" ->
            catalog.book(rest[1])?.takeIf { rest[2] == "${it.version}.png" }?.let { book -> PNG to built.getOrPut(path) { packages.coverPng(book) } }
        rest.size == 3 && rest[0] == "music-xml" ->
            catalog.book(rest[1])?.takeIf { rest[2] == "${it.version}.zip" && it.musicXmlChapters.isNotEmpty() }?.let { book ->
                ZIP to built.getOrPut(path) { packages.musicXmlZip(book) }
            }
        rest.size == 3 && rest[0] == "item-pdfs" ->
            catalog.book(rest[1])?.takeIf { rest[2] == "${it.version}.zip" && it.pdfChapters.isNotEmpty() }?.let { book ->
                ZIP to built.getOrPut(path) { packages.pdfZip(book) }
            }
        rest.size == 3 && rest[0] == "subitem-pdfs" ->
            catalog.books.firstNotNullOfOrNull { book -> book.pdfChapters.firstOrNull { it.id == rest[1] }?.let { book to it } }
                ?.takeIf { (book, _) -> rest[2] == "${book.version}.pdf" }
                ?.let { (_, chapter) -> PDF to packages.pdf(chapter) }
        rest.size == 3 && rest[0] == "audio" ->
            catalog.books.firstNotNullOfOrNull { book -> book.chapters.firstOrNull { it.id == rest[1] && it.audio != null }?.let { book to it } }
                ?.takeIf { (book, _) -> rest[2] == "${book.version}.wav" }
                ?.let { (_, chapter) -> WAV to built.getOrPut(path) { packages.wav(chapter) } }
        rest.size == 3 && rest[0] == "video" ->
            catalog.books.firstNotNullOfOrNull { book -> book.chapters.firstOrNull { it.id == rest[1] && it.video }?.let { book to it } }
                ?.takeIf { (book, _) -> rest[2] == "${book.version}.mp4" }
                ?.let { (_, chapter) -> MP4 to built.getOrPut(path) { packages.mp4(chapter) } }
        else -> null
    }

    private fun languageConfig(): String = JSONObject()
        .put("languagesVersion", library.languagesVersion)
        .put("stylesVersion", library.stylesVersion)
        .put("fontsVersion", library.fontsVersion)
        .toString()

    private fun languageList(): String = JSONArray().apply {
        library.languages.forEach { language ->
            put(JSONObject()
                .put("id", language.id)
                .put("bcp47Code", language.bcp47)
                .put("nativeName", language.nativeName)
                .put("iso639_3Code", language.iso3)
                .put("ldsCode", language.ldsCode))
        }
    }.toString()

    private fun json(text: String) = JSON to text.toByteArray()

    private fun respond(exchange: HttpExchange, status: Int, contentType: String, body: ByteArray) {
        requests.add("${exchange.requestMethod} ${exchange.requestURI.path} $status")
        exchange.responseHeaders.set("Content-Type", contentType)
        if (exchange.requestMethod == "HEAD" || status == 304 || status == 204) {
            exchange.sendResponseHeaders(status, -1)
        } else {
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.write(body)
        }
    }

    override fun close() {
        server.stop(0)
        executor.shutdownNow()
        workDir.deleteRecursively()
    }

    companion object {
        private const val JSON = "application/json"
        private const val XZ = "application/x-xz"
        private const val ZIP = "application/zip"
        private const val PDF = "application/pdf"
        private const val WAV = "audio/wav"
        private const val MP4 = "video/mp4"
        private const val PNG = "image/png"

        /** Starts a server on a free loopback port, holding [library]. */
        fun start(library: SampleLibrary = SampleLibrary.sample()): StandInContentServer = StandInContentServer(library)
    }
}

/** [text] with the characters that HTML reserves escaped. */
internal fun escapeHtml(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

/** The parameters of a request's [rawQuery], decoded. */
internal fun queryParameters(rawQuery: String?): Map<String, String> = rawQuery.orEmpty().split('&').filter { '=' in it }
    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
