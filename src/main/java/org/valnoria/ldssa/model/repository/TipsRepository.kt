/*
 * Serves tips read from the tips database and records which tips were viewed in the general
 * database. Callers pass a language id, which is turned into a locale string through the language
 * repository, or into the device's three-letter language code when that lookup gives null. The
 * welcome-tips LiveData joins both stores: it reads the viewed tip ids from the general database
 * and passes them into the tips query. Each DAO is fetched from its wrapper on every call instead
 * of being kept in a field.
 */
package org.valnoria.ldssa.model.repository

import androidx.lifecycle.LiveData
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import org.dbtools.android.room.RoomLiveData
import org.dbtools.android.room.tableChangeReferences
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper
import org.valnoria.ldssa.model.db.gl.tipviewed.TipViewed
import org.valnoria.ldssa.model.db.tips.TipsDatabaseWrapper
import org.valnoria.ldssa.model.db.tips.tip.Tip
import org.valnoria.ldssa.model.db.tips.tip.TipListItem
import org.valnoria.ldssa.model.db.types.TipType
import org.valnoria.ldssa.model.repository.language.LanguageRepository

@Singleton
class TipsRepository @Inject constructor(
    private val glDatabaseWrapper: GlDatabaseWrapper,
    private val tipsDatabaseWrapper: TipsDatabaseWrapper,
    private val languageRepository: LanguageRepository,
) {
    private fun glDatabase() = glDatabaseWrapper.database
    private fun tipDao() = tipsDatabaseWrapper.database.getTipDao()
    private fun tipMetaDataDao() = tipsDatabaseWrapper.database.getTipsMetaDataDao()
    private fun tipViewedDao() = glDatabase().tipViewedDao

    suspend fun getTip(tipId: Long): Tip? =
        tipDao().findById(tipId)

    fun getTipsLiveData(tipId: Long): LiveData<Tip?> =
        tipDao().findByIdLiveData(tipId)

    suspend fun getAllWelcomeTipIds(): List<Long> =
        tipDao().findAllWelcomeTipIds()

    suspend fun getWelcomeTipCount(): Long =
        tipDao().findWelcomeTipCount()

    /**
     * The default is the device language as an ISO 639-2 three-letter code, for example "eng" for
     * English.
     */
    suspend fun getCountByLocale(
        locale: String = Locale.getDefault().isO3Language,
    ): Long =
        tipDao().findCountByLocale(locale)

    suspend fun saveTipViewed(
        tipId: Long,
    ): Long =
        tipViewedDao().insert(TipViewed().apply { this.tipId = tipId })

    suspend fun getTipMetadataVersion(): String? =
        tipMetaDataDao().findVersion()

    /**
     * Both branches resolve the locale the same way and differ only in which DAO query runs.
     */
    suspend fun getAllIdsByLanguageIdAndType(
        languageId: Long,
        type: TipType
    ): List<Long> {
        return when (type) {
            TipType.REGULAR -> {
                tipDao().findAllRegularIdsByLocale(
                    languageRepository.getLocaleById(languageId) ?: Locale.getDefault().isO3Language
                )
            }

            TipType.WELCOME -> {
                tipDao().findAllWelcomeIdsByLocale(
                    languageRepository.getLocaleById(languageId) ?: Locale.getDefault().isO3Language
                )
            }
        }
    }

    fun getWelcomeTipsLiveData(languageId: Long): LiveData<List<TipListItem>> {
        // Only changes to the TipViewed table in the general database rerun this block, so a newly
        // saved view refreshes the list; changes in the tips database do not.
        return RoomLiveData.toLiveData(listOf(glDatabase().tableChangeReferences("TipViewed"))) {
            val tipIds = tipViewedDao().findAllTipIds()
            val locale = languageRepository.getLocaleById(languageId) ?: Locale.getDefault().isO3Language
            // fall back to English tips when none exist for the locale
            if (tipDao().findCountByLocale(locale) <= 0) {
                tipDao().findAllWelcomeTipsByLocale("eng", tipIds, "5.9.0")
            } else {
                tipDao().findAllWelcomeTipsByLocale(locale, tipIds, "5.9.0")
            }
        }
    }
}
