// Stand-in of the program's servers, for runs and tests under Robolectric: the data that the
// stand-in content server (StandInContentServer) holds and serves. A small sample library made
// for the stand-in: languages, the version numbers of the language list, styles and fonts, and
// for each language with a catalog its collections, books (content items) and chapters. A chapter
// may hold the MusicXML of its song, or have a PDF of its sheet music (the stand-in writes a one-page
// PDF for it): its book is then a music item with a MusicXML zip or a PDF zip (see SamplePackages).
// A chapter may also have audio (a short recording the stand-in writes, see SamplePackages.wav) and
// a video (a one-frame MP4 it writes, see SamplePackages.mp4). It holds the next version of a catalog, with a
// book's next version, which a test publishes (the stand-in then also serves diffs from the first version).
package org.valnoria.standin.server

import java.time.LocalDate

/** One language of the language list (languages.json). */
class SampleLanguage(
    val id: Long,
    val iso3: String,
    val bcp47: String,
    val ldsCode: String,
    val nativeName: String,
    val englishName: String,
)

/**
 * One chapter (subitem) of a book: its id, uri, title and the paragraphs of its text, the MusicXML
 * of its song when it has one, and [pdf]: it has a PDF (its SubitemMedia of type PDF, and an entry of
 * its book's PDF zip). [audio] is the voice of its recording (a related audio item of that
 * AudioPlaybackVoiceType name), when it has one; [video]: it has a video (a related video item with
 * one MP4 source).
 * [dates]: the days a lesson of a Come Follow Me manual is studied (its nav item's
 * start and end dates).
 */
class SampleChapter(
    val id: String,
    val uri: String,
    val title: String,
    val paragraphs: List<String>,
    val musicXml: String? = null,
    val pdf: Boolean = false,
    val audio: String? = null,
    val video: Boolean = false,
    val dates: ClosedRange<LocalDate>? = null,
)

/**
 * One book (catalog item, downloaded as a content item package); [aiChatbotEnabled] is the catalog's
 * mark of the books that the AI search assistant answers on (see StandInAiSearchAssistant).
 */
class SampleBook(
    val id: String,
    val externalId: String,
    val uri: String,
    val title: String,
    val version: Int,
    val chapters: List<SampleChapter>,
    val aiChatbotEnabled: Boolean = false,
) {
    /** A book with sheet music (MusicXML or PDF) is a music item ("music" in the catalog), else a "default" one. */
    val type: String get() = if (chapters.any { it.musicXml != null || it.pdf }) "music" else "default"
    val musicXmlChapters: List<SampleChapter> get() = chapters.filter { it.musicXml != null }
    val pdfChapters: List<SampleChapter> get() = chapters.filter { it.pdf }
}

/** A collection of the library: its books, in order. */
class SampleCollection(
    val id: Long,
    val uri: String,
    val title: String,
    val books: List<SampleBook>,
)

/**
 * The catalog of one language: the root collection of the library tab, with its child
 * collections, and the books that stand directly in the root.
 */
class SampleCatalog(
    val iso3: String,
    val version: Long,
    val rootTitle: String,
    val collections: List<SampleCollection>,
    val rootBooks: List<SampleBook>,
) {
    val books: List<SampleBook> get() = rootBooks + collections.flatMap { it.books }

    fun book(id: String): SampleBook? = books.firstOrNull { it.id == id }
}

