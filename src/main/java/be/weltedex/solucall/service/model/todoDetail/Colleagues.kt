/*
 * Maps a JSON object with eight fixed numeric keys, from 265 to 277 with gaps, to one String field
 * each, and Gson ignores any other key.
 */
package be.weltedex.solucall.service.model.todoDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Colleagues(
    @SerializedName("265")
    val x265: String,
    @SerializedName("266")
    val x266: String,
    @SerializedName("268")
    val x268: String,
    @SerializedName("272")
    val x272: String,
    @SerializedName("273")
    val x273: String,
    @SerializedName("274")
    val x274: String,
    @SerializedName("275")
    val x275: String,
    @SerializedName("277")
    val x277: String
):Serializable
