/*
 * Practice screen where a word is shown and the player types its answer. onCreate loads ads,
 * checks connectivity, wires the views and picks a random word index. updateWord turns that index
 * into the displayed text and the expected answer. The public fields are shared state:
 * AnswerClickListener and SkipClickListener change them on taps, and NextWordRunnable and
 * ResetAfterLossRunnable finish the delayed steps. skipHandler carries the skip delay and is
 * cleared in onDestroy.
 */
package com.galronix;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import network.NetworkStateUtil;

import java.util.Random;

public class Practica extends AppCompatActivity {

    /**
     * Shows "HS: high score, Correctas: count"; rewritten on each correct answer and after a loss.
     */
    public TextView scoreText;
    /**
     * Shows the display resource for wordIndex, or "Has perdido" while a loss reset is pending.
     */
    public TextView wordText;
    /**
     * Shows the heart and remaining lives; rewritten on every miss and on reset.
     */
    public TextView livesText;
    /**
     * Disabled while a loss reset or a skip is pending; re-enabled by the runnable that finishes
     * that step.
     */
    public Button checkButton;
    /**
     * Disabled only during the skip delay and re-enabled by NextWordRunnable.
     */
    public Button skipButton;
    /**
     * Holds the player's answer, and also shows the expected word during loss and skip delays.
     */
    public EditText answerInput;
    public AdView adView;
    /**
     * Expected answer for wordIndex, set by updateWord and compared exactly with the input.
     */
    public String currentWord;
    /**
     * Position in the three empty-input hints, always 0, 1 or 2.
     */
    public int hintStep;
    /**
     * Null until the load callback delivers an ad, and after a load failure.
     */
    public InterstitialAd interstitialAd;
    public Vibrator vibrator;
    /**
     * Current word, 0 to maxWordIndex; selects the case in updateWord.
     */
    public int wordIndex;
    /**
     * Inclusive top index: draws use nextInt(maxWordIndex + 1), so 99 gives 100 possible words.
     */
    public int maxWordIndex = 99;
    /**
     * Index last answered correctly; the redraw loops exclude it so the same word does not come
     * straight back.
     */
    public int previousWordIndex;
    /**
     * Correct answers since the last loss; it becomes the stored high score when it beats the old
     * one.
     */
    public int correctCount;
    /**
     * Misses still allowed before a loss. A miss at 0 ends the round, and ResetAfterLossRunnable
     * restores 3.
     */
    public int lives = 3;
    // Skips since the last interstitial was shown
    public int adCounter;
    // Runs the skip's delayed NextWordRunnable; cleared when the screen is destroyed.
    public final Handler skipHandler = new Handler();


    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practica);
        ActionBar actionBar = getSupportActionBar();
        // Shows the Up arrow; onSupportNavigateUp routes it to Back.
        actionBar.setDisplayHomeAsUpEnabled(true);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The keyboard shrinks the layout instead of covering the input and buttons.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor editor = prefs.edit();
        // One-element array so the check listener and ResetAfterLossRunnable share a mutable high
        // score; it is 0 when no HIGHSCORE has been stored.
        final int[] highSCORE = {prefs.getInt("HIGHSCORE", 0)};
        String text_title = "Práctica";
        // The title has no markup, so fromHtml yields the same text as a Spanned.
        Spanned resultTitle = Html.fromHtml(text_title);
        actionBar.setTitle(resultTitle);

        adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        // Loads asynchronously. Until onAdLoaded runs, interstitialAd stays null and both
        // runnables skip the show.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i(TAG, loadAdError.getMessage());
                // Keeps the field null after a failure so the later null checks skip showing.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i(TAG, "onAdLoaded");
            }
        });

        ConnectivityManager con = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifi = NetworkStateUtil.hasState(con.getNetworkInfo(ConnectivityManager.TYPE_WIFI), "CONNECTED");
        boolean datos = NetworkStateUtil.hasState(con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), "CONNECTED");
        boolean no_conexion = NetworkStateUtil.hasState(con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), "DISCONNECTED");
        // The connected branch needs no action. The screen closes only when neither connection is
        // up and mobile reports disconnected.
        if (wifi || datos) {
        } else if (no_conexion) {
            Toast.makeText(this, "No tiene conexión a internet\nHabilite conexión a Wi-Fi o Datos Móviles para continuar", Toast.LENGTH_LONG).show();
            // finish() does not end onCreate, so the views and listeners below are still set up
            // before the activity closes.
            finish();
        }

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        scoreText = findViewById(R.id.texto_contador);
        wordText = findViewById(R.id.textViewpalabra);
        livesText = findViewById(R.id.textvida);
        checkButton = findViewById(R.id.buttonc);
        skipButton = findViewById(R.id.buttons);
        answerInput = findViewById(R.id.editText);
        // One Random shared by the first draw and both listeners.
        final Random r = new Random();
        // nextInt(maxWordIndex + 1) gives 0 to 99 inclusive, the range updateWord has cases for.
        wordIndex = r.nextInt(maxWordIndex + 1);

        // Must run after wordText is found, since updateWord writes to it; it also sets
        // currentWord before any tap can compare against it.
        updateWord();
        scoreText.setText("HS: " + highSCORE[0] + ", Correctas: 0");
        livesText.setText("❤"+" x "+""+lives+""+"");
        // The check listener gets the editor and preferences so a loss can store a new record; the
        // skip listener needs only the screen and the Random.
        checkButton.setOnClickListener(new AnswerClickListener(this, r, highSCORE, editor, prefs));
        skipButton.setOnClickListener(new SkipClickListener(this, r));
    }

    public final void updateWord() {
        // Each case sets currentWord from one string resource and shows its paired resource, the
        // one whose name ends in 1, in wordText. An index outside 0 to 99 matches no case and
        // leaves both unchanged.
        switch (wordIndex) {
            // Indexes come from nextInt(maxWordIndex + 1), so the cases must cover 0 through
            // maxWordIndex with no gaps. Adding a word means adding a case and raising
            // maxWordIndex together.
            case 0:
                // getString resolves the text now, so currentWord is a String ready for the equals
                // check; setText with an id lets the TextView resolve its own text.
                currentWord=getString(R.string.the);
                wordText.setText(R.string.the1);
                break;
            case 1:
                currentWord=getString(R.string.of);
                wordText.setText(R.string.of1);
                break;
            case 2:
                currentWord=getString(R.string.to);
                wordText.setText(R.string.to1);
                break;
            case 3:
                currentWord=getString(R.string.and);
                wordText.setText(R.string.and1);
                break;
            case 4:
                currentWord=getString(R.string.a);
                wordText.setText(R.string.a1);
                break;
            case 5:
                currentWord=getString(R.string.in);
                wordText.setText(R.string.in1);
                break;
            case 6:
                currentWord=getString(R.string.is);
                wordText.setText(R.string.is1);
                break;
            case 7:
                currentWord=getString(R.string.it);
                wordText.setText(R.string.it1);
                break;
            case 8:
                currentWord=getString(R.string.you);
                wordText.setText(R.string.you1);
                break;
            case 9:
                currentWord=getString(R.string.that);
                wordText.setText(R.string.that1);
                break;
            case 10:
                currentWord=getString(R.string.he);
                wordText.setText(R.string.he1);
                break;
            case 11:
                currentWord=getString(R.string.was);
                wordText.setText(R.string.was1);
                break;
            // The answer resource here carries a trailing underscore, for_, while the display one
            // is for1; each pair is matched by index, not by name.
            case 12:
                currentWord=getString(R.string.for_);
                wordText.setText(R.string.for1);
                break;
            case 13:
                currentWord=getString(R.string.on);
                wordText.setText(R.string.on1);
                break;
            case 14:
                currentWord=getString(R.string.are);
                wordText.setText(R.string.are1);
                break;
            case 15:
                currentWord=getString(R.string.with);
                wordText.setText(R.string.with1);
                break;
            case 16:
                currentWord=getString(R.string.as);
                wordText.setText(R.string.as1);
                break;
            case 17:
                currentWord=getString(R.string.i);
                wordText.setText(R.string.i1);
                break;
            case 18:
                currentWord=getString(R.string.his);
                wordText.setText(R.string.his1);
                break;
            case 19:
                currentWord=getString(R.string.they);
                wordText.setText(R.string.they1);
                break;
            case 20:
                currentWord=getString(R.string.be);
                wordText.setText(R.string.be1);
                break;
            case 21:
                currentWord=getString(R.string.at);
                wordText.setText(R.string.at1);
                break;
            case 22:
                currentWord=getString(R.string.one);
                wordText.setText(R.string.one1);
                break;
            case 23:
                currentWord=getString(R.string.have);
                wordText.setText(R.string.have1);
                break;
            // The answer resource is this_ and the display resource this1.
            case 24:
                currentWord=getString(R.string.this_);
                wordText.setText(R.string.this1);
                break;
            case 25:
                currentWord=getString(R.string.from);
                wordText.setText(R.string.from1);
                break;
            case 26:
                currentWord=getString(R.string.or);
                wordText.setText(R.string.or1);
                break;
            case 27:
                currentWord=getString(R.string.had);
                wordText.setText(R.string.had1);
                break;
            case 28:
                currentWord=getString(R.string.by);
                wordText.setText(R.string.by1);
                break;
            case 29:
                currentWord=getString(R.string.hot);
                wordText.setText(R.string.hot1);
                break;
            case 30:
                currentWord=getString(R.string.word);
                wordText.setText(R.string.word1);
                break;
            case 31:
                currentWord=getString(R.string.but);
                wordText.setText(R.string.but1);
                break;
            case 32:
                currentWord=getString(R.string.what);
                wordText.setText(R.string.what1);
                break;
            case 33:
                currentWord=getString(R.string.some);
                wordText.setText(R.string.some1);
                break;
            case 34:
                currentWord=getString(R.string.we);
                wordText.setText(R.string.we1);
                break;
            case 35:
                currentWord=getString(R.string.can);
                wordText.setText(R.string.can1);
                break;
            case 36:
                currentWord=getString(R.string.out);
                wordText.setText(R.string.out1);
                break;
            case 37:
                currentWord=getString(R.string.other);
                wordText.setText(R.string.other1);
                break;
            case 38:
                currentWord=getString(R.string.were);
                wordText.setText(R.string.were1);
                break;
            case 39:
                currentWord=getString(R.string.all);
                wordText.setText(R.string.all1);
                break;
            case 40:
                currentWord=getString(R.string.there);
                wordText.setText(R.string.there1);
                break;
            case 41:
                currentWord=getString(R.string.when);
                wordText.setText(R.string.when1);
                break;
            case 42:
                currentWord=getString(R.string.up);
                wordText.setText(R.string.up1);
                break;
            case 43:
                currentWord=getString(R.string.use);
                wordText.setText(R.string.use1);
                break;
            case 44:
                currentWord=getString(R.string.your);
                wordText.setText(R.string.your1);
                break;
            case 45:
                currentWord=getString(R.string.how);
                wordText.setText(R.string.how1);
                break;
            case 46:
                currentWord=getString(R.string.said);
                wordText.setText(R.string.said1);
                break;
            case 47:
                currentWord=getString(R.string.an);
                wordText.setText(R.string.an1);
                break;
            case 48:
                currentWord=getString(R.string.each);
                wordText.setText(R.string.each1);
                break;
            case 49:
                currentWord=getString(R.string.she);
                wordText.setText(R.string.she1);
                break;
            case 50:
                currentWord=getString(R.string.which);
                wordText.setText(R.string.which1);
                break;
            // The answer resource is do_ and the display resource do1.
            case 51:
                currentWord=getString(R.string.do_);
                wordText.setText(R.string.do1);
                break;
            case 52:
                currentWord=getString(R.string.their);
                wordText.setText(R.string.their1);
                break;
            case 53:
                currentWord=getString(R.string.time);
                wordText.setText(R.string.time1);
                break;
            // The answer resource is if_ and the display resource if1.
            case 54:
                currentWord=getString(R.string.if_);
                wordText.setText(R.string.if1);
                break;
            case 55:
                currentWord=getString(R.string.will);
                wordText.setText(R.string.will1);
                break;
            case 56:
                currentWord=getString(R.string.way);
                wordText.setText(R.string.way1);
                break;
            case 57:
                currentWord=getString(R.string.about);
                wordText.setText(R.string.about1);
                break;
            case 58:
                currentWord=getString(R.string.many);
                wordText.setText(R.string.many1);
                break;
            case 59:
                currentWord=getString(R.string.then);
                wordText.setText(R.string.then1);
                break;
            case 60:
                currentWord=getString(R.string.them);
                wordText.setText(R.string.them1);
                break;
            case 61:
                currentWord=getString(R.string.write);
                wordText.setText(R.string.write1);
                break;
            case 62:
                currentWord=getString(R.string.would);
                wordText.setText(R.string.would1);
                break;
            case 63:
                currentWord=getString(R.string.like);
                wordText.setText(R.string.like1);
                break;
            case 64:
                currentWord=getString(R.string.so);
                wordText.setText(R.string.so1);
                break;
            case 65:
                currentWord=getString(R.string.these);
                wordText.setText(R.string.these1);
                break;
            case 66:
                currentWord=getString(R.string.her);
                wordText.setText(R.string.her1);
                break;
            // The answer resource is long_ and the display resource long1.
            case 67:
                currentWord=getString(R.string.long_);
                wordText.setText(R.string.long1);
                break;
            case 68:
                currentWord=getString(R.string.make);
                wordText.setText(R.string.make1);
                break;
            case 69:
                currentWord=getString(R.string.thing);
                wordText.setText(R.string.thing1);
                break;
            case 70:
                currentWord=getString(R.string.see);
                wordText.setText(R.string.see1);
                break;
            case 71:
                currentWord=getString(R.string.him);
                wordText.setText(R.string.him1);
                break;
            case 72:
                currentWord=getString(R.string.two);
                wordText.setText(R.string.two1);
                break;
            case 73:
                currentWord=getString(R.string.has);
                wordText.setText(R.string.has1);
                break;
            case 74:
                currentWord=getString(R.string.look);
                wordText.setText(R.string.look1);
                break;
            // The answer resource is more_ and the display resource more1.
            case 75:
                currentWord=getString(R.string.more_);
                wordText.setText(R.string.more1);
                break;
            case 76:
                currentWord=getString(R.string.day);
                wordText.setText(R.string.day1);
                break;
            case 77:
                currentWord=getString(R.string.could);
                wordText.setText(R.string.could1);
                break;
            case 78:
                currentWord=getString(R.string.go);
                wordText.setText(R.string.go1);
                break;
            case 79:
                currentWord=getString(R.string.come);
                wordText.setText(R.string.come1);
                break;
            case 80:
                currentWord=getString(R.string.did);
                wordText.setText(R.string.did1);
                break;
            case 81:
                currentWord=getString(R.string.number);
                wordText.setText(R.string.number1);
                break;
            case 82:
                currentWord=getString(R.string.sound);
                wordText.setText(R.string.sound1);
                break;
            case 83:
                currentWord=getString(R.string.no);
                wordText.setText(R.string.no1);
                break;
            case 84:
                currentWord=getString(R.string.most);
                wordText.setText(R.string.most1);
                break;
            case 85:
                currentWord=getString(R.string.people);
                wordText.setText(R.string.people1);
                break;
            case 86:
                currentWord=getString(R.string.my);
                wordText.setText(R.string.my1);
                break;
            case 87:
                currentWord=getString(R.string.over);
                wordText.setText(R.string.over1);
                break;
            case 88:
                currentWord=getString(R.string.know);
                wordText.setText(R.string.know1);
                break;
            case 89:
                currentWord=getString(R.string.water);
                wordText.setText(R.string.water1);
                break;
            case 90:
                currentWord=getString(R.string.than);
                wordText.setText(R.string.than1);
                break;
            case 91:
                currentWord=getString(R.string.call);
                wordText.setText(R.string.call1);
                break;
            case 92:
                currentWord=getString(R.string.first);
                wordText.setText(R.string.first1);
                break;
            case 93:
                currentWord=getString(R.string.who);
                wordText.setText(R.string.who1);
                break;
            case 94:
                currentWord=getString(R.string.may);
                wordText.setText(R.string.may1);
                break;
            case 95:
                currentWord=getString(R.string.down);
                wordText.setText(R.string.down1);
                break;
            case 96:
                currentWord=getString(R.string.side);
                wordText.setText(R.string.side1);
                break;
            case 97:
                currentWord=getString(R.string.been);
                wordText.setText(R.string.been1);
                break;
            case 98:
                currentWord=getString(R.string.now);
                wordText.setText(R.string.now1);
                break;
            // Last case; its index equals maxWordIndex, the top value of every random draw.
            case 99:
                currentWord=getString(R.string.find);
                wordText.setText(R.string.find1);
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A skip still pending at exit then never runs NextWordRunnable against the views of a
        // destroyed screen.
        skipHandler.removeCallbacksAndMessages(null);
    }
}
