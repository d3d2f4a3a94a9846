package api;

import com.elbelia.core.data.model.Category;

import java.util.Map;

import rx.Observable;

public interface CategoryRepository {

    public void setFjbCategories(Map<String, Category> fjbCategories);

    /**
     * Returns the Category directly, not through an Observable as getFjbCategories does.
     */
    public Category getCategory(String string);

    public Observable<Map<String, Category>> getFjbCategories();
}
