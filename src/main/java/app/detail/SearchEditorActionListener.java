/*
 * Starts a search from the keyboard's search key. Non-empty input text resets the search and
 * becomes the view model's query, while empty input shows a short toast. In both cases a done
 * action is then sent to the input.
 */
package app.detail;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.binding.MainViewBinding;

import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.SearchActivity;

import kotlin.jvm.internal.Intrinsics;
import com.zalmeza.unsplashapp.viewModel.ViewModelSearch;

/**
 * Keyboard handler for the search input; only IME_ACTION_SEARCH is handled, others are
 * ignored.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        SearchActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any other action id goes straight to return false without touching the input.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            MainViewBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }
            CharSequence text = binding.searchInput.getText();
            // Null text and zero-length text both count as empty.
            if (text != null && text.length() != 0) {
                activity.resetSearch();
                ViewModelSearch viewModel = activity.getViewModel();
                MainViewBinding inputBinding = activity.binding;
                if (inputBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                // The query is the input's current text, read again after resetSearch has run.
                String query = String.valueOf(inputBinding.searchInput.getText());
                viewModel.getClass();
                // Setting the live value notifies its active observers; the request itself is not
                // started here.
                viewModel.searchQuery.setValue(query);
            } else {
                Toast.makeText(activity, activity.getString(R.string.msgSearchBoxEmpty), Toast.LENGTH_SHORT).show();
            }
            MainViewBinding inputBinding = activity.binding;
            if (inputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }
            // Sent after either branch.
            inputBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
