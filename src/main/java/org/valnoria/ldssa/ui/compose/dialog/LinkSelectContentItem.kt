/*
 * Renders a single row of one of many lazy lists, choosing the row's layout and callbacks from
 * classId and casting items[index] and uiState to the types that list uses. The list's item
 * builder calls invoke with the item scope, the row index, the Composer and a changed bitmask.
 * Each branch folds the scope and index into that mask and lets the Composer skip the row when
 * nothing changed. Otherwise it opens a replace group, builds or reuses remembered callbacks keyed
 * on the state and the row's item, and calls the row composable. items, uiState and classId are
 * fixed at construction, so one instance serves one list, and four classIds hand their work to the
 * private helpers.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.`TextFieldSizeKt$textFieldMinSize$1`
import androidx.compose.material3.CardKt
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import coil3.decode.DecodeUtils
import io.ktor.client.engine.`UtilsKt$attachToUserJob$2`
import io.ktor.http.ContentTypesKt
import io.reactivex.Observable
import kotlin.ResultKt
import kotlin.ranges.RangesKt
import kotlin.uuid.UuidKt
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryItem
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaCollection
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaItem
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderViewItem
import org.valnoria.ldssa.shared.model.db.userdata.history.History
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.shared.model.domain.unitprogram.EQRSLessonContentItemsAvailableForLocale
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMeetingMusicItem
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMusicTopicListItem
import org.valnoria.ldssa.shared.model.webview.HighlightInfoDto
import org.valnoria.ldssa.shared.model.webview.VideoSourceDto
import org.valnoria.ldssa.ux.about.appdetails.AppDetailsUiState
import org.valnoria.ldssa.ux.about.appdetails.GetAppDetailsUiStateUseCase
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.`ConferenceSubdirectoryScreenKt$ConferenceSubdirectoryContent$1$1$1$3`
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryUiState
import org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryItemUiModel
import org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryUiState
import org.valnoria.ldssa.ux.downloadedmedia.`DownloadedMediaScreenKt$DownloadedCollectionsList$1$1$1$1$1`
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaUiState
import org.valnoria.ldssa.ux.downloadedmedia.items.`DownloadedMediaItemsScreenKt$DownloadedMediaItemsList$1$1$1$1$1`
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsUiState
import org.valnoria.ldssa.ux.home.homeedit.HomeEditScreenKt
import org.valnoria.ldssa.ux.home.homeedit.`HomeEditScreenKt$HomeEditContent$1$1$5$1$1`
import org.valnoria.ldssa.ux.home.homeedit.HomeEditUiState
import org.valnoria.ldssa.ux.imageoftheweek.recentimages.RecentImagesItemUiData
import org.valnoria.ldssa.ux.imageoftheweek.recentimages.RecentImagesUiState
import org.valnoria.ldssa.ux.locations.history.HistoryUiState
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel
import org.valnoria.ldssa.ux.studyplans.plans.completedplans.`MyCompletedPlansChildScreenKt$MyCompletedPlansChildScreen$1$1$1$1$1$1$2$1`
import org.valnoria.ldssa.ux.studyplans.plans.completedplans.MyCompletedPlansChildUiState
import org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildScreenKt
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllItem
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllScreenKt
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllUiState
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminScreenKt
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminUiState
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EldersQuorumAndReliefSocietyLessonSelectionItem
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other.EQRSLessonAdminOtherItemsUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.MusicUnitProgramItem
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllScreenKt
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminScreenKt
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicTopicsScreenKt
import org.valnoria.ldssa.ux.video.VideoPlayerActivity
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt
import org.valnoria.mobile.ui.compose.material3.dialog.MultiSelectDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.`MultiSelectDialogKt$MultiSelectDialog$4$1$1$1$1$1$1$1`
import org.valnoria.mobile.ui.compose.material3.listitem.ListItemExtKt
import org.valnoria.mobile.ui.compose.material3.text.AutoSizeTextKt
import org.valnoria.seescore.`SeeScorePageKt$horizontalClickHandlingOverlayModifier$3$1`
import unnamed.StudyPlanCalloutKt

/**
 * Content of one lazy list item; [classId] selects which screen's list the item belongs to.
 */
