package org.valnoria.ldssa.ux.home.cards.account

import javax.inject.Inject
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.AnalyticsUtil

/**
 * Injected holder of the account card's dependencies.
 */
class GetAccountCardUiStateUseCase
    @Inject
    constructor(
        val homeScreenRepository: HomeScreenRepository,
        val settingsRepository: SettingsRepository,
        val accountUtil: AccountUtil,
        val analyticsUtil: AnalyticsUtil,
    ) {
        companion object {
            /**
             * Exposed as a static field for Java callers.
             */
            @JvmField
            val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.ACCOUNT
        }
    }
