/*
 * Declares an abstract RoomDatabase subclass that pairs static schema-upgrade SQL with abstract
 * DAO accessors. CREATE_TABLE_LIST holds eight CREATE TABLE IF NOT EXISTS statements for the
 * associated image, video and text tables, Topic, TopicSubitem, SubitemMedia, Category and
 * CategorySubitem. ALTER_TABLE_LIST holds column additions, several of which target tables that
 * those statements create. Most accessors return concrete *_Impl classes, while navCollectionDao
 * and subitemDao return NavCollectionDao and SubitemDao. A concrete subclass must implement every
 * accessor.
 */
package org.valnoria.ldssa.shared.model.db.content;

import androidx.room.RoomDatabase;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.valnoria.ldssa.shared.model.db.content.associatedimage.AssociatedImageDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.associatedtext.AssociatedTextDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.associatedvideo.AssociatedVideoDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.category.CategoryDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.categorysubitem.CategorySubitemDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.contentmetadata.ContentMetaDataDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollectionDao;
import org.valnoria.ldssa.shared.model.db.content.navcollectionindexentry.NavCollectionIndexEntryDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.navigation.ContentNavigationDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.navitem.NavItemDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.navsection.NavSectionDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.paragraphmetadata.ParagraphMetadataDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.relatedaudioitem.RelatedAudioItemDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItemDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.relatedvideoitem.RelatedVideoItemDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.relatedvideoitemsource.RelatedVideoItemSourceDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.subitem.SubitemDao;
import org.valnoria.ldssa.shared.model.db.content.subitemcontent.SubitemContentDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.subitemmedia.SubitemMediaDao_Impl;
import org.valnoria.ldssa.shared.model.db.content.topicsubitem.TopicSubitemDao_Impl;
import org.valnoria.ldssa.shared.model.db.util.AlterTableData;

/**
 * Both lists are raw List, so elements come back as Object and must be cast: String for
 * CREATE_TABLE_LIST and AlterTableData for ALTER_TABLE_LIST. Every CREATE statement uses IF NOT
 * EXISTS, so running it against a database that already has the table leaves that table as it is,
 * including any columns it lacks. The link tables use composite primary keys, e.g. TopicSubitem
 * keyed on topicId plus subitemId, so inserting the same pair twice violates the key.
 */
public abstract class ContentDatabase extends RoomDatabase {

    //region Alter Tables
    public static final List CREATE_TABLE_LIST = CollectionsKt.listOf(new String[]{
            "CREATE TABLE IF NOT EXISTS `AssociatedImage` (`id` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `paragraphId` TEXT NOT NULL, `imageRenditions` TEXT, `title` TEXT, PRIMARY KEY(`id`, `subitemId`, `paragraphId`))",
            "CREATE TABLE IF NOT EXISTS `AssociatedVideo` (`id` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `paragraphId` TEXT NOT NULL, `hlsUrl` TEXT, `duration` INTEGER, `captionUrl` TEXT, `description` TEXT, `stillImageRenditions` TEXT, `thumbnailImageRenditions` TEXT, `title` TEXT, `videoRenditions` TEXT, `keywords` TEXT, PRIMARY KEY(`id`, `subitemId`, `paragraphId`))",
            "CREATE TABLE IF NOT EXISTS `AssociatedText` (`subitemId` TEXT NOT NULL, `paragraphId` TEXT NOT NULL, `uri` TEXT NOT NULL, `text` TEXT, PRIMARY KEY(`subitemId`, `paragraphId`, `uri`))",
            "CREATE TABLE IF NOT EXISTS `Topic` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `TopicSubitem` (`topicId` INTEGER NOT NULL, `subitemId` TEXT NOT NULL, PRIMARY KEY(`topicId`, `subitemId`))",
            "CREATE TABLE IF NOT EXISTS `SubitemMedia` (`subitemId` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `position` INTEGER NOT NULL, `restriction` TEXT NOT NULL, PRIMARY KEY(`subitemId`, `mediaType`))",
            "CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `CategorySubitem` (`topicId` INTEGER NOT NULL, `subitemId` TEXT NOT NULL, PRIMARY KEY(`topicId`, `subitemId`))",
    });

