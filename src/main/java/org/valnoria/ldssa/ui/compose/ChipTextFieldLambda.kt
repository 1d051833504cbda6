/*
 * Acts as a single two-argument function object that either renders one of several Compose screens
 * or builds a bookmark overflow-menu list, depending on the classId fixed at construction. Each
 * constructor stores up to seven arguments in the fields f0 to f7, and invoke later casts those
 * fields back to the types the selected call expects. The field a constructor writes must
 * therefore be the field its branch reads. In the composable branches p1 is the ComposerImpl and
 * p2 the change flags. In the final branch p1 is the current bookmark list, p2 the bookmark being
 * acted on, and a List is returned instead of Unit.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatterImpl
import androidx.compose.material3.`DatePickerKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.DateRangePickerKt
import androidx.compose.material3.DateRangePickerStateImpl
import androidx.compose.material3.DrawerState
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.PaneMotionKt
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.navigation.NavController
import coil3.decode.DecodeUtils
import com.google.firebase.firestore.core.SQLiteComponentProvider
import kotlin.collections.MapsKt__MapsKt
import kotlin.ranges.RangesKt
import kotlinx.coroutines.flow.StateFlowImpl
import okhttp3.`Handshake$$ExternalSyntheticLambda0`
import org.valnoria.ldsaccount.ui.compose.shared.AccountFocusUtilKt
import org.valnoria.ldssa.R
import org.valnoria.ldssa.auth.`AccountUtil$$ExternalSyntheticLambda7`
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.ContentPagerData
import org.valnoria.ldssa.ui.compose.dialog.FolderSelectionDialogInternalUiState
import org.valnoria.ldssa.ui.compose.dialog.`FolderSelectionDialogKt$$ExternalSyntheticLambda11`
import org.valnoria.ldssa.ui.compose.dialog.`FolderSelectionDialogKt$$ExternalSyntheticLambda3`
import org.valnoria.ldssa.ui.compose.dialog.`FolderSelectionDialogKt$$ExternalSyntheticLambda9`
import org.valnoria.ldssa.ui.compose.dialog.FolderSelectionDialogUiState
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogKt
import org.valnoria.ldssa.ui.web.`ContentWebView$$ExternalSyntheticLambda25`
import org.valnoria.ldssa.ui.web.`ContentWebView$$ExternalSyntheticLambda3`
import org.valnoria.ldssa.ux.content.item.`ContentScreenKt$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.content.item.`ContentScreenKt$$ExternalSyntheticLambda10`
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.ldssa.ux.content.item.ContentUiState
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.musicxml.ContentItemMusicXmlViewModel
import org.valnoria.ldssa.ux.content.item.pdf.ContentItemPdfKt
import org.valnoria.ldssa.ux.content.item.pdf.ContentItemPdfViewModel
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel
import org.valnoria.ldssa.ux.content.item.web.FindOnPageKt
import org.valnoria.ldssa.ux.home.`HomeScreenKt$$ExternalSyntheticLambda12`
import org.valnoria.ldssa.ux.locations.bookmarks.`GetBookmarksUiStateUseCase$$ExternalSyntheticLambda11`
import org.valnoria.ldssa.ux.main.MainUiState
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.mobile.ui.compose.material3.menu.`OverflowMenuItem$MenuItem`

/**
 * Holds the captured arguments of several lambdas; [classId] selects which lambda body runs.
 */
public class ChipTextFieldLambda : Function2<Any?, Any?, Any?> {
  /**
   * Written exactly once by every constructor; values 0 through 8 select a named branch in invoke,
   * and any other value falls through to the bookmark-menu branch.
   */
  val classId: Int

  /**
   * The fields f0, f1, f2, f3, f4, f6 and f7 (there is no f5) are set once and never reassigned;
   * what each holds depends only on classId, e.g. f0 is a String for classId 0 but a
   * DateRangePickerStateImpl for classId 1.
   */
  val f0: Any?

  val f2: Any?

  val f4: Any?

  val f1: Any?

  val f6: Any?

  val f3: Any?

  val f7: Any?

  constructor(
      state: DateRangePickerStateImpl,
      modifier: Modifier,
      dateFormatter: DatePickerFormatterImpl,
      colors: DatePickerColors,
      title: Function2<Any?, Any?, Any?>,
      headline: ComposableLambdaImpl,
      focusRequester: FocusRequester,
      unused: Int
  ) {
    // Branch 1 reads colors from f1 and modifier from f2, so this assignment mapping, not the
    // parameter order, decides what DateRangePicker receives in each position.
    this.classId = 1
    this.f0 = state
    this.f2 = modifier
    this.f4 = dateFormatter
    this.f1 = colors
    this.f6 = title
    this.f3 = headline
    this.f7 = focusRequester
  }

