/*
 * A composable body that draws the multi-select dialog's container: a Surface with the theme's
 * extra-large rounded shape. Its content is a remembered lambda built from the remaining captured
 * arguments. The flags check decides whether to draw or to skip to the group end.
 */
package org.valnoria.mobile.ui.compose.material3.dialog;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.DateInputKt$$ExternalSyntheticLambda2;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier$Companion;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiSelectDialogKt$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * f$1 and f$2 go straight into the Surface call, and f$3 through f$10 go to the content lambda
     * in order.
     */
    public final long f$1;
    public final float f$2;
    public final String f$3;
    public final String f$4;
    public final List f$5;
    public final SnapshotStateList f$6;
    public final Function2 f$7;
    public final Function0 f$8;
    public final Function2 f$9;
    public final Function1 f$10;

    public MultiSelectDialogKt$$ExternalSyntheticLambda0(long j, float f, String str, String str2, List list, SnapshotStateList snapshotStateList, Function2 function2, Function0 function0, Function2 function22, Function1 function1) {
        this.f$1 = j;
        this.f$2 = f;
        this.f$3 = str;
        this.f$4 = str2;
        this.f$5 = list;
        this.f$6 = snapshotStateList;
        this.f$7 = function2;
        this.f$8 = function0;
        this.f$9 = function22;
        this.f$10 = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        int flags = (Integer) obj2;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Reads the shapes from the current composition local, so the container's corners
            // follow the active Material theme.
            RoundedCornerShape roundedCornerShape = ((Shapes) composer.consume(ShapesKt.LocalShapes)).extraLarge;
            // Remembered under a fixed key, so the content lambda instance is kept across
            // recompositions while the values it captures are refreshed.
            ComposableLambdaImpl content = Expect_jvmKt.rememberComposableLambda(-658693037, new DateInputKt$$ExternalSyntheticLambda2(this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10), composer);
            // Passes 0L and 0.0f for two Surface parameters and applies no modifier beyond the
            // empty Modifier.Companion.
            SurfaceKt.Surface_T9BRK9s(Modifier$Companion.$$INSTANCE, roundedCornerShape, this.f$1, 0L, this.f$2, 0.0f, content, composer, 12582912, 104);
        } else {
            // Skipping keeps the previously emitted surface in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
