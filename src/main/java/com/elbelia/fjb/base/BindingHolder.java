package com.elbelia.fjb.base;

import android.view.View;

import butterknife.Unbinder;

/**
 * This is a helper class for ButterKnife.
 */
public abstract class BindingHolder {
    protected View view;
    protected Unbinder unbinder;

    public void unbind() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
