/*
 * Builds a Retrofit proxy for any service interface against a given base URL, falling back to a
 * fixed default. Every createService call makes a new OkHttpClient and Retrofit, so nothing is
 * cached or shared between services. Application interceptors run in the order they are added:
 * ServerAddress.interceptor() first, then the console printer, then HttpLoggingInterceptor. Each
 * later interceptor sees whatever request the earlier one passes on. Gson converts request and
 * response bodies.
 */
package com.zenratix.kksocialsecurity.network.new_.config

import com.zenratix.kksocialsecurity.utils.ServerAddress

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 新的网络配置类
 * 可以配置新的网络环境，用于调用不同的API服务
 */
class NewNetworkConfig {
    /**
     * All members live in the companion, so callers use NewNetworkConfig.createService without
     * making an instance.
     */
    companion object {
        // 默认基础 URL（可以根据需要修改）
        private const val DEFAULT_BASE_URL = "http://api.example:9091"
        
        // 请求超时时间（秒）
        private const val TIMEOUT_SECONDS = 30L
        
        /**
         * 创建 OkHttpClient
         */
        private fun createOkHttpClient(): OkHttpClient {
            // 请求拦截器 - 打印请求信息
            val requestInterceptor = Interceptor { chain ->
                val request = chain.request()
                
                // 打印请求信息
                println("\n=== 请求信息 ===")
                println("URL: ${request.url()}")
                println("Method: ${request.method()}")
                println("Headers:")
                // Headers are walked by index, so a header name sent with several values prints
                // once per value on separate lines.
                request.headers().let { headers ->
                    for (i in 0 until headers.size()) {
                        println("  ${headers.name(i)}: ${headers.value(i)}")
                    }
                }
                // The body is only noted as present and never read here.
                if (request.body() != null) {
                    println("Body: 已省略（如需打印请添加相应逻辑）")
                }
                println("==============")
                
                // proceed hands the request to the logging interceptor and then the network. An
                // exception from it propagates, so no response block is printed on failure.
                val response = chain.proceed(request)
                
                // 打印响应信息
                println("\n=== 响应信息 ===")
                println("Status: ${response.code()} ${response.message()}")
                println("Headers:")
                response.headers().let { headers ->
                    for (i in 0 until headers.size()) {
                        println("  ${headers.name(i)}: ${headers.value(i)}")
                    }
                }
                // The response body stays unread, which leaves its one-shot stream for the Gson
                // converter.
                println("Body: 已省略（如需打印请添加相应逻辑）")
                println("==============")
                
                response
            }
            
            // Log 拦截器
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                // HEADERS logs request and response lines plus headers but not bodies, much like
                // the hand-written printer above.
                level = HttpLoggingInterceptor.Level.HEADERS
            }
            
            return OkHttpClient.Builder()
                .addInterceptor(ServerAddress.interceptor())
                .addInterceptor(requestInterceptor)
                .addInterceptor(loggingInterceptor)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build()
        }
        
        /**
         * 创建 Retrofit 实例
         */
        private fun createRetrofit(baseUrl: String): Retrofit {
            // Retrofit rejects a base URL that has path segments unless it ends in '/'.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        
        /**
         * 创建 API 服务实例
         * @param serviceClass 服务接口类
         * @param baseUrl 可选，基础 URL，默认使用 DEFAULT_BASE_URL
         * @return 服务实例
         */
        fun <T> createService(
            serviceClass: Class<T>,
            baseUrl: String = DEFAULT_BASE_URL
        ): T {
            // The client is built fresh here, so services created by separate calls do not share a
            // connection pool.
            val retrofit = createRetrofit(baseUrl)
            return retrofit.create(serviceClass)
        }
        
        /**
         * 获取默认基础 URL
         */
        const val DEFAULT_BASE_NEW_URL = DEFAULT_BASE_URL
    }
}
