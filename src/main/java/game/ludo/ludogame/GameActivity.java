/*
 * Game screen activity that loads sounds and its layout, binds the ad container and turns the back
 * key into a custom exit dialog. onCreate rebuilds the shared sound pool before inflating the
 * layout, and ButterKnife.bind runs after setContentView so that the bound view exists. A back
 * press goes through requestExit to showExitDialog, which builds the dialog and gives each button
 * a listener holding this activity and that dialog.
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

import unnamed.CancelClickListener;
import unnamed.ExitClickListener;
import unnamed.RateClickListener;

public class GameActivity extends Activity {
    @BindView(R.id.adViewContainer)
    public LinearLayout adViewContainer;
    public Button rateButton, exitButton, cancelButton;
    public TextView txtName;
    /**
     * Boxed flag that onCreate sets to true and that nothing here resets; before the first
     * onCreate it is null, so unboxing it throws.
     */
    public static Boolean activityCreated;


    public void requestExit() {
        showExitDialog();
    }


    public final void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertdialog_layout);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        txtName = dialog.findViewById(R.id.txtname);
        rateButton = dialog.findViewById(R.id.btnrate);
        cancelButton = dialog.findViewById(R.id.btncancel);
        exitButton = dialog.findViewById(R.id.btnexit);
        // The prompt text is set and then hidden, so the dialog shows only its rate, cancel and
        // exit buttons.
        txtName.setText("Do you want to exit game?????");
        txtName.setVisibility(View.GONE);

        rateButton.setOnClickListener(new RateClickListener(this, dialog));
        exitButton.setOnClickListener(new ExitClickListener(this, dialog));
        cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoundManager.initSounds(getApplicationContext());

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);
        activityCreated = true;


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                requestExit();
                // Returning true consumes the back key, so the default handling, which would
                // finish the activity, does not run while the dialog is open.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
