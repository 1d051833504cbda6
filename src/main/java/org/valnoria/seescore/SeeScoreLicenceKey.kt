package org.valnoria.seescore

import uk.co.dolphin_com.sscore.SScoreKey

/**
 * The licence key handed to the SeeScore SDK when a score is loaded.
 */
object SeeScoreLicenceKey {
    // The licence key is not part of this build: this holds no key (an empty licensee and an
    // empty key), so the SDK's licence check refuses it and no score is loaded.
    val GospelLibraryKey: SScoreKey = SScoreKey("", IntArray(0))
}
