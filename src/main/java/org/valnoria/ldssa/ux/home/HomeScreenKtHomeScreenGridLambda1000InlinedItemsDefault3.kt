/*
 * Takes an index, reads the element of items at that position, and always returns null.
 */
package org.valnoria.ldssa.ux.home

internal class HomeScreenKtHomeScreenGridLambda1000InlinedItemsDefault3(
    private val classId: Int,
    private val items: List<*>,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Every classId branch does the same lookup, so classId does not change the outcome. A p1
        // that is not a Number throws ClassCastException. An index outside 0 until items.size
        // throws IndexOutOfBoundsException; for example, index 3 fails on a three-element list.
        when (classId) {
            0 -> items[(p1 as Number).toInt()]
            1 -> items[(p1 as Number).toInt()]
            2 -> items[(p1 as Number).toInt()]
            3 -> items[(p1 as Number).toInt()]
            4 -> items[(p1 as Number).toInt()]
            5 -> items[(p1 as Number).toInt()]
            6 -> items[(p1 as Number).toInt()]
            7 -> items[(p1 as Number).toInt()]
            8 -> items[(p1 as Number).toInt()]
            9 -> items[(p1 as Number).toInt()]
            10 -> items[(p1 as Number).toInt()]
            11 -> items[(p1 as Number).toInt()]
            12 -> items[(p1 as Number).toInt()]
            13 -> items[(p1 as Number).toInt()]
            14 -> items[(p1 as Number).toInt()]
            15 -> items[(p1 as Number).toInt()]
            16 -> items[(p1 as Number).toInt()]
            17 -> items[(p1 as Number).toInt()]
            18 -> items[(p1 as Number).toInt()]
            19 -> items[(p1 as Number).toInt()]
            20 -> items[(p1 as Number).toInt()]
            21 -> items[(p1 as Number).toInt()]
            22 -> items[(p1 as Number).toInt()]
            23 -> items[(p1 as Number).toInt()]
            24 -> items[(p1 as Number).toInt()]
            25 -> items[(p1 as Number).toInt()]
            26 -> items[(p1 as Number).toInt()]
            27 -> items[(p1 as Number).toInt()]
            28 -> items[(p1 as Number).toInt()]

            else -> items[(p1 as Number).toInt()]
        }
        // The element read above is discarded, so callers get null back whatever the index, and
        // only the cast and the bounds check have any effect.
        return null
    }
}
