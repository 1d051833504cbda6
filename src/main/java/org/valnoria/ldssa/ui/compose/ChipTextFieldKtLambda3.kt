/*
 * Runs one of thirty composable bodies, chosen by classId, so that a single Function2 type can
 * serve many call sites. Each call receives the composer as p1 and a changed-flags Int as p2,
 * casts captured to the type that branch expects, and hands it to one composable. Cases 0 and 3
 * are skippable content lambdas: they read p2 and may skip their body. Every other case ignores
 * p2, treats capturedInt as the flags of the original call and always invokes its target. If
 * captured does not match the type its classId expects, the cast throws ClassCastException before
 * anything is emitted.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.ResultKt
import kotlin.UnsignedKt
import kotlin.uuid.UuidKt
import org.valnoria.ldsaccount.ui.compose.shared.AccountDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.AccountFocusUtilKt
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogKt
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogViewModel
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel
import org.valnoria.ldssa.ux.content.item.web.FindOnPageKt
import org.valnoria.ldssa.ux.home.cards.EQandRSLessonTopicCardKt
import org.valnoria.ldssa.ux.home.cards.account.AccountCardKt
import org.valnoria.ldssa.ux.home.cards.account.AccountCardUiState
import org.valnoria.ldssa.ux.home.cards.banner.BannerCardKt
import org.valnoria.ldssa.ux.home.cards.banner.BannerCardUiState
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardUiState
import org.valnoria.ldssa.ux.home.cards.continuereading.ContinueReadingCardUiState
import org.valnoria.ldssa.ux.home.cards.dailystudy.DailyStudyCardKt
import org.valnoria.ldssa.ux.home.cards.dailystudy.DailyStudyCardUiState
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumLessonTopicCardUiState
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.HelpTipOfTheWeekCardKt
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.HelpTipOfTheWeekCardUiState
import org.valnoria.ldssa.ux.home.cards.imageoftheweek.ImageOfTheWeekCardKt
import org.valnoria.ldssa.ux.home.cards.imageoftheweek.ImageOfTheWeekCardUiState
import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.PatriarchalBlessingCardUiState
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistsCardKt
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistsCardUiState
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.QuoteOfTheDayCardKt
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.QuoteOfTheDayCardUiState
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SacramentMeetingCardKt
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SacramentMeetingCardUiState
import org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardKt
import org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardUiState
import org.valnoria.ldssa.ux.home.cards.studytools.StudyToolsCardUiState
import org.valnoria.ldssa.ux.home.cards.verseoftheday.VerseOfTheDayCardKt
import org.valnoria.ldssa.ux.home.cards.verseoftheday.VerseOfTheDayCardUiState
import org.valnoria.media.ui.mediaplayer.MediaButtonKt
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel
import org.valnoria.media.ux.mediaplayer.PlayerFullKt
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuKt
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DateRangePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DropDownMenuDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.TwoInputDialogUiState
import unnamed.StudyPlanCalloutKt

/**
 * Composable lambda shared by several call sites; [classId] selects which content is emitted.
 * [capturedInt] is a list index, a string resource id or the caller's changed flags, depending on [classId].
 */
