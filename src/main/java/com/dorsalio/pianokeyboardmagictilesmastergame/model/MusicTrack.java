/*
 * A mutable song record that travels between screens as a Parcelable, for example as the "music"
 * extra that the game screen reads. Its fields are written and read back in one fixed order.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One song: resId points at its notes; best and stars are the saved progress.
 */
public class MusicTrack implements Parcelable {

    public int resId;
    public String title;
    public float speed;
    public int best;
    public int stars;

    public MusicTrack() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, string, float, int, int. A mismatch
     * would shift every later value.
     */
    protected MusicTrack(Parcel in) {
        resId = in.readInt();
        title = in.readString();
        speed = in.readFloat();
        best = in.readInt();
        stars = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resId);
        dest.writeString(title);
        dest.writeFloat(speed);
        dest.writeInt(best);
        dest.writeInt(stars);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<MusicTrack> CREATOR = new Creator<MusicTrack>() {
        @Override
        public MusicTrack createFromParcel(Parcel in) {
            return new MusicTrack(in);
        }

        @Override
        public MusicTrack[] newArray(int size) {
            // Parcelable needs this for typed arrays; every slot starts out null.
            return new MusicTrack[size];
        }
    };
}
