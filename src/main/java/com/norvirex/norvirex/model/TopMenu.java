/*
 * Plain holder pairing a display name with an int image resource id, which start as null and 0.
 */
package com.norvirex.norvirex.model;

public class TopMenu {
    private String name;
    private int resImageId;

    public String getName() {
        return name;
    }

    public int getResImageId() {
        return resImageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResImageId(int resImageId) {
        this.resImageId = resImageId;
    }
}
