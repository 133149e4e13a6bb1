/*
 * Shows the start screen: it hides the action bar, displays the stored high score, runs the ads
 * SDK setup under the setting manager's lock, then loads a banner and wires three buttons. The
 * setup block and the ad request run one after the other on the calling thread. The initialization
 * listener does nothing, so the banner request at the end never waits for setup to finish. Two
 * buttons open MainActivity and Practica, and the third shows a dialog.
 */
package com.galronix;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import b2.n_2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import app.helpers.AdsLog;

import e.s_2;

import t2.g30;
import t2.gl;
import t2.nw;
import t2.po;
import t2.rn;
import t2.uo;

public class Inicio extends AppCompatActivity {
    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // With no saved "HIGHSCORE" the default 0 is used, so a first launch shows "Tu puntuación
        // máxima es: 0".
        int score = pref.getInt("HIGHSCORE", 0);
        TextView mejor = findViewById(R.id.textView5);
        mejor.setText("Tu puntuación máxima es: " + score);

        OnInitializationCompleteListener initializationStatusListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };
        // Mobile Ads SDK initialization
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // Only the first caller to find both flags unset runs the setup. Callers arriving while
        // it is initializing just queue their listener.
        synchronized (settingManager.lock) {
            if (settingManager.isInitializing) {
                settingManager.listeners.add(initializationStatusListener);
            } else if (settingManager.isInitialized) {
                // In the already-initialized branch the returned status is not used and the
                // listener is not added, so its callback is not run from this method.
                settingManager.getInitializationStatus();
            } else {
                // isInitializing is set before the try block, so a failure below leaves it true and
                // later calls only queue listeners.
                settingManager.isInitializing = true;
                // The listener is added before the try block, so it stays in the list even when a
                // step below throws.
                settingManager.listeners.add(initializationStatusListener);
                try {
                    if (s_2.g == null) {
                        s_2.g = new s_2(8);
                    }
                    s_2.g.o(this, null);
                    settingManager.d(this);
                    settingManager.c.V1(new rn(settingManager));
                    settingManager.c.Z0(new nw());
                    settingManager.c.b();
                    settingManager.c.V0(null, new r2.b_2<>(null));
                    uo.a(this);
                    po<Boolean> flag = uo.j3;
                    // Only when the flag read through uo.j3 is false and b() does not end in "0"
                    // does this log, set initializationStatus and post n_2 with the listener;
                    // otherwise this method sets no status.
                    if (!gl.d.c.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
                        AdsLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.initializationStatus = new s_2(settingManager);
                        g30.b.post(new n_2(settingManager, initializationStatusListener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException from any setup step is only logged, so onCreate goes on
                    // and still requests the banner below.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        AdView mAdView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // The ad listener is set after loadAd is called, and all of its overrides are empty,
        // including onAdFailedToLoad, so a failed load is not reported anywhere.
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void b() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void f() {
            }

            @Override
            public void g() {
            }

            @Override
            public void s() {
            }
        });

        Button practicar = findViewById(R.id.button4);
        practicar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity on top of this screen without finishing it, so Back returns
                // here.
                Intent i = new Intent(Inicio.this, MainActivity.class);
                startActivity(i);
            }
        });

        Button aprender = findViewById(R.id.button5);
        aprender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent n = new Intent(Inicio.this, Practica.class);
                startActivity(n);
            }
        });

        Button pdp = findViewById(R.id.button6);
        pdp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Inicio.this);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setTitle(R.string.pdp);
                builder.setMessage(R.string.pdpt);
                // With cancelable false, Back and outside taps do not close the dialog; the
                // positive button is the way out, because AlertDialog dismisses on button clicks
                // even though the listener here is empty.
                builder.setCancelable(false);
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                };
                builder.setPositiveButton(R.string.entendido, listener);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

    }

}
