/*
 * Subclassing TypeToken with fixed type arguments keeps ArrayList<Result> visible at runtime, so
 * Gson can turn stored JSON back into Result elements.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import game.ludo.ludogame.SharedPrefHelper;
import game.ludo.ludogame.pojo.Result;

import java.util.ArrayList;

/**
 * Gson type of the ArrayList<Result> that SharedPrefHelper reads.
 */
public class ResultListReadType extends TypeToken<ArrayList<Result>> {

    public final SharedPrefHelper helper;

    public ResultListReadType(SharedPrefHelper helper) {
        this.helper = helper;
    }
}
