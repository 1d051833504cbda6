// Stand-in of the program's servers, for runs and tests under Robolectric: builds the files that
// the stand-in content server sends, from the data of a SampleLibrary, at the time they are asked
// for: a language's catalog database and a book's content database (SQLite files, each
// xz-compressed as the program downloads them), the styles and fonts zip packages, a music book's
// MusicXML zip (one compressed MusicXML file, .mxl, for each chapter with a song), and the PDFs of
// chapters that have one (a one-page PDF written here, alone or in its book's PDF zip). A book with
// PDFs gets an ItemMedia row of type PDF_ZIP in the catalog, and each such chapter a SubitemMedia
// row of type PDF in the content file, whose urls point at the server ([baseUrl]).
// The tables of the catalog, and the Room tables of a content file, are created by the program's
// own Room schema (the open delegate of CatalogDatabase_Impl / ContentDatabase_Impl), so that
// the program's Room opens the files and their identity hash check passes; the content tables
// that the server's files carry beside Room's are written here, from the columns the program's
// content DAOs read. Every value goes in as a bound parameter. A music book's catalog row has the
// type "music" and an ItemMedia row (MUSIC_XML_ZIP) with the address of its MusicXML zip on the
// server. A chapter with audio gets a related_audio_item row whose media url is its recording on
// the server: a WAV file written here (a one-second tone, its pitch taken from the chapter); one with
// a video, related_video_item and related_video_item_source rows whose source is an MP4 written here.
// Each book's catalog row names its cover art (one rendition), a PNG of one colour written here.
// A catalog diff or package diff between two versions is SQL that turns the older file into the newer (diffXz).
package org.valnoria.standin.server

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.tukaani.xz.LZMA2Options
import org.tukaani.xz.XZOutputStream
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabase_Impl
import org.valnoria.ldssa.shared.model.db.content.ContentDatabase_Impl

internal class SamplePackages(private val library: SampleLibrary, private val workDir: File, private val baseUrl: () -> String) {

    /** The catalog database of [catalog], xz-compressed; its media addresses are on [baseUrl]. */
    fun catalogXz(catalog: SampleCatalog): ByteArray = xz(catalogDatabase(catalog))

    private fun catalogDatabase(catalog: SampleCatalog) = buildDatabase("catalog-${catalog.iso3}", CatalogDatabase_Impl()) { writeCatalog(it, catalog) }

    /** The role catalog [name], xz-compressed: the rows [catalog] adds to its language's catalog (see [writeCatalog]). */
    fun roleCatalogXz(name: String, catalog: SampleCatalog): ByteArray =
        xz(buildDatabase("role-catalog-$name", CatalogDatabase_Impl()) { writeCatalog(it, catalog, name) })

    /** The content database of [book] in the language of [catalog], xz-compressed. */
    fun contentXz(catalog: SampleCatalog, book: SampleBook): ByteArray = xz(contentDatabase(catalog, book))

    private fun contentDatabase(catalog: SampleCatalog, book: SampleBook) =
        buildDatabase("content-${book.id}", ContentDatabase_Impl()) { writeContent(it, catalog, book) }

    /** The catalog diff from [from] to [to] (see [diffXz]). */
    fun catalogDiffXz(from: SampleCatalog, to: SampleCatalog): ByteArray = diffXz(catalogDatabase(from), catalogDatabase(to))

    /** The package diff from [from] (a book in the language of [fromCatalog]) to [to] (see [diffXz]). */
    fun contentDiffXz(fromCatalog: SampleCatalog, from: SampleBook, toCatalog: SampleCatalog, to: SampleBook): ByteArray =
        diffXz(contentDatabase(fromCatalog, from), contentDatabase(toCatalog, to))

