package com.bravelia.makhdomen.models;

/**
 * Answer of bank/pay.
 */
public class BankPayResponse extends BaseResponse {
}
