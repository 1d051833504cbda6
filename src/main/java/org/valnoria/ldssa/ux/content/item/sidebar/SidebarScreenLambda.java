/*
 * Re-enters the SidebarScreen composable with the navigation controller, content and sidebar view
 * models, and fragment manager captured at construction. The composer is whatever the runtime
 * passes in, and each call returns Unit.
 */
package org.valnoria.ldssa.ux.content.item.sidebar;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.ux.content.item.ContentViewModel;
import org.valnoria.ldssa.ux.home.HomeScreenKt;

public final class SidebarScreenLambda implements Function2 {
    public final int $r8$classId;
    public final NavHostController f$0;
    public final ContentViewModel f$1;
    public final SidebarViewModel f$2;
    public final FragmentManager f$3;

    /**
     * Only classId and the four references are stored; the int i argument is not kept.
     */
    public SidebarScreenLambda(NavHostController navHostController, ContentViewModel contentViewModel, SidebarViewModel sidebarViewModel, FragmentManager fragmentManager, int i, int classId) {
        this.$r8$classId = classId;
        this.f$0 = navHostController;
        this.f$1 = contentViewModel;
        this.f$2 = sidebarViewModel;
        this.f$3 = fragmentManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the identical call, so classId does not change the outcome.
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                // The fixed flag 1 goes through AnchoredGroupPath.updateChangedFlags before
                // reaching SidebarScreen, and the second invoke argument is not read.
                HomeScreenKt.SidebarScreen(this.f$0, this.f$1, this.f$2, this.f$3, composer, AnchoredGroupPath.updateChangedFlags(1));
                break;
            default:
                ComposerImpl composer2 = (ComposerImpl) obj;
                HomeScreenKt.SidebarScreen(this.f$0, this.f$1, this.f$2, this.f$3, composer2, AnchoredGroupPath.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
