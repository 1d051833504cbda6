/*
 * Adapts a navigation callback to a (NavAction) -> Unit function. Every variant value forwards the
 * received NavAction unchanged to onNavigate, so variant has no effect on the result.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory

import org.valnoria.ldssa.ux.home.HomeScreenKtExternalSyntheticLambda12
import org.valnoria.mobile.navigation.NavAction

class GetContentCategorySubdirectoryUiStateUseCaseExternalSyntheticLambda0(
    val onNavigate: HomeScreenKtExternalSyntheticLambda12,
    // Selects which of the merged lambda bodies runs
    val variant: Int
) : (NavAction) -> Unit {
    override fun invoke(navAction: NavAction) {
        when (variant) {
            0 -> onNavigate.invoke(navAction)
            else -> onNavigate.invoke(navAction)
        }
    }
}