  /**
   * Both SubitemId arguments land in f4 and f6, which branch 8 passes as ContentViewer's second
   * and third arguments in that order; swapping these two assignments would swap them silently,
   * because both casts still succeed.
   */
  constructor(
      navController: NavController,
      subitemId: SubitemId,
      otherSubitemId: SubitemId,
      callback: Function1<Any?, Any?>,
      mainUiState: MainUiState,
      contentViewModel: ContentViewModel,
      viewerViewModel: ContentViewerViewModel,
      unused: Int
  ) {
    this.classId = 8
    this.f0 = navController
    this.f4 = subitemId
    this.f6 = otherSubitemId
    this.f1 = callback
    this.f2 = mainUiState
    this.f3 = contentViewModel
    this.f7 = viewerViewModel
  }

  /**
   * Parameters follow the exact order invoke reads the fields (f0, f4, f1, f6, f2, f3, f7), so for
   * classId 6, passing navController, contentUiState, localeIso3, itemId, subitemId, mainViewModel
   * and the MusicXml view model positionally lines up with ContentItemMusicXmlScreen's arguments.
   */
  constructor(f0: Any?, f4: Any?, f1: Any?, f6: Any?, f2: Any?, f3: Any?, f7: Any?, classId: Int) {
    this.classId = classId
    this.f0 = f0
    this.f4 = f4
    this.f1 = f1
    this.f6 = f6
    this.f2 = f2
    this.f3 = f3
    this.f7 = f7
  }

  /**
   * Stores the fields exactly like the constructor above; the last argument is the one kept as the
   * branch selector.
   */
  constructor(f0: Any?, f4: Any?, f1: Any?, f6: Any?, f2: Any?, f3: Any?, f7: Any?, unused: Int, classId: Int) {
    this.classId = classId
    this.f0 = f0
    this.f4 = f4
    this.f1 = f1
    this.f6 = f6
    this.f2 = f2
    this.f3 = f3
    this.f7 = f7
  }

  /**
   * Used for classId 0; the values are spread over f0 to f7 in ChipTextField's own parameter
   * order, skipping f5, so branch 0 reads them back as f0, f1, f2, f3, f4, f6, f7.
   */
  constructor(
      text: String,
      onDismissFilterText: Function1<Any?, Any?>,
      modifier: Modifier,
      filters: ArrayList<*>,
      addFilterText: String,
      onAddFilterTextChange: Function1<Any?, Any?>,
      addFilter: Function0<Any?>,
      unused: Int
  ) {
    this.classId = 0
    this.f0 = text
    this.f1 = onDismissFilterText
    this.f2 = modifier
    this.f3 = filters
    this.f4 = addFilterText
    this.f6 = onAddFilterTextChange
    this.f7 = addFilter
  }

  /**
   * For classId 3 the callbacks are scattered across fields (finish in f7, closeDialog in f2,
   * dismiss in f3); branch 3 reads them back in this constructor's parameter order, so the two
   * must be changed together.
   */
  constructor(
      uiState: `Handshake$$ExternalSyntheticLambda0`,
      setUsername: Function2<Any?, Any?, Any?>,
      setPassword: Function2<Any?, Any?, Any?>,
      login: Function2<Any?, Any?, Any?>,
      finish: Function0<Any?>,
      closeDialog: Function2<Any?, Any?, Any?>,
      dismiss: Function0<Any?>,
      unused: Int
  ) {
    this.classId = 3
    this.f0 = uiState
    this.f4 = setUsername
    this.f1 = setPassword
    this.f6 = login
    this.f7 = finish
    this.f2 = closeDialog
    this.f3 = dismiss
  }

