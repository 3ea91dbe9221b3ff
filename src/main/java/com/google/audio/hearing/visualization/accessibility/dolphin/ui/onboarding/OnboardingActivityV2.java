/*
 * Runs a four-step onboarding flow inside a GlifLayout. Each step has a name, a fragment that
 * carries its name and layout id, a header, an icon and two footer buttons. onCreate builds one
 * fragment per map entry, and showStep redraws the header and buttons for the fragment at
 * currentIndex. onStepsChanged calls showStep each time the step changes. Permission results lead
 * either straight to startMonitoring or to a confirmation dialog, and both startMonitoring and
 * completeOnboarding record completion in OnboardingPreferences.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.setupdesign.GlifLayout;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityClickListener;
import unnamed.ActivityDialogListener;
import unnamed.AppUtils;
import androidx.fragment.app.Fragment;
import unnamed.BaseOnboardingActivity;
import unnamed.CancelDialogListener;
import com.google.common.flogger.GoogleLogger;
import unnamed.DescriptionTextMixin;
import unnamed.EntryChecks;
import com.google.common.collect.ImmutableMap;
import unnamed.FooterButtons;
import unnamed.FooterMixin;
import unnamed.HeaderTextMixin;
import com.google.common.collect.ImmutableList;
import unnamed.MapFactory;
import unnamed.MonitoringState;
import unnamed.OnboardingButtonListener;
import unnamed.OnboardingPreferences;
import unnamed.OnboardingStep;

public class OnboardingActivityV2 extends BaseOnboardingActivity {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/ui/onboarding/OnboardingActivityV2");
    public static final OnboardingStep[] steps = AppUtils.createSteps();
    private static final ImmutableMap fragmentLayouts;
    /**
     * Holds the step fragments in the map's iteration order, and currentIndex indexes into it, so
     * this order is the step order. It is filled once per activity instance in onCreate.
     */
    private final List fragments = new ArrayList();

    static {
        Integer welcomeLayout = 2131624021;
        Integer detectSoundsLayout = 2131624018;
        Integer customSoundsLayout = 2131624017;
        Integer optimalPlacementLayout = 2131624019;
        // Each layout id is checked for null before it goes into the map, so the map never holds a
        // null entry.
        EntryChecks.checkEntryNotNull("DemoWelcomeFragment", welcomeLayout);
        EntryChecks.checkEntryNotNull("DemoDetectSoundsFragment", detectSoundsLayout);
        EntryChecks.checkEntryNotNull("DemoCustomSoundsFragment", customSoundsLayout);
        EntryChecks.checkEntryNotNull("DemoOptimalPlacementFragment", optimalPlacementLayout);
        // The 4 is the number of entries, and the array alternates keys and values, so it holds
        // eight elements for four pairs.
        fragmentLayouts =
                MapFactory.fromEntries(
                        4,
                        new Object[] {
                            "DemoWelcomeFragment", welcomeLayout,
                            "DemoDetectSoundsFragment", detectSoundsLayout,
                            "DemoCustomSoundsFragment", customSoundsLayout,
                            "DemoOptimalPlacementFragment", optimalPlacementLayout
                        });
    }

    @Override
    public final void onStepsChanged() {
        // The base class updates its state first, so showStep reads the new currentIndex.
        super.onStepsChanged();
        showStep();
    }

    final void showStep() {
        // The step is picked by the fragment's class name rather than by its position. A
        // currentIndex outside the list makes get throw an IndexOutOfBoundsException.
        switch (((OnboardingFragment) fragments.get(currentIndex)).getClassName()) {
            case "DemoWelcomeFragment":
                setHeader(getText(2131951922),
                          getText(2131951920),
                          AppUtils.tintedDrawable(this, 2131232189, AppUtils.resolveColorAttr(this, 2130968841)));
                setPrimaryButton(2131951917, new ActivityClickListener(this, 15));
                setSecondaryButton(2131951915, new ActivityClickListener(this, 16));
                return;
            case "DemoDetectSoundsFragment":
                setHeader(getText(2131951910),
                          getText(2131951909),
                          AppUtils.tintedDrawable(this, 2131232188, AppUtils.resolveColorAttr(this, 2130968841)));
                setPrimaryButton(2131951912, new ActivityClickListener(this, 17));
                setSecondaryButton(2131951915, new ActivityClickListener(this, 18));
                return;
            case "DemoCustomSoundsFragment":
                setHeader(getText(2131951901),
                          getText(2131951900),
                          AppUtils.tintedDrawable(this, 2131232166, AppUtils.resolveColorAttr(this, 2130968841)));
                setPrimaryButton(2131951912, new ActivityClickListener(this, 19));
                setSecondaryButton(2131951915, new ActivityClickListener(this, 20));
                return;
            case "DemoOptimalPlacementFragment":
                setHeader(getText(2131951914),
                          getText(2131951913),
                          AppUtils.tintedDrawable(this, 2131232184, AppUtils.resolveColorAttr(this, 2130968841)));
                // The last step uses OnboardingButtonListener instead of ActivityClickListener,
                // with codes 1 and 0 rather than the running 15–20 numbers used by the earlier
                // steps.
                setPrimaryButton(2131951919, new OnboardingButtonListener(this, 1));
                setSecondaryButton(2131951899, new OnboardingButtonListener(this, 0));
                return;
            // A name with no case here leaves the header and buttons from the previous step in
            // place.
            default:
                return;
        }
    }

    public final void completeOnboarding() {
        // Completion is stored before the handler is notified, so the handler always runs after
        // the flag is set.
        OnboardingPreferences.markCompleted(this);
        completionHandler.onComplete();
    }

    @Override
    public final void showMissingPermissions(Set permissions) {
        AlertDialog alertDialog;

        // Several missing permissions share one generic dialog, while a single one gets a dialog
        // built from its name. An empty set reaches findFirst().get() and throws a
        // NoSuchElementException.
        if (permissions.size() > 1) {
            alertDialog = AppUtils.createPermissionsDialog(this);
            alertDialog.show();
            return;
        }
        alertDialog = AppUtils.createPermissionDialog(this, (String) permissions.stream().findFirst().get());
        alertDialog.show();
    }

    @Override
    public final void checkPermissionsGranted() {
        AlertDialog.Builder alertDialog;
        AlertDialog alertDialog2;

        // On API level 29 and above, monitoring starts at once. Below that, the user must first
        // confirm in a dialog that cannot be dismissed by tapping outside it, and only the
        // positive button hands control to ActivityDialogListener with code 7.
        if (Build.VERSION.SDK_INT >= 29) {
            startMonitoring();
            return;
        }
        alertDialog = new AlertDialog.Builder(this).setMessage(
            2131951950).setCancelable(false);
        alertDialog.setPositiveButton(2131951889, new ActivityDialogListener(this, 7));
        alertDialog.setNegativeButton(2131951714, CancelDialogListener.INSTANCE);
        alertDialog2 = alertDialog.create();
        alertDialog2.show();
    }

    @Override
    protected final void onCreate(Bundle savedInstance) {
        Iterator iterator;
        Map.Entry entry;

        // The fragments are built before super.onCreate, so the list is already filled while the
        // base class's onCreate runs.
        iterator = fragmentLayouts.entrySet().iterator();
        while (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            Bundle arguments = new Bundle();
            arguments.putString("class_name", (String) entry.getKey());
            arguments.putInt("layout_id", (Integer) entry.getValue());
            Fragment fragment = new OnboardingFragment();
            fragment.setArguments(arguments);
            fragments.add(fragment);
        }
        super.onCreate(savedInstance);
        // showStep must come after setContentView, because setHeader and the button setters look
        // up the GlifLayout by view id.
        setContentView(R.layout.dolphin_onboarding_v2_activity);
        showStep();
    }

    @Override
    public final Fragment findFragmentByClassName(String s) {
        Iterator iterator;
        OnboardingFragment fragment;

        // This is a linear search that returns the first fragment whose name matches, compared
        // with null-safe TextUtils.equals. It returns null when nothing matches.
        iterator = fragments.iterator();
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            fragment = (OnboardingFragment) iterator.next();
        } while (!TextUtils.equals(s, fragment.getClassName()));
        return fragment;
    }

    @Override
    public final List getFragmentNames() {
        Iterator iterator;
        ImmutableList.Builder builder;

        // Returns an immutable snapshot of the step names in list order, so callers cannot change
        // the fragment list through it.
        builder = new ImmutableList.Builder();
        iterator = fragments.iterator();
        do
        {
            if (!iterator.hasNext()) {
                return builder.build();
            }
            builder.add(((OnboardingFragment)iterator.next()).getClassName());
        } while (true);
    }

    public final void startMonitoring() {
        MonitoringState state;

        // First completion is marked, then the service is started, then the shared MonitoringState
        // is set to 2. Last, onStepsChanged redraws the current step to reflect the new state.
        OnboardingPreferences.markCompleted(this);
        startService(AppUtils.createServiceIntent(this));
        state = MonitoringState.getInstance();
        state.setState(2);
        onStepsChanged();
    }

    private final void setHeader(CharSequence charSequence,
                                  CharSequence charSequence_2,
                                  Drawable drawable) {
        GlifLayout glifLayout;

        // The layout is found again on each call and not cached, so these helpers work only after
        // setContentView.
        glifLayout = (GlifLayout) findViewById(2131427640);
        ((HeaderTextMixin) glifLayout.getMixin(HeaderTextMixin.class)).setText(charSequence);
        ((DescriptionTextMixin) glifLayout.getMixin(DescriptionTextMixin.class)).setText(charSequence_2);
        glifLayout.setIcon(drawable);
    }

    private final void setPrimaryButton(int i, View.OnClickListener viewOnClickListener) {
        GlifLayout glifLayout;

        // The primary button is built with the arguments 5 and its own style resource, while the
        // secondary button below uses 0 and a different style.
        glifLayout = (GlifLayout) findViewById(2131427640);
        ((FooterMixin) glifLayout.getMixin(FooterMixin.class)).setPrimary(FooterButtons.create(getString(i),
                                                      viewOnClickListener,
                                                      5,
                                                      2132017754));
    }

    private final void setSecondaryButton(int i, View.OnClickListener viewOnClickListener) {
        GlifLayout glifLayout;

        glifLayout = (GlifLayout) findViewById(2131427640);
        ((FooterMixin) glifLayout.getMixin(FooterMixin.class)).setSecondary(FooterButtons.create(getString(i),
                                                      viewOnClickListener,
                                                      0,
                                                      2132017755));
    }
}
