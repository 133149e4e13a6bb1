/*
 * Handles the check button of the practice screen. It acts only when Wi-Fi or mobile data reports
 * connected. On empty input it steps the player through three hints; otherwise it compares the
 * typed text with Practica.currentWord. A match draws a new word and raises the count. A miss
 * costs a life, and a miss with no lives left shows the answer, locks the button and posts
 * ResetAfterLossRunnable, which reads this listener's high-score box, editor and preferences. All
 * game state it changes lives in Practica's public fields.
 */
package com.galronix;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import network.NetworkStateUtil;

import java.util.Random;

public class AnswerClickListener implements View.OnClickListener {
    /**
     * Screen whose public fields hold the game state; ResetAfterLossRunnable reaches the screen
     * through this field.
     */
    public final Practica activity;
    public final Random random;
    public final SharedPreferences.Editor editor;

    public AnswerClickListener(Practica activity, Random random,int []highSCORE, SharedPreferences.Editor editor,SharedPreferences prefs) {
        this.activity = activity;
        this.random = random;
        this.highScores=highSCORE;
        this.editor=editor;
        this.preferences =prefs;
    }
    /**
     * One-element box holding the high score read at startup. ResetAfterLossRunnable replaces slot
     * 0 after a new record, and the score line printed here reads it.
     */
    public final int[] highScores;

    public final SharedPreferences preferences;
    @Override
    public void onClick(View view) {

        ConnectivityManager con1 = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifi1 = NetworkStateUtil.hasState(con1.getNetworkInfo(ConnectivityManager.TYPE_WIFI), "CONNECTED");
        boolean datos1 = NetworkStateUtil.hasState(con1.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), "CONNECTED");
        boolean no_conexion1 = NetworkStateUtil.hasState(con1.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), "DISCONNECTED");
        // With neither connection up, the tap leaves the game untouched; the toast appears only
        // when mobile reports disconnected.
        if (wifi1 || datos1) {
            if (activity.answerInput.getText().toString().toLowerCase().equals("")) {
                // hintStep cycles 0, 1, 2, 0 on each empty submit, so three empty taps show the
                // three hints in turn and the fourth starts over.
                switch (activity.hintStep) {
                    case 0:
                        activity.answerInput.setHint("Primero ingresa tu respuesta");
                        activity.hintStep++;
                        break;
                    case 1:
                        activity.answerInput.setHint("¿Quieres que te quite vidas?");
                        activity.hintStep++;
                        break;
                    case 2:
                        activity.answerInput.setHint("Escribe aquí tu respuesta");
                        activity.hintStep = 0;
                        break;
                }
            } else {
                // Exact, case-sensitive match against the expected answer, so extra spaces or a
                // different case count as a miss.
                if (activity.currentWord.equals(activity.answerInput.getText().toString())) {
                    activity.previousWordIndex = activity.wordIndex;
                    // Redraw until the index differs from the word just answered, so it never
                    // repeats at once; nextInt(100) yields 0 to 99.
                    do {
                        activity.wordIndex = random.nextInt(activity.maxWordIndex + 1);
                    } while (activity.wordIndex == activity.previousWordIndex);
                    activity.correctCount++;
                    activity.scoreText.setText("HS: " + highScores[0] + ", Correctas: " + activity.correctCount + "");
                    activity.updateWord();
                } else {
                    // Lives start at 3 and a miss decrements first. With 3 lives, misses take them
                    // to 2, 1 and 0, and only the fourth miss reaches this branch.
                    if (activity.lives<=0) {
                        activity.wordText.setText("Has perdido");
                        activity.answerInput.setText(activity.currentWord);
                        if (activity.vibrator.hasVibrator()) {
                            activity.vibrator.vibrate(2000);
                        }
                        // Locked until the reset runs, so further taps queue no second reset.
                        activity.checkButton.setEnabled(false);
                        Handler handler = new Handler();
                        // Posted on a Handler for this thread's looper. After 3 seconds it stores
                        // any record, resets lives and score, and re-enables the button.
                        Runnable runnable = new ResetAfterLossRunnable(this);
                        handler.postDelayed(runnable, 3000);
                        // The answer stays visible until the reset runs
                        return;
                    } else {
                        if (activity.vibrator.hasVibrator()) {
                            activity.vibrator.vibrate(500);
                        }
                        activity.lives--;
                        activity.livesText.setText("❤" + " x " + "" + activity.lives + "" + "");
                    }
                }
                // Reached after a correct answer or a miss with lives left, clearing the field for
                // the next try.
                activity.answerInput.setText("");
            }
        } else if (no_conexion1) {
            Toast.makeText(this.activity.getBaseContext(), "No tiene conexión a internet\nHabilite conexión a Wi-Fi o Datos Móviles para continuar", Toast.LENGTH_LONG).show();
        }
    }
}
