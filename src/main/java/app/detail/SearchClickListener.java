/*
 * Search button handler for the search screen. With text in the input, it resets the search state
 * and sets the view model's search query; otherwise it shows a short empty-box toast. Either way
 * it then sends a done action to the input.
 */
package app.detail;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import app.ui.binding.MainViewBinding;

import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.SearchActivity;

import kotlin.jvm.internal.Intrinsics;
import com.zalmeza.unsplashapp.viewModel.ViewModelSearch;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SearchActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MainViewBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        CharSequence text = binding.searchInput.getText();
        // Null text and zero-length text both count as empty. The input text is only checked for
        // presence: the query that gets set is the activity's stored query field, read after
        // resetSearch has run.
        if (text != null && text.length() != 0) {
            activity.resetSearch();
            ViewModelSearch viewModel = activity.getViewModel();
            String query = activity.query;
            viewModel.getClass();
            // A null stored query throws here, before the live value is set.
            Intrinsics.checkNotNullParameter(query, "value");
            viewModel.searchQuery.setValue(query);
        } else {
            Toast.makeText(activity, activity.getString(R.string.msgSearchBoxEmpty), Toast.LENGTH_SHORT).show();
        }
        MainViewBinding inputBinding = activity.binding;
        if (inputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        // Runs after either branch.
        inputBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }
}
