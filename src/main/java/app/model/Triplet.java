/*
 * Three ordered strings set once through the constructor and read through getters; equality and
 * hashing compare them position by position.
 */
package app.model;

import app.util.ObjectUtils;

public class Triplet {
    private String first;
    private String second;
    private String third;

    /**
     * No checks, so any of the three may be null; hashCode counts a null as 0.
     */
    public Triplet(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getThird() {
        return third;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Triplet.class != o.getClass()) return false;

        Triplet triplet = (Triplet) o;

        if (!ObjectUtils.safeEquals(first, triplet.first))
            return false;
        if (!ObjectUtils.safeEquals(second, triplet.second))
            return false;
        return ObjectUtils.safeEquals(third, triplet.third);

    }

    @Override
    public int hashCode() {
        // Order matters: ("a", null, null) hashes to 97 * 31 * 31 = 93217, while (null, null, "a")
        // hashes to 97.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }
}
