/*
 * Keeps one OkHttp builder with 45-second connect, write and read timeouts. It turns a base URL
 * into a Retrofit ApiInterface that uses Gson, with nulls kept when serializing.
 */
package mz.co.ralnerel.mozambique.network.client

import android.os.Handler
import android.os.Looper
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Api {
    private val okHttp = OkHttpClient.Builder()

    init {
        okHttp.connectTimeout(45, TimeUnit.SECONDS)
        okHttp.writeTimeout(45, TimeUnit.SECONDS)
        okHttp.readTimeout(45, TimeUnit.SECONDS)
    }

    /**
     * Each call builds a new Retrofit instance and client from the shared builder, so services for
     * different base URLs get the same timeouts.
     */
    fun service(baseUrl: String): ApiInterface {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .client(okHttp.build())
            // Callbacks touch views and LiveData, so they run on the main thread.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(ApiInterface::class.java)
    }
}