    /**
     * The diff from the database [old] to [new] (two SQLite files of one schema) as the program applies it: SQL statements,
     * xz-compressed. Of each table but SQLite's and Room's own, the rows that only [old] holds are deleted and those that
     * only [new] holds inserted, their values written as SQLite quotes them.
     */
    private fun diffXz(old: ByteArray, new: ByteArray): ByteArray {
        workDir.mkdirs()
        val oldFile = File.createTempFile("diff-old", ".db", workDir).apply { writeBytes(old) }
        val newFile = File.createTempFile("diff-new", ".db", workDir).apply { writeBytes(new) }
        val sql = StringBuilder()
        try {
            val connection = AndroidSQLiteDriver().open(newFile.absolutePath)
            try {
                connection.prepare("ATTACH DATABASE ? AS old").use { it.bindText(1, oldFile.absolutePath); it.step() }
                val tables = texts(connection, "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%' " +
                    "AND name NOT IN ('room_master_table', 'android_metadata') ORDER BY name")
                for (table in tables) {
                    val columns = texts(connection, "SELECT name FROM pragma_table_info('$table')")
                    val quoted = columns.joinToString { "quote(`$it`)" }
                    fun rows(from: String, other: String) = connection.prepare(
                        "SELECT $quoted FROM (SELECT * FROM $from.`$table` EXCEPT SELECT * FROM $other.`$table`)"
                    ).use { statement -> buildList { while (statement.step()) add(columns.indices.map { statement.getText(it) }) } }
                    rows("old", "main").forEach { values ->
                        sql.append("DELETE FROM `$table` WHERE ").append(columns.indices.joinToString(" AND ") { "`${columns[it]}` IS ${values[it]}" }).append(";\n")
                    }
                    rows("main", "old").forEach { values ->
                        sql.append("INSERT INTO `$table` (").append(columns.joinToString { "`$it`" }).append(") VALUES (").append(values.joinToString()).append(");\n")
                    }
                }
            } finally {
                connection.close()
            }
        } finally {
            oldFile.delete()
            newFile.delete()
        }
        return xz(sql.toString().toByteArray())
    }

    private fun texts(connection: SQLiteConnection, query: String): List<String> =
        connection.prepare(query).use { statement -> buildList { while (statement.step()) add(statement.getText(0)) } }

    fun stylesZip(): ByteArray = zip(library.styles)

    fun fontsZip(): ByteArray = zip(library.fonts)

    /** The address of the PDF zip of [book] (its chapters that have a PDF, each as "{subitemId}.pdf"). */
    fun pdfZipUrl(catalog: SampleCatalog, book: SampleBook) = "${baseUrl()}/languages/${catalog.iso3}/item-pdfs/${book.id}/${book.version}.zip"

    /** The address of the PDF of [chapter] of [book]. */
    fun pdfUrl(catalog: SampleCatalog, book: SampleBook, chapter: SampleChapter) =
        "${baseUrl()}/languages/${catalog.iso3}/subitem-pdfs/${chapter.id}/${book.version}.pdf"

    fun pdfZip(book: SampleBook): ByteArray = zipBytes(book.pdfChapters.associate { "${it.id}.pdf" to pdf(it) })

    /** A one-page PDF that shows the chapter's title (see [onePagePdf]). */
    fun pdf(chapter: SampleChapter): ByteArray = onePagePdf(chapter.title)

    /** The address of the cover art of [book], the one rendition (60x60) its catalog row names. */
    fun coverUrl(catalog: SampleCatalog, book: SampleBook) = "${baseUrl()}/languages/${catalog.iso3}/covers/${book.id}/${book.version}.png"

