/*
 * The user as the account calls return it. SharedPrefManager stores it as Gson JSON under the user
 * key, so renaming a field makes users stored before read back null or 0 there.
 */
package com.bravelia.makhdomen.models;

import java.io.Serializable;

/**
 * The signed-in user as the server sends it; also kept in the preferences.
 */
public class UserModel implements Serializable {
    private int id;
    private String full_name;
    private String mobile;
    private String imageurl;
    private String jwt;
    private String type;
    private String lang;
    /**
     * A string, not a flag; the sign-up test expects "active" after activation.
     */
    private String active;
    private String online;

    public int getId() {
        return id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getJwt() {
        return jwt;
    }

    public String getType() {
        return type;
    }

    public String getLang() {
        return lang;
    }

    /**
     * The only setter; the change reaches the preferences only once setUserData stores the model
     * again.
     */
    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getActive() {
        return active;
    }

    public String getOnline() {
        return online;
    }
}
