/*
 * Holds a float rating with its type, comment and three int ids. All are set in the constructor,
 * and toString prints every field.
 */
package com.norvirex.norvirex.api.request;

public class GiveRating {
    private float rating;
    private int ecoSystemId;
    private int matchId;
    private int referenceId;
    private String type;
    private String comment;

    /**
     * The parameter order is rating, type, ecoSystemId, referenceId, comment, matchId. Because
     * referenceId and matchId are both ints, passing them in field order compiles but swaps them.
     */
    public GiveRating(float rating, String type, int ecoSystemId, int referenceId, String comment, int matchId) {
        this.rating = rating;
        this.ecoSystemId = ecoSystemId;
        this.referenceId = referenceId;
        this.matchId = matchId;
        this.type = type;
        this.comment = comment;
    }


    @Override
    public String toString() {
        // The float rating prints unquoted in Java's default form, for example rating=4.5.
        return "GiveRating{" +
                "rating=" + rating +
                ", ecoSystemId=" + ecoSystemId +
                ", referenceId=" + referenceId +
                ", matchId=" + matchId +
                ", type='" + type + '\'' +
                ", comment='" + comment + '\'' +
                '}';
    }
}
