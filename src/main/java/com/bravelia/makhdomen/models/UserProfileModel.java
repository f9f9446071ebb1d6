/*
 * A user's profile as user/profile returns it. Balance, bills paid and carriage fee come as
 * strings, so they show as sent and need parsing for any arithmetic; sum_rate is a float and the
 * request and comment counts are ints, which read 0 when a key is missing.
 */
package com.bravelia.makhdomen.models;

/**
 * A user's profile page with their figures.
 */
public class UserProfileModel {
    private String full_name;
    /**
     * Picture URL under the imageurlorg key, not the imageurl key UserModel uses.
     */
    private String imageurlorg;
    private float sum_rate;
    private String address;
    private String mobile;
    private String account_balance;
    private String total_bills_paid;
    private String twitter;
    private String carriage_total_fee;
    private int requests_number;
    private int comments_number;

    public String getFull_name() {
        return full_name;
    }

    public String getImageurlorg() {
        return imageurlorg;
    }

    public float getSum_rate() {
        return sum_rate;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccount_balance() {
        return account_balance;
    }

    public String getTotal_bills_paid() {
        return total_bills_paid;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getCarriage_total_fee() {
        return carriage_total_fee;
    }

    public int getRequests_number() {
        return requests_number;
    }

    public int getComments_number() {
        return comments_number;
    }
}
