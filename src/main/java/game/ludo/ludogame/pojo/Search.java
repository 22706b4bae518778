/*
 * Gson fills this from the API's JSON; results stays null and totalPages 0 when the JSON lacks
 * them.
 */
package game.ludo.ludogame.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of people from the people API.
 */
public class Search {
    @SerializedName("results")
    public List<Result> results;
    @SerializedName("total_pages")
    public int totalPages;

    public List<Result> getResults() {
        return results;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
