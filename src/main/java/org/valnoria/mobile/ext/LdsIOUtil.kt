/*
 * Renders several Jetpack Compose screens and widgets of the app, plus a few helpers that read
 * media metadata, close streams and classify app bar menu items. The composables share one
 * protocol: open a restart group, fold each parameter's change state into a dirty bitmask, skip
 * when nothing changed and the composer allows it, otherwise emit layout nodes and remembered
 * callbacks, then register a block that re-invokes the function with the same arguments. Screens
 * resolve a Hilt view model from the current ViewModelStoreOwner and collect its StateFlows
 * through collectAsStateWithLifecycle. They hand that state and remembered callbacks down to the
 * card, grid, tab and list composables.
 */
@file:JvmName("LdsIOUtil")

package org.valnoria.mobile.ext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.DerivedHeightModifier
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ContentColorKt
import androidx.compose.material3.ExposedDropdownMenu_androidKt
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.TabKt
import androidx.compose.material3.TabRowKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Utils_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.text.TextStyle
import androidx.glance.ImageKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.media3.common.MediaItem
import androidx.navigation.`NavController$$ExternalSyntheticLambda0`
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItemsKt
import androidx.room.Room
import androidx.tracing.Trace
import androidx.work.WorkContinuation

import coil.compose.`UtilsKt$$ExternalSyntheticLambda0`
import coil.decode.DecodeUtils
import coil.util._Lifecycles

import io.ktor.http.`URLParserKt$$ExternalSyntheticLambda0`
import io.ktor.util.date.`GMTDate$$ExternalSyntheticLambda0`

import java.io.Closeable
import java.io.IOException

import kotlin.UnsignedKt
import kotlin.text.CharsKt

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.serialization.internal.`EnumDescriptor$$ExternalSyntheticLambda0`

