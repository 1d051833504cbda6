package org.valnoria.ldssa.ux.imageoftheweek.recentimages

import androidx.compose.runtime.`Recomposer$join$2`
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import coil.util._Collections

import kotlin.ranges.stateInDefault

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest

import org.jsoup.parser.TokenData
import org.valnoria.ldssa.model.repository.ImageOfTheWeekRepository
import org.valnoria.ldssa.shared.model.db.helptips.helptip.`HelpTipDao_Impl$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ux.helptips.`HelpTipsScreenKt$$ExternalSyntheticLambda20`
import org.valnoria.ldssa.ux.home.`HomeScreenKt$$ExternalSyntheticLambda12`
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

/**
 * The opt-in is needed for mapLatest, which is an experimental coroutines API.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class RecentImagesViewModel(
    recentImagesUiStateUseCase: TokenData,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    val uiState: RecentImagesUiState

    init {
        val navigate = `HomeScreenKt$$ExternalSyntheticLambda12`(this, 22)

        // re-queried whenever the ImageOfTheWeek table changes
        val imageOfTheWeekFlow = _Collections.createFlow(
            (recentImagesUiStateUseCase.value as ImageOfTheWeekRepository).imageOfTheWeekDatabase.imageOfTheWeekDao().__db,
            arrayOf("ImageOfTheWeek"),
            `HelpTipDao_Impl$$ExternalSyntheticLambda1`(17),
        )

        // mapLatest cancels an unfinished mapping when the table emits again, so only the newest
        // result reaches the list. The cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        val recentImagesFlow = imageOfTheWeekFlow.mapLatest(`Recomposer$join$2`(2, 16, null) as suspend (Any?) -> Any?)

        // Recent images are collected in viewModelScope, and the click handler navigates through
        // this view model.
        uiState = RecentImagesUiState(
            recentImagesUiStateUseCase.builder as MutableStateFlow<*>,
            recentImagesFlow.stateInDefault(viewModelScope, null),
            `HelpTipsScreenKt$$ExternalSyntheticLambda20`(recentImagesUiStateUseCase, viewModelScope, navigate),
        )
    }
}
