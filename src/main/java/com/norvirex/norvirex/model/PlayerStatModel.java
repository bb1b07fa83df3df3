/*
 * Holds five text cells: a match type and four column values. It has no Gson annotations and is
 * not Parcelable, so code builds it directly through the five-argument constructor or the setters.
 */
package com.norvirex.norvirex.model;

public class PlayerStatModel {

    private String matchType;
    private String firstColumn;
    private String secondColumn;
    private String thirdColumn;
    private String otherColumn;

    /**
     * Arguments are stored in the order given: matchType, then the first, second, third and other
     * columns. Nothing is checked, so null or empty values are stored as they are.
     */
    public PlayerStatModel(String matchType, String firstColumn, String secondColumn, String thirdColumn, String otherColumn) {
        this.matchType = matchType;
        this.firstColumn = firstColumn;
        this.secondColumn = secondColumn;
        this.thirdColumn = thirdColumn;
        this.otherColumn = otherColumn;
    }

    /**
     * All five fields start null until the setters are called.
     */
    public PlayerStatModel() {
    }

    public String getFirstColumn() {
        return firstColumn;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getOtherColumn() {
        return otherColumn;
    }

    public String getSecondColumn() {
        return secondColumn;
    }

    public String getThirdColumn() {
        return thirdColumn;
    }

    public void setFirstColumn(String firstColumn) {
        this.firstColumn = firstColumn;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setOtherColumn(String otherColumn) {
        this.otherColumn = otherColumn;
    }

    public void setSecondColumn(String secondColumn) {
        this.secondColumn = secondColumn;
    }

    public void setThirdColumn(String thirdColumn) {
        this.thirdColumn = thirdColumn;
    }
}
