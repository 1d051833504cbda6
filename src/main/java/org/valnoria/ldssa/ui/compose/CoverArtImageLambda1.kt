/*
 * Wraps nine composable bodies behind one Function2 so a call site can pass any of them as
 * composable content. classId picks the body, capture holds the value that body casts and reads,
 * and dimension is passed through as a size or a padding. On each invoke the first argument is
 * cast to ComposerImpl and the second to the Int changed flags. Most ids draw a floating action
 * button whose click lambda is remembered per captured ui state. Id 4 draws a search assistant
 * button only when its state asks for one, and ids 0 and 8 hand off directly to another composable
 * with fixed flags.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.layout.`Arrangement$End$1`
import androidx.compose.foundation.layout.LimitInsets
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.UnionInsets
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.ui.web.LinkContentWebViewLambda2
import org.valnoria.ldssa.ux.annotations.folders.FoldersScreenKt
import org.valnoria.ldssa.ux.annotations.folders.FoldersScreenLambda22
import org.valnoria.ldssa.ux.annotations.folders.FoldersUiState
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsScreenKt
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsUiState
import org.valnoria.ldssa.ux.annotations.tags.TagsScreenKt
import org.valnoria.ldssa.ux.annotations.tags.TagsScreenLambda22
import org.valnoria.ldssa.ux.annotations.tags.TagsUiState
import org.valnoria.ldssa.ux.content.ContentDirectoryScreenLambda7
import org.valnoria.ldssa.ux.content.ContentDirectoryUiState
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsScreenKt
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsUiState
import org.valnoria.ldssa.ux.home.HomeScreenLambda8
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsGridKt
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsScreenLambda7
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsUiState
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansScreenKt
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminScreenKt
import org.valnoria.mobile.about.util.FeedbackUtilLambda0

class CoverArtImageLambda1 : Function2<Any?, Any?, Any?> {
    // Selects which composable body invoke runs
    @JvmField
    val classId: Int

    /**
     * Reaches every body unchanged: it is the size for the cover art and list cases, the bottom
     * padding of the floating buttons, and the first argument of the search assistant button.
     */
    @JvmField
    val dimension: Float

    /**
     * Cast in invoke to the type that classId expects, so a mismatch between the two fails with a
     * ClassCastException on the first invoke rather than at construction.
     */
    @JvmField
    val capture: Any?

    // The id argument is ignored; this form always runs the list case
    constructor(id: Int, dimension: Float, list: List<*>) {
        classId = 8
        this.dimension = dimension
        capture = list
    }

    /**
     * General form: classId and capture must agree on type, for example 1 with a FoldersUiState, 4
     * with a ContentDirectoryUiState or 5 with a CustomCollectionsUiState.
     */
    constructor(capture: Any?, dimension: Float, classId: Int) {
        this.classId = classId
        this.capture = capture
        this.dimension = dimension
    }

    /**
     * Kotlin overload resolution picks this more specific form whenever the first argument is
     * statically a StudyPlanListItem, and it stores 0 whatever classId is passed, so invoke always
     * draws the study plan cover art.
     */
    constructor(item: StudyPlanListItem, dimension: Float, classId: Int) {
        this.classId = 0
        capture = item
        this.dimension = dimension
    }

    /**
     * Every branch returns Unit, and changed must be an Int even in the branches that only cast it
     * and never read it.
     */
    override fun invoke(composer: Any?, changed: Any?): Any {
        when (classId) {
            0 -> {
                val state = capture as StudyPlanListItem
                val impl = composer as ComposerImpl
                changed as Int
                // The caller's changed value is not used; the fixed value 1 or 48, which is 49,
                // goes through updateChangedFlags instead, so the cover art call receives the same
                // flags on every invoke.
                HtmlTextKt.StudyPlanCoverArtImage_ziNgDLE(state, dimension, impl, AnchoredGroupPath.updateChangedFlags(1 or 48))
                return Unit
            }

            1 -> {
                val state = capture as FoldersUiState
                val impl = composer as ComposerImpl
                val flags = changed as Int
                // shouldExecute lets the body run unless the low two bits of flags equal 2 and the
                // composer agrees to skip. For example, flags 6 gives 6 and 3 = 2, so an unchanged
                // recomposition can take skipToGroupEnd and keep the previous output.
                if (impl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // The click lambda is cached in the composition slot. It is rebuilt only when
                    // state is a different instance from last time or the slot is still empty, so
                    // an unchanged state keeps the same lambda object across recompositions.
                    val changedInstance = impl.changedInstance(state)
                    var onClick = impl.rememberedValue()
                    if (changedInstance || onClick == Composer.Empty) {
                        onClick = FoldersScreenLambda22(state, 1)
                        impl.updateRememberedValue(onClick)
                    }
                    // The safeDrawing insets of the current composition are wrapped in LimitInsets
                    // and applied as window insets padding before the bottom padding is added.
                    val safeDrawing: UnionInsets = `Arrangement$End$1`.current(impl).safeDrawing
                    // Unlike the other button cases, this one adds safeDrawingPadding on top of
                    // the limited insets. The default mask 7 marks the first three padding values
                    // as defaulted, so only the fourth argument, dimension, takes effect as bottom
                    // padding.
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(onClick as Function0<*>, OffsetKt.`padding_qDBjuR0$default`(OffsetKt.safeDrawingPadding(OffsetKt.windowInsetsPadding(Modifier,
                        LimitInsets(safeDrawing, 15))), 0f, 0f, 0f, dimension, 7), null, 0L, 0L, null, FoldersScreenKt.`_lambda$_193673029`, impl, 12582912, 124)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val state = capture as FolderItemsUiState
                val impl = composer as ComposerImpl
                val flags = changed as Int
                if (impl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val changedInstance = impl.changedInstance(state)
                    var onClick = impl.rememberedValue()
                    if (changedInstance || onClick == Composer.Empty) {
                        onClick = LinkContentWebViewLambda2(state, 17)
                        impl.updateRememberedValue(onClick)
                    }
                    val safeDrawing: UnionInsets = `Arrangement$End$1`.current(impl).safeDrawing
                    // Same remember and padding pattern as the folders case, but without
                    // safeDrawingPadding and with this screen's own click lambda and button
                    // content.
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(onClick as Function0<*>, OffsetKt.`padding_qDBjuR0$default`(OffsetKt.windowInsetsPadding(Modifier,
                        LimitInsets(safeDrawing, 15)), 0f, 0f, 0f, dimension, 7), null, 0L, 0L, null, FolderItemsScreenKt.`_lambda$_1517237530`, impl, 12582912, 124)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val state = capture as TagsUiState
                val impl = composer as ComposerImpl
                val flags = changed as Int
                if (impl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val changedInstance = impl.changedInstance(state)
                    var onClick = impl.rememberedValue()
                    if (changedInstance || onClick == Composer.Empty) {
                        onClick = TagsScreenLambda22(state, 1)
                        impl.updateRememberedValue(onClick)
                    }
                    val safeDrawing: UnionInsets = `Arrangement$End$1`.current(impl).safeDrawing
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(onClick as Function0<*>, OffsetKt.`padding_qDBjuR0$default`(OffsetKt.windowInsetsPadding(Modifier,
                        LimitInsets(safeDrawing, 15)), 0f, 0f, 0f, dimension, 7), null, 0L, 0L, null, TagsScreenKt.`lambda$1270959483`, impl, 12582912, 124)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val state = capture as ContentDirectoryUiState
                val impl = composer as ComposerImpl
                val flags = changed as Int
                if (impl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // When shouldShowSearchAssistant is false nothing is drawn, but an empty group
                    // with its own key is still opened and closed. The two branches therefore
                    // occupy different groups, and switching between them replaces the group
                    // instead of reusing the remembered lambda.
                    if (state.shouldShowSearchAssistant) {
                        impl.startReplaceGroup(-336396231)
                        // The tooltip flag is read fresh on every run of this branch; only the
                        // click lambda is remembered.
                        val showSearchAssistantHelpTip = state.showSearchAssistantHelpTip
                        val changedInstance = impl.changedInstance(state)
                        var onClick = impl.rememberedValue()
                        if (changedInstance || onClick == Composer.Empty) {
                            onClick = ContentDirectoryScreenLambda7(state, 1)
                            impl.updateRememberedValue(onClick)
                        }
                        // dimension goes first here, unlike the button cases where it only sets
                        // padding.
                        HtmlTextKt.SearchAssistantFabWithTooltip_PBTpf3Q(dimension, showSearchAssistantHelpTip, onClick as Function0<*>, null, false, impl, 0, 24)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-338870744)
                        impl.end(false)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val state = capture as CustomCollectionsUiState
                val impl = composer as ComposerImpl
                val flags = changed as Int
                if (impl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val changedInstance = impl.changedInstance(state)
                    var onClick = impl.rememberedValue()
                    if (changedInstance || onClick == Composer.Empty) {
                        onClick = HomeScreenLambda8(state, 4)
                        impl.updateRememberedValue(onClick)
                    }
                    val safeDrawing: UnionInsets = `Arrangement$End$1`.current(impl).safeDrawing
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(onClick as Function0<*>, OffsetKt.`padding_qDBjuR0$default`(OffsetKt.windowInsetsPadding(Modifier,
                        LimitInsets(safeDrawing, 15)), 0f, 0f, 0f, dimension, 7), null, 0L, 0L, null, CustomCollectionsScreenKt.`lambda$1657902031`, impl, 12582912, 124)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val state = capture as PlaylistsUiState
                val impl = composer as ComposerImpl
                val flags = changed as Int
                if (impl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val changedInstance = impl.changedInstance(state)
                    var onClick = impl.rememberedValue()
                    if (changedInstance || onClick == Composer.Empty) {
                        onClick = PlaylistsScreenLambda7(state, 0)
                        impl.updateRememberedValue(onClick)
                    }
                    val safeDrawing: UnionInsets = `Arrangement$End$1`.current(impl).safeDrawing
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(onClick as Function0<*>, OffsetKt.`padding_qDBjuR0$default`(OffsetKt.windowInsetsPadding(Modifier,
                        LimitInsets(safeDrawing, 15)), 0f, 0f, 0f, dimension, 7), null, 0L, 0L, null, PlaylistsGridKt.`_lambda$_1779776271`, impl, 12582912, 124)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val state = capture as StudyPlansUiState
                val impl = composer as ComposerImpl
                val flags = changed as Int
                if (impl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val changedInstance = impl.changedInstance(state)
                    var onClick = impl.rememberedValue()
                    if (changedInstance || onClick == Composer.Empty) {
                        onClick = FeedbackUtilLambda0(state, 9)
                        impl.updateRememberedValue(onClick)
                    }
                    val safeDrawing: UnionInsets = `Arrangement$End$1`.current(impl).safeDrawing
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(onClick as Function0<*>, OffsetKt.`padding_qDBjuR0$default`(OffsetKt.windowInsetsPadding(Modifier,
                        LimitInsets(safeDrawing, 15)), 0f, 0f, 0f, dimension, 7), null, 0L, 0L, null, StudyPlansScreenKt.`lambda$2093502425`, impl, 12582912, 124)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Reached for id 8 and for any id outside 0 to 7, so in those cases capture must
                // be a List.
                val list = capture as List<*>
                val impl = composer as ComposerImpl
                changed as Int
                // As in case 0, a fixed flag value of 1 goes through updateChangedFlags instead of
                // the caller's changed value.
                SacramentMeetingMusicAdminScreenKt.SacramentMeetingMusicFilteredList_kHDZbjc(dimension, list, impl, AnchoredGroupPath.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
