/*
 * Pairs each profile section with its keyword string. No reverse lookup from keyword to section is
 * provided.
 */
package com.elbelia.core.enums;

public enum ProfileSection {
    BADGES("badges"),
    FEEDBACK("feedback");

    private String mKeyword;

    ProfileSection(String keyword) {
        mKeyword = keyword;
    }

    public String getKeyword() {
        return mKeyword;
    }
}
