/*
 * Collects interceptors and converter factories into OkHttp and Retrofit builders and creates
 * services for the fixed base URL.
 */
package net;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class ApiClientBuilder {
    private final String baseUrl;
    private final OkHttpClient.Builder client = new OkHttpClient.Builder();
    private final Retrofit.Builder retrofit = new Retrofit.Builder();

    public ApiClientBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ApiClientBuilder addInterceptor(Interceptor interceptor) {
        client.addInterceptor(interceptor);
        return this;
    }

    public ApiClientBuilder addConverterFactory(Converter.Factory factory) {
        retrofit.addConverterFactory(factory);
        return this;
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit from the current builder state.
     * Interceptors and converters added later therefore apply only to services created afterwards.
     */
    public <T> T create(Class<T> service) {
        return retrofit.baseUrl(baseUrl).client(client.build()).build().create(service);
    }
}
