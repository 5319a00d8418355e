package app.network

import api.MedicineApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {
    /**
     * The setting that points the app at another server: the JVM system property
     * "medicine.server" (a base URL such as http://127.0.0.1:8080/). When it is set, every host
     * below (the API, token, user-rights, version and web hosts) is replaced by it.
     */
    private val server: String? = System.getProperty("medicine.server")

    /** The base to use in place of the default host [default]. */
    @JvmStatic
    fun host(default: String): String = server ?: default

    /** The host of the app's H5 pages. */
    @JvmStatic
    fun webHost(): String = host("https://api.example/")

    /**
     * 网络链接超时时间 120S
     */
    private const val TIME_OUT_CONNECTION: Long = 120

    /**
     * 网络读取超时时间 60S
     */
    private const val TIME_OUT_READ: Long = 60

    /**
     * 网络发送超时时间 60S
     */
    private const val TIME_OUT_SEND: Long = 60

    /**
     * 创建OkHttpClient
     */
    private val clientBuilder by lazy {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(TIME_OUT_CONNECTION, TimeUnit.SECONDS)
        builder.writeTimeout(TIME_OUT_SEND, TimeUnit.SECONDS)
        builder.readTimeout(TIME_OUT_READ, TimeUnit.SECONDS)
        // Added with addInterceptor, it runs once per call, so the defaults are not appended again
        // when a connection is retried.
        builder.addInterceptor(HeaderInterceptor())
        builder.retryOnConnectionFailure(true)
        builder
    }

    /** The one OkHttp client, shared with the Rx interfaces of [ApiFactory]. */
    internal val okHttpClient: OkHttpClient by lazy { clientBuilder.build() }

    /**
     * 创建Retrofit2
     */
    private val retrofit by lazy {
        val builder = Retrofit.Builder()
        // HeaderInterceptor rewrites this exact host when a HEADER value selects another service;
        // changing it here means changing the match there.
        builder.baseUrl(host("https://ctmsapi.clinic-api.example/"))
        builder.client(okHttpClient)
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.build()
    }

    val apiService: MedicineApi by lazy {
        retrofit.create(MedicineApi::class.java)
    }


}
