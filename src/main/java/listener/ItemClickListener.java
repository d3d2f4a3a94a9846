/*
 * Receives short and long taps on a list item, with the tapped view and the item's position.
 */
package listener;

import android.view.View;

/**
 * Taps on an item of a list, with the tapped view and its adapter position.
 */
public interface ItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
