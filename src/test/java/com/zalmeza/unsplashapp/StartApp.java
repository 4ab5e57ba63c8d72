/*
 * Runs as a test only to bring the app up and record it. It waits for cards, lets 1.5 seconds of
 * looper time pass, and logs the title, the selected bottom tab with its sort tab, and the card
 * count. It then draws the whole window into a bitmap.
 */
package com.zalmeza.unsplashapp;

import static com.zalmeza.unsplashapp.AppRun.cards;
import static com.zalmeza.unsplashapp.AppRun.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalmeza.unsplashapp.ui.view.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the local API server on 127.0.0.1, then the app (MyApp, then
 * MainActivity) in Robolectric; prints what the main screen shows and saves target/screenshot-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + AppRun.server().wallhavenUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvMain);
        waitFor(() -> cards(grid) > 0);
        // Polling until the clock passes the deadline keeps the looper running for 1.5 seconds, so
        // images still loading can arrive before the capture.
        long settle = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > settle);

        BottomNavigationView nav = activity.findViewById(R.id.bottomNavMenu);
        TabLayout tabs = activity.findViewById(R.id.tabMainFragment);
        System.out.println("title: " + activity.getTitle());
        System.out.println("tab: " + nav.getMenu().findItem(nav.getSelectedItemId()).getTitle()
                + " / sort " + tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        System.out.println("cards: " + cards(grid));

        View root = activity.getWindow().getDecorView();
        // The decor view's size follows the configured qualifiers: 360 by 640 dp at xhdpi's
        // density of 2 gives a 720 by 1280 pixel bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File out = new File("target", "screenshot-main.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
