package app.network

import api.AuthApi
import api.MedicineRxApi
import api.TokenApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Rx (Observable) interfaces. They share ApiClient's OkHttp client, so HeaderInterceptor routes
 * their HEADER values and adds the common parameters as it does for ApiClient.apiService.
 */
object ApiFactory {

    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(ApiClient.host("https://ctmsapi.clinic-api.example/"))
            .client(ApiClient.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private val medicine by lazy { retrofit.create(MedicineRxApi::class.java) }

    private val auth by lazy { retrofit.create(AuthApi::class.java) }

    private val token by lazy { retrofit.create(TokenApi::class.java) }

    @JvmStatic
    fun medicineApi(): MedicineRxApi = medicine

    @JvmStatic
    fun authApi(): AuthApi = auth

    @JvmStatic
    fun loginApi(): TokenApi = token
}
