/*
 * Packs many small one-argument functions into one class, and the variant fixed at construction
 * picks which body runs. Some variants create a new Job, one tests whether a home screen item is
 * the image of the week, and several read the label of an image-of-the-week option. The rest
 * return Unit whatever value is given.
 */
package org.valnoria.ldssa.ux.home.cards.banner

import kotlinx.coroutines.Job
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekExportSizeType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekLayoutType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuotePositionType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuoteType

/** Shared one-argument lambdas; [variant] selects which one runs. */
class BannerSelectionLambda(
    val variant: Int,
) : Function1<Any, Any?> {
    /**
     * Variants that read value cast it first. Passing the wrong type throws ClassCastException
     * instead of returning null.
     */
    override fun invoke(value: Any): Any? {
        return when (variant) {
            // Variants 0, 5 and 6 return a new Job on every call and ignore value, so no two calls
            // share a Job.
            0 -> Job()
            // Returns a Boolean, true only when the item's type is IMAGE_OF_THE_WEEK.
            1 -> (value as HomeScreenListItem).homeScreenItemType == HomeScreenItemType.IMAGE_OF_THE_WEEK
            2, 3, 4 -> Unit
            5 -> Job()
            6 -> Job()
            7, 8 -> Unit
            9, 10 -> Unit
            11, 12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17, 18, 19 -> Unit
            // Variants 20 and 24 both read an export size label, and 22 and 27 both read a layout
            // label. Any variant above 28 or below 0 returns Unit.
            20 -> (value as ImageOfTheWeekExportSizeType).label
            21 -> Unit
            22 -> (value as ImageOfTheWeekLayoutType).label
            23 -> Unit
            24 -> (value as ImageOfTheWeekExportSizeType).label
            25 -> (value as ImageOfTheWeekQuotePositionType).label
            26 -> (value as ImageOfTheWeekQuoteType).label
            27 -> (value as ImageOfTheWeekLayoutType).label
            28 -> Unit
            else -> Unit
        }
    }
}
