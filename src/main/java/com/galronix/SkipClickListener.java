/*
 * Starts a skip on tap when Wi-Fi or mobile data is connected. It locks both buttons and shows the
 * expected answer in the input. After three seconds NextWordRunnable draws the next word and
 * unlocks the buttons. Without a connection, only the toast for a disconnected mobile network
 * appears.
 */
package com.galronix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import network.NetworkStateUtil;

import java.util.Random;

public class SkipClickListener implements View.OnClickListener {
    public final Practica activity;
    public final Random random;

    public SkipClickListener(Practica activity, Random random) {
        this.activity = activity;
        this.random = random;
    }

    @Override
    public void onClick(View view) {
        ConnectivityManager con2 = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifi2 = NetworkStateUtil.hasState(con2.getNetworkInfo(ConnectivityManager.TYPE_WIFI), "CONNECTED");
        boolean datos2 = NetworkStateUtil.hasState(con2.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), "CONNECTED");
        boolean no_conexion2 = NetworkStateUtil.hasState(con2.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), "DISCONNECTED");
        if (wifi2 || datos2) {
            // Locking both buttons keeps a second skip or a check from running during the delay.
            this.activity.checkButton.setEnabled(false);
            this.activity.skipButton.setEnabled(false);
            this.activity.answerInput.setText(this.activity.currentWord);

            Runnable runnable = new NextWordRunnable(this);
            // Posted on skipHandler rather than a new Handler so Practica.onDestroy can cancel it.
            this.activity.skipHandler.postDelayed(runnable, 3000);
        } else if (no_conexion2) {
            Toast.makeText(this.activity.getBaseContext(), "No tiene conexión a internet\nHabilite conexión a Wi-Fi o Datos Móviles para continuar", Toast.LENGTH_LONG).show();
        }
    }
}
