/*
 * Drives the Practica screen under Robolectric by clicking its check and skip buttons and
 * advancing the main looper past the 3000 ms delays. The tests follow a round through correct and
 * wrong answers, a loss and the delayed reset. They also cover the rotating empty-answer hint,
 * skipping with the interstitial on every fourth skip, the offline toast, up navigation and the
 * word list. CountingAd replaces the interstitial so that shows can be counted without a real ad.
 */
package com.galronix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PracticaTest {

    /** An interstitial that counts how often it is shown. */
    static class CountingAd extends InterstitialAd {
        int shown;

        @Override
        public void show(Activity activity) {
            shown++;
        }
    }

    static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    static void answer(Practica practica, String text) {
        practica.answerInput.setText(text);
        // performClick runs the check listener at once, on the test thread.
        practica.checkButton.performClick();
    }

    @Test
    public void aRoundCountsRightAnswersCostsLivesAndSavesABeatenRecord() {
        Practica practica = Robolectric.setupActivity(Practica.class);
        assertEquals("Práctica", practica.getSupportActionBar().getTitle().toString());
        assertNotNull(practica.interstitialAd);
        // A fresh install has no saved record, so HS starts at 0.
        assertEquals("HS: 0, Correctas: 0", text(practica.scoreText));
        assertEquals("❤ x 3", text(practica.livesText));

        int word = practica.wordIndex;
        answer(practica, practica.currentWord);
        assertEquals(1, practica.correctCount);
        assertEquals("HS: 0, Correctas: 1", text(practica.scoreText));
        // A correct answer always draws a different word index.
        assertFalse(word == practica.wordIndex);
        assertEquals("", text(practica.answerInput));

        // Answers are compared exactly: a different case is wrong.
        String missed = practica.currentWord;
        for (int lives = 2; lives >= 0; lives--) {
            // Upper case plus an extra x can never equal the word, so each pass costs one life,
            // leaving 2, then 1, then 0.
            answer(practica, missed.toUpperCase() + "x");
            assertEquals("❤ x " + lives, text(practica.livesText));
            assertEquals(500, shadowOf(practica.vibrator).getMilliseconds());
        }
        // At 0 lives, the next wrong answer loses the round instead of costing a life.
        answer(practica, "mal");
        assertEquals("Has perdido", text(practica.wordText));
        assertEquals(missed, text(practica.answerInput));
        assertEquals(2000, shadowOf(practica.vibrator).getMilliseconds());

        CountingAd ad = new CountingAd();
        // The ad is swapped in after the loss but before the reset, which reads the field only
        // when it fires.
        practica.interstitialAd = ad;
        // Runs the reset that was posted 3000 ms earlier.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, ad.shown);
        // One correct answer beat the record of 0, so 1 is written and shown.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(practica).getInt("HIGHSCORE", 0));
        assertEquals("HS: 1, Correctas: 0", text(practica.scoreText));
        assertEquals("❤ x 3", text(practica.livesText));
        // The reset restarts on the word that was missed.
        assertEquals(missed, practica.currentWord);
        assertFalse("Has perdido".equals(text(practica.wordText)));
        assertEquals("", text(practica.answerInput));
    }

    @Test
    public void aLossThatTiesTheRecordSavesNothing() {
        // Commits a record of 0 before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putInt("HIGHSCORE", 0).commit();
        Practica practica = Robolectric.setupActivity(Practica.class);
        // With no lives left, the first wrong answer loses at once.
        practica.lives = 0;
        practica.interstitialAd = null;
        answer(practica, "mal");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("HS: 0, Correctas: 0", text(practica.scoreText));
        // 0 correct does not beat 0, so the stored value stays 0, and the -1 default shows the
        // committed key is still there.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(practica).getInt("HIGHSCORE", -1));
    }

    @Test
    public void anEmptyAnswerRotatesTheHintAndCostsNothing() {
        Practica practica = Robolectric.setupActivity(Practica.class);
        // The fourth empty answer wraps back to the first hint.
        String[] hints = {"Primero ingresa tu respuesta", "¿Quieres que te quite vidas?", "Escribe aquí tu respuesta", "Primero ingresa tu respuesta"};
        for (String hint : hints) {
            answer(practica, "");
            assertEquals(hint, practica.answerInput.getHint().toString());
        }
        assertEquals(3, practica.lives);
        assertEquals(0, practica.correctCount);
    }

    @Test
    public void skipShowsTheAnswerLocksTheButtonsThenGivesANewWord() {
        Practica practica = Robolectric.setupActivity(Practica.class);
        CountingAd ad = new CountingAd();
        practica.interstitialAd = ad;
        for (int skip = 1; skip <= 4; skip++) {
            String word = practica.currentWord;
            practica.skipButton.performClick();
            assertEquals(word, text(practica.answerInput));
            assertFalse(practica.checkButton.isEnabled());
            assertFalse(practica.skipButton.isEnabled());
            // Cleared so that the next assertion proves the delayed runnable chose a word.
            practica.currentWord = null;
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertNotNull(practica.currentWord);
            assertEquals("", text(practica.answerInput));
            assertEquals("Escribe aquí tu respuesta", practica.answerInput.getHint().toString());
            assertTrue(practica.checkButton.isEnabled());
            assertTrue(practica.skipButton.isEnabled());
            // The fourth skip is the first to show the interstitial.
            assertEquals(skip == 4 ? 1 : 0, ad.shown);
        }
        // Runs 1 to 3 raise the counter from 0 to 3, and run 4 shows the ad, resets the counter to
        // 0 and then increments it, leaving 1.
        assertEquals(1, practica.adCounter);
    }

    @Test
    public void offlineCheckAndSkipOnlyToast() {
        Practica practica = Robolectric.setupActivity(Practica.class);
        // Both network states are reported as DISCONNECTED, the case that raises the toast.
        ScreensTest.network(NetworkInfo.State.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        String word = practica.currentWord;
        answer(practica, "mal");
        assertEquals(ScreensTest.OFFLINE, ShadowToast.getTextOfLatestToast());
        assertEquals(3, practica.lives);
        // Cleared so that the next toast can only come from the skip.
        ShadowToast.reset();
        practica.skipButton.performClick();
        assertEquals(ScreensTest.OFFLINE, ShadowToast.getTextOfLatestToast());
        // An offline skip locks no button and keeps the current word.
        assertTrue(practica.skipButton.isEnabled());
        assertEquals(word, practica.currentWord);

        // A Practica started while offline is already finishing right after setup.
        assertTrue(Robolectric.setupActivity(Practica.class).isFinishing());
    }

    @Test
    public void upGoesBack() {
        Practica practica = Robolectric.setupActivity(Practica.class);
        practica.onSupportNavigateUp();
        assertTrue(practica.isFinishing());
    }

    @Test
    public void eachOfTheHundredWordsHasItsAnswerAndPrompt() {
        Practica practica = Robolectric.setupActivity(Practica.class);
        Set<String> answers = new HashSet<>();
        Set<String> prompts = new HashSet<>();
        // maxWordIndex is inclusive, and 100 distinct answers and prompts mean the indices run
        // from 0 to 99, each unique.
        for (int i = 0; i <= practica.maxWordIndex; i++) {
            practica.wordIndex = i;
            practica.updateWord();
            answers.add(practica.currentWord);
            prompts.add(text(practica.wordText));
        }
        assertEquals(100, answers.size());
        assertEquals(100, prompts.size());
        practica.wordIndex = 17;
        practica.updateWord();
        assertEquals("I", practica.currentWord);
        assertEquals("yo", text(practica.wordText));
    }
}
