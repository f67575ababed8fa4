/*
 * Builds Retrofit service proxies for the recognition backend. createService calls createRetrofit,
 * which calls createOkHttpClient, so each service gets its own Retrofit and OkHttpClient that
 * nothing else shares. Requests pass three application interceptors in the order they are added:
 * ServerAddress.interceptor(), a hand-written stdout logger, then HttpLoggingInterceptor at BODY
 * level. Gson converts the bodies.
 */
package com.zenratix.kksocialsecurity.network.recognition.config

import java.util.concurrent.TimeUnit

import com.zenratix.kksocialsecurity.utils.ServerAddress

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络配置，包括OkHttpClient、Retrofit等配置
 */
class NewNetworkConfig {
    
    companion object {
        // 默认后端API基础地址
        private const val DEFAULT_BASE_URL = "https://h5.service.example/20200228/"
        // 默认后端API基础地址
        const val DEFAULT_BASE_NEW_URL = "https://h5.service.example/20200228/"
        
        // 超时时间（秒）
        private const val TIMEOUT_SECONDS = 30L
        
        /**
         * 创建OkHttpClient实例
         */
        private fun createOkHttpClient(): OkHttpClient {
            // Prints the request, forwards it unchanged, prints the response status and headers,
            // and returns the response as is.
            val loggingInterceptor = Interceptor { chain ->
                val request = chain.request()
                
                // 打印请求信息
                println("\n=== 请求信息 ===")
                println("URL: ${request.url()}")
                println("Method: ${request.method()}")
                println("Headers:")
                
                // Shows the headers as they stand after ServerAddress.interceptor(), which runs
                // earlier in the chain.
                val headers = request.headers()
                for (i in 0 until headers.size()) {
                    println("  ${headers.name(i)}: ${headers.value(i)}")
                }
                
                val body = request.body()
                if (body != null) {
                    val buffer = okio.Buffer()
                    // Serializes the body into a separate buffer only for printing; the request
                    // itself is passed on unchanged.
                    body.writeTo(buffer)
                    val bodyString = buffer.readUtf8()
                    // 如果body内容过长，只显示前200个字符
                    val displayBody = if (bodyString.length > 200) {
                        bodyString.substring(0, 200) + "...（省略）"
                    } else {
                        bodyString
                    }
                    println("Body: $displayBody")
                }
                println("==============")
                
                val response = chain.proceed(request)
                
                // 打印响应信息
                println("\n=== 响应信息 ===")
                println("Status: ${response.code()} ${response.message()}")
                println("Headers:")
                
                val responseHeaders = response.headers()
                for (i in 0 until responseHeaders.size()) {
                    println("  ${responseHeaders.name(i)}: ${responseHeaders.value(i)}")
                }
                
                // 响应体只能读取一次，此处不打印
                println("Body: 已省略（如需打印请添加相应逻辑）")
                println("==============")
                
                response
            }
            
            val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            
            return OkHttpClient.Builder()
                .addInterceptor(ServerAddress.interceptor())
                .addInterceptor(loggingInterceptor)  // 添加自定义日志拦截器
                .addInterceptor(httpLoggingInterceptor)  // 添加HTTP日志拦截器
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build()
        }
        
        /**
         * 创建Retrofit实例
         * @param baseUrl 基础URL
         */
        private fun createRetrofit(baseUrl: String): Retrofit {
            // Retrofit throws IllegalArgumentException if the baseUrl path does not end in '/';
            // both defaults end in one.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        
        /**
         * 创建ApiService实例
         * @param baseUrl 基础URL，默认为DEFAULT_BASE_URL
         */
        fun <T> createService(serviceClass: Class<T>, baseUrl: String = DEFAULT_BASE_URL): T {
            // serviceClass must be an interface; create returns a proxy whose calls go through
            // this new client.
            return createRetrofit(baseUrl).create(serviceClass)
        }
    }
}
