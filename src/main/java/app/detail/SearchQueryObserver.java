/*
 * Reacts to a new search query by hiding the begin message, storing the query on the activity and
 * posting a request task on the list view. It posts a latest-results task when the data source is
 * 20 and a regular search task otherwise. The task reads the page when it runs, not when it is
 * posted.
 */
package app.detail;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.MainViewBinding;

import com.zalmeza.unsplashapp.ui.view.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryObserver implements Observer {
    public final SearchActivity activity;

    public SearchQueryObserver(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        SearchActivity activity = this.activity;
        String query = (String) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MainViewBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        // The begin message is hidden before the query is stored.
        binding.beginMessageLayout.setVisibility(View.GONE);
        // A null query throws here, after the begin message is already hidden but before the
        // activity's query changes.
        Intrinsics.checkNotNullExpressionValue(query, "value");
        activity.query = query;
        // The data source is unboxed from the live value, so a null value there would throw.
        if (((Number) activity.dataSourceOrigin.getValue()).intValue() == 20) {
            MainViewBinding listBinding = activity.binding;
            if (listBinding != null) {
                listBinding.recyclerView.post(new LatestSearchRunnable(activity, query));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }
        } else {
            MainViewBinding listBinding = activity.binding;
            if (listBinding != null) {
                listBinding.recyclerView.post(new SearchRunnable(activity, query));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }
        }
    }
}
