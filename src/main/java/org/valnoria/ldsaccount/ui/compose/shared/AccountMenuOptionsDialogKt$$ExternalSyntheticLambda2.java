/*
 * Function2 taking a composer and changed flags that runs one of two composable bodies, chosen by
 * the $r8$classId each constructor fixes. With id 0 it calls AccountMenuOptionsDialog_V_9fs2A with
 * the captured callback, title string, option list, dialog properties, shape and long. With any
 * other id it draws extra verses for sheet music. It does this by remembering a layout callback
 * over a MutableState and a second callback that is rebuilt when either UI state instance changes,
 * then reading the current ExtraSheetMusicData from a State and calling ExtraVerses_y6kRuwI. The
 * five object slots and f$5 are shared, so their types depend on the id.
 */
package org.valnoria.ldsaccount.ui.compose.shared;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.RulerKt;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.ui.window.DialogProperties;

import io.reactivex.exceptions.CompositeException$WrappedPrintStream;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.shared.model.domain.content.ExtraSheetMusicData;
import org.valnoria.ldssa.ux.content.item.ContentUiState;
import org.valnoria.ldssa.ux.content.item.musicxml.ContentItemMusicXmlUiState;
import org.valnoria.ldssa.ux.content.item.musicxml.SheetRenderingData;
import org.valnoria.ldssa.ux.helptips.HelpTipsScreenKt$$ExternalSyntheticLambda20;
import org.valnoria.ldssa.ux.image.ImageViewerScreenKt$$ExternalSyntheticLambda1;

public final class AccountMenuOptionsDialogKt$$ExternalSyntheticLambda2 implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    public final Object f$4;
    public final long f$5;

    /**
     * The changed argument is not kept; the dialog branch always passes updateChangedFlags(1)
     * instead.
     */
    public AccountMenuOptionsDialogKt$$ExternalSyntheticLambda2(Function0 function0, String str, List list, DialogProperties dialogProperties, Shape shape, long longValue, int changed) {
        this.$r8$classId = 0;
        this.f$0 = function0;
        this.f$1 = str;
        this.f$2 = list;
        this.f$3 = dialogProperties;
        this.f$4 = shape;
        this.f$5 = longValue;
    }

    /**
     * Fills the same slots with sheet-music data: f$0 the rendering data, f$1 and f$2 the two UI
     * states, f$3 the MutableState used on layout, f$4 the State of extra sheet music and f$5 the
     * long passed to ExtraVerses.
     */
    public AccountMenuOptionsDialogKt$$ExternalSyntheticLambda2(SheetRenderingData sheetRenderingData, long longValue, ContentItemMusicXmlUiState contentItemMusicXmlUiState, ContentUiState contentUiState, MutableState mutableState, State state) {
        this.$r8$classId = 1;
        this.f$0 = sheetRenderingData;
        this.f$5 = longValue;
        this.f$1 = contentItemMusicXmlUiState;
        this.f$2 = contentUiState;
        this.f$3 = mutableState;
        this.f$4 = state;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.$r8$classId) {
            case 0:
                ((Integer) changedFlags).intValue();
                AccountFocusUtilKt.AccountMenuOptionsDialog_V_9fs2A((Function0) this.f$0, (String) this.f$1, (List) this.f$2, (DialogProperties) this.f$3, (Shape) this.f$4, this.f$5, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                break;
            default:
                int flags = ((Integer) changedFlags).intValue();
                SheetRenderingData sheetRenderingData = (SheetRenderingData) this.f$0;
                // Receives bit 0 of the flags and whether the low two bits differ from 2: flags 2
                // give 0 and false, flags 3 give 1 and true. When it returns false the whole body
                // is skipped with skipToGroupEnd.
                if (((ComposerImpl) composer).shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Object onPositioned = ((ComposerImpl) composer).rememberedValue();
                    // Empty marks a slot never filled, so the callback is built on the first
                    // composition only and the same instance is reused afterwards.
                    if (onPositioned == Composer$Companion.Empty) {
                        onPositioned = new ImageViewerScreenKt$$ExternalSyntheticLambda1((MutableState) this.f$3, 9);
                        ((ComposerImpl) composer).updateRememberedValue(onPositioned);
                    }
                    Function1 function1 = (Function1) onPositioned;
                    Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
                    Modifier modifier = RulerKt.onGloballyPositioned(companion, function1);
                    ExtraSheetMusicData extraSheetMusicData = (ExtraSheetMusicData) ((State) this.f$4).getValue();
                    long extraSheetMusicSize = sheetRenderingData.extraSheetMusicSize;
                    GenericFontFamily extraSheetMusicFamily = sheetRenderingData.extraSheetMusicFamily;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The single bar evaluates both changedInstance calls every time, so the
                    // composer sees the same calls on each pass; if either UI state is a new
                    // instance, the callback is rebuilt.
                    boolean changed = composerImpl.changedInstance((ContentItemMusicXmlUiState) this.f$1) | composerImpl.changedInstance((ContentUiState) this.f$2);
                    Object extraVersesCallback = ((ComposerImpl) composer).rememberedValue();
                    if (changed || extraVersesCallback == Composer$Companion.Empty) {
                        extraVersesCallback = new HelpTipsScreenKt$$ExternalSyntheticLambda20(11, (ContentItemMusicXmlUiState) this.f$1, (ContentUiState) this.f$2);
                        ((ComposerImpl) composer).updateRememberedValue(extraVersesCallback);
                    }
                    // The rendering data supplies size and font family, the captured f$5 long
                    // comes next, and the two trailing ints are fixed flag values.
                    CompositeException$WrappedPrintStream.ExtraVerses_y6kRuwI(extraSheetMusicData, extraSheetMusicSize, extraSheetMusicFamily, this.f$5, modifier, (Function1) extraVersesCallback, (ComposerImpl) composer, 24576, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
