/*
 * Declares an abstract RoomDatabase subclass that pairs static schema-upgrade SQL with abstract
 * accessors returning concrete *_Impl DAO classes. CREATE_TABLE_LIST holds table-creation
 * statements and ALTER_TABLE_LIST holds column additions. Both are static, so code can read them
 * without a database instance. Each accessor is abstract, so a concrete subclass must implement
 * all of them. The *_Impl classes shown each take the RoomDatabase in their constructor.
 */
package org.valnoria.ldssa.shared.model.db.catalog;

import androidx.room.RoomDatabase;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.valnoria.ldssa.shared.model.db.catalog.cataloglanguage.CatalogLanguageDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.catalogmetadata.CatalogMetaDataDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.catalogsource.CatalogSourceDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.conferencedirectory.topic.TopicDirectoryDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.itemmedia.ItemMediaDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.languagename.LanguageNameDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.LibraryCollectionDao;
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.LibraryCollectionDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.libraryitem.LibraryItemDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.navigation.CatalogNavigationDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.publicationtopic.PublicationTopicDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.searchgoto.SearchGotoDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.searchsuggestion.SearchSuggestionDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.speakersubitem.SpeakerSubitemDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.stopword.StopWordDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.subitemmetadata.SubitemMetadataDao_Impl;
import org.valnoria.ldssa.shared.model.db.catalog.topic.TopicDao_Impl;
import org.valnoria.ldssa.shared.model.db.util.AlterTableData;

/**
 * Both lists are declared as raw List, so their elements come back as Object and a reader must
 * cast them: String for CREATE_TABLE_LIST and AlterTableData for ALTER_TABLE_LIST.
 * CREATE_TABLE_LIST here is a one-element list for ItemMedia, keyed on itemId plus mediaType, so
 * one item holds at most one row per media type. IF NOT EXISTS means running the statement on a
 * database that already has ItemMedia leaves that table untouched.
 */
public abstract class CatalogDatabase extends RoomDatabase {

    //region Alter Tables
    public static final List CREATE_TABLE_LIST = CollectionsKt.listOf(
            "CREATE TABLE IF NOT EXISTS `ItemMedia` (`itemId` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `url` TEXT NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`itemId`, `mediaType`))"
    );

    /**
     * Each entry names a table and the column that its ALTER TABLE statement adds to it, and the
     * first two arguments match the SQL, e.g. ("item", "imageAssetId") with ALTER TABLE item ADD
     * `imageAssetId` TEXT. The same column name can appear under several tables, as imageAssetId
     * does for four, and each needs its own entry. SQLite refuses to add a column that already
     * exists, and it refuses a NOT NULL column without a non-null default. That is why
     * is_archived, searchPrimaryCategoryId and aiChatbotEnabled carry DEFAULT FALSE, giving
     * existing rows a value.
     */
    public static final List ALTER_TABLE_LIST = CollectionsKt.listOf(new AlterTableData[]{
            new AlterTableData("subitem_metadata", "subitem_uri", "ALTER TABLE subitem_metadata ADD `subitem_uri` TEXT"),
            new AlterTableData("item", "createdDate", "ALTER TABLE item ADD `createdDate` TEXT"),
            new AlterTableData("item", "lastModifiedDate", "ALTER TABLE item ADD `lastModifiedDate` TEXT"),
            new AlterTableData("library_collection", "is_archived", "ALTER TABLE library_collection ADD `is_archived` INTEGER NOT NULL DEFAULT FALSE"),
            new AlterTableData("speaker", "speakerId", "ALTER TABLE speaker ADD `speakerId` TEXT"),
            new AlterTableData("item", "searchPrimaryCategoryId", "ALTER TABLE item ADD `searchPrimaryCategoryId` INTEGER NOT NULL DEFAULT FALSE"),
            new AlterTableData("item", "searchSubCategoryId", "ALTER TABLE item ADD `searchSubCategoryId` INTEGER"),
            new AlterTableData("item", "imageAssetId", "ALTER TABLE item ADD `imageAssetId` TEXT"),
            new AlterTableData("library_collection", "imageAssetId", "ALTER TABLE library_collection ADD `imageAssetId` TEXT"),
            new AlterTableData("speaker", "imageAssetId", "ALTER TABLE speaker ADD `imageAssetId` TEXT"),
            new AlterTableData("subitem_metadata", "imageAssetId", "ALTER TABLE subitem_metadata ADD `imageAssetId` TEXT"),
            new AlterTableData("item", "aiChatbotEnabled", "ALTER TABLE item ADD `aiChatbotEnabled` INTEGER NOT NULL DEFAULT FALSE"),
            new AlterTableData("subitem_metadata", "number", "ALTER TABLE subitem_metadata ADD `number` TEXT"),
            new AlterTableData("subitem_metadata", "docAssetId", "ALTER TABLE subitem_metadata ADD `docAssetId` TEXT"),
    });
    //endregion

    public abstract CatalogLanguageDao_Impl catalogLanguageDao();

    public abstract CatalogMetaDataDao_Impl catalogMetaDataDao();

    public abstract CatalogNavigationDao_Impl catalogNavigationDao();

    public abstract CatalogSourceDao_Impl catalogSourceDao();

    public abstract ConferenceSubdirectoryDao_Impl conferenceSubdirectoryDao();

    public abstract ItemDao_Impl itemDao();

    public abstract ItemMediaDao_Impl itemMediaDao();

    public abstract LanguageNameDao_Impl languageNameDao();

    public abstract LibraryCollectionDao_Impl libraryCollectionDao();

    public abstract LibraryItemDao_Impl libraryItemDao();

    public abstract PublicationTopicDao_Impl publicationTopicDao();

    public abstract SearchGotoDao_Impl searchGotoDao();

    public abstract SearchSuggestionDao_Impl searchSuggestionDao();

    public abstract SpeakerDao_Impl speakerDao();

    public abstract SpeakerSubitemDao_Impl speakerSubitemDao();

    public abstract StopWordDao_Impl stopWordDao();

    public abstract SubitemMetadataDao_Impl subitemMetadataDao();

    public abstract TopicDao_Impl topicDao();

    public abstract TopicDirectoryDao_Impl topicDirectoryDao();
}
