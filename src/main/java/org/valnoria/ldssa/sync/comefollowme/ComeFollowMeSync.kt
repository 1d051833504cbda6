/*
 * Rebuilds the stored Come, Follow Me cards and their reference rows for one locale from a list of
 * study plan sections. sync admits one caller at a time through an atomic flag and hands off to
 * syncInternal. createComeFollowCardItemFromSections hashes the locale and sections and compares
 * the hash with the saved checksum. When the data must be rebuilt, it makes one card per section
 * with getComeFollowMeCardItem and one ref per resolvable reference with
 * getComeFollowMeCardItemRef. It then replaces every stored card and ref and saves the new
 * checksum inside one immediate write transaction.
 */
package org.valnoria.ldssa.sync.comefollowme

import android.net.Uri
import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import co.touchlab.kermit.Logger
import com.benasher44.uuid.uuid4
import java.net.URI
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valdaza.mobile.commons.log.CrashLogException
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.ComeFollowMeCardRepository
import org.valnoria.ldssa.model.repository.deleteAll
import org.valnoria.ldssa.model.repository.deleteItemRefsAll
import org.valnoria.ldssa.model.repository.insertAll
import org.valnoria.ldssa.model.repository.insertRefAll
import org.valnoria.ldssa.model.repository.setCurrentComeFollowMeStudyPlanChecksum
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.FeaturedStudyPlanServiceUtil
import org.valnoria.ldssa.model.studyplan.dto.StudyPlanSectionDto
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItem
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItemId
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItemRef
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.content.item.web.ItemSubitemData

