package app.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SearchInjection implements OnContextAvailableListener {
	public final HiltLayoutActivity activity;

	@Override
	public final void onContextAvailable(Context context) {
		HiltLayoutActivity host = this.activity;
		// injected makes injectSearchActivity() run only once, even if the context becomes ready again.
		if(!host.injected) {
			host.injected = true;
            ((SearchActivityInjector)host.generatedComponent()).injectSearchActivity();
		}

	}

	public SearchInjection(HiltLayoutActivity activity) {
		this.activity = activity;
	}
}
