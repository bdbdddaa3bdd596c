package be.weltedex.solucall.service.api

import be.weltedex.solucall.service.model.base.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApiRepository {

    /**
     * Runs call on the IO dispatcher and reports to callback on the main thread: always loading
     * first, then the call's result.
     */
    fun <T : Any> safeApiCall(
        callback: (Resource<T>) -> Unit, call: suspend () -> Resource<T>
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            callback.invoke(Resource.loading())

            // the request itself runs off the main thread
            val output: Resource<T> = withContext(Dispatchers.IO) {
                safeApiResult(call)
            }

            callback.invoke(output)
        }
    }

    suspend fun <T : Any> safeApiResult(call: suspend () -> Resource<T>): Resource<T> {
        return call.invoke()
    }
}
