/*
 * Has one empty method, which is not a constructor because it returns void.
 */
package game.ludo.ludogame;

import android.content.Context;

public class IntertitialAds {

    public void IntertitialAds(Context context){
    }

}
