/*
 * Packs thirty composable branches into one Function2. The constructor captures two values and a
 * classId, and invoke(composer, changed) casts those values and dispatches on classId. Cases 0, 1,
 * 3, 6, 8, 11, 14, 17 and 19 call a fragment's ComposeScreen again with the NavController held in
 * second. Other cases call a screen, list, card or content function with the captured arguments.
 * Cases 4, 24, 26, 27, 28 and the default read change flags from obj2 and may skip, while the rest
 * always pass forced flags. The card branches choose a medium or compact layout from a WindowSize.
 */
package org.valnoria.ldssa.ux.home;

import android.content.res.Configuration;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;

import io.ktor.util.AttributesJvmKt;
import io.ktor.util.TextKt;
import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.uuid.UuidKt;

import kotlinx.coroutines.flow.StateFlow;

import org.valdaza.mobile.commons.data.ImageAssetId;
import org.valnoria.ldssa.shared.model.domain.banner.Banner;
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipSearchResult;
import org.valnoria.ldssa.shared.model.domain.homescreen.GeneralConferenceInfo;
import org.valnoria.ldssa.util.ContinueReadingItem;
import org.valnoria.ldssa.ux.NavTrailTitleBarKt;
import org.valnoria.ldssa.ux.catalog.CatalogScreenKt$CatalogScreen$1$1$1;
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsFragment;
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsScreenKt;
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsUiState;
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryFragment;
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryUiState;
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionFragment;
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionScreenKt;
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionViewModel;
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaFragment;
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaUiState;
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaViewModel;
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsFragment;
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsUiState;
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsViewModel;
import org.valnoria.ldssa.ux.helptips.HelpTipsFragment;
import org.valnoria.ldssa.ux.helptips.HelpTipsScreenKt;
import org.valnoria.ldssa.ux.helptips.HelpUiState;
import org.valnoria.ldssa.ux.helptips.HelpViewModel;
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerFragment;
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerScreenKt;
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerViewModel;
import org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchFragment;
import org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchViewModel;
import org.valnoria.ldssa.ux.home.cards.EQandRSLessonTopicCardKt;
import org.valnoria.ldssa.ux.home.cards.account.AccountCardKt;
import org.valnoria.ldssa.ux.home.cards.account.AccountCardKt$WhenMappings;
import org.valnoria.ldssa.ux.home.cards.account.AccountCardUiState;
import org.valnoria.ldssa.ux.home.cards.banner.BannerCardKt;
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardUiState;
import org.valnoria.ldssa.ux.home.cards.continuereading.ContinueReadingCardKt$MediumCard$1$6$1$1$1;
import org.valnoria.ldssa.ux.home.cards.continuereading.ContinueReadingCardKt$WhenMappings;
import org.valnoria.ldssa.ux.home.cards.continuereading.ContinueReadingCardUiState;
import org.valnoria.ldssa.ux.home.cards.dailystudy.DailyStudyCardKt;
import org.valnoria.ldssa.ux.home.cards.dailystudy.DailyStudyCardKt$WhenMappings;
import org.valnoria.ldssa.ux.home.cards.dailystudy.DailyStudyCardUiState;
import org.valnoria.mobile.ui.compose.WindowSize;

public final class HomeFragmentLambda implements Function2 {
    // Selects which composable call invoke() performs with the two captured values
    public final int classId;
    /**
     * Per-case first value: a fragment, UI state, view model, search result, banner, asset id,
     * window size or a MutableState of items. Its runtime type must match the cast in the branch
     * that classId selects, or invoke throws ClassCastException.
     */
    public final Object first;
    /**
     * Per-case second value, most often the NavController; other branches hold a StateFlow, List,
     * Modifier, callback function or card UI state.
     */
    public final Object second;

