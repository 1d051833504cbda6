/*
 * Picks, by classId, which flag pair to pass to
 * SeeScoreChurchTypefaceLoader.createDefaultTypeface; classId 0, the no-argument default, yields
 * Unit.
 */
package org.valnoria.seescore

class DefaultTypefaceLambda(
    private val loader: SeeScoreChurchTypefaceLoader?,
    private val classId: Int,
) : () -> Any? {
    constructor() : this(null, 0)

    override fun invoke(): Any? = when (classId) {
        0 -> Unit
        // A null loader yields null; the loader itself only gates the static call.
        1 -> loader?.let { SeeScoreChurchTypefaceLoader.createDefaultTypeface(true, false) }
        2 -> loader?.let { SeeScoreChurchTypefaceLoader.createDefaultTypeface(false, true) }
        else -> loader?.let { SeeScoreChurchTypefaceLoader.createDefaultTypeface(true, true) }
    }
}
