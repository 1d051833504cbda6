/*
 * A Compose restart callback that calls the app bar title composable again with the two strings,
 * the flag and the ints captured on its first run.
 */
package org.valnoria.mobile.ui.compose.material3.appbar;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppBarTitleKt$$ExternalSyntheticLambda2 implements Function2 {

    public final String f$0;
    public final String f$1;
    public final boolean f$2;
    public final int f$3;
    public final int f$4;
    public final int f$5;
    public final int f$6;

    public AppBarTitleKt$$ExternalSyntheticLambda2(String str, String str2, boolean z, int i, int i2, int i3, int i4) {
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = z;
        this.f$3 = i;
        this.f$4 = i2;
        this.f$5 = i3;
        this.f$6 = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        // Sets the lowest bit of the captured changed flags before updateChangedFlags adjusts
        // them, so the repeated call is treated as a forced recomposition. The last captured int
        // goes through untouched after the composer.
        int changed = AnchoredGroupPath.updateChangedFlags(this.f$5 | 1);
        AppBarMenuKt.AppBarTitle_b6BnsTs(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer, changed, this.f$6);
        return Unit.INSTANCE;
    }
}
