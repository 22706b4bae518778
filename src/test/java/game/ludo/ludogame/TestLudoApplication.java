package game.ludo.ludogame;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * Robolectric does not create the content providers of the manifest (Android does, before
 * Application.onCreate). Picasso.get() needs its PicassoProvider: create them all here, as Android
 * would. Named in src/test/resources/robolectric.properties.
 */
public class TestLudoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers == null) return;
            for (ProviderInfo p : info.providers) {
                ContentProvider provider = (ContentProvider) Class.forName(p.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(this, p);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
