package org.valnoria.ldssa.ux.home.cards.callings

// Disables the callings card on the home screen and records its removal.
suspend fun GetCallingsCardUiStateUseCase.onHideClick() {
    homeScreenRepository.updateHomeScreenItemEnabled(
        GetCallingsCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE,
        false
    )
    // Logged only after the update returns; if the update throws, nothing is logged.
    analyticsUtil.logHomeCardRemoved(GetCallingsCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE)
}

suspend fun GetCallingsCardUiStateUseCase.loadAllUnits() = unitProgramRepository.getAllUnits()
