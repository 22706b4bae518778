/*
 * Stores strings, ints, booleans and two kinds of list in one private preferences file under
 * caller-chosen keys. Lists are kept as JSON strings: Gson serialises them with a Type obtained
 * from a helper object built with this instance, and parses them back from the same key. Every
 * setter commits with apply, so it returns at once and the disk write happens in the background.
 * Reads use fixed defaults when a key is absent.
 */
package game.ludo.ludogame;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import game.ludo.ludogame.pojo.Result;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.LangArrayWriteType;
import unnamed.LangArrayReadType;
import unnamed.ResultListWriteType;
import unnamed.ResultListReadType;

/**
 * Every getter and setter opens the same private "ludo_pref" file.
 */
public class SharedPrefHelper {

    /**
     * Also used directly by SplashScreen and SelectRandomPlayers to open the same file without
     * this helper.
     */
    public static final String PREFS_NAME = "ludo_pref";

    public Context context;

    public SharedPrefHelper(Context context) {
        this.context = context;
    }


    /**
     * Returns the empty string when the key is absent.
     */
    public String getString(String key) {

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        return settings.getString(key, "");
    }


    /**
     * An absent key reads as 0, so a stored 0 and a missing key look the same.
     */
    public int getInt(String key) {

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        return settings.getInt(key, 0);
    }

    /**
     * apply updates the in-memory copy at once, so a following getString sees the new value even
     * before it reaches disk.
     */
    public void setString(String key, String value) {

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();

    }

    public void setCondi(String key, Boolean value) {

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();

    }

    /**
     * An absent key reads as false.
     */
    public Boolean getCondi(String key) {

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        return settings.getBoolean(key, false);
    }

    /**
     * The list becomes a single JSON string under key; reading it back needs getLangArray with the
     * same key.
     */
    public void setLangArray(String key, ArrayList<String> mlist) {
        Type type = new LangArrayWriteType(SharedPrefHelper.this).getType();

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();

        Gson gson = new Gson();

        String json = gson.toJson(mlist, type);

        editor.putString(key, json);
        editor.apply();
    }

    /**
     * For an absent key Gson receives an empty string and returns null rather than an empty list,
     * so callers must handle null.
     */
    public ArrayList<String> getLangArray(String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);


        Gson gson = new Gson();

        String json = settings.getString(key, "");

        Type type = new LangArrayReadType(SharedPrefHelper.this).getType();

        ArrayList<String> mlist = gson.fromJson(json, type);

        return mlist;
    }

    public void setInt(String key, int value) {

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.apply();

    }

    /**
     * Same JSON scheme as setLangArray, applied to a list of Result objects.
     */
    public void setListMovies(String key, ArrayList<Result> mlist) {
        Type type = new ResultListWriteType(SharedPrefHelper.this).getType();

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();

        Gson gson = new Gson();

        String json = gson.toJson(mlist, type);

        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Behaves like getLangArray, including the null result when the key was never written.
     */
    public ArrayList<Result> getListMovies(String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);


        Gson gson = new Gson();

        String json = settings.getString(key, "");

        Type type = new ResultListReadType(SharedPrefHelper.this).getType();

        ArrayList<Result> mlist = gson.fromJson(json, type);

        return mlist;
    }


}
