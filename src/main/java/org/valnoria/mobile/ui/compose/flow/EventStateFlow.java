/*
 * Declares a raw StateFlow subtype with no added members.
 */
package org.valnoria.mobile.ui.compose.flow;

import kotlinx.coroutines.flow.StateFlow;

public interface EventStateFlow extends StateFlow {

}
