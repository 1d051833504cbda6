package org.valnoria.ldssa.model.repository.language

import co.touchlab.kermit.Logger
import io.ktor.http.getRemoteConfigFullUrl
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.webservice.catalog.CatalogService
import org.valnoria.ldssa.shared.model.db.language.language.Language
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.webservice.catalog.dto.languageconfig.LanguageCatalogConfigDto

/**
 * Reads the language files of the selected content server: the languages index (the versions of
 * the language list, styles and fonts) and the language list itself.
 */
class LanguageRemoteDataSource(
    private val devSettingsRepository: DevSettingsRepository,
    private val remoteConfig: RemoteConfig,
    private val catalogService: CatalogService,
) {
    private suspend fun languagesUrl(): String =
        "${devSettingsRepository.contentServerTypeFlow.first().getRemoteConfigFullUrl(remoteConfig)}/languages"

    /**
     * Any failure, a thrown call or a non-2xx answer, is logged and gives null.
     */
    suspend fun fetchLanguageCatalogConfig(): LanguageCatalogConfigDto? {
        val url = "${languagesUrl()}/index.json"
        return try {
            val response = catalogService.fetchLanguageCatalogConfig(url)
            if (response.isSuccessful) {
                response.body()
            } else {
                Logger.e("LanguageCatalog config missing for url: [$url] responseCode: [${response.code()}]")
                null
            }
        } catch (e: Exception) {
            Logger.e("Failed to fetch LanguageCatalog config for url: [$url]", e)
            null
        }
    }

    /**
     * The languages of the content server as database rows; any failure is logged and gives an
     * empty list.
     */
    suspend fun fetchLanguageList(): List<Language> {
        val url = "${languagesUrl()}/languages.json"
        return try {
            val response = catalogService.fetchLanguageList(url)
            if (response.isSuccessful) {
                response.body().orEmpty().map { dto ->
                    Language(
                        id = dto.id,
                        nativeName = dto.nativeName.orEmpty(),
                        ldsLanguageCode = dto.ldsCode,
                        iso6393 = dto.iso3Code,
                        bcp47 = dto.bcp47Code,
                    )
                }
            } else {
                Logger.e("Language list missing for url: [$url] responseCode: [${response.code()}]")
                emptyList()
            }
        } catch (e: Exception) {
            Logger.e("Failed to fetch language list for url: [$url]", e)
            emptyList()
        }
    }
}
