/*
 * Groups a player's phone, country, name, team and email as six private strings, all set once in
 * the constructor. toString shows all six values.
 */
package com.norvirex.norvirex.api.request;

public class CreatePlayerRequest {
    private String mobile;
    private String countryCode;
    private String countryId;
    private String name;
    private String teamId;
    private String email;

    /**
     * The parameter order (countryCode, countryId, mobile, ...) differs from the field order.
     * Because every parameter is a String, a caller that passes mobile first compiles but stores
     * the values in the wrong fields.
     */
    public CreatePlayerRequest(String countryCode, String countryId, String mobile, String name, String teamId, String email) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.countryId = countryId;
        this.name = name;
        this.teamId = teamId;
        this.email = email;
    }

    @Override
    public String toString() {
        // Each field prints quoted, and a null prints as 'null'.
        return "CreatePlayerRequest{" +
                "mobile='" + mobile + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", countryId='" + countryId + '\'' +
                ", name='" + name + '\'' +
                ", teamId='" + teamId + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
