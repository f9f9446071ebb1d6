package com.bravelia.makhdomen.models.ListDataResponse;

/**
 * An entry of a pick list: cities, nationalities, times, genders.
 */
public class ListModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ListModel(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
