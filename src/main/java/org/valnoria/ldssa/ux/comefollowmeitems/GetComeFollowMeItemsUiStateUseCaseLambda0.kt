/*
 * Adapts the screen's navigate lambda to a (NavAction) -> Unit, passing each action straight
 * through to it unchanged.
 */
package org.valnoria.ldssa.ux.comefollowmeitems

import org.valnoria.ldssa.ux.comefollowmeitems.ComeFollowMeItemsScreenLambda8
import org.valnoria.mobile.navigation.NavAction

public class GetComeFollowMeItemsUiStateUseCaseLambda0(
    public val navigate: ComeFollowMeItemsScreenLambda8,
    public val classId: Int,
) : (NavAction) -> Unit {
    public override operator fun invoke(action: NavAction) {
        navigate.invoke(action)
    }
}
