package api;

import com.elbelia.core.data.model.Category;

import java.util.Map;

import rx.c_2;

public interface CategoryRepository {

    public void setFjbCategories(Map<String, Category> fjbCategories);

    /**
     * Returns the Category directly, not through c_2 as getFjbCategories does.
     */
    public Category getCategory(String string);

    public c_2<Map<String, Category>> getFjbCategories();
}
