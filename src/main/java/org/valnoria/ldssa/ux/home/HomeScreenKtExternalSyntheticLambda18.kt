/*
 * Bundles many unrelated Compose screen bodies and event callbacks behind one two-argument
 * function object, choosing the body by the integer `$r8$classId` and reading three captured
 * values from `f$0`, `f$1` and `f$2`. Most branches treat the first argument as the ComposerImpl
 * and either forward to a screen or card composable or build UI inline, with the second argument
 * as the changed-bit mask. Other branches treat both arguments as event data: a pager page and
 * help tip, a unit number and sub-organization, a collection id and position, or a pointer change
 * and drag amount. Every cast is unchecked, so the caller must pair each id with captured values
 * and arguments of the types that branch expects, or a ClassCastException follows.
 */
package org.valnoria.ldssa.ux.home

import android.content.res.Configuration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.CheckboxKt
import androidx.compose.material3.PinnedScrollBehavior
import androidx.compose.material3.SwitchKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController
import androidx.navigation.`NavController$$ExternalSyntheticLambda0`
import androidx.navigation.internal.`NavControllerImpl$$ExternalSyntheticLambda0`

import coil3.util.UtilsKt

import com.google.firebase.firestore.index.IndexByteEncoder

import io.ktor.http.ContentTypesKt
import io.ktor.http.URLUtilsKt
import io.ktor.util.TextKt
import io.ktor.websocket.FrameStatics
import io.reactivex.Observable

