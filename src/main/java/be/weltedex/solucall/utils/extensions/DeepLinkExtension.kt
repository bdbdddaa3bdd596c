package be.weltedex.solucall.utils.extensions

import android.content.Intent
import com.blankj.utilcode.util.LogUtils

fun Intent?.deepLinkHandle(handleTodoDetail: ((Int, Int) -> Unit)?) {
    if (this == null) return

    val todoId = if (data?.path?.contains("/external/pending-todo/todo/") == true) {
        data?.lastPathSegment?.toIntOrNull() ?: -1
    } else {
        if (data?.path?.contains("/external/sent-todo/todo/") == true) {
            data?.lastPathSegment?.toIntOrNull() ?: -1
        } else {
            if (data?.path?.contains("/external/archived-todo/todo/") == true) {
                data?.lastPathSegment?.toIntOrNull() ?: -1
            } else {
                if (data?.getQueryParameter("screen") == "todo") {
                    try {
                        data?.getQueryParameter("todo_id")?.toInt() ?: -1
                    } catch (e: Exception) {
                        LogUtils.e("can not get todo id", e)
                        -1
                    }
                } else {
                    return
                }
            }
        }
    }
    handleTodoDetail?.invoke(DeepLinkScreen.TodoDetail, todoId)
}
