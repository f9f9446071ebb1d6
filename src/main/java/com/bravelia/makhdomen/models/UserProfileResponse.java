/*
 * Carries user/profile as one UserProfileModel under data.
 */
package com.bravelia.makhdomen.models;

/**
 * Answer of user/profile.
 */
public class UserProfileResponse extends BaseResponse {
    private UserProfileModel data;

    public UserProfileModel getData() {
        return data;
    }
}
