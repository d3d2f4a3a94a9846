/*
 * Pairs an Intent with a value of any type so both can be returned together. Both are fixed at
 * construction.
 */
package app.core;

import android.content.Intent;

public class IntentPayload<T> {

    private final Intent intent;
    private final T value;

    public IntentPayload(Intent intent, T value){
        this.intent = intent;
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public Intent getIntent() {
        return intent;
    }
}
