/*
 * Ends a lost round three seconds after AnswerClickListener posts it. It shows an interstitial if
 * one has loaded, saves a new high score, and restores the count, lives, input and check button.
 * wordIndex is left as it was, so updateWord shows the missed word again.
 */
package com.galronix;

import android.util.Log;

public class ResetAfterLossRunnable implements Runnable {
    public final AnswerClickListener listener;

    public ResetAfterLossRunnable(AnswerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        if (this.listener.activity.interstitialAd != null) {
            this.listener.activity.interstitialAd.show(this.listener.activity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // A record is saved only when strictly higher: a count of 7 against 5 stores 7, while a
        // tie keeps 5.
        int HS=listener.activity.correctCount;
        if (HS>listener.highScores[0]) {
            listener.editor.putInt("HIGHSCORE", HS);
            listener.editor.apply();
            // apply() updates the in-memory preferences at once, so this read already returns the
            // new value.
            listener.highScores[0] =listener.preferences.getInt("HIGHSCORE", 0);
        }
        listener.activity.updateWord();
        listener.activity.correctCount=0;
        listener.activity.scoreText.setText("HS: " +listener.highScores[0] + ", Correctas: " +listener.activity.correctCount + "");
        listener.activity.answerInput.setText("");
        listener.activity.lives = 3;
        listener.activity.livesText.setText("❤" + " x " + "" +listener.activity.lives + "" + "");
        listener.activity.checkButton.setEnabled(true);
    }
}
