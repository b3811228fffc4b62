/*
 * Shows forms grouped by country and a list of printables, all read from one Firestore document,
 * with a country dropdown, a search box that filters the forms list, two tabs that switch between
 * the forms and printables scroll views, and a dialog that writes a form request to Firestore.
 * onCreateView inflates once, binds views in findViews, then starts getFBCountry, whose completion
 * callback fills countryNameFlag, formList, allFormsList and printableList and only then calls
 * setRecyclerview to attach adapters over those same list objects. Picking a country rebuilds
 * allFormsList in place from formList. Tapping a form finds its Form_data again, stores it on the
 * App object and opens Form_Show. Both scroll listeners share isCollapsed to animate the top
 * cards.
 */
package com.rennerel.printerapp.Java.Dashboard.Fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.rennerel.printerapp.Java.Activity.Form_Show;
import com.rennerel.printerapp.Java.Activity.Webpage;
import com.rennerel.printerapp.Java.Adapter.Form_Adapter;
import com.rennerel.printerapp.Java.Adapter.Printable_Adapter;
import com.rennerel.printerapp.Java.Adapter.Select_Country_Adapter;
import com.rennerel.printerapp.Java.App.App;
import com.rennerel.printerapp.Java.Model_Class.All_Forms;
import com.rennerel.printerapp.Java.Model_Class.Country_Model;
import com.rennerel.printerapp.Java.Model_Class.Form_Country;
import com.rennerel.printerapp.Java.Model_Class.Form_data;
import com.rennerel.printerapp.Java.Model_Class.Printable_Model_Class;
import com.rennerel.printerapp.Java.Model_Class.Printables_Model;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The fragment passes itself to Select_Country_Adapter and Form_Adapter as their click callback,
 * so taps on their rows arrive in onCountryClick and onFormClick below.
 */
public class Forms extends Fragment implements Select_Country_Adapter.onItemClick, Form_Adapter.onFormItemClick{

    //===================================================== Declare ==========================================================================
    private View view;
    /**
     * Host activity, set in onCreate and read again in setRecyclerview if it is null there; every
     * resource, system service and Util call in this class goes through it.
     */
    private Activity context;

    //------------------ Views ------------------
    private CardView title_card, dropdown_close, dropdown_card, form_search, sagment_card, select_card, noInternetView;
    private CardView form_search_card, form_request_card;
    private ImageView search_img, clear_et;
    private ConstraintLayout sagment1, sagment2, form_sagment;
    private TextView title_tw, form_text, printables_text;
    private EditText form_et;
    private RecyclerView form_rv, countryFlagRV, printable_rv;
    private NestedScrollView scrollView, scrollViewPrintable;

    //-------------------- Variables -------------------
    private LinearInterpolator lli;
    /**
     * The Firestore instance used both to read the appData/data document and to write form_request
     * documents.
     */
    private FirebaseFirestore db;
    /**
     * false means the Forms tab is active and true means Printables; segmentAnimateByScrollView
     * uses it to choose which scroll view gets the scroll listener.
     */
    private boolean segment = false;
    /**
     * Index into countryNameFlag of the selected dropdown row; index 0 is the "All" row added
     * first by the loader.
     */
    private int currentCountry = 0;
    /**
     * Shared by both scroll listeners so the top cards animate only when the state flips, not on
     * every scroll event.
     */
    boolean isCollapsed = false;
    /**
     * Dropdown rows. Row 0 is "All" and row i for i > 0 is the country at formList index i - 1,
     * because the loader adds to the two lists in pairs.
     */
    private ArrayList<Country_Model> countryNameFlag;
    /**
     * Countries and all their parsed forms, enabled or not; the source from which allFormsList is
     * rebuilt and in which onFormClick looks up the full Form_data.
     */
    private ArrayList<Form_Country> formList;
    /**
     * Rows shown by formAdapter. The adapter is built over this list object, so it is cleared and
     * refilled in place, never replaced.
     */
    private ArrayList<All_Forms> allFormsList;
    private ArrayList<Printables_Model> printableList;
    private Select_Country_Adapter selectCountryAdapter;
    private Form_Adapter formAdapter;
    private Printable_Adapter printableAdapter;
    /**
     * Application object, set in findViews, used to hand the chosen Form_data to Form_Show.
     */
    private App mApp;

    boolean unusedToggle = false;
    boolean rvInit = false;


