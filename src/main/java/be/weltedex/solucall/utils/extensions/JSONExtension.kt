/*
 * Reads a key from a JSONObject and uses the fallback only when the key is absent. A present value
 * that can't be read as an int still makes getInt throw JSONException.
 */
package be.weltedex.solucall.utils.extensions

import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun JSONObject.getIntFromRaw(key: String, default: Int = 0) = if (has(key)) {
    getInt(key)
} else {
    default
}

@Throws(JSONException::class)
fun JSONObject.getStringFromRaw(key: String, default: String): String = if (has(key)) {
    getString(key)
} else {
    default
}
