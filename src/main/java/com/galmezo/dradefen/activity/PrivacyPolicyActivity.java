package com.galmezo.dradefen.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.util.UeSaveUtils;

/**
 * The app's privacy policy.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(UeSaveUtils.createLocalizedContext(newBase, UeSaveUtils.getLanguageCode(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.btnPrivacyBack).setOnClickListener(v -> finish());
    }
}
