/*
 * Wraps one list of PairString facets and returns the same list reference it was constructed with,
 * without copying it.
 */
package app.feed;

import com.elbelia.core.data.model.PairString;

import java.util.List;

public class PairStringList {

    private List<Facet<PairString>> pairs;

    public PairStringList(List<Facet<PairString>> pairs) {
        this.pairs = pairs;
    }

    public List<Facet<PairString>> getPairs() {
        return pairs;
    }
}
