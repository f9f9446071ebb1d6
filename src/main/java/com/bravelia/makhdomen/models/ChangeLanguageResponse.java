package com.bravelia.makhdomen.models;

/**
 * Answer of user/change_lang: the user with the new language.
 */
public class ChangeLanguageResponse extends BaseResponse {
    private UserModel data;

    public UserModel getData() {
        return data;
    }
}
