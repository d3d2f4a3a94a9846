package app.feed;

import com.elbelia.core.data.model.SectionItemType;

/**
 * Data Model by implementing this {@code interface} can return its related {@link SectionItemType}
 *
 */
public interface Summarized {

    /**
     * Each implementer supplies its own type; the interface has no default.
     */
    SectionItemType getSummary();
}
