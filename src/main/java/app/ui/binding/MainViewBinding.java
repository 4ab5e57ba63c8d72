/*
 * Groups the views of a search screen: the search input and its layout, the result list with its
 * refresh layout and floating button, and the begin, loading, empty and error panels. Every field
 * is final and set once by the constructor. Nothing is looked up here, so the caller must pass
 * views that already exist.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MainViewBinding {
  @NonNull
  public final ConstraintLayout beginMessageLayout;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ErrorResultBinding errorLayout;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Typed as MediaEventForwarder, whose four-view constructor takes a root ConstraintLayout, a
   * ConstraintLayout, an ImageView and a TextView for this panel.
   */
  @NonNull
  public final MediaEventForwarder emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchLayout;

  /**
   * Binding of activity_search. The root CoordinatorLayout is not kept; emptyLayout is the
   * empty-search include and loadingLayout the search progress panel.
   */
  public MainViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout beginMessageLayout, @NonNull MediaEventForwarder emptyLayout,
      @NonNull ErrorResultBinding errorLayout, @NonNull ConstraintLayout loadingLayout,
      @NonNull TextInputEditText searchInput, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextInputLayout searchLayout) {
    // Parameter order differs from field order, so positional arguments must follow the
    // constructor signature.
    this.beginMessageLayout = beginMessageLayout;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.searchInput = searchInput;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
  }
}
