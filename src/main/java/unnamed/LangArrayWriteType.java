package unnamed;

import com.google.gson.reflect.TypeToken;

import game.ludo.ludogame.SharedPrefHelper;

import java.util.ArrayList;

/**
 * Gson type of the ArrayList<String> that SharedPrefHelper writes.
 */
public class LangArrayWriteType extends TypeToken<ArrayList<String>> {

    public final SharedPrefHelper helper;

    public LangArrayWriteType(SharedPrefHelper helper) {
        this.helper = helper;
    }
}
