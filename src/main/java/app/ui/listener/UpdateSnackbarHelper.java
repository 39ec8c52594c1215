package app.ui.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.task.ActionClickListener;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.zza;
import com.galmezo.dradefen.R;
import com.galmezo.dradefen.activity.MainActivity;

import f5.q_2;

public final class UpdateSnackbarHelper {

    public final MainActivity activity;

    public UpdateSnackbarHelper(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows a "Restart" snackbar only when the install status is 11; any other status does
     * nothing.
     */
    public final void showUpdateSnackbar(zza appUpdateInfo) {
        int zeroValue = MainActivity.ZERO_VALUE;
        // Install status 11: the downloaded update is ready to be installed
        if (appUpdateInfo.a == 11) {
            View contentView = activity.findViewById(android.R.id.content);
            ViewGroup suitableParent = null;
            View currentView = contentView;
            // Walk up the hierarchy to a CoordinatorLayout or the content frame
            while (true) {
                if (currentView instanceof CoordinatorLayout) {
                    suitableParent = (ViewGroup) currentView;
                    break;
                } else if (currentView instanceof FrameLayout) {
                    if (currentView.getId() == android.R.id.content) {
                        suitableParent = (ViewGroup) currentView;
                        break;
                    } else {
                        // A FrameLayout other than the content frame is kept as a fallback while
                        // the walk carries on upward.
                        suitableParent = (ViewGroup) currentView;
                    }
                }

                if (currentView != null) {
                    ViewParent parent = currentView.getParent();
                    currentView = (parent instanceof View) ? (View) parent : null;
                }

                // If findViewById returned null, the walk ends at once with no parent kept and
                // throws.
                if (currentView == null) {
                    if (suitableParent != null) {
                        break;
                    } else {
                        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                    }
                }
            }

            Context context = suitableParent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            TypedArray snackbarStyle = context.obtainStyledAttributes(j3.k_2.B);
            int customBackgroundRes = snackbarStyle.getResourceId(0, -1);
            int customTextColorRes = snackbarStyle.getResourceId(1, -1);
            // Both ids are read before recycle(), since a TypedArray must not be used once it has
            // been recycled.
            snackbarStyle.recycle();

            // The material layout is chosen only when both attributes resolve; -1 marks a missing
            // resource id.
            int layoutResId = (customBackgroundRes != -1 && customTextColorRes != -1)
                    ? R.layout.mtrl_layout_snackbar_include
                    : R.layout.design_layout_snackbar_include;

            // With attachToRoot false, the parent supplies layout params but the view is not added
            // to it yet.
            SnackbarContentLayout content = (SnackbarContentLayout)
                    inflater.inflate(layoutResId, suitableParent, false);
            j3.k_2 snackbar = new j3.k_2(context, suitableParent, content, content);

            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView()
                    .setText("Update ready. Restart to apply.");

            // The duration check below compares against -2, so with this value the timeout stays
            // -2 and no accessibility adjustment is made.
            int timeout = -2;
            snackbar.k = timeout;

            MainClickListener listener = new MainClickListener(activity, 1);
            Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
            String actionText = "Restart";
            if (TextUtils.isEmpty(actionText)) {
                actionView.setVisibility(8);
                actionView.setOnClickListener(null);
                snackbar.A = false;
            } else {
                snackbar.A = true;
                actionView.setVisibility(0);
                actionView.setText(actionText);
                actionView.setOnClickListener(new ActionClickListener(2, snackbar, listener));
            }

            int actionColor = activity.getResources().getColor(R.color.colorAccent3);
            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView().setTextColor(actionColor);

            q_2 manager = q_2.i();
            AccessibilityManager accessibilityManager = snackbar.z;
            int duration = snackbar.k;

            int matchesNext = 0;
            if (duration != -2) {
                if (Build.VERSION.SDK_INT >= 29) {
                    timeout = accessibilityManager.getRecommendedTimeoutMillis(duration, (snackbar.A ? 4 : 0) | 3);
                } else if (!snackbar.A || !accessibilityManager.isTouchExplorationEnabled()) {
                    timeout = duration;
                }
            }

            j3.d callback = snackbar.t;
            // Both records are read and changed under the lock on manager.a, so another thread
            // holding that lock cannot interleave between the branch taken and its update.
            synchronized (manager.a) {
                if (manager.m(callback)) {
                    ((j3.m_2) manager.c).b = timeout;
                    ((Handler) manager.b).removeCallbacksAndMessages((j3.m_2) manager.c);
                    manager.r((j3.m_2) manager.c);
                } else {
                    j3.m_2 nextRecord = (j3.m_2) manager.d_2;
                    // When the record in d_2 already holds this callback, only its timeout is
                    // replaced, so repeated calls do not queue a second record.
                    if (nextRecord != null && nextRecord.a.get() == callback) {
                        matchesNext = 1;
                    }
                    if (matchesNext != 0) {
                        ((j3.m_2) manager.d_2).b = timeout;
                    } else {
                        manager.d_2 = new j3.m_2(timeout, callback);
                    }

                    j3.m_2 currentRecord = (j3.m_2) manager.c;
                    if (currentRecord == null || !manager.d(currentRecord, 4)) {
                        manager.c = null;
                        manager.s();
                    }
                }
            }
        }
    }
}