import org.valnoria.ldsaccount.ux.okta.`BaseSignInActivity$onCreate$1`
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.domain.homescreen.CollectionInfo
import org.valnoria.ldssa.model.domain.homescreen.GeneralConferenceInfo
import org.valnoria.ldssa.model.domain.homescreen.QuickLinkInfo
import org.valnoria.ldssa.ui.compose.`CoverArtImageKt$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ui.compose.`SearchBarTextFieldKt$SearchBarTextField$6`
import org.valnoria.ldssa.ui.compose.popup.`AnnotationPopupKt$StyleButtons$1$1`
import org.valnoria.ldssa.ui.web.`ContentWebViewKt$StudyPlanOverlayCard$1$4`
import org.valnoria.ldssa.util.`ContentRenderer$$ExternalSyntheticLambda2`
import org.valnoria.ldssa.ux.annotations.tags.`TagsScreenKt$$ExternalSyntheticLambda18`
import org.valnoria.ldssa.ux.annotations.tags.`TagsScreenKt$$ExternalSyntheticLambda3`
import org.valnoria.ldssa.ux.annotations.tags.`TagsScreenKt$TagsFilterTextField$2`
import org.valnoria.ldssa.ux.catalog.`CatalogFragment$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.catalog.CatalogScreenKt
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.`CatalogBrowserComposeContentScreenKt$$ExternalSyntheticLambda3`
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentUiState
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentViewModel
import org.valnoria.ldssa.ux.content.ContentDirectoryMusicScreenType
import org.valnoria.ldssa.ux.content.directory.`ContentDirectoryGridKt$$ExternalSyntheticLambda2`
import org.valnoria.ldssa.ux.content.directory.`ContentDirectoryGridKt$$ExternalSyntheticLambda3`
import org.valnoria.ldssa.ux.content.directory.`ContentDirectoryGridKt$$ExternalSyntheticLambda4`
import org.valnoria.ldssa.ux.content.directory.`ContentDirectoryGridKt$ContentDirectoryGridItem$1`
import org.valnoria.ldssa.ux.content.directory.music.`ContentDirectoryMusicChildScreenKt$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ux.content.directory.music.`ContentDirectoryMusicChildScreenKt$ContentMusicTabRow$1`
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicChildViewModel
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicUiState
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.web.`ContentItemWebKt$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.content.item.web.`ContentItemWebKt$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel
import org.valnoria.ldssa.ux.helptips.`HelpTipsFragment$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.helptips.`HelpTipsScreenKt$$ExternalSyntheticLambda4`
import org.valnoria.ldssa.ux.home.`GetHomeUiStateUseCase$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ux.home.HomeScreenKt
import org.valnoria.ldssa.ux.home.`HomeScreenKt$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.home.`HomeScreenKt$HomeScreen$2`
import org.valnoria.ldssa.ux.home.cards.quicklinks.`QuickLinksCardKt$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.home.cards.quicklinks.`QuickLinksCardKt$$ExternalSyntheticLambda2`
import org.valnoria.ldssa.ux.home.cards.quicklinks.`QuickLinksCardKt$$ExternalSyntheticLambda3`
import org.valnoria.ldssa.ux.home.cards.quicklinks.`QuickLinksCardKt$$ExternalSyntheticLambda7`
import org.valnoria.ldssa.ux.home.cards.quicklinks.QuickLinksUiState
import org.valnoria.ldssa.ux.main.`MainScreenKt$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.main.`MainViewModel$promptDownloadAudio$2`
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.ldssa.ux.search.`SearchMainScreenKt$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.search.advancedsearchfilters.topics.`TopicListKt$TopicList$1$1`
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.mobile.about.ui.compose.`AboutTopAppBarKt$AboutTopAppBar$3`
import org.valnoria.mobile.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.mobile.network.UserAgentUtil
import org.valnoria.mobile.ui.compose.WindowSizeKt
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem.OverflowDivider
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem.OverflowMenuItem
import org.valnoria.mobile.ui.compose.material3.displayoptions.`ContentDisplayOptionsKt$$ExternalSyntheticLambda0`
import org.valnoria.mobile.ui.compose.material3.displayoptions.`ContentDisplayOptionsKt$$ExternalSyntheticLambda1`
import org.valnoria.mobile.ui.compose.material3.displayoptions.`ContentDisplayOptionsKt$$ExternalSyntheticLambda2`
import org.valnoria.mobile.ui.compose.material3.displayoptions.data.ContentDisplayOptionsData
import org.valnoria.mobile.ui.compose.material3.setting.`Setting$Switch$2`
import org.valnoria.pdf.PdfPageKt
import org.slf4j.`Logger$_CC`
import org.tukaani.xz.common.DecoderUtil

/**
 * Draws a Material 3 top app bar whose title, navigation icon and action slots are composable
 * lambdas built from title, onBackClick and actions. The changed argument carries the caller's
 * knowledge of each parameter: bit 0 forces recomposition, and each parameter owns three bits
 * starting at bit 1, so title uses bits 1-3, onBackClick bits 4-6 and actions bits 7-9.
 */
fun AboutTopAppBar(
   title: String,
   onBackClick: Function0<*>?,
   actions: Function3<*, *, *, *>?,
   composer: ComposerImpl,
   changed: Int
) {
   composer.startRestartGroup(1824091635);
   var dirty: Int;
   // A zero slot means the caller did not know whether title changed, so it is probed here by
   // equality, giving 4 for different and 2 for same; a nonzero slot from the caller is kept as it
   // came.
   if ((changed and 6) == 0) {
      dirty = (if (composer.changed(title)) 4 else 2) or changed;
   } else {
      dirty = changed;
   }
   if ((changed and 0x30) == 0) {
      // Lambdas are compared by instance, so a caller that builds a fresh lambda each time marks
      // this slot different (32) even when its behaviour is unchanged.
      dirty = dirty or (if (composer.changedInstance(onBackClick)) 32 else 16);
   }
   if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.changedInstance(actions)) 256 else 128);
   }
   // 0x93 selects bit 0 plus the low bit of every slot, and 146 (0x92) means all three slots read
   // "same" with no forced run. Example: a changed title puts 4 in its slot, the masked bits
   // become 0x90 rather than 0x92, and the bar is redrawn.
   if ((dirty and 0x93) == 146 && composer.skipping) {
      composer.skipToGroupEnd();
   } else {
      // Each rememberComposableLambda key is a fixed constant, so the composer keeps one lambda
      // holder per slot across recompositions and only refreshes the captured title, onBackClick
      // and actions.
      AppBarKt.TopAppBar_GHTll3U(
         Utils_jvmKt.rememberComposableLambda(1566589359, `Setting$Switch$2`(title, 3), composer),
         null,
         Utils_jvmKt.rememberComposableLambda(1984478061, `ContentWebViewKt$StudyPlanOverlayCard$1$4`(7, onBackClick), composer),
         Utils_jvmKt.rememberComposableLambda(-1997779036, `AboutTopAppBarKt$AboutTopAppBar$3`(actions, 0), composer),
         0.0f, null, null, null, composer, 3462, 242
      );
   }
   // endRestartGroup yields a scope only when this group may need to restart on its own; the
   // stored block then re-invokes AboutTopAppBar with the same arguments and changed, so the bar
   // can recompose without its parent.
   composer.endRestartGroup()?.block = `CoverArtImageKt$$ExternalSyntheticLambda1`(title, changed, onBackClick, actions, 14);
}

/**
 * Lays out a full-width column that shows the directory content once the view model's directory
 * list flow has produced a result; before that the column is emitted but stays empty.
 */
fun CatalogBrowserComposeContentContent(uiState: CatalogBrowserComposeContentUiState, composer: ComposerImpl, changed: Int) {
   composer.startRestartGroup(-1499110214);
   // With a single parameter the skip mask is 3: bit 0 (force) and the low bit of the uiState
   // slot. Here the caller's slot is not consulted first; uiState is always probed by instance.
   val dirty = (if (composer.changedInstance(uiState)) 4 else 2) or changed;
   if ((dirty and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd();
   } else {
      // The collected state is read below, so a new emission from contentDirectoryListFlow
      // invalidates this group and it runs again.
      val contentDirectoryListState = ImageKt.collectAsStateWithLifecycle(uiState.contentDirectoryListFlow, composer, 0);
      val fillWidth = SizeKt.fillMaxWidth(Modifier, 1.0f);
      val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
      val compoundKeyHash = composer.compoundKeyHash;
      val localMap = composer.currentCompositionLocalScope();
      val materializedModifier = Modifier_jvmKt.materializeModifier(composer, fillWidth);
      val constructor = ComposeUiNode.Constructor;
      // Node emission always runs in this order: startReusableNode, then createNode on first
      // composition or useNode when the node already exists, then measure policy, composition
      // locals, key hash and modifier are written, and end(true) later closes the node.
      composer.startReusableNode();
      if (composer.inserting) {
         composer.createNode(constructor);
      } else {
         composer.useNode();
      }
      AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy);
      AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals);
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
      // The composite key hash is written only when the node is new or the remembered hash differs
      // from the current one, so an unchanged node is not touched.
      if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
         Animation.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
      }
      AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier);
      val resultData = contentDirectoryListState.value as CatalogBrowserComposeContentViewModel.ContentDirectoryResultData?;
      // The conditional child lives in its own replace group, so the switch from a null result to
      // a loaded one replaces just this group and leaves the column node intact.
      composer.startReplaceGroup(-2045076731);
      if (resultData != null) {
         // dirty and 0xe forwards only the uiState slot (bits 1-3), which is also the callee's
         // first parameter slot, so a "same" uiState lets the child skip as well.
         CatalogBrowserComposeContentDirectoryContent(uiState, resultData, composer, dirty and 0xe);
      }
      // end(false) closes the replace group and end(true) closes the column node; the two must
      // match the starts above in reverse order.
      composer.end(false);
      composer.end(true);
   }
   composer.endRestartGroup()?.block = `URLParserKt$$ExternalSyntheticLambda0`(uiState, changed, 28);
}

/**
 * Chooses between the collation view and the plain directory view from the two flags on
 * resultData, with a click handler remembered per uiState instance.
 */
fun CatalogBrowserComposeContentDirectoryContent(
   uiState: CatalogBrowserComposeContentUiState,
   resultData: CatalogBrowserComposeContentViewModel.ContentDirectoryResultData,
   composer: ComposerImpl,
   changed: Int
) {
   composer.startRestartGroup(1900327062);
   // Both parameters are always probed here, whatever the caller's slots say. Mask 0x13 keeps bit
   // 0 and the low bits of both slots; 18 means uiState (2) and resultData (16) both read same.
   if ((((if (composer.changedInstance(uiState)) 4 else 2) or changed or (if (composer.changedInstance(resultData)) 32 else 16)) and 0x13) == 18
      && composer.skipping
   ) {
      composer.skipToGroupEnd();
   } else {
      val containsCollation = resultData.containsCollation;
      val empty = Composer.Empty;
      // Collation needs both flags. Example: containsCollation true with collationViewSupported
      // false takes the else branch and shows ContentDirectory instead.
      if (containsCollation && resultData.collationViewSupported) {
         // The two branches use different replace-group keys, so switching branch drops the other
         // branch's remembered click handler instead of reusing it.
         composer.startReplaceGroup(679872634);
         val contentDirectoryListMap = resultData.contentDirectoryListMap;
         composer.startReplaceGroup(5004770);
         val stateChanged = composer.changedInstance(uiState);
         var remembered = composer.rememberedValue();
         // The handler is rebuilt only when uiState is a different instance or nothing was
         // remembered yet; the key 5004770 repeats in the other branch, which is fine because each
         // use sits under its own parent group.
         if (stateChanged || remembered === empty) {
            remembered = `CatalogBrowserComposeContentScreenKt$$ExternalSyntheticLambda3`(uiState, 0);
            composer.updateRememberedValue(remembered);
         }
         val onItemClick = remembered as Function1<*, *>;
         composer.end(false);
         KotlinDateTimeExtKt.CollationContentDirectory(contentDirectoryListMap, onItemClick, composer, 0);
         composer.end(false);
      } else {
         composer.startReplaceGroup(680101321);
         val listModeFlow = uiState.listModeFlow;
         val contentDirectoryListMap = resultData.contentDirectoryListMap;
         composer.startReplaceGroup(5004770);
         val stateChanged = composer.changedInstance(uiState);
         var remembered = composer.rememberedValue();
         if (stateChanged || remembered === empty) {
            // Variant 1 of the same lambda class serves the plain directory, while variant 0
            // serves the collation view above.
            remembered = `CatalogBrowserComposeContentScreenKt$$ExternalSyntheticLambda3`(uiState, 1);
            composer.updateRememberedValue(remembered);
         }
         val onItemClick = remembered as Function1<*, *>;
         composer.end(false);
         // The list mode and search-filter flows are passed as flows, so ContentDirectory collects
         // them itself. The last argument 104 is 8 + 32 + 64, bits 3, 5 and 6, marking exactly the
         // three null arguments at those positions as defaulted.
         HomeScreenKt.ContentDirectory(listModeFlow, contentDirectoryListMap, onItemClick, null,
            uiState.showSearchFilterFlow, null, null, composer, 0, 104);
         composer.end(false);
      }
   }
   composer.endRestartGroup()?.block = `CatalogFragment$$ExternalSyntheticLambda0`(uiState, resultData, changed, 14);
}

/**
 * Screen for choosing catalog content: resolves its view model, shows the collected title in the
 * main scaffold, and delegates the body to a composable lambda built from uiState.
 */
fun CatalogBrowserComposeContentScreen(
   navController: NavHostController,
   viewModel: CatalogBrowserComposeContentViewModel?,
   composer: ComposerImpl,
   changed: Int
) {
   composer.startRestartGroup(-2008691739);
   // The viewModel slot is forced to 0x10 ("same"), so a different viewModel argument never by
   // itself forces recomposition; only navController is probed.
   val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or 0x10;
   var resolvedViewModel = viewModel;
   if ((dirty and 0x13) == 18 && composer.skipping) {
      composer.skipToGroupEnd();
   } else {
      composer.startDefaults();
      val dirtyDefaults: Int;
      // Bit 0 of changed set, with defaults still valid, means this is a restart that can keep the
      // earlier default; otherwise the view model is resolved afresh. Both paths clear bits 4-6 so
      // the view model slot is reported as unknown to callees.
      if ((changed and 1) != 0 && !composer.defaultsInvalid) {
         composer.skipToGroupEnd();
         dirtyDefaults = dirty and 0x70.inv();
      } else {
         composer.startReplaceableGroup(1890788296);
         // Throws IllegalStateException when no ViewModelStoreOwner is in the composition, for
         // example when this screen is composed outside any activity, fragment or navigation
         // entry.
         val owner = LocalViewModelStoreOwner.getCurrent(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
         val factory = Trace.createHiltViewModelFactory(owner, composer);
         composer.startReplaceableGroup(1729797275);
         // Owners that provide default creation extras pass them to the factory; other owners get
         // CreationExtras.Empty.
         val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty;
         val created = DecodeUtils.viewModel(CatalogBrowserComposeContentViewModel::class.java, owner, factory, extras, composer);
         composer.end(false);
         composer.end(false);
         resolvedViewModel = created as CatalogBrowserComposeContentViewModel;
         dirtyDefaults = dirty and 0x70.inv();
      }
      composer.endDefaults();
      // The !! relies on the defaults step above: on a fresh run the view model is always
      // resolved, and on a restart the previously resolved instance is passed back in by the
      // restart block.
      val uiState = resolvedViewModel!!.uiState;
      val title = ImageKt.collectAsStateWithLifecycle(uiState.titleFlow, composer, 0).value as String?;
      composer.startReplaceGroup(5004770);
      val controllerChanged = composer.changedInstance(navController);
      var remembered = composer.rememberedValue();
      // The navigate-up callback is rebuilt only when a different NavHostController instance
      // arrives, so the scaffold sees a stable lambda across recompositions.
      if (controllerChanged || remembered === Composer.Empty) {
         remembered = `NavController$$ExternalSyntheticLambda0`(navController, 14);
         composer.updateRememberedValue(remembered);
      }
      val onNavigateUp = remembered as Function0<*>;
      composer.end(false);
      // The last argument 4058 sets bits 1, 3, 4, 6 through 11, which are exactly the positions of
      // the null, false and 0 arguments, so the scaffold applies its own defaults for them.
      UnsignedKt.MainAppScaffoldWithNavBar_ODZMSsk("Select Content", null, title, false, null, onNavigateUp, false,
         false, null, null, null, 0,
         Utils_jvmKt.rememberComposableLambda(2069925752, `HomeScreenKt$HomeScreen$2`(uiState, 9), composer),
         composer, 6, 384, 4058);
      // (dirtyDefaults shl 3) and 0x70 moves the navController slot from bits 1-3 into bits 4-6,
      // the slot of HandleNavigation's second parameter, where navController is passed.
      FlowExtKt.HandleNavigation(resolvedViewModel, navController, composer, (dirtyDefaults shl 3) and 0x70);
   }
   composer.endRestartGroup()?.block = `CatalogFragment$$ExternalSyntheticLambda0`(navController, resolvedViewModel, changed, 13);
}

/**
 * Quick links card in compact form: a title with overflow menu above a horizontal lazy row of
 * scripture, general conference and music items, each 85 dp wide.
 */
fun CompactCard(
   scriptureInfo: CollectionInfo?,
   generalConferenceInfo: GeneralConferenceInfo?,
   musicInfo: CollectionInfo?,
   overflowMenuItems: List<*>?,
   onScriptureClick: Function1<*, *>?,
   onGeneralConferenceClick: Function1<*, *>?,
   onMusicClick: Function1<*, *>?,
   composer: ComposerImpl,
   changed: Int
) {
   composer.startRestartGroup(665849259);
   val dirty = changed or (if (composer.changedInstance(scriptureInfo)) 4 else 2) or
      (if (composer.changedInstance(generalConferenceInfo)) 32 else 16) or
      (if (composer.changedInstance(musicInfo)) 256 else 128) or
      (if (composer.changedInstance(overflowMenuItems)) 2048 else 1024) or
      (if (composer.changedInstance(onScriptureClick)) 16384 else 8192) or
      (if (composer.changedInstance(onGeneralConferenceClick)) 131072 else 65536) or
      (if (composer.changedInstance(onMusicClick)) 1048576 else 524288);
   // 0x92493 covers bit 0 and the low bit of all seven slots; 599186 (0x92492) means every
   // parameter read "same" and nothing forced a run.
   if ((0x92493 and dirty) == 599186 && composer.skipping) {
      composer.skipToGroupEnd();
   } else {
      // Only the item width differs from MediumCard (152 there). Example: three items take 3 × 85
      // + 2 × 16 spacing = 287 dp, plus 32 dp side padding, for a 319 dp row.
      val itemWidth = 85f;
      val fillWidth = SizeKt.fillMaxWidth(Modifier, 1.0f);
      val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
      val compoundKeyHash = composer.compoundKeyHash;
      val localMap = composer.currentCompositionLocalScope();
      val materializedModifier = Modifier_jvmKt.materializeModifier(composer, fillWidth);
      val constructor = ComposeUiNode.Constructor;
      composer.startReusableNode();
      if (composer.inserting) {
         composer.createNode(constructor);
      } else {
         composer.useNode();
      }
      AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy);
      AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals);
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
      if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
         Animation.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
      }
      AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier);
      val cardTitle = WorkContinuation.stringResource(R.string.quick_links, composer);
      val spacing = 16f;
      HomeScreenKt.CardTitleAndOverflowMenu_I9zbKq8(cardTitle, OffsetKt.padding_3ABfNKs(Modifier, spacing), 0L, null, 0L,
         null, overflowMenuItems, 0L, composer, ((dirty shl 18) and 0x70000000) or 0x30, 0, 1532);
      val rowModifier = SizeKt.fillMaxWidth(Modifier, 1.0f);
      // The final 2 marks the second argument, top padding, as defaulted, so the row has 16 dp
      // start, end and bottom padding and none on top.
      val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(spacing, 0.0f, spacing, spacing, 2);
      val arrangement = Arrangement.spacedBy_0680j_4(spacing);
      composer.startReplaceGroup(-1224400529);
      // The row content is rebuilt when any info object changes by instance or any click callback
      // slot reads different; overflowMenuItems is not among the keys because the row never uses
      // it.
      val invalid = composer.changedInstance(scriptureInfo) or ((dirty and 0xe000) == 16384) or
         composer.changedInstance(generalConferenceInfo) or ((dirty and 0x70000) == 131072) or
         composer.changedInstance(musicInfo) or ((dirty and 0x380000) == 1048576);
      var remembered = composer.rememberedValue();
      if (invalid || remembered === Composer.Empty) {
         // The trailing 1 selects the compact variant of the content lambda; MediumCard passes 0.
         remembered = `QuickLinksCardKt$$ExternalSyntheticLambda2`(scriptureInfo, itemWidth, onScriptureClick,
            generalConferenceInfo, onGeneralConferenceClick, musicInfo, onMusicClick, 1);
         composer.updateRememberedValue(remembered);
      }
      val rowContent = remembered as Function1<*, *>;
      composer.end(false);
      _Lifecycles.LazyRow(rowModifier, null, contentPadding, arrangement, null, null, false, null, rowContent, composer, 24966, 490);
      composer.end(true);
   }
   composer.endRestartGroup()?.block = `QuickLinksCardKt$$ExternalSyntheticLambda3`(scriptureInfo, generalConferenceInfo,
      musicInfo, overflowMenuItems, onScriptureClick, onGeneralConferenceClick, onMusicClick, changed, 1);
}

/**
 * Adaptive vertical grid of directory items. The defaults argument marks omitted parameters by
 * position: bit 0 mediaPlayerInfo, bit 1 topPadding, bit 4 imageRenditions, bit 5 imageAssetId,
 * bit 6 showSubtitle, bit 7 showPreview, bit 9 onPrimaryAction and bit 10 onSecondaryAction.
 */
fun ContentDirectoryGrid_zyxmeik(
   mediaPlayerInfo: MediaPlayerInfo?,
   topPadding: Float,
   gridState: LazyGridState?,
   directoryItemsMap: Map<*, *>,
   imageRenditions: ImageRenditions?,
   imageAssetId: String?,
   showSubtitle: Boolean,
   showPreview: Boolean,
   onItemClick: Function1<*, *>,
   onPrimaryAction: Function0<*>?,
   onSecondaryAction: Function0<*>?,
   composer: ComposerImpl,
   changed: Int,
   defaults: Int
) {
   composer.startRestartGroup(-77559234);
   var playerInfo = mediaPlayerInfo;
   var padding = topPadding;
   var renditions = imageRenditions;
   // Starts null so that a defaulted imageAssetId stays null; it is filled only on the paths that
   // keep the caller's value.
   var assetId: String? = null;
   var subtitle = showSubtitle;
   var preview = showPreview;
   val infoDefault = defaults and 1;
   var dirty: Int;
   if (infoDefault != 0) {
      // A defaulted parameter gets slot value 6, which reads as "same" and static, so it never
      // counts as a change.
      dirty = changed or 6;
   } else if ((changed and 6) == 0) {
      dirty = (if (composer.changed(mediaPlayerInfo)) 4 else 2) or changed;
   } else {
      dirty = changed;
   }
   val paddingDefault = defaults and 2;
   if (paddingDefault != 0) {
      dirty = dirty or 0x30;
   } else if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changed(topPadding)) 32 else 16);
   }
   if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.changed(gridState)) 256 else 128);
   }
   if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composer.changedInstance(directoryItemsMap)) 2048 else 1024);
   }
   val renditionsDefault = defaults and 0x10;
   if (renditionsDefault != 0) {
      dirty = dirty or 0x6000;
   } else if ((changed and 0x6000) == 0) {
      dirty = dirty or (if (composer.changedInstance(imageRenditions)) 16384 else 8192);
   }
   val assetIdDefault = defaults and 0x20;
   if (assetIdDefault != 0) {
      dirty = dirty or 0x30000;
   } else if ((changed and 0x30000) == 0) {
      // The asset id is wrapped in ImageAssetId before comparing, so the comparison goes through
      // that type rather than the raw string; null stays null.
      dirty = dirty or (if (composer.changed(if (imageAssetId != null) ImageAssetId(imageAssetId) else null)) 131072 else 65536);
   }
   val subtitleDefault = defaults and 0x40;
   if (subtitleDefault != 0) {
      dirty = dirty or 0x180000;
   } else if ((changed and 0x180000) == 0) {
      dirty = dirty or (if (composer.changed(showSubtitle)) 1048576 else 524288);
   }
   val previewDefault = defaults and 0x80;
   if (previewDefault != 0) {
      dirty = dirty or 0xc00000;
   } else if ((changed and 0xc00000) == 0) {
      dirty = dirty or (if (composer.changed(showPreview)) 8388608 else 4194304);
   }
   if ((changed and 0x6000000) == 0) {
      dirty = dirty or (if (composer.changedInstance(onItemClick)) 67108864 else 33554432);
   }
   val primaryDefault = defaults and 0x200;
   if (primaryDefault != 0) {
      dirty = dirty or 0x30000000;
   } else if ((changed and 0x30000000) == 0) {
      dirty = dirty or (if (composer.changedInstance(onPrimaryAction)) 536870912 else 268435456);
   }
   val secondaryDefault = defaults and 0x400;
   // Ten slots of three bits plus the force bit fill the first word up to bit 30, so
   // onSecondaryAction's slot moves to a second word, dirty1, at bits 1-3.
   val dirty1: Int;
   if (secondaryDefault != 0) {
      dirty1 = 6;
   } else if (composer.changedInstance(onSecondaryAction)) {
      dirty1 = 4;
   } else {
      dirty1 = 2;
   }
   val primary: Function0<*>?;
   val secondary: Function0<*>?;
   // 0x12492493 checks bit 0 and the low bit of all ten slots in the first word, and (dirty1 and
   // 3) == 2 checks the eleventh; skipping needs all of them "same" and the composer willing to
   // skip.
   if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd();
      assetId = imageAssetId;
      secondary = onSecondaryAction;
      primary = onPrimaryAction;
   } else {
      composer.startDefaults();
      val empty = Composer.Empty;
      // On a restart with valid defaults the caller's values are kept and no default is
      // recomputed, so playerInfo, padding and the other locals stay as they came in.
      if ((changed and 1) != 0 && !composer.defaultsInvalid) {
         composer.skipToGroupEnd();
         secondary = onSecondaryAction;
         assetId = imageAssetId;
         primary = onPrimaryAction;
      } else {
         if (infoDefault != 0) {
            playerInfo = null;
         }
         if (paddingDefault != 0) {
            padding = 0f;
         }
         if (renditionsDefault != 0) {
            renditions = null;
         }
         // The condition is inverted compared with its neighbours: the caller's id is copied only
         // when it was not defaulted, leaving the initial null otherwise.
         if (assetIdDefault == 0) {
            assetId = imageAssetId;
         }
         if (subtitleDefault != 0) {
            subtitle = false;
         }
         if (previewDefault != 0) {
            preview = false;
         }
         if (primaryDefault != 0) {
            // A defaulted callback becomes one lambda remembered for the lifetime of this group,
            // with no keys, so it keeps its identity and does not invalidate the grid content.
            composer.startReplaceGroup(1849434622);
            var remembered = composer.rememberedValue();
            if (remembered === empty) {
               remembered = `GMTDate$$ExternalSyntheticLambda0`(3);
               composer.updateRememberedValue(remembered);
            }
            primary = remembered as Function0<*>;
            composer.end(false);
         } else {
            primary = onPrimaryAction;
         }
         if (secondaryDefault != 0) {
            // Uses the same group key as the primary default; the two groups are siblings in fixed
            // order, so each keeps its own remembered value.
            composer.startReplaceGroup(1849434622);
            var remembered = composer.rememberedValue();
            if (remembered === empty) {
               remembered = `GMTDate$$ExternalSyntheticLambda0`(3);
               composer.updateRememberedValue(remembered);
            }
            secondary = remembered as Function0<*>;
            composer.end(false);
         } else {
            secondary = onSecondaryAction;
         }
      }
      composer.endDefaults();
      // Leave room for the mini player when it is showing
      val bottomInset = if (playerInfo != null && playerInfo.mediaPlayerVisible) playerInfo.playerMiniHeight else 0f;
      // Columns are at least 96 dp wide and share the spare width. Example: on a 400 dp screen,
      // 368 dp remain after 16 dp padding per side; (368 + 8) / (96 + 8) gives 3 columns, each
      // (368 − 2 × 8) / 3 ≈ 117 dp.
      val columns = GridCells.Adaptive(96f);
      val fillMaxSize = SizeKt.FillWholeMaxSize;
      val horizontalPadding = 16f;
      val spacing = 8f;
      // Top padding is 8 plus topPadding and bottom is 8 plus the player inset. Example:
      // topPadding 56 with a visible 64 dp mini player gives 64 dp on top and 72 dp at the bottom.
      val contentPadding = PaddingValuesImpl(horizontalPadding, spacing + padding, horizontalPadding, spacing + bottomInset);
      val verticalArrangement = Arrangement.spacedBy_0680j_4(spacing);
      val horizontalArrangement = Arrangement.spacedBy_0680j_4(spacing);
      composer.startReplaceGroup(-1224400529);
      // The item-building lambda is rebuilt when preview, subtitle, assetId, playerInfo, primary,
      // secondary or onItemClick read different, or renditions or directoryItemsMap change by
      // instance. topPadding and gridState are not keys because they only feed the grid call.
      val invalid = ((dirty and 0x1c00000) == 8388608) or ((dirty and 0x380000) == 1048576) or
         composer.changedInstance(renditions) or ((dirty and 0x70000) == 131072) or
         ((dirty and 0x70000000) == 536870912) or ((dirty1 and 0xe) == 4) or
         composer.changedInstance(directoryItemsMap) or ((dirty and 0xe) == 4) or ((dirty and 0xe000000) == 67108864);
      var remembered = composer.rememberedValue();
      if (invalid || remembered === empty) {
         remembered = `ContentDirectoryGridKt$$ExternalSyntheticLambda3`(preview, subtitle, directoryItemsMap, renditions,
            assetId, primary, secondary, playerInfo, onItemClick, 0);
         composer.updateRememberedValue(remembered);
      }
      val gridContent = remembered as Function1<*, *>;
      composer.end(false);
      // dirty and 0x380 forwards gridState's slot unchanged, since gridState is the third argument
      // both here and in LazyVerticalGrid.
      Room.LazyVerticalGrid(columns, fillMaxSize, gridState, contentPadding, verticalArrangement, horizontalArrangement,
         null, false, null, gridContent, composer, (dirty and 0x380) or 0x1b0030, 0, 912);
   }
   // The restart block receives the resolved values together with the original changed and
   // defaults, so a restart resolves defaulted parameters again instead of trusting the stored
   // copies.
   composer.endRestartGroup()?.block = `ContentDirectoryGridKt$$ExternalSyntheticLambda4`(playerInfo, padding, gridState,
      directoryItemsMap, renditions, assetId, subtitle, preview, onItemClick, primary, secondary, changed, defaults, 0);
}

/**
 * One grid cell: an elevated card with width-to-height ratio 0.6 whose content lambda draws the
 * image, texts and badge. Defaults mark omitted parameters: bit 1 imageRenditions, bit 2
 * imageAssetId, bit 3 subtitle, bit 5 badgeText, bit 6 showSubtitle, bit 7 showPreview; title,
 * summary and onItemClick are always given.
 */
fun ContentDirectoryGridItem_rmSLj6E(
   title: String,
   imageRenditions: ImageRenditions?,
   imageAssetId: String?,
   subtitle: String?,
   summary: String?,
   badgeText: String?,
   showSubtitle: Boolean,
   showPreview: Boolean,
   onItemClick: Function0<*>,
   composer: ComposerImpl,
   changed: Int,
   defaults: Int
) {
   composer.startRestartGroup(-835474344);
   // Unlike ContentDirectoryGrid, no slot from the caller is trusted: each non-defaulted parameter
   // is probed on every call.
   val dirtyTitle = changed or (if (composer.changed(title)) 4 else 2);
   val renditionsDefault = defaults and 2;
   var renditions = imageRenditions;
   var dirty: Int;
   if (renditionsDefault != 0) {
      dirty = dirtyTitle or 0x30;
   } else {
      dirty = dirtyTitle or (if (composer.changedInstance(imageRenditions)) 32 else 16);
   }
   val assetIdDefault = defaults and 4;
   if (assetIdDefault != 0) {
      dirty = dirty or 0x180;
   } else {
      dirty = dirty or (if (composer.changed(if (imageAssetId != null) ImageAssetId(imageAssetId) else null)) 256 else 128);
   }
   val subtitleTextDefault = defaults and 8;
   var subtitleText = subtitle;
   if (subtitleTextDefault != 0) {
      dirty = dirty or 0xc00;
   } else {
      dirty = dirty or (if (composer.changed(subtitle)) 2048 else 1024);
   }
   dirty = dirty or (if (composer.changed(summary)) 16384 else 8192);
   val badgeDefault = defaults and 0x20;
   var badge = badgeText;
   if (badgeDefault != 0) {
      dirty = dirty or 0x30000;
   } else {
      dirty = dirty or (if (composer.changed(badgeText)) 131072 else 65536);
   }
   val showSubtitleDefault = defaults and 0x40;
   var subtitleShown = showSubtitle;
   if (showSubtitleDefault != 0) {
      dirty = dirty or 0x180000;
   } else {
      dirty = dirty or (if (composer.changed(showSubtitle)) 1048576 else 524288);
   }
   val showPreviewDefault = defaults and 0x80;
   var previewShown = showPreview;
   if (showPreviewDefault != 0) {
      dirty = dirty or 0xc00000;
   } else {
      dirty = dirty or (if (composer.changed(showPreview)) 8388608 else 4194304);
   }
   dirty = dirty or (if (composer.changedInstance(onItemClick)) 67108864 else 33554432);
   val assetId: String?;
   // 0x2492493 covers bit 0 and the low bit of nine slots; 38347922 (0x2492492) means all nine
   // read "same".
   if ((dirty and 0x2492493) == 38347922 && composer.skipping) {
      composer.skipToGroupEnd();
      assetId = imageAssetId;
   } else {
      // Defaults are applied on every composed pass, since this function has no startDefaults
      // step: omitted strings and renditions become null and both flags become false.
      if (renditionsDefault != 0) {
         renditions = null;
      }
      if (assetIdDefault != 0) {
         assetId = null;
      } else {
         assetId = imageAssetId;
      }
      if (subtitleTextDefault != 0) {
         subtitleText = null;
      }
      if (badgeDefault != 0) {
         badge = null;
      }
      if (showSubtitleDefault != 0) {
         subtitleShown = false;
      }
      if (showPreviewDefault != 0) {
         previewShown = false;
      }
      // aspectRatio 0.6 makes the card's height the width divided by 0.6. Example: a 117 dp wide
      // column gives a card about 195 dp tall.
      CardKt.ElevatedCard(onItemClick, OffsetKt.aspectRatio(Modifier, 0.6f, false), false, null, null, null,
         Utils_jvmKt.rememberComposableLambda(1158876890,
            `ContentDirectoryGridKt$ContentDirectoryGridItem$1`(assetId, renditions, subtitleText, badge, summary,
               subtitleShown, previewShown, title, 0), composer),
         composer, ((dirty shr 24) and 0xe) or 0xc00030, 124);
   }
   composer.endRestartGroup()?.block = `ContentDirectoryGridKt$$ExternalSyntheticLambda2`(title, renditions, assetId,
      subtitleText, summary, badge, subtitleShown, previewShown, onItemClick, changed, defaults);
}

/**
 * Music directory screen: a tab row over one of three child screens, with the selected tab index
 * and tab titles both collected from the view model's state.
 */
fun ContentDirectoryMusicChildScreen(
   navController: NavHostController,
   viewModel: ContentDirectoryMusicChildViewModel?,
   composer: ComposerImpl,
   changed: Int
) {
   composer.startRestartGroup(-480419028);
   // The viewModel slot is fixed at 0x10 ("same"), so only navController can make this screen
   // recompose through its arguments.
   val dirty = (if (composer.changedInstance(navController)) 4 else 2) or changed or 0x10;
   var resolvedViewModel = viewModel;
   if ((dirty and 0x13) == 18 && composer.skipping) {
      composer.skipToGroupEnd();
   } else {
      composer.startDefaults();
      val dirtyDefaults: Int;
      if ((changed and 1) != 0 && !composer.defaultsInvalid) {
         composer.skipToGroupEnd();
         dirtyDefaults = dirty and 0x70.inv();
      } else {
         composer.startReplaceableGroup(1890788296);
         // Throws IllegalStateException when the composition provides no ViewModelStoreOwner.
         val owner = LocalViewModelStoreOwner.getCurrent(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
         val factory = Trace.createHiltViewModelFactory(owner, composer);
         composer.startReplaceableGroup(1729797275);
         val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty;
         val created = DecodeUtils.viewModel(ContentDirectoryMusicChildViewModel::class.java, owner, factory, extras, composer);
         composer.end(false);
         composer.end(false);
         resolvedViewModel = created as ContentDirectoryMusicChildViewModel;
         dirtyDefaults = dirty and 0x70.inv();
      }
      composer.endDefaults();
      val uiState = resolvedViewModel!!.uiState;
      // Both values are read below, so a new saved index or a new title list re-runs this screen.
      val tabIndexState = ImageKt.collectAsStateWithLifecycle(uiState.lastContentDirectoryTabIndexFlow, composer, 0);
      val tabTitlesState = ImageKt.collectAsStateWithLifecycle(uiState.tabTitlesFlow, composer, 0);
      val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
      val compoundKeyHash = composer.compoundKeyHash;
      val localMap = composer.currentCompositionLocalScope();
      val materializedModifier = Modifier_jvmKt.materializeModifier(composer, Modifier);
      val constructor = ComposeUiNode.Constructor;
      composer.startReusableNode();
      if (composer.inserting) {
         composer.createNode(constructor);
      } else {
         composer.useNode();
      }
      val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
      AnchoredGroupPath.set_impl(composer, measurePolicy, setMeasurePolicy);
      val setLocals = ComposeUiNode.SetResolvedCompositionLocals;
      AnchoredGroupPath.set_impl(composer, localMap, setLocals);
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
      if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
         Animation.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
      }
      val setModifier = ComposeUiNode.SetModifier;
      AnchoredGroupPath.set_impl(composer, materializedModifier, setModifier);
      composer.startReplaceGroup(-49766852);
      // With no tab titles nothing is emitted inside the column: no tab row and no child screen.
      if (!(tabTitlesState.value as List<*>).isEmpty()) {
         // Fall back to the first tab when the saved index is out of range
         val selectedIndex: Int;
         // Example: a saved index of 2 with only two titles gives selectedIndex 0, while index 1
         // with two titles is kept.
         if ((tabIndexState.value as Number).toInt() >= (tabTitlesState.value as List<*>).size) {
            selectedIndex = 0;
         } else {
            selectedIndex = (tabIndexState.value as Number).toInt();
         }
         // zIndex 3 draws the box holding the tab row above its siblings in the column when they
         // overlap.
         val boxModifier = Modifier_jvmKt.zIndex(Modifier, 3.0f);
         val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false);
         val boxKeyHash = composer.compoundKeyHash;
         val boxLocalMap = composer.currentCompositionLocalScope();
         val boxMaterializedModifier = Modifier_jvmKt.materializeModifier(composer, boxModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         AnchoredGroupPath.set_impl(composer, boxMeasurePolicy, setMeasurePolicy);
         AnchoredGroupPath.set_impl(composer, boxLocalMap, setLocals);
         if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            Animation.m(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
         }
         AnchoredGroupPath.set_impl(composer, boxMaterializedModifier, setModifier);
         // Note the argument order of ContentMusicTabRow: index, changed, composer, titles,
         // callback. Passing changed 0 makes it probe every parameter itself.
         ContentMusicTabRow(selectedIndex, 0, composer, tabTitlesState.value as List<*>, uiState.onTabSelected);
         composer.end(true);
         // Index 0, 1 and 2 map to the numbered, alphabetical and topic-category screens; any
         // other index emits an empty group, so no child screen appears. Each branch has its own
         // group key, so switching tab replaces the child.
         when (selectedIndex) {
            0 -> {
               composer.startReplaceGroup(-49750833);
               // dirtyDefaults and 0xe forwards only the navController slot; the two null
               // arguments leave each child to use its own defaults.
               UserAgentUtil.ContentDirectoryMusic123Screen(navController, null, null, composer, dirtyDefaults and 0xe);
               composer.end(false);
            }
            1 -> {
               composer.startReplaceGroup(-49748689);
               FlowExtKt.ContentDirectoryMusicAbcScreen(navController, null, null, composer, dirtyDefaults and 0xe);
               composer.end(false);
            }
            2 -> {
               composer.startReplaceGroup(-49746540);
               CatalogScreenKt.ContentDirectoryTopicCategoryScreen(navController, null, composer, dirtyDefaults and 0xe);
               composer.end(false);
            }
            else -> {
               composer.startReplaceGroup(-1542080800);
               composer.end(false);
            }
         }
      }
      composer.end(false);
      composer.end(true);
   }
   composer.endRestartGroup()?.block = `CatalogFragment$$ExternalSyntheticLambda0`(navController, resolvedViewModel, changed, 29);
}

/**
 * Display options sheet content: title, font and text size controls, background choices, optional
 * caller content, and a spacer the height of the navigation bars. All edits go through
 * onDisplayOptionsChange with the current data.
 */
fun ContentDisplayOptions(
   displayOptionsDataFlow: StateFlow<*>,
   onDisplayOptionsChange: Function1<*, *>,
   backgroundOptions: List<*>?,
   bottomContent: Function2<ComposerImpl, Int, Unit>?,
   composer: ComposerImpl,
   changed: Int
) {
   composer.startRestartGroup(-1849591702);
   val dirty = changed or (if (composer.changedInstance(displayOptionsDataFlow)) 4 else 2) or
      (if (composer.changedInstance(onDisplayOptionsChange)) 32 else 16) or
      (if (composer.changedInstance(backgroundOptions)) 256 else 128);
   // 0x493 covers bit 0 and the low bits of the first three slots; bottomContent has no slot here,
   // so a new bottomContent alone never forces recomposition.
   if ((dirty and 0x493) == 1170 && composer.skipping) {
      composer.skipToGroupEnd();
   } else {
      // dirty and 0xe passes the flow's own slot to the collector so it can reuse its subscription
      // while the same flow instance is passed.
      val data = ImageKt.collectAsStateWithLifecycle(displayOptionsDataFlow, composer, dirty and 0xe).value as ContentDisplayOptionsData?;
      // While the flow holds null nothing is drawn, but the restart block is still registered
      // before returning, so this composable runs again once data arrives.
      if (data == null) {
         composer.endRestartGroup()?.block = `ContentDisplayOptionsKt$$ExternalSyntheticLambda0`(displayOptionsDataFlow,
            onDisplayOptionsChange, backgroundOptions, bottomContent, changed, 0);
         return;
      }
      val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
      val compoundKeyHash = composer.compoundKeyHash;
      val localMap = composer.currentCompositionLocalScope();
      val materializedModifier = Modifier_jvmKt.materializeModifier(composer, Modifier);
      val constructor = ComposeUiNode.Constructor;
      composer.startReusableNode();
      if (composer.inserting) {
         composer.createNode(constructor);
      } else {
         composer.useNode();
      }
      AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy);
      AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals);
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
      if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
         Animation.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
      }
      AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier);
      OkioExtKt.DisplayOptionsTitle(0, 1, composer, null);
      val spacing = 16f;
      OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(Modifier, spacing));
      val fontType = data.fontType;
      val textSizeType = data.textSizeType;
      val controlsModifier = OffsetKt.`padding_VpY3zN4$default`(Modifier, spacing, 0.0f, 2);
      composer.startReplaceGroup(-1633490746);
      val callbackDirty = dirty and 0x70;
      // Each of the five callbacks is rebuilt when onDisplayOptionsChange reads different (slot
      // value 32) or data changed by equality, so every callback captures the latest data.
      val fontTypeInvalid = (callbackDirty == 32) or composer.changed(data);
      var fontTypeRemembered = composer.rememberedValue();
      val empty = Composer.Empty;
      if (fontTypeInvalid || fontTypeRemembered === empty) {
         fontTypeRemembered = `ContentDisplayOptionsKt$$ExternalSyntheticLambda1`(onDisplayOptionsChange, data, 0);
         composer.updateRememberedValue(fontTypeRemembered);
      }
      val onFontTypeChange = fontTypeRemembered as Function1<*, *>;
      composer.end(false);
      composer.startReplaceGroup(-1633490746);
      val decreaseInvalid = (callbackDirty == 32) or composer.changed(data);
      var decreaseRemembered = composer.rememberedValue();
      if (decreaseInvalid || decreaseRemembered === empty) {
         // Variants 0 and 1 of the same lambda class back the decrease and increase buttons.
         decreaseRemembered = `ContentDisplayOptionsKt$$ExternalSyntheticLambda2`(onDisplayOptionsChange, data, 0);
         composer.updateRememberedValue(decreaseRemembered);
      }
      val onTextSizeDecrease = decreaseRemembered as Function0<*>;
      composer.end(false);
      composer.startReplaceGroup(-1633490746);
      val increaseInvalid = (callbackDirty == 32) or composer.changed(data);
      var increaseRemembered = composer.rememberedValue();
      if (increaseInvalid || increaseRemembered === empty) {
         increaseRemembered = `ContentDisplayOptionsKt$$ExternalSyntheticLambda2`(onDisplayOptionsChange, data, 1);
         composer.updateRememberedValue(increaseRemembered);
      }
      val onTextSizeIncrease = increaseRemembered as Function0<*>;
      composer.end(false);
      // 48 marks controlsModifier, the second argument, as static so the controls do not compare
      // it.
      OkioExtKt.DisplayOptionsFontStyleControls(fontType, controlsModifier, textSizeType, onFontTypeChange,
         onTextSizeDecrease, onTextSizeIncrease, composer, 48, 0);
      OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(Modifier, 24f));
      val background = data.background;
      val backgroundUseSystem = data.backgroundUseSystem;
      composer.startReplaceGroup(-1633490746);
      val backgroundInvalid = (callbackDirty == 32) or composer.changed(data);
      var backgroundRemembered = composer.rememberedValue();
      if (backgroundInvalid || backgroundRemembered === empty) {
         backgroundRemembered = `ContentDisplayOptionsKt$$ExternalSyntheticLambda1`(onDisplayOptionsChange, data, 1);
         composer.updateRememberedValue(backgroundRemembered);
      }
      val onBackgroundChange = backgroundRemembered as Function1<*, *>;
      composer.end(false);
      composer.startReplaceGroup(-1633490746);
      val useSystemInvalid = (callbackDirty == 32) or composer.changed(data);
      var useSystemRemembered = composer.rememberedValue();
      if (useSystemInvalid || useSystemRemembered === empty) {
         useSystemRemembered = `ContentDisplayOptionsKt$$ExternalSyntheticLambda1`(onDisplayOptionsChange, data, 2);
         composer.updateRememberedValue(useSystemRemembered);
      }
      val onBackgroundUseSystemChange = useSystemRemembered as Function1<*, *>;
      composer.end(false);
      // (dirty shr 6) and 0xe moves the backgroundOptions slot from bits 7-9 to bits 1-3, matching
      // its position as the first argument.
      OkioExtKt.DisplayOptionsBackgroundOptions(backgroundOptions, background, backgroundUseSystem, onBackgroundChange,
         onBackgroundUseSystemChange, composer, (dirty shr 6) and 0xe);
      composer.startReplaceGroup(-396550180);
      if (bottomContent != null) {
         // The caller's content runs inside this column's node, after the background options, and
         // receives changed value 6.
         bottomContent.invoke(composer, 6);
      }
      composer.end(false);
      val navigationBars = BoxScopeInstance.current(composer).navigationBars;
      // The spacer's height follows the navigationBars inset, so the last control is not covered
      // by the system navigation bar.
      OffsetKt.Spacer(composer, DerivedHeightModifier(navigationBars));
      composer.end(true);
   }
   composer.endRestartGroup()?.block = `ContentDisplayOptionsKt$$ExternalSyntheticLambda0`(displayOptionsDataFlow,
      onDisplayOptionsChange, backgroundOptions, bottomContent, changed, 1);
}

/**
 * Adds a find-on-page bar while the content view model asks for it, and always hands the page to
 * the annotation popup handler.
 */
fun ContentItemWeb(
   contentItemWebViewModel: ContentItemWebViewModel,
   contentViewModel: ContentViewModel,
   page: Int,
   composer: ComposerImpl,
   changed: Int
) {
   composer.startRestartGroup(1637308585);
   val dirty = (if (composer.changedInstance(contentItemWebViewModel)) 4 else 2) or changed or
      (if (composer.changedInstance(contentViewModel)) 32 else 16) or (if (composer.changed(page)) 256 else 128);
   if ((dirty and 0x93) == 146 && composer.skipping) {
      composer.skipToGroupEnd();
   } else {
      val openFindOnPageState = ImageKt.collectAsStateWithLifecycle(contentViewModel.openFindOnPageFlow, composer, 0);
      composer.startReplaceGroup(1495528775);
      // The bar and its four callbacks exist only while openFindOnPageFlow holds true; when it
      // turns false the replace group is emptied and those remembered callbacks are dropped.
      if (openFindOnPageState.value as Boolean) {
         val uiState = contentItemWebViewModel.uiState;
         val findOnPageTextFlow = uiState.findOnPageTextFlow;
         val findOnPageDataFlow = uiState.findOnPageDataFlow;
         composer.startReplaceGroup(5004770);
         val textChanged = composer.changedInstance(contentItemWebViewModel);
         var textRemembered = composer.rememberedValue();
         val empty = Composer.Empty;
         // The text, previous and next callbacks depend only on the web view model, so they are
         // rebuilt only when that instance changes.
         if (textChanged || textRemembered === empty) {
            textRemembered = `ContentItemWebKt$$ExternalSyntheticLambda0`(contentItemWebViewModel, 0);
            composer.updateRememberedValue(textRemembered);
         }
         val onTextChange = textRemembered as Function1<*, *>;
         composer.end(false);
         composer.startReplaceGroup(5004770);
         val previousChanged = composer.changedInstance(contentItemWebViewModel);
         var previousRemembered = composer.rememberedValue();
         if (previousChanged || previousRemembered === empty) {
            previousRemembered = `ContentItemWebKt$$ExternalSyntheticLambda1`(contentItemWebViewModel, 0);
            composer.updateRememberedValue(previousRemembered);
         }
         val onPrevious = previousRemembered as Function0<*>;
         composer.end(false);
         composer.startReplaceGroup(5004770);
         val nextChanged = composer.changedInstance(contentItemWebViewModel);
         var nextRemembered = composer.rememberedValue();
         if (nextChanged || nextRemembered === empty) {
            nextRemembered = `ContentItemWebKt$$ExternalSyntheticLambda1`(contentItemWebViewModel, 1);
            composer.updateRememberedValue(nextRemembered);
         }
         val onNext = nextRemembered as Function0<*>;
         composer.end(false);
         composer.startReplaceGroup(-1633490746);
         // The close callback captures both view models, so a new instance of either one rebuilds
         // it.
         val closeInvalid = composer.changedInstance(contentViewModel) or composer.changedInstance(contentItemWebViewModel);
         var closeRemembered = composer.rememberedValue();
         if (closeInvalid || closeRemembered === empty) {
            closeRemembered = `HelpTipsScreenKt$$ExternalSyntheticLambda4`(19, contentViewModel, contentItemWebViewModel);
            composer.updateRememberedValue(closeRemembered);
         }
         val onClose = closeRemembered as Function0<*>;
         composer.end(false);
         HomeScreenKt.FindOnPage(findOnPageTextFlow, findOnPageDataFlow, onTextChange, onPrevious, onNext, onClose, composer, 0);
      }
      composer.end(false);
      // dirty and 0xe forwards the web view model slot, and (dirty shr 3) and 0x70 moves the page
      // slot from bits 7-9 to bits 4-6, since page is the second argument of
      // HandleAnnotationPopup.
      DecoderUtil.HandleAnnotationPopup(contentItemWebViewModel, page, composer, (dirty and 0xe) or ((dirty shr 3) and 0x70));
   }
   composer.endRestartGroup()?.block = `HomeScreenKt$$ExternalSyntheticLambda0`(page, changed, 12, contentItemWebViewModel, contentViewModel);
}

/**
 * Primary tab row whose tabs come from a composable lambda built from tabTitles, selectedIndex and
 * onTabSelected. All three slots are probed here, ignoring any caller knowledge in changed.
 */
fun ContentMusicTabRow(
   selectedIndex: Int,
   changed: Int,
   composer: ComposerImpl,
   tabTitles: List<*>?,
   onTabSelected: `ContentRenderer$$ExternalSyntheticLambda2`?
) {
   composer.startRestartGroup(512869028);
   val dirty = (if (composer.changed(selectedIndex)) 4 else 2) or changed or
      (if (composer.changedInstance(tabTitles)) 32 else 16) or (if (composer.changedInstance(onTabSelected)) 256 else 128);
   if ((dirty and 0x93) == 146 && composer.skipping) {
      composer.skipToGroupEnd();
   } else {
      // The last argument 62 sets bits 1-5, marking the five null or zero arguments as defaulted;
      // 0x180000 marks the content lambda slot as static.
      TabRowKt.PrimaryTabRow_pAZo6Ak(selectedIndex, null, 0L, 0L, null, null,
         Utils_jvmKt.rememberComposableLambda(-1544196690,
            `ContentDirectoryMusicChildScreenKt$ContentMusicTabRow$1`(tabTitles, selectedIndex, onTabSelected, 0), composer),
         composer, (dirty and 0xe) or 0x180000, 62);
   }
   composer.endRestartGroup()?.block = `ContentDirectoryMusicChildScreenKt$$ExternalSyntheticLambda1`(selectedIndex, tabTitles, onTabSelected, changed);
}

/**
 * Emits one Tab per element of tabs, marking the one whose position equals selectedIndex as
 * selected.
 */
fun ContentMusicTabs(
   selectedIndex: Int,
   changed: Int,
   composer: ComposerImpl,
   tabs: List<*>,
   onTabSelected: `ContentRenderer$$ExternalSyntheticLambda2`?
) {
   composer.startRestartGroup(1707472183);
   val dirty = (if (composer.changedInstance(tabs)) 4 else 2) or changed or
      (if (composer.changed(selectedIndex)) 32 else 16) or (if (composer.changedInstance(onTabSelected)) 256 else 128);
   if ((dirty and 0x93) == 146 && composer.skipping) {
      composer.skipToGroupEnd();
   } else {
      // The focus manager is read from the composition so each tab's click callback can capture it
      // along with onTabSelected and the index.
      val focusManager = composer.consume(CompositionLocalsKt.LocalFocusManager) as FocusOwner;
      tabs.forEachIndexed { index, tab ->
         val type = tab as ContentDirectoryMusicScreenType;
         val selected = selectedIndex == index;
         composer.startReplaceGroup(-1746271574);
         // Each tab's click callback is rebuilt when onTabSelected reads different, the focus
         // manager instance changes or the index changes. The group key repeats every iteration,
         // but groups are matched by position, so each tab keeps its own callback.
         val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(focusManager) or composer.changed(index);
         var remembered = composer.rememberedValue();
         if (invalid || remembered === Composer.Empty) {
            remembered = `EnumDescriptor$$ExternalSyntheticLambda0`(focusManager, onTabSelected, index, 3);
            composer.updateRememberedValue(remembered);
         }
         val onClick = remembered as Function0<*>;
         composer.end(false);
         // 24576 marks the label lambda, the fifth argument, as static, since its
         // rememberComposableLambda holder keeps the same identity.
         TabKt.Tab_wqdebIU(selected, onClick, null, false,
            Utils_jvmKt.rememberComposableLambda(-1353469779, `BaseSignInActivity$onCreate$1`(type, 18), composer),
            0L, 0L, composer, 24576);
      }
   }
   composer.endRestartGroup()?.block = `ContentDirectoryMusicChildScreenKt$$ExternalSyntheticLambda1`(tabs, selectedIndex, onTabSelected, changed);
}

/**
 * Collects the bottom sheet data and creates a modal bottom sheet state held by the composition
 * across recompositions.
 */
fun HandleAudioTypeBottomSheet(uiState: ContentDirectoryMusicUiState, modifier: Modifier?, composer: ComposerImpl, changed: Int) {
   composer.startRestartGroup(2049712332);
   var resolvedModifier = modifier;
   // Only uiState is probed; the modifier slot is fixed at 0x30, "same", so a new modifier never
   // by itself triggers recomposition.
   if ((((if (composer.changedInstance(uiState)) 4 else 2) or changed or 0x30) and 0x13) == 18 && composer.skipping) {
      composer.skipToGroupEnd();
   } else {
      val bottomSheetState = ImageKt.collectAsStateWithLifecycle(uiState.bottomSheetUiDataFlow, composer, 0);
      ModalBottomSheetKt.rememberModalBottomSheetState(6, 2, composer);
      // No bottom sheet data type is supported here
      if (bottomSheetState.value != null) {
         throw ClassCastException();
      }
      // After a composed pass the restart block receives the bare Modifier, so a later restart
      // runs with Modifier rather than the caller's modifier.
      resolvedModifier = Modifier;
   }
   composer.endRestartGroup()?.block = `HelpTipsFragment$$ExternalSyntheticLambda0`(uiState, resolvedModifier, changed, 1);
}

/**
 * Quick links card in medium form: same title, overflow menu and lazy row as CompactCard, but each
 * item is 152 dp wide.
 */
fun MediumCard(
   scriptureInfo: CollectionInfo?,
   generalConferenceInfo: GeneralConferenceInfo?,
   musicInfo: CollectionInfo?,
   overflowMenuItems: List<*>?,
   onScriptureClick: Function1<*, *>?,
   onGeneralConferenceClick: Function1<*, *>?,
   onMusicClick: Function1<*, *>?,
   composer: ComposerImpl,
   changed: Int
) {
   composer.startRestartGroup(968792345);
   val dirty = changed or (if (composer.changedInstance(scriptureInfo)) 4 else 2) or
      (if (composer.changedInstance(generalConferenceInfo)) 32 else 16) or
      (if (composer.changedInstance(musicInfo)) 256 else 128) or
      (if (composer.changedInstance(overflowMenuItems)) 2048 else 1024) or
      (if (composer.changedInstance(onScriptureClick)) 16384 else 8192) or
      (if (composer.changedInstance(onGeneralConferenceClick)) 131072 else 65536) or
      (if (composer.changedInstance(onMusicClick)) 1048576 else 524288);
   if ((0x92493 and dirty) == 599186 && composer.skipping) {
      composer.skipToGroupEnd();
   } else {
      // Example: three items take 3 × 152 + 2 × 16 spacing = 488 dp, plus 32 dp side padding, for
      // a 520 dp row, which scrolls on narrower screens.
      val itemWidth = 152f;
      val fillWidth = SizeKt.fillMaxWidth(Modifier, 1.0f);
      val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
      val compoundKeyHash = composer.compoundKeyHash;
      val localMap = composer.currentCompositionLocalScope();
      val materializedModifier = Modifier_jvmKt.materializeModifier(composer, fillWidth);
      val constructor = ComposeUiNode.Constructor;
      composer.startReusableNode();
      if (composer.inserting) {
         composer.createNode(constructor);
      } else {
         composer.useNode();
      }
      AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy);
      AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals);
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
      if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
         Animation.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
      }
      AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier);
      val cardTitle = WorkContinuation.stringResource(R.string.quick_links, composer);
      val spacing = 16f;
      HomeScreenKt.CardTitleAndOverflowMenu_I9zbKq8(cardTitle, OffsetKt.padding_3ABfNKs(Modifier, spacing), 0L, null, 0L,
         null, overflowMenuItems, 0L, composer, ((dirty shl 18) and 0x70000000) or 0x30, 0, 1532);
      val rowModifier = SizeKt.fillMaxWidth(Modifier, 1.0f);
      val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(spacing, 0.0f, spacing, spacing, 2);
      val arrangement = Arrangement.spacedBy_0680j_4(spacing);
      composer.startReplaceGroup(-1224400529);
      // Same remember keys as CompactCard: any info instance or click callback change rebuilds the
      // row content; overflowMenuItems is excluded.
      val invalid = composer.changedInstance(scriptureInfo) or ((dirty and 0xe000) == 16384) or
         composer.changedInstance(generalConferenceInfo) or ((dirty and 0x70000) == 131072) or
         composer.changedInstance(musicInfo) or ((dirty and 0x380000) == 1048576);
      var remembered = composer.rememberedValue();
      if (invalid || remembered === Composer.Empty) {
         // The trailing 0 selects the medium variant of the content lambda, and itemWidth 152 is
         // captured in it.
         remembered = `QuickLinksCardKt$$ExternalSyntheticLambda2`(scriptureInfo, itemWidth, onScriptureClick,
            generalConferenceInfo, onGeneralConferenceClick, musicInfo, onMusicClick, 0);
         composer.updateRememberedValue(remembered);
      }
      val rowContent = remembered as Function1<*, *>;
      composer.end(false);
      _Lifecycles.LazyRow(rowModifier, null, contentPadding, arrangement, null, null, false, null, rowContent, composer, 24966, 490);
      composer.end(true);
   }
   composer.endRestartGroup()?.block = `QuickLinksCardKt$$ExternalSyntheticLambda3`(scriptureInfo, generalConferenceInfo,
      musicInfo, overflowMenuItems, onScriptureClick, onGeneralConferenceClick, onMusicClick, changed, 0);
}

/**
 * One quick link: a clickable column of fixed width showing cover art above a title of up to two
 * lines, spaced 8 dp apart. The defaults bits 2 and 3 mean shape and color were omitted and come
 * from the theme.
 */
fun QuickLinkItem_K679heY(
   info: QuickLinkInfo,
   width: Float,
   shape: Shape?,
   color: Long,
   style: TextStyle?,
   onClick: Function1<*, *>?,
   composer: ComposerImpl,
   changed: Int,
   defaults: Int
) {
   composer.startRestartGroup(1995497481);
   val dirtyInfo = changed or (if (composer.changedInstance(info)) 4 else 2);
   var itemShape = shape;
   var textColor = color;
   val shapeBits: Int;
   // A defaulted shape is not probed and counts as "same" (128); a given shape is compared by
   // equality.
   if ((defaults and 4) == 0) {
      if (composer.changed(shape)) {
         shapeBits = 256;
      } else {
         shapeBits = 128;
      }
   } else {
      shapeBits = 128;
   }
   val dirtyShape = dirtyInfo or shapeBits;
   val colorBits: Int;
   // The color is probed only when the caller supplied one; a defaulted color reads as "same"
   // (1024).
   if ((defaults and 8) == 0 && composer.changed(color)) {
      colorBits = 2048;
   } else {
      colorBits = 1024;
   }
   var dirty = dirtyShape or colorBits or (if (composer.changed(style)) 16384 else 8192) or
      (if (composer.changedInstance(onClick)) 131072 else 65536);
   // 0x12493 covers bit 0 and the low bits of six slots; 74898 (0x12492) means info, shape, color,
   // style and onClick all read same. The width slot is not part of this check.
   if ((0x12493 and dirty) == 74898 && composer.skipping) {
      composer.skipToGroupEnd();
   } else {
      composer.startDefaults();
      if ((changed and 1) != 0 && !composer.defaultsInvalid) {
         composer.skipToGroupEnd();
         // On a restart the earlier shape and color are kept, but their slots are cleared to 0,
         // "unknown", so callees compare them again.
         if ((defaults and 4) != 0) {
            dirty = dirty and 0x380.inv();
         }
         if ((defaults and 8) != 0) {
            dirty = dirty and 0x1c00.inv();
         }
      } else {
         if ((defaults and 4) != 0) {
            // A defaulted shape becomes the theme's small shape and a defaulted color the current
            // content color; both slots are cleared because these values did not come from the
            // caller.
            itemShape = (composer.consume(ShapesKt.LocalShapes) as Shapes).small;
            dirty = dirty and 0x380.inv();
         }
         if ((defaults and 8) != 0) {
            textColor = (composer.consume(ContentColorKt.LocalContentColor) as Color).value.toLong();
            dirty = dirty and 0x1c00.inv();
         }
      }
      composer.endDefaults();
      composer.startReplaceGroup(-1633490746);
      // The click wrapper captures onClick and info, so it is rebuilt when the onClick slot reads
      // different or info is a new instance.
      val invalid = ((0x70000 and dirty) == 131072) or composer.changedInstance(info);
      var remembered = composer.rememberedValue();
      if (invalid || remembered === Composer.Empty) {
         remembered = `GetHomeUiStateUseCase$$ExternalSyntheticLambda1`(10, onClick, info);
         composer.updateRememberedValue(remembered);
      }
      val onItemClick = remembered as Function0<*>;
      composer.end(false);
      // clickable is applied before width, so the whole fixed-width column, image and title alike,
      // responds to the click.
      val itemModifier = SizeKt.width_3ABfNKs(
         androidx.compose.foundation.ImageKt.`clickable_XHw0xAI$default`(Modifier, false, null, onItemClick, 7), width);
      val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(8f), Alignment.Start, composer, 6);
      val compoundKeyHash = composer.compoundKeyHash;
      val localMap = composer.currentCompositionLocalScope();
      val materializedModifier = Modifier_jvmKt.materializeModifier(composer, itemModifier);
      val constructor = ComposeUiNode.Constructor;
      composer.startReusableNode();
      if (composer.inserting) {
         composer.createNode(constructor);
      } else {
         composer.useNode();
      }
      AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy);
      AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals);
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
      if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
         Animation.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
      }
      AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier);
      CharsKt.CoverArtImage_DBK1B1Y(info.getImageAssetId_bVEZgvs(), info.imageRenditions, info.title, width,
         0.0f, 0, itemShape, 0L, null, null, 0.0f, composer, 0x30c00 or ((dirty shl 12) and 0x380000), 0, 3984);
      TextKt.Text__4IGK_g(info.title, null, textColor, 0L, null, null, 0L, null, 0L, 2, false, 4, 0, null, style,
         composer, (dirty shr 3) and 0x380, ((dirty shl 6) and 0x380000) or 0xc30, 55290);
      composer.end(true);
   }
   composer.endRestartGroup()?.block = `QuickLinksCardKt$$ExternalSyntheticLambda7`(info, width, itemShape, textColor,
      style, onClick, changed, defaults);
}

/**
 * Shows the quick links inside a home screen card, passing the window size and the collected quick
 * link states to a composable lambda.
 */
fun QuickLinksCard(uiState: QuickLinksUiState, composer: ComposerImpl, changed: Int) {
   composer.startRestartGroup(-1872330842);
   val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(uiState)) 4 else 2) or changed else changed;
   if ((dirty and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd();
   } else {
      // requireActivity expects the context from LocalContext to lead to an activity; the window
      // size is remembered for that activity.
      val windowSize = WindowSizeKt.rememberWindowSize(
         KtorExtKt.requireActivity(composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context), composer);
      val scriptureInfoState = ImageKt.collectAsStateWithLifecycle(uiState.scriptureInfoFlow, composer, 0);
      val generalConferenceInfoState = ImageKt.collectAsStateWithLifecycle(uiState.generalConferenceInfoFlow, composer, 0);
      val musicInfoState = ImageKt.collectAsStateWithLifecycle(uiState.musicInfoFlow, composer, 0);
      val overflowMenuItemsState = ImageKt.collectAsStateWithLifecycle(uiState.overflowMenuItemsFlow, composer, 0);
      // Nothing to show without any quick link
      if (scriptureInfoState.value == null && musicInfoState.value == null && generalConferenceInfoState.value == null) {
         // Variant 0 of the restart block is registered on this early return, so the card
         // reappears when any link later arrives.
         composer.endRestartGroup()?.block = `QuickLinksCardKt$$ExternalSyntheticLambda0`(uiState, changed, 0);
         return;
      }
      val horizontalPadding = 16f;
      // The card gets 16 dp horizontal padding and the test tag QUICK_LINKS_CARD, which UI tests
      // can use to find it.
      PdfPageKt.HomeScreenCard(
         TestTagKt.testTag(OffsetKt.`padding_VpY3zN4$default`(Modifier, horizontalPadding, 0.0f, 2), "QUICK_LINKS_CARD"),
         Utils_jvmKt.rememberComposableLambda(1328585232,
            `AnnotationPopupKt$StyleButtons$1$1`(windowSize, uiState, scriptureInfoState, generalConferenceInfoState,
               musicInfoState, overflowMenuItemsState, 2), composer),
         composer, 390);
   }
   composer.endRestartGroup()?.block = `QuickLinksCardKt$$ExternalSyntheticLambda0`(uiState, changed, 1);
}

/**
 * Exposed dropdown whose text comes from optionToText applied to the selected option collected
 * from selectedOptionFlow; picking an option calls onOptionSelected.
 */
fun SortEnumExposedDropdownMenuBox(
   options: List<*>?,
   selectedOptionFlow: StateFlow<*>,
   onOptionSelected: Function1<*, *>,
   optionToText: Function3<*, *, *, *>,
   modifier: Modifier?,
   composer: ComposerImpl,
   changed: Int
) {
   composer.startRestartGroup(-314781646);
   // 0x6000 fixes the modifier slot as "same", so only options, the flow and the two functions are
   // probed.
   val dirty = changed or (if (composer.changedInstance(options)) 4 else 2) or
      (if (composer.changedInstance(selectedOptionFlow)) 32 else 16) or
      (if (composer.changedInstance(onOptionSelected)) 256 else 128) or
      (if (composer.changedInstance(optionToText)) 2048 else 1024) or 0x6000;
   val resolvedModifier: Modifier?;
   // 0x2493 covers bit 0 and the low bits of five slots; 9362 (0x2492) means all five read same.
   if ((dirty and 0x2493) == 9362 && composer.skipping) {
      composer.skipToGroupEnd();
      resolvedModifier = modifier;
   } else {
      // (dirty shr 3) and 0xe moves the flow's slot from bits 4-6 to bits 1-3, the collector's
      // first argument.
      val selectedOptionState = ImageKt.collectAsStateWithLifecycle(selectedOptionFlow, composer, (dirty shr 3) and 0xe);
      composer.startReplaceGroup(1849434622);
      var expandedRemembered = composer.rememberedValue();
      val empty = Composer.Empty;
      // The expanded flag is created once with false and has no keys, so it keeps its value for as
      // long as this composable stays in the composition.
      if (expandedRemembered === empty) {
         expandedRemembered = AnchoredGroupPath.`mutableStateOf$default`(false);
         composer.updateRememberedValue(expandedRemembered);
      }
      val expandedState = expandedRemembered as androidx.compose.runtime.MutableState<*>;
      composer.end(false);
      val expanded = expandedState.value as Boolean;
      composer.startReplaceGroup(5004770);
      var expandedChangeRemembered = composer.rememberedValue();
      // The expanded-change callback captures expandedState and is created once; since the state
      // object never changes, the callback never needs rebuilding.
      if (expandedChangeRemembered === empty) {
         expandedChangeRemembered = `TagsScreenKt$$ExternalSyntheticLambda3`(expandedState, 26);
         composer.updateRememberedValue(expandedChangeRemembered);
      }
      val onExpandedChange = expandedChangeRemembered as Function1<*, *>;
      var clickRemembered = `Logger$_CC`.m(1849434622, composer, false);
      if (clickRemembered === empty) {
         clickRemembered = `GMTDate$$ExternalSyntheticLambda0`(3);
         composer.updateRememberedValue(clickRemembered);
      }
      val onClick = clickRemembered as Function0<*>;
      composer.end(false);
      // The clickable modifier wraps a remembered callback created once without keys; 3120 marks
      // the modifier and content lambda arguments as static.
      ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(expanded, onExpandedChange,
         androidx.compose.foundation.ImageKt.`clickable_XHw0xAI$default`(Modifier, false, null, onClick, 7),
         Utils_jvmKt.rememberComposableLambda(-1991956388,
            `SearchBarTextFieldKt$SearchBarTextField$6`(optionToText, selectedOptionState, expandedState, options,
               onOptionSelected, 3), composer),
         composer, 3120);
      resolvedModifier = Modifier;
   }
   composer.endRestartGroup()?.block = `TagsScreenKt$$ExternalSyntheticLambda18`(options, selectedOptionFlow,
      onOptionSelected, optionToText, resolvedModifier, changed, 8);
}

/**
 * Paged, scrollable list of topics with the selected ones collected from selectedTopicsFlow, plus
 * a launched effect that depends on the list state and the focus manager.
 */
fun TopicList(
   topicsPagingDataFlow: StateFlow<*>,
   selectedTopicsFlow: StateFlow<*>,
   onTopicSelected: Function1<*, *>,
   composer: ComposerImpl,
   changed: Int
) {
   composer.startRestartGroup(-1291654461);
   val dirty = changed or (if (composer.changedInstance(topicsPagingDataFlow)) 4 else 2) or
      (if (composer.changedInstance(selectedTopicsFlow)) 32 else 16) or
      (if (composer.changedInstance(onTopicSelected)) 256 else 128);
   if ((dirty and 0x93) == 146 && composer.skipping) {
      composer.skipToGroupEnd();
   } else {
      // The list starts scrolled to the first item at offset 0; its scroll position survives
      // recomposition.
      val listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 3);
      val pagingItems = LazyPagingItemsKt.collectAsLazyPagingItems(topicsPagingDataFlow, composer);
      val selectedTopicsState = ImageKt.collectAsStateWithLifecycle(selectedTopicsFlow, composer, (dirty shr 3) and 0xe);
      val focusManager = composer.consume(CompositionLocalsKt.LocalFocusManager) as FocusOwner;
      val scrollKey = `Logger$_CC`.m(listState.scrollableState, composer, -1633490746);
      // The effect block is rebuilt when the list state or focus manager changes; LaunchedEffect
      // then restarts its coroutine whenever scrollKey changes.
      val effectInvalid = composer.changed(listState) or composer.changedInstance(focusManager);
      var effectRemembered = composer.rememberedValue();
      val empty = Composer.Empty;
      if (effectInvalid || effectRemembered === empty) {
         effectRemembered = `TopicListKt$TopicList$1$1`(listState, focusManager, null);
         composer.updateRememberedValue(effectRemembered);
      }
      val effect = effectRemembered as Function2<*, *, *>;
      composer.end(false);
      AnchoredGroupPath.LaunchedEffect(composer, scrollKey, effect);
      val fillMaxSize = SizeKt.FillWholeMaxSize;
      composer.startReplaceGroup(-1746271574);
      // The list content is rebuilt when onTopicSelected reads different (256), the paging items
      // instance changes, or the selected topics state object changes.
      val contentInvalid = ((dirty and 0x380) == 256) or (composer.changedInstance(pagingItems) or composer.changed(selectedTopicsState));
      var contentRemembered = composer.rememberedValue();
      if (contentInvalid || contentRemembered === empty) {
         contentRemembered = `UtilsKt$$ExternalSyntheticLambda0`(pagingItems, onTopicSelected, selectedTopicsState, 26);
         composer.updateRememberedValue(contentRemembered);
      }
      val listContent = contentRemembered as Function1<*, *>;
      composer.end(false);
      // 508 sets bits 2-8, marking the seven null and false arguments in those positions as
      // defaulted; 6 marks the size modifier as static.
      _Lifecycles.LazyColumn(fillMaxSize, listState, null, false, null, null, null, false, null, listContent, composer, 6, 508);
   }
   composer.endRestartGroup()?.block = `MainScreenKt$$ExternalSyntheticLambda0`(topicsPagingDataFlow, selectedTopicsFlow,
      onTopicSelected, changed, 7, false);
}

/**
 * One topic row: a clickable Material list item with the title as headline and a trailing slot
 * built from labels, onClick and title.
 */
fun TopicListItem(title: String?, labels: List<*>?, onClick: Function0<*>?, composer: ComposerImpl, changed: Int) {
   composer.startRestartGroup(-2044886340);
   val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changedInstance(labels)) 32 else 16) or
      (if (composer.changedInstance(onClick)) 256 else 128);
   if ((dirty and 0x93) == 146 && composer.skipping) {
      composer.skipToGroupEnd();
   } else {
      composer.startReplaceGroup(5004770);
      // Only the onClick slot is checked; the wrapper is rebuilt only when that slot reads
      // different (256).
      val clickChanged = (dirty and 0x380) == 256;
      var remembered = composer.rememberedValue();
      if (clickChanged || remembered === Composer.Empty) {
         remembered = `SearchMainScreenKt$$ExternalSyntheticLambda0`(17, onClick);
         composer.updateRememberedValue(remembered);
      }
      val onItemClick = remembered as Function0<*>;
      composer.end(false);
      val itemModifier = androidx.compose.foundation.ImageKt.`clickable_XHw0xAI$default`(Modifier, false, null, onItemClick, 7);
      // 476 sets bits 2, 3, 4, 6, 7 and 8, marking the null and 0f arguments in those positions as
      // defaulted; the headline, modifier and trailing lambda are supplied.
      ListItemKt.ListItem_HXNGIdc(
         Utils_jvmKt.rememberComposableLambda(-1075512038, `MainViewModel$promptDownloadAudio$2`(title, 8), composer),
         itemModifier, null, null, null,
         Utils_jvmKt.rememberComposableLambda(274388319, `TagsScreenKt$TagsFilterTextField$2`(labels, onClick, title, 3), composer),
         null, 0.0f, 0.0f, composer, 196614, 476);
   }
   composer.endRestartGroup()?.block = `MainScreenKt$$ExternalSyntheticLambda0`(title, changed, labels, onClick, 8);
}

/**
 * Closes the given Closeable and ignores an IOException from close; a null argument does nothing.
 */
fun closeQuietly(closeable: Closeable?) {
   if (closeable != null) {
      try {
         // Only IOException is swallowed; a RuntimeException thrown by close still reaches the
         // caller.
         closeable.close();
      } catch (e: IOException) {
      }

   }
}

/**
 * Reads the player style from the media item's metadata extras: null when extras or the
 * playerStyleType key are missing, the matching constant when the stored name matches exactly, and
 * AUDIO otherwise.
 */
fun MediaItem.getPlayerStyleType(): MediaLibraryPlayerStyleType? {
   val playerStyleType: String? = this.mediaMetadata.extras?.getString("playerStyleType");
   if (playerStyleType != null) {
      val fallback: MediaLibraryPlayerStyleType = MediaLibraryPlayerStyleType.AUDIO;

      try {
         // valueOf matches the exact constant name, case included. Example: "AUDIO" gives AUDIO
         // through valueOf, while "audio" throws IllegalArgumentException and takes the fallback.
         return MediaLibraryPlayerStyleType.valueOf(playerStyleType);
      } catch (e: IllegalArgumentException) {
         return fallback;
      }
   }

   // A missing key returns null instead of the AUDIO fallback, so callers can tell "not set" from
   // "set but unknown".
   return null;
}

/**
 * Returns the imageAssetId string stored in the media item's metadata extras.
 */
fun MediaItem.getImageAssetId(): String? {
   // With no extras bundle the safe call gives null without reading the key; Bundle.getString also
   // gives null for a missing key or a non-string value.
   val imageAssetId: String? = this.mediaMetadata.extras?.getString("imageAssetId");
   return if (imageAssetId != null) imageAssetId else null;
}

/**
 * Same lookup as getImageAssetId, but under the imageAssetIdFallback key.
 */
fun MediaItem.getImageAssetIdFallback(): String? {
   val imageAssetId: String? = this.mediaMetadata.extras?.getString("imageAssetIdFallback");
   return if (imageAssetId != null) imageAssetId else null;
}

/**
 * Builds ImageRenditions from the imageRenditionsFallback string in the metadata extras, or
 * returns null when extras or the key are missing.
 */
fun MediaItem.getImageRenditionsFallback(): ImageRenditions? {
   val renditionsValue: String? = this.mediaMetadata.extras?.getString("imageRenditionsFallback");
   val renditions: ImageRenditions?;
   if (renditionsValue != null) {
      // The stored string goes straight into the constructor, so whatever ImageRenditions accepts
      // or rejects for that string applies here.
      renditions = ImageRenditions(renditionsValue);
   } else {
      renditions = null;
   }

   return renditions;
}

/**
 * Same as getImageRenditionsFallback, but under the imageRenditions key, the primary value for the
 * item.
 */
fun MediaItem.getImageRenditions(): ImageRenditions? {
   val renditionsValue: String? = this.mediaMetadata.extras?.getString("imageRenditions");
   val renditions: ImageRenditions?;
   if (renditionsValue != null) {
      renditions = ImageRenditions(renditionsValue);
   } else {
      renditions = null;
   }

   return renditions;
}

/**
 * True only for an OverflowMenuItem or an OverflowDivider; any other AppBarMenuItem subtype gives
 * false.
 */
fun isOverFlowItem(item: AppBarMenuItem): Boolean {
   val overflowItem: Boolean;
   if (!(item is OverflowMenuItem) && !(item is OverflowDivider)) {
      overflowItem = false;
   } else {
      overflowItem = true;
   }

   return overflowItem;
}

