/*
 * Runs the HTML-stripping analyzers over fixed markup and checks both the tokens and their offsets
 * into the raw text. It then indexes the markup with Lucene's own classes and checks that a hit's
 * offset leads BookNodeDetailSearchResult to the right snippet and verse uri. The last tests go
 * through SearchIndex itself, using an application whose language lookup is replaced by searchApp.
 * Each test builds its own analyzer and index, so no test depends on another.
 */
package org.valnoria.ldssa.search

import android.app.Application
import java.io.StringReader
import org.apache.lucene.analysis.Analyzer
import org.apache.lucene.analysis.tokenattributes.OffsetAttribute
import org.apache.lucene.analysis.tokenattributes.TermAttribute
import org.apache.lucene.document.Document
import org.apache.lucene.document.Field
import org.apache.lucene.index.IndexWriter
import org.apache.lucene.index.TermPositionVector
import org.apache.lucene.queryParser.QueryParser
import org.apache.lucene.search.IndexSearcher
import org.apache.lucene.store.RAMDirectory
import org.apache.lucene.util.Version
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.ldssa.GospelLibraryApplication
import org.valnoria.ldssa.content.QueryInput
import org.valnoria.ldssa.service.MLDatabase
import org.valnoria.ldssa.service.data.LanguageData

/**
 * The old reader's search: node content is indexed as raw HTML through the HTML-stripping analyzers,
 * and the term offsets must point back into that raw HTML, where the result list cuts its snippet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HtmlSearchTest {

    /**
     * Two verse divs carrying uri attributes, separated by a comment, a script and a style that
     * each contain faith. The second verse mixes in the entities &eacute;, &nbsp; and &amp; and a
     * bold tag, so both entities and markup fall inside the text being tokenized.
     */
    private val html = """<div uri="/scriptures/book-one/chapter/1.p1"><p class="v"><a class="vn" href="#1">1</a> I, the writer, having been born of goodly parents</p></div>""" +
        """<!-- faith in a comment --><script>var faith = 1;</script><style>p.faith { color: red }</style>""" +
        """<div uri="/scriptures/book-one/chapter/1.p2"><p class="v">and the caf&eacute; of their faith&nbsp;was great &amp; <b>2</b> marvelous.</p></div>"""

    /**
     * Reads the stream to its end and collects each term with its start and end offsets, which are
     * positions in the text passed in.
     */
    private fun tokens(analyzer: Analyzer, text: String): List<Triple<String, Int, Int>> {
        val stream = analyzer.tokenStream(SearchIndex.CONTENT_FIELD, StringReader(text))
        val term = stream.addAttribute(TermAttribute::class.java)
        val offset = stream.addAttribute(OffsetAttribute::class.java)
        return buildList {
            while (stream.incrementToken()) add(Triple(term.term(), offset.startOffset(), offset.endOffset()))
        }
    }

    @Test
    fun markupIsStrippedAndOffsetsPointIntoTheRawHtml() {
        // The offsets are character positions in the raw string, which is why substring on html
        // recovers each word.
        val found = tokens(LStandardAnalyzer(Version.LUCENE_30), html)
        // tags, attributes, comments, scripts and styles give no words; stop words are dropped
        assertEquals(
            listOf("1", "i", "writer", "having", "been", "born", "goodly", "parents", "café", "faith", "great", "2", "marvelous"),
            found.map { it.first },
        )
        // every word cuts out of the raw HTML at its offsets, an entity in a word included
        for ((word, start, end) in found) {
            val raw = html.substring(start, end)
            // Each word equals its raw slice lowercased, except café, whose slice still holds the
            // entity. For example, the slice for café is caf&eacute; and only matches after the
            // entity is replaced.
            assertEquals(word, if (word == "café") raw.replace("&eacute;", "é") else raw.lowercase())
        }
        assertEquals("caf&eacute;", found.single { it.first == "café" }.let { html.substring(it.second, it.third) })
    }

    @Test
    fun numericEntitiesAndBareBracketsAreText() {
        // The text holds a decimal and a hex numeric character reference before c, and a <
        // followed by a space, which is not the start of a tag.
        val text = "<p>&#65;&#x42;c rose 5 < 6</p>"
        val found = tokens(LStandardAnalyzer(Version.LUCENE_30), text)
        assertEquals(listOf("abc", "rose", "5", "6"), found.map { it.first })
        // The first token's offsets span both character references, not the decoded letters.
        assertEquals("&#65;&#x42;c", text.substring(found[0].second, found[0].third))
        // The 6 after the bare < is still indexed at its own offsets.
        assertEquals("6", text.substring(found[3].second, found[3].third))
    }

    @Test
    fun snowballAnalyzerStripsMarkupToo() {
        val spanish = """<p uri="/a.p1">Las <i>escrituras</i> &iexcl;santas!</p>"""
        // The Spanish Snowball stemmer shortens words, giving escritur and sant. The &iexcl;
        // entity gives no token.
        val found = tokens(LSnowballAnalyzer(Version.LUCENE_30, "Spanish"), spanish)
        assertEquals(listOf("las", "escritur", "sant"), found.map { it.first })
        // The offsets of a stemmed term still cover the whole raw word.
        assertEquals("escrituras", spanish.substring(found[1].second, found[1].third))
    }

    @Test
    fun searchHitGivesSnippetAndVerseUriFromRawContent() {
        val analyzer = LStandardAnalyzer(Version.LUCENE_30)
        val directory = RAMDirectory()
        val writer = IndexWriter(directory, analyzer, IndexWriter.MaxFieldLength.UNLIMITED)
        // the content field as SearchIndex.insertContent adds it
        writer.addDocument(Document().apply {
            // Field.Store.NO keeps no text in the index, only term vectors with offsets. The raw
            // HTML is therefore handed to the result separately through setFullContent.
            add(Field(SearchIndex.CONTENT_FIELD, html, Field.Store.NO, Field.Index.ANALYZED, Field.TermVector.WITH_OFFSETS))
        })
        writer.close()
        val searcher = IndexSearcher(directory)
        // The query goes through the same analyzer, which lowercases Faith to faith.
        val query = QueryParser(Version.LUCENE_30, SearchIndex.CONTENT_FIELD, analyzer).parse("Faith")
        val hits = searcher.search(query, 10)
        // only the word in the text counts, not the comment, script or style
        assertEquals(1, hits.totalHits)
        val vector = searcher.indexReader.getTermFreqVector(hits.scoreDocs[0].doc, SearchIndex.CONTENT_FIELD) as TermPositionVector
        val offsets = vector.getOffsets(vector.indexOf("faith"))
        // Exactly one offset: the faith in the second verse's text. The copies in the comment,
        // script and style were not indexed.
        assertEquals(1, offsets.size)

        // Given the full raw content and the hit's offset, process finds the enclosing div's uri
        // and builds a snippet with the query terms in bold. The entity stays escaped in that
        // snippet.
        val result = BookNodeDetailSearchResult(RuntimeEnvironment.getApplication())
        result.setFullContent(html)
        result.setOffset(offsets[0])
        result.queryTerms = arrayOf("faith")
        result.process()
        assertEquals("/scriptures/book-one/chapter/1.p2", result.firstOffsetUri)
        assertTrue(result.snippet, result.snippet.contains("<b>faith</b>"))
        assertTrue(result.snippet, result.snippet.contains("caf&eacute; of their"))
        searcher.close()
    }

    /** The application SearchIndex reads the language from: language n has the code "en" + n. */
    private fun searchApp() = object : GospelLibraryApplication() {
        // Attaches Robolectric's application as the base context. Returning this from
        // getApplicationContext makes SearchIndex see the overridden getMlDatabase.
        init { attachBaseContext(RuntimeEnvironment.getApplication()) }
        override fun getApplicationContext() = this
        override fun getMlDatabase() = object : MLDatabase(this) {
            // Any language id gives a code, for example 11 gives en11 and 12 gives en12.
            override fun queryLanguage(languageId: Int?) = LanguageData().apply { code = "en$languageId" }
        }
    }

    @Test
    fun firstSearchOnANewIndexFindsNothing() {
        // Searching language 11 before anything has been written returns a count of 0 rather than
        // failing.
        assertEquals(0, SearchIndex(searchApp()).searchContent(11, "faith", emptyList(), 10).totalCount)
    }

    @Test
    fun filteredSearchGivesOnlyTheContentTermAndItsOffsets() {
        val index = SearchIndex(searchApp())
        index.openIndexWriter(12, true)
        index.insertContent(12, 5, 1, "/scriptures/book-one/chapter/1", 1, 1, 2, html)
        index.closeIndexWriter(12, false)
        val filters = listOf(QueryInput.createUriQuery("/scriptures/book-one"), QueryInput.createBookQuery(listOf(1)),
            QueryInput.createRootFolderQuery(2))
        // All three filters must match the inserted document for the count to be 1.
        val manager = index.searchContent(12, "faith", filters, 10)
        assertEquals(1, manager.totalCount)
        // The query's term values hold only faith, none from the filters.
        assertEquals(listOf("faith"), manager.contentQueryTermValues.toList())
        val offsets = manager.getDocumentOffsets(manager.scoreDocs[0].doc)
        // The offsets for the hit cut faith out of the raw HTML.
        assertEquals(listOf("faith"), offsets.map { html.substring(it.startOffset, it.endOffset) })
    }
}
