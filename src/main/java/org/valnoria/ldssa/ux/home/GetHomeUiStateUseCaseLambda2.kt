/*
 * Provides small composable content blocks and labels for the home and help-tip screens, and picks
 * which one to produce from the integer classId fixed when the object is built. Each invoke call
 * receives a Composer and a changed-flags Int. Branch 0 returns a fixed label, branches 1 to 9
 * return what a helper yields for a string resource, and every branch from 10 on emits UI through
 * the composer and returns Unit. The UI branches share one pattern: shouldExecute decides whether
 * to run the body, and skipToGroupEnd is called otherwise. Callbacks are kept in remembered
 * composer slots, so their read order must stay fixed, and the mail icon vector cached in
 * Trace._mailOutline is shared across calls.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.`ColumnScope$_CC`
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.room.Room
import androidx.tracing.Trace

import io.ktor.util.`StringValues$_CC`
import io.ktor.util.date.`GMTDate$$ExternalSyntheticLambda0`

import kotlinx.coroutines.flow.MutableStateFlow

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.HelpTipId
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollection
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollectionWithTips
import org.valnoria.ldssa.ui.theme.ThemeKt
import org.valnoria.ldssa.util.ext.GlStringExtKt
import org.valnoria.ldssa.ux.endoflife.`ComposableSingletons$EndOfLifeActivityKt`
import org.valnoria.ldssa.ux.helptips.HelpTipsScreenKt
import org.valnoria.ldssa.ux.helptips.HelpUiState
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerScreenKt
import org.valnoria.ldssa.ux.home.cards.EQandRSLessonTopicCardKt
import org.valnoria.mobile.ui.ext.NavControllerExtKt

import unnamed.StudyPlanCalloutKt

/**
 * A single Function2 whose behaviour is chosen by classId, so one class can stand in for many
 * different two-argument content blocks; callers pick a block by constructing it with the matching
 * id and invoking it with a Composer and an Int of change flags.
 */
