package org.valnoria.ldssa.ux.home.cards.banner

import org.valnoria.ldssa.model.repository.BannerRepository
import org.valnoria.ldssa.model.repository.DevSettingsRepository
import org.valnoria.ldssa.util.BannerUtil

/**
 * Holds the banner dependencies; BannerClickAction reaches bannerUtil through this object.
 */
public class GetBannerCardUiStateUseCase(
    public val bannerRepository: BannerRepository,
    public val bannerUtil: BannerUtil,
    public val devSettingsRepository: DevSettingsRepository,
)
