/*
 * Receives an error together with the ApiError mapped from it.
 */
package app.error;

import com.elbelia.core.data.model.ApiError;

public interface ErrorListener {
    void handleError(Throwable throwable, ApiError error);
}
