/*
 * Records a notified banner by its BannerId.
 */
package org.valnoria.ldssa.model.db.gl.bannernotified

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.domain.inlinevalue.BannerId

data class BannerNotified(
    val bannerId: BannerId,
    val created: OffsetDateTime = OffsetDateTime.now(),
)
