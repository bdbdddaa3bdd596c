package be.weltedex.solucall.service.model.todo

import be.weltedex.solucall.service.model.typeCall.TypeCallResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TodoResponse(
    @SerializedName("todos")
    val todo: List<Todo>,
    @SerializedName("typeCalls")
    val allTypeCalls: List<TypeCallResponse>?,
    @SerializedName("myTypeCalls")
    val myTypeCalls: List<TypeCallResponse>?,
    @SerializedName("total")
    val total: Int,
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("lastPage")
    val lastPage: Int,
    @SerializedName("perPage")
    val perPage: Int,
): Serializable {
    companion object{
        /**
         * Constant -1 reached through the class name; nothing in this class reads it.
         */
        const val NO_ID = -1
    }
}
