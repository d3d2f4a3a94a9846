/*
 * Reads forum categories from ForumListApi and converts the List of Forum into a Map from String
 * to Category through CategoryMapper.toCategoryMap. The other two CategoryRepository methods both
 * throw UnsupportedOperationException, so getFjbCategories is the only usable operation here.
 */
package app.data.repository;

import api.CategoryRepository;

import com.elbelia.core.data.api.ForumListApi;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.response.Forum;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.mapper.CategoryMapper;

/**
 * Implementation of {@link CategoryRepository}.
 */
public class ForumListRepository implements CategoryRepository {

    private final ForumListApi forumListApi;

    @Inject
    public ForumListRepository(ForumListApi forumListApi) {
        this.forumListApi = forumListApi;
    }

    @Override
    public void setFjbCategories(Map<String, Category> fjbCategories) {
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public Category getCategory(String categoryId) {
        // Single-category lookup is not offered by this class: callers get
        // UnsupportedOperationException instead of a null or empty result.
        throw new UnsupportedOperationException("Could not do this method in Cloud");
    }

    @Override
    public rx.Observable<Map<String, Category>> getFjbCategories() {
        return forumListApi.getFjbCategories()
                .map(new rx.functions.Func1<List<Forum>, Map<String, Category>>() {

                    @Override
                    public Map<String, Category> call(List<Forum> forums) {
                        return CategoryMapper.toCategoryMap(forums);
                    }
                });
    }
}
