/*
 * Holds one DBFlow record of nullable display strings, such as name, colors, icon and locale, plus
 * an integer version that defaults to 0.
 */
package app.cache2

import com.raizlabs.android.dbflow.structure.BaseModel

class VersionedRecord : BaseModel() {

    @JvmField var id: String? = null
    @JvmField var name: String? = null
    @JvmField var description: String? = null
    @JvmField var hoverColor: String? = null
    @JvmField var iconUrl: String? = null
    @JvmField var title: String? = null
    @JvmField var category: String? = null
    @JvmField var icon: String? = null
    @JvmField var color: String? = null
    @JvmField var locale: String? = null
    @JvmField var region: String? = null
    /**
     * Java callers reach this through accessors rather than as a field.
     */
    var version: Int = 0

    companion object
}
