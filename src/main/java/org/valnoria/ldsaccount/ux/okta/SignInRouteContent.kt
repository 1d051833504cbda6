/*
 * Registers the five sign-in steps with the NavHost. Every destination receives the same
 * NavHostController and SignInViewModel, so screens navigate among themselves and work against one
 * shared view model instance.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaOptionsRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaOptionsScreen
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaPushRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaPushScreen
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpScreen
import org.valnoria.ldsaccount.ux.okta.screens.SignInPasswordRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInPasswordScreen
import org.valnoria.ldsaccount.ux.okta.screens.SignInUsernameRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInUsernameScreen

// Registers every sign-in step as a destination of the sign-in graph
internal fun NavGraphBuilder.signInRouteContent(
    navController: NavHostController,
    viewModel: SignInViewModel,
) {
    // SignInUsernameRoute is the startDestination set in SignInNavGraph, so this screen appears
    // first.
    composable<SignInUsernameRoute> {
        SignInUsernameScreen(navController, viewModel)
    }
    composable<SignInPasswordRoute> {
        SignInPasswordScreen(navController, viewModel)
    }
    // The typeMap maps the route's OktaAuthNFactorType property to the JSON NavType, so the
    // argument is written and read in that form. toRoute then rebuilds the route object from the
    // entry's arguments, and its type is handed to the screen.
    composable<SignInMfaTotpRoute>(
        typeMap = mapOf(typeOf<OktaAuthNFactorType>() to OktaAuthNFactorTypeNavType),
    ) { backStackEntry ->
        SignInMfaTotpScreen(navController, viewModel, backStackEntry.toRoute<SignInMfaTotpRoute>().type)
    }
    composable<SignInMfaPushRoute> {
        SignInMfaPushScreen(navController, viewModel)
    }
    composable<SignInMfaOptionsRoute> {
        SignInMfaOptionsScreen(navController, viewModel)
    }
}
