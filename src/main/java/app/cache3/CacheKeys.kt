/*
 * Builds the parts of cache key strings and hashes ids through HashUtils.md5. For example, cursor
 * "abc" gives "cabc" and a blank cursor gives "c"; page 3 gives "_p3" and the first page gives
 * "_p1"; sort "DESC" gives "_sdesc" and no sort gives "_sasc".
 */
package app.cache3

import app.util.HashUtils
import com.elbelia.core.data.model.param.SortParam
import forum.param.CursorParam
import forum.param.PagingParam
import java.util.Locale

fun forumIdPart(cursor: CursorParam?): String {
    val value = cursor?.cursor
    return "c${if (CursorParam.isNullOrBlank(cursor)) "" else value!!}"
}

fun pagePart(paging: PagingParam?): String {

    return "_p${if (PagingParam.isFirstPage(paging)) 1 else paging!!.page}"
}

fun sortPart(param: SortParam?): String {
    return "_s${param?.sort?.lowercase(Locale.getDefault()) ?: "asc"}"
}

/** Hashes the given id for use in cache keys. */
val String.key: String get() {
    return HashUtils.md5(this)
}
