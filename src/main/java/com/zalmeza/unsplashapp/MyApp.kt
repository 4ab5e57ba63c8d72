/*
 * Application subclass that publishes the application context through a companion object. At start
 * it reads the darkTheme preference and picks the night mode for every activity from it.
 */
package com.zalmeza.unsplashapp

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import app.di.HiltApplication
import app.ui.binding.SettingsStore

/**
 * Keeps the application context for code that has none at hand, and applies the night mode the
 * settings switch "darkTheme" saved.
 */
class MyApp : HiltApplication() {

    override fun onCreate() {
        // Assigned before super.onCreate(), so code run from the superclass's onCreate already
        // finds appContext set; reading the lateinit before this assignment throws.
        appContext = applicationContext
        super.onCreate()
        // A missing key reads as false, so a fresh install starts with MODE_NIGHT_NO rather than
        // following the system setting.
        val darkTheme = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("darkTheme", false)
        AppCompatDelegate.setDefaultNightMode(
            if (darkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    companion object PrefsProvider {
        /** Set in onCreate; Java reads it as the static field MyApp.appContext. */
        lateinit var appContext: Context

        /** The "globalPreferences" store; getDataSourceOrigin() is 10 (Unsplash) or 20 (WallHaven). */
        fun getPrefs(): SettingsStore = SettingsStore(appContext)
    }
}