/** All the data of the stand-in: languages, file versions, catalogs, styles and fonts. */
class SampleLibrary(
    val languagesVersion: Int,
    val stylesVersion: Int,
    val fontsVersion: Int,
    val languages: List<SampleLanguage>,
    catalogs: List<SampleCatalog>,
    /** The style sheets of the styles package, by file name. */
    val styles: Map<String, String>,
    /** The files of the fonts package, by file name. */
    val fonts: Map<String, String>,
    /** The next versions of some languages' catalogs, served in place of them once [updatePublished] is set. */
    private val updates: List<SampleCatalog> = emptyList(),
) {
    private val firstCatalogs = catalogs

    /** Whether [updates] are published (a test's own call sets it); the library holds both versions, for diffs. */
    @Volatile
    var updatePublished = false

    /** The catalogs served now, one a language. */
    val catalogs: List<SampleCatalog>
        get() = if (updatePublished) firstCatalogs.map { first -> updates.firstOrNull { it.iso3 == first.iso3 } ?: first } else firstCatalogs

    fun language(iso3: String): SampleLanguage? = languages.firstOrNull { it.iso3 == iso3 }

    fun catalog(iso3: String): SampleCatalog? = catalogs.firstOrNull { it.iso3 == iso3 }

    /** The catalogs of [iso3] served now or before, oldest first. */
    fun versions(iso3: String): List<SampleCatalog> {
        val current = catalog(iso3) ?: return emptyList()
        return (firstCatalogs + updates).filter { it.iso3 == iso3 && it.version <= current.version }
    }

    companion object {
        /**
         * The sample the start and the tests use: three languages, an English catalog of five books (one of them this year's Come Follow Me manual, one the last general conference, see SampleConference) and a
         * Spanish catalog of one book; French has no catalog (the server answers 404 for it). The
         * chapter of Sample Book Two has the MusicXML of a short song, and the guide's chapter a PDF, so
         * both books are music items. The chapters of Sample Book One have spoken audio (its first also a
         * video), and Sample Book Two's song a sung recording. It also holds a second version of the English
         * catalog, published by [updatePublished], in which Sample Book One (its version 2) has another title and other text
         * in its second chapter.
         */
        fun sample(): SampleLibrary {
            fun chapter(book: String, n: Int, title: String, vararg paragraphs: String, musicXml: String? = null, pdf: Boolean = false,
                        audio: String? = null, video: Boolean = false) =
                SampleChapter("$book-ch$n", "/sample/$book/$n", title, paragraphs.toList(), musicXml, pdf, audio, video)

            val guide = SampleBook(
                id = "standin-guide",
                externalId = "sg-1",
                uri = "/sample/standin-guide",
                title = "Stand-in Guide",
                version = 1,
                chapters = listOf(
                    chapter("standin-guide", 1, "Getting Started",
                        "This guide is served by the stand-in content server.",
                        "Its chapters are stored in a content database that the server builds when it is asked for.",
                        pdf = true),
                ),
            )
            val firstBook = SampleBook(
                id = "sample-book-one",
                externalId = "sb1-1",
                uri = "/sample/sample-book-one",
                title = "Sample Book One",
                version = 1,
                chapters = listOf(
                    chapter("sample-book-one", 1, "Chapter 1",
                        "In the beginning the library held a single sample book.",
                        "Each paragraph of this chapter is a paragraph of the downloaded content.",
                        audio = "AUDIO_SPOKEN_MALE", video = true),
                    chapter("sample-book-one", 2, "Chapter 2",
                        "The second chapter follows the first.",
                        "A reader may open it from the table of contents.",
                        audio = "AUDIO_SPOKEN_MALE"),
                ),
                aiChatbotEnabled = true,
            )
            val secondBook = SampleBook(
                id = "sample-book-two",
                externalId = "sb2-1",
                uri = "/sample/sample-book-two",
                title = "Sample Book Two",
                version = 1,
                chapters = listOf(
                    chapter("sample-book-two", 1, "Introduction",
                        "A second book, so that the collection lists more than one item.",
                        musicXml = SAMPLE_SONG, audio = "AUDIO_VOCAL"),
                ),
            )
            // The Come Follow Me manual of this year (the Remote Config value "comeFollowMeUri" names it):
            // a lesson for each half of the year.
            val year = LocalDate.now().year
            val comeFollowMe = SampleBook(
                id = "come-follow-me",
                externalId = "cfm-1",
                uri = COME_FOLLOW_ME_URI,
                title = "Come, Follow Me",
                version = 1,
                chapters = listOf(
                    SampleChapter("come-follow-me-ch1", "$COME_FOLLOW_ME_URI/1", "January to June", listOf("Lessons of the first half of the year."),
                        dates = LocalDate.of(year, 1, 1)..LocalDate.of(year, 6, 30)),
                    SampleChapter("come-follow-me-ch2", "$COME_FOLLOW_ME_URI/2", "July to December", listOf("Lessons of the second half of the year."),
                        dates = LocalDate.of(year, 7, 1)..LocalDate.of(year, 12, 31)),
                ),
            )
            val spanishBook = SampleBook(
                id = "libro-uno",
                externalId = "lu-1",
                uri = "/sample/libro-uno",
                title = "Libro de muestra",
                version = 1,
                chapters = listOf(
                    chapter("libro-uno", 1, "Capítulo 1",
                        "En el principio."),
                ),
            )
            val conference = sampleGeneralConference()
            // The second version of the English catalog: Sample Book One, renamed, has other text in its second chapter (its version 2).
            val firstBookUpdate = SampleBook(firstBook.id, firstBook.externalId, firstBook.uri, "Sample Book One, Revised", 2,
                listOf(firstBook.chapters[0], chapter("sample-book-one", 2, "Chapter 2",
                    "The second chapter, revised, now follows the first.", "A reader may open it from the table of contents.",
                    audio = "AUDIO_SPOKEN_MALE")), aiChatbotEnabled = true)
            return SampleLibrary(
                languagesVersion = 1,
                stylesVersion = 1,
                fontsVersion = 1,
                languages = listOf(
                    SampleLanguage(1, "eng", "en", "000", "English", "English"),
                    SampleLanguage(3, "spa", "es", "002", "Español", "Spanish"),
                    SampleLanguage(4, "fra", "fr", "058", "Français", "French"),
                ),
                catalogs = listOf(
                    SampleCatalog(
                        iso3 = "eng",
                        version = 1,
                        rootTitle = "Library",
                        collections = listOf(
                            SampleCollection(10, "/sample-collection", "Sample Collection", listOf(firstBook, secondBook)),
                        ),
                        rootBooks = listOf(guide, comeFollowMe, conference),
                    ),
                    SampleCatalog(
                        iso3 = "spa",
                        version = 1,
                        rootTitle = "Biblioteca",
                        collections = listOf(
                            SampleCollection(20, "/coleccion", "Colección de muestra", listOf(spanishBook)),
                        ),
                        rootBooks = emptyList(),
                    ),
                ),
                styles = mapOf(
                    "content.css" to "body { font-family: serif; line-height: 1.5; }\np { margin: 0 0 1em; }\n",
                    "content-dark.css" to "body { background: #121212; color: #e0e0e0; }\n",
                ),
                fonts = mapOf(
                    "fonts.css" to "/* the content's fonts: the platform's serif and sans-serif */\n",
                ),
                updates = listOf(SampleCatalog("eng", 2, "Library",
                    listOf(SampleCollection(10, "/sample-collection", "Sample Collection", listOf(firstBookUpdate, secondBook))),
                    listOf(guide, comeFollowMe, conference))),
            )
        }

        /** The uri of the Come Follow Me manual. */
        const val COME_FOLLOW_ME_URI = "/sample/come-follow-me"

        /** A short song in MusicXML (score-partwise): one part of two measures. */
        private val SAMPLE_SONG = """
            <?xml version="1.0" encoding="UTF-8"?>
            <score-partwise version="4.0">
              <part-list>
                <score-part id="P1"><part-name>Voice</part-name></score-part>
              </part-list>
              <part id="P1">
                <measure number="1">
                  <attributes><divisions>1</divisions><time><beats>4</beats><beat-type>4</beat-type></time><clef><sign>G</sign><line>2</line></clef></attributes>
                  <note><pitch><step>C</step><octave>4</octave></pitch><duration>4</duration><type>whole</type></note>
                </measure>
                <measure number="2">
                  <note><pitch><step>G</step><octave>4</octave></pitch><duration>4</duration><type>whole</type></note>
                </measure>
              </part>
            </score-partwise>
        """.trimIndent() + "\n"
    }
}
