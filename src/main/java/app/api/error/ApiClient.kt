package app.api.error

import app.net.adapter.BooleanTypeAdapter
import app.net.adapter.DoubleTypeAdapter
import app.net.adapter.IntegerTypeAdapter
import app.net.adapter.LongTypeAdapter
import app.net.adapter.StringTypeAdapter
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.net.InetAddress

/**
 * 唯一的 Retrofit 客户端：BaseUrlInterceptor 按 urlType 补前缀，TokenInterceptor 带上登录 token，
 * TokenAuthenticator 在 401 时刷新 token，OkHttpLogger 打印请求，GsonConverterFactory 用 app.net.adapter 的容错解析。
 *
 * The base URL is the system property "api.base.url", else port 8080 of this machine; setting
 * baseUrl rebuilds the client.
 */
object ApiClient {

    @JvmStatic
    var baseUrl: String = System.getProperty("api.base.url")
        ?: "http://" + InetAddress.getLoopbackAddress().hostAddress + ":8080/"
        set(value) {
            field = value
            retrofit = null
        }

    @Volatile
    private var retrofit: Retrofit? = null

    /**
     * Each call goes to the client of the current base URL, so services held in static fields
     * follow a later change of baseUrl.
     */
    @JvmStatic
    fun <T> create(service: Class<T>): T =
        service.cast(Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            val current = (retrofit ?: build(baseUrl).also { retrofit = it }).create(service)
            try {
                method.invoke(current, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        })

    private fun build(baseUrl: String): Retrofit {
        val gson = GsonBuilder()
            .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerTypeAdapter())
            .registerTypeAdapter(Int::class.javaObjectType, IntegerTypeAdapter())
            .registerTypeAdapter(Long::class.javaPrimitiveType, LongTypeAdapter())
            .registerTypeAdapter(Long::class.javaObjectType, LongTypeAdapter())
            .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleTypeAdapter())
            .registerTypeAdapter(Double::class.javaObjectType, DoubleTypeAdapter())
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
            .registerTypeAdapter(Boolean::class.javaObjectType, BooleanTypeAdapter())
            .registerTypeAdapter(String::class.java, StringTypeAdapter())
            .create()
        val client = OkHttpClient.Builder()
            .addInterceptor(BaseUrlInterceptor(baseUrl))
            .addInterceptor(TokenInterceptor())
            .authenticator(TokenAuthenticator())
            .addInterceptor(HttpLoggingInterceptor(OkHttpLogger()).apply { level = HttpLoggingInterceptor.Level.BODY })
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory(gson))
            .build()
    }
}
