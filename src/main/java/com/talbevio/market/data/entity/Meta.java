package com.talbevio.market.data.entity;

import java.util.ArrayList;

/**
 * The market's metadata: its theme packages, where images live and the newest app build.
 */
public class Meta {

    ArrayList<String> packages;
    String imgRepo;
    int buildVersion;

    public ArrayList<String> getPackages() {
        return packages;
    }

    public String getImgRepo() {
        return imgRepo;
    }

    public int getBuildVersion() {
        return buildVersion;
    }
}
