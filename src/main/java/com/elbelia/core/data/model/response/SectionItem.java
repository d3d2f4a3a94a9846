/*
 * Base type for section items, tagged by section_item_type, using a visitor so that each subtype
 * routes itself to its own SectionVisitor method.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

public class SectionItem {
    @SerializedName("section_item_type")
    private String sectionItemType;

    /**
     * Subtypes must override this; calling accept on a plain SectionItem, such as one Gson built
     * directly, throws UnsupportedOperationException.
     */
    public void accept(SectionVisitor visitor) {
        throw new UnsupportedOperationException("Child class must override accept");
    }

    public String getSectionItemType() {
        return sectionItemType;
    }

    public interface SectionVisitor {
        void visitSectionWidget(ProductGroup widget);

        void visitSectionHeader(NavigationSection header);

        void visitSectionList(ForumInfo list);

        void visitSectionBanner(MenuSection banner);

        void visitSectionVoucher(MenuGroup voucher);

        void visitSectionBase(ThreadResponse base);

        void visitFeatured(FeaturedResponse featured);

        void visitLink(LinkSection link);
    }
}