import kotlin.NoWhenBranchMatchedException
import kotlin.UnsignedKt
import kotlin.ranges.RangesKt
import kotlin.text.RegexKt
import kotlin.time.Instant
import kotlin.uuid.UuidKt

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.inject.`RepositoryModule$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSubOrgType
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaCollection
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaItem
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsHomeCardCallingType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsTipAccessMethodType
import org.valnoria.ldssa.ui.menu.`CommonMenu$$ExternalSyntheticLambda9`
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.ux.NavTrailTitleBarKt
import org.valnoria.ldssa.ux.annotations.tags.TagsScreenKt
import org.valnoria.ldssa.ux.annotations.tags.TagsViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.NavResultViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentScreenKt
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection.CatalogBrowserComposeCustomCollectionViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchScreenKt
import org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryViewModel
import org.valnoria.ldssa.ux.comefollowmeitems.ComeFollowMeItemsUiState
import org.valnoria.ldssa.ux.content.ContentDirectoryViewModel
import org.valnoria.ldssa.ux.content.item.ContentScreenKt
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.sidebar.annotation.SidebarAnnotationScreenKt
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.`SidebarUriContentScreenKt$$ExternalSyntheticLambda5`
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsScreenKt
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsViewModel
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel
import org.valnoria.ldssa.ux.helptips.`HelpTipsScreenKt$$ExternalSyntheticLambda13`
import org.valnoria.ldssa.ux.helptips.`HelpTipsScreenKt$$ExternalSyntheticLambda20`
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerRoute
import org.valnoria.ldssa.ux.home.cards.EQandRSLessonTopicCardKt
import org.valnoria.ldssa.ux.home.cards.banner.BannerCardKt
import org.valnoria.ldssa.ux.home.cards.banner.UiDataForBanner
import org.valnoria.ldssa.ux.home.cards.callings.CallingsCardKt
import org.valnoria.ldssa.ux.home.cards.callings.CallingsCardUiState
import org.valnoria.ldssa.ux.home.cards.callings.GetCallingsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfo
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumLessonTopicCardUiState
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumReliefSocietyLessonData
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.GetHelpTipOfTheWeekCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SacramentMeetingCardKt
import org.valnoria.ldssa.ux.home.homeedit.`HomeEditScreenKt$$ExternalSyntheticLambda8`
import org.valnoria.ldssa.ux.image.`ImageViewerScreenKt$$ExternalSyntheticLambda8`
import org.valnoria.ldssa.ux.image.ImageViewerUiState
import org.valnoria.ldssa.ux.main.`MainScreenKt$$ExternalSyntheticLambda2`
import org.valnoria.ldssa.ux.main.MainUiState
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuKt

import unnamed.StudyPlanCalloutKt

/**
 * Each instance is fixed to one branch by `$r8$classId` at construction. The three captured fields
 * are public vals that are never reassigned, so one instance always runs the same body with the
 * same captured values.
 */
public class `HomeScreenKt$$ExternalSyntheticLambda18`(
    @JvmField public val `f$0`: Any?,
    @JvmField public val `f$1`: Any?,
    @JvmField public val `f$2`: Any?,
    @JvmField public val `$r8$classId`: Int,
) : Function2<Any?, Any?, Any?> {

    // The second argument is not used.
    public constructor(`f$0`: Any?, ignored: Int, `f$1`: Any?, `f$2`: Any?, `$r8$classId`: Int) :
        this(`f$0`, `f$1`, `f$2`, `$r8$classId`)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The meaning of p1 and p2 changes from branch to branch. Ids 0 to 28 have their own
        // branches; any other id, including a negative one, falls into the drag-handling else
        // branch at the end.
        when (`$r8$classId`) {
            0 -> {
                // Forwarding branches like this one ignore p2. They pass a mask computed from the
                // constant 1 rather than the caller's changed flags.
                HomeScreenKt.HomeScreenContent(`f$0` as NavController, `f$1` as MainUiState, `f$2` as HomeUiState, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            1 -> {
                TagsScreenKt.TagsScreen(`f$0` as NavController, `f$1` as MainViewModel, `f$2` as TagsViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            2 -> {
                // The third captured value is cast to an untyped single-argument function. Because
                // the cast is erased at runtime, a callback with the wrong parameter type fails
                // only when it is invoked, not here.
                UuidKt.CatalogListItemRowMenu(`f$0` as String, `f$1` as List<*>, `f$2` as (Any?) -> Any?, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            3 -> {
                FrameStatics.CatalogBrowserComposeCatalogScreen(`f$0` as NavController, `f$1` as NavResultViewModel, `f$2` as CatalogBrowserComposeCatalogViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            4 -> {
                CatalogBrowserComposeContentScreenKt.CatalogBrowserComposeContentScreen(`f$0` as NavController, `f$1` as CatalogBrowserComposeContentViewModel, `f$2` as MainViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            5 -> {
                RegexKt.CatalogBrowserComposeCustomCollectionScreen(`f$0` as NavController, `f$1` as NavResultViewModel, `f$2` as CatalogBrowserComposeCustomCollectionViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            6 -> {
                // The text only decides whether the clear button appears. onClearClick reaches the
                // button through a cached wrapper, and the State supplies the overflow menu's
                // list.
                val searchText = `f$0` as String
                val onClearClick = `f$1` as () -> Any?
                val menuItemsState = `f$2` as State<*>
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // The first argument to shouldExecute is false only when the low two bits of
                // changed equal 2. With changed = 2, (2 and 3) = 2, so the body may be skipped;
                // with changed = 0 or 1 it is true and the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(Modifier.Companion, 12f, 0.0f, 2)
                    // The row spaces its children 8 apart and centres them vertically. This
                    // policy, the composition locals, the key hash and the modifier are all
                    // written into the node below.
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy_0680j_4(8f), Alignment.Companion.CenterVertically, composer, 54)
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    // Folds the long key hash into an int.
                    val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // startReusableNode opens the node group and is matched by end(true) after the
                    // overflow menu, so every child emitted between them belongs to this row.
                    composer.startReusableNode()
                    // On first composition a new node is created. On recomposition the existing
                    // node is reused and only the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, rowMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is applied only when inserting or when it differs from the
                    // remembered copy, so unchanged recompositions skip the write.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    // Each branch opens a replace group with its own key, so the text switching
                    // between empty and non-empty swaps the group instead of reading the other
                    // branch's slots. The shared end(false) below closes whichever group was
                    // opened.
                    if (searchText.length > 0) {
                        composer.startReplaceGroup(-2023002312)
                        val changedOnClear = composer.changed(onClearClick)
                        var rememberedValue = composer.rememberedValue()
                        // The click wrapper is rebuilt only when onClearClick changes or on first
                        // composition, when the slot still holds Empty; otherwise the cached one
                        // is reused.
                        if (changedOnClear || rememberedValue === Composer.Companion.Empty) {
                            rememberedValue = `CommonMenu$$ExternalSyntheticLambda9`(20, onClearClick)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        // The icon content is a fixed composable from the search screen. Every
                        // other argument here is a constant, so only the click wrapper can vary
                        // between calls.
                        CardKt.IconButton(rememberedValue as () -> Any?, null, false, null, null, CatalogBrowserComposeSearchScreenKt.`_lambda$_1425563584`, composer, 1572864, 62)
                    } else {
                        composer.startReplaceGroup(-2037849669)
                    }
                    composer.end(false)
                    // The overflow menu is emitted in both cases, after the optional clear button.
                    // Reading menuItemsState.value during composition ties recomposition to that
                    // state.
                    OverflowMenuKt.OverflowMenu_zkFDczg(menuItemsState.value as List<*>, null, UtilsKt.getTranslate(), 0L, false, 0.0f, null, composer, 0, 122)
                    composer.end(true)
                } else {
                    // When the body is skipped, skipToGroupEnd moves past the whole row so the
                    // next sibling reads the right slots.
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                ContentTypesKt.ConferenceDirectoryChildScreen(`f$0` as NavController, `f$1` as StateFlow<*>, `f$2` as (Any?) -> Any?, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            8 -> {
                IndexByteEncoder.AscendingIndexByteEncoder.CatalogDirectoryChildScreen(`f$0` as NavController, `f$1` as MainViewModel, `f$2` as CatalogDirectoryViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            9 -> {
                val checked = `f$0` as Boolean
                val uiState = `f$1` as ComeFollowMeItemsUiState
                val studyPlanItemId = `f$2` as StudyPlanItemId
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The two changedInstance results are joined with the non-short-circuit or, so
                    // both checks run every time. Each check consumes change-tracking state, so
                    // skipping one would misalign later reads.
                    val invalid = composer.changedInstance(uiState) or composer.changedInstance(studyPlanItemId)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === Composer.Companion.Empty) {
                        rememberedValue = `HelpTipsScreenKt$$ExternalSyntheticLambda20`(5, uiState, studyPlanItemId)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The checked state comes straight from `f$0`. The toggle callback is the
                    // cached lambda built from uiState and studyPlanItemId, rebuilt only when
                    // either instance changes.
                    CheckboxKt.Checkbox(checked, rememberedValue as (Any?) -> Any?, null, false, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                FrameStatics.ContentDirectoryScreen(`f$0` as NavController, `f$1` as ContentDirectoryViewModel, `f$2` as MainViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            11 -> {
                ContentScreenKt.ContentScreen(`f$0` as NavController, `f$1` as MainViewModel, `f$2` as ContentViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            12 -> {
                val scrollBehavior = `f$0` as PinnedScrollBehavior
                val sidebarUiState = `f$1` as ContentSidebarUiState
                val list = `f$2` as ArrayList<*>
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // rememberComposableLambda keys each lambda by its number, so the navigation
                    // icon and actions keep their identity across recompositions while reading the
                    // captured sidebar state and list.
                    val navigationIcon = Expect_jvmKt.rememberComposableLambda(1212866693, `SidebarUriContentScreenKt$$ExternalSyntheticLambda5`(sidebarUiState, 1), composer)
                    val actions = Expect_jvmKt.rememberComposableLambda(-1587896132, `RepositoryModule$$ExternalSyntheticLambda0`(list, 29), composer)
                    // scrollBehavior is passed straight through, so the bar follows the scroll
                    // state handed in by the caller.
                    AppBarKt.TopAppBar_gNPyAyM(SidebarAnnotationScreenKt.`lambda$232115911`, null, navigationIcon, actions, 0.0f, null, null, scrollBehavior, null, composer, 3462, 370)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                CustomCollectionsScreenKt.CustomCollectionsScreen(`f$0` as NavController, `f$1` as MainViewModel, `f$2` as CustomCollectionsViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            14 -> {
                UnsignedKt.CustomCollectionDirectoryScreen(`f$0` as NavController, `f$1` as MainViewModel, `f$2` as CustomCollectionDirectoryViewModel, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            15 -> {
                RangesKt.DownloadedMediaCollectionListItem(`f$0` as DownloadedMediaCollection, `f$1` as () -> Any?, `f$2` as () -> Any?, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            16 -> {
                Observable.DownloadedMediaItemListItem(`f$0` as DownloadedMediaItem, `f$1` as () -> Any?, `f$2` as () -> Any?, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            17 -> {
                val stateFlowImpl = `f$0` as MutableStateFlow<*>
                val pagerState = `f$1` as Safelist
                val localeIso3 = `f$2` as LocaleIso3
                val page = p1 as Int
                val helpTip = p2 as HelpTip?
                stateFlowImpl.updateState(null, page)
                // Analytics is logged only for a non-null tip, always with SWIPE as the access
                // method.
                if (helpTip != null) {
                    (pagerState.attributes as AnalyticsUtil).logTipViewed(localeIso3, helpTip, AnalyticsTipAccessMethodType.SWIPE)
                }
            }
            18 -> {
                val windowSize = `f$0` as WindowSize
                val uiState = `f$1` as EldersQuorumLessonTopicCardUiState
                val lessonData = `f$2` as EldersQuorumReliefSocietyLessonData
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // MEDIUM always gets MediumCard. COMPACT gets MediumCard only in landscape,
                    // and any other size gets CompactCard. For example, COMPACT in portrait sets
                    // useMediumCard to false and draws CompactCard.
                    if (windowSize == WindowSize.MEDIUM) {
                        composer.startReplaceGroup(-872428451)
                        EQandRSLessonTopicCardKt.MediumCard(uiState, lessonData, composer, 0)
                        composer.end(false)
                    } else {
                        // Compact windows in landscape also get the medium card.
                        val useMediumCard: Boolean
                        if (windowSize == WindowSize.COMPACT) {
                            // The configuration read sits in its own replace group, separate from
                            // the group on the other size path.
                            composer.startReplaceGroup(-1829253070)
                            useMediumCard = (composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration) as Configuration).orientation == Configuration.ORIENTATION_LANDSCAPE
                            composer.end(false)
                        } else {
                            // An empty group is still opened and closed, so both non-MEDIUM paths
                            // emit one group before the card group.
                            composer.startReplaceGroup(-872269085)
                            composer.end(false)
                            useMediumCard = false
                        }
                        if (useMediumCard) {
                            composer.startReplaceGroup(-872252867)
                            EQandRSLessonTopicCardKt.MediumCard(uiState, lessonData, composer, 0)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-872134788)
                            EQandRSLessonTopicCardKt.CompactCard(uiState, lessonData, composer, 0)
                            composer.end(false)
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                BannerCardKt.OneBanner(`f$0` as List<*>, `f$1` as Instant, `f$2` as `NavControllerImpl$$ExternalSyntheticLambda0`, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            20 -> {
                BannerCardKt.LibraryBannerCard(`f$0` as Banner, `f$1` as Instant, `f$2` as (Any?) -> Any?, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            21 -> {
                BannerCardKt.Button1(`f$0` as Banner, `f$1` as UiDataForBanner, `f$2` as (Any?) -> Any?, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            22 -> {
                val windowSize = `f$0` as WindowSize
                val callingsCardUiState = `f$1` as CallingsCardUiState
                val unitInfo = `f$2` as UnitInfo
                val composer2 = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer2.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Only MEDIUM gets MediumCard; COMPACT and every other size fall to
                    // CompactCard. Unlike the lesson-topic branch, orientation is not checked
                    // here.
                    when (windowSize) {
                        WindowSize.MEDIUM -> {
                            composer2.startReplaceGroup(-968197360)
                            CallingsCardKt.MediumCard(callingsCardUiState, unitInfo, composer2, 0)
                            composer2.end(false)
                        }
                        else -> {
                            composer2.startReplaceGroup(-968004912)
                            CallingsCardKt.CompactCard(callingsCardUiState, unitInfo, composer2, 0)
                            composer2.end(false)
                        }
                    }
                } else {
                    composer2.skipToGroupEnd()
                }
            }
            23 -> {
                val useCase = `f$0` as GetCallingsCardUiStateUseCase
                val localeIso3 = `f$1` as LocaleIso3
                // The callback must be an instance of the exact HomeScreenKt lambda class, and the
                // cast fails for any other function object.
                val callback = `f$2` as `HomeScreenKt$$ExternalSyntheticLambda15`
                val unitNumber = p1 as UnitNumber
                val subOrgType = p2 as UpsSubOrgType
                // Ordinals 1 and 2 map to a calling type for analytics. Ordinal 0 and any other
                // ordinal give null, so no event is logged for them.
                val callingType = when (subOrgType.ordinal) {
                    1 -> AnalyticsHomeCardCallingType.RELIEF_SOCIETY
                    2 -> AnalyticsHomeCardCallingType.ELDERS_QUORUM
                    else -> null
                }
                if (callingType != null) {
                    // The event records the calling type's value under a single property key, at
                    // business scope.
                    val event = AnalyticEvent("Home Callings Card Tapped", AnalyticsScopeLevel.BUSINESS, mapOf("Home Card Calling Type" to callingType.value))
                    (useCase.analytics as DefaultAnalytics).logAnalytic(event)
                }
                // Ordinals 0, 1 and 2 map to a sub-org type, and any other ordinal throws
                // NoWhenBranchMatchedException before navigation. Example: ordinal 0 logs nothing,
                // maps to WARD_OR_BRANCH and still navigates.
                val unitProgramSubOrgType = when (subOrgType.ordinal) {
                    0 -> UnitProgramSubOrgType.WARD_OR_BRANCH
                    1 -> UnitProgramSubOrgType.RELIEF_SOCIETY
                    2 -> UnitProgramSubOrgType.ELDERS_QUORUM
                    else -> throw NoWhenBranchMatchedException()
                }
                val route = EQRSLessonAdminRoute.createRoute(localeIso3, unitProgramSubOrgType, unitNumber)
                // Navigation is not performed here; the route is handed to the callback wrapped in
                // a Navigate action.
                callback.invoke(NavAction.Navigate(route))
            }
            24 -> {
                // Both function-typed captures are cast to exact lambda classes, so this branch
                // only works with instances of those classes.
                TextKt.CompactCardContent(`f$0` as ComeFollowMeCardInfo, `f$1` as `HelpTipsScreenKt$$ExternalSyntheticLambda13`, `f$2` as `GetHomeUiStateUseCase$$ExternalSyntheticLambda3`, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            25 -> {
                val useCase = `f$0` as GetHelpTipOfTheWeekCardUiStateUseCase
                val localeIso32 = `f$1` as LocaleIso3
                val callback = `f$2` as `HomeScreenKt$$ExternalSyntheticLambda15`
                val helpTipCollectionId = p1 as HelpTipCollectionId?
                val position = p2 as Int?
                if (helpTipCollectionId != null) {
                    val event = AnalyticEvent("Help Tip Of The Week Card Tapped", AnalyticsScopeLevel.BUSINESS, null)
                    (useCase.analytics as DefaultAnalytics).logAnalytic(event)
                    // A missing position opens the pager at index 0.
                    val route = HelpTipPagerRoute.createRoute(localeIso32, helpTipCollectionId, position ?: 0)
                    callback.invoke(NavAction.Navigate(route))
                }
            }
            26 -> {
                SacramentMeetingCardKt.SacramentMeetingGridItem(`f$0` as UnitProgramSubitem, `f$1` as Modifier, `f$2` as (Any?) -> Any?, p1 as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            }
            27 -> {
                val name = `f$0` as String
                val item = `f$1` as HomeScreenListItem
                val editEnabled = `f$2` as (Any?) -> Any?
                val composer3 = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer3.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The accessibility text is formatted with the item name on every composition.
                    // The semantics lambda below is rebuilt only when this text changes.
                    val stringResource = StudyPlanCalloutKt.stringResource(R.string.accessibility_card_visible, arrayOf<Any?>(name), composer3)
                    val enabled = item.enabled
                    val changedEditEnabled = composer3.changed(editEnabled)
                    // The two cached lambdas are read from consecutive slots in a fixed order.
                    // Reordering them, or skipping one on some paths, would hand each one the
                    // other's cached value.
                    var rememberedValue2 = composer3.rememberedValue()
                    if (changedEditEnabled || rememberedValue2 === Composer.Companion.Empty) {
                        rememberedValue2 = `MainScreenKt$$ExternalSyntheticLambda2`(editEnabled, 16)
                        composer3.updateRememberedValue(rememberedValue2)
                    }
                    val function1 = rememberedValue2 as (Any?) -> Any?
                    val changedStringResource = composer3.changed(stringResource)
                    var rememberedValue3 = composer3.rememberedValue()
                    if (changedStringResource || rememberedValue3 === Composer.Companion.Empty) {
                        rememberedValue3 = `HomeEditScreenKt$$ExternalSyntheticLambda8`(stringResource, 0)
                        composer3.updateRememberedValue(rememberedValue3)
                    }
                    val semantics = rememberedValue3 as (Any?) -> Unit
                    // The switch shows item.enabled, reports toggles through the cached wrapper
                    // around editEnabled, and attaches the semantics lambda through
                    // AppendedSemanticsElement with its second argument false.
                    SwitchKt.Switch(enabled, function1, AppendedSemanticsElement(semantics, false), false, null, composer3, 0, 120)
                } else {
                    composer3.skipToGroupEnd()
                }
            }
            28 -> {
                val navController = `f$0` as NavController
                val list = `f$1` as List<*>
                val uiState = `f$2` as ImageViewerUiState
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The back callback is keyed only on navController, so changes to list or
                    // uiState don't rebuild it.
                    val changedInstance = composer.changedInstance(navController)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === Composer.Companion.Empty) {
                        rememberedValue = `NavController$$ExternalSyntheticLambda0`(navController, 29)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The scaffold gets an empty title and the cached callback. The two keyed
                    // composable lambdas read list and uiState respectively.
                    NavTrailTitleBarKt.MainAppScaffoldWithNavBar_ODZMSsk(
                        "", null, null, false, null,
                        rememberedValue as () -> Any?, false, true, null,
                        Expect_jvmKt.rememberComposableLambda(-891872921, `ImageViewerScreenKt$$ExternalSyntheticLambda8`(0, list), composer), null, 0,
                        Expect_jvmKt.rememberComposableLambda(-941104084, `HomeScreenKt$$ExternalSyntheticLambda13`(uiState, 15), composer), composer, 817889286, 384,
                        3422
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for every id not handled above. This branch treats p1 as a pointer
                // change and p2 as the drag delta.
                val offset = `f$0` as MutableState<Any?>
                val boxState: State<*> = `f$1` as MutableState<*>
                val scale = `f$2` as ParcelableSnapshotMutableFloatState
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                // The change is consumed before the offset is updated, so other pointer handlers
                // see it as already used.
                change.consume()
                // Offsets are added in their packed form. For example, a stored (10, 5) plus a
                // drag of (3, -2) gives (13, 3) before clamping.
                val plus = Offset.plus_MK_Hz9U((offset.value as Offset).packedValue, dragAmount.packedValue)
                val boxSize = (boxState.value as IntSize).packedValue
                // Keeps the dragged offset inside the bounds allowed for the current scale.
                val coerced = URLUtilsKt.`_access$coerceIn_3MmeM6k`(plus, URLUtilsKt.`_access$computeDragBounds_viCIZxY`(scale.floatValue, boxSize))
                // The clamped value is written back, so the next drag event starts from the
                // bounded position.
                offset.value = Offset(coerced)
            }
        }
        // Composable and event branches alike return Unit, and the results of the called functions
        // are discarded.
        return Unit
    }
}
