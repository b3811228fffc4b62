/*
 * Runs the onboarding screen. It draws behind a transparent status bar, with dark status icons on
 * API 23 and later, and shows the first page fragment in onboard_container. Later pages go through
 * showFragment, which slides each one in and pushes it onto the back stack. The shared counter
 * pageIndex ties these together: onBackPressed lowers it, updateDotBackgrounds turns it into the
 * key "d"+pageIndex to pick the highlighted dot, and once it drops below 1 the bottom button
 * returns to its get-started state.
 */
package com.rennerel.printerapp.OnBoarding;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rennerel.printerapp.R;

import gc.Page1Fragment;
import gc.Page2Fragment;
import gc.Page3Fragment;
import gc.Page4Fragment;
import gc.Page5Fragment;
import gc.Page6Fragment;

import hc.PrefsManager;

import xb.CropCancelListener;

public class OnBoarding extends AppCompatActivity {
    public Context context;
    public FrameLayout onboardContainer;
    public ConstraintLayout getStartedLayout,nextLayout;
    public PrefsManager helper;
    public SharedPreferences prefs;
    public ConstraintLayout dotLayout1,dotLayout2,dotLayout3,dotLayout4,dotLayout5;
    /**
     * Current page position, starting at 0. Within this class it is only ever decremented, once
     * per back press.
     */
    public int pageIndex = 0;
    public static final int INITIAL_PAGE = 0;
    public Page2Fragment page2Fragment;
    public Page3Fragment page3Fragment;
    public Page4Fragment page4Fragment;
    public Page5Fragment page5Fragment;
    public Page6Fragment page6Fragment;

    public ConstraintLayout rootLayout;
    public TextView getStartedText,continueText;

    public CardView roundCard1,roundCard2,roundCard3,roundCard4,roundCard5,roundCard6;

    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        // Decrement before repainting so the dots show the page being returned to; for example,
        // going back from 3 produces "d2" and highlights dotLayout2.
        pageIndex--;
        updateDotBackgrounds("d"+pageIndex);
        // At 0 or below, the bottom button slides 300 px down over 300 ms and shows the
        // get-started text instead of continue, while the next layout fades out.
        if (pageIndex < 1)
        {
            getStartedLayout.animate().translationY(300).setDuration(300);
            getStartedText.setVisibility(View.VISIBLE);
            continueText.setVisibility(View.GONE);
            nextLayout.animate().setDuration(300).alpha(0.0f);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_on_boarding);
        context = this;
        prefs = getSharedPreferences("application", MODE_PRIVATE);
        helper  = new PrefsManager(OnBoarding.this);
        onboardContainer = findViewById(R.id.onboard_container);
        getStartedLayout = findViewById(R.id.getstarted_button);
        nextLayout = findViewById(R.id.next_layout);
        dotLayout1 = findViewById(R.id.d1);
        dotLayout2 = findViewById(R.id.d2);
        dotLayout3 = findViewById(R.id.d3);
        dotLayout4 = findViewById(R.id.d4);
        dotLayout5 = findViewById(R.id.d5);

        Page1Fragment NonLoginFragment = new Page1Fragment();
        page2Fragment = new Page2Fragment();
        page3Fragment = new Page3Fragment();
        page4Fragment = new Page4Fragment();
        page5Fragment = new Page5Fragment();
        page6Fragment = new Page6Fragment();
        rootLayout = findViewById(R.id.root_layout);
        rootLayout =  findViewById(R.id.root_layout);
        getStartedText = findViewById(R.id.gstext);
        continueText = findViewById(R.id.continuetext);
        roundCard1 = findViewById(R.id.round1);
        roundCard2 = findViewById(R.id.round2);
        roundCard3 = findViewById(R.id.round3);
        roundCard4 = findViewById(R.id.round4);
        roundCard5 = findViewById(R.id.round5);
        roundCard6 = findViewById(R.id.round6);

        ConstraintLayout toolbar = getStartedLayout;
        // Starting a delayed transition on the root before the width change makes the button
        // animate to full width instead of jumping.
        TransitionManager.beginDelayedTransition(rootLayout);
        ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        toolbar.setLayoutParams(lp);
        // The first page is committed without a back-stack entry, so it stays as the base that
        // back presses return to.
        getSupportFragmentManager().beginTransaction().replace(R.id.onboard_container, new Page1Fragment()).commit();
        // Clicks on the get-started button are handled by CropCancelListener, which receives this
        // activity and the code 9.
        getStartedLayout.setOnClickListener(new CropCancelListener(this, 9));
    }

    public final void showFragment(Fragment fragment) {

        FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, so popping a page plays the
        // right-slide pair.
        ft.setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left, R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        ft.replace(R.id.onboard_container, fragment);
        // The back-stack entry lets a back press pop this page and bring back the previous
        // fragment.
        ft.addToBackStack(null);
        // Reordering lets the fragment manager optimize the replace within this transaction.
        ft.setReorderingAllowed(true);
        ft.commit();
    }

    /**
     * Keys are compared exactly, so a key with no match, such as "d0" when pageIndex is 0 or "d-1"
     * after extra back presses, leaves every dot on onb_dots.
     */
    public final void updateDotBackgrounds(String index) {
        // Highlight the dot whose key ("d1".."d5") matches; all others get the default dot drawable
        dotLayout1.setBackgroundDrawable(index.equals("d1") ? context.getResources().getDrawable(R.drawable.getstarted_bg) : context.getResources().getDrawable(R.drawable.onb_dots));
        dotLayout2.setBackgroundDrawable(index.equals("d2") ? context.getResources().getDrawable(R.drawable.getstarted_bg) : context.getResources().getDrawable(R.drawable.onb_dots));
        dotLayout3.setBackgroundDrawable(index.equals("d3") ? context.getResources().getDrawable(R.drawable.getstarted_bg) : context.getResources().getDrawable(R.drawable.onb_dots));
        dotLayout4.setBackgroundDrawable(index.equals("d4") ? context.getResources().getDrawable(R.drawable.getstarted_bg) : context.getResources().getDrawable(R.drawable.onb_dots));
        dotLayout5.setBackgroundDrawable(index.equals("d5") ? context.getResources().getDrawable(R.drawable.getstarted_bg) : context.getResources().getDrawable(R.drawable.onb_dots));
    }
}
