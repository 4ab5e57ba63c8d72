/*
 * Holds the views of a list screen, including a nested ErrorResultBinding and a SettingsStore, all
 * set by the constructor. There is no bind method, so the caller supplies every reference.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListScreenBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ErrorResultBinding errorLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SettingsStore tabs;

  /**
   * rootView is taken but not stored. emptyText is the last parameter although it is the first
   * field, so positional calls must follow this signature's order.
   */
  public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorResultBinding errorLayout,
      @NonNull FloatingActionButton fab,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SettingsStore tabs,
      @NonNull TextView emptyText) {
    this.emptyText = emptyText;
    this.errorLayout = errorLayout;
    this.fab = fab;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabs = tabs;
  }

}
