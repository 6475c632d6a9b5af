/*
 * Models one theme as read from responses and passed between screens. It carries an id, package
 * name, name, price, two header strings, an upcoming flag, a description and screenshot strings.
 * It can be written to a Parcel and rebuilt from one field by field. equals and hashCode compare
 * every field, so two themes with the same id but different details are not equal.
 */
package com.talbevio.market.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.ArrayList;

/**
 * This class represents theme model for communicating with API and interpercting data from responses
 */
public class Theme implements Parcelable {

    /**
     * Fields are package-private and are filled by setters, copyValuesFrom or the Parcel
     * constructor.
     */
    long id;
    String googlePackageName;
    String name;
    float price;
    String headerV, headerH;
    boolean upcoming;
    String description;
    ArrayList<String> screenshots;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGooglePackageName() {
        return googlePackageName;
    }

    public void setGooglePackageName(String googlePackageName) {
        this.googlePackageName = googlePackageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getHeaderV() {
        return headerV;
    }

    public void setHeaderV(String headerV) {
        this.headerV = headerV;
    }

    public String getHeaderH() {
        return headerH;
    }

    public void setHeaderH(String headerH) {
        this.headerH = headerH;
    }

    public boolean isUpcoming() {
        return upcoming;
    }

    public void setUpcoming(boolean upcoming) {
        this.upcoming = upcoming;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Null when no screenshot list was set.
     */
    @Nullable
    public ArrayList<String> getScreenshots() {
        return screenshots;
    }

    public void setScreenshots(ArrayList<String> screenshots) {
        this.screenshots = screenshots;
    }

    /**
     * Overwrites every field of this existing object, so references already held to it see the new
     * values. The screenshots list is shared, not copied, so later changes to it show in both
     * themes.
     */
    public void copyValuesFrom(Theme theme) {
        this.id = theme.id;
        this.googlePackageName = theme.googlePackageName;
        this.name = theme.name;
        this.price = theme.price;
        this.headerH = theme.headerH;
        this.headerV = theme.headerV;
        this.upcoming = theme.upcoming;
        this.description = theme.description;
        this.screenshots = theme.screenshots;
    }

    @Override
    public String toString() {
        return "Theme{" +
                "id=" + id +
                ", googlePackageName='" + googlePackageName + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", headerV='" + headerV + '\'' +
                ", headerH='" + headerH + '\'' +
                ", upcoming=" + upcoming +
                ", description='" + description + '\'' +
                ", screenshots=" + screenshots +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Theme)) return false;

        Theme theme = (Theme) o;

        if (id != theme.id) return false;
        // Float.compare treats two NaN prices as equal and tells 0.0f apart from -0.0f, unlike ==.
        if (Float.compare(theme.price, price) != 0) return false;
        if (upcoming != theme.upcoming) return false;
        if (description != null ? !description.equals(theme.description) : theme.description != null)
            return false;
        if (googlePackageName != null ? !googlePackageName.equals(theme.googlePackageName) : theme.googlePackageName != null)
            return false;
        if (headerH != null ? !headerH.equals(theme.headerH) : theme.headerH != null) return false;
        if (headerV != null ? !headerV.equals(theme.headerV) : theme.headerV != null) return false;
        if (name != null ? !name.equals(theme.name) : theme.name != null) return false;
        return !(screenshots != null ? !screenshots.equals(theme.screenshots) : theme.screenshots != null);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves. For example, id 5
        // gives 5, and id 2^32 gives 2^32 XOR 1, which casts to 1.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (googlePackageName != null ? googlePackageName.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // A zero price contributes 0; any other price adds its raw bit pattern.
        result = 31 * result + (price != +0.0f ? Float.floatToIntBits(price) : 0);
        result = 31 * result + (headerV != null ? headerV.hashCode() : 0);
        result = 31 * result + (headerH != null ? headerH.hashCode() : 0);
        result = 31 * result + (upcoming ? 1 : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (screenshots != null ? screenshots.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly, because a Parcel is read back
        // by position. A new field must be added at the same point in both.
        dest.writeLong(this.id);
        dest.writeString(this.googlePackageName);
        dest.writeString(this.name);
        dest.writeFloat(this.price);
        dest.writeString(this.headerV);
        dest.writeString(this.headerH);
        // The boolean is written as one byte: 1 for true, 0 for false.
        dest.writeByte(upcoming ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeStringList(this.screenshots);
    }

    /**
     * Public no-argument constructor for callers that fill the theme through setters.
     */
    public Theme() {
    }

    private Theme(Parcel in) {
        this.id = in.readLong();
        this.googlePackageName = in.readString();
        this.name = in.readString();
        this.price = in.readFloat();
        this.headerV = in.readString();
        this.headerH = in.readString();
        // Any nonzero byte reads back as true.
        this.upcoming = in.readByte() != 0;
        this.description = in.readString();
        // Reads the list written by writeStringList; a list written as null comes back as null.
        this.screenshots = in.createStringArrayList();
    }

    /**
     * Lets the platform rebuild themes from a Parcel, such as when one is passed in an Intent
     * extra or a Bundle.
     */
    public static final Parcelable.Creator<Theme> CREATOR = new Parcelable.Creator<Theme>() {
        public Theme createFromParcel(Parcel source) {
            return new Theme(source);
        }

        public Theme[] newArray(int size) {
            return new Theme[size];
        }
    };
}
