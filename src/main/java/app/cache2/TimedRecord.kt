/*
 * Holds one DBFlow record with a millisecond timestamp and nullable text fields, and formats
 * timestamps as year-month-day dates.
 */
package app.cache2

import app.util.formatWithDefaults
import com.raizlabs.android.dbflow.structure.BaseModel
import java.util.concurrent.TimeUnit

class TimedRecord : BaseModel() {

    var timestamp: Long = 0 // ms
    @JvmField var type: String? = null
    @JvmField var subject: String? = null
    @JvmField var body: String? = null
    @JvmField var summary: String? = null
    @JvmField var author: String? = null
    @JvmField var remark: String? = null
    @JvmField var tag: String? = null
    @JvmField var url: String? = null
    @JvmField var name: String? = null

    companion object {

        /** Formats a millisecond timestamp with the record's date pattern. */
        @JvmStatic
        fun formatTime(timestamp: Long): String =
                formatWithDefaults(timestamp, TimeUnit.MILLISECONDS, "yyyy-MM-dd")
    }
}
