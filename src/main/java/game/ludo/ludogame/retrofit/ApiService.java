/*
 * Retrofit endpoint fetching one Search page from a URL passed per call.
 */
package game.ludo.ludogame.retrofit;

import game.ludo.ludogame.pojo.Search;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    Call<Search> getPopularData(@Url String url);
}
