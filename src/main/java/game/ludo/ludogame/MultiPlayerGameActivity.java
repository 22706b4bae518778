/*
 * Shows the multiplayer game screen and replaces the back key with a custom exit dialog offering
 * rate, exit and cancel buttons. onCreate sets up sounds, the window and the layout, then binds
 * the ad container; onKeyDown routes the back key to showExitPrompt, which builds the dialog and
 * hands it, with this activity, to a click listener for each button.
 */
package game.ludo.ludogame;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.MultiPlayerGameExitClickListener;
import unnamed.MultiPlayerGameCancelClickListener;
import unnamed.MultiPlayerGameRateClickListener;

public class MultiPlayerGameActivity extends Activity {
    public Button rateButton, exitButton, cancelButton;
        @BindView(R.id.adViewContainer)
    public LinearLayout adViewContainer;
    public TextView nameText;

    /**
     * Static and set true in onCreate; nothing in this class sets it back.
     */
    public static Boolean isCreated;




    public final void showAlertDialog() {

        final Dialog dialog = new Dialog(MultiPlayerGameActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertdialog_layout);
        dialog.setCancelable(true);
        // Replaces the dialog's default window background with a transparent one, so only the
        // inflated layout's own backgrounds are visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        // These fields are overwritten on every call, so they point at the views of the most
        // recently shown dialog.
        nameText = dialog.findViewById(R.id.txtname);
        rateButton = dialog.findViewById(R.id.btnrate);
        cancelButton = dialog.findViewById(R.id.btncancel);
        exitButton = dialog.findViewById(R.id.btnexit);

        nameText.setVisibility(View.GONE);

        rateButton.setOnClickListener(new MultiPlayerGameRateClickListener(this, dialog));

        exitButton.setOnClickListener(new MultiPlayerGameExitClickListener(this, dialog));

        cancelButton.setOnClickListener(new MultiPlayerGameCancelClickListener(this, dialog));

        dialog.show();
    }

    public void showExitPrompt() {
        showAlertDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoundManager.initSounds(getApplicationContext());

        // Must precede setContentView, since requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_game_multi_player);


        // Runs after setContentView so the ad container can be found in the inflated layout.
        ButterKnife.bind(this);
        isCreated = true;

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitPrompt();

            // Returning true consumes the back key, so default handling does not finish the
            // activity; the dialog's buttons decide what happens next.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
