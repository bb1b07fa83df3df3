/*
 * Stand-in for com.truecaller.android.sdk.TrueProfile of the Truecaller Android SDK, which no
 * registry here serves: the profile of a user verified through Truecaller. The app reads its
 * fields, stores it and reads it back as JSON (NorviRex.saveTrueProfile / getTrueProfile). Since
 * the stand-in SDK is never available, no profile is ever shared here.
 */
package com.truecaller.android.sdk;

public class TrueProfile {

    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String city;
    public String countryCode;
    public String email;
    public String url;
    public String avatarUrl;
    public String companyName;
    public String accessToken;

    public TrueProfile() {
    }

    /** Builds the profile of a user who gives their name by hand (the manual verification flow). */
    public static class Builder {

        private final String firstName;
        private final String lastName;

        public Builder(String firstName, String lastName) {
            this.firstName = firstName;
            this.lastName = lastName;
        }

        public TrueProfile build() {
            TrueProfile profile = new TrueProfile();
            profile.firstName = firstName;
            profile.lastName = lastName;
            return profile;
        }
    }
}
