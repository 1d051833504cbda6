/*
 * Maps an integer classId to one of seventeen INSERT statements and the binder that fills it, so
 * one adapter class serves several DAOs. Room prepares the SQL from createQuery and calls bind
 * with each entity before stepping the statement. The two when blocks must therefore stay in step:
 * each classId needs a bind branch that casts to the matching entity type and fills exactly as
 * many placeholders as its column list has. The classIds are not contiguous. Any classId outside
 * the listed set throws IllegalArgumentException from both methods, so a wrong id fails as soon as
 * the adapter is used rather than writing to another table.
 */
package org.valnoria.ldssa.shared.model.db.util

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.banner.bannerbutton.BannerButtonEntity
import org.valnoria.ldssa.shared.model.db.banner.bannercollection.BannerCollectionEntity
import org.valnoria.ldssa.shared.model.db.banner.bannertext.BannerTextEntity
import org.valnoria.ldssa.shared.model.db.featuredstudyplan.featuredstudyplan.FeaturedStudyPlanEntity
import org.valnoria.ldssa.shared.model.db.gl.bannernotified.BannerNotified
import org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditem.ComeFollowMeCardItemEntity
import org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditemref.ComeFollowMeCardItemRefEntity
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudio
import org.valnoria.ldssa.shared.model.db.gl.downloadedcatalog.DownloadedCatalog
import org.valnoria.ldssa.shared.model.db.gl.downloadedmusicxml.DownloadedMusicXml
import org.valnoria.ldssa.shared.model.db.gl.downloadedvideo.DownloadedVideo
import org.valnoria.ldssa.shared.model.db.gl.forcecatalogversion.ForceCatalogVersion
import org.valnoria.ldssa.shared.model.db.gl.ftsremovequeue.FtsRemoveQueue
import org.valnoria.ldssa.shared.model.db.gl.rolecatalog.RoleCatalog
import org.valnoria.ldssa.shared.model.db.helptips.helptipbutton.HelpTipButtonEntity
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionEntity
import org.valnoria.ldssa.shared.model.db.helptips.tipofweek.HelpTipOfWeekEntity

/**
 * The insert adapter of several DAOs, which R8 merged into one class (the callers named it
 * MergedInsertAdapter, a name that would shadow WorkManager's own class). [classId] picks the
 * table: its INSERT statement and how an entity's fields bind to it, in column order. Ids and
 * locales are stored as their text value, dates and times as ISO text, enums by name and flags
 * as 1 or 0.
 */