    /**
     * Stores both values unchanged, so the caller must order them to match the casts of the branch
     * classId selects.
     */
    public HomeFragmentLambda(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    /**
     * Puts the view model in first and the NavController in second, the order in which cases 7,
     * 10, 13, 16, 18 and 21 cast them.
     */
    public HomeFragmentLambda(NavController navController, ViewModel viewModel, int changed, int classId) {
        this.classId = classId;
        this.second = navController;
        this.first = viewModel;
    }

    /**
     * Same layout as the three-argument constructor, with classId passed last.
     */
    public HomeFragmentLambda(Object first, Object second, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any classId outside 0 to 28 falls through to the default branch and is treated as the
        // daily study card.
        switch (this.classId) {
            case 0:
                ((HomeFragment) this.first).ComposeScreen((NavController) this.second, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((CustomCollectionsFragment) this.first).ComposeScreen((NavController) this.second, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2: {
                CustomCollectionsUiState uiState = (CustomCollectionsUiState) this.first;
                ComposerImpl composer = (ComposerImpl) obj;
                // Draws the custom collections content from the UI state in first and the
                // StateFlow in second, forced like the restart cases.
                CustomCollectionsScreenKt.CustomCollectionsContent(uiState, (StateFlow) this.second, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3:
                ((CustomCollectionDirectoryFragment) this.first).ComposeScreen((NavController) this.second, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4: {
                final CustomCollectionDirectoryUiState uiState = (CustomCollectionDirectoryUiState) this.first;
                final NavController navController = (NavController) this.second;
                final ComposerImpl $composer = (ComposerImpl) obj;
                int $changed = ((Number) obj2).intValue();
                // Only low bits 0b0010 let the composer skip: $changed 2 may skip, while 3
                // (forced) or 4 (changed) both run.
                if ($composer.shouldExecute(($changed & 0b0011) != 0b0010, $changed & 0b0001)) {
                    boolean navControllerChanged = $composer.changedInstance(navController);
                    // Reads the next remembered slot. The callback is rebuilt and stored only when
                    // navController is a different instance or the slot is still empty, so
                    // recompositions with the same controller reuse one object.
                    Object onNavigate = $composer.rememberedValue();
                    if (navControllerChanged || onNavigate == Composer$Companion.Empty) {
                        // Builds the Function1 around navController and the value 6, then hands it
                        // to the title bar as its only callback.
                        onNavigate = new CatalogScreenKt$CatalogScreen$1$1$1(navController, 6);
                        $composer.updateRememberedValue(onNavigate);
                    }
                    // Flags 0 give NavTrailTitleBar no change information, so it compares
                    // navBarInfoFlow and the callback itself.
                    NavTrailTitleBarKt.NavTrailTitleBar(uiState.navBarInfoFlow, (Function1) onNavigate, $composer, 0);
                } else {
                    // Skipping keeps the earlier output and moves the composer past this group's
                    // slots.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                CustomCollectionDirectoryUiState uiState = (CustomCollectionDirectoryUiState) this.first;
                ComposerImpl composer = (ComposerImpl) obj;
                // Draws the directory content from its UI state and the StateFlow in second, with
                // the force bit set.
                UnsignedKt.CustomCollectionDirectoryContent(uiState, (StateFlow) this.second, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6:
                ((SelectCustomCollectionFragment) this.first).ComposeScreen((NavController) this.second, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                // Calls the screen with the NavController from second and the view model from
                // first; the other screen branches keep the same pairing.
                SelectCustomCollectionScreenKt.SelectCustomCollectionScreen((NavController) this.second, (SelectCustomCollectionViewModel) this.first, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                ((DownloadedMediaFragment) this.first).ComposeScreen((NavController) this.second, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                // Lists downloaded collections from the UI state and the List in second, forced to
                // run.
                RangesKt.DownloadedCollectionsList((DownloadedMediaUiState) this.first, (List) this.second, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                RangesKt.DownloadedMediaScreen((NavController) this.second, (DownloadedMediaViewModel) this.first, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                ((DownloadedMediaItemsFragment) this.first).ComposeScreen((NavController) this.second, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 12:
                // Lists downloaded media items from their UI state and the List in second.
                Observable.DownloadedMediaItemsList((DownloadedMediaItemsUiState) this.first, (List) this.second, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                Observable.DownloadedMediaItemsScreen((NavController) this.second, (DownloadedMediaItemsViewModel) this.first, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                ((HelpTipsFragment) this.first).ComposeScreen((NavController) this.second, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 15: {
                ComposerImpl $composer = (ComposerImpl) obj;
                // Unlike the other branches this passes 49, which is 0b110001: the force bit 0
                // plus bits 4 and 5, together with the Modifier in second.
                HelpTipsScreenKt.HelpItemsCard((HelpUiState) this.first, (Modifier) this.second, $composer, AnchoredGroupPath.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 16:
                HelpTipsScreenKt.HelpTipsScreen((NavController) this.second, (HelpViewModel) this.first, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 17:
                ((HelpTipPagerFragment) this.first).ComposeScreen((NavController) this.second, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 18:
                HelpTipPagerScreenKt.HelpTipPagerScreen((NavController) this.second, (HelpTipPagerViewModel) this.first, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 19:
                ((HelpSearchFragment) this.first).ComposeScreen((NavController) this.second, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 20: {
                final HelpTipSearchResult result = (HelpTipSearchResult) this.first;
                final Function1 callback = (Function1) this.second;
                final ComposerImpl $composer = (ComposerImpl) obj;
                // Renders one search result, handing it the Function1 from second unchanged.
                AttributesJvmKt.TipSearchResult(result, callback, $composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 21:
                AttributesJvmKt.HelpTipSearchScreen((NavController) this.second, (HelpSearchViewModel) this.first, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 22:
                // Medium-layout empty state built from conference info, with the Function0 in
                // second passed through.
                EQandRSLessonTopicCardKt.MediumEmptyState((GeneralConferenceInfo) this.first, (Function0) this.second, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 23:
                // Compact-layout empty state built from an image asset id, with the same kind of
                // Function0.
                EQandRSLessonTopicCardKt.CompactEmptyState((ImageAssetId) this.first, (Function0) this.second, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 24: {
                final WindowSize windowSize = (WindowSize) this.first;
                final ComposerImpl $composer = (ComposerImpl) obj;
                int $changed = ((Number) obj2).intValue();
                if ($composer.shouldExecute(($changed & 0b0011) != 0b0010, $changed & 0b0001)) {
                    // The mapping table turns the enum ordinal into a case number: entry 1 selects
                    // MediumCard, and every other entry selects CompactCard.
                    switch (AccountCardKt$WhenMappings.$EnumSwitchMapping$0[windowSize.ordinal()]) {
                        case 1:
                            // Distinct group keys put the medium and compact branches in separate
                            // slot groups, so a size change replaces the card rather than reusing
                            // its slots.
                            $composer.startReplaceGroup(-624201160);
                            AccountCardKt.MediumCard((AccountCardUiState) this.second, $composer, 0);
                            // end(false) closes the replace group; each startReplaceGroup in these
                            // branches is matched by exactly one end before the branch exits.
                            $composer.end(false);
                            break;
                        default:
                            $composer.startReplaceGroup(-624080105);
                            AccountCardKt.CompactCard((AccountCardUiState) this.second, $composer, 0);
                            $composer.end(false);
                            break;
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25:
                // Renders the banner's button, passing its Function1 callback from second.
                BannerCardKt.Button2((Banner) this.first, (Function1) this.second, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 26: {
                final WindowSize windowSize = (WindowSize) this.first;
                final ComposerImpl $composer = (ComposerImpl) obj;
                int $changed = ((Number) obj2).intValue();
                if ($composer.shouldExecute(($changed & 0b0011) != 0b0010, $changed & 0b0001)) {
                    // MEDIUM always gets the medium card, without checking orientation.
                    if (windowSize == WindowSize.MEDIUM) {
                        $composer.startReplaceGroup(1507156753);
                        TextKt.MediumCard((ComeFollowMeCardUiState) this.second, $composer, 0);
                        $composer.end(false);
                    } else {
                        // A compact window in landscape also gets the medium card
                        boolean useMediumCard;
                        if (windowSize == WindowSize.COMPACT) {
                            $composer.startReplaceGroup(1434094281);
                            // Reading LocalConfiguration ties this branch to configuration
                            // changes, so a rotation recomposes it; orientation 2 is
                            // Configuration.ORIENTATION_LANDSCAPE.
                            Configuration configuration = (Configuration) $composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration);
                            useMediumCard = configuration.orientation == 2;
                            $composer.end(false);
                        } else {
                            // Sizes other than MEDIUM and COMPACT open and close an empty group,
                            // so this position holds a group on every path, then fall to the
                            // compact card.
                            $composer.startReplaceGroup(1507250988);
                            $composer.end(false);
                            useMediumCard = false;
                        }

                        // E.g. COMPACT with orientation 2 gives true and draws MediumCard under
                        // key 1507265873, while portrait draws CompactCard.
                        if (useMediumCard) {
                            $composer.startReplaceGroup(1507265873);
                            TextKt.MediumCard((ComeFollowMeCardUiState) this.second, $composer, 0);
                            $composer.end(false);
                        } else {
                            $composer.startReplaceGroup(1507337328);
                            TextKt.CompactCard((ComeFollowMeCardUiState) this.second, $composer, 0);
                            $composer.end(false);
                        }
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                final WindowSize windowSize = (WindowSize) this.first;
                final ComposerImpl $composer = (ComposerImpl) obj;
                int $changed = ((Number) obj2).intValue();
                if ($composer.shouldExecute(($changed & 0b0011) != 0b0010, $changed & 0b0001)) {
                    // Same medium-or-compact choice for the continue reading card, made through
                    // its own mapping table.
                    switch (ContinueReadingCardKt$WhenMappings.$EnumSwitchMapping$0[windowSize.ordinal()]) {
                        case 1:
                            $composer.startReplaceGroup(242650041);
                            UuidKt.MediumCard((ContinueReadingCardUiState) this.second, $composer, 0);
                            $composer.end(false);
                            break;
                        default:
                            $composer.startReplaceGroup(242721496);
                            UuidKt.CompactCard((ContinueReadingCardUiState) this.second, $composer, 0);
                            $composer.end(false);
                            break;
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                // Calling getValue on the state during composition subscribes this block, so
                // setting a new list recomposes it.
                final State itemsState = (MutableState) this.first;
                final ContinueReadingCardUiState uiState = (ContinueReadingCardUiState) this.second;
                final ComposerImpl $composer = (ComposerImpl) obj;
                int $changed = ((Number) obj2).intValue();
                if ($composer.shouldExecute(($changed & 0b0011) != 0b0010, $changed & 0b0001)) {
                    List<ContinueReadingItem> items = (List<ContinueReadingItem>) itemsState.getValue();
                    // A null list still opens a group (key 938179798) with no children, closed by
                    // the shared end call below, so both paths leave the groups balanced.
                    if (items == null) {
                        $composer.startReplaceGroup(938179798);
                    } else {
                        $composer.startReplaceGroup(938179799);
                        // Each item reads its own remembered slot in turn, so an n-item list keeps
                        // n callbacks, each rebuilt only when uiState is a different instance; an
                        // empty list opens the group and adds nothing.
                        for (ContinueReadingItem item : items) {
                            boolean uiStateChanged = $composer.changedInstance(uiState);
                            Object onClick = $composer.rememberedValue();
                            if (uiStateChanged || onClick == Composer$Companion.Empty) {
                                onClick = new ContinueReadingCardKt$MediumCard$1$6$1$1$1(uiState, 0);
                                $composer.updateRememberedValue(onClick);
                            }
                            // Flags 0 leave ContinueReadingGridItem to compare the item and the
                            // callback itself.
                            UuidKt.ContinueReadingGridItem(item, (Function1) onClick, $composer, 0);
                        }
                    }
                    // One end closes whichever of the two groups was opened above.
                    $composer.end(false);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Renders the daily study card for the window size in first; mapping entry 1 gives
                // MediumCard and any other entry gives CompactCard.
                final WindowSize windowSize = (WindowSize) this.first;
                final ComposerImpl $composer = (ComposerImpl) obj;
                int $changed = ((Number) obj2).intValue();
                if ($composer.shouldExecute(($changed & 0b0011) != 0b0010, $changed & 0b0001)) {
                    switch (DailyStudyCardKt$WhenMappings.$EnumSwitchMapping$0[windowSize.ordinal()]) {
                        case 1:
                            $composer.startReplaceGroup(1531216791);
                            DailyStudyCardKt.MediumCard((DailyStudyCardUiState) this.second, $composer, 0);
                            $composer.end(false);
                            break;
                        default:
                            $composer.startReplaceGroup(1531288246);
                            DailyStudyCardKt.CompactCard((DailyStudyCardUiState) this.second, $composer, 0);
                            $composer.end(false);
                            break;
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
