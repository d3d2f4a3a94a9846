/*
 * Abstract ErrorListener whose handleError discards every error, so subclasses that extend it get
 * silent error handling.
 */
package com.elbelia.fjb.base;

import com.elbelia.core.data.model.ApiError;

import app.error.ErrorListener;

public abstract class DefaultErrorHandler implements ErrorListener {

    @Override
    public void handleError(Throwable t, ApiError error) {
        // Do nothing.
    }
}
