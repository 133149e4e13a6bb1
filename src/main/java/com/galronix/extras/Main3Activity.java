/*
 * Shows one content screen from the activity_main3 layout, with a banner ad and the shared menu_op
 * options menu. onCreate fills in the banner, then closes with a toast when neither Wi-Fi nor
 * mobile data is reported connected. The menu maps lineN to Main(N+1)Activity and home to
 * MainActivity; line2, which by that mapping names this screen, has no case.
 */
package com.galronix.extras;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galronix.MainActivity;
import com.galronix.R;

import network.NetworkStateUtil;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;

public class Main3Activity extends AppCompatActivity {

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner lookup below only works once this layout is set.
        setContentView(R.layout.activity_main3);

        // Expects the theme to provide an action bar; a null from getSupportActionBar makes this
        // line throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Bloquear la rotación de la pantalla
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //ANUNCIO
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(String.valueOf(R.string.inferior));

        // adView is reassigned to the layout's banner, and that view is the one the request below
        // loads into.
        adView = findViewById(R.id.adView);
        AdRequest.Builder build = new AdRequest.Builder();
        AdRequest adRequest = build.build();
        // The ad is requested before the connectivity test, so it loads even on a screen that is
        // about to close.
        adView.loadAd(adRequest);

        //Coneccion a internet
        ConnectivityManager conmag = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        //Estado de la WIFI
        NetworkInfo wifi = conmag.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        //Estado de los datos móviles
        NetworkInfo mobile = conmag.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        //Aca arranca la comprobación del estado de la conexion
        if (!NetworkStateUtil.hasState(wifi, "CONNECTED") && !NetworkStateUtil.hasState(mobile, "CONNECTED")
                && NetworkStateUtil.hasState(mobile, "DISCONNECTED")) {
            // Taken only when neither Wi-Fi nor mobile is reported CONNECTED and mobile is
            // reported DISCONNECTED. If the DISCONNECTED test fails, the screen stays open.
            Toast.makeText(this, "No tiene conexión a internet\nHabilite conexión a Wi-Fi o Datos Móviles para continuar", Toast.LENGTH_LONG).show();
            // Finishes in onCreate, so the screen closes at once while the long toast stays on
            // screen.
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_op, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //Selector del menu
        Intent i;

        switch(item.getItemId()) {

            // Each lineN opens Main(N+1)Activity; for example, line1 opens Main2Activity, stacked
            // on top of this screen.
            case R.id.line1:
                i = new Intent(Main3Activity.this, Main2Activity.class);
                startActivity(i);
                break;

            case R.id.line3:
                i = new Intent(Main3Activity.this, Main4Activity.class);
                startActivity(i);
                break;

            case R.id.line4:
                i = new Intent(Main3Activity.this, Main5Activity.class);
                startActivity(i);
                break;

            case R.id.line5:
                i = new Intent(Main3Activity.this, Main6Activity.class);
                startActivity(i);
                break;

            case R.id.line6:
                i = new Intent(Main3Activity.this, Main7Activity.class);
                startActivity(i);
                break;

            case R.id.line7:
                i = new Intent(Main3Activity.this, Main8Activity.class);
                startActivity(i);
                break;

            case R.id.line8:
                i = new Intent(Main3Activity.this, Main9Activity.class);
                startActivity(i);
                break;

            case R.id.line9:
                i = new Intent(Main3Activity.this, Main10Activity.class);
                startActivity(i);
                break;

            case R.id.line10:
                i = new Intent(Main3Activity.this, Main11Activity.class);
                startActivity(i);
                break;

            // The up arrow comes through as android.R.id.home and opens a new MainActivity rather
            // than going back.
            case android.R.id.home:
                i = new Intent(Main3Activity.this, MainActivity.class);
                startActivity(i);
                break;

        }

        // true is returned even for line2 or any other id with no case.
        return true;
    }

    /**
     * Starts MainActivity like the home case, and keeps this screen on the back stack.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent(Main3Activity.this, MainActivity.class);
        startActivity(intent);
        return false;
    }

}
