/*
 * Describes one caller detail entry and exposes newValue as its display text, taken from value or
 * from the values list.
 */
package be.weltedex.solucall.service.model.todoDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NawCaller(
    @SerializedName("field")
    val field: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String,

    var values:ArrayList<String>?
):Serializable {

    /**
     * Takes type before field, the reverse of the primary constructor, and starts values as null.
     */
    constructor(type: String,field:String, value:String):this(field, type, value, null)

    val newValue:String
        get() {
            // When field is Checkbox, values ["A","B"] give "A, B", and a null list gives an empty
            // string.
            if(this.field == "Checkbox"){
               return values?.joinToString(", ") ?:""
            }
            return value
        }
}
