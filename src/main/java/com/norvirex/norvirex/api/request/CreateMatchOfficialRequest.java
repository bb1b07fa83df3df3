/*
 * Gathers match, tournament, type, city and country ids, contact details and a name into fields
 * set by the constructor, which also derives isPrimaryLogin from the email. toString prints the
 * values passed as arguments.
 */
package com.norvirex.norvirex.api.request;

import com.microsoft.clarity.z6.v;

public class CreateMatchOfficialRequest {
    private int matchId;
    private int tournamentId;
    private int type;
    private int cityId;
    private String mobile;
    private String countryCode;
    private String name;
    private int countryId;
    private String email;
    private int isPrimaryLogin;

    /**
     * countryCode comes before mobile in the argument list, the reverse of the field order, so
     * swapping them at a call site compiles without error and stores each in the other's field.
     */
    public CreateMatchOfficialRequest(int matchId, int tournamentId, int type, int cityId, String countryCode, String mobile, String name, int countryId, String email) {
        this.matchId = matchId;
        this.tournamentId = tournamentId;
        this.type = type;
        this.cityId = cityId;
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.name = name;
        this.countryId = countryId;
        this.email = email;
        // isPrimaryLogin is 0 when v.l2(email) returns true and 1 otherwise. It is computed only
        // here, and no method changes it afterwards.
        isPrimaryLogin = v.l2(email) ? 0 : 1;
    }

    @Override
    public String toString() {
        return "CreateMatchOfficialRequest{" +
                "matchId=" + matchId +
                ", tournamentId=" + tournamentId +
                ", type=" + type +
                ", cityId=" + cityId +
                ", countryId=" + countryId +
                ", mobile='" + mobile + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
