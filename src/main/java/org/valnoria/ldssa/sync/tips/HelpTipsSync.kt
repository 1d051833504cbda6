/*
 * Downloads the help tips page for the device locale and replaces that locale's stored help tips
 * with it. The sync method checks connectivity and calls the service. On success it hands the page
 * to updateHelpTips, which starts the database write on the app scope and returns without waiting
 * for it. The write runs as one immediate transaction on the locale's writer connection. It first
 * clears collections, buttons and tips, then inserts each collection, its tips and any tip button,
 * with positions taken from list order.
 */
package org.valnoria.ldssa.sync.tips

import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.message
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.model.webservice.helptips.HelpTipsService
import org.valnoria.ldssa.model.webservice.helptips.dto.HelpTipsPageDto
import org.valnoria.ldssa.shared.model.db.helptips.HelpTipsDatabase
import org.valnoria.ldssa.shared.model.db.helptips.HelpTipsDatabaseRepository
import org.valnoria.ldssa.shared.model.db.helptips.helptip.HelpTipEntity
import org.valnoria.ldssa.shared.model.db.helptips.helptipbutton.HelpTipButtonEntity
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionEntity
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.util.ext.removeHtml

/**
 * Holds no mutable state of its own, so concurrent sync calls only share the injected
 * collaborators and the per-locale databases they return.
 */
@Singleton
class HelpTipsSync @Inject constructor(
    private val helpTipsService: HelpTipsService,
    private val helpTipsDatabaseRepository: HelpTipsDatabaseRepository,
    private val languageRepository: LanguageRepository,
    private val networkUtil: NetworkUtil,
    private val timeUtil: LdsTimeUtil,
    private val appScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Returns null when the repository has no database for the locale, and every write in
     * updateHelpTips is then skipped.
     */
    fun helpTipsDatabase(iso: LocaleIso3): HelpTipsDatabase? = helpTipsDatabaseRepository.getDatabase(iso)

    /**
     * Fetches the help tips page of the device language and stores it. Without a network
     * connection, or when the fetch fails, the stored tips stay as they are.
     */
    suspend fun sync() {
        // Taken before the connectivity check, but the early return below skips the timing log
        // entirely.
        val startMillis = System.currentTimeMillis()
        // Offline returns leave the stored tips untouched, as do failed fetches.
        if (!networkUtil.isConnected()) {
            Logger.w { "Network connection not available." }
            return
        }

        val locale = languageRepository.getDeviceLocale()
        when (val response = helpTipsService.getHelpTips(locale)) {
            is ApiResponse.Success -> updateHelpTips(locale, response.data)
            is ApiResponse.Failure -> Logger.e { "Failed to fetch help tips for language [${locale.value}]: ${response.message()}" }
        }

        // The write is launched and not awaited, so this elapsed time covers the check and fetch
        // but not the database update.
        timeUtil.logTimeElapsedFromNow(startMillis, "HelpTipsSync", "Help Tips Sync Finished")
    }

    /**
     * Callers return before any row is written, so reading right after this call may still see the
     * old tips.
     */
    fun updateHelpTips(locale: LocaleIso3, data: HelpTipsPageDto) {
        // The job belongs to appScope, not to the caller, so it keeps running if the calling
        // coroutine is cancelled.
        appScope.launch(ioDispatcher) {
            // Clearing and reinserting inside one immediate transaction means the deletes and
            // inserts are applied together or not at all.
            helpTipsDatabase(locale)?.useWriterConnection { transactor ->
                transactor.immediateTransaction {
                    // replace all existing tips for this locale with the downloaded page
                    helpTipsDatabase(locale)?.helpTipCollectionDao()?.deleteAll()
                    helpTipsDatabase(locale)?.helpTipButtonDao()?.deleteAll()
                    helpTipsDatabase(locale)?.helpTipDao()?.deleteAll()

                    // Position is the zero-based index in the downloaded list, so the third
                    // collection is stored with position 2.
                    data.collections.forEachIndexed { colIndex, collectionDto ->
                        val collection = HelpTipCollectionEntity(
                            title = collectionDto.title,
                            position = colIndex,
                            bannerImageAssetId = collectionDto.bannerImageAssetId,
                            type = collectionDto.type,
                        )

                        helpTipsDatabase(locale)?.helpTipCollectionDao()?.insert(collection)

                        // Tip positions restart at 0 in each collection. The tip's collection link
                        // reads id from the collection entity object after its insert.
                        collectionDto.tips.forEachIndexed { tipIndex, tipDto ->
                            val tip = HelpTipEntity(
                                id = tipDto.id,
                                tipCollectionId = collection.id,
                                rootId = tipDto.rootId,
                                appVersion = tipDto.appVersion,
                                title = tipDto.title,
                                position = tipIndex,
                                description = tipDto.description,
                                searchableText = tipDto.description?.removeHtml(),
                                hlsDistributionUrl = tipDto.hlsDistributionUrl,
                                videoDistributionUrl = tipDto.videoDistributionUrl,
                                thumbnailImageAssetId = tipDto.thumbnailImageAssetId,
                            )

                            helpTipsDatabase(locale)?.helpTipDao()?.insert(tip)

                            // Only tips that carry a button get a button row, linked by the tip's
                            // own id.
                            tipDto.button?.let {
                                helpTipsDatabase(locale)?.helpTipButtonDao()?.insert(
                                    HelpTipButtonEntity(
                                        helpTipId = tip.id,
                                        text = it.text,
                                        link = it.link,
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