    /** The cover art of [book]: a 60x60 PNG of one colour, taken from the book's id. */
    fun coverPng(book: SampleBook): ByteArray {
        val image = java.awt.image.BufferedImage(60, 60, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val rgb = 0x404040 + Math.floorMod(book.id.hashCode(), 0x808080)
        for (x in 0 until 60) for (y in 0 until 60) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** The address of the recording of [chapter] of [book]. */
    fun audioUrl(catalog: SampleCatalog, book: SampleBook, chapter: SampleChapter) =
        "${baseUrl()}/languages/${catalog.iso3}/audio/${chapter.id}/${book.version}.wav"

    /**
     * The recording of [chapter]: one second of a sine tone (16-bit PCM, mono, 8 kHz) in a WAV file,
     * its pitch between 220 and 880 Hz, taken from the chapter's id, so each chapter sounds its own.
     */
    fun wav(chapter: SampleChapter): ByteArray {
        val rate = 8000
        val hertz = 220 + Math.floorMod(chapter.id.hashCode(), 661)
        val samples = ByteArray(rate * 2)
        for (i in 0 until rate) {
            val value = (Math.sin(2 * Math.PI * hertz * i / rate) * 8000).toInt()
            samples[2 * i] = value.toByte()
            samples[2 * i + 1] = (value shr 8).toByte()
        }
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + samples.size).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples.size)
        return header.array() + samples
    }

    /** The address of the video of [chapter] of [book]. */
    fun videoUrl(catalog: SampleCatalog, book: SampleBook, chapter: SampleChapter) =
        "${baseUrl()}/languages/${catalog.iso3}/video/${chapter.id}/${book.version}.mp4"

    /**
     * The video of [chapter]: a 16x16 picture for one second, its grey taken from the chapter's id, as
     * an MP4 file of one H.264 frame (baseline profile; the frame's one macroblock carries its samples
     * uncoded, as I_PCM). The sequence and picture parameter sets stand in the track's avcC box.
     */
    fun mp4(chapter: SampleChapter): ByteArray {
        val grey = 64 + Math.floorMod(chapter.id.hashCode(), 128)
        val sps = nal(0x67) { bits ->
            bits.u(8, 66); bits.u(8, 0xC0); bits.u(8, 10)
            bits.ue(0); bits.ue(0); bits.ue(2); bits.ue(1); bits.u(1, 0)
            bits.ue(0); bits.ue(0); bits.u(1, 1); bits.u(1, 1); bits.u(1, 0); bits.u(1, 0)
        }
        val pps = nal(0x68) { bits ->
            bits.ue(0); bits.ue(0); bits.u(1, 0); bits.u(1, 0); bits.ue(0); bits.ue(0); bits.ue(0)
            bits.u(1, 0); bits.u(2, 0); bits.se(0); bits.se(0); bits.se(0); bits.u(1, 1); bits.u(1, 0); bits.u(1, 0)
        }
        val idr = nal(0x65) { bits ->
            // slice header: first macroblock, I slice, parameter sets, frame number, IDR id, reference
            // marking, QP, no deblocking; then the one I_PCM macroblock (mb_type 25), byte-aligned
            bits.ue(0); bits.ue(7); bits.ue(0); bits.u(4, 0); bits.ue(0); bits.u(1, 0); bits.u(1, 0); bits.se(0); bits.ue(1)
            bits.ue(25); bits.align()
            repeat(256) { bits.u(8, grey) }
            repeat(128) { bits.u(8, 128) }
        }
        val avcC = byteArrayOf(1, 66, 0xC0.toByte(), 10, 0xFF.toByte(), 0xE1.toByte()) + u16(sps.size) + sps + byteArrayOf(1) + u16(pps.size) + pps
        val sample = u32(idr.size) + idr
        val ftyp = box("ftyp", "isom".toByteArray() + u32(512) + "isomiso2avc1mp41".toByteArray())
        fun moov(offset: Int): ByteArray {
            val matrix = u32(0x10000) + u32(0) + u32(0) + u32(0) + u32(0x10000) + u32(0) + u32(0) + u32(0) + u32(0x40000000)
            val avc1 = box("avc1", ByteArray(6) + u16(1) + ByteArray(16) + u16(16) + u16(16) + u32(0x480000) + u32(0x480000) +
                u32(0) + u16(1) + ByteArray(32) + u16(0x18) + u16(0xFFFF) + box("avcC", avcC))
            val stbl = box("stbl",
                full("stsd", 0, u32(1) + avc1) + full("stts", 0, u32(1) + u32(1) + u32(1000)) +
                    full("stsc", 0, u32(1) + u32(1) + u32(1) + u32(1)) + full("stsz", 0, u32(0) + u32(1) + u32(sample.size)) +
                    full("stco", 0, u32(1) + u32(offset)))
            val minf = box("minf", full("vmhd", 1, ByteArray(8)) + box("dinf", full("dref", 0, u32(1) + full("url ", 1, ByteArray(0)))) + stbl)
            val mdia = box("mdia", full("mdhd", 0, u32(0) + u32(0) + u32(1000) + u32(1000) + u16(0x55C4) + u16(0)) +
                full("hdlr", 0, u32(0) + "vide".toByteArray() + ByteArray(12) + "VideoHandler".toByteArray() + ByteArray(1)) + minf)
            val tkhd = full("tkhd", 3, u32(0) + u32(0) + u32(1) + u32(0) + u32(1000) + ByteArray(8) + u16(0) + u16(0) + u16(0) + u16(0) +
                matrix + u32(16 shl 16) + u32(16 shl 16))
            val mvhd = full("mvhd", 0, u32(0) + u32(0) + u32(1000) + u32(1000) + u32(0x10000) + u16(0x100) + ByteArray(10) + matrix +
                ByteArray(24) + u32(2))
            return box("moov", mvhd + box("trak", tkhd + mdia))
        }
        val moov = moov(ftyp.size + moov(0).size + 8)
        return ftyp + moov + box("mdat", sample)
    }

