package com.norvirex.norvirex.model;

/**
 * How one ball of an over is shown: its kind ("wicket", "run"...), the text written for it, and
 * for an extra its kind ("wide_ball"...) and runs.
 */
public class BallTypeText {

    private String type;
    private String text;
    private String extraType;
    private int extraRun;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getExtraType() {
        return extraType;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }
}
