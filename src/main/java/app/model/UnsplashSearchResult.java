/*
 * Wraps the list found under the JSON key "results" and parcels it as a count followed by each
 * element written in list order. Reading takes the count first, then asks UnsplashResult's creator
 * for that many elements from the same parcel. So the count must be written before any element.
 * Equality and hashing delegate to the list, which compares elements in order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UnsplashSearchResult implements Parcelable {
    public static final Parcelable.Creator<UnsplashSearchResult> CREATOR = new UnsplashSearchResultCreator();

    @SerializedName("results")
    public ArrayList<UnsplashResult> results;

    public static final class UnsplashSearchResultCreator implements Parcelable.Creator<UnsplashSearchResult> {
        @Override
        public UnsplashSearchResult createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A negative count makes the ArrayList constructor throw IllegalArgumentException
            // before the loop runs, and zero yields an empty list.
            final int size = parcel.readInt();
            final ArrayList<UnsplashResult> results = new ArrayList<UnsplashResult>(size);
            // Each element consumes its own fields from the shared parcel. UnsplashResult's read
            // and write must stay symmetric, or every later element is misread.
            for (int i = 0; i != size; ++i) {
                results.add(UnsplashResult.CREATOR.createFromParcel(parcel));
            }

            return new UnsplashSearchResult(results);
        }

        @Override
        public UnsplashSearchResult[] newArray(final int size) {
            return new UnsplashSearchResult[size];
        }
    }

    public UnsplashSearchResult() {
        // Gson uses a no-argument constructor when one exists, so a response with no "results" key
        // keeps an empty list rather than null.
        this(0);
    }

    // Builds an instance with an empty list; the argument is not used.
    public UnsplashSearchResult(final int ignored) {
        this(new ArrayList<UnsplashResult>());
    }

    @Override
    public String toString() {
        return "UnsplashSearchResult(results=" + this.results + ')';
    }

    public UnsplashSearchResult(final ArrayList<UnsplashResult> results) {
        // The list is stored as given rather than copied, and the field is public and assignable,
        // so later edits by the caller show through.
        Intrinsics.checkNotNullParameter(results, "results");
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
            if (!Intrinsics.areEqual(this.results, that.results)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.results.hashCode();
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        final ArrayList<UnsplashResult> results = this.results;
        // The size goes first so the reader knows how many elements follow. For three results the
        // parcel holds 3, then three element layouts back to back.
        out.writeInt(results.size());
        final Iterator<UnsplashResult> it = results.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(out, flags);
        }
    }
}
