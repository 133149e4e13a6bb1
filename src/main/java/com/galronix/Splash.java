/*
 * Launch screen that shows one of seven random messages, then after a fixed delay opens Inicio and
 * finishes itself. The delayed step is held on a field Handler so onDestroy can drop it if the
 * splash closes first.
 */
package com.galronix;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class Splash extends AppCompatActivity {

    public TextView messageView;
    public int secondsElapsed;
    public int delayMillis;
    // Holds the delayed opening of Inicio; cleared when the splash is destroyed, as by Back.
    public final Handler handler = new Handler();

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Oculto la barra de titulo
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The action bar is hidden before super.onCreate and before the layout is set.
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        messageView = findViewById(R.id.textView8);
        // Selecciono el mensaje aleatorio
        Random random = new Random();
        // nextInt(7) returns 0 to 6, one value per case c0 to c6, so the default branch is never
        // taken.
        int randomNumber = random.nextInt(7);

        //segundos de carga
        secondsElapsed = secondsElapsed + 3;
        delayMillis = secondsElapsed * 1000;

        switch (randomNumber) {
            case 0:
                messageView.setText(R.string.c0);
                break;
            case 1:
                messageView.setText(R.string.c1);
                break;
            case 2:
                messageView.setText(R.string.c2);
                break;
            case 3:
                messageView.setText(R.string.c3);
                break;
            case 4:
                messageView.setText(R.string.c4);
                break;
            case 5:
                messageView.setText(R.string.c5);
                break;
            case 6:
                messageView.setText(R.string.c6);
                break;
            default:
                break;
        }
        // Usar un han para luego de cierto tiempo pasar a otra actividad
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Splash.this, Inicio.class);
                Splash.this.startActivity(intent);
                // Finishing right after the start removes the splash from the back stack, so Back
                // from Inicio does not return here.
                Splash.this.finish();
            }
        }, delayMillis);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
