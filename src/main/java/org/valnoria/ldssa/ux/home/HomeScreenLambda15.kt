/*
 * HomeScreenLambda15 adapts a HomeViewModel to a one-argument callback. The save path launches
 * SaveScreenStateAction on appScope with ioDispatcher and returns Unit before it finishes.
 * HomeScreenLambda12's case 19 relies on a navigating, non-zero instance.
 */
package org.valnoria.ldssa.ux.home

import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.mobile.navigation.NavAction

// Shared HomeViewModel callback: classId 0 saves the screen state, any other value navigates.
class HomeScreenLambda15(
    @JvmField val viewModel: HomeViewModel,
    @JvmField val classId: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (classId) {
            0 -> {
                val screenId = o as ScreenId
                viewModel.appScope.launch(viewModel.ioDispatcher, block = SaveScreenStateAction(0, viewModel, screenId))
            }
            else -> {
                val navAction = o as NavAction
                viewModel.navigate(navAction)
            }
        }
        return Unit
    }
}
