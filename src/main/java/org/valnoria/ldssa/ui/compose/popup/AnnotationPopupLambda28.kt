/*
 * Acts as a composable lambda over a list of items and a click callback, and the kind set at
 * construction decides what it draws. Kind 0, the only kind the two-argument constructor produces,
 * emits a row node by hand. It adds one StyleButton per item, each with a remembered handler that
 * reports that item back to the callback. Kinds 1 to 5 and any other kind pass the same list and
 * callback, with fresh changed flags, to one of six other composables.
 */
package org.valnoria.ldssa.ui.compose.popup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import io.ktor.util.TipSearchResultList
import io.reactivex.exceptions.CompositeException
import kotlin.collections.CatalogBrowserComposeCatalogList
import kotlin.ranges.CatalogBrowserComposeCatalogGrid
import org.valnoria.ldssa.shared.model.db.types.HighlightAnnotationStyle
import org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.ux.catalog.browsecompose.search.BrowserListItems
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.FiveHymns
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.FourHymns

/**
 * The changed parameter is not stored; only items, onClick and kind are kept for invoke.
 */
internal class AnnotationPopupLambda28(
    changed: Int,
    private val items: List<Any?>,
    private val onClick: (Any?) -> Unit,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

  /**
   * Always yields kind 0, the row of style buttons.
   */
  constructor(
      items: List<Any?>,
      onClick: (Any?) -> Unit,
  ) : this(0, items, onClick, 0)

  public override operator fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Row of recent highlight styles, centered vertically
          val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
          // The key hash, the current composition locals and the materialized modifier are read
          // before the node opens, so they can be written onto it below.
          val keyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalMap
          val modifier = composer.materializeModifier(Modifier)
          val factory = ComposeUiNode.Constructor
          composer.startReusableNode()
          // On first composition a new ComposeUiNode is created; on later compositions the node
          // already in the tree is reused.
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          // Updater.set applies each value to the node only when it differs from the value last
          // set, so unchanged policies and locals cost nothing on recomposition.
          Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          // The key hash is kept in the slot table and pushed to the node only on insertion or
          // when it differs from the remembered one.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
          // Each branch below opens its own replace group with a distinct key, so an item that
          // changes style gets a fresh remembered handler slot instead of reading one left by
          // another branch.
          composer.startReplaceGroup(1529757281)
          for (item in items) {
            // Every item must be a HighlightColorAndStyle; any other element makes this cast
            // throw, which aborts the whole row.
            val style = item as HighlightColorAndStyle
            // 0 = fill, 1 = underline, 2 = clear
            when (style.style.ordinal) {
              0 -> {
                composer.startReplaceGroup(-2049425043)
                // The handler is rebuilt only when onClick or this item differs from the last
                // composition, or when the slot is still empty on first composition. Otherwise the
                // remembered AnnotationPopupLambda36 is reused as the same instance.
                val argsChanged = composer.changed(onClick) or composer.changedInstance(style)
                var onStyleClick = composer.rememberedValue()
                if (argsChanged || onStyleClick == Composer.Empty) {
                  onStyleClick = AnnotationPopupLambda36(onClick, style, 0)
                  composer.updateRememberedValue(onStyleClick)
                }
                // The button shows the item's own color in fill style, and a tap reports the whole
                // item rather than the color handed to the handler.
                CompositeException.WrappedPrintStream.StyleButton(
                    null, StyleButtonType.RECENT, HighlightAnnotationStyle.FILL, false, style.color,
                    null, onStyleClick as (HighlightColorType) -> Unit, composer, 432, 41)
                composer.endReplaceGroup()
              }
              1 -> {
                composer.startReplaceGroup(-2048902104)
                val argsChanged = composer.changed(onClick) or composer.changedInstance(style)
                var onStyleClick = composer.rememberedValue()
                if (argsChanged || onStyleClick == Composer.Empty) {
                  onStyleClick = AnnotationPopupLambda36(onClick, style, 1)
                  composer.updateRememberedValue(onStyleClick)
                }
                // Matches the fill branch except that the button is drawn with
                // HighlightAnnotationStyle.UNDERLINE.
                CompositeException.WrappedPrintStream.StyleButton(
                    null, StyleButtonType.RECENT, HighlightAnnotationStyle.UNDERLINE, false, style.color,
                    null, onStyleClick as (HighlightColorType) -> Unit, composer, 432, 41)
                composer.endReplaceGroup()
              }
              2 -> {
                composer.startReplaceGroup(-2048378607)
                val argsChanged = composer.changed(onClick) or composer.changedInstance(style)
                var onStyleClick = composer.rememberedValue()
                if (argsChanged || onStyleClick == Composer.Empty) {
                  onStyleClick = AnnotationPopupLambda36(onClick, style, 2)
                  composer.updateRememberedValue(onStyleClick)
                }
                // This branch ignores style.color and always shows HighlightColorType.CLEAR in
                // fill style, yet a tap still reports the original item.
                CompositeException.WrappedPrintStream.StyleButton(
                    null, StyleButtonType.RECENT, HighlightAnnotationStyle.FILL, false, HighlightColorType.CLEAR,
                    null, onStyleClick as (HighlightColorType) -> Unit, composer, 25008, 41)
                composer.endReplaceGroup()
              }
              else -> {
                // An ordinal outside 0 to 2 opens and closes an empty group, then throws
                // NoWhenBranchMatchedException, ending composition of the row.
                composer.startReplaceGroup(-1867227609)
                composer.endReplaceGroup()
                throw NoWhenBranchMatchedException()
              }
            }
          }
          // Closes the group opened before the loop, then endNode closes the row node; an empty
          // list yields a row with no children.
          composer.endReplaceGroup()
          composer.endNode()
        } else {
          // When shouldExecute reports no work, the whole row is skipped and the previous output
          // stays in place.
          composer.skipToGroupEnd()
        }
      }
      // These kinds forward the list and callback unchanged, with updateChangedFlags(1) in place
      // of the incoming changed value.
      1 -> CatalogBrowserComposeCatalogGrid(items, onClick, composer, updateChangedFlags(1))
      2 -> CatalogBrowserComposeCatalogList(items, onClick, composer, updateChangedFlags(1))
      3 -> BrowserListItems(items, onClick, composer, updateChangedFlags(1))
      4 -> TipSearchResultList(items, onClick, composer, updateChangedFlags(1))
      5 -> FiveHymns(items, onClick, composer, updateChangedFlags(1))
      else -> FourHymns(items, onClick, composer, updateChangedFlags(1))
    }
  }
}
