/*
 * Builds Retrofit instances for HTTP calls that convert JSON with Gson. Each call to create makes
 * a new OkHttpClient with 30-second write, connect and read timeouts, plus an interceptor that
 * logs requests and responses.
 */
package com.valrelin.telemetics.retrofit.map;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit create() {

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("retrofit.geocode.url", "https://restapi.amap.com/"))
                .addConverterFactory(GsonConverterFactory.create());

        builder.client(buildOkHttpClient());

        return builder.build();
    }

    private static OkHttpClient buildOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = createLoggingInterceptor();

        return new OkHttpClient.Builder()
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    private static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // The BODY level logs the headers and full bodies of every request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

}
