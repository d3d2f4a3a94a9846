package app.itemselector;

import android.os.Parcelable;

import com.elbelia.core.data.model.viewmodel.Item;

/**
 * Interface/kontract untuk mendefinisikan parameter konfigurasi
 * pada class item selector/filter masing - masing.
 */
public interface ItemSelectorSpec {

    /**
     * Syarat item saat diubah ke parcelable
     */
    Parcelable toParcelable(Item item);

    /**
     * Fungsi untuk menentukan apakah item selector akan memakai layout searchable atau tidak
     * @return boolean
     */
    boolean isSearchable();

    /**
     * Fungsi untuk mengembalikan resource id untuk hint di dalam kolom filter
     * @return resource id
     */
    int getFilterHintRes();

    /**
     * Function to determine whether the item selector allows multi selection
     * @return boolean
     */
    boolean isMultiSelect();

    /**
     * Resource nama kategori untuk GA
     * @return string resource Id
     */
    int getGaEventCategory();

    /**
     * Resource nama action untuk GA
     * @return string resource Id
     */
    int getGaEventAction();

    /**
     * Function to return GA screen name
     *
     * @return screen name resource ID
     */
    int getGaScreen();
}
