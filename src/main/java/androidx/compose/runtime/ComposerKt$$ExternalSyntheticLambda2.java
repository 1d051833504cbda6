package androidx.compose.runtime;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.ui.compose.ComposeFragment;

/**
 * The program's lambdas that R8 merged under this name (compose has no class of this name). The
 * ids 18, 19, 21, 24, 26 and 28 are the restart blocks of compose fragments' screens (about,
 * annotation developer info, app details, app developer info, send feedback, AI search
 * assistant): when the screen's scope is invalidated they compose the fragment's ComposeScreen
 * again with the same navigation controller and the changed flags it was first called with.
 */
public final class ComposerKt$$ExternalSyntheticLambda2 implements Function2<Composer, Integer, Unit> {
    public final int classId;

    public final Object f$0;

    public final Object f$1;

    public final int f$2;

    public ComposerKt$$ExternalSyntheticLambda2(Object fragment, Object navController, int changed, int classId) {
        this.classId = classId;
        this.f$0 = fragment;
        this.f$1 = navController;
        this.f$2 = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        switch (this.classId) {
            case 18:
            case 19:
            case 21:
            case 24:
            case 26:
            case 28:
                // The forced bit is set so the screen recomposes even where nothing it reads changed.
                ((ComposeFragment) this.f$0).ComposeScreen((NavController) this.f$1, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No lambda of this holder has id " + this.classId);
        }
    }
}
