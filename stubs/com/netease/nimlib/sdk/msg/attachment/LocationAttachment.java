// Stand-in for the NIM SDK's LocationAttachment: a point and its address.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

/**
 * Holds a point and its address; toJson writes them under lat, lng and title.
 */
public class LocationAttachment implements MsgAttachment {
    private final double latitude;
    private final double longitude;
    private final String address;

    public LocationAttachment(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"lat\":" + latitude + ",\"lng\":" + longitude + ",\"title\":" + JSONObject.quote(address) + "}";
    }
}
