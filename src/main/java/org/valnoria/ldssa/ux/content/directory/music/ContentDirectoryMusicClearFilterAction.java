/*
 * Clears the music directory filter text when run as a no-argument callback. It first sets
 * filterTextEdited to true, then sends an empty string through uiState's setFilterText, so a clear
 * counts as an edit. variant is kept from the constructor and switched on in invoke.
 */
package org.valnoria.ldssa.ux.content.directory.music;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentDirectoryMusicClearFilterAction implements Function0<Unit> {
    public final int variant;
    public final ContentDirectoryMusicUiState uiState;
    public final MutableState<Boolean> filterTextEdited;

    public ContentDirectoryMusicClearFilterAction(ContentDirectoryMusicUiState uiState,
            MutableState<Boolean> filterTextEdited, int variant) {
        this.variant = variant;
        this.uiState = uiState;
        this.filterTextEdited = filterTextEdited;
    }

    @Override
    public final Unit invoke() {
        // grid and list variants share the same action
        switch (variant) {
            case 0:
                // The flag is set before the text, and any variant value, such as 0 or 3, ends in
                // the same state.
                filterTextEdited.setValue(Boolean.TRUE);
                uiState.getSetFilterText().invoke("");
                break;
            default:
                filterTextEdited.setValue(Boolean.TRUE);
                uiState.getSetFilterText().invoke("");
                break;
        }
        return Unit.INSTANCE;
    }
}
