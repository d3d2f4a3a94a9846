/*
 * Builds a bare activity and a bare fragment on top of the base screens, then checks by reflection
 * that every @Inject field the base classes declare got a value. It then uses the fragment's
 * component to inject a category screen and pulls its presenter out by field name. That presenter
 * is attached to a view that records the items or fails on error. It is asked for categories, and
 * the test waits for the items and checks that the recorded server traffic includes the categories
 * path. The fragment is attached synchronously before its component is read.
 */
package app.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.BaseActivity;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.category.CategoryFragment;
import com.elbelia.fjb.features.category.CategoryItem;
import com.elbelia.fjb.features.category.CategoryPresenter;
import com.elbelia.fjb.features.category.CategoryView;
import com.elbelia.fjb.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import app.di3.FragmentInjector;

/**
 * The component chain the application builds at start (AppComponent, ServiceComponent, the FJB
 * AppComponent, then one ActivityComponent per activity and one FragmentInjector per fragment)
 * sets every injected member of the base screens, and hands out presenters whose repositories
 * reach the server.
 */
public class ComponentChainTest extends AppTestCase {

    /** A screen with nothing of its own: what it holds comes from BaseActivity's injection. */
    public static class PlainActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
        }
    }

    /**
     * Gives the test a way to reach the component the base fragment holds.
     */
    public static class PlainFragment extends BaseFragment {
        FragmentInjector fragmentComponent() {
            return getComponent();
        }
    }

    @Test
    public void baseScreensAreInjectedAndAPresenterReachesTheServer() throws Exception {
        PlainActivity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();
        // Only fields declared directly on BaseActivity are checked, not ones from its own
        // superclasses.
        assertInjected(activity, BaseActivity.class);

        PlainFragment fragment = new PlainFragment();
        // commitNow attaches the fragment before returning, so its injection can be checked on the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "plain").commitNow();
        assertInjected(fragment, BaseFragment.class);

        CategoryFragment categories = new CategoryFragment();
        fragment.fragmentComponent().inject(categories);
        // The field is read by reflection under the name "presenter". Renaming it in
        // CategoryFragment makes this lookup throw NoSuchFieldException.
        CategoryPresenter presenter = (CategoryPresenter) injected(categories, "presenter");

        AtomicReference<List<CategoryItem>> shown = new AtomicReference<>();
        presenter.attachView(new CategoryView() {
            @Override public boolean isChooserMode() { return false; }
            @Override public void showCategories(List<CategoryItem> items) { shown.set(items); }
            // A server error fails the test at once with the error's message, instead of leaving
            // waitUntil to time out.
            @Override public void showError(ApiError apiError) { throw new AssertionError(apiError.getMessage()); }
            @Override public void onLoadCompleted() { }
        });
        presenter.getCategories();
        // The view callback may come later than getCategories returns, so the test polls until the
        // reference is set.
        waitUntil("the categories", () -> shown.get() != null);

        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("v1/categories")));
    }

    private static void assertInjected(Object screen, Class<?> base) throws IllegalAccessException {
        for (Field field : base.getDeclaredFields()) {
            if (field.isAnnotationPresent(Inject.class)) {
                field.setAccessible(true);
                assertNotNull(base.getSimpleName() + "." + field.getName(), field.get(screen));
            }
        }
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so the field must be declared there
     * and not on a superclass.
     */
    private static Object injected(Object screen, String name) throws Exception {
        Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(screen);
    }
}
