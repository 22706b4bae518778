/*
 * Pairs a drawable icon with an int value; both are public fields, and the getters return them
 * unchanged.
 */
package game.ludo.ludogame;

import android.graphics.drawable.Drawable;

public class IconItem {
    public Drawable icon;
    public int value;

    public IconItem(Drawable icon, int value) {
        this.icon = icon;
        this.value = value;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getValue() {
        return value;
    }
}
