package unnamed

import androidx.compose.runtime.Composer

/*
 * The formatted string lookup as the program's compiled composables import it from this package
 * (see StudyPlanCalloutKt, which reads it in the caller's composition).
 */

/** The string resource [id], formatted with [formatArgs], read with the caller's [composer]. */
fun stringResource(id: Int, formatArgs: Array<Any?>, composer: Composer): String =
    StudyPlanCalloutKt.stringResource(id, formatArgs, composer)
