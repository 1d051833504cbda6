package org.valnoria.ldssa.ux.home.cards.banner

import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.repository.BannerRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.util.BannerButtonPositionType
import org.valnoria.ldssa.util.BannerUtil
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction

/**
 * Holds the banner dependencies; BannerClickAction reaches bannerUtil through this object.
 */
public class GetBannerCardUiStateUseCase(
    public val bannerRepository: BannerRepository,
    public val bannerUtil: BannerUtil,
    public val devSettingsRepository: DevSettingsRepository,
) {
    /**
     * The home page banners of [locale] that are showing now (none without a locale), the instant
     * their countdowns count to, and the dev setting for smaller cards. A tap acts on the banner's
     * first button.
     */
    public operator fun invoke(
        scope: CoroutineScope,
        locale: LocaleIso3?,
        navigate: (NavAction) -> Unit,
    ): BannerCardUiState {
        val bannersFlow = locale?.let {
            bannerRepository.getHomePageBannersFlow(it)
                .mapLatest { banners -> banners.filter { banner -> bannerUtil.shouldShowBanner(banner) } }
                .stateInDefault(scope, emptyList())
        } ?: MutableStateFlow(emptyList<Banner>())

        // The countdowns tick once a second. In dev mode with the custom date enabled they count
        // from the custom instant instead of now.
        val nowFlow = flow {
            while (true) {
                emit(Clock.System.now())
                delay(1000)
            }
        }
        val bannerCountdownNowInstantFlow = combine(
            nowFlow,
            devSettingsRepository.bannerEnableCustomDateFlow,
            devSettingsRepository.bannerCustomInstantFlow,
        ) { now, enableCustomDate, customInstant ->
            if (GLConfig.devMode && enableCustomDate) customInstant ?: now else now
        }.stateInDefault(scope, Clock.System.now())

        return BannerCardUiState(
            bannersFlow,
            bannerCountdownNowInstantFlow,
            devSettingsRepository.bannerUseSmallerCardsFlow.stateInDefault(scope, false),
            { banner: Banner ->
                locale?.let {
                    // The carousel position is the banner's place among the banners shown.
                    val carouselPosition = bannersFlow.value.indexOf(banner).coerceAtLeast(0)
                    scope.launch {
                        bannerUtil.onBannerClick(it, BannerUtil.BannerClickInfo(banner, carouselPosition, BannerButtonPositionType.BUTTON1), navigate)
                    }
                }
                Unit
            },
        )
    }
}
