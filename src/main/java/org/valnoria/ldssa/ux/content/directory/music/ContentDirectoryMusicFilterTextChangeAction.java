/*
 * Handles each change of the music directory filter text. Before forwarding the new value, it
 * reads the current filterText. When that text is blank, it resets the filter field's vertical
 * offset to 0 so the field is fully shown again. It then sets filterTextEdited and passes the new
 * value to uiState's setFilterText. The check sees the text from before this change, because this
 * action never writes filterText itself.
 */
package org.valnoria.ldssa.ux.content.directory.music;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ContentDirectoryMusicFilterTextChangeAction implements Function1<String, Unit> {
    public final int variant;
    public final ParcelableSnapshotMutableFloatState filterTextFieldOffsetHeightPx;
    public final ContentDirectoryMusicUiState uiState;
    public final MutableState<String> filterText;
    public final MutableState<Boolean> filterTextEdited;

    public ContentDirectoryMusicFilterTextChangeAction(ParcelableSnapshotMutableFloatState filterTextFieldOffsetHeightPx,
            ContentDirectoryMusicUiState uiState, MutableState<String> filterText, MutableState<Boolean> filterTextEdited,
            int variant) {
        this.variant = variant;
        this.filterTextFieldOffsetHeightPx = filterTextFieldOffsetHeightPx;
        this.uiState = uiState;
        this.filterText = filterText;
        this.filterTextEdited = filterTextEdited;
    }

    @Override
    public final Unit invoke(String value) {
        // grid and list variants share the same action
        switch (variant) {
            case 0:
                // show the filter field again when typing starts
                if (StringsKt.isBlank(filterText.getValue())) {
                    filterTextFieldOffsetHeightPx.setFloatValue(0.0F);
                }
                filterTextEdited.setValue(Boolean.TRUE);
                uiState.getSetFilterText().invoke(value);
                break;
            default:
                if (StringsKt.isBlank(filterText.getValue())) {
                    filterTextFieldOffsetHeightPx.setFloatValue(0.0F);
                }
                filterTextEdited.setValue(Boolean.TRUE);
                uiState.getSetFilterText().invoke(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
