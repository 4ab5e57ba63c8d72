/*
 * Maps the dark-theme switch's new value to the app-wide AppCompat night mode.
 */
package theme;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

/**
 * Change listener of the "darkTheme" switch: the new value turns night mode on or off at once.
 * The switch stores the value itself when this returns true; MyApp applies the stored value at start.
 */
public final class ThemeHelper implements Preference.OnPreferenceChangeListener {

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// Any value other than Boolean.TRUE, null included, selects MODE_NIGHT_NO.
		AppCompatDelegate.setDefaultNightMode(Boolean.TRUE.equals(newValue) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
		return true;
	}
}
