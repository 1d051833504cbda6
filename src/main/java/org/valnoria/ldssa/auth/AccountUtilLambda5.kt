/*
 * Routes one two-argument function object to one of thirty bodies, chosen by the classId fixed at
 * construction, so a single class can stand in for many unrelated lambdas. Bodies 0 to 6, 16 to 28
 * and the fallback take a Compose ComposerImpl as p1: the first seven pass it on with a string
 * resource id, and the rest emit icons, text or a bottom sheet, or skip their group. Bodies 8 to
 * 13 copy fields of a display settings object in p2 into the MutablePreferences in p1. Bodies 14
 * and 15 build the catalog or content tables on an SQLiteConnection in one transaction when p2 is
 * true, and body 7 checks an item on a file system. Only the casts tie the arguments to classId,
 * so a caller passing the wrong types for the chosen body gets a ClassCastException.
 */
package org.valnoria.ldssa.auth

import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.core.MutablePreferences
import androidx.room.Room
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import co.touchlab.kermit.Logger
import coil.util._Collections
import coil3.util.UtilsKt
import com.google.firebase.firestore.index.`IndexByteEncoder$AscendingIndexByteEncoder` as AscendingIndexByteEncoder
import io.ktor.util.`StringValues$_CC`
import io.ktor.util.date.GMTDateLambda0
import kotlin.collections.MapsKt__MapsKt
import kotlin.math.MathKt
import kotlinx.coroutines.flow.MutableStateFlow
import okio.FileSystem
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsExtraSettings
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource.Keys
import org.valnoria.ldssa.shared.model.datastore.MusicXmlDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.datastore.PdfDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabase
import org.valnoria.ldssa.shared.model.db.content.ContentDatabase
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSyncLambda0
import org.valnoria.ldssa.ui.compose.HtmlTextKt
import org.valnoria.ldssa.ux.playlist.PlaylistAudioTypesBottomSheetUiState
import org.slf4j.helpers.Util
import unnamed.StudyPlanCalloutKt

/**
 * Shared lambda implementation; [classId] selects which body runs.
 */
