/*
 * Room database class for the catalog. It exposes one abstract accessor per DAO, each returned as
 * that DAO's implementation type, and adds a suspend call that folds the contents of another
 * database file into this one. The merge runs on the IO dispatcher against the writable handle
 * from Room's open helper, so callers can invoke it from a coroutine without blocking their own
 * thread.
 */
package org.valnoria.ldssa.model.db.catalog

import androidx.room.RoomDatabase

import io.ktor.util.mergeDatabase

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.valnoria.ldssa.model.db.catalog.cataloglanguage.CatalogLanguageDao_Impl
import org.valnoria.ldssa.model.db.catalog.catalogmetadata.CatalogMetaDataDao_Impl
import org.valnoria.ldssa.model.db.catalog.catalogsource.CatalogSourceDao_Impl
import org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic.TopicDirectoryDao_Impl
import org.valnoria.ldssa.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryDao_Impl
import org.valnoria.ldssa.model.db.catalog.item.ItemDao_Impl
import org.valnoria.ldssa.model.db.catalog.itemmedia.ItemMediaDao_Impl
import org.valnoria.ldssa.model.db.catalog.languagename.LanguageNameDao_Impl
import org.valnoria.ldssa.model.db.catalog.librarycollection.LibraryCollectionDao_Impl
import org.valnoria.ldssa.model.db.catalog.libraryitem.LibraryItemDao_Impl
import org.valnoria.ldssa.model.db.catalog.navigation.CatalogNavigationDao_Impl
import org.valnoria.ldssa.model.db.catalog.publicationtopic.PublicationTopicDao_Impl
import org.valnoria.ldssa.model.db.catalog.searchgoto.SearchGotoDao_Impl
import org.valnoria.ldssa.model.db.catalog.searchsuggestion.SearchSuggestionDao_Impl
import org.valnoria.ldssa.model.db.catalog.speaker.SpeakerDao_Impl
import org.valnoria.ldssa.model.db.catalog.speakersubitem.SpeakerSubitemDao_Impl
import org.valnoria.ldssa.model.db.catalog.stopword.StopWordDao_Impl
import org.valnoria.ldssa.model.db.catalog.subitemmetadata.SubitemMetadataDao_Impl
import org.valnoria.ldssa.model.db.catalog.topic.TopicDao_Impl

abstract class CatalogDatabase : RoomDatabase() {
    /**
     * Each accessor returns the concrete DAO class rather than an interface, so callers depend on
     * that class directly.
     */
    abstract fun catalogSourceDao(): CatalogSourceDao_Impl
    abstract fun catalogLanguageDao(): CatalogLanguageDao_Impl
    abstract fun catalogMetaDataDao(): CatalogMetaDataDao_Impl
    abstract fun catalogNavigationDao(): CatalogNavigationDao_Impl
    abstract fun itemDao(): ItemDao_Impl
    abstract fun languageNameDao(): LanguageNameDao_Impl
    abstract fun topicDirectoryDao(): TopicDirectoryDao_Impl
    abstract fun subitemMetadataDao(): SubitemMetadataDao_Impl
    abstract fun libraryCollectionDao(): LibraryCollectionDao_Impl
    abstract fun libraryItemDao(): LibraryItemDao_Impl
    abstract fun stopWordDao(): StopWordDao_Impl
    abstract fun topicDao(): TopicDao_Impl
    abstract fun conferenceSubdirectoryDao(): ConferenceSubdirectoryDao_Impl
    abstract fun searchGotoDao(): SearchGotoDao_Impl
    abstract fun searchSuggestionDao(): SearchSuggestionDao_Impl
    abstract fun speakerDao(): SpeakerDao_Impl
    abstract fun speakerSubitemDao(): SpeakerSubitemDao_Impl
    abstract fun publicationTopicDao(): PublicationTopicDao_Impl
    abstract fun itemMediaDao(): ItemMediaDao_Impl

    /**
     * Returns whatever mergeDatabase returns, since the body is the withContext expression. The
     * caller resumes on its own dispatcher once the IO work completes, and any exception from
     * opening or merging propagates to the caller.
     */
    suspend fun mergeDataFromOtherDatabase(fromDatabaseFile: File) = withContext(Dispatchers.IO) {
        // writableDatabase opens the file at this database's path, creating it if needed, so the
        // first call can be slow and belongs off the main thread, which the surrounding
        // withContext provides.
        val destDb = openHelper.writableDatabase
        destDb.mergeDatabase(fromDatabaseFile)
    }
}
