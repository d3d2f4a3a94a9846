/*
 * Gives callers the adapter held inside a wrapping adapter through a single getter.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that wraps another one (a header or footer wrapper, say) and hands it out.
 */
public interface AdapterWrapper {

    RecyclerView.Adapter getWrappedAdapter();
}
