/*
 * Hosts the word-list screen: it loads a banner, closes itself when no data connection is
 * reported, and routes options-menu choices to ten extra activities or back to Inicio. The
 * connectivity check runs once in onCreate, after the ad request has been issued.
 */
package com.galronix;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galronix.extras.Main10Activity;
import com.galronix.extras.Main11Activity;
import com.galronix.extras.Main2Activity;
import com.galronix.extras.Main3Activity;
import com.galronix.extras.Main4Activity;
import com.galronix.extras.Main5Activity;
import com.galronix.extras.Main6Activity;
import com.galronix.extras.Main7Activity;
import com.galronix.extras.Main8Activity;
import com.galronix.extras.Main9Activity;

import network.NetworkStateUtil;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * Public field holding the banner; it is assigned in onCreate, so it is null before that runs.
     */
    public AdView adView;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Html.fromHtml is given plain text with no tags, so the title shows exactly as written.
        getSupportActionBar().setTitle(Html.fromHtml("100 Palabras en Inglés"));

        adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null when the device lacks that network type; both results go
        // straight to NetworkStateUtil.hasState.
        NetworkInfo activeNetwork1 = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // The activity closes only when neither type matches "CONNECTED" and the mobile one
        // matches "DISCONNECTED"; for example, Wi-Fi off with mobile in a state matching neither
        // string keeps the screen open.
        if (!NetworkStateUtil.hasState(activeNetwork1, "CONNECTED") &&
                !NetworkStateUtil.hasState(activeNetwork, "CONNECTED")) {
            if (NetworkStateUtil.hasState(activeNetwork, "DISCONNECTED")) {
                Toast.makeText(this, "No tiene conexión a internet\nHabilite conexión a Wi-Fi o Datos Móviles para continuar", Toast.LENGTH_LONG).show();
                // finish() is called after show(), and the toast stays on screen after the
                // activity has closed.
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_op, menu);
        return true;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(MenuItem item) {
        // i starts null; every listed case assigns it, and unknown ids return early at default, so
        // startActivity never receives null.
        Intent i = null;
        switch (item.getItemId()) {
            case R.id.line1:
                i = new Intent(this, Main2Activity.class);
                break;
            case R.id.line2:
                i = new Intent(this, Main3Activity.class);
                break;
            case R.id.line3:
                i = new Intent(this, Main4Activity.class);
                break;
            case R.id.line4:
                i = new Intent(this, Main5Activity.class);
                break;
            case R.id.line5:
                i = new Intent(this, Main6Activity.class);
                break;
            case R.id.line6:
                i = new Intent(this, Main7Activity.class);
                break;
            case R.id.line7:
                i = new Intent(this, Main8Activity.class);
                break;
            case R.id.line8:
                i = new Intent(this, Main9Activity.class);
                break;
            case R.id.line9:
                i = new Intent(this, Main10Activity.class);
                break;
            case R.id.line10:
                i = new Intent(this, Main11Activity.class);
                break;
            // Because home is handled here and true is returned, the up arrow starts a new Inicio
            // instead of just going back.
            case android.R.id.home:
                i = new Intent(this, Inicio.class);
                break;
            default:
                return true;
        }
        // The chosen activity is pushed without finishing this one, so Back comes back here.
        startActivity(i);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

}
