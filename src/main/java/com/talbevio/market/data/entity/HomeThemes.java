/*
 * Holds the home screen's theme lists, one per category. Each field is filled from the JSON key
 * named in its SerializedName annotation rather than from the field name.
 */
package com.talbevio.market.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class represent data about different themes used for home screen
 */
public class HomeThemes {

    /**
     * A list stays null when its key is absent from the response, so callers must check for null
     * before iterating.
     */
    @SerializedName("Featured")
    ArrayList<Theme> featuredThemes;
    @SerializedName("Free")
    ArrayList<Theme> freeThemes;
    @SerializedName("Paid")
    ArrayList<Theme> paidThemes;
    @SerializedName("New")
    ArrayList<Theme> newThemes;
    @SerializedName("Upcoming")
    ArrayList<Theme> upcomingThemes;

    /**
     * The getters return the stored lists themselves, not copies, so changes made through them
     * change this object.
     */
    public ArrayList<Theme> getFeaturedThemes() {
        return featuredThemes;
    }

    public void setFeaturedThemes(ArrayList<Theme> featuredThemes) {
        this.featuredThemes = featuredThemes;
    }

    public ArrayList<Theme> getFreeThemes() {
        return freeThemes;
    }

    public void setFreeThemes(ArrayList<Theme> freeThemes) {
        this.freeThemes = freeThemes;
    }

    public ArrayList<Theme> getPaidThemes() {
        return paidThemes;
    }

    public void setPaidThemes(ArrayList<Theme> paidThemes) {
        this.paidThemes = paidThemes;
    }

    public ArrayList<Theme> getNewThemes() {
        return newThemes;
    }

    public void setNewThemes(ArrayList<Theme> newThemes) {
        this.newThemes = newThemes;
    }

    public ArrayList<Theme> getUpcomingThemes() {
        return upcomingThemes;
    }

    public void setUpcomingThemes(ArrayList<Theme> upcomingThemes) {
        this.upcomingThemes = upcomingThemes;
    }

    /**
     * Prints every list with its own toString, so the output includes each Theme's full fields.
     */
    @Override
    public String toString() {
        return "HomeThemes{" +
                "featuredThemes=" + featuredThemes +
                ", freeThemes=" + freeThemes +
                ", paidThemes=" + paidThemes +
                ", newThemes=" + newThemes +
                ", upcomingThemes=" + upcomingThemes +
                '}';
    }
}
