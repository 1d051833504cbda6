/*
 * Calls one of a fixed set of composables, chosen by classId, with the two captured values, the
 * caller's composer and change flags built from intArg. The secondary constructors fill the four
 * fields for particular call shapes: the lazy-layout one puts an item index into intArg and the
 * provider into first, and others fix classId to 7 or 19. invoke casts first, second and the
 * composer to the types its branch expects, so a value of the wrong type stops it with a
 * ClassCastException. Branches 0 to 28 each have their own case, and every other classId falls to
 * the else branch. invoke always returns Unit.
 */
@file:Suppress("UNCHECKED_CAST")

package org.valnoria.ldssa.ux.home

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.ColumnScope._CC
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.CardKt
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.`DatePickerKt$$ExternalSyntheticLambda21`
import androidx.compose.material3.SnackbarHostState.SnackbarDataImpl
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.Icons
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController

import io.grpc.internal.InsightBuilder
import io.ktor.http.ContentTypesKt
import io.ktor.util.TextKt

import kotlinx.coroutines.flow.StateFlow

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.shared.model.domain.content.ContentPdfDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent.AssociatedText
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent.AssociatedVideo
import org.valnoria.ldssa.ui.compose.ChipTextFieldKtExternalSyntheticLambda3
import org.valnoria.ldssa.ui.compose.PlaylistImage
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogInternalUiState
import org.valnoria.ldssa.ui.compose.dialog.LinkSelectContent
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialog
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogUiState
import org.valnoria.ldssa.ui.notification.ui.NotificationMessage
import org.valnoria.ldssa.ux.NavTrailTitleBar
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryItemsUiState
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryContent
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryResultData
import org.valnoria.ldssa.ux.content.directory.music.PlayShuffleButtons
import org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryViewModel
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.ldssa.ux.content.item.pdf.PdfDisplayOptions
import org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo.SidebarAssociatedVideo
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SidebarAssociatedText
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.SidebarRelatedContentItemScreen
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.SidebarRelatedContentItemUiState
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.SidebarUriContentScreen
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.SidebarUriContentUiState
import org.valnoria.ldssa.ux.home.cards.banner.BannerAutoRefresh
import org.valnoria.ldssa.ux.home.cards.playlists.CreateNewPlaylistsData
import org.valnoria.ldssa.ux.home.cards.playlists.MediumFlatEmptyPlaylistItem