class LinkSelectContentItem(
    val items: List<Any?>,
    val uiState: Any?,
    val classId: Int,
) : Function4<Any, Int, Composer, Int, Unit> {

    /**
     * Row for classId 15: a header showing the locale's localized language name, then a horizontal
     * LazyRow padded 16 on every side whose content lambda is built from the locale and the admin
     * state. That lambda is remembered and rebuilt only when the locale or the state is a
     * different instance. Otherwise the LazyRow keeps the same content builder across
     * recompositions.
     */
    private fun eqrsLessonAdditionalItems(items: List<Any?>, uiState: Any?, lazyItemScope: Any, index: Int, composer: Composer, changed: Int) {
        val state = uiState as EQRSLessonAdminOtherItemsUiState
        var dirty = changed
        // Bits 0x6 carry the scope's change status. When the caller left them zero, the Composer
        // is asked directly and the answer is recorded as 0x4 (different) or 0x2 (same). When the
        // caller already set them, no comparison is made and the slot is not consumed.
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
        }
        // The index gets the same treatment in bits 0x30: 0x20 when the Composer sees a different
        // index than last time, 0x10 when it is the same.
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }

        val flags = dirty and 0x1
        // This is true unless the masked bits are exactly 0x92. Example: changed = 0x92 skips both
        // checks above, dirty and 0x93 is 0x92, so parametersChanged is false and flags is 0. With
        // changed = 0x12 the masked value is 0x12, so the row counts as changed and is composed
        // again.
        val parametersChanged = dirty and 0x93 != 0x92
        // When the Composer reports there is no need to run, skipToGroupEnd keeps what was
        // composed last time. Returning before the replace group below is opened keeps the group
        // structure balanced.
        if (!composer.shouldExecute(parametersChanged, flags)) {
            composer.skipToGroupEnd()
            return
        }

        // items[index] must be an EQRSLessonContentItemsAvailableForLocale. An index outside items
        // throws IndexOutOfBoundsException, and any other element type throws ClassCastException
        // before any group is opened.
        val locale = items[index] as EQRSLessonContentItemsAvailableForLocale
        // On every path that returns normally, each startReplaceGroup in this class is matched by
        // an endReplaceGroup. A key only has to stay the same for its own call site between
        // compositions.
        composer.startReplaceGroup(-19131711)
        AutoSizeTextKt.ListItemTextHeader_T042LqI(locale.localizedLanguageName, null, 0L, null, null, composer, 0, 30)
        val modifier = OffsetKt.padding_3ABfNKs(Modifier, 16f)
        // This uses or, not ||, so both changedInstance calls always run. Each call takes the next
        // slot in the Composer's tracking, and short-circuiting would shift later slots between
        // compositions.
        val modified = composer.changedInstance(locale) or composer.changedInstance(state)
        val rememberedValue = composer.rememberedValue()
        var cacheValue = rememberedValue

        // Composer.Empty marks a slot that has never been written, as on the first composition. In
        // that case, or when an input changed, a new callback is built and stored. Otherwise the
        // stored one is reused, so the child receives the identical lambda and can skip.
        if (modified || rememberedValue === Composer.Empty) {
            cacheValue = `Latch$await$2$2`(29, locale, state)
            composer.updateRememberedValue(cacheValue)
        }

        // LazyRow receives only the padded modifier and the remembered content; every other
        // argument is left at its default.
        DecodeUtils.LazyRow(modifier, null, null, null, null, null, false, null, cacheValue as LazyListScope.() -> Unit, composer, 6, 510)
        composer.endReplaceGroup()
    }

    /**
     * Row for classId 16: one week row for a MusicUnitProgramItem, with a one-argument callback
     * built from the view-all state.
     */
    private fun sacramentHymnsSelection(items: List<Any?>, uiState: Any?, lazyItemScope: Any, index: Int, composer: Composer, changed: Int) {
        val state = uiState as SacramentMeetingHymnsViewAllUiState
        var dirty = changed
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }

        val flags = dirty and 0x1
        val parametersChanged = dirty and 0x93 != 0x92
        if (!composer.shouldExecute(parametersChanged, flags)) {
            composer.skipToGroupEnd()
            return
        }

        val item = items[index] as MusicUnitProgramItem
        composer.startReplaceGroup(1727914464)
        // The callback is keyed only on the state instance. The item is handed to the row
        // directly, so a changed item still reaches the row even when the old callback is reused.
        val modified = composer.changedInstance(state)
        val rememberedValue = composer.rememberedValue()
        var cacheValue = rememberedValue

        if (modified || rememberedValue === Composer.Empty) {
            cacheValue = `UtilsKt$attachToUserJob$2`(state, 10)
            composer.updateRememberedValue(cacheValue)
        }

        SacramentMeetingHymnsViewAllScreenKt.SacramentMeetingSelectionWeekRow(item, cacheValue as (Any?) -> Unit, composer, 0)
        composer.endReplaceGroup()
    }

    /**
     * Row for classId 18: a topic list item whose one-argument callback is built from the
     * source-selection state and the topic item.
     */
    private fun sacramentTopicList(items: List<Any?>, uiState: Any?, lazyItemScope: Any, index: Int, composer: Composer, changed: Int) {
        val state = uiState as SacramentMeetingMusicSourceSelectionUiState
        var dirty = changed
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }

        val flags = dirty and 0x1
        val parametersChanged = dirty and 0x93 != 0x92
        if (!composer.shouldExecute(parametersChanged, flags)) {
            composer.skipToGroupEnd()
            return
        }

        val item = items[index] as SacramentMusicTopicListItem
        composer.startReplaceGroup(-168411379)
        // The callback is rebuilt when either the state or the topic item is replaced by a
        // different instance; an equal but new object still counts as changed.
        val modified = composer.changedInstance(state) or composer.changedInstance(item)
        val rememberedValue = composer.rememberedValue()
        var cacheValue = rememberedValue

        if (modified || rememberedValue === Composer.Empty) {
            cacheValue = `SeeScorePageKt$horizontalClickHandlingOverlayModifier$3$1`(1, state, item)
            composer.updateRememberedValue(cacheValue)
        }

        SacramentMeetingMusicTopicsScreenKt.SacramentMeetingMusicTopicListItem(item, cacheValue as (Any?) -> Unit, composer, 0)
        composer.endReplaceGroup()
    }

    /**
     * Row for classId 19: here uiState is a VideoPlayerActivity, and the row is drawn by that
     * activity's QualityListItem for the VideoSourceDto at index. Nothing is remembered in this
     * row.
     */
    private fun qualityItems(items: List<Any?>, uiState: Any?, lazyItemScope: Any, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }

        val flags = dirty and 0x1
        val parametersChanged = dirty and 0x93 != 0x92
        if (!composer.shouldExecute(parametersChanged, flags)) {
            composer.skipToGroupEnd()
            return
        }

        val dto = items[index] as VideoSourceDto
        composer.startReplaceGroup(2080455836)
        // The activity cast happens after the skip check and inside the group, so a skipped row
        // never reads uiState.
        val activity = uiState as VideoPlayerActivity
        activity.QualityListItem(dto, composer, 0)
        composer.endReplaceGroup()
    }

    /**
     * Dispatches on classId, and each branch returns right after closing its groups, so only one
     * branch runs per call. Any value not listed, including negatives and anything above 19, falls
     * through to the multi-select branch at the end. items and uiState must hold the types that
     * branch casts to.
     */
    override operator fun invoke(lazyItemScope: Any, index: Int, composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                // The state cast runs before the skip check here, so a uiState of the wrong type
                // fails even on a call the Composer would have skipped.
                val state = this.uiState as LinkDialogInternalUiState
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                // Link dialog recent-history row: the click callback comes from the shared factory
                // with selector 0, the dialog state and the History entry. It is passed to
                // RecentListItem as a no-argument lambda.
                val history = this.items[index] as History
                composer.startReplaceGroup(-525651432)
                val modified = composer.changedInstance(state) or composer.changedInstance(history)
                val rememberedValue = composer.rememberedValue()
                var cacheValue = rememberedValue

                if (modified || rememberedValue === Composer.Empty) {
                    cacheValue = `LinkDialogKt$LinkSelectContent$1$1$3$1$1`(0, state, history)
                    composer.updateRememberedValue(cacheValue)
                }

                LinkDialogKt.RecentListItem(history, cacheValue as () -> Unit, composer, 0)
                composer.endReplaceGroup()
                return
            }

            1 -> {
                // Folder selection dialog row: a Material3 ListItem whose headline, supporting and
                // leading slots are composable lambdas from one factory with selectors 0, 1 and 2.
                val state = this.uiState as FolderSelectionDialogInternalUiState
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                val item = this.items[index] as FolderViewItem
                composer.startReplaceGroup(838299718)

                // rememberComposableLambda stores the lambda under its own key, so the headline
                // keeps its identity across recompositions of this row.
                val headlineContent = Expect_jvmKt.rememberComposableLambda(
                    1020955313,
                    `FolderSelectionDialogKt$FolderSelectionDialogContent$1$1$3$3$1$1$1`(item, 0),
                    composer)

                // Keying on both the dialog state and the folder item means a new folder object or
                // a new state yields a new click handler for the clickable modifier.
                val modified = composer.changedInstance(state) or composer.changedInstance(item)
                val rememberedValue = composer.rememberedValue()
                var cacheValue = rememberedValue

                if (modified || rememberedValue === Composer.Empty) {
                    cacheValue = `LinkDialogKt$LinkSelectContent$1$1$3$1$1`(1, state, item)
                    composer.updateRememberedValue(cacheValue)
                }

                // Only onClick is supplied to clickable; the remaining clickable arguments keep
                // their defaults.
                val modifier = ImageKt.`clickable_oSLSa3U$default`(Modifier, false, null, null, cacheValue as () -> Unit, 0xF)

                // The ListItem slots, in order, are headline, modifier, no overline, supporting
                // (selector 1), leading (selector 2), and no trailing content. Colors come from
                // transparentContainerColors, and both elevations are zero.
                ListItemKt.ListItem_HXNGIdc(
                    headlineContent,
                    modifier,
                    null,
                    Expect_jvmKt.rememberComposableLambda(
                        1439714382,
                        `FolderSelectionDialogKt$FolderSelectionDialogContent$1$1$3$3$1$1$1`(item, 1),
                        composer),
                    Expect_jvmKt.rememberComposableLambda(
                        147644973,
                        `FolderSelectionDialogKt$FolderSelectionDialogContent$1$1$3$3$1$1$1`(item, 2),
                        composer),
                    null,
                    ListItemExtKt.transparentContainerColors_YDsKvHw(composer),
                    0.0f,
                    0.0f,
                    composer, 0x6C06, 0x1A4)
                composer.endReplaceGroup()
                return
            }

            2 -> {
                // For classId 2, uiState is not a state object but the highlight selection
                // callback itself. It is forwarded unchanged into the click lambda.
                val onHighlightSelected = this.uiState
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                val dto = this.items[index] as HighlightInfoDto
                composer.startReplaceGroup(1447741620)
                // The callback is compared with changed, which uses equality, while the dto is
                // compared by instance.
                val modified = composer.changed(onHighlightSelected) or composer.changedInstance(dto)
                val rememberedValue = composer.rememberedValue()
                var cacheValue = rememberedValue

                if (modified || rememberedValue === Composer.Empty) {
                    cacheValue = `LinkDialogKt$LinkSelectContent$1$1$3$1$1`(2, onHighlightSelected, dto)
                    composer.updateRememberedValue(cacheValue)
                }

                LinkDialogKt.HighlightSelectionDialogItem(dto, cacheValue as () -> Unit, composer, 0x0)
                composer.endReplaceGroup()
                return
            }

            3 -> {
                val state = this.uiState as TagSelectionDialogInternalUiState
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                val item = this.items[index] as TagViewItem
                composer.startReplaceGroup(-1334272195)

                // A tag flagged createTagCustomItem is drawn as a headline with a fixed leading
                // lambda from LinkDialogKt and no supporting content. Every other tag gets
                // headline, supporting and leading content from selectors 1, 2 and 3.
                if (item.createTagCustomItem) {
                    // Each branch opens its own replace group with a distinct key. When a row
                    // switches between the two kinds, the remembered lambdas of one layout are
                    // dropped rather than reused by the other.
                    composer.startReplaceGroup(-1334239894)
                    val headlineContent = Expect_jvmKt.rememberComposableLambda(
                        1389276391,
                        `TagSelectionDialogKt$TagSelectionDialogContent$1$1$3$4$1$1$1`(item, 0),
                        composer)

                    val modified = composer.changedInstance(state) or composer.changedInstance(item)
                    val rememberedValue = composer.rememberedValue()
                    var cacheValue = rememberedValue

                    if (modified || rememberedValue === Composer.Empty) {
                        // The click factory takes the state, the tag and a selector, 0 here and 1
                        // in the other branch, so each kind of row gets its own action.
                        cacheValue = `TagSelectionDialogKt$TagSelectionDialogContent$1$1$3$4$1$1$2$1`(state, item, 0)
                        composer.updateRememberedValue(cacheValue)
                    }

                    val modifier = ImageKt.`clickable_oSLSa3U$default`(Modifier, false, null, null, cacheValue as () -> Unit, 0xF)

                    ListItemKt.ListItem_HXNGIdc(
                        headlineContent,
                        modifier,
                        null,
                        null,
                        LinkDialogKt.`lambda$1109124843`,
                        null,
                        ListItemExtKt.transparentContainerColors_YDsKvHw(composer),
                        0.0f,
                        0.0f,
                        composer, 0x6006, 0x1AC)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1333362935)
                    val headlineContent = Expect_jvmKt.rememberComposableLambda(
                        223466704,
                        `TagSelectionDialogKt$TagSelectionDialogContent$1$1$3$4$1$1$1`(item, 1),
                        composer)

                    val modified = composer.changedInstance(state) or composer.changedInstance(item)
                    val rememberedValue = composer.rememberedValue()
                    var cacheValue = rememberedValue

                    if (modified || rememberedValue === Composer.Empty) {
                        cacheValue = `TagSelectionDialogKt$TagSelectionDialogContent$1$1$3$4$1$1$2$1`(state, item, 1)
                        composer.updateRememberedValue(cacheValue)
                    }

                    val modifier = ImageKt.`clickable_oSLSa3U$default`(Modifier, false, null, null, cacheValue as () -> Unit, 0xF)

                    ListItemKt.ListItem_HXNGIdc(
                        headlineContent,
                        modifier,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1979782253,
                            `TagSelectionDialogKt$TagSelectionDialogContent$1$1$3$4$1$1$1`(item, 2),
                            composer),
                        Expect_jvmKt.rememberComposableLambda(
                            1580768724,
                            `TagSelectionDialogKt$TagSelectionDialogContent$1$1$3$4$1$1$1`(item, 3),
                            composer),
                        null,
                        ListItemExtKt.transparentContainerColors_YDsKvHw(composer),
                        0.0f,
                        0.0f,
                        composer, 0x6C06, 0x1A4)
                    composer.endReplaceGroup()
                }

                // This closes the outer group opened before the if; the inner group was already
                // closed inside whichever branch ran.
                composer.endReplaceGroup()
                return
            }

            4 -> {
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                // App detail rows remember nothing. The state's onCatalogItemClick is passed as it
                // is, so the row receives whatever instance AppDetailsUiState currently holds.
                val item = this.items[index] as GetAppDetailsUiStateUseCase.AppDetailItem
                composer.startReplaceGroup(833794408)
                val state = this.uiState as AppDetailsUiState
                ResultKt.AppDetailsContentListItem(item, state.onCatalogItemClick, composer, 0x0)
                composer.endReplaceGroup()
                return
            }

            5 -> {
                val state = this.uiState as ConferenceSubdirectoryUiState
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                val item = this.items[index] as ConferenceSubdirectoryItem
                composer.startReplaceGroup(-1136160480)
                // Unavailable entries render at 0.38 alpha and available ones at 1.0. The same
                // alpha goes to the headline, subtitle and leading lambdas, so the whole row dims
                // together.
                val alpha = if (item.available) 1.0f else 0.38f
                val subtitle = item.subtitle
                val modified = composer.changedInstance(state) or composer.changedInstance(item)
                val rememberedValue = composer.rememberedValue()
                var cacheValue = rememberedValue

                if (modified || rememberedValue === Composer.Empty) {
                    cacheValue = `LinkDialogKt$LinkSelectContent$1$1$3$1$1`(5, state, item)
                    composer.updateRememberedValue(cacheValue)
                }

                val modifier = ImageKt.`clickable_oSLSa3U$default`(Modifier, false, null, null, cacheValue as () -> Unit, 0xF)

                // A null or blank subtitle leaves supportingContent null, and the ListItem draws
                // no supporting line. For example, a subtitle of three spaces counts as blank.
                val supportingContent = if (subtitle != null && !subtitle.isBlank()) {
                    composer.startReplaceGroup(-1135589678)
                    val subtitleContent = Expect_jvmKt.rememberComposableLambda(
                        -1221087216,
                        `ConferenceSubdirectoryScreenKt$ConferenceSubdirectoryContent$1$1$1$3`(subtitle, alpha, 2),
                        composer)
                    composer.endReplaceGroup()
                    subtitleContent
                } else {
                    // The empty group mirrors the group opened in the subtitle branch, so the
                    // Composer can tell which branch ran on the previous composition.
                    composer.startReplaceGroup(-1135367253)
                    composer.endReplaceGroup()
                    null
                }

                // Colors are left at the ListItem defaults here, unlike the dialog rows that pass
                // transparentContainerColors. The leading slot uses selector 1, and there is no
                // trailing content.
                ListItemKt.ListItem_HXNGIdc(
                    Expect_jvmKt.rememberComposableLambda(
                        -420466643,
                        `ConferenceSubdirectoryScreenKt$ConferenceSubdirectoryContent$1$1$1$3`(item, alpha, 0),
                        composer),
                    modifier,
                    null,
                    supportingContent,
                    Expect_jvmKt.rememberComposableLambda(
                        1139118129,
                        `ConferenceSubdirectoryScreenKt$ConferenceSubdirectoryContent$1$1$1$3`(item, alpha, 1),
                        composer),
                    null,
                    null,
                    0.0f,
                    0.0f,
                    composer, 0x6006, 0x1E4)
                composer.endReplaceGroup()
                return
            }

            6 -> {
                val state = this.uiState as ContentDirectoryTopicCategoryUiState
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                val model = this.items[index] as ContentDirectoryTopicCategoryItemUiModel
                composer.startReplaceGroup(-1030505585)
                // Category and topic models both format name and count with
                // topic_name_and_count_string, each inside its own group with a distinct key. Any
                // other subtype throws NoWhenBranchMatchedException after the outer group was
                // opened.
                val text = when (model) {
                    is ContentDirectoryTopicCategoryItemUiModel.CategoryItemUiModel -> {
                        composer.startReplaceGroup(-310333448)
                        val stringResource = StudyPlanCalloutKt.stringResource(
                            R.string.topic_name_and_count_string,
                            arrayOf(model.name, model.count),
                            composer)

                        composer.endReplaceGroup()
                        stringResource
                    }

                    is ContentDirectoryTopicCategoryItemUiModel.TopicItemUiModel -> {
                        composer.startReplaceGroup(-310327816)
                        val stringResource = StudyPlanCalloutKt.stringResource(
                            R.string.topic_name_and_count_string,
                            arrayOf(model.name, model.count),
                            composer)

                        composer.endReplaceGroup()
                        stringResource
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

                // The model is compared with changed, which uses equals, so an equal model rebuilt
                // as a new object keeps the old callback. The state is still compared by instance.
                val modified = composer.changedInstance(state) or composer.changed(model)
                val rememberedValue = composer.rememberedValue()
                var cacheValue = rememberedValue

                if (modified || rememberedValue === Composer.Empty) {
                    // Selector 6 equals this classId, but other branches pass selectors that
                    // differ from their classId: 9 for classId 10 and 12 for classId 11. When
                    // tracing a click, follow the selector passed here rather than the case
                    // number.
                    cacheValue = `LinkDialogKt$LinkSelectContent$1$1$3$1$1`(6, state, model)
                    composer.updateRememberedValue(cacheValue)
                }

                ContentTypesKt.ContentDirectoryTopicCategoryListItem(text, cacheValue as () -> Unit, composer, 0x0)
                composer.endReplaceGroup()
                return
            }

            7 -> {
                val state = this.uiState as DownloadedMediaUiState
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                val collection = this.items[index] as DownloadedMediaCollection
                composer.startReplaceGroup(1396124520)
                // Two callbacks are remembered one after the other from the same factory, with
                // selectors 0 and 1. They are passed to the collection row as its first and second
                // actions.
                val modified = composer.changedInstance(state) or composer.changedInstance(collection)
                val rememberedValue = composer.rememberedValue()
                var cacheValue = rememberedValue

                if (modified || rememberedValue === Composer.Empty) {
                    cacheValue = `DownloadedMediaScreenKt$DownloadedCollectionsList$1$1$1$1$1`(state, collection, 0)
                    composer.updateRememberedValue(cacheValue)
                }

                val onClick = cacheValue as () -> Unit
                // Each remember takes the next slot in this group, so the number and order of
                // remembers must be the same on every composition of this branch.
                val modified2 = composer.changedInstance(state) or composer.changedInstance(collection)
                val rememberedValue2 = composer.rememberedValue()
                var cacheValue2 = rememberedValue2

                if (modified2 || rememberedValue2 === Composer.Empty) {
                    cacheValue2 = `DownloadedMediaScreenKt$DownloadedCollectionsList$1$1$1$1$1`(state, collection, 1)
                    composer.updateRememberedValue(cacheValue2)
                }

                RangesKt.DownloadedMediaCollectionListItem(
                    collection,
                    onClick,
                    cacheValue2 as () -> Unit,
                    composer,
                    0x0)
                composer.endReplaceGroup()
                return
            }

            8 -> {
                val state = this.uiState as DownloadedMediaItemsUiState
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                // This uses the same two-callback pattern as classId 7, but for a single
                // downloaded item with DownloadedMediaItemsUiState.
                val item = this.items[index] as DownloadedMediaItem
                composer.startReplaceGroup(-955796154)
                val modified = composer.changedInstance(state) or composer.changedInstance(item)
                val rememberedValue = composer.rememberedValue()
                var cacheValue = rememberedValue

                if (modified || rememberedValue === Composer.Empty) {
                    cacheValue = `DownloadedMediaItemsScreenKt$DownloadedMediaItemsList$1$1$1$1$1`(state, item, 0)
                    composer.updateRememberedValue(cacheValue)
                }

                val onClick = cacheValue as () -> Unit
                val modified2 = composer.changedInstance(state) or composer.changedInstance(item)
                val rememberedValue2 = composer.rememberedValue()
                var cacheValue2 = rememberedValue2

                if (modified2 || rememberedValue2 === Composer.Empty) {
                    cacheValue2 =
                        `DownloadedMediaItemsScreenKt$DownloadedMediaItemsList$1$1$1$1$1`(state, item, 1)
                    composer.updateRememberedValue(cacheValue2)
                }

                Observable.DownloadedMediaItemListItem(
                    item,
                    onClick,
                    cacheValue2 as () -> Unit,
                    composer,
                    0x0)
                composer.endReplaceGroup()
                return
            }

            9 -> {
                val state = this.uiState as HomeEditUiState
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                val item = this.items[index] as HomeScreenListItem
                composer.startReplaceGroup(993030954)
                // A hidden home-screen item renders nothing, but it still opens a group with its
                // own key. Switching visibility therefore replaces the row's content instead of
                // misreading its remembered slots.
                if (item.isVisible) {
                    composer.startReplaceGroup(993050173)
                    val modified = composer.changedInstance(state) or composer.changedInstance(item)
                    val rememberedValue = composer.rememberedValue()
                    var cacheValue = rememberedValue

                    if (modified || rememberedValue === Composer.Empty) {
                        // The one-argument callback is built from the edit state and the item, and
                        // is rebuilt when either instance changes.
                        cacheValue = `HomeEditScreenKt$HomeEditContent$1$1$5$1$1`(state, item, 0)
                        composer.updateRememberedValue(cacheValue)
                    }

                    HomeEditScreenKt.HomeEditScreenListItem(item, cacheValue as (Any?) -> Unit, false, null, null, composer, 0x0, 28)
                } else {
                    composer.startReplaceGroup(987676695)
                }

                // This closes whichever inner group the if or else opened; the next line closes
                // the outer group from the top of this branch.
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                return
            }

            10 -> {
                val state = this.uiState as RecentImagesUiState
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                val data = this.items[index] as RecentImagesItemUiData
                composer.startReplaceGroup(-1932606987)
                val modified = composer.changedInstance(state) or composer.changedInstance(data)
                val rememberedValue = composer.rememberedValue()
                var cacheValue = rememberedValue

                if (modified || rememberedValue === Composer.Empty) {
                    // The card's click callback uses selector 9 even though this is classId 10.
                    cacheValue = `LinkDialogKt$LinkSelectContent$1$1$3$1$1`(9, state, data)
                    composer.updateRememberedValue(cacheValue)
                }

                // The card is clickable through the remembered callback. Its shape is the theme's
                // extraSmall, read from LocalShapes at this point in the tree, and its content is
                // a composable lambda built from the item data.
                CardKt.Card(
                    cacheValue as () -> Unit,
                    null,
                    false,
                    (composer.consume(ShapesKt.LocalShapes) as Shapes).extraSmall,
                    null,
                    null,
                    null,
                    Expect_jvmKt.rememberComposableLambda(
                        1365285925,
                        `TextFieldSizeKt$textFieldMinSize$1`(data, 8),
                        composer),
                    composer,
                    0x6000000, 0xF6)
                composer.endReplaceGroup()
                return
            }

            11 -> {
                val state = this.uiState as HistoryUiState
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                // This uses the same History type as classId 0 but with HistoryUiState and a
                // different list item composable. The click callback uses selector 12.
                val history = this.items[index] as History
                composer.startReplaceGroup(-1485527258)
                val modified = composer.changedInstance(state) or composer.changedInstance(history)
                val rememberedValue = composer.rememberedValue()
                var cacheValue = rememberedValue

                if (modified || rememberedValue === Composer.Empty) {
                    cacheValue = `LinkDialogKt$LinkSelectContent$1$1$3$1$1`(12, state, history)
                    composer.updateRememberedValue(cacheValue)
                }

                UuidKt.HistoryListItem(history, cacheValue as () -> Unit, composer, 0x0)
                composer.endReplaceGroup()
                return
            }

            12 -> {
                val state = this.uiState as MyCompletedPlansChildUiState
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                val model = this.items[index] as StudyPlansViewModel.StudyPlanUiModel
                composer.startReplaceGroup(1213312242)
                // The menu ids are edit then delete, in that order. The list is rebuilt on every
                // composition and passed to the card unchanged.
                val menuOptions = buildList {
                    add(R.string.edit)
                    add(R.string.delete)
                }

                // Three remembers follow, all keyed on state and model. The first and third come
                // from one factory with selectors 0 and 1; the second, a one-argument callback,
                // comes from another factory with 26.
                val modified = composer.changedInstance(state) or composer.changedInstance(model)
                val rememberedValue = composer.rememberedValue()
                var cacheValue = rememberedValue

                if (modified || rememberedValue === Composer.Empty) {
                    cacheValue = `MyCompletedPlansChildScreenKt$MyCompletedPlansChildScreen$1$1$1$1$1$1$2$1`(
                        state,
                        model,
                        0)

                    composer.updateRememberedValue(cacheValue)
                }

                val onClick = cacheValue as () -> Unit
                val modified2 = composer.changedInstance(state) or composer.changedInstance(model)
                val rememberedValue2 = composer.rememberedValue()
                var cacheValue2 = rememberedValue2

                if (modified2 || rememberedValue2 === Composer.Empty) {
                    cacheValue2 = `Latch$await$2$2`(26, state, model)
                    composer.updateRememberedValue(cacheValue2)
                }

                val onMenuOptionClick = cacheValue2 as (Any?) -> Unit
                val modified3 = composer.changedInstance(state) or composer.changedInstance(model)
                val rememberedValue3 = composer.rememberedValue()
                var cacheValue3 = rememberedValue3

                if (modified3 || rememberedValue3 === Composer.Empty) {
                    cacheValue3 = `MyCompletedPlansChildScreenKt$MyCompletedPlansChildScreen$1$1$1$1$1$1$2$1`(
                        state,
                        model,
                        1)

                    composer.updateRememberedValue(cacheValue3)
                }

                // The card receives the model, the menu ids, the click callback, the menu-option
                // callback and the third callback; the two trailing nulls take their defaults.
                MyStudyPlansChildScreenKt.StudyPlansItemCard(
                    model,
                    menuOptions,
                    onClick,
                    onMenuOptionClick,
                    cacheValue3 as () -> Unit,
                    null,
                    null,
                    composer,
                    0x0,
                    0x60)
                composer.endReplaceGroup()
                return
            }

            13 -> {
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                // Lesson view-all rows get the whole
                // EldersQuorumAndReliefSocietyLessonViewAllUiState instead of a remembered
                // callback, so this branch uses no remember slots.
                val item = this.items[index] as EldersQuorumAndReliefSocietyLessonViewAllItem
                composer.startReplaceGroup(-877007853)
                EldersQuorumAndReliefSocietyLessonViewAllScreenKt.EldersQuorumAndReliefSocietyLessonViewAllRow(
                    item,
                    this.uiState as EldersQuorumAndReliefSocietyLessonViewAllUiState,
                    composer,
                    0x0)
                composer.endReplaceGroup()
                return
            }

            14 -> {
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                // This has the same shape as classId 13 but for the admin topic selection row; the
                // row composable gets EQRSLessonAdminUiState directly.
                val item = this.items[index] as EldersQuorumAndReliefSocietyLessonSelectionItem
                composer.startReplaceGroup(-1556883174)
                EQRSLessonAdminScreenKt.EldersQuorumAndReliefSocietyLessonTopicSelectionRow(
                    item,
                    this.uiState as EQRSLessonAdminUiState,
                    composer,
                    0x0)
                composer.endReplaceGroup()
                return
            }

            15 -> {
                // classIds 15, 16, 18 and 19 delegate to the private helpers above. Each helper
                // receives the untouched changed mask and runs the skip check itself.
                eqrsLessonAdditionalItems(this.items, this.uiState, lazyItemScope, index, composer, changed)
                return
            }

            16 -> {
                sacramentHymnsSelection(this.items, this.uiState, lazyItemScope, index, composer, changed)
                return
            }

            17 -> {
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                // Music admin rows pass SacramentMeetingMusicAdminUiState straight to the week
                // row, like classIds 13 and 14, with no remembered callback.
                val item = this.items[index] as SacramentMeetingMusicItem
                composer.startReplaceGroup(1012793994)
                SacramentMeetingMusicAdminScreenKt.SacramentMeetingSelectionWeekRow(
                    item,
                    this.uiState as SacramentMeetingMusicAdminUiState,
                    composer,
                    0x0)
                composer.endReplaceGroup()
                return
            }

            18 -> {
                sacramentTopicList(this.items, this.uiState, lazyItemScope, index, composer, changed)
                return
            }

            19 -> {
                qualityItems(this.items, this.uiState, lazyItemScope, index, composer, changed)
                return
            }

            else -> {
                // Every unmatched classId is the multi-select dialog. Here uiState is the
                // SnapshotStateList of selected values, and items holds MultiSelectDataItem rows.
                val selectedItems = this.uiState as SnapshotStateList<Any>
                var dirty = changed
                if (changed and 0x6 == 0) {
                    dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
                }

                val flags = dirty and 0x1
                val parametersChanged = dirty and 0x93 != 0x92
                if (!composer.shouldExecute(parametersChanged, flags)) {
                    composer.skipToGroupEnd()
                    return
                }

                val item = this.items[index] as MultiSelectDataItem
                composer.startReplaceGroup(287603552)
                // The selected flag is recomputed on each composition by checking whether the
                // row's item value is in the list. Reading the snapshot list here lets a change to
                // it trigger this row's recomposition.
                val selected = selectedItems.contains(item.item)
                val rememberedValue = composer.rememberedValue()
                var cacheValue = rememberedValue

                // Unlike the other branches, there is no change check. The toggle callback is
                // created once for this slot and kept, holding the SnapshotStateList instance seen
                // on first composition.
                if (rememberedValue === Composer.Empty) {
                    cacheValue = `MultiSelectDialogKt$MultiSelectDialog$4$1$1$1$1$1$1$1`(selectedItems, 0)
                    composer.updateRememberedValue(cacheValue)
                }

                // The row receives the item, its current selected flag and the remembered
                // one-argument toggle callback.
                InputDialogKt.MultiSelectDialogItem(item, selected, cacheValue as (Any?) -> Unit, composer, 0x180)
                composer.endReplaceGroup()
                return
            }
        }
    }
}
