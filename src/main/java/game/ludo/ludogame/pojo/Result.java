package game.ludo.ludogame.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One person of the people API: a name and the path of a profile picture (null when none).
 */
public class Result {
    @SerializedName("name")
    public String name;
    @SerializedName("profile_path")
    public String profilePath;

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }
}