    //===================================================== OnCreate =================================================================
    //------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lists are created here, before any view or loader exists, so the Firestore callback
        // and the adapters always get non-null lists.
        super.onCreate(savedInstanceState);
        context = getActivity();
        db = FirebaseFirestore.getInstance();
        countryNameFlag = new ArrayList<>();
        formList = new ArrayList<>();
        allFormsList = new ArrayList<>();
        printableList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and setup run only for the first call; later calls return the cached view with
        // its listeners, adapters and loaded data intact, so the Firestore read is not repeated.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_forms, container, false);
            // Must come first: every later step reads the view fields that findViews assigns.
            findViews(view);
            // Only starts the load; the recycler views get adapters later, when the Firestore
            // callback finishes.
            new getFBCountry().execute();
            // Sets the initial tab state, the search watcher, the offline banner and the first
            // scroll listener.
            onCreateTimeTask();
            clickEvents();
        }
        return view;
    }


    //===================================================== Recyclerview ===============================================================
    //------------------------------------------------------------------------------------------------------------------------------------

    private void setRecyclerview() {

        // An exception anywhere here is caught and ignored, which leaves any adapter not yet
        // attached unset.
        try {
            // The host activity is read again if the field is still null, since all three adapters
            // are built with it.
            if (context == null) {
                context = getActivity();
            }
            //------------------ Country dropDown RV -----------------------
            selectCountryAdapter = new Select_Country_Adapter(context, countryNameFlag, this);
            countryFlagRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            countryFlagRV.setHasFixedSize(false);
            selectCountryAdapter.setHasStableIds(false);
            countryFlagRV.setNestedScrollingEnabled(true);
            //------------------ Country dropDown RV -----------------------
            countryFlagRV.setAdapter(selectCountryAdapter);
            //-----------------------------------------------------------------------------------------------------------
            formAdapter = new Form_Adapter(context, allFormsList, this);
            form_rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            form_rv.setHasFixedSize(false);
            formAdapter.setHasStableIds(false);
            form_rv.setNestedScrollingEnabled(true);
            form_rv.setAdapter(formAdapter);
            //-----------------------------------------------------------------------------------------------------------
            printableAdapter = new Printable_Adapter(printableList, context);
            printable_rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            printable_rv.setHasFixedSize(false);
            printableAdapter.setHasStableIds(false);
            printable_rv.setNestedScrollingEnabled(true);
            printable_rv.setAdapter(printableAdapter);
        } catch (Exception e) { }
    }

    /**
     * Puts the screen into its starting Forms state and wires the parts that do not depend on
     * loaded data.
     */
    private void onCreateTimeTask() {
        //------------------ Sagment Card Background Change -----------------------
        sagment_card.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.form_sagment));
        // Starts on the Forms tab, so the scroll listener attached below goes on the forms scroll
        // view.
        segment = false;
        //------------------ Firebase Offline Support ------------------
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        //------------------ Search form ------------------
        form_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (formAdapter != null) {
                    formAdapter.getFilter().filter(s.toString());
                }
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });
        // Connectivity is checked once here; the banner is not updated again by this method if the
        // network changes later.
        if (!Util.isConnected(context)) {
            noInternetView.setVisibility(View.VISIBLE);
        } else {
            noInternetView.setVisibility(View.GONE);
        }
        // Attaches the collapse/expand scroll listener to the forms scroll view, because segment
        // was set to false above.
        segmentAnimateByScrollView(segment);    //Initializing animation for top bars
    }


    //===================================================== Animation ===============================================================
    //------------------------------------------------------------------------------------------------------------------------------------

    private void segmentAnimateByScrollView(boolean Segment) {
        //-------------------------- Printables Segment --------------------------
        if (Segment) {
            scrollViewPrintable.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                int scrollDy = 0;
                @Override
                public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    scrollDy += scrollY;
                    // Near the top (scrollY up to 50 px) the cards are expanded, further down they
                    // are collapsed. The isCollapsed checks mean that going from 40 to 60
                    // collapses once, and scrolling on to 200 does nothing more.
                    if (scrollY <= 50) {
                        if (isCollapsed) {
                            isCollapsed = false;
                            animateTopView(isCollapsed);
                            // The banner animates along with the top card only when the device is
                            // offline at that moment.
                            if (!Util.isConnected(context)) {
                                animateNoInternetView(isCollapsed);
                            }
                            // After 300 ms the tab indicator is moved again to half the tab card's
                            // width, read when the delayed step runs, which keeps it over the
                            // Printables half; for a 400 px card it moves 200 px.
                            new Handler().postDelayed(() -> form_sagment.animate().setDuration(300).translationX((((sagment_card.getWidth())) / 2)).setInterpolator(new AccelerateDecelerateInterpolator()), 300);
                        }
                    } else {
                        if (!isCollapsed) {
                            isCollapsed = true;
                            animateTopView(isCollapsed);
                            if (!Util.isConnected(context)) {
                                animateNoInternetView(isCollapsed);
                            }
                            new Handler().postDelayed(() -> form_sagment.animate().setDuration(300).translationX((((sagment_card.getWidth())) / 2)).setInterpolator(new AccelerateDecelerateInterpolator()), 300);
                        }
                    }
                }
            });
        } else {
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                int scrollDy = 0;
                @Override
                public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    scrollDy += scrollY;
                    if (scrollY <= 50) {
                        if (isCollapsed) {
                            isCollapsed = false;
                            animateTopView(isCollapsed);
                            if (!Util.isConnected(context)) {
                                animateNoInternetView(isCollapsed);
                            }
                            // On the forms view the indicator goes back to 0, over the Forms half.
                            form_sagment.animate().setDuration(300).translationX(0).setInterpolator(new AccelerateDecelerateInterpolator());
                        }
                    } else {
                        if (!isCollapsed) {
                            isCollapsed = true;
                            animateTopView(isCollapsed);
                            if (!Util.isConnected(context)) {
                                animateNoInternetView(isCollapsed);
                            }
                            form_sagment.animate().setDuration(300).translationX(0).setInterpolator(new AccelerateDecelerateInterpolator());
                        }
                    }
                }
            });
        }

    }

    /**
     * Collapsed: margins go to 0, elevation to 2 dp and the corner radius to 0, so the card sits
     * flush with the screen. Expanded: margins grow from 0 to 15 dp, elevation becomes 1 dp and
     * the radius goes to 16 dp, all over 300 ms.
     */
    private void animateTopView(boolean IsCollapsed) {
        if (IsCollapsed) {
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) select_card.getLayoutParams();
                    // Multiplying by 0 gives 0 on every frame, so the margins drop to 0 at once;
                    // only the radius change is gradual in the collapse.
                    int leftMargin = (int) (0 * interpolatedTime);
                    params.leftMargin = leftMargin;
                    params.rightMargin = leftMargin;
                    params.topMargin = leftMargin;
                    select_card.setLayoutParams(params);
                    select_card.setCardElevation(Util.dpTopixel(2f, context.getResources()));
                }
            };
            a.setDuration(300);
            select_card.startAnimation(a);

            // ObjectAnimator drives CardView's radius property, going from the current radius to
            // 0.
            ObjectAnimator roundup = ObjectAnimator.ofFloat(select_card, "radius", 0f);
            roundup.setDuration(300);
            roundup.start();
        } else {
            // The target is computed once, outside the per-frame code. If it is 45 px, the
            // midpoint frame at interpolatedTime 0.5 gives (int) 22.5 = 22 px on each of the three
            // sides.
            int newLeftMargin = (int) Util.dpTopixel(15, context.getResources());
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) select_card.getLayoutParams();
                    // Left, right and top all get the same value each frame; the bottom margin is
                    // left as it is.
                    params.leftMargin = (int) (newLeftMargin * interpolatedTime);
                    params.rightMargin = (int) (newLeftMargin * interpolatedTime);
                    params.topMargin = (int) (newLeftMargin * interpolatedTime);
                    select_card.setLayoutParams(params);
                    select_card.setCardElevation(Util.dpTopixel(1f, context.getResources()));
                }
            };
            a.setDuration(300);
            select_card.startAnimation(a);

            ObjectAnimator roundup = ObjectAnimator.ofFloat(select_card, "radius", Util.dpTopixel(16f, context.getResources()));
            roundup.setDuration(300);
            roundup.start();
        }
    }

    /**
     * Applies the same collapse and expand as animateTopView to the no-internet card, so the
     * banner keeps the same shape as the card above it.
     */
    private void animateNoInternetView(boolean IsCollapsed) {
        if (IsCollapsed) {
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) noInternetView.getLayoutParams();
                    // As with the top card, this stays 0 for the whole run, so the banner's
                    // margins drop at once while its radius animates.
                    int leftMargin = (int) (0 * interpolatedTime);
                    params.leftMargin = leftMargin;
                    params.rightMargin = leftMargin;
                    params.topMargin = leftMargin;
                    noInternetView.setLayoutParams(params);
                    noInternetView.setCardElevation(Util.dpTopixel(2f, context.getResources()));
                }
            };
            a.setDuration(300);
            noInternetView.startAnimation(a);

            ObjectAnimator roundup = ObjectAnimator.ofFloat(noInternetView, "radius", 0f);
            roundup.setDuration(300);
            roundup.start();
        } else {
            // The same 15 dp target as the top card, so both cards expand to the same inset.
            int newLeftMargin = (int) Util.dpTopixel(15, context.getResources());
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) noInternetView.getLayoutParams();
                    params.leftMargin = (int) (newLeftMargin * interpolatedTime);
                    params.rightMargin = (int) (newLeftMargin * interpolatedTime);
                    params.topMargin = (int) (newLeftMargin * interpolatedTime);
                    noInternetView.setLayoutParams(params);
                    noInternetView.setCardElevation(Util.dpTopixel(1f, context.getResources()));
                }
            };
            a.setDuration(300);
            noInternetView.startAnimation(a);

            ObjectAnimator roundup = ObjectAnimator.ofFloat(noInternetView, "radius", Util.dpTopixel(16f, context.getResources()));
            roundup.setDuration(300);
            roundup.start();
        }

    }


    //===================================================== OnItemClick ===============================================================
    //------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onCountryClick(int position) {
        // The dropdown closes after 200 ms instead of at once, so the row's own selection change
        // has time to show first.
        new Handler().postDelayed(() -> dropDownClose(), 200);

        // The title is updated even when the same row is tapped again.
        title_tw.setText(countryNameFlag.get(position).getName());
        // Only a different row moves the selected flag and rebuilds the list. The old flag is
        // cleared before the new one is set, and notifyDataSetChanged redraws both rows.
        if (currentCountry != position) {
            countryNameFlag.get(currentCountry).setSelect(false);
            countryNameFlag.get(position).setSelect(true);
            selectCountryAdapter.notifyDataSetChanged();
            changeCountry(position);
        }

        // Set after the comparison above, so the next tap is compared with this row.
        currentCountry = position;
    }

    /**
     * Refills allFormsList in place with enabled forms only, then notifies the adapter. Position 0
     * ("All") gathers every country's forms in formList order; any other position uses that single
     * country.
     */
    private void changeCountry(int position) {
        try {
            allFormsList.clear();
            // Each outer step is one country and each inner step one of its forms, cast to
            // Form_data; the country name goes into the row so onFormClick can find the form
            // again.
            if (position == 0) {
                for (int i = 0; i < formList.size(); i++) {
                    for (int j = 0; j < formList.get(i).getForms().size(); j++) {
                        if (((Form_data) formList.get(i).getForms().get(j)).isEnable()) {
                            if (((Form_data) formList.get(i).getForms().get(j)).getThumbnailURL() == null) {
                                allFormsList.add(new All_Forms(((Form_data) formList.get(i).getForms().get(j)).getThumbnailURL(), ((Form_data) formList.get(i).getForms().get(j)).getName(), ((Form_data) formList.get(i).getForms().get(j)).getCategory(), ((Form_data) formList.get(i).getForms().get(j)).getPagesCount(), formList.get(i).getName(), ((Form_data) formList.get(i).getForms().get(j)).getID()));
                            } else {
                                allFormsList.add(new All_Forms(((Form_data) formList.get(i).getForms().get(j)).getThumbnailURL(), ((Form_data) formList.get(i).getForms().get(j)).getName(), ((Form_data) formList.get(i).getForms().get(j)).getCategory(), ((Form_data) formList.get(i).getForms().get(j)).getPagesCount(), formList.get(i).getName(), ((Form_data) formList.get(i).getForms().get(j)).getID()));
                            }
                        }
                    }
                }
            } else {
                // Dropdown rows are shifted by one because of the "All" row: position 3 maps to
                // formList index 2.
                int i = position - 1;
                for (int j = 0; j < formList.get(i).getForms().size(); j++) {
                    if (((Form_data) formList.get(i).getForms().get(j)).isEnable()) {
                        allFormsList.add(new All_Forms(((Form_data) formList.get(i).getForms().get(j)).getThumbnailURL(), ((Form_data) formList.get(i).getForms().get(j)).getName(), ((Form_data) formList.get(i).getForms().get(j)).getCategory(), ((Form_data) formList.get(i).getForms().get(j)).getPagesCount(), formList.get(i).getName(), ((Form_data) formList.get(i).getForms().get(j)).getID()));
                    }
                }
            }
            // One full refresh after the rebuild, since the whole list content is replaced.
            formAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Finds the Form_data behind the tapped row: first the country whose name matches the row's
     * country, then the form in it whose ID matches the row's form ID.
     */
    @Override
    public void onFormClick(int position) {
        // The intent is built first but started only when a matching form is found.
        Intent i = new Intent(context, Form_Show.class);
        try {
            for (int j = 0; j < formList.size(); j++) {
                if (formList.get(j).getName().equals(allFormsList.get(position).getCountry())) {
                    for (int k = 0; k < formList.get(j).getForms().size(); k++) {
                        if (((Form_data) formList.get(j).getForms().get(k)).getID().equals(allFormsList.get(position).getFormId())) {
                            // The form is stored on the application object before Form_Show
                            // starts, which is how the chosen form reaches that activity.
                            mApp.setFormData((Form_data) formList.get(j).getForms().get(k));
                            startActivity(i);
                            // break ends only the inner loop over forms; the outer loop goes on
                            // through the remaining countries.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    //===================================================== Click Events ===============================================================
    //------------------------------------------------------------------------------------------------------------------------------------

    private void clickEvents() {
        //------------------ Open Dropdown ------------------
        title_card.setOnClickListener(view -> {
            // Opening the dropdown: it fades in while the tabs, search button and title fade out;
            // those three become GONE only when the title fade ends, so they stay visible during
            // the 300 ms fade.
            dropdown_card.setVisibility(View.VISIBLE);
            dropdown_card.animate().setDuration(300).alpha(1);
            sagment_card.animate().setDuration(300).alpha(0);
            form_search.animate().setDuration(300).alpha(0);
            title_card.animate().setDuration(300).alpha(0).withEndAction(() -> {
                title_card.setVisibility(View.GONE);
                sagment_card.setVisibility(View.GONE);
                form_search.setVisibility(View.GONE);
            });
            // Raises the card to 30 dp while the dropdown is open; dropDownClose sets it back to 1
            // dp.
            select_card.setCardElevation(Util.dpTopixel(30f, context.getResources()));
            // The delayed transition has to begin before the height change so that the card
            // animates to full height instead of jumping.
            TransitionManager.beginDelayedTransition(select_card);
            ViewGroup.LayoutParams layoutParams1 = select_card.getLayoutParams();
            layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
            select_card.setLayoutParams(layoutParams1);
        });
        //------------------ Close Dropdown ------------------
        dropdown_close.setOnClickListener(view -> dropDownClose());
        //------------------ Open Search ------------------
        form_search.setOnClickListener(view -> {
            // Opening search: the icon hides and the card widens to full width with an animated
            // transition, then the field shows, takes focus and asks for the soft keyboard.
            Util.analytics(context, "forms_search");
            search_img.setVisibility(View.GONE);
            TransitionManager.beginDelayedTransition(form_search);
            ViewGroup.LayoutParams layoutParams = form_search.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            form_search.setLayoutParams(layoutParams);
            form_et.setVisibility(View.VISIBLE);
            clear_et.setVisibility(View.VISIBLE);
            form_et.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(form_et, InputMethodManager.SHOW_IMPLICIT);
        });
        //------------------ Close Search ------------------
        clear_et.setOnClickListener(view -> {
            ViewGroup.LayoutParams layoutParams = form_search.getLayoutParams();
            // Setting the width to the card's current height makes it square again, back to icon
            // size.
            layoutParams.width = form_search.getHeight();
            form_search.setLayoutParams(layoutParams);
            // Clearing the text fires the watcher, which filters with an empty string and so
            // undoes the search filter.
            form_et.setText("");
            search_img.setVisibility(View.VISIBLE);
            form_et.setVisibility(View.GONE);
            clear_et.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(form_et.getWindowToken(), 0);
        });
        //------------------ Forms Segment ------------------
        sagment1.setOnClickListener(view -> {
            // Forms tab: the indicator slides to 0, the label colors swap, and the title and
            // search button come back, since the Printables tab hides them.
            Util.analytics(context, "forms_tap");
            segment = false;
            form_sagment.animate().setDuration(300).translationX(0).setInterpolator(new AccelerateDecelerateInterpolator());
            form_text.setTextColor(context.getResources().getColor(R.color.white));
            printables_text.setTextColor(context.getResources().getColor(R.color.theme_blue));

            title_card.setVisibility(View.VISIBLE);
            form_search.setVisibility(View.VISIBLE);

            // The card height returns to WRAP_CONTENT with an animated transition, in case the
            // dropdown had left it at MATCH_PARENT.
            TransitionManager.beginDelayedTransition(select_card);
            ViewGroup.LayoutParams layoutParams1 = select_card.getLayoutParams();
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            select_card.setLayoutParams(layoutParams1);

            scrollView.setVisibility(View.VISIBLE);
            scrollView.animate().alpha(1).setDuration(300);
            // The printables view becomes GONE only after its fade ends, so it fades out instead
            // of vanishing.
            scrollViewPrintable.animate().alpha(0).setDuration(300).withEndAction(() -> scrollViewPrintable.setVisibility(View.GONE));
            // Moves the collapse listener onto the forms scroll view now that it is the visible
            // one.
            segmentAnimateByScrollView(segment);
        });
        //------------------ Printables Segment ------------------
        sagment2.setOnClickListener(view -> {
            // Printables tab: the indicator slides right by half the tab card's width, for example
            // 200 px on a 400 px card, and the title and search button are hidden.
            Util.analytics(context, "printables_tap");
            segment = true;
            form_sagment.animate().setDuration(300).translationX((((sagment_card.getWidth())) / 2)).setInterpolator(new AccelerateDecelerateInterpolator());
            form_text.setTextColor(context.getResources().getColor(R.color.theme_blue));
            printables_text.setTextColor(context.getResources().getColor(R.color.white));

            title_card.setVisibility(View.GONE);
            form_search.setVisibility(View.GONE);

            TransitionManager.beginDelayedTransition(select_card);
            ViewGroup.LayoutParams layoutParams1 = select_card.getLayoutParams();
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            select_card.setLayoutParams(layoutParams1);

            // The keyboard is hidden because the search field is no longer reachable on this tab.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(form_et.getWindowToken(), 0);

            scrollViewPrintable.setVisibility(View.VISIBLE);
            scrollViewPrintable.animate().alpha(1).setDuration(300);
            scrollView.animate().alpha(0).setDuration(300).withEndAction(() -> scrollView.setVisibility(View.GONE));
            // Moves the collapse listener onto the printables scroll view.
            segmentAnimateByScrollView(segment);
        });
        //------------------ Open Search Website ------------------
        form_search_card.setOnClickListener(view -> {
            // Needs a connection; the Webpage activity is opened with webFlag set to "website" and
            // a shared-element scene transition.
            if (Util.isConnected(context)) {
                Util.analytics(context, "forms_websearch");
                Intent i = new Intent(context, Webpage.class);
                i.putExtra("webFlag", "website");
                startActivity(i, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
            } else {
                Util.notConnectedToInternet(context);
            }
        });
        //------------------ Open Form Request ------------------
        form_request_card.setOnClickListener(view -> {
            // The request dialog opens only while online; offline, the same notice as the web
            // search is shown.
            if (Util.isConnected(context)) {
                Util.analytics(context, "forms_submitRequest");
                openFormRequestDialog();
            } else {
                Util.notConnectedToInternet(context);
            }
        });

    }

    /**
     * Builds a bottom-anchored dialog with title, country and description fields. Submit is
     * enabled only while the title and country fields are both non-empty, and on submit one
     * document is written to the form_request collection.
     */
    private void openFormRequestDialog() {
        // One-element arrays let the anonymous watchers below update these flags, since captured
        // locals must be effectively final. desc[0] is set by the country field's watcher, not by
        // the description field.
        final boolean[] title = {false};
        final boolean[] desc = {false};
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.form_request_dialog);
        // A transparent window background lets the layout's own drawable set the visible shape.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);

        // The window's attributes are copied first so that only width, height, gravity and
        // animation style change: full width, content height, pinned to the bottom.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DialogAnimation_sec;
        dialog.getWindow().setAttributes(lp);

        CardView close_feedback = dialog.findViewById(R.id.close_feedback);
        EditText formRequestTitleET = (dialog.findViewById(R.id.formRequestTitleET));
        EditText formRequestCountry = (dialog.findViewById(R.id.formRequestCountry));
        EditText formRequestDesc = (dialog.findViewById(R.id.formRequestDesc));
        Button submit_form_request = (dialog.findViewById(R.id.submit_form_request));

        // The title field gets focus and the keyboard is requested as soon as the dialog is built.
        formRequestTitleET.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(formRequestTitleET, InputMethodManager.SHOW_IMPLICIT);
        formRequestTitleET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Tracks only whether the title is empty; whitespace counts as content.
                if (charSequence.length() > 0) {
                    title[0] = true;
                } else {
                    title[0] = false;
                }
                // Until the first edit in either field the button keeps whatever state the layout
                // gives it; after that it follows both flags on every change.
                if (title[0] && desc[0]) {
                    submit_form_request.setBackground(context.getResources().getDrawable(R.drawable.feedback_buttons));
                    submit_form_request.setEnabled(true);
                } else {
                    submit_form_request.setBackground(context.getResources().getDrawable(R.drawable.feedback_button_deselect));
                    submit_form_request.setEnabled(false);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });
        formRequestCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Marks the country field as filled; the description field has no watcher, so it
                // may be left empty.
                if (charSequence.length() > 0) {
                    desc[0] = true;
                } else {
                    desc[0] = false;
                }
                if (title[0] && desc[0]) {
                    submit_form_request.setBackground(context.getResources().getDrawable(R.drawable.feedback_buttons));
                    submit_form_request.setEnabled(true);
                } else {
                    submit_form_request.setBackground(context.getResources().getDrawable(R.drawable.feedback_button_deselect));
                    submit_form_request.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        // Closing discards the typed values; nothing is written.
        close_feedback.setOnClickListener(v -> dialog.dismiss());
        submit_form_request.setOnClickListener(view1 -> {
            // The progress indicator is shown and the dialog dismissed before the write; the field
            // views are still held here, so their text can still be read below.
            Util.show_progressbar_new(context);
            dialog.dismiss();
            // The document ID is the default locale's three-letter country code, an underscore and
            // Util.getPrinterDate(), so for a US locale it starts with "USA_". Requests that
            // produce the same ID go to the same document.
            String fid = Locale.getDefault().getISO3Country() + "_" + Util.getPrinterDate();
            // The pattern mixes a 24-hour hour field with an AM/PM marker, so an afternoon time
            // shows as, for example, "14:07 PM".
            String DateAndTime = new SimpleDateFormat("dd MMM yyyy, HH:mm aa", Locale.getDefault()).format(new Date());
            Map<String, Object> insertFormRequest = new HashMap<>();
            insertFormRequest.put("Comment", "");
            insertFormRequest.put("country", formRequestCountry.getText().toString());
            insertFormRequest.put("discription", formRequestDesc.getText().toString());
            insertFormRequest.put("id", fid);
            insertFormRequest.put("response", "none");
            insertFormRequest.put("seen", false);
            insertFormRequest.put("time", DateAndTime);
            insertFormRequest.put("title", formRequestTitleET.getText().toString());
            // With SetOptions.merge, a write to an ID that already exists updates the listed
            // fields and keeps any other fields in that document, rather than replacing it.
            db.collection("form_request").document(fid).set(insertFormRequest, SetOptions.merge())
                    .addOnCompleteListener(task -> {
                        // The progress indicator is hidden when the write completes; the thank-you
                        // dialog is shown only when it succeeds.
                        Util.hide_progressbar_new();
                        if (task.isSuccessful()) {
                            Util.show_thankyou_dialog(context);
                        } else {
                            Util.notConnectedToInternet(context);
                        }
                    });
        });

        // Shown only after every listener is attached.
        dialog.show();
    }

    /**
     * Undoes the dropdown opening: elevation goes back to 1 dp, the title, tabs and search fade
     * back in, the dropdown fades out and becomes GONE, and the card height animates back to
     * WRAP_CONTENT.
     */
    private void dropDownClose() {
        select_card.setCardElevation(Util.dpTopixel(1f, context.getResources()));
        title_card.setVisibility(View.VISIBLE);
        sagment_card.setVisibility(View.VISIBLE);
        form_search.setVisibility(View.VISIBLE);
        title_card.animate().setDuration(300).alpha(1);
        sagment_card.animate().setDuration(300).alpha(1);
        form_search.animate().setDuration(300).alpha(1);
        dropdown_card.animate().setDuration(300).alpha(0).withEndAction(() -> dropdown_card.setVisibility(View.GONE));
        TransitionManager.beginDelayedTransition(select_card);
        ViewGroup.LayoutParams layoutParams = select_card.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        select_card.setLayoutParams(layoutParams);
    }

    //===================================================== Life Cycle Methods =========================================================
    //------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment pauses, in case the search field still has it
        // open.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(form_et.getWindowToken(), 0);
    }


    //===================================================== Find Views ===============================================================
    //------------------------------------------------------------------------------------------------------------------------------------

    private void findViews(View view) {
        // Every view field used elsewhere in this class is assigned here, so this must run before
        // anything that reads them.
        title_card = view.findViewById(R.id.title_card);
        select_card = view.findViewById(R.id.select_card);
        lli = new LinearInterpolator();
        dropdown_close = view.findViewById(R.id.dropdown_close);
        dropdown_card = view.findViewById(R.id.dropdown_card);
        form_search = view.findViewById(R.id.form_search);
        search_img = view.findViewById(R.id.search_img);
        form_et = view.findViewById(R.id.form_et);
        clear_et = view.findViewById(R.id.clear_et);
        sagment1 = view.findViewById(R.id.sagment1);
        sagment2 = view.findViewById(R.id.sagment2);
        form_sagment = view.findViewById(R.id.form_sagment);
        sagment_card = view.findViewById(R.id.sagment_card);
        form_text = view.findViewById(R.id.form_text);
        printables_text = view.findViewById(R.id.printables_text);
        title_tw = view.findViewById(R.id.title_tw);
        noInternetView = view.findViewById(R.id.noInternetView);

        form_search_card = view.findViewById(R.id.form_search_card);
        form_request_card = view.findViewById(R.id.form_request_card);

        scrollView = view.findViewById(R.id.scrollView);
        scrollViewPrintable = view.findViewById(R.id.scrollViewPrintable);

        countryFlagRV = view.findViewById(R.id.countryFlagRV);
        form_rv = view.findViewById(R.id.form_rv);
        printable_rv = view.findViewById(R.id.printable_rv);

        // The application context is cast to App, so the app's Application class must be App or
        // this throws ClassCastException.
        mApp = (App) getActivity().getApplicationContext();
    }


    //===================================================== AsyncTask Calls ===========================================================
    //------------------------------------------------------------------------------------------------------------------------------------

    private class getFBCountry extends AsyncTask<Void,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try{
                // One document, appData/data, holds both a "forms" map of countries and a
                // "printables" map of categories.
                db.collection("appData").document("data").get().addOnCompleteListener(task -> {
                    try {
                        // The "All" row is added first and marked selected whether or not the read
                        // succeeds, which matches currentCountry starting at 0.
                        countryNameFlag.add(new Country_Model(context.getResources().getString(R.string.all), "ALL", true));
                        if (task.isSuccessful()) {
                            // Keys are country entries; each step looks its key up by index
                            // through a fresh keySet array, so the order is the map's iteration
                            // order.
                            Map<String, Map<String, Object>> forms = (Map<String, Map<String, Object>>) task.getResult().get("forms");
                            Log.d("firebase_data", "Map<String,Map<String,Objects>>: " + forms);
                            for (int i = 0; i < forms.size(); i++) {
                                try {
                                    Map<String, Object> forVal = (Map<String, Object>) forms.get(forms.keySet().toArray()[i]);
                                    // A country needs flag, name, regionCode and forms; one
                                    // missing any of them is skipped without a dropdown row.
                                    if (forVal.get("flag") != null && forVal.get("name") != null && forVal.get("regionCode") != null && forVal.get("forms") != null) {
                                        String flag = (String) forVal.get("flag");
                                        String name = (String) forVal.get("name");
                                        String regionCode = (String) forVal.get("regionCode");
                                        Map<String, Map<String, Object>> formVals = (Map<String, Map<String, Object>>) forVal.get("forms");
                                        ArrayList<Form_data> formDataArrayList = new ArrayList<>();
                                        for (int j = 0; j < formVals.size(); j++) {
                                            try {
                                                Map<String, Object> values = (Map<String, Object>) formVals.get(formVals.keySet().toArray()[j]);
                                                // All 21 listed fields must be non-null or the form
                                                // is skipped. A wrong type on any cast throws and is
                                                // caught below, which also skips just that form.
                                                if (values.get("ID") != null && values.get("DocID") != null && values.get("regionCode") != null && values.get("categoryCode") != null && values.get("keywords") != null && values.get("name") != null && values.get("fileExtention") != null && values.get("category") != null && values.get("country") != null && values.get("discription") != null && values.get("deepLink") != null && values.get("lastUpdate") != null && values.get("fileUrl") != null && values.get("thumbnailURL") != null && values.get("quickLookURLs") != null && values.get("selectedCount") != null && values.get("pagesCount") != null && values.get("isEnable") != null && values.get("isEditPro") != null && values.get("Required_document") != null && values.get("eligibility") != null) {
                                                    Form_data form_data = new Form_data();
                                                    form_data.setID((String) values.get("ID"));
                                                    form_data.setDocID((String) values.get("DocID"));
                                                    form_data.setRegionCode((String) values.get("regionCode"));
                                                    form_data.setCategoryCode((String) values.get("categoryCode"));
                                                    form_data.setKeywords((String) values.get("keywords"));
                                                    form_data.setName((String) values.get("name"));
                                                    form_data.setFileExtention((String) values.get("fileExtention"));
                                                    form_data.setCategory((String) values.get("category"));
                                                    form_data.setCountry((String) values.get("country"));
                                                    form_data.setDiscription((String) values.get("discription"));
                                                    form_data.setDeepLink((String) values.get("deepLink"));
                                                    form_data.setLastUpdate((String) values.get("lastUpdate"));
                                                    // A malformed file URL is logged and stored as null;
                                                    // the form is still kept.
                                                    URL url = null;
                                                    try {
                                                        url = new URL((String) values.get("fileUrl"));
                                                    } catch (MalformedURLException e) {
                                                        e.printStackTrace();
                                                    }
                                                    form_data.setFileUrl(url);
                                                    URL tUrl = null;
                                                    try {
                                                        // The thumbnail is set only when it parses;
                                                        // otherwise tUrl stays null and that null goes into
                                                        // the All_Forms row below.
                                                        tUrl = new URL((String) values.get("thumbnailURL"));
                                                        form_data.setThumbnailURL(tUrl);
                                                    } catch (MalformedURLException e) {
                                                        e.printStackTrace();
                                                    }
                                                    form_data.setQuickLookURLs((ArrayList<String>) values.get("quickLookURLs"));
                                                    // Going through String.valueOf accepts a
                                                    // whole-number value stored as Long (3 gives "3" and
                                                    // then 3); a value like 3.0 throws
                                                    // NumberFormatException and skips the form.
                                                    form_data.setSelectedCount(Integer.parseInt(String.valueOf(values.get("selectedCount"))));
                                                    int pageCount = Integer.parseInt(String.valueOf(values.get("pagesCount")));
                                                    form_data.setPagesCount(pageCount);
                                                    // Unboxing the cast requires a Boolean stored value;
                                                    // any other type throws and skips the form.
                                                    boolean isEnable = (boolean) values.get("isEnable");
                                                    form_data.setEnable(isEnable);
                                                    form_data.setEditPro((boolean) values.get("isEditPro"));
                                                    form_data.setRequired_document((ArrayList<String>) values.get("Required_document"));
                                                    form_data.setEligibility((ArrayList<String>) values.get("eligibility"));
                                                    formDataArrayList.add(form_data);
                                                    // Only enabled forms become rows, so the first list
                                                    // shown is the same as what changeCountry(0) would
                                                    // build for "All".
                                                    if (isEnable) {
                                                        allFormsList.add(new All_Forms(tUrl, (String) values.get("name"), (String) values.get("category"), pageCount, name, (String) values.get("ID")));
                                                    }
                                                }
                                            } catch (Exception e) {
                                                // A malformed form entry is skipped
                                                continue;
                                            }
                                        }
                                        // The country and its dropdown row are added together,
                                        // which keeps dropdown index = formList index + 1 as
                                        // changeCountry expects.
                                        formList.add(new Form_Country(name, flag, regionCode, formDataArrayList));
                                        // The dropdown label is the flag, two spaces, then the
                                        // name.
                                        countryNameFlag.add(new Country_Model(flag + "  " + name, regionCode, false));
                                    }
                                } catch (Exception e) {
                                    // A failure on one country ends the whole callback, so later
                                    // countries, all printables and setRecyclerview are skipped.
                                    return;
                                }
                            }
                            //--------------------------------------------------- Printables ------------------------------------------------
                            //-----------------------------------------------------------------------------------------------------------------
                            Map<String, Map<String, Object>> printables = (Map<String, Map<String, Object>>) task.getResult().get("printables");
                            for (int i = 0; i < printables.size(); i++) {
                                Map<String, Object> catVals = printables.get(printables.keySet().toArray()[i]);
                                // A category missing any of these four fields is skipped.
                                if (catVals.get("printables") != null && catVals.get("catName") != null && catVals.get("catID") != null && catVals.get("catCode") != null) {
                                    String catCode = (String) catVals.get("catCode");
                                    String catID = (String) catVals.get("catID");
                                    String catName = (String) catVals.get("catName");
                                    Map<String, Map<String, Object>> plabls = (Map<String, Map<String, Object>>) catVals.get("printables");
                                    ArrayList<Printable_Model_Class> list = new ArrayList<>();
                                    for (int j = 0; j < plabls.size(); j++) {
                                        Map<String, Object> plblVals = plabls.get(plabls.keySet().toArray()[j]);
                                        // All 16 listed fields must be non-null. Unlike forms,
                                        // these entries have no own try block, so a bad cast or
                                        // number goes to the outer catch and ends the callback
                                        // before the adapters are set.
                                        if (plblVals.get("selectedCount") != null && plblVals.get("quickLookURLs") != null && plblVals.get("pagesCount") != null && plblVals.get("name") != null && plblVals.get("keywords") != null && plblVals.get("fileUrl") != null && plblVals.get("fileExtention") != null && plblVals.get("discription") != null && plblVals.get("deepLink") != null && plblVals.get("categoryCode") != null && plblVals.get("category") != null && plblVals.get("ID") != null && plblVals.get("DocID") != null && plblVals.get("isEditPro") != null && plblVals.get("isEnable") != null && plblVals.get("isPrintPro") != null) {
                                            Printable_Model_Class printable_model_class = new Printable_Model_Class();
                                            printable_model_class.setDocId((String) plblVals.get("DocID"));
                                            printable_model_class.setId((String) plblVals.get("ID"));
                                            printable_model_class.setCategory((String) plblVals.get("category"));
                                            printable_model_class.setCategoryCode((String) plblVals.get("categoryCode"));
                                            printable_model_class.setDeepLink((String) plblVals.get("deepLink"));
                                            printable_model_class.setDiscription((String) plblVals.get("discription"));
                                            printable_model_class.setFileExtention((String) plblVals.get("fileExtention"));
                                            URL pUrl = null;
                                            try {
                                                pUrl = new URL((String) plblVals.get("fileUrl"));
                                            } catch (MalformedURLException e) {
                                                e.printStackTrace();
                                            }
                                            printable_model_class.setFileUrl(pUrl);
                                            printable_model_class.setEditPro((boolean) plblVals.get("isEditPro"));
                                            printable_model_class.setEnable((boolean) plblVals.get("isEnable"));
                                            printable_model_class.setPrintPro((boolean) plblVals.get("isPrintPro"));
                                            printable_model_class.setKeywords((String) plblVals.get("keywords"));
                                            printable_model_class.setName((String) plblVals.get("name"));
                                            printable_model_class.setPagesCount(Integer.parseInt(String.valueOf(plblVals.get("pagesCount"))));
                                            printable_model_class.setQuickLookURLs((ArrayList<String>) plblVals.get("quickLookURLs"));
                                            printable_model_class.setSelectedCount(Integer.parseInt(String.valueOf(plblVals.get("selectedCount"))));
                                            list.add(printable_model_class);
                                        }
                                    }
                                    // The category is added even if none of its items passed the
                                    // checks.
                                    printableList.add(new Printables_Model(catCode, catID, catName, list));
                                }
                            }
                            // Adapters are attached only now that the lists are filled; the null
                            // checks cover a callback that arrives before findViews has run.
                            if (countryFlagRV != null && form_rv != null && printable_rv != null) {
                                setRecyclerview();
                            }
                        } else {
                            // On a failed read the lists hold only the "All" row and no adapters
                            // are created.
                            Log.d("firebase_data", "Error getting documents.", task.getException());
                        }
                    } catch (Exception e) { }
                }).addOnFailureListener(e -> { });
            }catch (Exception e){}
            // Returns at once; the data arrives later through the listener registered above.
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
        }
    }
    //------------------------------------------------------------------------------------------------------------------------------------


}