class ComeFollowMeSync(
    val remoteConfig: RemoteConfig,
    private val catalogRepository: CatalogRepository,
    private val comeFollowMeCardRepository: ComeFollowMeCardRepository,
    private val contentRepository: ContentRepository,
    val languageRepository: LanguageRepository,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    val featuredStudyPlanServiceUtil: FeaturedStudyPlanServiceUtil,
    private val networkUtil: NetworkUtil,
    val timeUtil: LdsTimeUtil,
    private val uriUtil: org.valnoria.ldssa.util.UriUtil,
    private val glDatabase: GlDatabase,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Shared by every caller of sync on this instance, and true only while a sync is running.
     */
    private val syncInProgress = AtomicBoolean(false)

    /**
     * Rebuilds the Come, Follow Me cards from the current study plan sections. Only one sync runs
     * at a time; a call made while one is running returns false at once.
     */
    suspend fun sync(forceSync: Boolean): Boolean = withContext(ioDispatcher) {
        // compareAndSet changes the flag from false to true for just one caller, so a second call
        // made during a sync gets false at once instead of waiting.
        if (!syncInProgress.compareAndSet(false, true)) {
            return@withContext false
        }
        try {
            syncInternal(forceSync)
        } finally {
            // This runs even when syncInternal throws, so a failed sync cannot leave the flag set
            // and block every later call.
            syncInProgress.set(false)
        }
    }

    /**
     * Returns true only on an unmetered connection, because allowMetered is false and a metered
     * link counts as unavailable.
     */
    internal fun canPerformSync(): Boolean {
        if (!networkUtil.isConnected(allowMetered = false)) {
            Logger.w { "Network connection not available." }
            return false
        }
        return true
    }

    internal suspend fun createComeFollowCardItemFromSections(locale: LocaleIso3, sections: List<StudyPlanSectionDto>, forceUpdate: Boolean) {
        // With no sections nothing is written, so the stored cards and checksum stay as they were.
        if (sections.isEmpty()) return

        // The hash covers the locale value joined to the list's string form, so the same sections
        // under another locale give a different checksum. Each digest byte becomes two lowercase
        // hex digits (0x0a becomes "0a"), which makes 64 characters in all.
        val sectionsChecksum =
            MessageDigest.getInstance("SHA-256").digest((locale.value + sections).toByteArray())
                .joinToString("") { "%02x".format(it) }

        val lastChecksum = comeFollowMeCardRepository.devicePreferenceDataSource.currentComeFollowMeStudyPlanChecksumPref.flow.first()
        // Any of three conditions triggers a rebuild: the caller forces one, the sections changed
        // since the last stored checksum, or the card table is empty even though the checksum
        // matches.
        if (forceUpdate || sectionsChecksum != lastChecksum || comeFollowMeCardRepository.glDatabase.comeFollowMeCardItemDao().countAll() == 0) {
            // forced, checksum is different or no cards are stored yet, so we need to update the come follow me cards
            val cardItemList = mutableListOf<ComeFollowMeCardItem>()
            val refItemList = mutableListOf<ComeFollowMeCardItemRef>()

            for (dto in sections) {
                val cardItem = getComeFollowMeCardItem(locale, dto)

                // A section whose card cannot be built is logged and skipped, and none of its refs
                // are processed.
                if (cardItem == null) {
                    val e = CrashLogException("Cannot process locale: $locale, study plan section dto: $dto")
                    Logger.w(e) { "Cannot process locale: $locale, study plan section dto: $dto" }
                } else {
                    cardItemList.add(cardItem)
                    // The index i is the ref's place in the section's list. Skipped refs are not
                    // renumbered, so if the second of three refs fails, positions 0 and 2 are
                    // stored.
                    dto.refs.forEachIndexed { i, ref ->
                        val itemSubitemData = uriUtil.findItemIdSubitemIdByUri(locale, ref)
                        // A ref whose URI resolves to no item and subitem is dropped without
                        // logging.
                        if (itemSubitemData != null) {
                            val refCardItem =
                                getComeFollowMeCardItemRef(locale, cardItem, Uri.parse(ref), i, itemSubitemData)
                            if (refCardItem != null) {
                                refItemList.add(refCardItem)
                            }
                        }
                    }
                }
            }

            // Deletes and inserts share one immediate transaction, so readers never see the tables
            // half replaced. The refs are cleared before the cards.
            glDatabase.useWriterConnection {
                it.immediateTransaction {
                    // Clear the existing data
                    comeFollowMeCardRepository.deleteItemRefsAll()
                    comeFollowMeCardRepository.deleteAll()

                    // Insert the new data
                    comeFollowMeCardRepository.insertAll(cardItemList)
                    comeFollowMeCardRepository.insertRefAll(refItemList)

                    // Update the checksum
                    comeFollowMeCardRepository.setCurrentComeFollowMeStudyPlanChecksum(sectionsChecksum)
                }
            }
        }
    }

    suspend fun getComeFollowMeCardItem(
        locale: LocaleIso3,
        dto: StudyPlanSectionDto,
    ): ComeFollowMeCardItem? {
        // A missing date defaults to today in the device's time zone. The start date also picks
        // the subitem below.
        val startDate = dto.startDate ?: Clock.System.todayIn(TimeZone.currentSystemDefault())
        val endDate = dto.endDate ?: Clock.System.todayIn(TimeZone.currentSystemDefault())

        val uri = URI(dto.uri)
        val itemId = uriUtil.findItemIdByUri(locale, uri, showErrorIfNotCataloged = false)

        if (itemId == null) {
            val e = CrashLogException("Cannot find itemId for locale: $locale, uri: ${dto.uri}")
            Logger.w(e) { "Cannot find itemId for locale: $locale, uri: ${dto.uri}" }
            return null
        }
        val localeAndItemId = LocaleAndItemId(itemId, locale)

        // The book must be fully installed before its subitems and titles can be queried. A failed
        // install drops the whole section.
        val downloaded = catalogAssetsUtil.installOrUpdateItemFull(localeAndItemId)
        if (!downloaded) {
            val e = CrashLogException("Unable to download book [${localeAndItemId.locale}, ${localeAndItemId.itemId}]")
            Logger.w(e) { "Unable to download book [${localeAndItemId.locale}, ${localeAndItemId.itemId}]" }
            return null
        }

        // The subitem is chosen by the section's start date, so a section whose date matches no
        // subitem produces no card.
        val subitemId = contentRepository.getSubitemIdByDate(itemId, startDate)

        if (subitemId == null) {
            val e = CrashLogException("Cannot find subitemId for locale: $locale, itemId: $itemId, date: $startDate")
            Logger.w(e) { "Cannot find subitemId for locale: $locale, itemId: $itemId, date: $startDate" }
            return null
        }

        val title = contentRepository.subitemDao(itemId)?.findTitleBySubitemId(subitemId)
        // A subtitle is looked up only when the section has refs. Otherwise it stays null.
        val subtitle = if (dto.refs.isEmpty()) null else contentRepository.getPrimaryTitleBySubitemId(itemId, subitemId)
        val imageAssetId = contentRepository.subitemDao(itemId)?.findImageAssetIdBySubitemId(subitemId)

        // Each rebuild draws a new random UUID, so card ids change every time. Refs built in the
        // same pass link to the card through this id.
        return ComeFollowMeCardItem(
            comeFollowMeCardItemId = ComeFollowMeCardItemId(uuid4().toString()),
            itemId = itemId,
            title = title ?: "",
            subtitle = subtitle,
            startDate = startDate,
            endDate = endDate,
            imageAssetId = imageAssetId,
        )
    }

    suspend fun getComeFollowMeCardItemRef(
        locale: LocaleIso3,
        cardItem: ComeFollowMeCardItem,
        uri: Uri,
        indexInSection: Int,
        itemSubitemData: ItemSubitemData,
    ): ComeFollowMeCardItemRef? {
        // The book is installed first, so that its paragraph ids can be read below.
        val downloaded =
            catalogAssetsUtil.installOrUpdateItemFull(
                id = LocaleAndItemId(itemSubitemData.itemId, locale),
            )
        if (!downloaded) {
            Logger.w { "Unable to download book [$locale, ${itemSubitemData.itemId}]" }
            return null
        }

        // When the "id" query parameter is present, it names a paragraph range, and only those
        // paragraphs' aids are used. Without it, every paragraph aid of the subitem is used.
        val rangeHref = uri.getQueryParameter("id")
        val paraIds =
            if (rangeHref != null) {
                val paraParagraphIds =
                    uriUtil.parseParaParagraphRange(itemSubitemData.itemId, itemSubitemData.subitemId, rangeHref)
                contentRepository.getAllAidsBySubitemAndParagraphIds(itemSubitemData.itemId, itemSubitemData.subitemId, paraParagraphIds)
            } else {
                contentRepository.getAllAidsBySubitemIdAndIsParagraph(itemSubitemData.itemId, itemSubitemData.subitemId)
            }

        // The subitem's own image from the locale's catalog metadata is used first. The item-level
        // image is the fallback.
        val imageAssetId = catalogRepository.subitemMetadataDao(locale)?.findImageAssetIdByItemIdAndSubitemId(itemSubitemData.itemId, itemSubitemData.subitemId)
            ?: catalogRepository.getImageAssetIdByItemId(locale, itemSubitemData.itemId)

        // startParagraphAid and endParagraphAid are the first and last aid found. When no aid is
        // found, the elvis return makes the whole call return null, so the ref is not stored.
        return ComeFollowMeCardItemRef(
            comeFollowMeCardItemId = cardItem.comeFollowMeCardItemId,
            itemId = itemSubitemData.itemId,
            subitemId = itemSubitemData.subitemId,
            position = indexInSection,
            title = contentRepository.getSubitemTitle(itemSubitemData.itemId, itemSubitemData.subitemId) ?: "",
            startParagraphAid = paraIds.firstOrNull() ?: return null,
            endParagraphAid = paraIds.lastOrNull() ?: return null,
            imageAssetId = imageAssetId,
        )
    }
}
