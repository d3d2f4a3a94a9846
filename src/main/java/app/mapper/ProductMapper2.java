/*
 * Builds ShowCase sections from four response shapes: NavigationSection, ProductGroup, MenuSection
 * and MenuGroup. Each method copies title, description, icon, item type, url and visibility the
 * same way. They differ only in how the section items are converted: three use ThreadMapper list
 * helpers and one uses SearchResultMapper. A null section gives null.
 */
package app.mapper;

import app.feed.Summarized;
import app.feed.ShowCase;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.SectionItemType;
import com.elbelia.core.data.model.response.MenuGroup;
import com.elbelia.core.data.model.response.MenuSection;
import com.elbelia.core.data.model.response.NavigationSection;
import com.elbelia.core.data.model.response.ProductGroup;

import java.util.Collection;

public class ProductMapper2 {

    public static ShowCase toProduct(NavigationSection section) {
        if (section == null) {
            return null;
        }

        return new ShowCase.Builder<>(section.getTitle())
            .withDescription(section.getDescription())
            .withIcon(new Image(section.getIcon()))
            .withSectionItemType(SectionItemType.getInstance(section.getSectionItemType()))
            .withSectionItems((Collection<Summarized>) (Collection) ThreadMapper.toThreadPostList(section.getItems()))
            .withUrl(section.getUrl())
            .withVisible(section.isVisible())
            .build();
    }

    public static ShowCase toProductFromProductGroup(ProductGroup section) {
        if (section == null) {
            return null;
        }

        return new ShowCase.Builder<>(section.getTitle())
                .withDescription(section.getDescription())
                .withIcon(new Image(section.getIcon()))
                .withSectionItemType(SectionItemType.getInstance(section.getSectionItemType()))
                .withSectionItems((Collection<Summarized>) (Collection) ThreadMapper.toProductThreadPostList(section.getItems()))
                .withUrl(section.getUrl())
                .withVisible(section.isVisible())
                .build();
    }

    public static ShowCase toProductFromMenuSection(MenuSection section) {
        if (section == null) {
            return null;
        }

        return new ShowCase.Builder<>(section.getTitle())
            .withDescription(section.getDescription())
            .withIcon(new Image(section.getIcon()))
            .withSectionItemType(SectionItemType.getInstance(section.getSectionItemType()))
            .withSectionItems((Collection<Summarized>) (Collection) ThreadMapper.toSummaryThreadPostList(section.getItems()))
            .withUrl(section.getUrl())
            .withVisible(section.isVisible())
            .build();
    }

    public static ShowCase toProductFromMenuGroup(MenuGroup section) {
        if (section == null) {
            return null;
        }

        return new ShowCase.Builder<>(section.getTitle())
            .withDescription(section.getDescription())
            .withIcon(new Image(section.getIcon()))
            .withSectionItemType(SectionItemType.getInstance(section.getSectionItemType()))
            .withUrl(section.getUrl())
            .withSectionItems(SearchResultMapper.toSearchResults(section.getItems()))
            .withVisible(section.isVisible())
            .build();
    }

}
