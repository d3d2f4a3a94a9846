/*
 * Holds one DBFlow preference row as a nullable key, value and label.
 */
package app.cache2

import com.raizlabs.android.dbflow.structure.BaseModel

class Preferences : BaseModel() {

    @JvmField var keyName: String? = null
    @JvmField var valueText: String? = null
    @JvmField var labelText: String? = null

    companion object
}
