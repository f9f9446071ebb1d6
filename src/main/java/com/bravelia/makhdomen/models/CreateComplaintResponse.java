package com.bravelia.makhdomen.models;

/**
 * Answer of complaint/create.
 */
public class CreateComplaintResponse extends BaseResponse {
}
