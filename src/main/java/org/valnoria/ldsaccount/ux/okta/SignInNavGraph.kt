/*
 * Builds the sign-in navigation flow. Two NavType objects let Okta factor enums travel as route
 * arguments. MainSignInScreen wraps the graph in the app theme, dark when the system is dark, and
 * a full-size Surface. SignInNavGraph then hosts the destinations, starting at
 * SignInUsernameRoute, and passes one controller and the SignInViewModel to each of them.
 */
package org.valnoria.ldsaccount.ux.okta

import android.os.Bundle
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ui.navigation.NavUriLogger
import org.valnoria.ldsaccount.ui.theme.AccountTheme
import org.valnoria.ldsaccount.ux.okta.screens.SignInUsernameRoute

/**
 * Non-nullable argument type where both the route string and the Bundle hold the
 * kotlinx.serialization JSON form, so parse and serialize are exact inverses.
 */
val OktaAuthNFactorTypeNavType = object : NavType<OktaAuthNFactorType>(isNullableAllowed = false) {
    override fun parseValue(value: String): OktaAuthNFactorType =
        Json.decodeFromString(value)

    override fun serializeAsValue(value: OktaAuthNFactorType): String =
        Json.encodeToString(value)

    override fun put(bundle: Bundle, key: String, value: OktaAuthNFactorType) =
        bundle.putString(key, Json.encodeToString(value))

    override fun get(bundle: Bundle, key: String): OktaAuthNFactorType? =
        bundle.getString(key)?.let { Json.decodeFromString(it) }
}

/**
 * Nullable variant. In route strings a null becomes an empty string and the literal text null
 * parses back to null. The Bundle holds the plain enum name, which is read back with valueOf.
 */
val OktaAuthNFactorProviderTypeNullableNavType = object : NavType<OktaAuthNFactorProviderType?>(isNullableAllowed = true) {
    override fun parseValue(value: String): OktaAuthNFactorProviderType? =
        if (value == "null") null else Json.decodeFromString(value)

    override fun serializeAsValue(value: OktaAuthNFactorProviderType?): String =
        value?.let { Json.encodeToString(it) } ?: ""

    // A null value writes nothing, so get finds no key, getString returns null and the argument
    // reads back as null.
    override fun put(bundle: Bundle, key: String, value: OktaAuthNFactorProviderType?) {
        value?.name?.let { bundle.putString(key, it) }
    }

    override fun get(bundle: Bundle, key: String): OktaAuthNFactorProviderType? =
        bundle.getString(key)?.let { OktaAuthNFactorProviderType.valueOf(it) }
}

@Composable
fun MainSignInScreen(
    viewModel: SignInViewModel,
) {
    val navController = rememberNavController()
    val systemInDarkTheme = isSystemInDarkTheme()
    AccountTheme(darkTheme = systemInDarkTheme) {
        Surface(modifier = Modifier.fillMaxSize()) {
            SignInNavGraph(navController, viewModel)
        }
    }
}

@Composable
fun SignInNavGraph(
    navController: NavHostController,
    viewModel: SignInViewModel,
) {
    // Keyed on navController, so the NavUriLogger listener is attached once per controller and
    // removed on leaving composition or when the controller changes.
    DisposableEffect(navController) {
        val listener = NavUriLogger()
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
    NavHost(
        navController = navController,
        startDestination = SignInUsernameRoute,
    ) {
        signInRouteContent(navController, viewModel)
    }
}
