/*
 * Holds each gender with a numeric code and a display label. Either form converts back to a
 * constant, and a label array is built for selection.
 */
package com.elbelia.core.enums;

public enum Gender {
    UNKNOWN(0,"Leave Empty"),
    MALE(1,"Male"),
    FEMALE(2,"Female");

    private int mValue;
    private String mStringValue;

    Gender(int value, String stringValue) {
        mValue = value;
        mStringValue = stringValue;
    }

    /**
     * Codes 0 to 2 map to UNKNOWN, MALE and FEMALE. Any other number, such as 7, also yields
     * UNKNOWN.
     */
    public static Gender fromValue(int rawValue) {
        Gender gender;

        switch (rawValue) {
            case 0:
                gender = UNKNOWN;
                break;
            case 1:
                gender = MALE;
                break;
            case 2:
                gender = FEMALE;
                break;
            default:
                gender = UNKNOWN;
        }
        return gender;
    }

    /**
     * Labels are compared exactly and case-sensitively, so "male" yields UNKNOWN. A null label
     * throws NullPointerException.
     */
    public static Gender fromValue(String rawValue) {
        Gender gender;

        switch (rawValue) {
            case "Leave Empty":
                gender = UNKNOWN;
                break;
            case "Male":
                gender = MALE;
                break;
            case "Female":
                gender = FEMALE;
                break;
            default:
                gender = UNKNOWN;
        }
        return gender;
    }

    /**
     * Returns the labels in declaration order rotated by one, so UNKNOWN goes last. With three
     * constants the result is Male, Female, Leave Empty.
     */
    public static String[] getStringValues() {
        Gender[] genders = Gender.values();
        String[] stringValues = new String[genders.length];

        for (int i = 0; i < genders.length; i++) {
            // For i=0 and i=1 the loop takes the next constant. At the last index, i=2, it wraps
            // around to the first constant, UNKNOWN.
            if (i + 1 != genders.length) {
                stringValues[i] = genders[i + 1].getStringValue();
            } else {
                stringValues[i] = genders[0].getStringValue();
            }
        }

        return stringValues;
    }

    public String getStringValue() {
        return mStringValue;
    }

    public int getValue() {
        return mValue;
    }
}
