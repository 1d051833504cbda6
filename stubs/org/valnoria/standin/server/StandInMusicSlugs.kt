// Stand-in of the mobile CDN's sacred music slug lists, for runs and tests under Robolectric: the program's
// sacred music sync (MobileCdnService) reads them at its Remote Config value "mobileCdnBaseUrl", which
// StartScreen points at the stand-in content server. It answers (see StandInContentServer.handle):
//   GET /music/music-song-slugs.json          [{slug, uri}]: each chapter of the sample library's music books
//                                             (a song), its slug made from its title, the uri its chapter's
//   GET /music/music-publication-slugs.json   [{slug, uri}]: each music book (a publication), slug from its title
// Each list goes with an ETag (a hash of its text); a request whose If-None-Match names it gets 304, no body.
package org.valnoria.standin.server

import org.json.JSONArray
import org.json.JSONObject

object StandInMusicSlugs {
    const val SONGS_PATH = "/music/music-song-slugs.json"
    const val PUBLICATIONS_PATH = "/music/music-publication-slugs.json"
    val PATHS = setOf(SONGS_PATH, PUBLICATIONS_PATH)

    /** The list at [path] (one of [PATHS]) from [library], with its ETag. */
    fun answer(path: String, library: SampleLibrary): Pair<String, ByteArray> {
        val books = library.catalogs.flatMap { it.books }.filter { it.type == "music" }.distinctBy { it.uri }
        val rows = if (path == SONGS_PATH) books.flatMap { it.chapters }.map { it.title to it.uri } else books.map { it.title to it.uri }
        val text = JSONArray(rows.map { (title, uri) -> JSONObject().put("slug", slug(title)).put("uri", uri) }).toString()
        return "\"${Integer.toHexString(text.hashCode())}\"" to text.toByteArray()
    }

    /** [title] in lower case, each run of other characters than letters and digits made one "-". */
    fun slug(title: String) = title.lowercase().replace(Regex("[^\\p{L}\\p{N}]+"), "-").trim('-')
}
