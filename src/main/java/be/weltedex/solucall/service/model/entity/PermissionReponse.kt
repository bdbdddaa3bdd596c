/*
 * Maps a JSON object of permission groups onto one Kotlin value, where each key names a group and
 * its value is a list of strings. Gson matches keys through @SerializedName, so Kotlin property
 * names can change but the quoted names must match the JSON exactly.
 */
package be.weltedex.solucall.service.model.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills this class by reflection rather than through its constructor, so a key missing from
 * the JSON leaves that property null despite its non-null type. Serializable lets the object pass
 * through Java serialization.
 */
data class PermissionReponse(
        @SerializedName("auth") val auth: List<String>,
        @SerializedName("company") val company: List<String>,
        @SerializedName("dashboard") val dashboard: List<String>,
        @SerializedName("employees") val employees: List<String>,
        @SerializedName("history") val history: List<String>,
        @SerializedName("login") val login: List<String>,
        @SerializedName("memos") val memos: List<String>,
        @SerializedName("pendingtodo") val pendingtodo: List<String>,
        @SerializedName("subscriptions") val subscriptions: List<String>,
        @SerializedName("callagents") val callagents: List<String>,
        @SerializedName("channel") val channel: List<String>,
        @SerializedName("companysubscription") val companysubscription: List<String>,
        @SerializedName("employee") val employee: List<String>,
        @SerializedName("incomingcall") val incomingcall: List<String>,
        @SerializedName("memo") val memo: List<String>,
        @SerializedName("phone") val phone: List<String>,
        @SerializedName("productivitylevel") val productivitylevel: List<String>,
        @SerializedName("role") val role: List<String>,
        @SerializedName("sector") val sector: List<String>,
        @SerializedName("status") val status: List<String>,
        @SerializedName("subscription") val subscription: List<String>,
        @SerializedName("taxation") val taxation: List<String>,
        @SerializedName("typecall") val typecall: List<String>,
        @SerializedName("user") val user: List<String>
) : Serializable