// Shared lambda class; classId selects which composable call invoke() performs.
class HomeScreenKtExternalSyntheticLambda7(
    @JvmField val intArg: Int,
    @JvmField val classId: Int,
    @JvmField val second: Any?,
    @JvmField val first: Any?,
    @Suppress("UNUSED_PARAMETER") synthetic: Boolean,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes classId to 7 and stores the function in second and the modifier in first, which is the
     * order branch 7 reads them back in.
     */
    constructor(intArg: Int, function: Function1<*, *>, modifier: Modifier) :
        this(intArg, 7, function, modifier, false)

    /**
     * Keeps first and second as given and only reorders the arguments to fit the primary
     * constructor, so the caller picks classId.
     */
    constructor(first: Any?, second: Any?, intArg: Int, classId: Int) :
        this(intArg, classId, second, first, false)

    /**
     * Fixes classId to 7's neighbour 19, where intArg is passed to the badge as a plain argument;
     * mask is accepted but never stored.
     */
    constructor(intArg: Int, catalogDirectoryItemType: CatalogDirectoryItemType, modifier: Modifier, mask: Int) :
        this(intArg, 19, catalogDirectoryItemType, modifier, false)

    /**
     * Used for the lazy-layout branches 2 to 4: the item index goes into intArg, the key into
     * second and the provider into first, while mask is dropped.
     */
    constructor(lazyLayoutItemProvider: LazyLayoutItemProvider, index: Int, key: Any?, mask: Int, classId: Int) :
        this(index, classId, key, lazyLayoutItemProvider, false)

    /**
     * composer is cast to ComposerImpl in every branch, but changed is read only by branches 7 and
     * 14; every other branch builds its flags from intArg instead.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (classId) {
            0 -> {
                val modifier = first as Modifier
                val onClick = second as Function0<Unit>
                val composerImpl = composer as ComposerImpl
                // Setting the low bit before updateChangedFlags keeps any flags already in intArg,
                // so 6 becomes 7 and 7 stays 7; most branches below follow the same pattern.
                EditHomeButton(modifier, onClick, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            1 -> {
                val transition = first as Transition<Any?>
                val composerImpl = composer as ComposerImpl
                transition.`animateTo$animation_core`(second, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            2 -> {
                val provider = first as LazyListItemProviderImpl
                val composerImpl = composer as ComposerImpl
                // intArg holds the item index here, so it cannot also serve as a flag mask and the
                // flags are built from the constant 1 instead.
                provider.Item(intArg, second, composerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            3 -> {
                val provider = first as LazyGridItemProviderImpl
                val composerImpl = composer as ComposerImpl
                provider.Item(intArg, second, composerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            4 -> {
                val provider = first as PagerLazyLayoutItemProvider
                val composerImpl = composer as ComposerImpl
                provider.Item(intArg, second, composerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            5 -> {
                val text = first as AnnotatedString
                val list = second as List<Any?>
                val composerImpl = composer as ComposerImpl
                AnnotatedStringResolveInlineContentKt.InlineChildren(text, list, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            6 -> {
                val manager = first as TextFieldSelectionManager
                val content = second as ComposableLambdaImpl
                val composerImpl = composer as ComposerImpl
                BasicTextKt.ContextMenuArea(manager, content, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            7 -> {
                val onModeChange = second as Function1<Any?, Unit>
                val modifier = first as Modifier
                val composerImpl = composer as ComposerImpl
                val changedFlags = changed as Int
                // With changed = 2 the first argument is false because (2 and 3) equals 2, while 3
                // gives true; when shouldExecute returns false the else branch skips the whole
                // group.
                if (composerImpl.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val empty = Composer.Companion.Empty
                    // intArg chooses which of two icon buttons is shown: 0 picks the Edit vector
                    // with the input-mode description, and any other value picks the DateRange
                    // vector with the calendar-mode description.
                    if (intArg == 0) {
                        // Each branch opens a replace group with its own key, which keeps the two
                        // icon subtrees from sharing slots; the group must be closed by the
                        // end(false) at the end of the branch.
                        composerImpl.startReplaceGroup(-101251783)
                        var vector = Icons.Filled._edit
                        // The vector is built only while the cached field is null and is then
                        // stored back into Icons.Filled._edit, so later compositions reuse that
                        // instance.
                        if (vector == null) {
                            val builder = ImageVector.Builder("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                            val color = SolidColor(Color.Black)
                            val path = InsightBuilder(1, 0.toByte())
                            path.moveTo(3.0f, 17.25f)
                            path.verticalLineTo(21.0f)
                            path.horizontalLineToRelative(3.75f)
                            path.lineTo(17.81f, 9.94f)
                            path.lineToRelative(-3.75f, -3.75f)
                            path.lineTo(3.0f, 17.25f)
                            path.close()
                            path.moveTo(20.71f, 7.04f)
                            path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                            path.lineToRelative(-2.34f, -2.34f)
                            path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                            path.lineToRelative(-1.83f, 1.83f)
                            path.lineToRelative(3.75f, 3.75f)
                            path.lineToRelative(1.83f, -1.83f)
                            path.close()
                            // The finished path buffer is added to the builder with a solid black
                            // fill before build() creates the ImageVector that gets cached.
                            ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.buffer, 0, color, 1.0f, 2, 1.0f)
                            vector = builder.build()
                            Icons.Filled._edit = vector
                        }
                        val description = Icons.Filled.getString_2EP1pXo(R.string.m3c_date_picker_switch_to_input_mode, composerImpl)
                        val functionChanged = composerImpl.changed(onModeChange)
                        var onClick = composerImpl.rememberedValue()
                        // A new click lambda is made only when onModeChange differs from the last
                        // composition or nothing has been remembered yet (the Empty sentinel);
                        // otherwise the remembered instance is reused.
                        if (functionChanged || onClick === empty) {
                            // The edit branch passes 0 and the date-range branch passes 1 to the
                            // same lambda class, so one class serves both buttons.
                            onClick = `DatePickerKt$$ExternalSyntheticLambda21`(onModeChange, 0)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        DatePickerKt.IconButtonWithTooltip(onClick as Function0<Unit>, vector, description, modifier, false, composerImpl, 0, 16)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-100953904)
                        var vector = Icons.Filled._dateRange
                        // Works like the Edit cache above but uses the Icons.Filled._dateRange
                        // field, so each icon is built at most once while its field stays set.
                        if (vector == null) {
                            val builder = ImageVector.Builder("Filled.DateRange", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                            val color = SolidColor(Color.Black)
                            val path = InsightBuilder(1, 0.toByte())
                            path.moveTo(9.0f, 11.0f)
                            path.lineTo(7.0f, 11.0f)
                            path.verticalLineToRelative(2.0f)
                            path.horizontalLineToRelative(2.0f)
                            path.verticalLineToRelative(-2.0f)
                            path.close()
                            path.moveTo(13.0f, 11.0f)
                            path.horizontalLineToRelative(-2.0f)
                            path.verticalLineToRelative(2.0f)
                            path.horizontalLineToRelative(2.0f)
                            path.verticalLineToRelative(-2.0f)
                            path.close()
                            // This helper and the one further down add path commands on the same
                            // builder, so the command order must stay as written for the path to
                            // stay continuous.
                            _CC.`m$1`(path, 17.0f, 11.0f, -2.0f, 2.0f)
                            path.horizontalLineToRelative(2.0f)
                            path.verticalLineToRelative(-2.0f)
                            path.close()
                            path.moveTo(19.0f, 4.0f)
                            path.horizontalLineToRelative(-1.0f)
                            path.lineTo(18.0f, 2.0f)
                            path.horizontalLineToRelative(-2.0f)
                            path.verticalLineToRelative(2.0f)
                            path.lineTo(8.0f, 4.0f)
                            path.lineTo(8.0f, 2.0f)
                            path.lineTo(6.0f, 2.0f)
                            path.verticalLineToRelative(2.0f)
                            path.lineTo(5.0f, 4.0f)
                            path.curveToRelative(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                            path.lineTo(3.0f, 20.0f)
                            path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                            path.horizontalLineToRelative(14.0f)
                            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path.lineTo(21.0f, 6.0f)
                            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            _CC.`m$3`(path, 19.0f, 20.0f, 5.0f, 20.0f)
                            path.lineTo(5.0f, 9.0f)
                            path.horizontalLineToRelative(14.0f)
                            path.verticalLineToRelative(11.0f)
                            path.close()
                            ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.buffer, 0, color, 1.0f, 2, 1.0f)
                            vector = builder.build()
                            Icons.Filled._dateRange = vector
                        }
                        val description = Icons.Filled.getString_2EP1pXo(R.string.m3c_date_picker_switch_to_calendar_mode, composerImpl)
                        val functionChanged = composerImpl.changed(onModeChange)
                        var onClick = composerImpl.rememberedValue()
                        // The same remember rule as in the edit branch applies: the lambda is
                        // rebuilt only when onModeChange changes or no value is stored.
                        if (functionChanged || onClick === empty) {
                            onClick = `DatePickerKt$$ExternalSyntheticLambda21`(onModeChange, 1)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        DatePickerKt.IconButtonWithTooltip(onClick as Function0<Unit>, vector, description, modifier, false, composerImpl, 0, 16)
                        composerImpl.end(false)
                    }
                } else {
                    // Reached when shouldExecute declines, so the composer moves past the stored
                    // group instead of recomposing either button.
                    composerImpl.skipToGroupEnd()
                }
            }
            8 -> {
                val colors = first as DatePickerColors
                val calendarModel = second as CalendarModel
                val composerImpl = composer as ComposerImpl
                DatePickerKt.WeekDays(colors, calendarModel, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            9 -> {
                val snackbarData = second as SnackbarDataImpl
                val modifier = first as Modifier
                val composerImpl = composer as ComposerImpl
                CardKt.FadeInFadeOutWithScale(snackbarData, modifier, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            10 -> {
                val providedValue = first as ProvidedValue<*>
                val content = second as Function2<Any?, Any?, Any?>
                val composerImpl = composer as ComposerImpl
                // Branches 10 and 11 call the same CompositionLocalProvider name, but 10 passes a
                // single ProvidedValue and 11 an array of them.
                AnchoredGroupPath.CompositionLocalProvider(providedValue, content, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            11 -> {
                val providedValues = first as Array<ProvidedValue<*>>
                val content = second as Function2<Any?, Any?, Any?>
                val composerImpl = composer as ComposerImpl
                AnchoredGroupPath.CompositionLocalProvider(providedValues, content, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            12 -> {
                val composableLambda = first as ComposableLambdaImpl
                val composerImpl = composer as ComposerImpl
                // Unlike the other branches, the low bit is set after updateChangedFlags rather
                // than before it, so the result is odd even when the flags built from intArg are
                // even.
                composableLambda.invoke(second, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg) or 1)
            }
            13 -> {
                val imageAssetId = second as ImageAssetId
                val modifier = first as Modifier
                val composerImpl = composer as ComposerImpl
                PlaylistImage(imageAssetId, modifier, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            14 -> {
                val onClick = second as Function0<Unit>
                val vector = first as ImageVector
                val composerImpl = composer as ComposerImpl
                val changedFlags = changed as Int
                // The same changed-flag gate as branch 7 decides whether the IconButton is emitted
                // or the group is skipped.
                if (composerImpl.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    CardKt.IconButton(
                        onClick, null, false, null, null,
                        Expect_jvmKt.rememberComposableLambda(156476631, ChipTextFieldKtExternalSyntheticLambda3(vector, intArg, 3), composerImpl),
                        composerImpl, 1572864, 62,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            15 -> {
                val linkDialogInternalUiState = first as LinkDialogInternalUiState
                val annotationId = second as AnnotationId
                val composerImpl = composer as ComposerImpl
                LinkSelectContent(linkDialogInternalUiState, annotationId, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            16 -> {
                val navController = first as NavController
                val noteEditorDialogUiState = second as NoteEditorDialogUiState
                val composerImpl = composer as ComposerImpl
                NoteEditorDialog(navController, noteEditorDialogUiState, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            17 -> {
                val message = first as String
                val onDismiss = second as Function0<Unit>
                val composerImpl = composer as ComposerImpl
                NotificationMessage(message, onDismiss, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            18 -> {
                val flow = first as StateFlow<Any?>
                val onClick = second as Function1<Any?, Unit>
                val composerImpl = composer as ComposerImpl
                NavTrailTitleBar(flow, onClick, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            19 -> {
                val catalogDirectoryItemType = second as CatalogDirectoryItemType
                val modifier = first as Modifier
                val composerImpl = composer as ComposerImpl
                // intArg reaches the badge as its first argument, so the flags are built from the
                // constant 1 rather than from intArg.
                TextKt.CatalogGridItemLargeBadge(intArg, catalogDirectoryItemType, modifier, composerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            20 -> {
                val contentDirectoryItemsUiState = first as ContentDirectoryItemsUiState
                val contentDirectoryResultData = second as ContentDirectoryResultData
                val composerImpl = composer as ComposerImpl
                ContentDirectoryContent(contentDirectoryItemsUiState, contentDirectoryResultData, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            21 -> {
                val onPlay = second as Function0<Unit>
                val onShuffle = first as Function0<Unit>
                val composerImpl = composer as ComposerImpl
                PlayShuffleButtons(onPlay, onShuffle, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            22 -> {
                val navController = first as NavController
                val viewModel = second as ContentDirectoryTopicCategoryViewModel
                val composerImpl = composer as ComposerImpl
                ContentTypesKt.ContentDirectoryTopicCategoryScreen(navController, viewModel, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            23 -> {
                val data = first as ContentPdfDisplayOptionsData
                val onChange = second as Function1<Any?, Unit>
                val composerImpl = composer as ComposerImpl
                PdfDisplayOptions(data, onChange, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            24 -> {
                val associatedVideo = first as AssociatedVideo
                val onClick = second as Function1<Any?, Unit>
                val composerImpl = composer as ComposerImpl
                SidebarAssociatedVideo(associatedVideo, onClick, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            25 -> {
                val associatedText = first as AssociatedText
                val onClick = second as Function1<Any?, Unit>
                val composerImpl = composer as ComposerImpl
                SidebarAssociatedText(associatedText, onClick, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            26 -> {
                val itemUiState = first as SidebarRelatedContentItemUiState
                val sidebarUiState = second as ContentSidebarUiState
                val composerImpl = composer as ComposerImpl
                SidebarRelatedContentItemScreen(itemUiState, sidebarUiState, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            27 -> {
                val uriContentUiState = first as SidebarUriContentUiState
                val sidebarUiState = second as ContentSidebarUiState
                val composerImpl = composer as ComposerImpl
                // The flags are computed first, and the Modifier companion is passed explicitly as
                // the modifier argument.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(intArg or 1)
                SidebarUriContentScreen(uriContentUiState, sidebarUiState, Modifier, composerImpl, updateChangedFlags)
            }
            28 -> {
                val banner = first as Banner
                val state = second as ParcelableSnapshotMutableIntState
                val composerImpl = composer as ComposerImpl
                BannerAutoRefresh(banner, state, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
            else -> {
                // Any classId outside 0 to 28 lands here, so a wrong classId shows up as a
                // ClassCastException on these casts rather than as an unmatched branch.
                val data = first as CreateNewPlaylistsData
                val list = second as List<Any?>
                val composerImpl = composer as ComposerImpl
                MediumFlatEmptyPlaylistItem(data, list, composerImpl, AnchoredGroupPath.updateChangedFlags(intArg or 1))
            }
        }
        // Every branch finishes by returning Unit, so callers get no result from invoke.
        return Unit
    }
}
