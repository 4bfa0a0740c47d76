/*
 * Shows the splash layout, then posts a delayed task on the main thread that starts the home
 * screen and closes this one.
 */
package adn.dev.babyspa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the splash layout for two seconds, then moves on to the home screen.
 */
public class SplashScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class));
                // Finishing takes the splash off the back stack, so Back from the home screen does
                // not return here.
                finish();
            }
        }, 2000);
    }
}
