package org.valnoria.ldssa.ux.locations.bookmarks

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.core.SQLiteComponentProvider
import kotlin.ranges.stateInDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SafeFlow
import org.valnoria.ldssa.auth.AccountUtilLambda7
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.ui.compose.ChipTextFieldLambda2
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogLambda12
import org.valnoria.ldssa.ux.home.HomeScreenLambda12
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.getSubitemId
import org.valnoria.ldssa.ext.getItemId

class BookmarksViewModel(
    bookmarksUiStateUseCase: SQLiteComponentProvider,
    savedStateHandle: SavedStateHandle,
    externalScope: CoroutineScope,
) : ViewModel(), ViewModelNav {

    val viewModelNav = ViewModelNavImpl()
    val uiState: BookmarksUiState

    init {
        // Locale is required here, matching the non-nullable locale argument in BookmarksRoute.
        // The three reference ids may be absent.
        val locale = savedStateHandle.requireLocale("locale")
        val subitemId = savedStateHandle.getSubitemId("referenceSubitemId")
        val itemId = savedStateHandle.getItemId("referenceItemId")
        // The aid is read as a raw string and wrapped, so a missing argument gives null rather
        // than an empty ParagraphAid.
        val aid = savedStateHandle.get<String>("referenceParagraphAid")?.let { ParagraphAid(it) }
        // This one callback is shared by the item-click, dialog and use-case lambdas, so every
        // navigation path goes through this ViewModel.
        val navigateCallback = HomeScreenLambda12(this, 25)
        // The same flow is handed to uiState and AccountUtilLambda7, so a change made by that
        // lambda shows up in the UI state.
        val booleanStateFlow = MutableStateFlow(false)
        val dialogUiStateFlow = MutableStateFlow<Any?>(null)
        val bookmarksInOrderFlow = (bookmarksUiStateUseCase.remoteProvider as AnnotationRepository).getBookmarksInOrderFlow()
        // stateInDefault starts collecting in externalScope, not a scope tied to this ViewModel. The
        // state is null until the first bookmark list arrives.
        val bookmarksFlow = SafeFlow(bookmarksInOrderFlow, 10)
        // The second value is true only when the route carried a referenceItemId.
        uiState = BookmarksUiState(
            dialogUiStateFlow,
            itemId != null,
            bookmarksFlow.stateInDefault(externalScope, null),
            booleanStateFlow,
            AccountUtilLambda7(bookmarksUiStateUseCase, externalScope, booleanStateFlow, locale, 27),
            LinkDialogLambda12(bookmarksUiStateUseCase, externalScope, navigateCallback, 23),
            GetBookmarksUiStateUseCaseLambda11(bookmarksUiStateUseCase, externalScope, locale, itemId, subitemId, aid, dialogUiStateFlow, navigateCallback),
            HomeScreenLambda12(bookmarksUiStateUseCase, 26),
            ChipTextFieldLambda2(bookmarksUiStateUseCase, locale, itemId, subitemId, aid, dialogUiStateFlow, navigateCallback, 9),
        )
    }

    /**
     * Navigation actions are delegated to viewModelNav.
     */
    override val navigationActionFlow
        get() = viewModelNav.navigationActionFlow

    override fun navigate(intent: Intent, options: Bundle?, popBackStack: Boolean) {
        viewModelNav.navigate(intent, null, false)
    }

    override fun navigate(route: NavRoute, popBackStack: Boolean) {
        viewModelNav.navigate(route, false)
    }

    override fun popBackStack(route: NavRoute?, inclusive: Boolean) {
        viewModelNav.popBackStack(null, false)
    }

    override fun resetNavigate(navAction: NavAction) {
        viewModelNav.resetNavigate(navAction)
    }
}
