/*
 * Supplies the context, fragment and activity that SocialLoginService uses to start sign-in flows.
 */
package login;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface LoginHost {
    Context getHostContext();

    Fragment getFragment();

    FragmentActivity getHostActivity();
}