class `GetHomeUiStateUseCase$$ExternalSyntheticLambda2`(val classId: Int) : Function2<Any?, Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        // Composer.Empty is the sentinel that rememberedValue returns for a slot that has never
        // been written; the remember blocks below compare against it by identity to decide whether
        // to create a callback.
        val empty = Composer.Empty
        // Any classId outside 0 to 28, negative values included, falls through to the else branch
        // and renders the sample lesson card.
        when (classId) {
            0 -> {
                val composer = composerArg as ComposerImpl
                changedArg as Int

                // Opening and immediately closing a replace group keeps the composer's group
                // structure balanced even though nothing is emitted; removing either call alone
                // would leave the groups unbalanced.
                composer.startReplaceGroup(1282766727)
                composer.end(false)
                return "Dev Banner Settings"
            }

            1 -> {
                val composer = composerArg as ComposerImpl
                changedArg as Int

                // Branches 1 to 9 differ only in the group key and the string resource passed to
                // the helper. Several resources repeat under different keys (delete appears three
                // times), so each key, not the resource, tells the call sites apart.
                return `StringValues$_CC`.m(composer, 858209866, R.string.delete, composer, false)
            }

            2 -> {
                val composer = composerArg as ComposerImpl
                changedArg as Int

                return `StringValues$_CC`.m(composer, 8352802, R.string.remove_media_title, composer, false)
            }

            3 -> {
                val composer = composerArg as ComposerImpl
                changedArg as Int

                return `StringValues$_CC`.m(composer, 1191970367, R.string.delete, composer, false)
            }

            4 -> {
                val composer = composerArg as ComposerImpl
                changedArg as Int

                return `StringValues$_CC`.m(composer, -451967070, R.string.sort_by_item, composer, false)
            }

            5 -> {
                val composer = composerArg as ComposerImpl
                changedArg as Int

                return `StringValues$_CC`.m(composer, -1018879103, R.string.clear_downloaded_media, composer, false)
            }

            6 -> {
                val composer = composerArg as ComposerImpl
                changedArg as Int

                return `StringValues$_CC`.m(composer, -498226645, R.string.sort_by_size, composer, false)
            }

            7 -> {
                val composer = composerArg as ComposerImpl
                changedArg as Int

                return `StringValues$_CC`.m(composer, 1923527114, R.string.clear_downloaded_media, composer, false)
            }

            8 -> {
                val composer = composerArg as ComposerImpl
                changedArg as Int

                return `StringValues$_CC`.m(composer, 1403687430, R.string.remove_media_title, composer, false)
            }

            9 -> {
                val composer = composerArg as ComposerImpl
                changedArg as Int

                return `StringValues$_CC`.m(composer, 1577634249, R.string.delete, composer, false)
            }

            10 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                // shouldExecute runs the body unless the caller marks the inputs as unchanged and
                // the composer may skip. For example, changed = 2 gives (2 and 3) = 2, so the
                // first argument is false and the force bit (changed and 1) is 0, letting the
                // composer skip. changed = 3 gives 3, which is not 2, so the body always runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    NavControllerExtKt.EndOfLifeScreen(0, composer)
                } else {
                    // Skipping to the group end reuses what was emitted last time; the remembered
                    // slots read in the body are not touched on this path.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Wraps the content lambda held in the EndOfLifeActivityKt singletons in the
                    // app theme, passing false as the theme's first argument.
                    ThemeKt.AppTheme(
                        false,
                        `ComposableSingletons$EndOfLifeActivityKt`.`_lambda$_1714171896`,
                        composer,
                        384,
                        3
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                // Builds three collections with the same id and title but types FEATURED, STANDARD
                // and VIDEO, so the screen receives one collection of each type. The featured one
                // gets an empty tip list and the other two get two tips each, at positions 0 and
                // 1.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val featuredCollection = HelpTipCollection(
                        HelpTipCollectionId("1234"),
                        "What's new",
                        0,
                        null,
                        HelpTipCollectionType.FEATURED,
                        2
                    )
                    val featuredWithTips = HelpTipCollectionWithTips(featuredCollection, emptyList())
                    val standardCollection = HelpTipCollection(
                        HelpTipCollectionId("1234"),
                        "What's new",
                        0,
                        null,
                        HelpTipCollectionType.STANDARD,
                        2
                    )
                    val standardTips = listOf(
                        HelpTip(HelpTipId("1234"), HelpTipCollectionId("2345"), 0, "Tip 1"),
                        HelpTip(HelpTipId("1234"), HelpTipCollectionId("2345"), 1, "Tip 2")
                    )
                    val standardWithTips = HelpTipCollectionWithTips(standardCollection, standardTips)
                    val videoCollection = HelpTipCollection(
                        HelpTipCollectionId("1234"),
                        "What's new",
                        0,
                        null,
                        HelpTipCollectionType.VIDEO,
                        2
                    )
                    val videoTips = listOf(
                        HelpTip(HelpTipId("1234"), HelpTipCollectionId("2345"), 0, "Tip 1"),
                        HelpTip(HelpTipId("1234"), HelpTipCollectionId("2345"), 1, "Tip 2")
                    )
                    // The collections list and the false flag are wrapped in new MutableStateFlow
                    // instances on each run of this body; they are not stored in remembered slots
                    // like the callbacks below.
                    val collectionsFlow = MutableStateFlow(
                        listOf(featuredWithTips, standardWithTips, HelpTipCollectionWithTips(videoCollection, videoTips))
                    )
                    val flagFlow = MutableStateFlow(false)

                    // Seven callbacks are remembered here, one slot each. rememberedValue reads
                    // slots in call order, so adding, removing or reordering any of these blocks
                    // would hand a previously stored callback to the wrong HelpUiState parameter
                    // on recomposition.
                    var firstAction = composer.rememberedValue()
                    if (firstAction === empty) {
                        firstAction = `GMTDate$$ExternalSyntheticLambda0`(7)
                        composer.updateRememberedValue(firstAction)
                    }
                    var secondAction = composer.rememberedValue()
                    if (secondAction === empty) {
                        secondAction = `GMTDate$$ExternalSyntheticLambda0`(7)
                        composer.updateRememberedValue(secondAction)
                    }
                    var firstHandler = composer.rememberedValue()
                    if (firstHandler === empty) {
                        firstHandler = `GetHomeScreenItemsUseCase$$ExternalSyntheticLambda0`(15)
                        composer.updateRememberedValue(firstHandler)
                    }
                    var secondHandler = composer.rememberedValue()
                    if (secondHandler === empty) {
                        secondHandler = `GetHomeScreenItemsUseCase$$ExternalSyntheticLambda0`(16)
                        composer.updateRememberedValue(secondHandler)
                    }
                    var thirdHandler = composer.rememberedValue()
                    if (thirdHandler === empty) {
                        thirdHandler = `GetHomeScreenItemsUseCase$$ExternalSyntheticLambda0`(17)
                        composer.updateRememberedValue(thirdHandler)
                    }
                    var thirdAction = composer.rememberedValue()
                    if (thirdAction === empty) {
                        thirdAction = `GMTDate$$ExternalSyntheticLambda0`(7)
                        composer.updateRememberedValue(thirdAction)
                    }
                    var fourthAction = composer.rememberedValue()
                    if (fourthAction === empty) {
                        fourthAction = `GMTDate$$ExternalSyntheticLambda0`(7)
                        composer.updateRememberedValue(fourthAction)
                    }

                    // The remembered values are cast to function types at the call site. The
                    // no-argument actions and the one-argument handlers must stay in the positions
                    // HelpUiState expects, otherwise the casts or later invocations fail.
                    HelpTipsScreenKt.HelpTipsContent(
                        HelpUiState(
                            collectionsFlow,
                            flagFlow,
                            firstAction as () -> Unit,
                            secondAction as () -> Unit,
                            firstHandler as (Any?) -> Unit,
                            secondHandler as (Any?) -> Unit,
                            thirdHandler as (Any?) -> Unit,
                            thirdAction as () -> Unit,
                            fourthAction as () -> Unit,
                        ),
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A FEATURED collection with a null fourth field is enough for the banner; its
                    // dismiss callback is remembered so the same instance is passed on every
                    // recomposition.
                    val helpTipCollection = HelpTipCollection(
                        HelpTipCollectionId("1234"),
                        "What's new",
                        0,
                        null,
                        HelpTipCollectionType.FEATURED,
                        2
                    )
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = `GMTDate$$ExternalSyntheticLambda0`(7)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The null second argument leaves that banner parameter empty, and the
                    // trailing ints are the call's change and default flags.
                    HelpTipsScreenKt.FeaturedHelpTipBanner(
                        helpTipCollection,
                        null,
                        onDismiss as () -> Unit,
                        composer,
                        384,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The label comes from the search_tips string resource; the other parameters
                    // are passed empty, so the Text call uses its own defaults for style and
                    // layout.
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.stringResource(R.string.search_tips, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The asset id string is passed unchanged to the tip row along with a fixed
                    // title; only the select callback is remembered.
                    val imageAssetId = ImageAssetId("bb4d5636b739f88342650029efa475dabcc209bb")
                    var onTipSelect = composer.rememberedValue()
                    if (onTipSelect === empty) {
                        onTipSelect = `GMTDate$$ExternalSyntheticLambda0`(7)
                        composer.updateRememberedValue(onTipSelect)
                    }
                    HelpTipsScreenKt.TipRowItem(
                        "Customize your Home section",
                        imageAssetId,
                        null,
                        onTipSelect as () -> Unit,
                        composer,
                        3078,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The icon is shown with a null content description, so it carries no
                    // accessibility label of its own.
                    IconKt.Icon_ww6aTOc(StudyPlanCalloutKt.getSearch(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same plain Text pattern as branch 14, with the user_guide_and_faq resource.
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.stringResource(R.string.user_guide_and_faq, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The menu book vector comes from Room.getMenuBook and is drawn with a null
                    // content description, like the search icon in branch 16.
                    IconKt.Icon_ww6aTOc(Room.getMenuBook(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same plain Text pattern again, here with the about_send_feedback resource.
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.stringResource(R.string.about_send_feedback, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The mail outline icon is built once and cached
                    var vector = Trace._mailOutline
                    // A null cache means this is the first run, so the vector is built on a 24 by
                    // 24 viewport; after the assignment at the end of this block, later calls
                    // reuse the stored vector instead of rebuilding the path.
                    if (vector == null) {
                        val builder = ImageVector.Builder(
                            "Filled.MailOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val color = SolidColor(Color.Black)
                        val pathBuilder = `ColumnScope$_CC`.m(20.0f, 4.0f, 4.0f, 4.0f)
                        // The relative curves round each corner of the outer rectangle with a
                        // radius of about 2. For example, the last curve moves from (22, 6) by
                        // (-2, -2) back to (20, 4).
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        // Together with the curves, these segments trace the outer rectangle from
                        // x 2 to 22 and y 4 to 20.
                        pathBuilder.lineTo(2.0f, 18.0f)
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.horizontalLineToRelative(16.0f)
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.lineTo(22.0f, 6.0f)
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        `ColumnScope$_CC`.`m$3`(pathBuilder, 20.0f, 18.0f, 4.0f, 18.0f)
                        // The inner subpath runs from (4, 18) up to (4, 8), then by (+8, +5) to
                        // (12, 13), by (+8, -5) to (20, 8), and down by 10 to (20, 18), outlining
                        // the body below the flap.
                        pathBuilder.lineTo(4.0f, 8.0f)
                        pathBuilder.lineToRelative(8.0f, 5.0f)
                        pathBuilder.lineToRelative(8.0f, -5.0f)
                        pathBuilder.verticalLineToRelative(10.0f)
                        pathBuilder.close()
                        // The second subpath is the flap triangle. It starts at (12, 11), goes to
                        // (4, 6), then right by 16 to (20, 6), and by (-8, +5) back to (12, 11).
                        pathBuilder.moveTo(12.0f, 11.0f)
                        pathBuilder.lineTo(4.0f, 6.0f)
                        pathBuilder.horizontalLineToRelative(16.0f)
                        pathBuilder.lineToRelative(-8.0f, 5.0f)
                        pathBuilder.close()
                        // All subpaths go into one path buffer filled with solid black; the inner
                        // cut-outs rely on how the subpaths overlap within that single path.
                        ImageVector.Builder.`addPath_oIyEayM$default`(
                            builder, pathBuilder.buffer, 0, color, 1.0f, 2, 1.0f
                        )
                        vector = builder.build()
                        // Storing the built vector in this static field shares it with every later
                        // invocation of this branch.
                        Trace._mailOutline = vector
                    }
                    IconKt.Icon_ww6aTOc(vector, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Builds one sample tip whose title, content and media name come from string
                    // resources, so the displayed text follows the device locale.
                    val helpTipId = HelpTipId("1234")
                    val helpTipCollectionId = HelpTipCollectionId("1234")
                    val title = StudyPlanCalloutKt.stringResource(R.string.help, composer)
                    val content = StudyPlanCalloutKt.stringResource(R.string.delete_note_message, composer)
                    val mediaName = StudyPlanCalloutKt.stringResource(R.string.annotations, composer)
                    val helpTip = HelpTip(
                        helpTipId,
                        helpTipCollectionId,
                        "6.6.4",
                        1,
                        title,
                        content,
                        "https://media.example/video/hls.m3u8",
                        "https://cdn.example/video/sample-1080p.mp4",
                        null,
                        mediaName,
                        ""
                    )
                    // The select handler is remembered so the same instance reaches
                    // TipPageTitleAndDescription on each recomposition.
                    var onTipSelect = composer.rememberedValue()
                    if (onTipSelect === empty) {
                        onTipSelect = `GetHomeScreenItemsUseCase$$ExternalSyntheticLambda0`(18)
                        composer.updateRememberedValue(onTipSelect)
                    }
                    HelpTipPagerScreenKt.TipPageTitleAndDescription(
                        null,
                        helpTip,
                        onTipSelect as (Any?) -> Unit,
                        composer,
                        384,
                        1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Two collections with identical values are built, one for each collection
                    // parameter of PagerIndicator.
                    val type = HelpTipCollectionType.STANDARD
                    val featuredCollection = HelpTipCollection(HelpTipCollectionId("1234"), "The essentials", 3, null, type, 3)
                    val tipCollection = HelpTipCollection(HelpTipCollectionId("1234"), "The essentials", 3, null, type, 3)
                    var onNextClick = composer.rememberedValue()
                    if (onNextClick === empty) {
                        onNextClick = `GMTDate$$ExternalSyntheticLambda0`(7)
                        composer.updateRememberedValue(onNextClick)
                    }
                    var onBackClick = composer.rememberedValue()
                    if (onBackClick === empty) {
                        onBackClick = `GMTDate$$ExternalSyntheticLambda0`(7)
                        composer.updateRememberedValue(onBackClick)
                    }
                    var onPageSelect = composer.rememberedValue()
                    if (onPageSelect === empty) {
                        onPageSelect = `GetHomeScreenItemsUseCase$$ExternalSyntheticLambda0`(20)
                        composer.updateRememberedValue(onPageSelect)
                    }
                    // The integers 7 and 3 are passed as PagerIndicator's first two arguments. The
                    // next-click and back-click callbacks are remembered in the same order as they
                    // are read.
                    HelpTipPagerScreenKt.PagerIndicator(
                        7,
                        3,
                        featuredCollection,
                        tipCollection,
                        Modifier,
                        onNextClick as () -> Unit,
                        onBackClick as () -> Unit,
                        onPageSelect as (Any?) -> Unit,
                        composer,
                        14377014
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This branch differs from branch 22 in three ways: the collection names come
                    // from the annotations string resource, the second integer is 6, and a
                    // different page-select handler is created.
                    val featuredName = StudyPlanCalloutKt.stringResource(R.string.annotations, composer)
                    val type = HelpTipCollectionType.STANDARD
                    val featuredCollection = HelpTipCollection(HelpTipCollectionId("1234"), featuredName, 3, null, type, 3)
                    val tipName = StudyPlanCalloutKt.stringResource(R.string.annotations, composer)
                    val tipCollection = HelpTipCollection(HelpTipCollectionId("1234"), tipName, 3, null, type, 3)
                    var onNextClick = composer.rememberedValue()
                    if (onNextClick === empty) {
                        onNextClick = `GMTDate$$ExternalSyntheticLambda0`(7)
                        composer.updateRememberedValue(onNextClick)
                    }
                    var onBackClick = composer.rememberedValue()
                    if (onBackClick === empty) {
                        onBackClick = `GMTDate$$ExternalSyntheticLambda0`(7)
                        composer.updateRememberedValue(onBackClick)
                    }
                    // The remember order is the same as in branch 22: next, back, then page
                    // select.
                    var onPageSelect = composer.rememberedValue()
                    if (onPageSelect === empty) {
                        onPageSelect = `GetHomeScreenItemsUseCase$$ExternalSyntheticLambda0`(19)
                        composer.updateRememberedValue(onPageSelect)
                    }
                    HelpTipPagerScreenKt.PagerIndicator(
                        7,
                        6,
                        featuredCollection,
                        tipCollection,
                        Modifier,
                        onNextClick as () -> Unit,
                        onBackClick as () -> Unit,
                        onPageSelect as (Any?) -> Unit,
                        composer,
                        14377014
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Seventeen HTML-marked tips are laid out in one column. Each contains tags
                    // such as b, i, br or span elements with a data-icon attribute, which
                    // htmlToInlineIcons turns into inline content.
                    val tips = listOf(
                        "This is a test of <b>bolding</b> a word, and <i>italics</i> on a word and a<br/>newline, a different<br>newline and an even different<br />newline and a drag handle<span class='MaterialSnippet Icon' data-icon='drag_handle'></span>.\n\n",
                        "While viewing a chapter, tap <span class='MaterialSnippet Icon' data-icon='bookmark'></span> and then tap <span class='MaterialSnippet Icon' data-icon='add'></span>. Bookmarks can be renamed, reordered, updated, and deleted.\n\n",
                        "Tap <span class='MaterialSnippet Icon' data-icon='desktop_windows'></span> to view your open screens. Tap <span class='MaterialSnippet Icon' data-icon='add'></span> to open a new screen. You can use Screens to easily switch back and forth between content.\n\n",
                        "After selecting text, tap <span class='MaterialSnippet Icon' data-icon='help_center'></span> in the action menu to look up the definition of a word.\n\n",
                        "After selecting text, tap <span class='MaterialSnippet Icon' data-icon='drive_file_rename_outline'></span>. To change the highlight color or type, tap <span class='MaterialSnippet Icon' data-icon='format_color_text'></span>.\n\n",
                        "After selecting text, tap <span class='MaterialSnippet Icon' data-icon='edit_square'></span> and add your note. You can format your note as a list, use bold or italics, and more.\n\n",
                        "After selecting text, tap <span class='MaterialSnippet Icon' data-icon='sell'></span> in the action menu to add one or more tags to your highlight.\n\n",
                        "After selecting text, tap <span class='MaterialSnippet Icon' data-icon='book'></span> in the action menu to add your highlight to a notebook.\n\n",
                        "After selecting text, tap <span class='MaterialSnippet Icon' data-icon='link'></span> in the action menu. Find the content you want to link, and tap the specific paragraphs.\n\n",
                        "Lightly tap an existing highlight, then tap <span class='MaterialSnippet Icon' data-icon='delete'></span>.\n\n",
                        "Tap <span class='MaterialSnippet Icon' data-icon='search'></span>, enter keywords, then choose a collection, speaker, topic, date, or exact phrase. You can use multiple filters together.\n\n",
                        "In addition to searching content, you can search your notes. Tap <span class='MaterialSnippet Icon' data-icon='search'></span> and type a word or phrase from your notes. From the Collections filter, choose Notes. Then tap your note to open it.\n\n",
                        "From the top of a chapter, tap headphones icon to open the audio player. Tap <span class='MaterialSnippet Icon' data-icon='play_arrow'></span> to start listening.\n\n",
                        "Tap <span class='MaterialSnippet Icon' data-icon='download'></span> on a video to make it available for classroom or other offline use.\n\n",
                        "Tap <span class='MaterialSnippet Icon' data-icon='more_horiz'></span> on the Quote of the Day card, then tap Share. Choose one of the sharing options and personalize the message.\n\n",
                        "From the app’s store listing, tap the <span class='MaterialSnippet Icon' data-icon='share'></span>. Choose one of the sharing options and personalize the message.\n\n",
                        "Reorder card by pressing and dragging <span class='MaterialSnippet Icon' data-icon='drag_handle'></span>.\n\n",
                    )
                    val companion = Modifier
                    // The column fills the full available height; its children are stacked from
                    // the top and aligned to the start edge by the measure policy built next.
                    val modifier = SizeKt.fillMaxHeight(companion, 1.0f)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    // Folds the Long key hash into an Int by XORing its high half into its low
                    // half. For example, 0x0000000100000002 XOR 0x1 gives 0x0000000100000003,
                    // which toInt turns into 3.
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor

                    // Column layout node
                    composer.startReusableNode()
                    // On first composition a new layout node is created with the constructor; on
                    // later passes the existing node is reused, so the setters below update it
                    // instead of replacing it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Applies the measure policy and the current composition locals to the node,
                    // whether it is new or reused.
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is only written when the node is new or the remembered hash
                    // differs, which avoids redundant updates on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Animation.m(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    // The modifier is materialized against the composer before it is set, so any
                    // composed modifiers resolve in this composition.
                    AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // This replace group wraps the loop, so the number of Text children can change
                    // without disturbing the node group around it.
                    composer.startReplaceGroup(161669252)
                    for (tip in tips) {
                        // Each tip is converted on every pass. The inline icon map is also
                        // regenerated per tip, and it supplies the content for the icon
                        // placeholders the conversion produces.
                        val text = GlStringExtKt.htmlToInlineIcons(tip)
                        val inlineContent = HelpTipPagerScreenKt.generateTipsInlineIconMap(composer)
                        TextKt.Text_Z58ophY(
                            text,
                            OffsetKt.`padding_VpY3zN4$default`(companion, 8.0f, 0.0f, 2),
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            inlineContent, null, null,
                            composer, 48, 0, 458748
                        )
                    }
                    // The first end closes the loop's replace group and the second closes the
                    // reusable node. They must stay in this order and paired with their starts, or
                    // the composer's group structure breaks.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Renders a single tip through the same HTML-to-inline-icon conversion as
                    // branch 24, without padding or a column around it.
                    TextKt.Text_Z58ophY(
                        GlStringExtKt.htmlToInlineIcons("While viewing a chapter, tap <span class='MaterialSnippet Icon' data-icon='bookmark'></span> and then tap <span class='MaterialSnippet Icon' data-icon='add'></span>. Bookmarks can be renamed, reordered, updated, and deleted."),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        HelpTipPagerScreenKt.generateTipsInlineIconMap(composer), null, null,
                        composer, 0, 0, 458750
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The click callback is remembered, so the button keeps one stable instance;
                    // the button's content is the HomeScreenKt lambda passed below.
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = `GMTDate$$ExternalSyntheticLambda0`(7)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.OutlinedButton(
                        onClick as () -> Unit,
                        null, false, null, null, null, null,
                        HomeScreenKt.`_lambda$_1642049805`,
                        composer,
                        805306374,
                        510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = `GMTDate$$ExternalSyntheticLambda0`(7)
                        composer.updateRememberedValue(onClick)
                    }
                    // The null first argument leaves that parameter of EditHomeButton empty; only
                    // the remembered click callback is supplied.
                    HomeScreenKt.EditHomeButton(null, onClick as () -> Unit, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The text style is read from LocalTypography through consume and set to
                    // bodyLarge, so it follows whatever typography the surrounding theme provides.
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.stringResource(R.string.lessons_not_yet_entered, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(TypographyKt.LocalTypography) as Typography).bodyLarge,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The card receives a sample UI state built from the sample single-lesson
                    // data, along with that data itself. getSampleSingleLessonData is called
                    // twice, once for each argument.
                    EQandRSLessonTopicCardKt.CompactCard(
                        EQandRSLessonTopicCardKt.`_access$getSampleUiState`(EQandRSLessonTopicCardKt.`_access$getSampleSingleLessonData`()),
                        EQandRSLessonTopicCardKt.`_access$getSampleSingleLessonData`(),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
