package org.valnoria.ldssa.shared.model.db

import android.app.Application
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.objectweb.asm.ClassReader
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.annotation.Config
import org.tukaani.xz.XZInputStream
import org.valnoria.standin.server.StandInContentServer

/**
 * Every statement of a database's DAOs prepares against the database as the program opens it: the
 * tables its open delegate creates, and for a book's content the file as the content server sends
 * it (the stand-in's). The statements are the SQL strings in the compiled classes of the database's
 * package. R8 merged the queries of several databases into some of those classes: a statement that
 * prepares against another database is that one's. Statements that the code completes at run time
 * (placeholders added after "IN (", a table name put in) and migrations of older versions are left out.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class DaoStatementsTest(private val pkg: String) {
    private val dir = File(System.getProperty("java.io.tmpdir"), "dao-statements").apply { mkdirs() }
    private val connections = mutableMapOf<String, SQLiteConnection>()

    @After
    fun close() = connections.values.forEach { it.close() }

    @Test
    fun everyStatementPrepares() {
        DATABASES.forEach { connections[it] = open(it) }
        val failures = statements(pkg).mapNotNull { (cls, sql) ->
            val error = prepare(connections.getValue(pkg), sql) ?: return@mapNotNull null
            if (connections.values.any { prepare(it, sql) == null }) null else "$cls: $error\n    $sql"
        }
        assertEquals("Statements of $pkg that do not prepare", "", failures.joinToString("\n"))
    }

    private fun prepare(connection: SQLiteConnection, sql: String): String? =
        runCatching { connection.prepare(sql).close() }.exceptionOrNull()?.let { it.message ?: it.toString() }

    private fun open(pkg: String): SQLiteConnection {
        if (pkg == "content") {
            val file = File.createTempFile("content", ".db", dir)
            StandInContentServer.start().use { server ->
                val catalog = server.library.catalogs.first()
                val book = catalog.books.first()
                URL("${server.baseUrl}/languages/${catalog.iso3}/item-packages/${book.id}/${book.version}.xz").openStream()
                    .use { file.writeBytes(XZInputStream(it).readBytes()) }
            }
            return AndroidSQLiteDriver().open(file.path)
        }
        val name = DATABASE_NAMES[pkg] ?: pkg.replaceFirstChar(Char::uppercase)
        val database = Class.forName("org.valnoria.ldssa.shared.model.db.$pkg.${name}Database_Impl")
            .getDeclaredConstructor().newInstance() as RoomDatabase
        val delegate = RoomDatabase::class.java.getDeclaredMethod("createOpenDelegate").apply { isAccessible = true }
            .invoke(database) as RoomOpenDelegate
        return AndroidSQLiteDriver().open(":memory:").also { delegate.createAllTables(it) }
    }

    /** The SQL strings of the compiled classes of [pkg], each with its class's name. */
    private fun statements(pkg: String): List<Pair<String, String>> {
        val root = File(javaClass.classLoader!!.getResource("org/valnoria/ldssa/shared/model/db/$pkg")!!.toURI())
        return root.walk().filter { it.extension == "class" && "Migration" !in it.name }.flatMap { file ->
            val reader = ClassReader(file.readBytes())
            val buffer = CharArray(reader.maxStringLength)
            (1 until reader.itemCount).asSequence().map { reader.getItem(it) }
                .filter { it > 0 && reader.readByte(it - 1) == 8 }
                .map { file.nameWithoutExtension to reader.readUTF8(it, buffer) }
        }.filter { (_, sql) -> SQL.containsMatchIn(sql) && '\u0001' !in sql && !sql.trimEnd().endsWith("(") }.toList()
    }

    companion object {
        private val SQL = Regex("^\\s*(SELECT|INSERT|UPDATE|DELETE|WITH|REPLACE)\\s", RegexOption.IGNORE_CASE)
        private val DATABASE_NAMES = mapOf("userdata" to "UserData", "gl" to "Gl", "aisearchassistant" to "AiSearchAssistant",
            "sacredmusic" to "SacredMusic", "searchterms" to "SearchTerms", "unitprogram" to "UnitProgram", "helptips" to "HelpTips",
            "featuredstudyplan" to "FeaturedStudyPlan", "imageoftheweek" to "ImageOfTheWeek", "quoteoftheday" to "QuoteOfTheDay",
            "verseoftheday" to "VerseOfTheDay")
        private val DATABASES = listOf("catalog", "content", "userdata", "gl", "search", "aisearchassistant", "banner", "helptips",
            "sacredmusic", "searchterms", "unitprogram", "featuredstudyplan", "imageoftheweek", "language", "quoteoftheday", "verseoftheday")

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun databases(): List<Array<Any>> = DATABASES.map { arrayOf(it) }
    }
}
