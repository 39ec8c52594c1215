/*
 * attachBaseContext draws the screen itself in the stored language. A click on a card stores that
 * card's code in the default shared preferences, starts the home screen with the clear-top and
 * new-task flags, and finishes this screen.
 */
package com.galmezo.dradefen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.galmezo.dradefen.databinding.ActivityChangeLanguageBinding;
import com.galmezo.dradefen.util.UeSaveUtils;

/**
 * Lists the app's languages; a choice is stored under languageCode and the app restarts at home in
 * it.
 */
public class ChangeLanguageActivity extends AppCompatActivity {
    public ActivityChangeLanguageBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context must be wrapped here, before any resource is read, so that the labels use
        // the current language.
        super.attachBaseContext(UeSaveUtils.createLocalizedContext(newBase, UeSaveUtils.getLanguageCode(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        choose(binding.cardviewEnglish, "en");
        choose(binding.cardviewArabic, "ar");
        choose(binding.cardviewBurmese, "my");
        choose(binding.cardviewHindi, "hi");
        choose(binding.cardviewIran, "fa");
        choose(binding.cardviewPakistan, "ur");
        choose(binding.cardviewRussian, "ru");
        choose(binding.cardviewTurky, "tr");
        binding.imageview1.setOnClickListener(v -> finish());
    }

    private void choose(CardView card, String languageCode) {
        card.setOnClickListener(v -> {
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("languageCode", languageCode).apply();
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
            // finish removes this screen even when no home screen was below it to clear.
            finish();
        });
    }
}
