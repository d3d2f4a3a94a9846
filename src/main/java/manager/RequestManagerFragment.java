/*
 * Registers a view-less fragment into a tree of such fragments: on attach, or when given a parent
 * hint, it finds the fragment manager of its topmost parent, asks for the RequestManagerFragment
 * held for that manager and adds itself to that fragment's child set. It unregisters on detach and
 * destroy, and each re-registration first leaves the old parent. Start, stop and destroy are
 * passed to fragmentLifecycle. The fragment that registered under itself acts as root and answers
 * descendant queries from its child set; any other fragment filters the root's answer by parent
 * chain, and the tree node turns the result into the set of their request managers.
 */
package manager;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A view-less {@link Fragment} that holds a {@link com.bumptech.glide.k_2}, forwards its lifecycle events and
 * keeps track of the other such fragments registered below it.
 */
public class RequestManagerFragment extends Fragment {
    /**
     * Receives this fragment's start, stop and destroy calls, each after the matching super call;
     * the no-argument constructor supplies a new ApiModule.
     */
    private final ApiModule fragmentLifecycle;
    /**
     * Returned by getRequestManagerTreeNode; it reads this fragment's descendant set anew on each
     * call.
     */
    private final TempFiles treeNode = new FragmentTreeNode();
    /**
     * Filled by fragments registering under this one; each removes itself when it unregisters on
     * detach, on destroy or before registering again.
     */
    private final Set<RequestManagerFragment> childRequestManagerFragments = new HashSet<>();
    private com.bumptech.glide.k_2 requestManager;
    /**
     * The fragment registered under, possibly this fragment itself; null before registration,
     * after unregistering, or when the lookup throws during registration.
     */
    private RequestManagerFragment parentRequestManagerFragment;
    /**
     * Fallback for getEffectiveParentFragment when getParentFragment returns null; cleared on
     * detach.
     */
    private Fragment parentFragmentHint;

    public RequestManagerFragment() {
        this(new ApiModule());
    }

    @SuppressLint("ValidFragment")
    public RequestManagerFragment(ApiModule fragmentLifecycle) {
        this.fragmentLifecycle = fragmentLifecycle;
    }

    private void addChildRequestManagerFragment(RequestManagerFragment child) {
        childRequestManagerFragments.add(child);
    }

    private Fragment getEffectiveParentFragment() {
        Fragment parentFragment = getParentFragment();
        return parentFragment != null ? parentFragment : parentFragmentHint;
    }

    /**
     * Climbs to the topmost parent and uses its fragment manager; that can be null, and both
     * callers then skip registration.
     */
    private static FragmentManager findFragmentManager(Fragment fragment) {
        while (fragment.getParentFragment() != null) {
            fragment = fragment.getParentFragment();
        }
        return fragment.getFragmentManager();
    }

    /**
     * Only ancestors are compared, not the fragment itself: with C under B under A and this
     * fragment's effective parent A, C is a descendant because B's parent is A, while passing A
     * returns false.
     */
    private boolean isDescendant(Fragment fragment) {
        Fragment root = getEffectiveParentFragment();
        while (fragment.getParentFragment() != null) {
            if (fragment.getParentFragment().equals(root)) {
                return true;
            }
            fragment = fragment.getParentFragment();
        }
        return false;
    }

    /**
     * Starts tracking the current fragment manager, removing any existing parent if needed.
     */
    private void registerWithFragmentManager(Context context, FragmentManager fm) {
        // If we have any old state, make sure to remove ourselves from it before overwriting the field.
        unregisterFromParent();
        // When the lookup returns this fragment itself, the equals check keeps it from adding
        // itself to its own child set.
        parentRequestManagerFragment = com.bumptech.glide.c_2.c(context).k().s(fm);
        if (!equals(parentRequestManagerFragment)) {
            parentRequestManagerFragment.addChildRequestManagerFragment(this);
        }
    }

    private void removeChildRequestManagerFragment(RequestManagerFragment child) {
        childRequestManagerFragments.remove(child);
    }

