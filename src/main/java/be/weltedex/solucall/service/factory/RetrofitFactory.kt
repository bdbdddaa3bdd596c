package be.weltedex.solucall.service.factory

import be.weltedex.solucall.BuildConfig
import be.weltedex.solucall.service.api.ApiService
import be.weltedex.solucall.service.factory.support.GsonUTCDateAdapter
import be.weltedex.solucall.service.factory.support.IncomingMessageAdapter
import be.weltedex.solucall.service.model.incomingMessage.ChatSocials
import be.weltedex.solucall.utils.extensions.getTokenWithBearer
import be.weltedex.solucall.utils.extensions.getTokenWithoutBearer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the ApiService on BuildConfig.BASE_URL. Every request carries the stored token as a
 * Bearer Authorization header (none while logged out) and asks for JSON.
 */
object RetrofitFactory {

    private const val TIMEOUT_SECONDS = 60L

    /**
     * Dates use GsonUTCDateAdapter; the chat socials of a todo use IncomingMessageAdapter.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Date::class.java, GsonUTCDateAdapter())
            .registerTypeAdapter(ChatSocials::class.java, IncomingMessageAdapter())
            .create()
    }

    /**
     * The token is read on each request, so a login or logout takes effect at once.
     */
    private val headerInterceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
            .header("Accept", "application/json")
        if (getTokenWithoutBearer().isNotEmpty()) {
            builder.header("Authorization", getTokenWithBearer())
        }
        chain.proceed(builder.build())
    }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    fun createRetrofit(): ApiService = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
        .create(ApiService::class.java)
}
