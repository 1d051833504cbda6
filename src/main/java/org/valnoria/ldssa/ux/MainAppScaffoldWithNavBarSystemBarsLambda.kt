/*
 * Holds one Boolean and a classId and runs one of six composable bodies that each depend on that
 * Boolean. Ids 0, 2 and 4 forward the flag to a single composable with a fixed changed value. Ids
 * 1 and 3 and the fallback check the changed bits in p2 and skip when allowed. Id 1 lays out a row
 * with an icon and an animated part that appears or disappears with the flag. The fallback lays
 * out a centred column with a large error icon and a message.
 */
package org.valnoria.ldssa.ux

import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransitionImpl
import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.`ColumnScope$_CC`
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.CardKt
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.tokens.FabBaselineTokens
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import io.grpc.internal.InsightBuilder
import io.ktor.util.`StringValues$_CC`
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.HtmlTextKt
import org.valnoria.ldssa.ux.widget.comefollowme.ComeFollowMeWidgetScreenKt
import org.valnoria.mobile.ui.compose.navigation.HandleNavigationKt
import unnamed.StudyPlanCalloutKt

/* synthetic lambdas */
class MainAppScaffoldWithNavBarSystemBarsLambda(
  val flag: Boolean,
  // classId selects which lambda body invoke() runs.
  val classId: Int,
) : Function2<Any?, Any?, Any?> {
  /**
   * Secondary constructor that drops its first Int and swaps the order of the rest, so (x, 3,
   * true) builds the same object as (true, 3).
   */
  constructor(unused: Int, classId: Int, flag: Boolean) : this(flag, classId)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (classId) {
      0 -> {
        val composer = p1 as ComposerImpl
        // Case 0 ignores p2 and always passes updateChangedFlags(1) with the flag to
        // HandleColorForSystemBars2.
        NavTrailTitleBarKt.HandleColorForSystemBars2(AnchoredGroupPath.updateChangedFlags(1), composer, flag)
      }
      1 -> {
        // The icon lambda is read before the skip check but is only invoked when the body actually
        // runs.
        val icon: ComposableLambdaImpl = HtmlTextKt.`_lambda$_67788323`
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        // Skips when the low two bits of changed are 2, like the other composable bodies here.
        if (composer.shouldExecute(changed.and(0x3) != 2, changed.and(0x1))) {
          // When extended, the row gets the extended minimum width, start and end padding and
          // Start arrangement. Otherwise it uses the container width, zero padding and Center
          // arrangement, so the icon sits in the middle.
          val extended = flag
          val startPadding = if (extended) FloatingActionButtonKt.ExtendedFabStartIconPadding else 0f
          val endPadding = if (extended) FloatingActionButtonKt.ExtendedFabTextPadding else 0f
          val modifier = OffsetKt.`padding_qDBjuR0$default`(
            SizeKt.`sizeIn_qDBjuR0$default`(
              Modifier,
              if (extended) FloatingActionButtonKt.ExtendedFabMinimumWidth else FabBaselineTokens.ContainerWidth,
              0.0f,
              0.0f,
              14,
            ),
            startPadding,
            0.0f,
            endPadding,
            0.0f,
            10,
          )
          val vertical = Alignment.CenterVertically
          val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(
            if (extended) Arrangement.Start else Arrangement.Center,
            vertical,
            composer,
            48,
          )
          val keyHash = AnchoredGroupPath.getCurrentCompositeKeyHash(composer)
          val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
          val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
          val constructor = ComposeUiNode.Companion.Constructor
          // A layout node is opened here and stays open until composer.end(true). On first
          // insertion a new node is created; on recomposition the existing one is reused. The
          // setters below apply to whichever node is current, so they must follow this step.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
          AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
          // The key hash is written only on insertion or when it differs from the remembered
          // value, which avoids a redundant write on each recomposition.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            Animation.m(keyHash, composer, keyHash, setKeyHash)
          }
          AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
          // The icon is emitted first, so it comes before the animated part inside the row.
          icon.invoke(composer, 0)
          val enter: EnterTransitionImpl = EnterExitTransitionKt.`fadeIn$default`(
            CardKt.value(MotionSchemeKeyTokens.DefaultEffects, composer),
            2,
          )
          val spatialSpec = CardKt.value(MotionSchemeKeyTokens.FastSpatial, composer)
          val start = Alignment.Start
          // Visibility follows the flag. Turning extended on fades in and expands from the start
          // edge; turning it off fades out and shrinks toward the start. Each animation spec is
          // read from the current motion scheme tokens.
          CrossfadeKt.AnimatedVisibility(
            extended,
            null,
            enter.plus(EnterExitTransitionKt.`expandHorizontally$default`(spatialSpec, start, 12)),
            EnterExitTransitionKt.`fadeOut$default`(CardKt.value(MotionSchemeKeyTokens.FastEffects, composer), 2)
              .plus(
                EnterExitTransitionKt.`shrinkHorizontally$default`(
                  CardKt.value(MotionSchemeKeyTokens.DefaultSpatial, composer),
                  start,
                  12,
                ),
              ),
            null,
            Expect_jvmKt.rememberComposableLambda(-660008666, `BadgeKt$$ExternalSyntheticLambda2`(6), composer),
            composer,
            1572870,
          )
          // Closes the layout node opened by startReusableNode; without this the node group would
          // stay unbalanced.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        val composer = p1 as ComposerImpl
        // Case 2 ignores p2 and passes the flag to HandleKeepScreenOn with a fixed changed value.
        HtmlTextKt.HandleKeepScreenOn(AnchoredGroupPath.updateChangedFlags(1), composer, flag)
      }
      3 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed.and(0x3) != 2, changed.and(0x1))) {
          // The label reads mark_incomplete when the flag is true and mark_complete when it is
          // false.
          TextKt.Text_Nvy7gAk(
            StudyPlanCalloutKt.stringResource(if (flag) R.string.mark_incomplete else R.string.mark_complete, composer),
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      4 -> {
        val composer = p1 as ComposerImpl
        // Case 4 ignores p2 and passes the flag to ComeFollowMeText.
        ComeFollowMeWidgetScreenKt.ComeFollowMeText(AnchoredGroupPath.updateChangedFlags(1), composer, flag)
      }
      else -> {
        // Every classId not handled above, whether 5 or any other value, runs this error screen
        // body.
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed.and(0x3) != 2, changed.and(0x1))) {
          val fillMaxSize: FillElement = SizeKt.FillWholeMaxSize
          // Children are centred both ways with a gap of 16 between them, inside a node that fills
          // the whole available size.
          val policy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(
            Arrangement.spacedBy_D5KLDUw_2(16f, Alignment.CenterVertically),
            Alignment.CenterHorizontally,
            composer,
            54,
          )
          val compositeKeyHashCode = composer.compositeKeyHashCode
          // Folds the 64-bit composite key hash into an Int by xoring its high half into its low
          // half. For example, 0x0000000100000002 gives 0x0000000100000003, and then 3 after
          // toInt.
          val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
          val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
          val materializedModifier = ZIndexModifierKt.materializeModifier(composer, fillMaxSize)
          val constructor = ComposeUiNode.Companion.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
          AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            Animation.m(keyHash, composer, keyHash, setKeyHash)
          }
          AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
          // The error outline icon is built once and cached.
          var vector: ImageVector? = HandleNavigationKt._errorOutline
          // The first composition that finds the cache empty builds a 24 by 24 vector named
          // Filled.ErrorOutline with a black solid fill and stores it. Later calls reuse the
          // stored instance.
          if (vector == null) {
            val builder = ImageVector.Builder("Filled.ErrorOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidColor(Color.Black)
            val pathBuilder = InsightBuilder(1, 0.toByte())
            pathBuilder.moveTo(11.0f, 15.0f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.verticalLineToRelative(2.0f)
            pathBuilder.horizontalLineToRelative(-2.0f)
            pathBuilder.close()
            `ColumnScope$_CC`.`m$1`(pathBuilder, 11.0f, 7.0f, 2.0f, 6.0f)
            pathBuilder.horizontalLineToRelative(-2.0f)
            pathBuilder.close()
            pathBuilder.moveTo(11.99f, 2.0f)
            pathBuilder.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            pathBuilder.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
            pathBuilder.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
            pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
            pathBuilder.close()
            pathBuilder.moveTo(12.0f, 20.0f)
            pathBuilder.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
            pathBuilder.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
            pathBuilder.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
            pathBuilder.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
            pathBuilder.close()
            ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathBuilder.buffer, 0, fill, 1.0f, 2, 1.0f)
            vector = builder.build()
            HandleNavigationKt._errorOutline = vector
          }
          val contentDescription: String?
          if (!flag) {
            contentDescription = `StringValues$_CC`.m(composer, 1488749220, R.string.end_of_life_message, composer, false)
          } else {
            // Opens and immediately closes an empty replace group, so this branch still takes a
            // keyed group in the slot table and groups stay aligned when the flag changes between
            // compositions.
            composer.startReplaceGroup(-1093366075)
            composer.end(false)
            contentDescription = null
          }
          // The icon is drawn at size 64 with the cached or freshly built vector.
          IconKt.Icon_ww6aTOc(vector, contentDescription, SizeKt.size_3ABfNKs(Modifier, 64f), 0L, composer, 384, 8)
          val message: String
          // The message follows the same flag: the string resource when false, and a fixed English
          // sentence when true.
          if (!flag) {
            message = `StringValues$_CC`.m(composer, 1488754820, R.string.end_of_life_message, composer, false)
          } else {
            composer.startReplaceGroup(-1122760582)
            composer.end(false)
            message = "This application is no longer supported."
          }
          // Reads the current Typography from LocalTypography and styles the message with its
          // headlineSmall.
          val headlineSmall: TextStyle = (composer.consume(TypographyKt.LocalTypography) as Typography).headlineSmall
          TextKt.Text_Nvy7gAk(
            message,
            null,
            0L,
            0L,
            null,
            null,
            0L,
            TextAlign(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            headlineSmall,
            composer,
            0,
            0,
            130046,
          )
          // Closes the column node opened above, after both the icon and the text have been
          // emitted.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
    return Unit
  }
}
