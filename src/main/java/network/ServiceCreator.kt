package network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import config.AppConfig

/** Retrofit services of the app backend, at the address in the setting base_url. */
object ServiceCreator {
    private val client = OkHttpClient()

    fun <T> create(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(AppConfig.getInstance().getString("base_url"))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}
