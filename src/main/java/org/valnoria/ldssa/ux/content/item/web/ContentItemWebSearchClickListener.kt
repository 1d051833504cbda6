/*
 * Three click listeners drive find-on-page navigation by changing markCurrentPosition and
 * totalMarkCount in the fragment's view model and posting events on its channel. The close
 * listener hides the match layout, clears the matches and resets both counters. The next and
 * previous listeners move the index with wraparound, refresh the position text, and then request a
 * scroll to the new match.
 */
package org.valnoria.ldssa.ux.content.item.web

import android.view.View

class ContentItemWebSearchClickListener(
    private val fragment: ContentItemWebFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.run {
            _eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowSearchMatchesLayout(false))
            _eventChannel.sendAsync(ContentItemWebViewModel.Event.ClearFindOnPageMatches)
            totalMarkCount = 0
            markCurrentPosition = 0
        }
    }
}

// Moves to the next search match, wrapping around to the first one
class ContentItemWebNextSearchMatchClickListener(
    private val fragment: ContentItemWebFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.run {
            // With 3 matches, position 2 wraps to 0. When totalMarkCount is 0, this check is also
            // true, so the position stays 0.
            if (markCurrentPosition >= totalMarkCount - 1) {
                markCurrentPosition = 0
            } else {
                markCurrentPosition++
            }
            updateSearchMatchPositionText()
            _eventChannel.sendAsync(ContentItemWebViewModel.Event.ScrollToSearchMatch(markCurrentPosition))
        }
    }
}

// Moves to the previous search match, wrapping around to the last one
class ContentItemWebPreviousSearchMatchClickListener(
    private val fragment: ContentItemWebFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.run {
            // From position 0 with 3 matches, this moves to 2.
            if (markCurrentPosition <= 0) {
                markCurrentPosition = totalMarkCount - 1
            } else {
                markCurrentPosition--
            }
            updateSearchMatchPositionText()
            _eventChannel.sendAsync(ContentItemWebViewModel.Event.ScrollToSearchMatch(markCurrentPosition))
        }
    }
}
