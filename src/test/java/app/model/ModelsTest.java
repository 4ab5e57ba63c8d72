/*
 * Robolectric tests of the app models. Image, UnsplashResult and WallHavenData are written to a
 * Parcel and read back through their CREATORs, and each must consume exactly what it wrote. Gson
 * must fill WallHavenResult and UnsplashResult from API-style JSON through the fields' serialized
 * names.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import database.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModelsTest {

    /**
     * Writes the value, rewinds, reads it back through the creator and fails if any written byte
     * was left unread.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Without rewinding, the read would start after the written data.
            parcel.setDataPosition(0);
            T back = creator.createFromParcel(parcel);
            // A read position equal to the data size means every field written was also read, in
            // the same amount.
            assertEquals("parcel fully read", parcel.dataSize(), parcel.dataPosition());
            return back;
        } finally {
            // The parcel is recycled even when the assertion fails.
            parcel.recycle();
        }
    }

    @Test
    public void favoriteExtraComesBackWhole() {
        // The constructor takes the id that getId returns; the other fields are set one by one.
        Image image = new Image(7);
        image.idImage = "abc";
        image.idOrigin = 20;
        image.imageUrl = "http://127.0.0.1/thumb.jpg";
        image.dimenX = 1920;
        image.dimenY = 1080;
        Image back = roundTrip(image, Image.CREATOR);
        // The round trip is judged by comparing the two toString outputs.
        assertEquals(image.toString(), back.toString());
        assertEquals(7, back.getId());
    }

    @Test
    public void unsplashAndWallHavenModelsComeBackWhole() {
        ArrayList<Tag> tags = new ArrayList<>(Arrays.asList(new Tag("search", "sea"), new Tag("search", "sky")));
        // The nested Urls, Links, User and tag list travel inside the same parcel; the final
        // argument 1 is the errorCatch checked after the round trip.
        UnsplashResult photo = new UnsplashResult("p1", "2024-01-02", 4000, 3000, "#112233", "LEHV6nWB", "d", "alt",
                new Urls("r", "f", "reg", "s", "t", "s3"), new Links("self", "dl", "dlloc"), 12,
                new User(1), tags, 1);
        UnsplashResult back = roundTrip(photo, UnsplashResult.CREATOR);
        assertEquals(photo.toString(), back.toString());
        assertEquals(1, back.errorCatch);

        WallHavenData wall = new WallHavenData(0);
        wall.id = "w1";
        wall.dimensionX = 2560;
        wall.dimensionY = 1440;
        wall.path = "http://127.0.0.1/full/w1.jpg";
        wall.setColors(new ArrayList<>(Arrays.asList("#000000", "#ffffff")));
        wall.thumbs = new WallHavenThumbs("l", "o", "s");
        assertEquals(wall.toString(), roundTrip(wall, WallHavenData.CREATOR).toString());
    }

    @Test
    public void gsonReadsApiJsonBySerializedNames() {
        Gson gson = new Gson();
        // Keys use the API's snake_case names such as dimension_x and current_page, and the item
        // list arrives under "data", so each must reach its Java field through its serialized
        // name.
        WallHavenResult page = gson.fromJson("{\"data\":[{\"id\":\"w1\",\"dimension_x\":1920,\"dimension_y\":1080,"
                + "\"path\":\"http://h/w1.jpg\",\"thumbs\":{\"large\":\"L\",\"original\":\"O\",\"small\":\"S\"}}],"
                + "\"meta\":{\"current_page\":2,\"last_page\":3,\"per_page\":24,\"total\":70}}", WallHavenResult.class);
        assertEquals(1, page.items.size());
        WallHavenData first = page.items.get(0);
        assertEquals("w1", first.id);
        assertEquals(1920, first.dimensionX);
        assertEquals("O", first.thumbs.original);
        assertEquals(2, page.meta.currentPage);
        assertEquals(3, page.meta.lastPage);

        // Several fields are missing from this JSON; errorCatch is one of them and reads 0.
        UnsplashResult photo = gson.fromJson("{\"id\":\"u1\",\"width\":3000,\"height\":2000,\"blur_hash\":\"LKO2\","
                + "\"urls\":{\"regular\":\"R\",\"thumb\":\"T\"},\"links\":{\"download\":\"D\",\"download_location\":\"DL\"},"
                + "\"user\":{\"name\":\"Ann\",\"links\":{\"html\":\"H\"}}}", UnsplashResult.class);
        assertEquals("u1", photo.id);
        assertEquals(2000, photo.height);
        assertEquals("LKO2", photo.getBlurHash());
        assertEquals("T", photo.urls.thumb);
        assertEquals("DL", photo.links.downloadLocation);
        assertEquals("H", photo.getUser().links.html);
        assertTrue(photo.errorCatch == 0);
    }
}
