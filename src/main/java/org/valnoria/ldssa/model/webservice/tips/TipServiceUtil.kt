/*
 * Builds the tips bundle download address and fetches the current tips catalog version, choosing
 * the production or beta endpoint from the server type stored in preferences; every failure is
 * logged and turned into null.
 */
package org.valnoria.ldssa.model.webservice.tips

import javax.inject.Inject
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.model.TipsServerType
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import timber.log.Timber

class TipServiceUtil @Inject constructor(
    private val tipsService: TipsService,
    private val remoteConfig: RemoteConfig,
    private val prefs: Prefs
) {

    fun getTipsDownloadUri(version: String) =
        "${remoteConfig.contentBaseUrl}${prefs.tipsContentServerType.contentUrl}/bundles/$version.zip"

    suspend fun fetchTipsVersion(): String? {
        // The outer catch covers exceptions from the network call itself, the inner one those from
        // reading the response.
        return try {
            val response = when (prefs.tipsContentServerType) {
                TipsServerType.PROD -> tipsService.tipsConfig()
                TipsServerType.BETA -> tipsService.tipsConfigBeta()
            }
            try {
                if (response.isSuccessful) {
                    response.body()?.let { it.catalogVersion.toString() }
                        ?: run {
                            Timber.e("Tips Version missing")
                            null
                        }
                } else {
                    Timber.e("Tips Version missing - responseCode: [%d]", response.code())
                    null
                }
            } catch (e: Exception) {
                Timber.d(e)
                null
            }
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }
}
