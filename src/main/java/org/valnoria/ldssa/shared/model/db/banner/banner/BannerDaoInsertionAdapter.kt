/*
 * Builds the SQL insert statements for three Room tables and binds one entity's fields to a
 * statement's parameters, with classId choosing the table. createQuery returns the insert text for
 * that table, and bind fills the same statement's numbered placeholders in the order the column
 * list names them, starting at 1. The dao passed in is cast to the matching DAO implementation
 * inside bind, which supplies the enum-to-text converters, so dao and classId must name the same
 * table or the cast throws ClassCastException. The same classId also fixes the entity type that
 * bind expects.
 */
package org.valnoria.ldssa.shared.model.db.banner.banner

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import kotlin.NoWhenBranchMatchedException

import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitemDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlanDao_Impl

// Shared insert adapter: classId 0 binds Banner rows, 1 UnitProgramSubitem rows, any other StudyPlan rows.
class BannerDaoInsertionAdapter(
    private val dao: Any,
    private val classId: Int,
) : EntityInsertAdapter<Any>() {
    /**
     * The column lists here set the placeholder order that bind relies on, so adding, removing or
     * reordering a column means renumbering every later bind call for that branch.
     */
    override fun createQuery(): String =
        when (classId) {
            // Banner uses OR ABORT, so a row that breaks a constraint fails the insert instead of
            // overwriting an existing row; the other two tables use OR REPLACE and overwrite it.
            // There are 30 placeholders, matching parameters 1 to 30 in bind.
            0 -> "INSERT OR ABORT INTO `Banner` (`id`,`name`,`type`,`notifyOnStreamStart`,`notifyOnEventStart`,`notifyOnBannerStart`,`button2Type`,`showOnHomePage`,`position`,`streamStartDateTime`,`streamStartTimeZoneId`,`eventStartDateTime`,`eventStartTimeZoneId`,`bannerStartDateTime`,`bannerStartTimeZoneId`,`bannerEndDateTime`,`bannerEndTimeZoneId`,`itemUri`,`hlsStreamUrl`,`dashStreamUrl`,`alternativeWatchUrl`,`button1Uri`,`button1Url`,`button2Uri`,`button2Url`,`colorTheme`,`squareImageAssetId`,`landscapeImageAssetId`,`androidPackageName`,`androidLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `UnitProgramSubitem` (`id`,`unitProgramItemId`,`type`,`subType`,`title`,`description`,`number`,`url`,`imageRenditions`,`imageAssetId`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `StudyPlan` (`id`,`type`,`categoryCode`,`locale`,`bookId`,`name`,`imageRenditions`,`imageAssetId`,`position`,`created`,`lastModified`,`status`,`dirty`,`dirtyPosition`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

    /**
     * Parameters are written in createQuery's column order; every nullable field goes through a
     * null check, so a missing value is stored as SQL NULL rather than an empty string or zero.
     */
    override fun bind(
        statement: SQLiteStatement,
        entity: Any,
    ) {
        when (classId) {
            0 -> {
                // The smart cast lets the rest of this branch read Banner fields directly; an
                // entity of any other type throws ClassCastException here before anything is
                // bound.
                entity as BannerEntity
                val impl = dao as BannerDao_Impl
                // The id is a wrapper whose inner value may be null; in that case the id column is
                // bound NULL.
                val tmp = entity.id.value
                if (tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, tmp)
                }
                statement.bindText(2, entity.name)
                // The enum is turned into text by the DAO's converter, so the stored text depends
                // on that converter, not on the ordinal.
                statement.bindText(3, impl.__BannerType_enumToString(entity.type))
                // SQLite has no boolean type, so each flag is stored as an integer: true binds 1,
                // false binds 0.
                val _tmp = if (entity.notifyOnStreamStart) 1L else 0L
                statement.bindLong(4, _tmp)
                val _tmp_1 = if (entity.notifyOnEventStart) 1L else 0L
                statement.bindLong(5, _tmp_1)
                val _tmp_2 = if (entity.notifyOnBannerStart) 1L else 0L
                statement.bindLong(6, _tmp_2)
                // Unlike type, button2Type is optional and binds NULL when absent; present values
                // go through the same BannerType converter as column 3.
                val _tmp_3 = entity.button2Type
                if (_tmp_3 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, impl.__BannerType_enumToString(_tmp_3))
                }
                val _tmp_4 = if (entity.showOnHomePage) 1L else 0L
                statement.bindLong(8, _tmp_4)
                // position is nullable here, whereas UnitProgramSubitem and StudyPlan always bind
                // a position; an Int such as 3 is widened to 3L.
                val _tmp_5 = entity.position
                if (_tmp_5 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmp_5.toLong())
                }
                val _tmp_6 = entity.streamStartDateTime
                // Each date-time is stored as the text of its toString result, so reading it back
                // depends on parsing that same format; a null date binds NULL.
                val _tmp_7 = _tmp_6?.toString()
                if (_tmp_7 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp_7)
                }
                // The zone id is kept in a separate column from its date-time, so the two columns
                // are bound independently and either may be NULL on its own.
                val _tmp_8 = entity.streamStartTimeZoneId
                if (_tmp_8 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmp_8)
                }
                val _tmp_9 = entity.eventStartDateTime
                val _tmp_10 = _tmp_9?.toString()
                if (_tmp_10 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmp_10)
                }
                val _tmp_11 = entity.eventStartTimeZoneId
                if (_tmp_11 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmp_11)
                }
                val _tmp_12 = entity.bannerStartDateTime
                val _tmp_13 = _tmp_12?.toString()
                if (_tmp_13 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmp_13)
                }
                val _tmp_14 = entity.bannerStartTimeZoneId
                if (_tmp_14 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmp_14)
                }
                val _tmp_15 = entity.bannerEndDateTime
                val _tmp_16 = _tmp_15?.toString()
                if (_tmp_16 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmp_16)
                }
                val _tmp_17 = entity.bannerEndTimeZoneId
                if (_tmp_17 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmp_17)
                }
                val _tmp_18 = entity.itemUri
                if (_tmp_18 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmp_18)
                }
                val _tmp_19 = entity.hlsStreamUrl
                if (_tmp_19 == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmp_19)
                }
                val _tmp_20 = entity.dashStreamUrl
                if (_tmp_20 == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmp_20)
                }
                val _tmp_21 = entity.alternativeWatchUrl
                if (_tmp_21 == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, _tmp_21)
                }
                val _tmp_22 = entity.button1Uri
                if (_tmp_22 == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, _tmp_22)
                }
                val _tmp_23 = entity.button1Url
                if (_tmp_23 == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, _tmp_23)
                }
                val _tmp_24 = entity.button2Uri
                if (_tmp_24 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmp_24)
                }
                val _tmp_25 = entity.button2Url
                if (_tmp_25 == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, _tmp_25)
                }
                // The colour theme is stored by name, chosen from the enum's ordinal, so the table
                // depends on the constants' declaration order. For example, ordinal 9 stores
                // YELLOW_30 and ordinal 24 stores CHRISTMAS_GOLD_RED. Inserting or reordering
                // constants without updating this table would store the wrong name. Any ordinal
                // above 31 throws NoWhenBranchMatchedException, so the insert fails.
                val _tmp_26 =
                    when (entity.colorTheme.ordinal) {
                        0 -> "RED_40"
                        1 -> "RED_30"
                        2 -> "RED_10"
                        3 -> "GREEN_40"
                        4 -> "GREEN_35"
                        5 -> "GREEN_30"
                        6 -> "BLUE_40"
                        7 -> "BLUE_35"
                        8 -> "BLUE_25"
                        9 -> "YELLOW_30"
                        10 -> "YELLOW_40"
                        11 -> "GREY1_RED"
                        12 -> "GREY1_GREEN"
                        13 -> "GREY1_BLUE"
                        14 -> "GREY1_YELLOW"
                        15 -> "GREY2_RED"
                        16 -> "GREY2_GREEN"
                        17 -> "GREY2_BLUE"
                        18 -> "GREY2_YELLOW"
                        19 -> "GREY3_RED"
                        20 -> "GREY3_GREEN"
                        21 -> "GREY3_BLUE"
                        22 -> "GREY3_YELLOW"
                        23 -> "SEASONAL_GOLD"
                        24 -> "CHRISTMAS_GOLD_RED"
                        25 -> "CHRISTMAS_GOLD_GREEN"
                        26 -> "CHRISTMAS_RED"
                        27 -> "CHRISTMAS_GREEN"
                        28 -> "EASTER_PURPLE_10"
                        29 -> "EASTER_PURPLE_30"
                        30 -> "EASTER_GREEN_10"
                        31 -> "EASTER_GREEN_20"
                        else -> throw NoWhenBranchMatchedException()
                    }
                statement.bindText(26, _tmp_26)
                // Both image asset ids are wrappers with nullable values, bound NULL when their
                // value is null.
                val _tmp_27 = entity.squareImageAssetId.value
                if (_tmp_27 == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, _tmp_27)
                }
                val _tmp_28 = entity.landscapeImageAssetId.value
                if (_tmp_28 == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, _tmp_28)
                }
                val _tmp_29 = entity.androidPackageName
                if (_tmp_29 == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, _tmp_29)
                }
                val _tmp_30 = entity.androidLink
                if (_tmp_30 == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(30, _tmp_30)
                }
            }
            1 -> {
                // From here on, parameters follow the UnitProgramSubitem column list, 11 in total.
                val subitem = entity as UnitProgramSubitem
                val impl = dao as UnitProgramSubitemDao_Impl
                // Both the id and the unitProgramItemId wrappers may themselves be null, so the
                // safe call covers a null wrapper as well as a null value.
                val _tmp = subitem.id?.value
                if (_tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp)
                }
                val _tmp_1 = subitem.unitProgramItemId?.value
                if (_tmp_1 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp_1)
                }
                // The type converter is called on the DAO class, while the subType converter is
                // called on the cast instance; both results are bound as non-null text.
                statement.bindText(3, UnitProgramSubitemDao_Impl.__UnitProgramSubitemType_enumToString(subitem.type))
                statement.bindText(4, impl.__UnitProgramSubitemSubType_enumToString(subitem.subType))
                statement.bindText(5, subitem.title)
                val _tmp_2 = subitem.description
                if (_tmp_2 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp_2)
                }
                val _tmp_3 = subitem.number
                if (_tmp_3 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmp_3)
                }
                val _tmp_4 = subitem.url
                if (_tmp_4 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmp_4)
                }
                val _tmp_5 = subitem.imageRenditions
                // Blank renditions are stored as NULL
                val _tmp_6 = if (_tmp_5?.imageRenditions.isNullOrBlank()) null else (_tmp_5?.imageRenditions ?: "")
                // The blank check runs first, so a null holder, a null string or a whitespace-only
                // string all bind NULL; only text with visible characters is stored as-is.
                if (_tmp_6 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp_6)
                }
                val _tmp_7 = subitem.imageAssetId?.value
                if (_tmp_7 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp_7)
                }
                // position is non-null for subitems and is always written as an integer.
                statement.bindLong(11, subitem.position.toLong())
            }
            else -> {
                // StudyPlan is the fallback, so every classId other than 0 and 1 lands here and
                // requires a StudyPlan entity and a StudyPlanDao_Impl.
                val plan = entity as StudyPlan
                val impl = dao as StudyPlanDao_Impl
                // The id is bound directly as text with no null branch, so this branch relies on
                // the StudyPlan id value being non-null.
                statement.bindText(1, plan.id.value)
                statement.bindText(2, impl.__StudyPlanType_enumToString(plan.type))
                val _tmp = plan.categoryCode
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp)
                }
                // The locale and bookId wrappers are optional, and each binds NULL when missing.
                val _tmp_1 = plan.locale?.value
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_1)
                }
                val _tmp_2 = plan.bookId?.value
                if (_tmp_2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp_2)
                }
                statement.bindText(6, plan.name)
                val _tmp_3 = plan.imageRenditions
                // Blank renditions are stored as NULL
                val _tmp_4 = if (_tmp_3?.imageRenditions.isNullOrBlank()) null else (_tmp_3?.imageRenditions ?: "")
                if (_tmp_4 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmp_4)
                }
                val _tmp_5 = plan.imageAssetId?.value
                if (_tmp_5 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmp_5)
                }
                statement.bindLong(9, plan.position.toLong())
                // created and lastModified are stored as toString text, in the same way as the
                // Banner date columns, and are NULL when unset.
                val _tmp_6 = plan.created?.toString()
                if (_tmp_6 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp_6)
                }
                val _tmp_7 = plan.lastModified?.toString()
                if (_tmp_7 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmp_7)
                }
                // The status converter is called on the DAO class, not on the cast instance, and
                // always yields non-null text for column 12.
                statement.bindText(12, StudyPlanDao_Impl.__AnnotationStatusType_enumToString(plan.status))
                // The last three flags use the same 1 and 0 encoding as the Banner booleans. They
                // fill parameters 13 to 15, the last three columns of the StudyPlan insert.
                val _tmp_8 = if (plan.dirty) 1L else 0L
                statement.bindLong(13, _tmp_8)
                val _tmp_9 = if (plan.dirtyPosition) 1L else 0L
                statement.bindLong(14, _tmp_9)
                val _tmp_10 = if (plan.syncedToServer) 1L else 0L
                statement.bindLong(15, _tmp_10)
            }
        }
    }
}
