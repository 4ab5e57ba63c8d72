/*
 * Wraps the image detail found under the JSON key "data", together with an integer error field
 * that Gson skips because it is transient. Parcelling writes the detail's own layout first and the
 * error after it, and the creator reads them back in that order. So the error survives transfer
 * between components even though it never comes from JSON. Equality and hashing include both the
 * detail and the error.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class WallHavenImageById implements Parcelable {
    public static final Parcelable.Creator<WallHavenImageById> CREATOR = new WallHavenImageByIdCreator();

    @SerializedName("data")
    public WallHavenImageDetail dataImageDetail;
    /**
     * Gson leaves transient fields out of both JSON reading and JSON writing, so this value is set
     * only by code or from a parcel.
     */
    public transient int error;

    public static final class WallHavenImageByIdCreator implements Parcelable.Creator<WallHavenImageById> {
        @Override
        public WallHavenImageById createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments run left to right, so the detail's creator consumes its fields first and
            // readInt only then reaches the error.
            return new WallHavenImageById(WallHavenImageDetail.CREATOR.createFromParcel(parcel), parcel.readInt());
        }

        @Override
        public WallHavenImageById[] newArray(final int size) {
            return new WallHavenImageById[size];
        }
    }

    public WallHavenImageById() {
        this(0);
    }

    // Builds an instance with an empty detail and no error; the argument is not used.
    public WallHavenImageById(final int ignored) {
        this(new WallHavenImageDetail(0), 0);
    }

    @Override
    public String toString() {
        return "WallHavenImageById(dataImageDetail=" + this.dataImageDetail + ", error=" + this.error + ')';
    }

    public WallHavenImageById(final WallHavenImageDetail dataImageDetail, final int error) {
        Intrinsics.checkNotNullParameter(dataImageDetail, "dataImageDetail");
        this.dataImageDetail = dataImageDetail;
        this.error = error;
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
        else if (!(other instanceof WallHavenImageById)) {
            return false;
        }
        else {
            final WallHavenImageById that = (WallHavenImageById) other;
            if (!Intrinsics.areEqual(this.dataImageDetail, that.dataImageDetail)) {
                return false;
            }
            else {
                return this.error == that.error;
            }
        }
    }

    @Override
    public int hashCode() {
        // For a detail that hashes to h and an error of 2, the result is h*31+2. So instances with
        // equal details still hash differently when their errors differ.
        return this.dataImageDetail.hashCode() * 31 + this.error;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        dataImageDetail.writeToParcel(out, flags);
        out.writeInt(error);
    }
}
