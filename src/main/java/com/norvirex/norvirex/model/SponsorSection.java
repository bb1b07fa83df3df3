/*
 * Wraps a SponsorModel as a row of a sectioned list adapter, or stands for a header row that
 * carries only a text label.
 */
package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SponsorSection extends SectionEntity<SponsorModel> {

    /**
     * Set only through their setters; neither constructor touches them.
     */
    private String title;
    private boolean isMore;

    public SponsorSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SponsorSection(SponsorModel sponsorModel) {
        super(sponsorModel);
    }

    public String getTitle() {
        return title;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