public class AccountUtilLambda5(
    @JvmField val classId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The first Int is ignored and only classId is kept, so AccountUtilLambda5(x, 3) behaves like
     * AccountUtilLambda5(3) for any x.
     */
    constructor(unused: Int, classId: Int) : this(classId)

    /**
     * The result is whatever the chosen body returns: the string call's result for 0 to 6, the
     * download check for 7, and Unit for every other body. Bodies 0 to 6, 25 and 26 never read p2.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // classId is read on every call, and any value outside 0 to 28, negative ones included,
        // falls to the else branch and draws the check icon.
        when (this.classId) {
            0 -> {
                val composer = p1 as ComposerImpl
                // The composer is passed twice, together with a fixed key number, the string id
                // and false. Bodies 1 to 6 have the same shape with their own key and string id.
                return `StringValues$_CC`.m(composer, -570160431, R.string.signin_church_account, composer, false)
            }

            1 -> {
                val composer = p1 as ComposerImpl
                return `StringValues$_CC`.m(composer, -1048548009, R.string.sign_out, composer, false)
            }

            2 -> {
                val composer = p1 as ComposerImpl
                return `StringValues$_CC`.m(composer, 974951542, R.string.sign_in_again, composer, false)
            }

            3 -> {
                val composer = p1 as ComposerImpl
                return `StringValues$_CC`.m(composer, 2005557169, R.string.unsynced_personal_data, composer, false)
            }

            4 -> {
                val composer = p1 as ComposerImpl
                return `StringValues$_CC`.m(composer, -1496057289, R.string.merge, composer, false)
            }

            5 -> {
                val composer = p1 as ComposerImpl
                return `StringValues$_CC`.m(composer, 2139843926, R.string.remove, composer, false)
            }

            6 -> {
                val composer = p1 as ComposerImpl
                return `StringValues$_CC`.m(composer, 1480777845, R.string.cancel, composer, false)
            }

            7 -> {
                val fileSystem = p1 as FileSystem
                val itemId = p2 as ItemId
                // Unlike bodies 8 to 28, this returns its callee's Boolean answer directly instead
                // of Unit.
                return isItemDownloadedAndInstalled(fileSystem, itemId)
            }

            8 -> {
                val preferences = p1 as MutablePreferences
                val settings = p2 as ContentDisplayOptionsSettings
                // Type settings are stored as their toString text, so renaming a constant changes
                // the text written under the key. The background flag is stored as a Boolean.
                preferences[Keys.HTML_FONT_STYLE_TYPE] = settings.contentFontType.toString()
                preferences[Keys.CONTENT_TEXT_SIZE_TYPE] = settings.contentTextSizeType.toString()
                preferences[Keys.CONTENT_BACKGROUND_TYPE] = settings.contentBackgroundType.toString()
                preferences[Keys.CONTENT_BACKGROUND_USE_SYSTEM] = settings.contentBackgroundUseSystem
                return Unit
            }

            9 -> {
                val preferences = p1 as MutablePreferences
                val settings = p2 as ContentDisplayOptionsExtraSettings
                // Only the footnote flag is written, and every other key already in the
                // preferences keeps its value.
                preferences[Keys.HIDE_FOOTNOTES] = settings.hideFootnotes
                return Unit
            }

            10 -> {
                val preferences = p1 as MutablePreferences
                val settings = p2 as MusicXmlDisplayOptionsSettings
                preferences[Keys.SHEET_MUSIC_FONT_STYLE_TYPE] = settings.sheetMusicFontType.toString()
                preferences[Keys.SHEET_MUSIC_BACKGROUND_TYPE] = settings.sheetMusicBackgroundType.toString()
                preferences[Keys.SHEET_MUSIC_BACKGROUND_USE_SYSTEM] = settings.sheetMusicBackgroundUseSystem
                val magnification = settings.sheetMusicXmlMagnification
                // A magnification of 0.05 or less is not written, so the key keeps whatever it
                // held before. For example, 0.05f leaves the stored value alone, while 1.25f
                // replaces it. The keys around it are written regardless.
                if (magnification > 0.05f) {
                    preferences[Keys.SHEET_MUSICXML_MAGNIFICATION] = magnification
                }
                // Body 11 also writes this display-type key, so the MusicXML and PDF settings
                // share one stored display type, and the body that runs last wins.
                preferences[Keys.SHEET_MUSIC_DISPLAY_TYPE] = settings.sheetMusicDisplayType.toString()
                return Unit
            }

            11 -> {
                val preferences = p1 as MutablePreferences
                val settings = p2 as PdfDisplayOptionsSettings
                preferences[Keys.SHEET_MUSIC_PDF_BACKGROUND_TYPE] = settings.contentBackgroundType.toString()
                preferences[Keys.SHEET_MUSIC_PDF_BACKGROUND_USE_SYSTEM] = settings.contentBackgroundUseSystem
                // This is the display-type key shared with body 10. Only the two background keys
                // are specific to PDF.
                preferences[Keys.SHEET_MUSIC_DISPLAY_TYPE] = settings.sheetMusicDisplayType.toString()
                return Unit
            }

            12 -> {
                val preferences = p1 as MutablePreferences
                val settings = p2 as MusicXmlDisplayOptionsSettings
                // This is body 10 again but on the accompanist keys, with the same 0.05
                // magnification cutoff. Its display-type key is shared with body 13 in the same
                // way.
                preferences[Keys.SHEET_MUSIC_ACCOMPANIST_FONT_STYLE_TYPE] = settings.sheetMusicFontType.toString()
                preferences[Keys.SHEET_MUSIC_ACCOMPANIST_BACKGROUND_TYPE] = settings.sheetMusicBackgroundType.toString()
                preferences[Keys.SHEET_MUSIC_ACCOMPANIST_BACKGROUND_USE_SYSTEM] = settings.sheetMusicBackgroundUseSystem
                val magnification = settings.sheetMusicXmlMagnification
                if (magnification > 0.05f) {
                    preferences[Keys.SHEET_MUSIC_ACCOMPANIST_XML_MAGNIFICATION] = magnification
                }
                preferences[Keys.SHEET_MUSIC_ACCOMPANIST_DISPLAY_TYPE] = settings.sheetMusicDisplayType.toString()
                return Unit
            }

            13 -> {
                val preferences = p1 as MutablePreferences
                val settings = p2 as PdfDisplayOptionsSettings
                // These are the accompanist counterparts of body 11's PDF keys, and the last line
                // writes the display type shared with body 12.
                preferences[Keys.SHEET_MUSIC_ACCOMPANIST_PDF_BACKGROUND_TYPE] = settings.contentBackgroundType.toString()
                preferences[Keys.SHEET_MUSIC_ACCOMPANIST_PDF_BACKGROUND_USE_SYSTEM] = settings.contentBackgroundUseSystem
                preferences[Keys.SHEET_MUSIC_ACCOMPANIST_DISPLAY_TYPE] = settings.sheetMusicDisplayType.toString()
                return Unit
            }

            14 -> {
                val connection = p1 as SQLiteConnection
                val createTables = p2 as Boolean
                // When p2 is false, no statement runs and the body returns Unit at once.
                if (createTables) {
                    // Every create statement and then every alter entry run inside one
                    // transaction. The creates come first, so an alter entry can name a table
                    // created just above.
                    AscendingIndexByteEncoder.beginTransaction(connection)
                    try {
                        for (sql in CatalogDatabase.CREATE_TABLE_LIST) {
                            connection.execSQL(sql)
                        }
                        for (data in CatalogDatabase.ALTER_TABLE_LIST) {
                            // Each alter entry supplies a table name, a column name to check and
                            // the alter statement, which are passed together with the same
                            // connection.
                            AscendingIndexByteEncoder.alterTableIfColumnDoesNotExist(
                                connection, data.tableName, data.columnNameCheck, data.alterSql
                            )
                        }
                        // The transaction is ended only after the last statement succeeds. An
                        // exception at any earlier step jumps to the catch instead, and this line
                        // is never reached.
                        AscendingIndexByteEncoder.endTransaction(connection)
                    } catch (e: Throwable) {
                        // A failure at any step, including a single alter, rolls back the whole
                        // batch, so tables created earlier in it are undone too. The error is
                        // logged and rethrown, so the caller does not go on without the tables.
                        Logger.e("Failed to execute transaction.  Message: ${e.message}", e)
                        AscendingIndexByteEncoder.rollbackTransaction(connection)
                        throw e
                    }
                }
                return Unit
            }

            15 -> {
                val connection = p1 as SQLiteConnection
                // This mirrors body 14, but over the content database's create and alter lists.
                val createTables = p2 as Boolean
                if (createTables) {
                    AscendingIndexByteEncoder.beginTransaction(connection)
                    try {
                        for (sql in ContentDatabase.CREATE_TABLE_LIST) {
                            connection.execSQL(sql)
                        }
                        for (data in ContentDatabase.ALTER_TABLE_LIST) {
                            AscendingIndexByteEncoder.alterTableIfColumnDoesNotExist(
                                connection, data.tableName, data.columnNameCheck, data.alterSql
                            )
                        }
                        AscendingIndexByteEncoder.endTransaction(connection)
                    } catch (e: Throwable) {
                        // Unlike the catalog case: the error is logged, the batch is
                        // rolled back, and nothing is rethrown.
                        Logger.i("Failed to execute transaction.  Message: ${e.message}", e)
                        // The body returns Unit on both paths, so a failure here shows only in the
                        // log.
                        AscendingIndexByteEncoder.rollbackTransaction(connection)
                    }
                }
                return Unit
            }

            16 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // Under the usual Compose convention, the low two bits of changed equal to 2 mark
                // a call that may be skipped. shouldExecute then gets false plus the lowest bit,
                // and the composer decides. For changed = 2 the first argument is false, while for
                // 0 or 3 it is true, which asks the composer to run the body.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The pause icon gets the localized pause string as its content description.
                    // Body 17 is the same except for the play icon and string.
                    IconKt.Icon_ww6aTOc(
                        _Collections.getPause(),
                        StudyPlanCalloutKt.stringResource(R.string.pause, composer), null, 0L, composer, 0, 12
                    )
                } else {
                    // When the body does not run, the composer must still be moved past this
                    // group's earlier output, or the group's slots would no longer line up with
                    // what was emitted before.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc(
                        UtilsKt.getPlayArrow(),
                        StudyPlanCalloutKt.stringResource(R.string.play, composer), null, 0L, composer, 0, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // All voice types are listed in declaration order, so adding an enum constant
                    // adds an entry to the sheet.
                    val voiceTypes = AudioPlaybackVoiceType.entries.toList()
                    // Each callback comes from the composer's remember slots. On first composition
                    // the slot holds Composer.Empty, so a new lambda is made and stored, and later
                    // recompositions reuse that same instance. The five reads must stay in this
                    // order, because slots are matched by their call position.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        onDismiss = GMTDateLambda0(7)
                        composer.updateRememberedValue(onDismiss)
                    }
                    var onSelect1 = composer.rememberedValue()
                    if (onSelect1 === Composer.Empty) {
                        // The four select callbacks differ only in the number given to
                        // ComeFollowMeSyncLambda0, which is 26 to 29.
                        onSelect1 = ComeFollowMeSyncLambda0(26)
                        composer.updateRememberedValue(onSelect1)
                    }
                    var onSelect2 = composer.rememberedValue()
                    if (onSelect2 === Composer.Empty) {
                        onSelect2 = ComeFollowMeSyncLambda0(27)
                        composer.updateRememberedValue(onSelect2)
                    }
                    var onSelect3 = composer.rememberedValue()
                    if (onSelect3 === Composer.Empty) {
                        onSelect3 = ComeFollowMeSyncLambda0(28)
                        composer.updateRememberedValue(onSelect3)
                    }
                    var onSelect4 = composer.rememberedValue()
                    if (onSelect4 === Composer.Empty) {
                        onSelect4 = ComeFollowMeSyncLambda0(29)
                        composer.updateRememberedValue(onSelect4)
                    }
                    // The UI state is rebuilt on every run of this body, starting from an empty
                    // list flow. Only the five callbacks carry over between recompositions,
                    // through the remember slots above.
                    HtmlTextKt.HandlePlaylistAudioOptionsBottomSheet(
                        PlaylistAudioTypesBottomSheetUiState(
                            voiceTypes,
                            MutableStateFlow(emptyList()),
                            null,
                            null,
                            onDismiss as Function0<*>,
                            onSelect1 as Function1<*, *>,
                            onSelect2 as Function1<*, *>,
                            onSelect3 as Function1<*, *>,
                            onSelect4 as Function1<*, *>
                        ),
                        false, null, null, composer, 432
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Body 21 draws exactly the same text. Body 20 differs only in the string.
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.stringResource(R.string.ai_search_assistant, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.stringResource(R.string.ai_search_tip_description, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.stringResource(R.string.ai_search_assistant, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A null content description leaves this icon without a spoken label. Body 24
                    // and the fallback branch follow the same pattern with other icons.
                    IconKt.Icon_ww6aTOc(MapsKt__MapsKt.getArtificialIntelligence(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Unlike the other icons here, the back arrow gets an accessibility string and
                    // the plain Modifier, with its own flag values.
                    IconKt.Icon_ww6aTOc(
                        MathKt.getArrowBack(),
                        StudyPlanCalloutKt.stringResource(R.string.accessibility_back, composer),
                        Modifier, 0L, composer, 384, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc(Room.getClose(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                val composer = p1 as ComposerImpl
                // Bodies 25 and 26 skip the shouldExecute check and ignore p2. They forward the
                // composer with the flags from updateChangedFlags(1), and this one also passes
                // true.
                HtmlTextKt.HandleKeepScreenOn(AnchoredGroupPath.updateChangedFlags(1), composer, true)
                return Unit
            }

            26 -> {
                val composer = p1 as ComposerImpl
                HtmlTextKt.KeepScreenOn(AnchoredGroupPath.updateChangedFlags(1), composer)
                return Unit
            }

            27 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        "Toggle Button", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.stringResource(R.string.notebook, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The fallback draws the check icon with no description, for classId 29 and
                    // every other unmatched value.
                    IconKt.Icon_ww6aTOc(Util.getCheck(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
