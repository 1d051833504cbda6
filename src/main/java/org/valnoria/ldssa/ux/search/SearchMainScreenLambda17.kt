package org.valnoria.ldssa.ux.search

/**
 * Click handler that calls a function stored on searchUiState: variant 0 calls
 * resetBottomSheetData, any other value calls onOfflineSearchEnableButtonClick.
 */
class SearchMainScreenLambda17(
    val searchUiState: SearchUiState,
    val variant: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> searchUiState.resetBottomSheetData.invoke()
            else -> searchUiState.onOfflineSearchEnableButtonClick.invoke()
        }
    }
}
