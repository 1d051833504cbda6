package io.ktor.util.date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The program's empty callbacks, which R8 merged under this name: the default "do nothing" that
 * its compiled composables remember for a send or click a screen does not handle. Each id (3, 7)
 * stands for one such lambda; all of them do nothing. ktor has no class of this name.
 */
public final class GMTDate$$ExternalSyntheticLambda0 implements Function0<Unit> {
    public final int classId;

    public GMTDate$$ExternalSyntheticLambda0(int classId) {
        this.classId = classId;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
