/*
 * Hosts the game screen against the computer. onCreate loads sounds, sets the layout without a
 * title bar and marks the game as started. onKeyDown intercepts back and, through handleBackPress,
 * shows an exit dialog. Its rate, exit and cancel buttons are handled by separate listener classes
 * that each receive this activity and the dialog.
 */
package game.ludo.ludogame;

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

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import game.ludo.ludogame.helper.CustomProgressDialog;

import unnamed.VsCompRateListener;
import unnamed.VsCompExitListener;
import unnamed.VsCompCancelListener;

public class VsCompGameActivity extends AppCompatActivity {


    /**
     * Static and shared by every instance. Within this class it is assigned only in
     * showExitDialog, not in onCreate.
     */
    public static CustomProgressDialog progressDialog;
    @BindView(R.id.adViewContainer)
    public LinearLayout adViewContainer;

    public static Boolean isGameStarted;
    public TextView txtName;
    public Button btnRate, btnCancel, btnExit;

    /**
     * Builds a fresh dialog from alertdialog_layout on every call. It is cancelable, so back
     * dismisses it without any of the three listeners running.
     */
    public final void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertdialog_layout);
        dialog.setCancelable(true);
        // A transparent window background shows only the layout's own drawing instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        progressDialog = new CustomProgressDialog();

        btnExit = dialog.findViewById(R.id.btnexit);
        btnCancel = dialog.findViewById(R.id.btncancel);
        btnRate = dialog.findViewById(R.id.btnrate);
        txtName = dialog.findViewById(R.id.txtname);

        // The prompt is set but then hidden, leaving only the buttons and any text fixed in the
        // layout.
        txtName.setText("Do you want to exit game?????");
        txtName.setVisibility(View.GONE);

        btnRate.setOnClickListener(new VsCompRateListener(VsCompGameActivity.this, dialog));

        btnExit.setOnClickListener(new VsCompExitListener(VsCompGameActivity.this, dialog));

        btnCancel.setOnClickListener(new VsCompCancelListener(VsCompGameActivity.this, dialog));
        dialog.show();

    }

    public void handleBackPress() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoundManager.initSounds(getApplicationContext());
        // Must precede setContentView; requesting a window feature after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_game_vs_comp);
        ButterKnife.bind(this);

        isGameStarted = true;

    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Returning true consumes back so the activity is not finished by default; every other key
        // goes to the superclass.
        switch (i) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                return true;

            default:
                return super.onKeyDown(i, keyevent);
        }
    }

}
