/*
 * Calls the callback with the corrected search term of spellCheckResult. The term is read when
 * invoked, not when constructed.
 */
package org.valnoria.ldssa.ux.search

import org.valnoria.ldssa.shared.model.domain.search.OnlineSpellCheckResult

// Passes the corrected search term of [spellCheckResult] to [callback].
class SearchMainScreenLambda10(
    val callback: Function1<String, *>,
    val spellCheckResult: OnlineSpellCheckResult,
    val variant: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Both branches run identical code, so the value of variant does not change the result.
        when (variant) {
            0 -> {
                val correctedSearchTerm = spellCheckResult.correctedSearchTerm
                callback.invoke(correctedSearchTerm)
            }
            else -> {
                val correctedSearchTerm = spellCheckResult.correctedSearchTerm
                callback.invoke(correctedSearchTerm)
            }
        }
    }
}