    /** Writes bits most significant first, with the Exp-Golomb codes of H.264. */
    private class Bits {
        val out = ByteArrayOutputStream()
        private var current = 0
        private var count = 0

        fun u(n: Int, value: Int) {
            for (i in n - 1 downTo 0) {
                current = (current shl 1) or ((value shr i) and 1)
                if (++count == 8) { out.write(current); current = 0; count = 0 }
            }
        }

        fun ue(value: Int) {
            val code = value + 1
            val length = 32 - Integer.numberOfLeadingZeros(code)
            u(length - 1, 0)
            u(length, code)
        }

        fun se(value: Int) = ue(if (value > 0) 2 * value - 1 else -2 * value)

        fun align() { while (count != 0) u(1, 0) }
    }

    /** A NAL unit: its header byte, then [write]'s bits and the stop bit, with emulation prevention bytes. */
    private fun nal(header: Int, write: (Bits) -> Unit): ByteArray {
        val bits = Bits()
        write(bits)
        bits.u(1, 1)
        bits.align()
        val out = ByteArrayOutputStream()
        out.write(header)
        var zeros = 0
        for (b in bits.out.toByteArray()) {
            val value = b.toInt() and 0xFF
            if (zeros >= 2 && value <= 3) { out.write(3); zeros = 0 }
            out.write(value)
            zeros = if (value == 0) zeros + 1 else 0
        }
        return out.toByteArray()
    }

    private fun u16(value: Int) = byteArrayOf((value shr 8).toByte(), value.toByte())

    private fun u32(value: Int) = byteArrayOf((value shr 24).toByte(), (value shr 16).toByte(), (value shr 8).toByte(), value.toByte())

    private fun box(type: String, payload: ByteArray) = u32(8 + payload.size) + type.toByteArray() + payload

    private fun full(type: String, flags: Int, payload: ByteArray) = box(type, u32(flags) + payload)

    /**
     * The MusicXML zip of [book]: for each chapter with a song, "{chapterId}.mxl", a compressed
     * MusicXML file (itself a zip: mimetype, META-INF/container.xml and the score).
     */
    fun musicXmlZip(book: SampleBook): ByteArray = zipBytes(
        book.musicXmlChapters.associate { chapter ->
            "${chapter.id}.mxl" to zip(mapOf(
                "mimetype" to "application/vnd.recordare.musicxml",
                "META-INF/container.xml" to "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<container><rootfiles>" +
                    "<rootfile full-path=\"score.musicxml\" media-type=\"application/vnd.recordare.musicxml+xml\"/></rootfiles></container>\n",
                "score.musicxml" to chapter.musicXml!!,
            ))
        }
    )

