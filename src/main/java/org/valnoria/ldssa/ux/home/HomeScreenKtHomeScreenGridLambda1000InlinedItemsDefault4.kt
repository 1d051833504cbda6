/*
 * Composes one home screen entry. invoke receives the lazy item scope, an index, the composer and
 * the change flags, works out which of these inputs changed, and then either composes
 * HomeScreenGridItem for items[index] or skips the group. All card UI states are captured at
 * construction and passed unchanged, including the nullable ones, so only the item differs between
 * calls. New card state needs a new instance.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.ComposerImpl
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem
import org.valnoria.ldssa.ux.home.cards.account.AccountCardUiState
import org.valnoria.ldssa.ux.home.cards.banner.BannerCardUiState
import org.valnoria.ldssa.ux.home.cards.callings.CallingsCardUiState
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardUiState
import org.valnoria.ldssa.ux.home.cards.continuereading.ContinueReadingCardUiState
import org.valnoria.ldssa.ux.home.cards.dailystudy.DailyStudyCardUiState
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumLessonTopicCardUiState
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.HelpTipOfTheWeekCardUiState
import org.valnoria.ldssa.ux.home.cards.imageoftheweek.ImageOfTheWeekCardUiState
import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.PatriarchalBlessingCardUiState
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistsCardUiState
import org.valnoria.ldssa.ux.home.cards.quicklinks.QuickLinksUiState
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.QuoteOfTheDayCardUiState
import org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic.ReliefSocietyLessonTopicCardUiState
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SacramentMeetingCardUiState
import org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardUiState
import org.valnoria.ldssa.ux.home.cards.studytools.StudyToolsCardUiState
import org.valnoria.ldssa.ux.home.cards.verseoftheday.VerseOfTheDayCardUiState

internal class HomeScreenKtHomeScreenGridLambda1000InlinedItemsDefault4(
    private val items: List<*>,
    private val bannerCardUiState: BannerCardUiState,
    private val accountCardUiState: AccountCardUiState,
    private val sacramentMeetingCardUiState: SacramentMeetingCardUiState,
    private val continueReadingCardUiState: ContinueReadingCardUiState?,
    private val comeFollowMeCardUiState: ComeFollowMeCardUiState?,
    private val quickLinksUiState: QuickLinksUiState,
    private val playlistsCardUiState: PlaylistsCardUiState?,
    private val eldersQuorumLessonTopicCardUiState: EldersQuorumLessonTopicCardUiState?,
    private val reliefSocietyLessonTopicCardUiState: ReliefSocietyLessonTopicCardUiState?,
    private val callingsCardUiState: CallingsCardUiState?,
    private val studyPlansCardUiState: StudyPlansCardUiState,
    private val studyToolsCardUiState: StudyToolsCardUiState,
    private val patriarchalBlessingCardUiState: PatriarchalBlessingCardUiState?,
    private val dailyStudyCardUiState: DailyStudyCardUiState?,
    private val helpTipOfTheWeekCardUiState: HelpTipOfTheWeekCardUiState,
    private val imageOfTheWeekCardUiState: ImageOfTheWeekCardUiState,
    private val quoteOfTheDayCardUiState: QuoteOfTheDayCardUiState?,
    private val verseOfTheDayCardUiState: VerseOfTheDayCardUiState?,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ) {
        // Arguments arrive untyped in the order scope, index, composer, flags, and a wrong type
        // throws ClassCastException.
        val scope = p1 as LazyItemScopeImpl
        val index = (p2 as Number).toInt()
        val flags = (p4 as Number).toInt()
        (p3 as ComposerImpl).apply {
            // Compose change flags for the item scope and the index
            var dirty = if (flags and 0b110 == 0) {
                // If the caller left bits 0b110 empty, the scope is compared here: 0b100 if it
                // changed, 0b10 if not. Nonzero bits are kept as given.
                flags or if (changed(scope)) 0b100 else 0b10
            } else {
                flags
            }
            // The index is handled the same way in bits 0b11_0000. For example, flags 0 with an
            // unchanged scope and a changed index gives dirty 0b10 or 0b10_0000 = 34.
            if (flags and 0b11_0000 == 0) {
                dirty = dirty or if (changed(index)) 0b10_0000 else 0b1_0000
            }
            // dirty and 0x93 equals 146 only when bits 0b10, 0b1_0000 and 0b1000_0000 are set and
            // bit 0b1 is clear. For dirty 34 the mask gives 2, so the first argument is true. With
            // flags 0 and nothing changed, dirty is 18 and the mask also gives 18, which is not
            // 146.
            if (shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // Throws IndexOutOfBoundsException when index is past the end of items, and
                // ClassCastException when the element is not a HomeScreenListItem.
                val item = items[index] as HomeScreenListItem
                // end(false) below must close the replace group opened here before the lambda
                // returns, or the composer's groups are left unbalanced.
                startReplaceGroup(-117632386)
                // changed = 0 gives HomeScreenGridItem no change information, so it checks its own
                // arguments.
                HomeScreenGridItem(
                    item = item,
                    bannerCardUiState = bannerCardUiState,
                    accountCardUiState = accountCardUiState,
                    sacramentMeetingCardUiState = sacramentMeetingCardUiState,
                    continueReadingCardUiState = continueReadingCardUiState,
                    comeFollowMeCardUiState = comeFollowMeCardUiState,
                    quickLinksUiState = quickLinksUiState,
                    playlistsCardUiState = playlistsCardUiState,
                    eldersQuorumLessonTopicCardUiState = eldersQuorumLessonTopicCardUiState,
                    reliefSocietyLessonTopicCardUiState = reliefSocietyLessonTopicCardUiState,
                    callingsCardUiState = callingsCardUiState,
                    studyPlansCardUiState = studyPlansCardUiState,
                    studyToolsCardUiState = studyToolsCardUiState,
                    patriarchalBlessingCardUiState = patriarchalBlessingCardUiState,
                    dailyStudyCardUiState = dailyStudyCardUiState,
                    helpTipOfTheWeekCardUiState = helpTipOfTheWeekCardUiState,
                    imageOfTheWeekCardUiState = imageOfTheWeekCardUiState,
                    quoteOfTheDayCardUiState = quoteOfTheDayCardUiState,
                    verseOfTheDayCardUiState = verseOfTheDayCardUiState,
                    composer = this,
                    changed = 0,
                )
                end(false)
            } else {
                // Reached when shouldExecute returns false; the group keeps its last output and
                // HomeScreenGridItem is not called.
                skipToGroupEnd()
            }
        }
    }
}
