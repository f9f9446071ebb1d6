package com.bravelia.makhdomen.models.PlaceDetailsResponse;

/**
 * Answer of the Google place details, which the app does not call.
 */
public class PlaceDetailsModel {
}
