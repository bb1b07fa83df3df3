/*
 * Ties a latitude and longitude pair to a ground id; all three are strings set once.
 */
package com.norvirex.norvirex.api.request;

public class SetGroundLatLongRequest {
    /**
     * The coordinates stay strings; nothing here parses them or checks their numeric range.
     */
    private String latitude;
    private String longitude;
    private String groundId;

    public SetGroundLatLongRequest(String latitude, String longitude, String groundId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.groundId = groundId;
    }
}
