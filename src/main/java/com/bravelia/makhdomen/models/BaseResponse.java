package com.bravelia.makhdomen.models;

/**
 * The answer every API call shares: the success flag and the server's message or error.
 */
public class BaseResponse {
    private boolean isSuccessfull;
    private String message;
    private String error;

    public boolean isSuccessfull() {
        return isSuccessfull;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }
}
