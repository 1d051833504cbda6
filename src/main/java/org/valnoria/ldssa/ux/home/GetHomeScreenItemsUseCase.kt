/*
 * Builds the list of home screen cards to show by taking one snapshot of the enabled items from
 * the home screen repository and removing every card the current state rules out. The invoke
 * method runs on ioDispatcher, reads a single value from each flow it uses, and passes one mutable
 * copy of the list through a series of filters: sign-in and unit cards, the account card, the
 * banner, the patriarchal blessing preview, and cards with no content for today. Each filter only
 * removes entries, so the cards that remain keep the repository's order. The result does not
 * update later; callers must invoke again to see changes.
 */
package org.valnoria.ldssa.ux.home

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.VerseQuoteOfTheDayRepository
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.type.dev.PrototypeType
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.domain.type.service.MadServerType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.PatriarchalBlessingUtil

class GetHomeScreenItemsUseCase @Inject constructor(
    val devSettingsRepository: DevSettingsRepository,
    val homeScreenRepository: HomeScreenRepository,
    val settingsRepository: SettingsRepository,
    val unitProgramRepository: UnitProgramRepository,
    val verseQuoteOfTheDayRepository: VerseQuoteOfTheDayRepository,
    val accountUtil: AccountUtil,
    val patriarchalBlessingUtil: PatriarchalBlessingUtil,
    val remoteConfig: RemoteConfig,
    val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Runs every repository read on ioDispatcher and returns the filtered copy; the repository's
     * own list is never changed because toMutableList copies it.
     */
    suspend operator fun invoke(
        selectedUnitNumber: UnitNumber?,
        localeIso3: LocaleIso3,
    ): List<HomeScreenListItem> = withContext(ioDispatcher) {
        val accountSettingsState = accountUtil.getAccountSettingsStateFlow(false).first()

        val homeScreenItemList = homeScreenRepository.getEnabledHomeScreenItemsFlow().first().toMutableList()

        // EXPIRED sessions are treated like signed-in ones here, so unit cards can still show with
        // an expired sign-in.
        if (accountSettingsState.signInState == SignInState.SIGNED_IN || accountSettingsState.signInState == SignInState.EXPIRED) {
            val enablePatriarchalBlessingTesting = devSettingsRepository.enablePatriarchalBlessingTestingFlow.first()
            // the selected unit takes precedence over the test unit
            val unitNumber = selectedUnitNumber ?: if (enablePatriarchalBlessingTesting) {
                // An empty test unit list gives null, which leads to the same removals as having
                // no unit.
                val testUnitNumbers = remoteConfig.getPatriarchalBlessingTestUnitNumbers().firstOrNull()
                testUnitNumbers
            } else {
                null
            }

            // With a unit, each unit card is kept or removed by its own permission or membership
            // check; without a unit, all five unit-dependent card types are removed at once.
            if (unitNumber != null) {
                checkPermissions(unitNumber, homeScreenItemList)
            } else {
                homeScreenItemList.removeAll {
                    it.homeScreenItemType == HomeScreenItemType.SACRAMENT_MEETING ||
                        it.homeScreenItemType == HomeScreenItemType.CALLINGS ||
                        it.homeScreenItemType == HomeScreenItemType.ELDERS_QUORUM_LESSON_CONTENT ||
                        it.homeScreenItemType == HomeScreenItemType.RELIEF_SOCIETY_LESSON_CONTENT ||
                        it.homeScreenItemType == HomeScreenItemType.PATRIARCHAL_BLESSING
                }
            }
        } else {
            // Signed-out users get the same removal as a signed-in user with no unit.
            homeScreenItemList.removeAll {
                it.homeScreenItemType == HomeScreenItemType.SACRAMENT_MEETING ||
                    it.homeScreenItemType == HomeScreenItemType.CALLINGS ||
                    it.homeScreenItemType == HomeScreenItemType.ELDERS_QUORUM_LESSON_CONTENT ||
                    it.homeScreenItemType == HomeScreenItemType.RELIEF_SOCIETY_LESSON_CONTENT ||
                    it.homeScreenItemType == HomeScreenItemType.PATRIARCHAL_BLESSING
            }
        }

        // When signed out, the stored dismissed preference decides. When signed in, the value is
        // true. For an EXPIRED session it is false, so only expired sessions and signed-out users
        // who have not dismissed the card keep ACCOUNT.
        val showAccountCard = if (accountSettingsState.signInState == SignInState.SIGNED_OUT) {
            @Suppress("UNCHECKED_CAST")
            settingsRepository.devicePreferenceDataSource.accountCardDismissedPref.flow.first()
        } else {
            accountSettingsState.signInState == SignInState.SIGNED_IN
        }
        if (showAccountCard) {
            homeScreenItemList.removeAll {
                it.homeScreenItemType == HomeScreenItemType.ACCOUNT
            }
        }

        // Remote server
        val prototypeType = devSettingsRepository.prototypeTypeFlow.first()
        // The banner survives only for PROTOTYPE_A against the STAGE server. The server type is
        // read only when the prototype is PROTOTYPE_A, because || stops at the first true operand.
        if (prototypeType != PrototypeType.PROTOTYPE_A || devSettingsRepository.madServerTypeFlow.first() != MadServerType.STAGE) {
            homeScreenItemList.removeIf {
                it.homeScreenItemType == HomeScreenItemType.BANNER
            }
        }

        // This check runs even after the signed-out branch has removed PATRIARCHAL_BLESSING;
        // removing an absent type does nothing.
        checkDevEnabledPreviews(homeScreenItemList)

        hideCardsWithoutContent(localeIso3, homeScreenItemList)

        homeScreenItemList
    }

    /**
     * Removes the patriarchal blessing card whenever the util reports it should not show, whatever
     * the sign-in state.
     */
    private suspend fun checkDevEnabledPreviews(homeScreenItemList: MutableList<HomeScreenListItem>) {
        val showPatriarchalBlessingOnHome = patriarchalBlessingUtil.showPatriarchalBlessingOnHome()
        if (!showPatriarchalBlessingOnHome) {
            homeScreenItemList.removeAll {
                it.homeScreenItemType == HomeScreenItemType.PATRIARCHAL_BLESSING
            }
        }
    }

    /**
     * Reads the dev override, the three write permissions, both sub-org memberships and the unit
     * info for unitNumber, then removes each card whose condition fails.
     */
    private suspend fun checkPermissions(
        unitNumber: UnitNumber,
        homeScreenItemList: MutableList<HomeScreenListItem>,
    ) {
        // This override skips only the meeting-day check; the calling and lesson cards still
        // depend on permissions and membership.
        val enableHomeScreenCardsAlways = devSettingsRepository.enableHomeScreenCardsAlwaysFlow.first()

        val hasHymnWritePermissions = unitProgramRepository.hasHymnsWritePermissionsFlow(unitNumber).first()
        val hasElderQuorumWritePermissions = unitProgramRepository.hasEldersQuorumWritePermissionsFlow(unitNumber).first()
        val hasReliefSocietyWritePermissions = unitProgramRepository.hasReliefSocietyWritePermissionsFlow(unitNumber).first()

        // Any one of the three write permissions keeps CALLINGS.
        val hasWritePermissions = hasHymnWritePermissions ||
            hasElderQuorumWritePermissions ||
            hasReliefSocietyWritePermissions

        val isEldersQuorumMember = unitProgramRepository.isMemberOfSubOrg(unitNumber, UnitProgramSubOrgType.ELDERS_QUORUM)
        val isReliefSocietyMember = unitProgramRepository.isMemberOfSubOrg(unitNumber, UnitProgramSubOrgType.RELIEF_SOCIETY)
        val unitInfo = unitProgramRepository.unitProgramDatabase.unitInfoDao().findByUnitNumber(unitNumber)

        if (enableHomeScreenCardsAlways.not()) {
            // Sunday is the fallback day, but isMeetingDay below also requires unitInfo, so a
            // missing unit always counts as not a meeting day.
            val meetingDayOfWeek = unitInfo?.meetingDayOfWeek ?: DayOfWeek.SUNDAY
            // The day is taken from the device's current time zone. For example, a unit meeting on
            // SUNDAY with a local date that falls on a Tuesday removes SACRAMENT_MEETING.
            val isMeetingDay = unitInfo != null && Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek == meetingDayOfWeek
            if (!isMeetingDay) {
                homeScreenItemList.removeAll {
                    it.homeScreenItemType == HomeScreenItemType.SACRAMENT_MEETING
                }
            }
        }

        if (!hasWritePermissions) {
            homeScreenItemList.removeAll {
                it.homeScreenItemType == HomeScreenItemType.CALLINGS
            }
        }
        if (!isEldersQuorumMember) {
            homeScreenItemList.removeAll {
                it.homeScreenItemType == HomeScreenItemType.ELDERS_QUORUM_LESSON_CONTENT
            }
        }
        if (!isReliefSocietyMember) {
            homeScreenItemList.removeAll {
                it.homeScreenItemType == HomeScreenItemType.RELIEF_SOCIETY_LESSON_CONTENT
            }
        }
    }

    /**
     * Looks up today's quote and verse for the locale and removes each card whose first emission
     * is null.
     */
    private suspend fun hideCardsWithoutContent(
        localeIso3: LocaleIso3,
        homeScreenItemList: MutableList<HomeScreenListItem>,
    ) {
        // The date is today's local date in the system time zone; availability means the flow's
        // first value is non-null.
        val quotesAvailable = verseQuoteOfTheDayRepository.getQuoteOfTheDayFlow(localeIso3, Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date).first() != null
        val versesAvailable = verseQuoteOfTheDayRepository.getVerseOfTheDayFlow(localeIso3, Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date).first() != null

        // The quote and verse cards are checked separately, so one can remain while the other is
        // removed.
        if (!quotesAvailable) {
            homeScreenItemList.removeAll {
                it.homeScreenItemType == HomeScreenItemType.QUOTE_OF_THE_DAY
            }
        }
        if (!versesAvailable) {
            homeScreenItemList.removeAll {
                it.homeScreenItemType == HomeScreenItemType.VERSE_OF_THE_DAY
            }
        }
    }
}
