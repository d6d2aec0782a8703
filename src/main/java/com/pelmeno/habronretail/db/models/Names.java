package com.pelmeno.habronretail.db.models;

/**
 * A name shown in a list; toString gives the name, so an ArrayAdapter shows it as it is.
 */
public class Names {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