    /** The address of [book]'s MusicXML zip in the language of [catalog]. */
    fun musicXmlUrl(catalog: SampleCatalog, book: SampleBook) = "${baseUrl()}/languages/${catalog.iso3}/music-xml/${book.id}/${book.version}.zip"

    /**
     * A new SQLite file with the tables of [database]'s Room schema and its identity (user_version
     * and room_master_table), filled by [fill]; its bytes.
     */
    private fun buildDatabase(name: String, database: RoomDatabase, fill: (SQLiteConnection) -> Unit): ByteArray {
        workDir.mkdirs()
        val file = File.createTempFile(name, ".db", workDir)
        file.delete()
        try {
            val connection = AndroidSQLiteDriver().open(file.absolutePath)
            try {
                val delegate = openDelegate(database)
                connection.execSQL("BEGIN")
                delegate.createAllTables(connection)
                fill(connection)
                connection.execSQL("COMMIT")
                connection.execSQL("PRAGMA user_version = ${delegate.version}")
            } finally {
                connection.close()
            }
            return file.readBytes()
        } finally {
            file.delete()
            File(file.path + "-journal").delete()
        }
    }

    private fun openDelegate(database: RoomDatabase): RoomOpenDelegate {
        val method = RoomDatabase::class.java.getDeclaredMethod("createOpenDelegate").apply { isAccessible = true }
        return method.invoke(database) as RoomOpenDelegate
    }

    /**
     * The catalog of a language; with a [role], the role catalog of that name, which holds only the rows it adds
     * to the language's catalog when the program merges it (each table's rows copied over): its source (type
     * "secure", named after the catalog), its collections at the end of the library root and their books, with
     * ids after the language catalog's.
     */
    private fun writeCatalog(connection: SQLiteConnection, catalog: SampleCatalog, role: String? = null) {
        val language = library.language(catalog.iso3) ?: error("No language ${catalog.iso3}")
        val rootId = 1L
        val rootSectionId = 1L
        val sourceId = if (role == null) 1L else 2L
        if (role == null) {
            insert(connection, "metadata", "key" to "catalogVersion", "value" to catalog.version.toString())
            insert(connection, "metadata", "key" to "iso639_3", "value" to catalog.iso3)
            insert(connection, "metadata", "key" to "englishLanguageName", "value" to language.englishName)
            insert(connection, "source", "id" to 1L, "name" to "default", "type" to "default")
            insert(connection, "item_category", "id" to 1L, "name" to "books")
            insert(connection, "language", "id" to language.id, "iso639_3" to language.iso3, "bcp47" to language.bcp47, "root_library_collection_id" to rootId)
            // The names of all languages, as written in this catalog's language.
            for (other in library.languages) {
                val name = if (other.iso3 == language.iso3) other.nativeName else other.englishName
                insert(connection, "language_name", "language_id" to other.id, "localization_language_id" to language.id, "name" to name)
            }
            insert(connection, "library_collection", "id" to rootId, "library_section_id" to null, "position" to 0L, "title" to catalog.rootTitle,
                "uri" to "/", "image_renditions" to null, "imageAssetId" to null, "type" to "default", "is_archived" to 0L)
            insert(connection, "library_section", "id" to rootSectionId, "library_collection_id" to rootId, "position" to 0L, "title" to null)
        } else {
            insert(connection, "source", "id" to sourceId, "name" to role, "type" to "secure")
        }

        var libraryItemId = if (role == null) 1L else 1000L
        fun addBook(book: SampleBook, sectionId: Long, position: Int) {
            insert(connection, "item", "id" to book.id, "external_id" to book.externalId, "language_id" to language.id, "source_id" to sourceId,
                "uri" to book.uri, "title" to book.title, "image_renditions" to "60x60,${coverUrl(catalog, book)}", "imageAssetId" to null, "item_category_id" to 1L,
                "version" to book.version.toLong(), "is_obsolete" to 0L, "type" to book.type, "createdDate" to null, "lastModifiedDate" to null,
                "searchPrimaryCategoryId" to 1L, "searchSubCategoryId" to null, "aiChatbotEnabled" to if (book.aiChatbotEnabled) 1L else 0L)
            if (book.pdfChapters.isNotEmpty()) {
                insert(connection, "ItemMedia", "itemId" to book.id, "mediaType" to "PDF_ZIP", "url" to pdfZipUrl(catalog, book),
                    "version" to book.version.toString())
            }
            insert(connection, "library_item", "id" to libraryItemId++, "library_section_id" to sectionId, "item_id" to book.id,
                "position" to position.toLong(), "title" to book.title)
            if (book.musicXmlChapters.isNotEmpty()) {
                insert(connection, "ItemMedia", "itemId" to book.id, "mediaType" to "MUSIC_XML_ZIP",
                    "url" to musicXmlUrl(catalog, book), "version" to book.version.toString())
            }
            book.chapters.forEachIndexed { index, chapter ->
                insert(connection, "subitem_metadata", "item_id" to book.id, "subitem_id" to chapter.id, "subitem_uri" to chapter.uri,
                    "version" to book.version.toLong(), "title" to chapter.title, "subtitle" to null, "image_renditions" to null,
                    "imageAssetId" to null, "position" to index.toLong(), "number" to (index + 1).toString(), "docAssetId" to null)
            }
        }
        catalog.collections.forEachIndexed { index, collection ->
            insert(connection, "library_collection", "id" to collection.id, "library_section_id" to rootSectionId,
                "position" to if (role == null) index.toLong() else 1000L + index,
                "title" to collection.title, "uri" to collection.uri, "image_renditions" to null, "imageAssetId" to null, "type" to "default",
                "is_archived" to 0L)
            val sectionId = collection.id * 100
            insert(connection, "library_section", "id" to sectionId, "library_collection_id" to collection.id, "position" to 0L, "title" to null)
            collection.books.forEachIndexed { position, book -> addBook(book, sectionId, position) }
        }
        catalog.rootBooks.forEachIndexed { position, book -> addBook(book, rootSectionId, catalog.collections.size + position) }
    }

