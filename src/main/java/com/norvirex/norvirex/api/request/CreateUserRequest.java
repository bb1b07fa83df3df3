/*
 * Groups a user's phone, country, name, city and email as six private strings set once in the
 * constructor. toString prints all six.
 */
package com.norvirex.norvirex.api.request;

public class CreateUserRequest {
    private String mobile;
    private String countryCode;
    private String countryId;
    private String name;
    private String cityId;
    private String email;

    /**
     * The parameter order puts countryCode and countryId before mobile, unlike the field order.
     * Because all six parameters are strings, swapped arguments compile without error.
     */
    public CreateUserRequest(String countryCode, String countryId, String mobile, String name, String cityId, String email) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.countryId = countryId;
        this.name = name;
        this.cityId = cityId;
        this.email = email;
    }

    @Override
    public String toString() {
        // Strings are quoted, so a null email appears as email='null'.
        return "CreateUserRequest{" +
                "mobile='" + mobile + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", countryId='" + countryId + '\'' +
                ", name='" + name + '\'' +
                ", cityId='" + cityId + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
