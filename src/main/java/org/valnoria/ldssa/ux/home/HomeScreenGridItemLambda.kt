/*
 * Renders one home-screen list item by carrying it, together with the UI state of every home card,
 * into HomeScreenGridItem. All values are fixed when the object is built, and invoke only forwards
 * them, so showing newer state needs a fresh instance. This lets an item's rendering be passed
 * around as an ordinary object and called later from inside composition, for example from a
 * lazy-list item block.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.runtime.Composable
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

/**
 * Each state field matches a HomeScreenGridItem parameter of the same name, and item is the list
 * entry being shown. Adding a card type means adding a field here and the matching argument in
 * invoke. Leaving out the argument fails to compile unless that parameter has a default value in
 * HomeScreenGridItem.
 */
internal class HomeScreenGridItemLambda(
    private val item: HomeScreenListItem,
    private val bannerState: BannerCardUiState,
    private val accountState: AccountCardUiState,
    private val sacramentMeetingState: SacramentMeetingCardUiState,
    private val continueReadingState: ContinueReadingCardUiState,
    private val comeFollowMeState: ComeFollowMeCardUiState,
    private val quickLinksState: QuickLinksUiState,
    private val playlistsState: PlaylistsCardUiState,
    private val eldersQuorumLessonTopicState: EldersQuorumLessonTopicCardUiState,
    private val reliefSocietyLessonTopicState: ReliefSocietyLessonTopicCardUiState,
    private val callingsState: CallingsCardUiState,
    private val studyPlansState: StudyPlansCardUiState,
    private val studyToolsState: StudyToolsCardUiState,
    private val patriarchalBlessingState: PatriarchalBlessingCardUiState,
    private val dailyStudyState: DailyStudyCardUiState,
    private val helpTipOfTheWeekState: HelpTipOfTheWeekCardUiState,
    private val imageOfTheWeekState: ImageOfTheWeekCardUiState,
    private val quoteOfTheDayState: QuoteOfTheDayCardUiState,
    private val verseOfTheDayState: VerseOfTheDayCardUiState,
    i: Int,
) {
    @Composable
    operator fun invoke() {
        // Named arguments pair each field with its parameter, so this order need not follow the
        // constructor's. Because every state has its own type, passing one card's state to another
        // card's parameter would not compile.
        HomeScreenGridItem(
            item = item,
            bannerState = bannerState,
            accountState = accountState,
            sacramentMeetingState = sacramentMeetingState,
            continueReadingState = continueReadingState,
            comeFollowMeState = comeFollowMeState,
            quickLinksState = quickLinksState,
            playlistsState = playlistsState,
            eldersQuorumLessonTopicState = eldersQuorumLessonTopicState,
            reliefSocietyLessonTopicState = reliefSocietyLessonTopicState,
            callingsState = callingsState,
            studyPlansState = studyPlansState,
            studyToolsState = studyToolsState,
            patriarchalBlessingState = patriarchalBlessingState,
            dailyStudyState = dailyStudyState,
            helpTipOfTheWeekState = helpTipOfTheWeekState,
            imageOfTheWeekState = imageOfTheWeekState,
            quoteOfTheDayState = quoteOfTheDayState,
            verseOfTheDayState = verseOfTheDayState,
        )
    }
}
