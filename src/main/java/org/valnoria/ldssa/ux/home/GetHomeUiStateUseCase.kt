package org.valnoria.ldssa.ux.home

import com.google.android.gms.cast.zzax
import javax.inject.Inject
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.ldssa.ux.home.cards.account.GetAccountCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.callings.GetCallingsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.comefollowme.GetComeFollowMeCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.continuereading.GetContinueReadingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.dailystudy.GetDailyStudyCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.GetEldersQuorumLessonTopicCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.GetHelpTipOfTheWeekCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.imageoftheweek.GetImageOfTheWeekCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.GetPatriarchalBlessingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.playlists.GetPlaylistsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.quicklinks.GetQuickLinksUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.GetQuoteOfTheDayCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic.GetReliefSocietyLessonTopicCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.GetSacramentMeetingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.studyplans.GetStudyPlansCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.studytools.GetStudyToolsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.verseoftheday.GetVerseOfTheDayCardUiStateUseCase
import org.valnoria.ldssa.work.WorkScheduler

class GetHomeUiStateUseCase @Inject constructor(
    val devSettingsRepository: DevSettingsRepository,
    val homeScreenRepository: HomeScreenRepository,
    val languageRepository: LanguageRepository,
    val settingsRepository: SettingsRepository,
    val unitProgramRepository: UnitProgramRepository,
    val analyticsUtil: AnalyticsUtil,
    val startupUtil: StartupUtil,
    val accountUtil: AccountUtil,
    val commonMenu: CommonMenu,
    val workScheduler: WorkScheduler,

    val getHomeScreenItemsUseCase: GetHomeScreenItemsUseCase,
    val getAccountCardUiStateUseCase: GetAccountCardUiStateUseCase,
    val getBannerCardUiStateUseCase: zzax,
    val getSacramentMeetingCardUiStateUseCase: GetSacramentMeetingCardUiStateUseCase,
    val getContinueReadingCardUiStateUseCase: GetContinueReadingCardUiStateUseCase,
    val getComeFollowMeCardUiStateUseCase: GetComeFollowMeCardUiStateUseCase,
    val getQuickLinksUiStateUseCase: GetQuickLinksUiStateUseCase,
    val getPlaylistsCardUiStateUseCase: GetPlaylistsCardUiStateUseCase,
    val getEldersQuorumLessonTopicCardUiStateUseCase: GetEldersQuorumLessonTopicCardUiStateUseCase,
    val getReliefSocietyLessonTopicCardUiStateUseCase: GetReliefSocietyLessonTopicCardUiStateUseCase,
    val getCallingsCardUiStateUseCase: GetCallingsCardUiStateUseCase,
    val getStudyPlansCardUiStateUseCase: GetStudyPlansCardUiStateUseCase,
    val getStudyToolsCardUiStateUseCase: GetStudyToolsCardUiStateUseCase,
    val getPatriarchalBlessingCardUiStateUseCase: GetPatriarchalBlessingCardUiStateUseCase,
    val getDailyStudyCardUiStateUseCase: GetDailyStudyCardUiStateUseCase,
    val getHelpTipOfTheWeekCardUiStateUseCase: GetHelpTipOfTheWeekCardUiStateUseCase,
    val getImageOfTheWeekCardUiStateUseCase: GetImageOfTheWeekCardUiStateUseCase,
    val getQuoteOfTheDayCardUiStateUseCase: GetQuoteOfTheDayCardUiStateUseCase,
    val getVerseOfTheDayCardUiStateUseCase: GetVerseOfTheDayCardUiStateUseCase,
)
