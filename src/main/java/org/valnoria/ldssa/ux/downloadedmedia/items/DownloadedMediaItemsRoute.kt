package org.valnoria.ldssa.ux.downloadedmedia.items

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

/**
 * The downloaded media of one item and audio type. Both arguments are required; the
 * "itemId" and "audioType" keys are the ones DownloadedMediaItemsViewModel reads.
 */
object DownloadedMediaItemsRoute : NavFragmentRoute() {
    override val routeDefinition = NavRouteDefinition("downloadedMediaItems/{itemId}/{audioType}")

    fun createRoute(
        itemId: ItemId,
        audioType: AudioPlaybackVoiceType,
    ) = NavRoute("downloadedMediaItems/${itemId.value}/${audioType.name}")

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("itemId") {
            type = NavType.StringType
        }
        argument("audioType") {
            type = NavType.EnumType(AudioPlaybackVoiceType::class.java)
        }
    }
}
