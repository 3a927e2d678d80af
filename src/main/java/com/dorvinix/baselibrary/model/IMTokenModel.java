package com.dorvinix.baselibrary.model;

/** The IM sign-in token the backend hands out for a user. */
public class IMTokenModel {
    public String token;

    public String getToken() {
        return token;
    }
}
