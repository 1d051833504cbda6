package org.valnoria.mobile.navigation

/**
 * Lambdas of the navigation library, merged by R8 into one class that switches on [classId].
 */
class RouteUtilLambda0(private val classId: Int) : (String) -> CharSequence {
    override fun invoke(argName: String): CharSequence = when (classId) {
        // an optional argument of a route definition: "name={name}"
        0 -> "$argName={$argName}"
        else -> throw IllegalStateException("RouteUtilLambda0: unknown classId $classId")
    }
}