class MergedInsertAdapter(
    private val classId: Int,
) : EntityInsertAdapter<Any>() {
    /** The DAO argument is not kept: only classId selects the table. */
    constructor(dao: Any?, classId: Int) : this(classId)

    /**
     * Returns the SQL for this adapter's table. The column order here sets bind's 1-based indexes,
     * so adding, removing or reordering a column means changing the matching bind branch as well.
     */
    override fun createQuery(): String = when (classId) {
        // OR ABORT: if the row breaks a table constraint, such as a duplicate key, the statement
        // fails with an exception and nothing is written. This policy covers every table except
        // DownloadedAudio and RoleCatalog.
        8 -> "INSERT OR ABORT INTO `BannerButton` (`bannerId`,`lang`,`buttonNumber`,`buttonText`,`shareText`,`shareUrl`,`uri`,`url`,`youTubeId`) VALUES (?,?,?,?,?,?,?,?,?)"
        9 -> "INSERT OR ABORT INTO `BannerCollection` (`bannerId`,`collectionUri`) VALUES (?,?)"
        10 -> "INSERT OR ABORT INTO `BannerText` (`bannerId`,`lang`,`supertitleText`,`titleText`,`subtitleText`) VALUES (?,?,?,?,?)"
        // Seventeen placeholders, so the FeaturedStudyPlan bind branch must fill indexes 1 through
        // 17, with NULL for the optional ones.
        11 -> "INSERT OR ABORT INTO `FeaturedStudyPlan` (`id`,`name`,`type`,`planType`,`categoryCode`,`lang`,`title`,`description`,`uri`,`position`,`availableStartDateTime`,`availableStartTimeZoneId`,`availableEndDateTime`,`availableEndTimeZoneId`,`scheduleEndDate`,`scheduleDurationDays`,`imageAssetId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        12 -> "INSERT OR ABORT INTO `BannerNotified` (`bannerId`,`created`) VALUES (?,?)"
        13 -> "INSERT OR ABORT INTO `ComeFollowMeCardItem` (`comeFollowMeCardItemId`,`itemId`,`title`,`subtitle`,`startDate`,`endDate`,`imageAssetId`) VALUES (?,?,?,?,?,?,?)"
        14 -> "INSERT OR ABORT INTO `ComeFollowMeCardItemRef` (`comeFollowMeCardItemRefId`,`comeFollowMeCardItemId`,`itemId`,`subitemId`,`position`,`title`,`startParagraphAid`,`endParagraphAid`,`imageAssetId`) VALUES (?,?,?,?,?,?,?,?,?)"
        // OR REPLACE: a download whose row conflicts with a stored one deletes that row and writes
        // this one, so size and lastAccessed take the new values instead of failing as the
        // DownloadedVideo insert does.
        15 -> "INSERT OR REPLACE INTO `DownloadedAudio` (`id`,`locale`,`itemId`,`subitemId`,`audioId`,`audioType`,`title`,`size`,`lastAccessed`) VALUES (?,?,?,?,?,?,?,?,?)"
        16 -> "INSERT OR ABORT INTO `DownloadedCatalog` (`id`,`locale`,`languageName`,`installedVersion`) VALUES (?,?,?,?)"
        18 -> "INSERT OR ABORT INTO `DownloadedMusicXml` (`itemId`,`locale`,`installedVersion`) VALUES (?,?,?)"
        20 -> "INSERT OR ABORT INTO `DownloadedVideo` (`id`,`locale`,`itemId`,`subitemId`,`videoId`,`title`,`size`,`lastAccessed`) VALUES (?,?,?,?,?,?,?,?)"
        22 -> "INSERT OR ABORT INTO `ForceCatalogVersion` (`locale`,`roleCatalogName`,`forceVersion`) VALUES (?,?,?)"
        23 -> "INSERT OR ABORT INTO `FtsRemoveQueue` (`itemId`,`locale`) VALUES (?,?)"
        // OR IGNORE: a conflicting RoleCatalog row is left as it is, including its version and
        // installed flag, and the insert quietly writes nothing.
        25 -> "INSERT OR IGNORE INTO `RoleCatalog` (`id`,`locale`,`name`,`baseUrl`,`catalogItemSourceType`,`version`,`installed`) VALUES (?,?,?,?,?,?,?)"
        27 -> "INSERT OR ABORT INTO `HelpTipButton` (`id`,`helpTipId`,`text`,`link`) VALUES (?,?,?,?)"
        28 -> "INSERT OR ABORT INTO `HelpTipCollection` (`id`,`title`,`position`,`bannerImageAssetId`,`type`) VALUES (?,?,?,?,?)"
        29 -> "INSERT OR ABORT INTO `HelpTipOfWeek` (`rootId`,`startDate`,`endDate`) VALUES (?,?,?)"
        else -> throw IllegalArgumentException("No insert adapter for classId $classId")
    }

    /**
     * Casts entity to the type chosen by classId, so passing any other type throws
     * ClassCastException. Each branch binds every placeholder of its INSERT, NULL included,
     * because a prepared statement reused across entities keeps earlier bindings until they are
     * overwritten.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (classId) {
            8 -> {
                val e = entity as BannerButtonEntity
                statement.bindText(1, e.bannerId.value)
                statement.bindText(2, e.lang.value)
                // buttonNumber is widened to Long because integers bind through bindLong.
                statement.bindLong(3, e.buttonNumber.toLong())
                statement.bindText(4, e.buttonText)
                // The last five BannerButton columns are optional: a null property becomes SQL
                // NULL, and a non-null one becomes its text.
                val v5 = e.shareText
                if (v5 == null) statement.bindNull(5) else statement.bindText(5, v5)
                val v6 = e.shareUrl
                if (v6 == null) statement.bindNull(6) else statement.bindText(6, v6)
                val v7 = e.uri
                if (v7 == null) statement.bindNull(7) else statement.bindText(7, v7)
                val v8 = e.url
                if (v8 == null) statement.bindNull(8) else statement.bindText(8, v8)
                val v9 = e.youTubeId
                if (v9 == null) statement.bindNull(9) else statement.bindText(9, v9)
            }
            9 -> {
                val e = entity as BannerCollectionEntity
                statement.bindText(1, e.bannerId.value)
                // collectionUri is bound as given, with no conversion.
                statement.bindText(2, e.collectionUri)
            }
            10 -> {
                val e = entity as BannerTextEntity
                statement.bindText(1, e.bannerId.value)
                statement.bindText(2, e.lang.value)
                val v3 = e.supertitleText
                if (v3 == null) statement.bindNull(3) else statement.bindText(3, v3)
                statement.bindText(4, e.titleText)
                val v5 = e.subtitleText
                if (v5 == null) statement.bindNull(5) else statement.bindText(5, v5)
            }
            11 -> {
                val e = entity as FeaturedStudyPlanEntity
                statement.bindText(1, e.id.value)
                statement.bindText(2, e.name)
                // type and planType are stored by enum name, so renaming a constant changes the
                // text written while rows stored earlier keep the old name.
                statement.bindText(3, e.type.name)
                statement.bindText(4, e.planType.name)
                val v5 = e.categoryCode
                if (v5 == null) statement.bindNull(5) else statement.bindText(5, v5)
                statement.bindText(6, e.lang.value)
                statement.bindText(7, e.title)
                statement.bindText(8, e.description)
                statement.bindText(9, e.uri)
                statement.bindLong(10, e.position.toLong())
                // Optional date-times are written as their toString() text, each next to its own
                // time-zone id column. A null date-time becomes NULL whatever its zone id holds.
                val v11 = e.availableStartDateTime?.toString()
                if (v11 == null) statement.bindNull(11) else statement.bindText(11, v11)
                val v12 = e.availableStartTimeZoneId
                if (v12 == null) statement.bindNull(12) else statement.bindText(12, v12)
                val v13 = e.availableEndDateTime?.toString()
                if (v13 == null) statement.bindNull(13) else statement.bindText(13, v13)
                val v14 = e.availableEndTimeZoneId
                if (v14 == null) statement.bindNull(14) else statement.bindText(14, v14)
                val v15 = e.scheduleEndDate?.toString()
                if (v15 == null) statement.bindNull(15) else statement.bindText(15, v15)
                // scheduleDurationDays is widened before binding, so 14 is stored as the integer
                // 14 and null as NULL.
                val v16 = e.scheduleDurationDays?.toLong()
                if (v16 == null) statement.bindNull(16) else statement.bindLong(16, v16)
                // The safe call turns a null imageAssetId into NULL instead of failing on .value.
                val v17 = e.imageAssetId?.value
                if (v17 == null) statement.bindNull(17) else statement.bindText(17, v17)
            }
            12 -> {
                val e = entity as BannerNotified
                statement.bindText(1, e.bannerId.value)
                // created is required and is bound as its toString() text.
                statement.bindText(2, e.created.toString())
            }
            13 -> {
                val e = entity as ComeFollowMeCardItemEntity
                statement.bindText(1, e.comeFollowMeCardItemId.value)
                statement.bindText(2, e.itemId.value)
                val v3 = e.title
                if (v3 == null) statement.bindNull(3) else statement.bindText(3, v3)
                val v4 = e.subtitle
                if (v4 == null) statement.bindNull(4) else statement.bindText(4, v4)
                // startDate and endDate are required here, unlike the optional title and subtitle
                // before them.
                statement.bindText(5, e.startDate.toString())
                statement.bindText(6, e.endDate.toString())
                val v7 = e.imageAssetId?.value
                if (v7 == null) statement.bindNull(7) else statement.bindText(7, v7)
            }
            14 -> {
                val e = entity as ComeFollowMeCardItemRefEntity
                statement.bindText(1, e.comeFollowMeCardItemRefId.value)
                statement.bindText(2, e.comeFollowMeCardItemId.value)
                statement.bindText(3, e.itemId.value)
                statement.bindText(4, e.subitemId.value)
                // position is bound as an integer, so it sorts numerically: 10 comes after 9, not
                // before 2 as it would as text.
                statement.bindLong(5, e.position.toLong())
                statement.bindText(6, e.title)
                statement.bindText(7, e.startParagraphAid.value)
                statement.bindText(8, e.endParagraphAid.value)
                val v9 = e.imageAssetId?.value
                if (v9 == null) statement.bindNull(9) else statement.bindText(9, v9)
            }
            15 -> {
                val e = entity as DownloadedAudio
                statement.bindText(1, e.id.value)
                statement.bindText(2, e.locale.value)
                statement.bindText(3, e.itemId.value)
                statement.bindText(4, e.subitemId.value)
                statement.bindText(5, e.audioId.value)
                // audioType is stored by enum name.
                statement.bindText(6, e.audioType.name)
                statement.bindText(7, e.title)
                // size is already a Long and is bound unchanged.
                statement.bindLong(8, e.size)
                // A null lastAccessed is stored as NULL.
                val v9 = e.lastAccessed?.toString()
                if (v9 == null) statement.bindNull(9) else statement.bindText(9, v9)
            }
            16 -> {
                val e = entity as DownloadedCatalog
                statement.bindText(1, e.id.value)
                statement.bindText(2, e.locale.value)
                statement.bindText(3, e.languageName)
                val v4 = e.installedVersion
                if (v4 == null) statement.bindNull(4) else statement.bindText(4, v4)
            }
            18 -> {
                val e = entity as DownloadedMusicXml
                statement.bindText(1, e.itemId.value)
                statement.bindText(2, e.locale.value)
                val v3 = e.installedVersion
                if (v3 == null) statement.bindNull(3) else statement.bindText(3, v3)
            }
            20 -> {
                val e = entity as DownloadedVideo
                statement.bindText(1, e.id.value)
                statement.bindText(2, e.locale.value)
                statement.bindText(3, e.itemId.value)
                statement.bindText(4, e.subitemId.value)
                statement.bindText(5, e.videoId.value)
                statement.bindText(6, e.title)
                // DownloadedVideo has no type column, so size and lastAccessed sit one index
                // earlier than in the DownloadedAudio branch.
                statement.bindLong(7, e.size)
                val v8 = e.lastAccessed?.toString()
                if (v8 == null) statement.bindNull(8) else statement.bindText(8, v8)
            }
            22 -> {
                val e = entity as ForceCatalogVersion
                statement.bindText(1, e.locale.value)
                statement.bindText(2, e.roleCatalogName)
                // forceVersion may be null and is then written as NULL.
                val v3 = e.forceVersion
                if (v3 == null) statement.bindNull(3) else statement.bindText(3, v3)
            }
            23 -> {
                val e = entity as FtsRemoveQueue
                statement.bindText(1, e.itemId.value)
                statement.bindText(2, e.locale.value)
            }
            25 -> {
                val e = entity as RoleCatalog
                statement.bindText(1, e.id.value)
                statement.bindText(2, e.locale.value)
                statement.bindText(3, e.name)
                statement.bindText(4, e.baseUrl)
                statement.bindText(5, e.catalogItemSourceType.name)
                val v6 = e.version
                if (v6 == null) statement.bindNull(6) else statement.bindText(6, v6)
                statement.bindLong(7, if (e.installed) 1L else 0L)
            }
            27 -> {
                val e = entity as HelpTipButtonEntity
                statement.bindText(1, e.id.value)
                statement.bindText(2, e.helpTipId.value)
                val v3 = e.text
                if (v3 == null) statement.bindNull(3) else statement.bindText(3, v3)
                val v4 = e.link
                if (v4 == null) statement.bindNull(4) else statement.bindText(4, v4)
            }
            28 -> {
                val e = entity as HelpTipCollectionEntity
                statement.bindText(1, e.id.value)
                statement.bindText(2, e.title)
                statement.bindLong(3, e.position.toLong())
                val v4 = e.bannerImageAssetId?.value
                if (v4 == null) statement.bindNull(4) else statement.bindText(4, v4)
                // type is written with toString() rather than .name, so the stored text is
                // whatever that type's toString returns.
                statement.bindText(5, e.type.toString())
            }
            29 -> {
                val e = entity as HelpTipOfWeekEntity
                statement.bindText(1, e.rootId.value)
                // Both dates are required and are written as their toString() text.
                statement.bindText(2, e.startDate.toString())
                statement.bindText(3, e.endDate.toString())
            }
            else -> throw IllegalArgumentException("No insert adapter for classId $classId")
        }
    }
}
