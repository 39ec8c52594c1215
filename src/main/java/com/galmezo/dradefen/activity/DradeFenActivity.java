package com.galmezo.dradefen.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galmezo.dradefen.R;
import com.galmezo.dradefen.databinding.ActivityDradefenBinding;
import com.galmezo.dradefen.fragment.CrossHairFragment;
import com.galmezo.dradefen.fragment.FpsUnlockerFragment;
import com.galmezo.dradefen.fragment.SavEditorFragment;
import com.galmezo.dradefen.fragment.SensitivityFragment;
import com.galmezo.dradefen.util.UeSaveUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dradefen.tasks.BackgroundTask;
import app.engagement.EngagementManager;
import app.ui.listener.ItemHolder;
import common.AdblockCheck;

/**
 * Tool screen for the game chosen on the home screen: the four tools under a bottom navigation,
 * each fragment kept and shown or hidden as its item is selected.
 */
public class DradeFenActivity extends AppCompatActivity {

    /**
     * Static, so it lasts for the process across activity instances. It is also the fallback for
     * an unknown item id and must stay within 0 to 3.
     */
    public static int defaultIndex = 0;

    /** Tool names as campaigns and the engagement screens know them, in menu order. */
    public static final String[] NAV_NAMES = {"sensitivity", "sav", "crosshair", "fps"};
    /**
     * Must stay parallel to NAV_NAMES. newTool's cases follow the same index order.
     */
    public static final int[] NAV_IDS = {R.id.nav_sensitivity, R.id.nav_sav, R.id.nav_crosshair, R.id.nav_fps};

    public ActivityDradefenBinding binding;
    public Fragment currentFragment;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(UeSaveUtils.createLocalizedContext(newBase, UeSaveUtils.getLanguageCode(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDradefenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.Toolbar);
        binding.imagerare.setOnClickListener(v -> binding.Drawer.openDrawer(binding.NavView));
        binding.bottomNav.setOnNavigationItemSelectedListener(this::showTool);
        // Selecting the item calls showTool, which creates and adds the first tool.
        binding.bottomNav.setSelectedItemId(NAV_IDS[defaultIndex]);
        // The engagement region sits above the bottom navigation once its height is known.
        binding.bottomNav.post(new BackgroundTask(3, this, binding.bottomNav));
        startAdblockCheck();
    }

    /**
     * Resolves the ad host and probes the configured hosts on their own threads; either finding
     * shows the ad-block dialog, at most once.
     */
    private void startAdblockCheck() {
        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        // A set stored under adblock_probe_hosts replaces the resource list entirely. Copying it
        // into a new HashSet keeps the stored set itself from being modified.
        HashSet<String> hosts = new HashSet<>(settings.getStringSet("adblock_probe_hosts",
                new HashSet<>(Arrays.asList(getResources().getStringArray(R.array.adblock_probe_hosts)))));
        AdblockCheck checks = new AdblockCheck(this, hosts);
        // The AtomicBoolean is shared by both probes, so the dialog appears at most once whichever
        // finds blocking first.
        ItemHolder onBlocked = new ItemHolder(new BackgroundTask(4, this, new AtomicBoolean()));
        // Each probe has its own thread, so neither waits on the other and the main thread is
        // never blocked.
        new Thread(new BackgroundTask(0, checks, onBlocked)).start();
        new Thread(new BackgroundTask(1, checks, onBlocked)).start();
    }

    private boolean showTool(MenuItem item) {
        int index = indexOf(item.getItemId());
        String tag = NAV_NAMES[index];
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The previous tool is hidden only when another tool is selected. Reselecting the shown
        // tool keeps it visible.
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        // Each tool is added once and then found by its tag. Later selections only show it, so its
        // state survives switching.
        if (fragment == null) {
            fragment = newTool(index);
            transaction.add(R.id.fragment_container, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // commitNow makes the fragment findable by tag before this method returns, so a quick
        // second selection does not add a duplicate.
        transaction.commitNow();
        EngagementManager engagement = EngagementManager.get(this);
        // A tool change is a new screen for campaigns: the previous tool's campaign goes.
        if (currentFragment != fragment) {
            engagement.dismissActive();
            engagement.shown = false;
        }
        currentFragment = fragment;
        // Runs on every selection, a reselection included.
        engagement.onScreen(this);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        EngagementManager.get(this).onScreen(this);
    }

    /**
     * An unknown id maps to defaultIndex instead of failing.
     */
    private static int indexOf(int itemId) {
        for (int i = 0; i < NAV_IDS.length; i++) {
            if (NAV_IDS[i] == itemId) {
                return i;
            }
        }
        return defaultIndex;
    }

    /**
     * Index 0 and any index outside 1 to 3 give the sensitivity tool.
     */
    private static Fragment newTool(int index) {
        switch (index) {
            case 1:
                return new SavEditorFragment();
            case 2:
                return new CrossHairFragment();
            case 3:
                return new FpsUnlockerFragment();
            default:
                return new SensitivityFragment();
        }
    }

    /** Selects a tool by its name ("sensitivity", "sav", "crosshair" or "fps"); others are ignored. */
    public void selectNavItem(String name) {
        int index = Arrays.asList(NAV_NAMES).indexOf(name);
        if (index >= 0) {
            binding.bottomNav.setSelectedItemId(NAV_IDS[index]);
        }
    }

    /** The first vertical LinearLayout in the view tree, depth first, or null. */
    public static LinearLayout findVerticalLinearLayout(View view) {
        // The view itself is returned when it qualifies. Otherwise children are searched in index
        // order, each subtree fully before the next.
        if (view instanceof LinearLayout && ((LinearLayout) view).getOrientation() == LinearLayout.VERTICAL) {
            return (LinearLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                LinearLayout found = findVerticalLinearLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
