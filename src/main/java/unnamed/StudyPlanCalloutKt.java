package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * The string lookups of the program's compiled composables, which R8 outlined into this class:
 * each reads a string resource in the current composition, as Compose's stringResource does,
 * and hands on to it. The composer is the caller's; these read only, so they start no group.
 */
public final class StudyPlanCalloutKt {
    private StudyPlanCalloutKt() {
    }

    /** The string resource {@code id}. */
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** The string resource {@code id}, formatted with {@code formatArgs}. */
    public static String stringResource(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** The plural resource {@code id} for {@code count}, formatted with {@code formatArgs}. */
    public static String pluralStringResource(int id, int count, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.pluralStringResource(id, count, formatArgs, composer, 0);
    }
}
