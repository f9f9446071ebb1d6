package com.bravelia.makhdomen.models;

/**
 * Answer of auth/validate_activation_sms: the token that allows the reset.
 */
public class ResetCodeResponse extends BaseResponse {
    private ResetCodeResponse.Data data;

    public ResetCodeResponse.Data getData() {
        return data;
    }

    public static class Data {
        private String reset_token;

        public String getReset_token() {
            return reset_token;
        }
    }
}