    private fun writeContent(connection: SQLiteConnection, catalog: SampleCatalog, book: SampleBook) {
        CONTENT_TABLES.forEach { connection.execSQL(it) }
        SUBITEM_MEDIA_COLUMNS.forEach { connection.execSQL(it) }
        insert(connection, "metadata", "key" to "itemPackageVersion", "value" to book.version.toString())
        insert(connection, "metadata", "key" to "title", "value" to book.title)
        insert(connection, "metadata", "key" to "uri", "value" to book.uri)
        insert(connection, "metadata", "key" to "iso639_3", "value" to catalog.iso3)
        insert(connection, "nav_collection", "id" to 1L, "nav_section_id" to null, "position" to 0L, "title" to book.title,
            "subtitle" to null, "uri" to book.uri, "image_renditions" to null, "image_asset_id" to null)
        insert(connection, "nav_section", "id" to 1L, "nav_collection_id" to 1L, "position" to 0L, "indent_level" to 0L, "title" to null,
            "is_collation" to 0L)
        book.chapters.forEachIndexed { index, chapter ->
            val number = (index + 1).toString()
            insert(connection, "subitem", "id" to chapter.id, "itemId" to book.id, "uri" to chapter.uri, "position" to index.toLong(), "title" to chapter.title,
                "version" to book.version.toLong(), "type" to "default")
            insert(connection, "nav_item", "id" to (index + 1).toLong(), "nav_section_id" to 1L, "position" to index.toLong(),
                "uri" to chapter.uri, "subitem_id" to chapter.id, "title" to chapter.title, "primary_title" to chapter.title,
                "number" to number, "title_number" to number, "startDate" to chapter.dates?.start?.toString(),
                "endDate" to chapter.dates?.endInclusive?.toString())
            val html = StringBuilder()
            html.append("<body><header><h1 data-aid=\"").append(chapter.id).append("-t\" id=\"title1\">")
                .append(escapeHtml(chapter.title)).append("</h1></header><div class=\"body-block\">")
            var offset = html.length
            insert(connection, "paragraph_metadata", "subitem_id" to chapter.id, "paragraph_id" to "title1", "paragraph_aid" to "${chapter.id}-t",
                "verse_number" to null, "start_index" to 0L, "end_index" to offset.toLong())
            chapter.paragraphs.forEachIndexed { p, text ->
                val paragraphId = "p${p + 1}"
                val aid = "${chapter.id}-$paragraphId"
                html.append("<p data-aid=\"").append(aid).append("\" id=\"").append(paragraphId).append("\">").append(escapeHtml(text)).append("</p>")
                insert(connection, "paragraph_metadata", "subitem_id" to chapter.id, "paragraph_id" to paragraphId, "paragraph_aid" to aid,
                    "verse_number" to null, "start_index" to offset.toLong(), "end_index" to html.length.toLong())
                offset = html.length
            }
            html.append("</div></body>")
            insert(connection, "subitem_content", "subitem_id" to chapter.id, "content_html" to html.toString())
            chapter.audio?.let { voice ->
                insert(connection, "related_audio_item", "id" to (index + 1).toLong(), "subitem_id" to chapter.id,
                    "media_url" to audioUrl(catalog, book, chapter), "file_size" to wav(chapter).size.toLong(), "duration" to 1L,
                    "voice" to null, "audio_id" to "${chapter.id}-audio", "audio_type" to voice)
            }
            if (chapter.video) {
                insert(connection, "related_video_item", "id" to (index + 1).toLong(), "subitem_id" to chapter.id, "poster_url" to null,
                    "video_id" to "${chapter.id}-video", "title" to chapter.title)
                insert(connection, "related_video_item_source", "id" to (index + 1).toLong(), "media_url" to videoUrl(catalog, book, chapter),
                    "type" to "video/mp4", "width" to 16L, "height" to 16L, "file_size" to mp4(chapter).size.toLong(),
                    "related_video_item_id" to (index + 1).toLong())
            }
            if (chapter.pdf) {
                insert(connection, "SubitemMedia", "subitemId" to chapter.id, "mediaType" to "PDF", "position" to 0L, "restriction" to "NONE",
                    "url" to pdfUrl(catalog, book, chapter), "assetId" to null, "version" to book.version.toLong(), "fileSize" to pdf(chapter).size.toLong())
            }
        }
    }

