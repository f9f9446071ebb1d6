/*
 * Adds the list of bank accounts to the success flag and message that every answer carries.
 */
package com.bravelia.makhdomen.models;

import java.util.List;

/**
 * Answer of bank/accounts.
 */
public class BankAccountResponse extends BaseResponse {
    private List<BankAccountModel> data;

    public List<BankAccountModel> getData() {
        return data;
    }
}
