/*
 * Turns mixed search sections into Summarized results by double dispatch. Each SectionItem accepts
 * a ResultVisitor, whose visit method for that section kind hands the payload to the matching
 * mapper and stores the result. toTypedResults then keeps only results of the requested class, so
 * callers can pull one kind out of a mixed list.
 */
package app.mapper;

import app.feed.Summarized;
import com.elbelia.core.data.model.response.FeaturedResponse;
import com.elbelia.core.data.model.response.ForumInfo;
import com.elbelia.core.data.model.response.LinkSection;
import com.elbelia.core.data.model.response.MenuGroup;
import com.elbelia.core.data.model.response.MenuSection;
import com.elbelia.core.data.model.response.NavigationSection;
import com.elbelia.core.data.model.response.ProductGroup;
import com.elbelia.core.data.model.response.SectionItem;
import com.elbelia.core.data.model.response.ThreadResponse;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultMapper {

    public static List<Summarized> toSearchResults(List<SectionItem> sectionItems) {
        // Every non-null result is a Summarized, so only items that map to null are dropped.
        return toTypedResults(sectionItems, Summarized.class);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Summarized> List<T> toTypedResults(List<? extends SectionItem> sectionItems, Class<T> resultClass) {
        if (sectionItems == null) return null;

        List<T> list = new ArrayList<>(sectionItems.size());

        for (SectionItem item : sectionItems) {
            Summarized result = toResult(item);

            // isInstance is false for null, so null items and unmapped sections are skipped. For
            // example, passing Category.class keeps only category sections and leaves out all
            // other kinds.
            if (resultClass.isInstance(result)) {
                list.add(resultClass.cast(result));
            }
        }

        return list;
    }

    private static Summarized toResult(SectionItem item) {
        if (item == null) return null;

        // A new visitor is made for each item, since the visitor holds that item's result.
        ResultVisitor visitor = new ResultVisitor(item);
        return visitor.getResult();
    }

    private static class ResultVisitor implements SectionItem.SectionVisitor {

        private Summarized result;

        /**
         * Accepting in the constructor fills result before getResult is called. If accept calls no
         * visit method, result stays null.
         */
        private ResultVisitor(SectionItem item) {
            item.accept(this);
        }

        @Override
        public void visitSectionList(ForumInfo category) {
            result = CategoryMapper.toCategory(category);
        }

        @Override
        public void visitSectionWidget(ProductGroup product) {
            result = ProductMapper2.toProductFromProductGroup(product);
        }

        @Override
        public void visitSectionHeader(NavigationSection seller) {
            result = ProductMapper2.toProduct(seller);
        }

        @Override
        public void visitSectionBase(ThreadResponse thread) {
            result = ListingMapper.toModel(thread);
        }

        @Override
        public void visitSectionVoucher(MenuGroup menuGroup) {
            result = ProductMapper2.toProductFromMenuGroup(menuGroup);
        }

        @Override
        public void visitFeatured(FeaturedResponse featuredThread) {
            result = ThreadMapper.toFeaturedThread(featuredThread);
        }

        @Override
        public void visitSectionBanner(MenuSection menuSection) {
            result = ProductMapper2.toProductFromMenuSection(menuSection);
        }

        @Override
        public void visitLink(LinkSection threadInfo) {
            result = ThreadMapper.toInfoThread(threadInfo);
        }

        public Summarized getResult() {
            return result;
        }
    }
}
