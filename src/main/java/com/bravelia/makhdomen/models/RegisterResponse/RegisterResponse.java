package com.bravelia.makhdomen.models.RegisterResponse;

import com.bravelia.makhdomen.models.BaseResponse;
import com.bravelia.makhdomen.models.UserModel;

/**
 * Answer of the account calls: the user.
 */
public class RegisterResponse extends BaseResponse {
    private UserModel data;

    public UserModel getData() {
        return data;
    }
}
