/*
 * Keeps composable lambda instances that composableLambdaInstance builds from an integer key, a
 * false tracked flag and a content value, so each instance can be reused rather than wrapped
 * again. Two fields wrap the same start-new-plan button content under different keys, and the
 * third wraps the manage-plans column content.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ClassName", "ObjectPropertyName")
abstract class `ComposableSingletons$StudyPlansCardKt` {
    companion object {
        @JvmField
        val `lambda$612409717` = composableLambdaInstance(612409717, false, StartNewPlanButtonContent)

        @JvmField
        val `lambda$-2132185219` = composableLambdaInstance(-2132185219, false, StartNewPlanButtonContent)

        @JvmField
        val `lambda$-1623691505` = composableLambdaInstance(-1623691505, false, ManagePlansElevatedCardContent)

        /**
         * Runs once, when the companion object is first initialized, and wraps each preview under
         * its own key.
         */
        init {
            // Preview lambdas are created but not kept
            composableLambdaInstance(-1432693723, false, @Composable { CompactManagePlansCardPreview() })
            composableLambdaInstance(-1781778680, false, @Composable { CompactCustomGridItemPreview() })
            composableLambdaInstance(-1331461094, false, @Composable { MediumCustomStudyPlanItemPreview() })
            composableLambdaInstance(718748001, false, @Composable { MediumFlatCustomStudyPlanPreview() })
            composableLambdaInstance(-1234087813, false, @Composable { MediumManagePlansCardPreview() })
            composableLambdaInstance(-2090999438, false, @Composable { CompactCardPreview() })
            composableLambdaInstance(1933279836, false, @Composable { MediumCardPreview() })
        }
    }
}