    /** INSERT of one row; the values are bound as parameters. */
    private fun insert(connection: SQLiteConnection, table: String, vararg values: Pair<String, Any?>) {
        val columns = values.joinToString(", ") { "`${it.first}`" }
        val marks = values.joinToString(", ") { "?" }
        connection.prepare("INSERT INTO `$table` ($columns) VALUES ($marks)").use { statement ->
            values.forEachIndexed { index, (_, value) ->
                when (value) {
                    null -> statement.bindNull(index + 1)
                    is Long -> statement.bindLong(index + 1, value)
                    is Int -> statement.bindLong(index + 1, value.toLong())
                    else -> statement.bindText(index + 1, value.toString())
                }
            }
            statement.step()
        }
    }

    private fun xz(bytes: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        XZOutputStream(out, LZMA2Options()).use { it.write(bytes) }
        return out.toByteArray()
    }

    private fun zip(files: Map<String, String>): ByteArray = zipBytes(files.mapValues { it.value.toByteArray() })

    private fun zipBytes(files: Map<String, ByteArray>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            for ((name, bytes) in files) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(bytes)
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    companion object {
        /**
         * The columns that the server's SubitemMedia table carries beside Room's (the program's
         * SubitemMedia query reads them): where the media is downloaded from, its asset, version and size.
         */
        private val SUBITEM_MEDIA_COLUMNS = listOf(
            "ALTER TABLE `SubitemMedia` ADD `url` TEXT",
            "ALTER TABLE `SubitemMedia` ADD `assetId` TEXT",
            "ALTER TABLE `SubitemMedia` ADD `version` INTEGER",
            "ALTER TABLE `SubitemMedia` ADD `fileSize` INTEGER",
        )

        /**
         * The content tables that a content file carries beside the Room ones, with the columns
         * the program's content DAOs read (and those its ALTER_TABLE_LIST would add).
         */
        private val CONTENT_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `metadata` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS `subitem` (`id` TEXT NOT NULL, `itemId` TEXT, `uri` TEXT NOT NULL, `position` INTEGER NOT NULL, `title` TEXT, " +
                "`version` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `subitem_content` (`subitem_id` TEXT NOT NULL, `content_html` TEXT, PRIMARY KEY(`subitem_id`))",
            "CREATE TABLE IF NOT EXISTS `nav_collection` (`id` INTEGER NOT NULL, `nav_section_id` INTEGER, `position` INTEGER NOT NULL, " +
                "`title` TEXT, `subtitle` TEXT, `uri` TEXT, `image_renditions` TEXT, `image_asset_id` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `nav_section` (`id` INTEGER NOT NULL, `nav_collection_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, " +
                "`indent_level` INTEGER NOT NULL DEFAULT 0, `title` TEXT, `is_collation` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `nav_item` (`id` INTEGER NOT NULL, `nav_section_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, " +
                "`uri` TEXT, `subitem_id` TEXT, `title` TEXT, `primary_title` TEXT NOT NULL DEFAULT '', `collation_title` TEXT, `subtitle` TEXT, " +
                "`short_title` TEXT, `preview` TEXT, `number` TEXT, `title_number` TEXT, `image_renditions` TEXT, `imageAssetId` TEXT, " +
                "`start_date` DATE, `end_date` DATE, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `paragraph_metadata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `subitem_id` TEXT NOT NULL, " +
                "`paragraph_id` TEXT NOT NULL, `paragraph_aid` TEXT NOT NULL, `verse_number` TEXT, `start_index` INTEGER NOT NULL, `end_index` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `related_audio_item` (`id` INTEGER NOT NULL, `subitem_id` TEXT NOT NULL, `media_url` TEXT NOT NULL, " +
                "`file_size` INTEGER, `duration` INTEGER, `voice` TEXT, `audio_id` TEXT, `audio_type` TEXT NOT NULL DEFAULT 'DEFAULT', PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `related_content_item` (`id` INTEGER NOT NULL, `subitem_id` TEXT NOT NULL, `ref_id` TEXT, `label_html` TEXT, " +
                "`origin_id` TEXT, `content_html` TEXT, `word_offset` INTEGER, `byte_location` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `related_video_item` (`id` INTEGER NOT NULL, `subitem_id` TEXT NOT NULL, `poster_url` TEXT, `video_id` TEXT, " +
                "`title` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `related_video_item_source` (`id` INTEGER NOT NULL, `media_url` TEXT NOT NULL, `type` TEXT, `width` INTEGER, " +
                "`height` INTEGER, `file_size` INTEGER, `related_video_item_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `nav_collection_index_entry` (`id` INTEGER NOT NULL, `nav_collection_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, " +
                "`title` TEXT, `list_index` INTEGER, `section_index` INTEGER, `row_index` INTEGER, PRIMARY KEY(`id`))",
        )
    }
}

/**
 * A one-page PDF (US Letter) that shows [caption], written by hand: catalog, page tree,
 * page, its content stream and a standard font, then the cross-reference table of their offsets.
 */
internal fun onePagePdf(caption: String): ByteArray {
    val title = caption.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    val text = "BT /F1 24 Tf 72 720 Td ($title) Tj ET"
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { index, body ->
        out.length.also { out.append(index + 1).append(" 0 obj\n").append(body).append("\nendobj\n") }
    }
    val xref = out.length
    out.append("xref\n0 ").append(objects.size + 1).append("\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ").append(objects.size + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n")
    return out.toString().toByteArray(Charsets.US_ASCII)
}
