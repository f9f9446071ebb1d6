package com.bravelia.makhdomen.models.GooglePlacesModels;

/**
 * Answer of the Google place search, which the app does not call.
 */
public class PlacesModel {
}