    private void unregisterFromParent() {
        if (parentRequestManagerFragment != null) {
            parentRequestManagerFragment.removeChildRequestManagerFragment(this);
            parentRequestManagerFragment = null;
        }
    }

    Set<RequestManagerFragment> getDescendantRequestManagerFragments() {
        if (parentRequestManagerFragment == null) {
            return Collections.emptySet();
        } else if (equals(parentRequestManagerFragment)) {
            return Collections.unmodifiableSet(childRequestManagerFragments);
        } else {
            Set<RequestManagerFragment> descendants = new HashSet<>();
            // Keeps the root's fragments whose effective parent has this fragment's effective
            // parent as an ancestor; a new set is built on each call.
            for (RequestManagerFragment fragment : parentRequestManagerFragment.getDescendantRequestManagerFragments()) {
                if (isDescendant(fragment.getEffectiveParentFragment())) {
                    descendants.add(fragment);
                }
            }
            return Collections.unmodifiableSet(descendants);
        }
    }

    /**
     * Returns the lifecycle this fragment forwards its start, stop and destroy events to.
     */
    ApiModule getFragmentLifecycle() {
        return fragmentLifecycle;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentManager fm = findFragmentManager(this);
        if (fm == null) {
            return;
        }
        // If registration throws IllegalStateException, parentRequestManagerFragment stays null
        // after the earlier unregister, so this fragment reports no descendants.
        try {
            registerWithFragmentManager(getContext(), fm);
        } catch (IllegalStateException e) {
            // Registration is skipped when the fragment manager rejects it.
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hint and registration are both dropped, so a detached fragment has no parent until it is
        // attached or hinted again.
        parentFragmentHint = null;
        unregisterFromParent();
    }

    @Override
    public void onStart() {
        super.onStart();
        fragmentLifecycle.d();
    }

    @Override
    public void onStop() {
        super.onStop();
        fragmentLifecycle.e();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragmentLifecycle.c();
        // Unregistering here keeps the parent's child set from holding a destroyed fragment.
        unregisterFromParent();
    }

    public void setRequestManager(com.bumptech.glide.k_2 requestManager) {
        this.requestManager = requestManager;
    }

    public TempFiles getRequestManagerTreeNode() {
        return treeNode;
    }

    public com.bumptech.glide.k_2 getRequestManager() {
        return requestManager;
    }

    @Override
    public String toString() {
        return super.toString() + "{parent=" + getEffectiveParentFragment() + "}";
    }

    /**
     * Sets the fallback parent fragment and, when it has a context, registers with the fragment manager
     * of its root fragment.
     */
    void setParentFragmentHint(Fragment parentFragmentHint) {
        this.parentFragmentHint = parentFragmentHint;
        // Registration needs a hint with a context; a null hint only clears the field and leaves
        // any existing registration in place.
        if (parentFragmentHint != null && parentFragmentHint.getContext() != null) {
            FragmentManager fragmentManager = findFragmentManager(parentFragmentHint);
            if (fragmentManager == null) {
                return;
            }
            registerWithFragmentManager(parentFragmentHint.getContext(), fragmentManager);
        }
    }

    private class FragmentTreeNode implements TempFiles {

        @Override
        public Set<com.bumptech.glide.k_2> getDescendantRequestManagers() {
            // Fragments without a request manager are skipped, so the result can be smaller than
            // the descendant set; a new mutable set is returned each call.
            Set<RequestManagerFragment> descendantFragments = getDescendantRequestManagerFragments();
            Set<com.bumptech.glide.k_2> descendants = new HashSet<>(descendantFragments.size());
            for (RequestManagerFragment fragment : descendantFragments) {
                if (fragment.getRequestManager() != null) {
                    descendants.add(fragment.getRequestManager());
                }
            }
            return descendants;
        }

        @Override
        public String toString() {
            return super.toString() + "{fragment=" + RequestManagerFragment.this + "}";
        }
    }
}
