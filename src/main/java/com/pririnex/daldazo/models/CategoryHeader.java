/*
 * Immutable pair of a title and an int possiton, both fixed by the constructor and exposed by
 * getters.
 */
package com.pririnex.daldazo.models;

public final class CategoryHeader {
    private final String title;
    private final int possiton;

    public CategoryHeader(String title, int possiton) {
        this.title = title;
        this.possiton = possiton;
    }

    public final int getPossiton() {
        return possiton;
    }

    public final String getTitle() {
        return this.title;
    }
}