class ChipTextFieldKtLambda3(
    val captured: Any?,
    val capturedInt: Int,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts p1 to ComposerImpl and ends by returning Unit, but only cases 0 and 3
     * cast p2 to Int, so the other branches accept any value in p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                // capturedInt indexes this list, so an index below zero or at or past its size
                // throws IndexOutOfBoundsException when the body runs, and the chosen element must
                // be a String or the cast inside the call fails.
                val items = captured as ArrayList<*>
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // The first argument is true when the low two bits of changed are anything but 2,
                // and the lowest bit is passed on as the flags. Example: changed = 2 gives false
                // and 0, so the composer may skip when nothing else needs a run; changed = 3 gives
                // true and 1, so the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Only the displayed string comes from captured state; every other argument is
                    // a fixed value.
                    TextKt.`Text_Nvy7gAk`(
                        items[capturedInt] as String, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    // A skipped body must still move the composer past its group so later slots
                    // line up with the previous composition.
                    composer.skipToGroupEnd()
                }
                // Skippable branches return here; the restart-style branches instead fall out of
                // the when to the shared return at the end.
                return Unit
            }

            1 -> {
                val function = captured as Function0<*>
                val composer = p1 as ComposerImpl
                // Restart-style branch: capturedInt holds the flags of the original call, and
                // ORing in 1 sets the lowest bit (the bit the skippable branches pass to
                // shouldExecute) before updateChangedFlags adjusts them for the callee. Example:
                // capturedInt = 6 is passed on as updateChangedFlags(7), and capturedInt = 7 gives
                // the same value.
                CardKt.OnPlatformWindowBoundsChange(function, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            2 -> {
                // The account dialog state is forwarded whole, with the same forced-flag pattern
                // as case 1.
                val state = captured as AccountDialogUiState
                val composer = p1 as ComposerImpl
                AccountFocusUtilKt.AccountLibraryDialogs(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            3 -> {
                val vector = captured as ImageVector
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Here capturedInt is a string resource id, not flags, and it is resolved
                    // through the composer each time the body runs; the icon image is the captured
                    // vector.
                    IconKt.`Icon_ww6aTOc`(vector, StudyPlanCalloutKt.stringResource(capturedInt, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                // Cases 4 and 5 forward a view model rather than a UI state object to their
                // composable.
                val model = captured as LinkDialogViewModel
                val composer = p1 as ComposerImpl
                LinkDialogKt.ParagraphSelectContent(model, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            5 -> {
                val model = captured as ContentViewerViewModel
                val composer = p1 as ComposerImpl
                FindOnPageKt.HandleAnnotationPopup(model, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            6 -> {
                // Cases 6 through 20 each render one home card from its own UI state type, all
                // with the restart-style forced flags.
                val state = captured as EldersQuorumLessonTopicCardUiState
                val composer = p1 as ComposerImpl
                EQandRSLessonTopicCardKt.EldersQuorumReliefSocietyLessonCard(
                    state, composer,
                    AnchoredGroupPath.updateChangedFlags(capturedInt or 1),
                )
            }

            7 -> {
                val state = captured as AccountCardUiState
                val composer = p1 as ComposerImpl
                AccountCardKt.AccountCard(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            8 -> {
                val state = captured as BannerCardUiState
                val composer = p1 as ComposerImpl
                BannerCardKt.BannerCard(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            9 -> {
                val state = captured as ComeFollowMeCardUiState
                val composer = p1 as ComposerImpl
                // The card gets only its state and the adjusted flags; no modifier or callbacks
                // are supplied from here.
                io.ktor.util.TextKt.ComeFollowMeCard(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            10 -> {
                val state = captured as ContinueReadingCardUiState
                val composer = p1 as ComposerImpl
                UuidKt.ContinueReadingCard(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            11 -> {
                val state = captured as DailyStudyCardUiState
                val composer = p1 as ComposerImpl
                DailyStudyCardKt.DailyStudyCard(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            12 -> {
                val state = captured as HelpTipOfTheWeekCardUiState
                val composer = p1 as ComposerImpl
                HelpTipOfTheWeekCardKt.HelpTipOfTheWeekCard(
                    state, composer,
                    AnchoredGroupPath.updateChangedFlags(capturedInt or 1),
                )
            }

            13 -> {
                val state = captured as ImageOfTheWeekCardUiState
                val composer = p1 as ComposerImpl
                ImageOfTheWeekCardKt.ImageOfTheWeekCard(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            14 -> {
                val state = captured as PatriarchalBlessingCardUiState
                val composer = p1 as ComposerImpl
                // As in every card branch, a state of another card type fails the cast here rather
                // than rendering the wrong card.
                ResultKt.PatriarchalBlessingCard(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            15 -> {
                val state = captured as PlaylistsCardUiState
                val composer = p1 as ComposerImpl
                PlaylistsCardKt.PlaylistsCard(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            16 -> {
                val state = captured as QuoteOfTheDayCardUiState
                val composer = p1 as ComposerImpl
                QuoteOfTheDayCardKt.QuoteOfTheDayCard(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            17 -> {
                val state = captured as SacramentMeetingCardUiState
                val composer = p1 as ComposerImpl
                SacramentMeetingCardKt.SacramentMeetingCard(
                    state, composer,
                    AnchoredGroupPath.updateChangedFlags(capturedInt or 1),
                )
            }

            18 -> {
                val state = captured as StudyPlansCardUiState
                val composer = p1 as ComposerImpl
                StudyPlansCardKt.StudyPlansCard(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            19 -> {
                val state = captured as StudyToolsCardUiState
                val composer = p1 as ComposerImpl
                // StudyToolsCard receives its state and the adjusted flags in the same way as the
                // other cards.
                UnsignedKt.StudyToolsCard(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            20 -> {
                val state = captured as VerseOfTheDayCardUiState
                val composer = p1 as ComposerImpl
                VerseOfTheDayCardKt.VerseOfTheDayCard(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            21 -> {
                // The cast targets the nested CastIconButtonInfo type, so any other
                // MediaButtonUiModel value fails here.
                val info = captured as MediaButtonUiModel.CastIconButtonInfo
                val composer = p1 as ComposerImpl
                MediaButtonKt.CastButton(info, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            22 -> {
                val state = captured as AnchoredMediaPlayerUiState
                val composer = p1 as ComposerImpl
                // Only this branch supplies a Modifier argument, and it passes the bare Modifier
                // companion, which adds no layout or drawing behavior.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(capturedInt or 1)
                PlayerFullKt.PlayerControlProgress(state, Modifier, composer, updateChangedFlags)
            }

            23 -> {
                // Only the List type is checked; its element type is not, so element types are
                // left to AppBarMenu.
                val list = captured as List<*>
                val composer = p1 as ComposerImpl
                AppBarMenuKt.AppBarMenu(list, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            24 -> {
                // Cases 24 through 28 and the else branch each route one dialog state type to its
                // own InputDialogKt function.
                val state = captured as DatePickerDialogUiState
                val composer = p1 as ComposerImpl
                InputDialogKt.DatePickerDialog(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            25 -> {
                val state = captured as DateRangePickerDialogUiState
                val composer = p1 as ComposerImpl
                InputDialogKt.DateRangePickerDialog(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            26 -> {
                // Star-projected, so a DialogUiState of any type argument passes the cast.
                val state = captured as DialogUiState<*>
                val composer = p1 as ComposerImpl
                InputDialogKt.LibraryDialogs(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            27 -> {
                val state = captured as DropDownMenuDialogUiState
                val composer = p1 as ComposerImpl
                InputDialogKt.DropDownMenuDialog(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            28 -> {
                val state = captured as TwoInputDialogUiState
                val composer = p1 as ComposerImpl
                InputDialogKt.TwoInputDialog(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }

            else -> {
                // Reached for every classId not matched above, including negative values and
                // values above 28, so any unexpected id ends up here and throws unless captured is
                // an InputDialogUiState.
                val state = captured as InputDialogUiState
                val composer = p1 as ComposerImpl
                InputDialogKt.InputDialog(state, composer, AnchoredGroupPath.updateChangedFlags(capturedInt or 1))
            }
        }
        // Shared exit for the restart-style branches, which call their target and fall out of the
        // when.
        return Unit
    }
}
