/*
 * Indeterminate progress bar whose visibility follows the active flag only when update() is
 * called; setting active alone changes nothing on screen.
 */
package loading;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

/**
 * The spinner of LoadingDialog; update() shows it while active.
 */
public final class LoadingView extends ProgressBar {
    public boolean active;

    public LoadingView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public final void update() {
        setVisibility(active ? View.VISIBLE : View.INVISIBLE);
    }
}
