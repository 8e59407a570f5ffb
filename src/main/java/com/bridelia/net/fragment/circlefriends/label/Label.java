/*
 * Holds one label's numeric id and name, and can be passed in a Bundle as a Parcelable or written
 * in serialized form.
 */
package com.bridelia.net.fragment.circlefriends.label;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Label implements Parcelable, Serializable {
    private long id;

    private String name;

    public Label(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads fields back in this same order, id then name; changing one
        // order without the other mixes the fields up.
        parcel.writeLong(id);
        parcel.writeString(name);
    }

    protected Label(Parcel parcel) {
        this.id = parcel.readLong();
        this.name = parcel.readString();
    }

    /**
     * A no-argument constructor lets libraries such as Gson create instances before filling their
     * fields.
     */
    public Label() {
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Android looks up this static CREATOR field to rebuild Labels, and arrays of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<Label> CREATOR
            = new Parcelable.Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel parcel) {
            return new Label(parcel);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };
}
