package unnamed;

import com.google.gson.reflect.TypeToken;

import game.ludo.ludogame.SharedPrefHelper;

import java.util.ArrayList;

/**
 * Gson type of the ArrayList<String> that SharedPrefHelper reads.
 */
public class LangArrayReadType extends TypeToken<ArrayList<String>> {

    public final SharedPrefHelper helper;

    public LangArrayReadType(SharedPrefHelper helper) {
        this.helper = helper;
    }
}