    /**
     * Each entry pairs a table and a column with the statement that adds that column.
     * AssociatedVideo as created above already has stillImageRenditions and
     * thumbnailImageRenditions but lacks stillImageAssetId and thumbnailImageAssetId, and
     * SubitemMedia already has restriction. Because SQLite rejects adding an existing column, an
     * ALTER for a column already in the table fails. NOT NULL additions such as is_collation,
     * restriction and audio_type carry defaults, as SQLite requires, so existing SubitemMedia rows
     * get 'NONE' and related_audio_item rows get 'DEFAULT'. nav_item receives start_date/end_date
     * as DATE and, separately, startDate/endDate as TEXT.
     */
    public static final List ALTER_TABLE_LIST = CollectionsKt.listOf(new AlterTableData[]{
            new AlterTableData("nav_section", "is_collation", "ALTER TABLE nav_section ADD `is_collation` INTEGER DEFAULT false NOT NULL"),
            new AlterTableData("nav_item", "short_title", "ALTER TABLE nav_item ADD `short_title` TEXT"),
            new AlterTableData("nav_item", "title_number", "ALTER TABLE nav_item ADD `title_number` TEXT"),
            new AlterTableData("nav_item", "start_date", "ALTER TABLE nav_item ADD `start_date` DATE"),
            new AlterTableData("nav_item", "end_date", "ALTER TABLE nav_item ADD `end_date` DATE"),
            new AlterTableData("nav_item", "primary_title", "ALTER TABLE nav_item ADD `primary_title` TEXT DEFAULT '' NOT NULL"),
            new AlterTableData("nav_item", "number", "ALTER TABLE nav_item ADD `number` TEXT"),
            new AlterTableData("nav_item", "startDate", "ALTER TABLE nav_item ADD `startDate` TEXT"),
            new AlterTableData("nav_item", "endDate", "ALTER TABLE nav_item ADD `endDate` TEXT"),
            new AlterTableData("AssociatedVideo", "stillImageRenditions", "ALTER TABLE AssociatedVideo ADD `stillImageRenditions` TEXT"),
            new AlterTableData("AssociatedVideo", "thumbnailImageRenditions", "ALTER TABLE AssociatedVideo ADD `thumbnailImageRenditions` TEXT"),
            new AlterTableData("SubitemMedia", "restriction", "ALTER TABLE SubitemMedia ADD `restriction` TEXT NOT NULL DEFAULT 'NONE'"),
            new AlterTableData("AssociatedImage", "imageAssetId", "ALTER TABLE AssociatedImage ADD `imageAssetId` TEXT"),
            new AlterTableData("AssociatedVideo", "stillImageAssetId", "ALTER TABLE AssociatedVideo ADD `stillImageAssetId` TEXT"),
            new AlterTableData("AssociatedVideo", "thumbnailImageAssetId", "ALTER TABLE AssociatedVideo ADD `thumbnailImageAssetId` TEXT"),
            new AlterTableData("nav_item", "imageAssetId", "ALTER TABLE nav_item ADD `imageAssetId` TEXT"),
            new AlterTableData("related_audio_item", "audio_type", "ALTER TABLE related_audio_item ADD `audio_type` TEXT DEFAULT 'DEFAULT' NOT NULL "),
            new AlterTableData("nav_collection", "image_renditions", "ALTER TABLE nav_collection ADD `image_renditions` TEXT"),
            new AlterTableData("nav_collection", "image_asset_id", "ALTER TABLE nav_collection ADD `image_asset_id` TEXT"),
    });
    //endregion

    public abstract AssociatedImageDao_Impl associatedImageDao();

    public abstract AssociatedTextDao_Impl associatedTextDao();

    public abstract AssociatedVideoDao_Impl associatedVideoDao();

    public abstract CategoryDao_Impl categoryDao();

    public abstract CategorySubitemDao_Impl categorySubitemDao();

    public abstract ContentMetaDataDao_Impl contentMetaDataDao();

    public abstract ContentNavigationDao_Impl contentNavigationDao();

    /**
     * Unlike most accessors here, returns the NavCollectionDao type rather than a *_Impl class, so
     * callers see only what that type declares.
     */
    public abstract NavCollectionDao navCollectionDao();

    public abstract NavCollectionIndexEntryDao_Impl navCollectionIndexEntryDao();

    public abstract NavItemDao_Impl navItemDao();

    public abstract NavSectionDao_Impl navSectionDao();

    public abstract ParagraphMetadataDao_Impl paragraphMetadataDao();

    public abstract RelatedAudioItemDao_Impl relatedAudioItemDao();

    public abstract RelatedContentItemDao_Impl relatedContentItemDao();

    public abstract RelatedVideoItemDao_Impl relatedVideoItemDao();

    public abstract RelatedVideoItemSourceDao_Impl relatedVideoItemSourceDao();

    public abstract SubitemContentDao_Impl subitemContentDao();

    /**
     * Like navCollectionDao, returns the SubitemDao type itself instead of a concrete *_Impl
     * class.
     */
    public abstract SubitemDao subitemDao();

    public abstract SubitemMediaDao_Impl subitemMediaDao();

    public abstract TopicSubitemDao_Impl topicSubitemDao();
}
