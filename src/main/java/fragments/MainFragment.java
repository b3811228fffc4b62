/*
 * One fragment class serves as both the control bar and every option panel. The "layout" argument
 * picks which layout is inflated, and listeners attach only to the views that layout contains.
 * Each choice is written straight into the hosting Passport activity: copies, border colour, paper
 * size and photo size.
 */
package fragments;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextSwitcher;

import androidx.fragment.app.Fragment;

import com.rennerel.printerapp.Activity.Passport;
import com.rennerel.printerapp.R;

/**
 * Passport's bottom controls: page size, photo size, border and copies. Each of the first three
 * opens its panel (this class with the panel's layout) in the same container; a choice or the
 * panel's back arrow returns to the controls.
 */
public class MainFragment extends Fragment implements View.OnClickListener {

    /**
     * Ids from every layout in one list; ids missing from the inflated layout give null and are
     * skipped.
     */
    private static final int[] CLICKABLE = {R.id.pagesize, R.id.photosize, R.id.bordersize, R.id.plus, R.id.minus,
            R.id.sizea4, R.id.sizea5, R.id.sizeb4, R.id.sizeb5, R.id.pagesizeback,
            R.id.sizedefault, R.id.sizeus, R.id.sizecanada, R.id.sizechina, R.id.sizecustom, R.id.photosizeback,
            R.id.colorpicker, R.id.borderback};
    /**
     * Names Color.parseColor accepts; the dialog's which index maps straight into this array.
     */
    private static final String[] BORDER_COLOURS = {"black", "gray", "red", "blue", "green", "white"};

    /**
     * Stays null when the inflated layout has no copiesCount view.
     */
    private TextSwitcher copiesCount;

    /**
     * A new instance is built each time a panel opens, with the panel layout stored under
     * "layout".
     */
    private static MainFragment panel(int layout) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putInt("layout", layout);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments the bottom controls layout is used; instances from panel() always
        // carry one.
        int layout = getArguments() == null ? R.layout.fragment_passport_bottom : getArguments().getInt("layout");
        View root = inflater.inflate(layout, container, false);
        for (int id : CLICKABLE) {
            View view = root.findViewById(id);
            if (view != null) view.setOnClickListener(this);
        }
        // The host must be Passport, or this cast throws.
        Passport passport = (Passport) requireActivity();
        copiesCount = root.findViewById(R.id.copiesCount);
        if (copiesCount != null) {
            // Slot 0 of photoCopies is the only one this class reads or writes.
            copiesCount.setCurrentText(String.valueOf(passport.photoCopies.get(0)));
        }
        Spinner width = root.findViewById(R.id.spinnerWidth), height = root.findViewById(R.id.spinnerHeight);
        if (width != null && height != null) {
            // Custom size: 20 to 100 mm each way, 36 x 36 to start.
            Integer[] sizes = new Integer[81];
            // sizes[i] = 20 + i, so index 0 is 20 and index 80 is 100.
            for (int i = 0; i < sizes.length; i++) sizes[i] = 20 + i;
            AdapterView.OnItemSelectedListener pick = new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Either spinner's change reads both current selections, so the size set is
                    // always the pair shown, such as 36 x 40.
                    passport.setPhotoSize((Integer) width.getSelectedItem(), (Integer) height.getSelectedItem(), "Custom");
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            };
            for (Spinner spinner : new Spinner[]{width, height}) {
                spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, sizes));
                // Index 16 holds 20 + 16 = 36.
                spinner.setSelection(16);
                spinner.setOnItemSelectedListener(pick);
            }
        }
        return root;
    }

    @Override
    public void onClick(View v) {
        Passport passport = (Passport) requireActivity();
        int id = v.getId();
        if (id == R.id.pagesize) {
            passport.replaceFragment(panel(R.layout.fragment_page__size));
        } else if (id == R.id.photosize) {
            passport.replaceFragment(panel(R.layout.fragment_photo__size));
        } else if (id == R.id.bordersize) {
            passport.replaceFragment(panel(R.layout.fragment_border));
        } else if (id == R.id.sizecustom) {
            passport.replaceFragment(panel(R.layout.fragment_custom__photo__size));
        } else if (id == R.id.plus || id == R.id.minus) {
            // Copies on the page: at least one, at most as many as fit.
            int copies = passport.photoCopies.get(0) + (id == R.id.plus ? 1 : -1);
            // For example, with photoCount 6, plus from 6 gives 7 and minus from 1 gives 0; both
            // are ignored, and the grid and counter stay as they were.
            if (copies >= 1 && copies <= passport.photoCount) {
                passport.photoCopies.set(0, copies);
                passport.fillPhotoGrid(passport.photoCopies);
                copiesCount.setText(String.valueOf(copies));
            }
        } else if (id == R.id.colorpicker) {
            new AlertDialog.Builder(requireContext()).setItems(BORDER_COLOURS, (dialog, which) -> {
                // The grid is redrawn right after, so the new colour shows at once.
                passport.backgroundColor = Color.parseColor(BORDER_COLOURS[which]);
                passport.fillPhotoGrid(passport.photoCopies);
                // The swatch is looked up in the current view and updated only if that layout has
                // it.
                View selected = requireView().findViewById(R.id.colorSelectedView);
                if (selected != null) selected.setBackgroundColor(passport.backgroundColor);
            }).show();
        } else {
            // Paper sizes pass the larger value first, as with A4's 297 and 210; photo sizes pass
            // width then height, matching the spinner call.
            if (id == R.id.sizea4) passport.setPaperSize(297, 210, "A4");
            else if (id == R.id.sizea5) passport.setPaperSize(210, 148, "A5");
            else if (id == R.id.sizeb5) passport.setPaperSize(250, 176, "B5");
            else if (id == R.id.sizeb4) passport.setPaperSize(353, 250, "B4");
            else if (id == R.id.sizedefault) passport.setPhotoSize(35, 45, "Default");
            else if (id == R.id.sizeus) passport.setPhotoSize(51, 51, "US, Mexico");
            else if (id == R.id.sizecanada) passport.setPhotoSize(50, 70, "Canada, Brazil");
            else if (id == R.id.sizechina) passport.setPhotoSize(43, 48, "China");
            // Size choices and the three back arrows all land here; popping the back stack leaves
            // the panel.
            getParentFragmentManager().popBackStack();
        }
    }
}
