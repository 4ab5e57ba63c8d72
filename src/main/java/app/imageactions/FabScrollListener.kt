/*
 * Scroll listener for a staggered grid that asks subclasses for more items near the end of the
 * list and shows or hides a floating action button. Subclasses supply loadMoreItems, isLastPage
 * and isLoading, and onScrolled checks all three on every scroll event.
 */
package app.imageactions

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton

abstract class FabScrollListener (
    private val layoutManager: StaggeredGridLayoutManager,
    private val fab :FloatingActionButton
) : RecyclerView.OnScrollListener() {



    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val pastVisibleItems = IntArray(1)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount: Int = layoutManager.itemCount

        // Only the first span's position is used, and it is -1 when no item is visible.
        val firstVisibleItem =
            layoutManager.findFirstVisibleItemPositions(null)[0]

        // With 20 items, more are loaded once first plus visible exceeds 16; for example 11 + 6 =
        // 17 triggers a load but 10 + 6 does not.
        if (!isLoading() && !isLastPage()) {
            if (
                firstVisibleItem + visibleItemCount > totalItemCount - 4
                && firstVisibleItem >= 0
            ) {
                loadMoreItems()
            }
        }

        // Scrolling up hides the button and scrolling down shows it. The check below can still
        // hide it on the same event.
        if (dy < 0 && fab.isShown) {
            fab.hide()
        } else if (dy > 0 && !fab.isShown) {
            fab.show()
        }
        // This casts the RecyclerView's own layout manager and throws ClassCastException if it is
        // not a StaggeredGridLayoutManager.
        val  gridLayoutManager =
            recyclerView.layoutManager as StaggeredGridLayoutManager
        val firstCompletelyVisibleItems =
            gridLayoutManager.findFirstCompletelyVisibleItemPositions(null)
        // pastVisibleItems[0] stays 0, so this matches when the first item is fully visible
        if (firstCompletelyVisibleItems[0] == pastVisibleItems[0]) {
            fab.hide()
        }

    }

    /**
     * This is called on every scroll event that meets the threshold, so isLoading must return true
     * while a load is running to avoid repeated calls.
     */
    abstract fun loadMoreItems()

    abstract   fun isLastPage(): Boolean
    abstract  fun isLoading(): Boolean

}
