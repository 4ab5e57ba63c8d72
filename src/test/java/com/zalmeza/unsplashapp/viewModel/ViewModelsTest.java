package com.zalmeza.unsplashapp.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.coroutine.SaveFavCoroutine;
import app.model.Tag;
import app.model.UnsplashResult;
import app.model.UnsplashSearchResult;
import app.model.WallHavenData;
import app.model.WallHavenResult;

import com.zalmeza.unsplashapp.MyApp;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import database.Image;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zalmeza.unsplashapp.AppRun;
import photoapi.PhotoApiServer;

/** The view models as MyApp's component graph builds them, against the local photo server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class ViewModelsTest {
    private static PhotoApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.server();
    }

    /** An activity whose component comes from Hilt's own managers, as the app's Hilt activities do. */
    public static class Host extends ComponentActivity implements GeneratedComponentManager<Object> {
        private final ActivityComponentManager components = new ActivityComponentManager(this);

        @Override
        public Object generatedComponent() {
            return components.generatedComponent();
        }
    }

    private static <T extends ViewModel> T viewModel(Class<T> type) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        return new ViewModelProvider(host, DefaultViewModelFactories.getActivityFactory(host, host.getDefaultViewModelProviderFactory())).get(type);
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next value load posts to data, as an observer of the screen receives it. */
    private static <T> T next(LiveData<T> data, Runnable load) {
        List<T> seen = new ArrayList<>();
        Observer<T> observer = seen::add;
        data.observeForever(observer);
        seen.clear();
        load.run();
        waitFor(() -> !seen.isEmpty());
        data.removeObserver(observer);
        return seen.get(0);
    }

    private static void assertNewestFirst(List<String> dates) {
        for (int i = 1; i < dates.size(); i++) {
            assertTrue(dates.get(i - 1) + " before " + dates.get(i), dates.get(i - 1).compareTo(dates.get(i)) >= 0);
        }
    }

    private static List<String> wallHavenDates(WallHavenResult... pages) {
        List<String> dates = new ArrayList<>();
        for (WallHavenResult page : pages) {
            for (WallHavenData item : page.items) {
                dates.add(item.getCreatedAt());
            }
        }
        return dates;
    }

    @Test
    public void mainLoadsPagesInTheServersOrderAndKnowsTheLast() {
        ViewModelMain vm = viewModel(ViewModelMain.class);
        LiveData<WallHavenResult> wallHaven = vm.repository.dataSource.results.getPageLiveData();
        WallHavenResult first = next(wallHaven, () -> vm.loadWallhavenImages("date_added", 1));
        WallHavenResult second = next(wallHaven, () -> vm.loadWallhavenImages("date_added", 2));
        assertEquals(24, first.items.size());
        assertEquals(0, first.catchError);
        assertEquals(2, second.meta.currentPage);
        assertNewestFirst(wallHavenDates(first, second));
        int lastPage = first.meta.lastPage;
        assertTrue(lastPage > 2);
        WallHavenResult last = next(wallHaven, () -> vm.loadWallhavenImages("date_added", lastPage));
        // MainPageObserver's rule: the page whose number is meta.lastPage is the last one.
        assertEquals(last.meta.lastPage, last.meta.currentPage);
        assertTrue(last.items.size() > 0 && last.items.size() <= 24);

        LiveData<ArrayList<UnsplashResult>> unsplash = vm.repository.dataSource.results.getImagesLiveData();
        ArrayList<UnsplashResult> photos = next(unsplash, () -> vm.loadUnsplashImages("latest", 1));
        assertEquals(30, photos.size());
        assertEquals(0, photos.get(0).errorCatch);
        List<String> dates = new ArrayList<>();
        for (UnsplashResult photo : photos) {
            dates.add(photo.getCreatedAt());
        }
        assertNewestFirst(dates);
        // MainImagesObserver's rule: a page shorter than 30 is the last one.
        int page = 1;
        while (photos.size() == 30) {
            int p = ++page;
            photos = next(unsplash, () -> vm.loadUnsplashImages("latest", p));
        }
        assertTrue(page > 2 && page < 10);
    }

    @Test
    public void serverErrorComesAsTheErrorPage() {
        server.setFailing(true);
        try {
            ViewModelMain main = viewModel(ViewModelMain.class);
            int requests = server.requestCount();
            WallHavenResult page = next(main.repository.dataSource.results.getPageLiveData(), () -> main.loadWallhavenImages("date_added", 1));
            assertEquals(1, page.catchError);
            // RetryCallback: the first request and ten retries.
            assertEquals(requests + 11, server.requestCount());
            ArrayList<UnsplashResult> photos = next(main.repository.dataSource.results.getImagesLiveData(), () -> main.loadUnsplashImages("latest", 1));
            assertEquals(1, photos.get(0).errorCatch);

            // The search observers read the flag only on a page that has items.
            ViewModelSearch search = viewModel(ViewModelSearch.class);
            WallHavenResult found = next(search.repository.dataSource.state.getPage(), () -> search.searchLatest("forest", 1));
            assertTrue(found.items.size() > 0 && found.catchError == 1);
            UnsplashSearchResult result = next(search.repository.dataSource.state.getResult(), () -> search.search("forest", 1));
            assertEquals(1, result.results.get(0).errorCatch);
        } finally {
            server.setFailing(false);
        }
    }

    @Test
    public void searchFindsByQueryOnBothSources() {
        ViewModelSearch vm = viewModel(ViewModelSearch.class);
        UnsplashSearchResult result = next(vm.repository.dataSource.state.getResult(), () -> vm.search("forest", 1));
        assertTrue(result.results.size() > 0);
        for (UnsplashResult photo : result.results) {
            StringBuilder text = new StringBuilder(photo.getDescription() + " " + photo.getAltDescription());
            for (Tag tag : photo.getTags()) {
                text.append(' ').append(tag.title);
            }
            assertTrue(text.toString(), text.toString().toLowerCase().contains("forest"));
        }
        WallHavenResult page = next(vm.repository.dataSource.state.getPage(), () -> vm.searchLatest("forest", 1));
        assertTrue(page.items.size() > 0);
        assertNewestFirst(wallHavenDates(page));

        assertEquals(0, next(vm.repository.dataSource.state.getResult(), () -> vm.search("qwxzy", 1)).results.size());
        assertEquals(0, next(vm.repository.dataSource.state.getPage(), () -> vm.searchLatest("qwxzy", 1)).items.size());
    }

    private static Image findById(ViewModelMain vm, String idImage) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> vm.repository.dataSource.dao.getImageById(idImage, continuation));
    }

    @Test
    public void favoriteIsSavedListedFoundAndDeleted() throws InterruptedException {
        ViewModelMain vm = viewModel(ViewModelMain.class);
        Image favorite = new Image(0);
        favorite.idImage = "6uff3l";
        favorite.idOrigin = 20;
        // As ActionClickListener saves it.
        Job save = BuildersKt.launch(vm, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFavCoroutine(vm, favorite, null));
        waitFor(save::isCompleted);

        ArrayList<Image> favorites = next(vm.favorites, vm::refreshFavorites);
        assertEquals(1, favorites.size());
        assertEquals("6uff3l", favorites.get(0).idImage);
        Image stored = findById(vm, "6uff3l");
        assertNotNull(stored);
        assertEquals(20, stored.idOrigin);

        assertEquals(stored, next(vm.deletedImage, () -> vm.deleteFavorite(stored)));
        assertNull(findById(vm, "6uff3l"));
        assertEquals(0, next(vm.favorites, vm::refreshFavorites).size());
    }
}
