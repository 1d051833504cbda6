/*
 * Four-argument callback whose behaviour depends entirely on type, with captured cast to a
 * different class in each branch. The composable branches read the composer from p2 and the change
 * flags from p3, then either draw one item or skip to the group end. Branch 1 resolves a typeface
 * for paragraph intrinsics, branch 2 builds an SQLite cursor, and branch 6 passes a highlight
 * click to a view model coroutine. Every branch returns a value, which is Unit for the composable
 * and launching branches.
 */
package org.valnoria.ldssa.ui.compose.dialog

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.unit.dp
import androidx.emoji2.text.EmojiProcessor
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import java.util.Locale
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.domain.AssociatedTextId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.webview.HighlightInfoDto
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryViewModel.UiModel.Header as SpeakerHeader
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryViewModel.UiModel.Header as TopicHeader
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.search.SearchViewModel.SpeakersUiModel.Header as SearchSpeakerHeader
import org.valnoria.ldssa.ux.search.SearchViewModel.TopicsUiModel.Header as SearchTopicHeader
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel.StudyPlanItemsUiModel.Header as StudyPlanHeader
import org.valnoria.mobile.ui.compose.material3.language.LanguageItemType
import org.valnoria.mobile.ui.compose.material3.text.AutoSizeTextKt
import unnamed.StudyPlanCalloutKt

class LinkDialogLambda17(
    val captured: Any?,
    val type: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        when (type) {
            0 -> {
                val state = captured as LinkDialogInternalUiState
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // Execution is forced unless the bits 0x81 of changed equal exactly 128. Changed
                // 128 yields false and allows skipping, while 129 or 0 yields true.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    LinkDialogKt.LinkDialogTextField(state, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val intrinsics = captured as AndroidParagraphIntrinsics
                val fontFamily = p0 as FontFamily?
                val fontWeight = p1 as FontWeight?
                val fontStyle = p2 as FontStyle
                val fontSynthesis = p3 as FontSynthesis
                // The style and synthesis arguments are passed as their unwrapped values. A null
                // fontFamily or fontWeight is passed on unchanged.
                val result = (intrinsics.fontFamilyResolver as FontFamilyResolverImpl)
                    .resolve_DPcqOEQ(fontFamily, fontWeight, fontStyle.value, fontSynthesis.value)
                val typeface: Typeface
                // An immutable result carries the Typeface directly. Any other result is wrapped
                // with the existing resolvedTypefaces, and the wrapper is stored back on
                // intrinsics so the next resolution chains onto it. The typeface is then read from
                // the wrapper's mGlyphChecker field.
                if (result !is TypefaceResult.Immutable) {
                    // Chain the non-immutable result onto the previously resolved typefaces
                    val resolvedTypefaces = EmojiProcessor(result, intrinsics.resolvedTypefaces)
                    intrinsics.resolvedTypefaces = resolvedTypefaces
                    typeface = resolvedTypefaces.mGlyphChecker as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                return typeface
            }

            2 -> {
                // The captured query's arguments are bound onto the framework program before the
                // cursor is created, so the cursor runs with them. A null p3 throws
                // NullPointerException at the !! before any cursor exists.
                val query = captured as SupportSQLiteQuery
                val driver = p1 as SQLiteCursorDriver?
                val editTable = p2 as String?
                val sqliteQuery = p3 as SQLiteQuery?
                query.bindTo(FrameworkSQLiteProgram(sqliteQuery!!))
                return SQLiteCursor(driver, editTable, sqliteQuery)
            }

            3 -> {
                val header = captured as SpeakerHeader
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // Speaker headers keep their text as given and get 16.dp start and top padding
                    // with 8.dp bottom padding.
                    AutoSizeTextKt.ListItemTextHeader_T042LqI(
                        header.text,
                        null,
                        0L,
                        null,
                        PaddingValues(start = 16.dp, top = 16.dp, bottom = 8.dp),
                        composer,
                        24576,
                        14,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val header = captured as TopicHeader
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // Topic headers are uppercased with Locale.ROOT, so the result does not depend
                    // on the device locale; "faith" becomes "FAITH" on every device.
                    AutoSizeTextKt.ListItemTextHeader_T042LqI(
                        header.text.uppercase(Locale.ROOT),
                        null,
                        0L,
                        null,
                        null,
                        composer,
                        0,
                        30,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val item = captured as ContentDirectoryItem
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // A null sectionTitle is drawn as an empty header rather than skipped.
                    AutoSizeTextKt.ListItemTextHeader_T042LqI(
                        item.sectionTitle ?: "",
                        null,
                        0L,
                        null,
                        null,
                        composer,
                        0,
                        30,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val model = captured as ContentViewModel
                val itemId = p0 as ItemId
                val subitemId = p1 as SubitemId
                val highlightInfoDto = p2 as HighlightInfoDto
                val associatedTextId = p3 as AssociatedTextId
                // The click is handed to a coroutine in viewModelScope, and this call returns Unit
                // at once. The handler takes associatedTextId before highlightInfoDto, the reverse
                // of the parameter order here.
                model.viewModelScope.launch {
                    model.onHighlightClicked(itemId, subitemId, associatedTextId, highlightInfoDto)
                }
                return Unit
            }

            7 -> {
                val header = captured as SearchSpeakerHeader
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // Search speaker and search topic headers both show their label with the
                    // default padding.
                    AutoSizeTextKt.ListItemTextHeader_T042LqI(header.label, null, 0L, null, null, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val header = captured as SearchTopicHeader
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    AutoSizeTextKt.ListItemTextHeader_T042LqI(header.label, null, 0L, null, null, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val header = captured as StudyPlanHeader
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // Study plan headers fill the width and use the same 16.dp start and top
                    // padding and 8.dp bottom padding as speaker headers.
                    AutoSizeTextKt.ListItemTextHeader_T042LqI(
                        header.header,
                        Modifier.fillMaxWidth(),
                        0L,
                        null,
                        PaddingValues(start = 16.dp, top = 16.dp, bottom = 8.dp),
                        composer,
                        24624,
                        12,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val languageItemType = captured as LanguageItemType
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // The fallback handles every type not listed above. It gets the header text
                    // through stringResource with nameId during composition.
                    AutoSizeTextKt.ListItemTextHeader_T042LqI(
                        StudyPlanCalloutKt.stringResource(languageItemType.nameId, composer),
                        null,
                        0L,
                        null,
                        null,
                        composer,
                        0,
                        30,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
