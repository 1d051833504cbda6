/*
 * Binds two subitems to a ContentTopicSubdirectoryAdapter in a RecyclerView that the test lays out
 * itself. It checks that the first row starts as a grid view holder, then calls
 * setDisplayList(true) and lays out again to check that a row already shown now uses the list view
 * holder.
 */
package org.valnoria.ldssa.ux.content.directory.topicsubdirectory

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.model.db.content.topicsubitem.ContentTopicSubdirectoryItem
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/** The topic's subitems switch between grid tiles and numbered list rows, the rows already shown included. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class ContentTopicSubdirectoryAdapterTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun shownRowsTakeTheListLayoutWhenTheDisplayIsToggled() {
        val activity = StartScreen.start().get()
        val adapter = ContentTopicSubdirectoryAdapter()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        // The list is never added to the activity's views, so this exact 1000x2000 measure and
        // layout is what makes it create and bind its rows.
        val layout = {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 2000)
        }
        adapter.submitList(listOf(ContentTopicSubdirectoryItem("s1", "Faith", "Faith", "1"), ContentTopicSubdirectoryItem("s2", "Hope", "Hope", "2")))
        layout()
        // Grid holders are what the adapter gives before setDisplayList is called.
        assertTrue(list.findViewHolderForAdapterPosition(0) is ContentTopicSubdirectoryAdapter.ContentTopicSubdirectoryGridViewHolder)

        adapter.setDisplayList(true)
        layout()
        // Position 1 was bound before the toggle, so the new layout must rebind rows already shown
        // as well as new ones.
        val row = list.findViewHolderForAdapterPosition(1)
        assertTrue("row 2 is $row", row is ContentTopicSubdirectoryAdapter.ContentTopicSubdirectoryListViewHolder)
    }
}
