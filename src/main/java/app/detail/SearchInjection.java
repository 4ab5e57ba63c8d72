package app.detail;

import app.contextaware.ContextReadyListener;

public final class SearchInjection implements ContextReadyListener {
	public final HiltLayoutActivity activity;

	@Override
	public final void onContextReady() {
		HiltLayoutActivity host = this.activity;
		// injected makes inject() run only once, even if the context becomes ready again.
		if(!host.injected) {
			host.injected = true;
            ((Injector)host.generatedComponent()).inject();
		}

	}

	public SearchInjection(HiltLayoutActivity activity) {
		this.activity = activity;
	}
}