  /**
   * No type check happens before the casts: if classId and the stored fields, or p1 and p2, do not
   * match what the selected branch expects, the cast throws ClassCastException at call time.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (classId) {
      0 -> {
        // Branches 0–3 and 6–8 ignore p2 and pass a fixed value through updateChangedFlags instead
        // of forwarding the caller's flags.
        HtmlTextKt.ChipTextField(
            f0 as String,
            f1 as Function1<Any?, Any?>,
            f2 as Modifier,
            f3 as ArrayList<*>,
            f4 as String,
            f6 as Function1<Any?, Any?>,
            f7 as Function0<Any?>,
            p1 as ComposerImpl,
            AnchoredGroupPath.updateChangedFlags(1)
        )
        // The composable branches only emit UI and yield Unit; the bookmark branch is the only one
        // whose return value carries data.
        return Unit
      }
      1 -> {
        DateRangePickerKt.DateRangePicker(
            f0 as DateRangePickerStateImpl,
            f2 as Modifier,
            f4 as DatePickerFormatterImpl,
            f1 as DatePickerColors,
            f6 as Function2<Any?, Any?, Any?>,
            f3 as ComposableLambdaImpl,
            f7 as FocusRequester,
            p1 as ComposerImpl,
            AnchoredGroupPath.updateChangedFlags(196657)
        )
        return Unit
      }
      2 -> {
        // f1 and f6 must hold composable lambdas and f3 a four-argument function, because the
        // generic constructor stores them positionally without any typing.
        PaneMotionKt.SupportingPaneScaffold(
            f0 as PaneScaffoldDirective,
            f4 as ThreePaneScaffoldValue,
            f1 as ComposableLambdaImpl,
            f6 as ComposableLambdaImpl,
            f2 as Modifier,
            f3 as Function4<Any?, Any?, Any?, Any?, Any?>,
            f7 as PaneExpansionState,
            p1 as ComposerImpl,
            AnchoredGroupPath.updateChangedFlags(1576321)
        )
        return Unit
      }
      3 -> {
        AccountFocusUtilKt.AccountMessageDialog(
            f0 as `Handshake$$ExternalSyntheticLambda0`,
            f4 as Function2<Any?, Any?, Any?>,
            f1 as Function2<Any?, Any?, Any?>,
            f6 as Function2<Any?, Any?, Any?>,
            f7 as Function0<Any?>,
            f2 as Function2<Any?, Any?, Any?>,
            f3 as Function0<Any?>,
            p1 as ComposerImpl,
            AnchoredGroupPath.updateChangedFlags(1)
        )
        return Unit
      }
      4 -> {
        // Unlike the branches that delegate to a single composable, branches 4 and 5 build their
        // UI inline and use p2 as the real change flags.
        val showCreateFolderPopup = f0 as MutableState<Any?>
        val internalUiState = f4 as FolderSelectionDialogInternalUiState
        val uiState = f1 as FolderSelectionDialogUiState
        val firstItems = f6 as List<*>
        val secondItems = f2 as List<*>
        val lazyListState = f3 as LazyListState
        val itemsState = f7 as State<*>
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        // Bit pattern 2 in the low two bits means parameters are unchanged: with changed = 2, (2
        // and 3) == 2 gives false and (2 and 1) gives 0, so the composer may skip to
        // skipToGroupEnd; with changed = 3 the first test is true and the body runs.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          val top = Arrangement.Top
          val start = `Alignment$Companion`.Start
          val measurePolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
          val compositeKeyHashCode = composer.compositeKeyHashCode
          // Folds the 64-bit key hash into an Int by xoring its high half into its low half; e.g.
          // 0x1_0000_0002 ushr 32 is 1, the xor gives 0x1_0000_0003, and toInt keeps 3.
          val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
          val localMap = composer.currentCompositionLocalScope()
          val modifierCompanion = `Modifier$Companion`.`$$INSTANCE`
          val modifier = ZIndexModifierKt.materializeModifier(composer, modifierCompanion)
          val nodeConstructor = `ComposeUiNode$Companion`.Constructor
          // On first composition of this slot (inserting) a new layout node is created with the
          // ComposeUiNode constructor; on recomposition the existing node is reused, and the
          // following setters update it in place.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
          AnchoredGroupPath.set_impl(composer, measurePolicy, setMeasurePolicy)
          val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
          AnchoredGroupPath.set_impl(composer, localMap, setLocals)
          val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
          // The key hash is written to the node only on insertion or when it differs from the
          // value remembered in this slot, so an unchanged hash causes no write on recomposition.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            Animation.m(keyHash, composer, keyHash, setKeyHash)
          }
          val setModifier = `ComposeUiNode$Companion`.SetModifier
          AnchoredGroupPath.set_impl(composer, modifier, setModifier)
          // Emitted after the outer column node is opened and before the inner one, so the top bar
          // is the first child of the outer column; the remembered composable lambdas capture
          // uiState and the two item lists respectively.
          AppBarKt.TopAppBar_gNPyAyM(
              LinkDialogKt.`_lambda$_535917560`,
              null,
              Expect_jvmKt.rememberComposableLambda(
                  -268743738,
                  `FolderSelectionDialogKt$$ExternalSyntheticLambda9`(uiState),
                  composer
              ),
              Expect_jvmKt.rememberComposableLambda(
                  -375850243,
                  `ContentWebView$$ExternalSyntheticLambda25`(11, firstItems, secondItems),
                  composer
              ),
              0.0f,
              null,
              null,
              null,
              null,
              composer,
              3462,
              498
          )
          // Built like the outer column, but because the outer node is still open, this column
          // becomes its second child and holds the filter field and list.
          val innerMeasurePolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
          val innerKeyHashCode = composer.compositeKeyHashCode
          val innerKeyHash = (innerKeyHashCode xor (innerKeyHashCode ushr 32)).toInt()
          val innerLocalMap = composer.currentCompositionLocalScope()
          val innerModifier = ZIndexModifierKt.materializeModifier(composer, modifierCompanion)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          AnchoredGroupPath.set_impl(composer, innerMeasurePolicy, setMeasurePolicy)
          AnchoredGroupPath.set_impl(composer, innerLocalMap, setLocals)
          if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
            Animation.m(innerKeyHash, composer, innerKeyHash, setKeyHash)
          }
          AnchoredGroupPath.set_impl(composer, innerModifier, setModifier)
          val filterTextFlow = internalUiState.filterTextFlow
          val filterTextChanged = composer.changedInstance(internalUiState)
          // Each rememberedValue call reads the next slot, so the calls here must run in the same
          // order on every composition; reordering or conditionally skipping one would hand a
          // callback the wrong stored value.
          var onFilterTextChange = composer.rememberedValue()
          val empty = `Composer$Companion`.Empty
          // A new callback is created when internalUiState is a different instance or the slot
          // still holds the Empty marker from first composition; otherwise the stored callback
          // keeps its identity across recompositions.
          if (filterTextChanged || onFilterTextChange === empty) {
            onFilterTextChange = `FolderSelectionDialogKt$$ExternalSyntheticLambda11`(internalUiState, 0)
            composer.updateRememberedValue(onFilterTextChange)
          }
          val filterTextCallback = onFilterTextChange as Function1<Any?, Any?>
          val clearChanged = composer.changedInstance(internalUiState)
          var onClear = composer.rememberedValue()
          if (clearChanged || onClear === empty) {
            onClear = `FolderSelectionDialogKt$$ExternalSyntheticLambda3`(internalUiState, 1)
            composer.updateRememberedValue(onClear)
          }
          LinkDialogKt.FolderSelectionDialogFilterTextField(
              filterTextFlow,
              filterTextCallback,
              null,
              onClear as Function0<Any?>,
              composer,
              0
          )
          // The non-short-circuit or makes both change checks run every time, keeping slot
          // consumption the same whether or not itemsState changed.
          val contentChanged = composer.changed(itemsState) or composer.changedInstance(internalUiState)
          var listContent = composer.rememberedValue()
          if (contentChanged || listContent === empty) {
            listContent = `ContentWebView$$ExternalSyntheticLambda3`(7, itemsState, internalUiState)
            composer.updateRememberedValue(listContent)
          }
          DecodeUtils.LazyColumn(
              null,
              lazyListState,
              null,
              false,
              null,
              null,
              null,
              false,
              null,
              listContent as Function1<Any?, Any?>,
              composer,
              0,
              509
          )
          // The two ends close the inner column first and then the outer one, in reverse order of
          // the two startReusableNode calls.
          composer.end(true)
          composer.end(true)
          // The popup is composed after both columns are closed, so it is not a child of either;
          // each branch opens a replace group with its own key so switching between them replaces
          // rather than mixes their slots.
          if (showCreateFolderPopup.value as Boolean) {
            composer.startReplaceGroup(-917459429)
            val createChanged = composer.changedInstance(internalUiState)
            var onCreateFolder = composer.rememberedValue()
            if (createChanged || onCreateFolder === empty) {
              onCreateFolder = `FolderSelectionDialogKt$$ExternalSyntheticLambda11`(internalUiState, 1)
              composer.updateRememberedValue(onCreateFolder)
            }
            LinkDialogKt.CreateFolderPopup(
                showCreateFolderPopup,
                null,
                onCreateFolder as Function1<Any?, Any?>,
                composer,
                0
            )
          } else {
            composer.startReplaceGroup(-931702100)
          }
          // Closes whichever replace group was opened above, so exactly one end pairs with either
          // branch.
          composer.end(false)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      5 -> {
        val drawerState = f0 as DrawerState
        val contentUiState = f4 as ContentUiState
        val sidebarUiState = f1 as ContentSidebarUiState
        val navController = f6 as NavController
        val mainUiState = f2 as MainUiState
        val pagerData = f3 as ContentPagerData
        val state = f7 as State<*>
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // isOpen is read here during composition and passed to the drawer alongside drawerState
          // itself.
          val open = drawerState.isOpen
          NavigationDrawerKt.ModalNavigationDrawer_FHprtrg(
              Expect_jvmKt.rememberComposableLambda(
                  2143376380,
                  `ContentScreenKt$$ExternalSyntheticLambda0`(contentUiState, sidebarUiState, 2),
                  composer
              ),
              null,
              drawerState,
              open,
              0L,
              Expect_jvmKt.rememberComposableLambda(
                  -1760985471,
                  `ContentScreenKt$$ExternalSyntheticLambda10`(navController, mainUiState, contentUiState, pagerData, state, 2),
                  composer
              ),
              composer,
              196614
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      6 -> {
        // Branches 6 and 7 share the same field layout and differ only in the screen called and
        // the view model type expected in f7.
        MapsKt__MapsKt.ContentItemMusicXmlScreen(
            f0 as NavController,
            f4 as ContentUiState,
            f1 as LocaleIso3,
            f6 as ItemId,
            f2 as SubitemId,
            f3 as MainViewModel,
            f7 as ContentItemMusicXmlViewModel,
            p1 as ComposerImpl,
            AnchoredGroupPath.updateChangedFlags(1)
        )
        return Unit
      }
      7 -> {
        ContentItemPdfKt.ContentItemPdf(
            f0 as NavController,
            f4 as ContentUiState,
            f1 as LocaleIso3,
            f6 as ItemId,
            f2 as SubitemId,
            f3 as MainViewModel,
            f7 as ContentItemPdfViewModel,
            p1 as ComposerImpl,
            AnchoredGroupPath.updateChangedFlags(1)
        )
        return Unit
      }
      8 -> {
        FindOnPageKt.ContentViewer(
            f0 as NavController,
            f4 as SubitemId,
            f6 as SubitemId,
            f1 as Function1<Any?, Any?>,
            f2 as MainUiState,
            f3 as ContentViewModel,
            f7 as ContentViewerViewModel,
            p1 as ComposerImpl,
            AnchoredGroupPath.updateChangedFlags(3073)
        )
        return Unit
      }
      else -> {
        // Reached for any classId outside 0–8; instead of composing, it maps the current bookmark
        // list and one bookmark to that bookmark's overflow menu entries.
        val provider = f0 as SQLiteComponentProvider
        val localeIso3 = f4 as LocaleIso3
        val itemId = f1 as ItemId
        val subitemId = f6 as SubitemId
        // The only field that may legitimately be null; it decides whether an Update entry is
        // offered.
        val paragraphAid = f2 as ParagraphAid?
        val stateFlow = f3 as StateFlowImpl<*>
        val showSnackbar = f7 as `HomeScreenKt$$ExternalSyntheticLambda12`
        val currentList = p1 as List<*>
        val bookmarkViewItem = p2 as BookmarkViewItem
        val builder = RangesKt.createListBuilder()
        // With a non-null paragraphAid the result has three entries (Update, Rename, Delete); with
        // null it has two (Rename, Delete). Update is the only entry that also receives itemId,
        // subitemId and the paragraph.
        if (paragraphAid != null) {
          builder.add(`OverflowMenuItem$MenuItem`(
              R.string.update,
              null,
              null,
              `GetBookmarksUiStateUseCase$$ExternalSyntheticLambda11`(
                  provider,
                  localeIso3,
                  itemId,
                  subitemId,
                  paragraphAid,
                  currentList,
                  bookmarkViewItem,
                  showSnackbar
              ),
              6
          ))
        }
        // Rename is always added; it needs only the bookmark, locale and stateFlow, not the
        // current list.
        builder.add(`OverflowMenuItem$MenuItem`(
            R.string.rename,
            null,
            null,
            `AccountUtil$$ExternalSyntheticLambda7`(provider, bookmarkViewItem, localeIso3, stateFlow, 26),
            6
        ))
        // Delete is always added last and, unlike Rename, also captures currentList.
        builder.add(`OverflowMenuItem$MenuItem`(
            R.string.delete,
            null,
            null,
            `DatePickerKt$$ExternalSyntheticLambda1`(provider, currentList, bookmarkViewItem, localeIso3, stateFlow, 10),
            6
        ))
        // Returns the built list with entries in insertion order, which is the order the menu
        // items were added above.
        return RangesKt.build(builder)
      }
    }
  }
}
