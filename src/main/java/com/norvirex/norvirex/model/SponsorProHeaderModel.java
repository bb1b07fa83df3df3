package com.norvirex.norvirex.model;

/**
 * The header row of a tournament's sponsor list (see SponsorModel.setSponsorProHeaderModel): its
 * title and description.
 */
public class SponsorProHeaderModel {

    private String title;
    private String description;

    public SponsorProHeaderModel(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
