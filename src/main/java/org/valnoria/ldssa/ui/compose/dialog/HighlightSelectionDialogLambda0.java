/*
 * Serves two dialog paths through one function of a ComposerImpl and a boxed Integer, and the
 * constructor chosen picks the path. With classId 0 it draws a Surface with the theme's extraLarge
 * corner shape and the stored colour and elevation; its content is a remembered lambda holding the
 * title, items, action, content and dismiss callback. With classId 1 it passes the title, items,
 * colour, elevation and dismiss callback, plus text and DialogProperties, to
 * InputDialogKt.MenuOptionsDialog_O0JNTnM.
 */
package org.valnoria.ldssa.ui.compose.dialog;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.DatePickerKt$$ExternalSyntheticLambda4;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.window.DialogProperties;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModelLambda0;
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt;

public final class HighlightSelectionDialogLambda0 implements Function2 {
    // 0 renders the dialog surface, 1 forwards to MenuOptionsDialog
    public final int classId;
    public final long containerColor;
    public final float tonalElevation;
    public final String title;
    public final List items;
    // Action lambda for classId 0, text for classId 1
    public final Object detail;
    // Content lambda for classId 0, DialogProperties for classId 1
    public final Object extra;
    public final Function0 onDismissRequest;

    public HighlightSelectionDialogLambda0(long containerColor, float tonalElevation, String title, List items, ContentViewerViewModelLambda0 action, Function2 content, Function0 onDismissRequest) {
        this.classId = 0;
        this.containerColor = containerColor;
        this.tonalElevation = tonalElevation;
        this.title = title;
        this.items = items;
        this.detail = action;
        this.extra = content;
        this.onDismissRequest = onDismissRequest;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0: {
                ContentViewerViewModelLambda0 action = (ContentViewerViewModelLambda0) this.detail;
                Function2 content = (Function2) this.extra;
                ComposerImpl composer = (ComposerImpl) composerObject;
                int changed = (Integer) changedObject;
                // Lets the composer skip this group. The second argument is true unless the low
                // two bits of changed equal 2: changed 3 gives true with bit 1 set, while changed
                // 2 gives false with 0. When the group is skipped, skipToGroupEnd keeps what was
                // drawn before.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Read from the LocalShapes composition local, so the corner shape follows
                    // whatever Shapes the surrounding composition provides.
                    RoundedCornerShape extraLarge = ((Shapes) composer.consume(ShapesKt.LocalShapes)).extraLarge;
                    // Remembered under a fixed key, so recomposition keeps one
                    // ComposableLambdaImpl and only updates the block it runs with the values
                    // captured now.
                    ComposableLambdaImpl surfaceContent = Expect_jvmKt.rememberComposableLambda(-1583525867,
                            new DatePickerKt$$ExternalSyntheticLambda4(this.title, this.items, action, content, this.onDismissRequest, 11), composer);
                    SurfaceKt.Surface_T9BRK9s(null, extraLarge, this.containerColor, 0L, this.tonalElevation, 0.0F, surfaceContent, composer, 12582912, 105);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) this.detail;
                DialogProperties properties = (DialogProperties) this.extra;
                ComposerImpl composer = (ComposerImpl) composerObject;
                ((Integer) changedObject).getClass();
                // Unlike branch 0, this path does not check for skipping and calls with flags of
                // updateChangedFlags(1).
                InputDialogKt.MenuOptionsDialog_O0JNTnM(this.onDismissRequest, this.title, text, this.items, properties, this.containerColor, this.tonalElevation, composer,
                        AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The casts in invoke depend on this constructor storing text in detail and DialogProperties
     * in extra, to match classId 1.
     */
    public HighlightSelectionDialogLambda0(Function0 onDismissRequest, String title, String text, List items, DialogProperties properties, long containerColor, float tonalElevation, int i) {
        this.classId = 1;
        this.onDismissRequest = onDismissRequest;
        this.title = title;
        this.detail = text;
        this.items = items;
        this.extra = properties;
        this.containerColor = containerColor;
        this.tonalElevation = tonalElevation;
    }
}
