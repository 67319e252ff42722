package com.valdadex.teacher.entity;

import java.io.Serializable;

/**
 * A picture to preview full screen: its address, and the size and on-screen position of the view
 * it was tapped in, from which the preview zooms out. Serializable: a list of them is put in a
 * Bundle.
 */
public class Images implements Serializable {

    private String url;
    private int width;
    private int height;
    private int locationX;
    private int locationY;

    public Images(String url, int width, int height, int locationX, int locationY) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.locationX = locationX;
        this.locationY = locationY;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLocationX() {
        return locationX;
    }

    public int getLocationY() {
        return locationY;
    }
}
