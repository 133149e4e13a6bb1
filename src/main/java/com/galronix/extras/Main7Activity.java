/*
 * A portrait screen that shows layout activity_main7 with the up arrow enabled and loads a banner
 * into the layout's adView. After the ad request it checks Wi-Fi and mobile state through
 * NetworkStateUtil, and when both are off it shows a Spanish toast and closes. Its options menu
 * opens the other numbered activities, and the home item and up navigation open MainActivity.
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
import com.google.android.gms.ads.BaseAdView;
import com.galronix.MainActivity;
import com.galronix.R;

import network.NetworkStateUtil;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;

public class Main7Activity extends AppCompatActivity {
    public AdView abajo;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main7);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        BaseAdView adView = new AdView(this);

        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(String.valueOf(R.string.inferior));

        // Must run after setContentView; before the layout is set, findViewById would return null
        // and loadAd would throw.
        abajo = findViewById(R.id.adView);
        AdRequest.Builder adrequest = new AdRequest.Builder();
        AdRequest adrequest2 = adrequest.build();
        abajo.loadAd(adrequest2);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo datosMobiliesNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Revisando conexión a Wi-Fi o datos móviles
        if (!(NetworkStateUtil.hasState(wifiNetworkInfo, "CONNECTED") || NetworkStateUtil.hasState(datosMobiliesNetworkInfo, "CONNECTED"))) {

            // The screen closes only when neither network reports CONNECTED and mobile data
            // reports DISCONNECTED. Any other mobile state, such as connecting, keeps it open.
            if (NetworkStateUtil.hasState(datosMobiliesNetworkInfo, "DISCONNECTED")){

                Toast.makeText(this, "No tiene conexión a internet\nHabilite conexión a Wi-Fi o Datos Móviles para continuar", Toast.LENGTH_LONG).show();;
                // finish() takes effect after onCreate returns, so the ad request above has
                // already been issued.
                finish();
            }

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_op,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        // Each lineN item opens the activity numbered one higher. line6 has no case here because
        // it matches this screen, and unmatched ids still return true without any action.
        switch (item.getItemId()){
            case R.id.line1:
                i = new Intent(this,Main2Activity.class);
                startActivity(i);
                break;
            case R.id.line2:
                i = new Intent(this,Main3Activity.class);
                startActivity(i);
                break;
            case R.id.line3:
                i = new Intent(this,Main4Activity.class);
                startActivity(i);
                break;
            case R.id.line4:
                i = new Intent(this,Main5Activity.class);
                startActivity(i);
                break;
            case R.id.line5:
                i = new Intent(this,Main6Activity.class);
                startActivity(i);
                break;
            case R.id.line7:
                i = new Intent(this,Main8Activity.class);
                startActivity(i);
                break;
            case R.id.line8:
                i = new Intent(this,Main9Activity.class);
                startActivity(i);
                break;
            case R.id.line9:
                i = new Intent(this,Main10Activity.class);
                startActivity(i);
                break;
            case R.id.line10:
                i = new Intent(this,Main11Activity.class);
                startActivity(i);
                break;
            // The toolbar up arrow arrives here as android.R.id.home.
            case android.R.id.home:
                i = new Intent(this,MainActivity.class);
                startActivity(i);
                break;
        }
        return true;
    }


    /**
     * finish() is not called, so this activity stays in the back stack beneath the MainActivity it
     * starts.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent x = new Intent(this,MainActivity.class);
        startActivity(x);
        return false;
    }
}
