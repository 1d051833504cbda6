/*
 * Wraps a call to one of four music directory composables in ContentDirectoryMusicGridKt as a
 * callback that takes a Composer and an Integer. Each case passes the same contentFlow and
 * uiState, the composer it receives, and changed flags built from 1 by
 * AnchoredGroupPath.updateChangedFlags.
 */
package org.valnoria.ldssa.ux.content.directory.music;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

// Recomposes one of the music directory composables; the variant picks which one.
public final class ContentDirectoryMusicRecompose implements Function2<Composer, Integer, Unit> {
    public final int variant;
    public final StateFlow contentFlow;
    public final ContentDirectoryMusicUiState uiState;

    public ContentDirectoryMusicRecompose(StateFlow contentFlow, ContentDirectoryMusicUiState uiState,
            int changed, int variant) {
        this.variant = variant;
        this.contentFlow = contentFlow;
        this.uiState = uiState;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Variant 0 draws the grid, 1 the 123 content and 2 the Abc content. Any other value,
        // including a negative one, draws the list.
        switch (variant) {
            case 0:
                ContentDirectoryMusicGridKt.ContentDirectoryMusicGrid(contentFlow, uiState, composer, AnchoredGroupPath.updateChangedFlags(1));
                break;
            case 1:
                ContentDirectoryMusicGridKt.ContentDirectoryMusic123Content(contentFlow, uiState, composer, AnchoredGroupPath.updateChangedFlags(1));
                break;
            case 2:
                ContentDirectoryMusicGridKt.ContentDirectoryMusicAbcContent(contentFlow, uiState, composer, AnchoredGroupPath.updateChangedFlags(1));
                break;
            default:
                ContentDirectoryMusicGridKt.ContentDirectoryMusicList(contentFlow, uiState, composer, AnchoredGroupPath.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
