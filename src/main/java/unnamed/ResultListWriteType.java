/*
 * Subclassing TypeToken with fixed type arguments keeps ArrayList<Result> visible at runtime, so
 * Gson writes each element with Result's fields.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import game.ludo.ludogame.SharedPrefHelper;
import game.ludo.ludogame.pojo.Result;

import java.util.ArrayList;

/**
 * Gson type of the ArrayList<Result> that SharedPrefHelper writes.
 */
public class ResultListWriteType extends TypeToken<ArrayList<Result>> {

    public final SharedPrefHelper helper;

    public ResultListWriteType(SharedPrefHelper helper) {
        this.helper = helper;
    }
}
