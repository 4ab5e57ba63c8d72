package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import f7.b_2;
import l8.g_2;

/**
 * Parcelable wrapper for a list of photos. The parcel layout is an int count followed by each
 * element's own fields, with no per-element marker.
 */
public final class UnsplashSearchResult implements Parcelable {
    public static final Parcelable.Creator<UnsplashSearchResult> CREATOR = new UnsplashSearchResultCreator();

    @b_2("results")
    public ArrayList<FavoritePhoto> results;

    public static final class UnsplashSearchResultCreator implements Parcelable.Creator<UnsplashSearchResult> {
        @Override
        public UnsplashSearchResult createFromParcel(final Parcel parcel) {
            g_2.f(parcel, "parcel");
            // A negative count makes the ArrayList constructor throw. A count of 0 yields an empty
            // list.
            final int size = parcel.readInt();
            final ArrayList<FavoritePhoto> arrayList = new ArrayList<FavoritePhoto>(size);
            // Each element consumes its own fields from the shared parcel. FavoritePhoto's read
            // and write must stay symmetric, or every later element is misread.
            for (int i = 0; i != size; ++i) {
                arrayList.add(FavoritePhoto.CREATOR.createFromParcel(parcel));
            }

            return new UnsplashSearchResult(arrayList);
        }

        @Override
        public UnsplashSearchResult[] newArray(final int size) {
            return new UnsplashSearchResult[size];
        }
    }

    public UnsplashSearchResult() {
        this(0);
    }

    // Builds an instance with an empty list; the argument is not used.
    public UnsplashSearchResult(final int i) {
        this(new ArrayList<FavoritePhoto>());
    }

    @Override
    public String toString() {
        return "UnsplashSearchResult(results=" + this.results + ')';
    }

    public UnsplashSearchResult(final ArrayList<FavoritePhoto> results) {
        g_2.f(results, "results");
        this.results = results;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof UnsplashSearchResult)) {
            return false;
        }
        else {
            final UnsplashSearchResult that = (UnsplashSearchResult) other;
            if (!g_2.a(this.results, that.results)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // results is dereferenced with no null branch, here and in writeToParcel, so the public
        // field must never be set to null.
        return this.results.hashCode();
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        g_2.f(out, "out");
        final ArrayList<FavoritePhoto> favorites = this.results;
        out.writeInt(favorites.size());
        final Iterator<FavoritePhoto> it = favorites.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(out, flags);
        }
    }
}
