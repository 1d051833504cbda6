/*
 * Publishes each spelling-correction report from an online search as the latest value of the
 * repository's correction flow.
 */
package org.valnoria.ldssa.model.repository

class SpellingCorrectionCallback(private val repository: SearchRepository) : (Boolean, String) -> Unit {
    override fun invoke(correctionPerformed: Boolean, correctedSearchString: String) {
        repository._spellingCorrectionResultFlow.value = Pair(correctionPerformed, correctedSearchString)
    }
}
