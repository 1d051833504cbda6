/*
 * Forwards a press on the keyboard floating action button to uiState's onKeyboardFabClick callback
 * and returns Unit. The variant is kept from the constructor, but both branches make the same
 * call, so its value does not change the outcome.
 */
package org.valnoria.ldssa.ux.content.directory.music;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentDirectoryMusicKeyboardFabClickAction implements Function0<Unit> {
    public final int variant;
    public final ContentDirectoryMusicUiState uiState;

    public ContentDirectoryMusicKeyboardFabClickAction(ContentDirectoryMusicUiState uiState, int variant) {
        this.variant = variant;
        this.uiState = uiState;
    }

    @Override
    public final Unit invoke() {
        // grid and list variants share the same action
        switch (variant) {
            case 0:
                uiState.getOnKeyboardFabClick().invoke();
                break;
            default:
                uiState.getOnKeyboardFabClick().invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
