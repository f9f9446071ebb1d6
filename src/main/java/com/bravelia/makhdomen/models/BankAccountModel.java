/*
 * Holds one bank account from the server's answer: an image link, beneficiary name, account number
 * and ipan_number. It is read-only, with each field only filled when the answer is parsed.
 */
package com.bravelia.makhdomen.models;

/**
 * A bank account the app is paid into.
 */
public class BankAccountModel {
    private String imageurlorg;
    private String benif_name;
    private String account_number;
    private String ipan_number;

    public String getImageurlorg() {
        return imageurlorg;
    }

    public String getBenif_name() {
        return benif_name;
    }

    public String getAccount_number() {
        return account_number;
    }

    public String getIpan_number() {
        return ipan_number;
    }
}
