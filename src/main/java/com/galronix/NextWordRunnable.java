/*
 * Finishes a skip after SkipClickListener's three-second pause. It may show the interstitial ad,
 * draws a fresh word index and renders it. It then clears the input and re-enables both buttons
 * that the skip disabled.
 */
package com.galronix;

import android.annotation.SuppressLint;
import android.util.Log;

public class NextWordRunnable implements Runnable {
    public final SkipClickListener listener;

    public NextWordRunnable(SkipClickListener listener) {
        this.listener=listener;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void run() {
        // adCounter starts at 0 and is incremented after this test, so the first ad comes on the
        // fourth skip. After a show it restarts at 1, which gives one ad every third skip.
        if (this.listener.activity.interstitialAd != null && this.listener.activity.adCounter == 3) {
            this.listener.activity.interstitialAd.show(this.listener.activity);
            this.listener.activity.adCounter=0;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        this.listener.activity.adCounter++;
        // The redraw avoids previousWordIndex, which is set on a correct answer, not the index of
        // the word being skipped.
        do {
            this.listener.activity.wordIndex = this.listener.random.nextInt(this.listener.activity.maxWordIndex + 1);
        } while (this.listener.activity.wordIndex == this.listener.activity.previousWordIndex);

        this.listener.activity.updateWord();

        this.listener.activity.answerInput.setText("");
        this.listener.activity.answerInput.setHint("Escribe aquí tu respuesta");

        this.listener.activity.checkButton.setEnabled(true);
        this.listener.activity.skipButton.setEnabled(true);
    }
}
