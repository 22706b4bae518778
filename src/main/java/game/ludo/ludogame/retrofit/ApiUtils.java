package game.ludo.ludogame.retrofit;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtils {
    public static final String BASE_URL = "https://api.themoviedb.org/";
    /**
     * When this system property holds a base URL (such as http://127.0.0.1:8089/), every request
     * goes to it instead of the host named in the code's URLs.
     */
    public static final String BASE_PROPERTY = "ludo.api.base";

    public static ApiService getService() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        String base = System.getProperty(BASE_PROPERTY, "");
        if (base.isEmpty()) {
            base = BASE_URL;
        } else {
            final HttpUrl target = HttpUrl.get(base);
            client.addInterceptor(chain -> {
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            });
        }
        return new Retrofit.Builder()
                .baseUrl(base)
                .client(client.build())
                // Answers reach the callers on the main thread, as Retrofit does by itself on Android
                // (elsewhere, Robolectric included, it would call back on OkHttp's threads).
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
