/*
 * Holds a language id with its English and native display names; the constructor sets all three
 * once and they are only read afterwards.
 */
package com.pririnex.daldazo.models;

public final class LanguageDTO {
    private final String langId;
    private final String englishName;
    private final String nativeName;

    public LanguageDTO(String langId, String englishName, String nativeName) {
        this.langId = langId;
        this.englishName = englishName;
        this.nativeName = nativeName;
    }

    public final String getEnglishName() {
        return this.englishName;
    }

    public final String getLangId() {
        return this.langId;
    }

    public final String getNativeName() {
        return this.nativeName;
    }
}
