/*
 * Adapts a Modifier and ComposableLambda pair into a function of Composer and flags, which classId
 * routes to one of three layout composables.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import coil.decode.DecodeUtils

import org.valnoria.ldssa.ux.aisearchassistant.chatbubble.ChatBubbleConstraints

@Suppress("FunctionName", "unused")
class HomeScreenCardLayoutLambda(val modifier: Modifier, val content: ComposableLambda, changedFlags: Int, val classId: Int): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            // Any classId other than 0 or 1, negative values included, reaches
            // ChatBubbleConstraints; each branch's flags come from updateChangedFlags applied to
            // its own constant.
            0 -> HomeScreenCard(modifier, content, composer, updateChangedFlags(391))
            1 -> DecodeUtils.SimpleLayout(modifier, content, composer, updateChangedFlags(49))
            else -> ChatBubbleConstraints(modifier, content, composer, updateChangedFlags(49))
        }
    }
}
