/*
 * Keeps a local table of languages filled from a remote list, and uses it to resolve the device
 * locale, build sorted and filtered language name lists, and map three-letter locale codes to BCP
 * 47 tags. Names come first from the catalog database of a chosen locale, then from the platform's
 * display name, then from the stored native name. The table must hold rows before the device
 * locale is read, since resolving it throws on an empty table; initLanguages fills the table and
 * caches the locale in that order. The update guard and the BCP 47 cache live in the companion
 * object, so every instance shares them.
 */
package org.valnoria.ldssa.model.repository.language

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.ui.text.intl.Locale as ComposeLocale
import androidx.room.useWriterConnection
import co.touchlab.kermit.Logger
import java.text.Collator
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Clock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.datastore.DevPreferenceDataSource
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.db.language.LanguageDatabase
import org.valnoria.ldssa.shared.model.db.language.language.Language
import org.valnoria.ldssa.shared.model.domain.LangBcp47
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.language.LanguageConst
import org.valnoria.ldssa.shared.model.repository.SetFontsVersionAsync
import org.valnoria.ldssa.shared.model.repository.SetLastFontsUpdateDateTimeAsync
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.util.LanguageUtil
import org.valdaza.mobile.commons.network.NetworkUtil

class LanguageRepository(
    private val catalogDatabaseRepository: CatalogDatabaseRepository,
    private val settingsRepository: SettingsRepository,
    private val devPreferenceDataSource: DevPreferenceDataSource,
    private val languageRemoteDataSource: LanguageRemoteDataSource,
    private val languageUtil: LanguageUtil,
    private val networkUtil: NetworkUtil,
    val languageDatabase: LanguageDatabase,
) {
    /**
     * Filled only by setCachedDeviceLocaleValue and never cleared, so once set it stays fixed for
     * the life of this instance.
     */
    private var cachedDeviceLocaleValue: LocaleIso3? = null


    /**
     * Joins three sources: language id to locale from the language table, id to name from the
     * catalog of the given locale, and the language rows themselves; rows without an iso6393 code
     * are dropped.
     */
    suspend fun getAllLanguageNameItems(locale: LocaleIso3, filterString: String?): List<LanguageNameItem> {
        // Build the ID->Locale map from Language DB
        val languageIdLocaleMap = languageDatabase.languageDao().getLanguageIdLocales().associateBy({ it.languageId }, { it.locale })

        // Build the Locale->Name map from Catalog DB
        val localeNameMap = catalogDatabaseRepository.getDatabase(locale)?.languageNameDao()?.let { languageNameDao ->
            languageNameDao.getAllLanguageNames().mapNotNull {
                // Catalog names whose id has no locale in the language table are skipped; if two
                // ids share a locale, toMap keeps the later name.
                Pair(languageIdLocaleMap[it.languageId] ?: return@mapNotNull null, it.name)
            }.toMap()
        }.orEmpty()

        val languageList = languageDatabase.languageDao().getAllLanguages().mapNotNull {
            // Favor the name from the Catalog DB, but fall back to the name from the Language DB
            val name = localeNameMap[it.iso6393]?.takeUnless { catalogName -> catalogName.isBlank() } ?: it.getLocalizedLanguageNameFromLocal()
            LanguageNameItem(
                it.iso6393 ?: return@mapNotNull null,
                name,
                it.nativeName
            )
        }

        // With no filter text, every item is returned, ordered by the collation rules of the given
        // locale rather than by raw character codes.
        if (filterString.isNullOrBlank()) {
            val collator = Collator.getInstance(locale.value.fromIso3ToPlatformLocale())
            return languageList.sortedWith(compareBy(collator) { it.title })
        }

        val collator = Collator.getInstance(locale.value.fromIso3ToPlatformLocale())
        return languageList.mapNotNull {
            // An item is kept when its title or subtitle contains the filter anywhere, ignoring
            // case; for example "ger" keeps a title of "German".
            if (!it.title.contains(filterString, ignoreCase = true) && !it.subtitle.contains(filterString, ignoreCase = true)) return@mapNotNull null
            it
        }.sortedWith { o1, o2 ->
            collator.compare(o1.title, o2.title)
        }
    }

    /**
     * The first call computes and caches the value, and throws IllegalStateException if the
     * language table is still empty.
     */
    suspend fun getDeviceLocale(): LocaleIso3 {
        if (cachedDeviceLocaleValue == null) {
            setCachedDeviceLocaleValue()
        }

        return cachedDeviceLocaleValue ?: LanguageConst.FALLBACK_LOCALE
    }

    suspend fun chooseDeviceLocaleIso3(): LocaleIso3 = getDeviceLocale()

    suspend fun resolveDeviceLocale(): LocaleIso3 = getDeviceLocale()

    fun getLocalizedLanguageNameFromLocal(language: Language): String = language.getLocalizedLanguageNameFromLocal()

    /**
     * The map is built once, on the first call that finds it empty, and the mutex stops two
     * callers building it at the same time. Rows lacking either code are left out. Later updates
     * to the table are not reflected unless the map is still empty.
     */
    suspend fun getLangBcp47ByLocaleIso3(locale: LocaleIso3): LangBcp47? {
        bcp47MapMutex.withLock {
            if (langBcp47Map.isEmpty()) {
                languageDatabase.languageDao().getAllLanguages().forEach {
                    val iso6393 = it.iso6393 ?: return@forEach
                    val bcp47 = it.bcp47 ?: return@forEach
                    langBcp47Map[iso6393] = bcp47
                }
            }

            return langBcp47Map[locale]
        }
    }

    /** The locale of the language with the given id (the id the older screens keep), or null when none has it. */
    suspend fun getLocaleById(languageId: Long): LocaleIso3? =
        languageDatabase.languageDao().getLanguageIdLocales().firstOrNull { it.languageId.value == languageId }?.locale

    suspend fun getLanguageNativeNameByLocale(locale: LocaleIso3): String? {
        return languageDatabase.languageDao().getNativeNameByLocale(locale)
    }

    /**
     * Looks up the language's name in the catalog of the device locale; a missing or blank name
     * falls back to the platform or native name, and an unknown locale yields an empty string.
     */
    suspend fun getLocalizedLanguageName(iso6393: LocaleIso3): String {
        val catalogDeviceLocaleName = languageDatabase
            .languageDao()
            .getLanguageIdByLocale(iso6393)
            ?.let {
                catalogDatabaseRepository.getDatabase(getDeviceLocale())?.languageNameDao()?.getLanguageName(it)
            }

        if (!catalogDeviceLocaleName.isNullOrBlank()) {
            return catalogDeviceLocaleName
        }

        val language = languageDatabase.languageDao().getLanguageByLocale(iso6393) ?: return ""
        return language.getLocalizedLanguageNameFromLocal()
    }

    /**
     * The nav bar of the new-content notification settings: the screen's title in [locale], with
     * no subtitle and no trail.
     */
    fun getNavBarInfo(context: Context, locale: LocaleIso3): NavBarInfo =
        NavBarInfo(getStringByLocale(context, R.string.new_content, locale), null, null)

    suspend fun initLanguages(): Boolean {
        // The download runs only when the table is empty. If it fails and the table stays empty,
        // the device locale is not cached and false is returned.
        val success = languageDatabase.languageDao().findCount() != 0 || updateLanguageList()
        // Caching here, right after the table is known to hold rows, means later getDeviceLocale
        // calls cannot hit the empty-table exception.
        if (success) setCachedDeviceLocaleValue()
        return success
    }

    suspend fun isInitialized(): Boolean {
        return languageDatabase.languageDao().findCount() > 0
    }

    suspend fun isLocaleSupported(localeIso3: LocaleIso3): Boolean {
        return languageDatabase.languageDao().countByLocale(localeIso3) > 0
    }

    private suspend fun setCachedDeviceLocaleValue() {
        if (!isInitialized()) throw IllegalStateException("Language Repository not initialized")

        // The platform gives the device language as a three-letter code, for example "eng" for
        // English.
        var deviceLocale = LocaleIso3(Locale.getDefault().isO3Language)
        // Map the device ISO3 code to the Church's language code, if one is defined
        LanguageUtil.ChurchLocale.entries.firstOrNull { it.iso3Code == deviceLocale.value }?.let { deviceLocale = LocaleIso3(it.churchCode) }
        // A device language with no row in the table resolves to the fallback locale.
        cachedDeviceLocaleValue = if (isLocaleSupported(deviceLocale)) deviceLocale else LanguageConst.FALLBACK_LOCALE
    }

    suspend fun updateLanguageList(): Boolean {
        // Only one update runs at a time across all instances; a second caller returns false at
        // once instead of waiting, and the finally block clears the flag even when the update
        // throws or is cancelled.
        if (languageCheckInProgress.compareAndSet(false, true)) {
            try {
                Logger.i("Check and Install Language Updates...")
                return updateLanguageListInternal()
            } finally {
                languageCheckInProgress.set(false)
            }
        } else {
            Logger.w("Language Update skipped (already in process)")
            return false
        }
    }

    // If successful, returns true.  Logs database insert errors, but does not throw them.
    private suspend fun updateLanguageListInternal(): Boolean {
        // Without a connection nothing is recorded, not even the update timestamp.
        if (!networkUtil.isConnected(true)) return false

        // The timestamp is saved before the config fetch, so a fetch that fails still counts as an
        // attempt.
        SetLastFontsUpdateDateTimeAsync(settingsRepository, Clock.System.now(), 4)() // lastLanguageUpdateDateTime

        // Use the latest version if it is available
        val dtoLanguageConfig = languageRemoteDataSource.fetchLanguageCatalogConfig()
        if (dtoLanguageConfig == null) {
            Logger.e("Failed to get dtoLanguageConfig")
            return false
        }

        var fontsVersionNumber = dtoLanguageConfig.languagesVersion ?: 0
        // The download is skipped only when the remote version is positive, equals the stored one
        // and the table has rows; for example remote 12, stored 12 and 300 rows returns true at
        // once. A missing or zero version always downloads.
        if (fontsVersionNumber > 0 && fontsVersionNumber == settingsRepository.devicePreferenceDataSource.languageListVersionPref.flow.first() && languageDatabase.languageDao().findCount() > 0) {
            Logger.i("Language List is up-to-date")
            return true
        }

        // In developer mode a non-"0" developer version replaces the remote one as the version
        // saved after a successful insert.
        if (devPreferenceDataSource.developerModePref.flow.first() && devPreferenceDataSource.languageListVersionPref.flow.first() != "0") {
            fontsVersionNumber = devPreferenceDataSource.languageListVersionPref.flow.first().toInt()
        }

        val dtoLanguageList = languageRemoteDataSource.fetchLanguageList()
        if (dtoLanguageList.isEmpty()) {
            Logger.e("Unable to fetch language list")
            return false
        }

        try {
            // Insert failures are logged and end the update without saving the version.
            languageDatabase.languageDao().let { dao -> languageDatabase.useWriterConnection { dao.insertAll(dtoLanguageList) } }
        } catch (ex: Exception) {
            Logger.e("Failed to add languages", ex)
            return false
        }

        // The count is read again so an insert that silently stored nothing still reports failure.
        val count = languageDatabase.languageDao().findCount()
        if (count <= 0) {
            Logger.e("Failed to populate database Language table.  DtoLanguageList count: ${dtoLanguageList.size}  Database count: $count")
            return false
        }

        Logger.d("Language Database List updated with [$count] languages")

        // The version is saved only after rows are confirmed, so any earlier failure leaves the
        // old version and the next call downloads again.
        SetFontsVersionAsync(settingsRepository, fontsVersionNumber, 3)() // languageListVersion
        return true
    }

    companion object {
        /**
         * When the platform has no name for a code, its display name is just the code itself, so
         * that case falls back to the native name.
         */
        private fun Language.getLocalizedLanguageNameFromLocal(): String {
            val nameFromLocal = iso6393?.value?.fromIso3ToPlatformLocale()?.displayName
            if (nameFromLocal != null && nameFromLocal != iso6393?.value) return nameFromLocal
            return nativeName
        }

        fun getStringByLocale(context: Context, @StringRes id: Int, locale: LocaleIso3): String {
            // Copying the configuration leaves the passed context's own locale untouched; a new
            // localized context is created on every call.
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale.value.fromIso3ToPlatformLocale())
            val localizedContext = context.createConfigurationContext(config)
            return localizedContext.resources.getString(id)
        }

        /**
         * These three fields are process-wide, shared by every repository instance.
         */
        private val languageCheckInProgress = AtomicBoolean(false)
        private val bcp47MapMutex = Mutex()
        private val langBcp47Map = mutableMapOf<LocaleIso3, LangBcp47>()
    }
}

// Parses the language tag into the platform locale
private fun String.fromIso3ToPlatformLocale(): Locale = ComposeLocale(this).platformLocale
