package org.valnoria.ldssa.ux.home.cards.continuereading

import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.ContinueReadingUtil

/**
 * All collaborators come in through the constructor, so callers or tests choose the
 * implementations.
 */
class GetContinueReadingCardUiStateUseCase(
    private val analytics: Analytics,
    private val analyticsUtil: AnalyticsUtil,
    private val catalogRepository: CatalogRepository,
    private val homeScreenRepository: HomeScreenRepository,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val continueReadingUtil: ContinueReadingUtil
) {

    companion object {
        /**
         * Private and shared by every instance, fixed to CONTINUE_READING.
         */
        private val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.CONTINUE_READING
    }
}
