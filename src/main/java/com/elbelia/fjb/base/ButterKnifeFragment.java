package com.elbelia.fjb.base;

import butterknife.Unbinder;

/**
 * Base class that releases its ButterKnife bindings when its view is destroyed.
 */
public abstract class ButterKnifeFragment extends androidx.fragment.app.DialogFragment {

    protected Unbinder unbinder;

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
