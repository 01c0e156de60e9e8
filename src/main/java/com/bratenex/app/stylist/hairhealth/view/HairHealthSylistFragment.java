/*
 * Shows and edits one customer's hair health record for a stylist. onCreateView starts the fetch
 * in getHealthDetailsFromApi. Only when the response has a body is the model filled and
 * initiateViews run; it binds the fields, builds one button grid per category with getListItems
 * and writes the model into the widgets. Every button item is also kept in listAllItems, whose
 * index matches each item's idItem, so updateListItem can copy selections coming back from the
 * adapters. Pressing save runs updateModel, which reads the widgets and listAllItems back into the
 * model and then calls saveHealthDetails to send it.
 */
package com.bratenex.app.stylist.hairhealth.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bratenex.app.R;
import com.bratenex.app.common.api.ApiClient;
import com.bratenex.app.common.api.ApiInterface;
import com.bratenex.app.common.classes.Utils;
import com.bratenex.app.stylist.hairhealth.adapter.HairButtonsAdapter;
import com.bratenex.app.stylist.hairhealth.models.HairHealthCustomerModel;
import com.bratenex.app.stylist.hairhealth.models.HairHealthStylistModel;
import com.bratenex.app.stylist.hairhealth.models.ItemHairHealth;
import com.bratenex.app.stylist.main.ui.StylistMain;
import com.bratenex.app.stylist.visits.models.ResponseTypeSave;
import com.bratenex.core.utils.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HairHealthSylistFragment extends Fragment {

    /**
     * Running id given to each ItemHairHealth built by getListItems. It only increases, so ids run
     * on across categories and match positions in listAllItems.
     */
    private int countListItems = 0;
    private View rootView;
    private RecyclerView rvHeat;
    private RecyclerView rvPorosity;
    private RecyclerView rvHairTexture;
    private EditText eHairCondition;
    private SeekBar sHairCondition;
    private EditText eScalpCondition;
    private SeekBar sScalpCondition;
    private RecyclerView rvColor;
    private RecyclerView rvPerms;
    private RecyclerView rvFormula;
    private RecyclerView rvDeveloper;
    private EditText eFormula;
    private EditText eProductName;
    private EditText eProductNo;
    private EditText eComments;
    private EditText eProductLastUse;
    private Button bSave;
    private EditText eProductColor;
    private MaterialDialog dialog;
    private User user;
    private int customerId;
    /**
     * Self reference handed to each HairButtonsAdapter.
     */
    private HairHealthSylistFragment fragment;
    /**
     * Flat list of every button item from all categories, in creation order. An item is appended
     * at the moment countListItems is used as its id, so listAllItems.get(id) returns that item,
     * and updateListItem relies on this.
     */
    private List<ItemHairHealth> listAllItems = new ArrayList<>();

    private ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
    /**
     * Holds the record loaded from the server. updateModel rewrites it from the widgets before it
     * is sent.
     */
    HairHealthStylistModel model;

    /**
     * Layout inflated once and redrawn into a bitmap by getThumb for every seek bar thumb.
     */
    View thumbView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_stylist_hair_health, container, false);
        dialog = Utils.getLoadingDialog(getContext());
        thumbView = LayoutInflater.from(getContext()).inflate(R.layout.layout_seekbar_thumb, null, false);
        fragment = this;
        user = User.getRandom();
        model = new HairHealthStylistModel();
        // Arguments must be set; a missing client_id key gives 0.
        customerId = getArguments().getInt("client_id");

        ((StylistMain) getActivity()).setHomeButton();
        // The views are bound only after the fetch answers, inside its callback, so the grids are
        // built from the loaded model. setupParent still runs now on the freshly inflated tree.
        getHealthDetailsFromApi();
        setupParent(rootView);
        return rootView;
    }


    private void initiateViews() {
        sHairCondition = rootView.findViewById(R.id.sHairCondition);
        sScalpCondition = rootView.findViewById(R.id.sScalpCondition);

        // Both scales run from 0 to 10, and the listeners below copy the progress straight into
        // the model.
        sScalpCondition.setMax(10);
        sHairCondition.setMax(10);


        eHairCondition = rootView.findViewById(R.id.eHairCondition);
        eScalpCondition = rootView.findViewById(R.id.eScalpCondition);
        eFormula = rootView.findViewById(R.id.eFormula);
        eProductName = rootView.findViewById(R.id.eProductName);
        eProductNo = rootView.findViewById(R.id.eProductNo);
        eProductLastUse = rootView.findViewById(R.id.eProductLastTime);
        eComments = rootView.findViewById(R.id.eComments);
        eProductColor = rootView.findViewById(R.id.eProductColor);

        // Thumbs start drawn with 0. populateLayout later sets the loaded progress, which fires
        // the listeners and redraws them when the value differs.
        sScalpCondition.setThumb(getThumb(0));
        sHairCondition.setThumb(getThumb(0));

        sScalpCondition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Redraws the thumb bitmap with the new number on every change, including changes
                // made by setProgress.
                seekBar.setThumb(getThumb(seekBar.getProgress()));
                model.scalpCondition = Math.round(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        sHairCondition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                seekBar.setThumb(getThumb(seekBar.getProgress()));
                model.hairCondition = Math.round(seekBar.getProgress());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        bSave = rootView.findViewById(R.id.saveButton);
        // The grids need getResources(), which requires an attached fragment. When it is not
        // attached, no grid, save handler or filled field is set up.
        if (isAdded()) {
            rvHeat = rootView.findViewById(R.id.rvHeat);
            rvHeat.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Each category gets its own item list from a string array, and the boolean is passed
            // as the single flag of every item in it. Heat, porosity, hair texture, formula and
            // developer pass true; color treatment and perms pass false.
            List<ItemHairHealth> listHeat = getListItems(Arrays.asList(getResources().getStringArray(R.array.heat_options)), "heat", true);
            HairButtonsAdapter adapterHeat = new HairButtonsAdapter(listHeat, fragment, getContext());
            rvHeat.setAdapter(adapterHeat);


            rvPorosity = rootView.findViewById(R.id.rvPorosity);
            rvPorosity.setLayoutManager(new GridLayoutManager(getContext(), 3));
            List<ItemHairHealth> listPorosity = getListItems(Arrays.asList(getResources().getStringArray(R.array.porosity)), "porosity", true);
            HairButtonsAdapter adapterPorosity = new HairButtonsAdapter(listPorosity, fragment, getContext());
            rvPorosity.setAdapter(adapterPorosity);


            rvHairTexture = rootView.findViewById(R.id.rvHairTexture);
            rvHairTexture.setLayoutManager(new GridLayoutManager(getContext(), 3));
            List<ItemHairHealth> listHairTexture = getListItems(Arrays.asList(getResources().getStringArray(R.array.hair_texture)), "hair_texture", true);
            HairButtonsAdapter adapterHairTexture = new HairButtonsAdapter(listHairTexture, fragment, getContext());
            rvHairTexture.setAdapter(adapterHairTexture);

            rvColor = rootView.findViewById(R.id.rvColor);
            rvColor.setLayoutManager(new GridLayoutManager(getContext(), 3));
            List<ItemHairHealth> listColor = getListItems(Arrays.asList(getResources().getStringArray(R.array.color_treatment)), "color_treatment", false);
            HairButtonsAdapter adapterColor = new HairButtonsAdapter(listColor, fragment, getContext());
            rvColor.setAdapter(adapterColor);


            rvPerms = rootView.findViewById(R.id.rvPerms);
            rvPerms.setLayoutManager(new GridLayoutManager(getContext(), 3));
            List<ItemHairHealth> listPerms = getListItems(Arrays.asList(getResources().getStringArray(R.array.perms)), "perms", false);
            HairButtonsAdapter adapterPerms = new HairButtonsAdapter(listPerms, fragment, getContext());
            rvPerms.setAdapter(adapterPerms);


            rvFormula = rootView.findViewById(R.id.rvFormula);
            rvFormula.setLayoutManager(new GridLayoutManager(getContext(), 3));
            List<ItemHairHealth> listFormula = getListItems(Arrays.asList(getResources().getStringArray(R.array.formula)), "formula", true);
            HairButtonsAdapter adapterFormula = new HairButtonsAdapter(listFormula, fragment, getContext());
            rvFormula.setAdapter(adapterFormula);

            rvDeveloper = rootView.findViewById(R.id.rvDeveloper);
            rvDeveloper.setLayoutManager(new GridLayoutManager(getContext(), 3));
            List<ItemHairHealth> listDeveloper = getListItems(Arrays.asList(getResources().getStringArray(R.array.developerList)), "developer", true);
            HairButtonsAdapter adapterDeveloper = new HairButtonsAdapter(listDeveloper, fragment, getContext());
            rvDeveloper.setAdapter(adapterDeveloper);

            // Save reads the form back through updateModel, which in turn issues the upload.
            bSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("HairHealth", "click");
                    updateModel();
                }
            });
            // Runs after the grids exist, so setting seek bar progress here also redraws the
            // thumbs through the listeners.
            populateLayout();
        }
    }

    /**
     * Wraps each label of one category in an ItemHairHealth and marks it selected when the model
     * already holds that value. Each item is appended both to the returned list and to
     * listAllItems. The category key picks how a match is found. For heat, 1 selects the label yes
     * and 0 selects no. The list categories match by equality against any entry. Formula and
     * developer use String.contains on one stored string. For example, if heat offers two labels
     * and model.heat is 1, the yes item is selected, ids 0 and 1 are used, and porosity's first
     * item gets id 2.
     */
    private List<ItemHairHealth> getListItems(List<String> itemsList, String which, boolean single) {
        // Reset to false after every item, so one match does not carry over to the next label.
        boolean isSelected = false;
        List<ItemHairHealth> items = new ArrayList<>();
        for (int i = 0; i < itemsList.size(); i++) {
            String item = itemsList.get(i);
            switch (which) {
                case "heat":
                    if (model.heat == 1) {
                        if (item.equals("yes"))
                            isSelected = true;
                    } else if (model.heat == 0) {
                        if (item.equals("no"))
                            isSelected = true;
                    }
                    break;
                case "porosity":
                    // Expects the loaded porosity list to be non-null, as with the other list
                    // categories below.
                    for (int j = 0; j < model.porosity.size(); j++) {
                        if (model.porosity.get(j).equals(item))
                            isSelected = true;
                    }
                    break;
                case "hair_texture":
                    for (int j = 0; j < model.hairTexture.size(); j++) {
                        if (model.hairTexture.get(j).equals(item))
                            isSelected = true;
                    }
                    break;
                case "color_treatment":
                    for (int j = 0; j < model.colorTreatment.size(); j++) {
                        if (model.colorTreatment.get(j).equals(item))
                            isSelected = true;
                    }
                    break;
                case "perms":
                    for (int j = 0; j < model.perms.size(); j++) {
                        if (model.perms.get(j).equals(item))
                            isSelected = true;
                    }
                    break;
                case "formula":
                    // contains matches substrings, so a stored formula string selects every label
                    // that appears inside it, not only an exact match.
                    if (model.formula != null && model.formula.contains(item))
                        isSelected = true;
                    else
                        isSelected = false;
                    break;
                case "developer":
                    if (model.developer != null && model.developer.contains(item))
                        isSelected = true;
                    else
                        isSelected = false;
                    break;
            }
            // countListItems is both the id and the item's index in listAllItems. Keep the add and
            // the increment together so the two stay equal.
            ItemHairHealth itemHairHealth = new ItemHairHealth(countListItems, which, itemsList.get(i), single, isSelected);
            listAllItems.add(itemHairHealth);
            items.add(itemHairHealth);
            countListItems++;
            isSelected = false;
        }

        return items;
    }

    /**
     * Copies the model into the text fields and seek bars. productOzs goes through String.valueOf,
     * so a zero amount shows as 0.
     */
    private void populateLayout() {

        eHairCondition.setText(model.hairConditionNotes);
        sHairCondition.setProgress(model.hairCondition);

        eScalpCondition.setText(model.scalpConditionNotes);
        sScalpCondition.setProgress(model.scalpCondition);

        eFormula.setText(model.formulaNotes);
        eProductNo.setText(String.valueOf(model.productOzs));
        eProductLastUse.setText(model.productLastTime);
        eProductName.setText(model.product);
        eComments.setText(model.comments);
        eProductColor.setText(model.productColor);

    }

    /**
     * Shows the loading dialog and requests the record for customerId with the user's token and
     * numeric id. When a body arrives, every detail field is copied into the model before the
     * views are built. A missing body shows a server error, and a failure shows the no-connection
     * dialog, each only while attached. The dialog is dismissed in both callbacks.
     */
    private void getHealthDetailsFromApi() {
        dialog.show();
        // user_id is a string and must parse as an int for this call to be made.
        apiService.getUserHealth(user.api_token, customerId, Integer.valueOf(user.user_id)).enqueue(new Callback<HairHealthCustomerModel>() {
            @Override
            public void onResponse(Call<HairHealthCustomerModel> call, Response<HairHealthCustomerModel> response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (response.body() != null) {
                    HairHealthCustomerModel hhCustomerModel = response.body();
                    // clientId is taken from the response, and saveHealthDetails sends this value
                    // rather than customerId.
                    model.clientId = hhCustomerModel.details.clientId;
                    model.hairCondition = hhCustomerModel.details.hairCondition;
                    model.hairConditionNotes = hhCustomerModel.details.hairConditionNotes;
                    model.scalpCondition = hhCustomerModel.details.scalpCondition;
                    model.scalpConditionNotes = hhCustomerModel.details.scalpConditionNotes;
                    model.heat = hhCustomerModel.details.heat;
                    model.hairTexture = hhCustomerModel.details.hairTexture;
                    model.colorTreatment = hhCustomerModel.details.colorTreatment;
                    model.perms = hhCustomerModel.details.perms;
                    model.formula = hhCustomerModel.details.formula;
                    model.formulaNotes = hhCustomerModel.details.formulaNotes;
                    model.product = hhCustomerModel.details.product;
                    model.productOzs = hhCustomerModel.details.productOzs;
                    model.productColor = hhCustomerModel.details.productColor;
                    model.comments = hhCustomerModel.details.comments;
                    model.porosity = hhCustomerModel.details.porosity;
                    model.productLastTime = hhCustomerModel.details.productLastTime;
                    model.developer = hhCustomerModel.details.developer;
                    // Views are built only here, so they reflect the values just copied.
                    initiateViews();
                } else if (isAdded()) {
                    Utils.showServerErrorMessage(HairHealthSylistFragment.this.getContext());
                }
            }

            @Override
            public void onFailure(Call<HairHealthCustomerModel> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (isAdded())
                    Utils.ShowInfoDialog(HairHealthSylistFragment.this.getContext(), getResources().getString(R.string.no_internet_connection));
            }
        });
    }

    /**
     * Turns the four list fields into arrays and sends the whole model with the user's token. A
     * null body shows a server error. A body with error set shows the not-updated toast; otherwise
     * the updated toast is shown. Nothing is shown once the fragment is detached.
     */
    private void saveHealthDetails() {
        Log.d("HairHealth", "saveHealth");
        HashMap<String, Object> updateMap = new HashMap<>();

        updateMap.put("client_id", customerId);
        updateMap.put("color_treatment[]", Arrays.asList("perm", "frosted"));


        // The model's lists must be non-null; each is copied into an array of the same length for
        // the request.
        String[] hair_texture = new String[model.hairTexture.size()];
        for (int j = 0; j < model.hairTexture.size(); j++) {
            hair_texture[j] = model.hairTexture.get(j);
        }
        String[] color_treatment = new String[model.colorTreatment.size()];
        for (int j = 0; j < model.colorTreatment.size(); j++) {
            color_treatment[j] = model.colorTreatment.get(j);
        }
        String[] perms = new String[model.perms.size()];
        for (int j = 0; j < model.perms.size(); j++) {
            perms[j] = model.perms.get(j);
        }
        String[] porosity = new String[model.porosity.size()];
        for (int j = 0; j < model.porosity.size(); j++) {
            porosity[j] = model.porosity.get(j);
        }

        apiService.saveUserHealth(user.api_token, model.clientId, model.hairCondition, model.hairConditionNotes, model.scalpCondition, model.scalpConditionNotes, model.heat,
                hair_texture, color_treatment, perms, model.developer, model.formula, model.formulaNotes,
                model.product, model.productOzs, model.productColor, model.productLastTime, model.comments, porosity).enqueue(new Callback<ResponseTypeSave>() {
            @Override
            public void onResponse(Call<ResponseTypeSave> call, Response<ResponseTypeSave> response) {
                if (!isAdded())
                    return;
                if (response.body() == null) {
                    Utils.showServerErrorMessage(HairHealthSylistFragment.this.getContext());
                } else if (response.body().error) {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.data_not_updated), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.data_was_updated), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseTypeSave> call, Throwable t) {
                if (isAdded())
                    Utils.ShowInfoDialog(HairHealthSylistFragment.this.getContext(), getResources().getString(R.string.no_internet_connection));
            }
        });


    }

    /**
     * Copies selection state from adapter items back into listAllItems, using each idItem as the
     * index. An id outside the list throws.
     */
    public void updateListItem(List<ItemHairHealth> items) {
        for (int i = 0; i < items.size(); i++) {
            listAllItems.get(items.get(i).idItem).itemIsSelected = items.get(i).itemIsSelected;
        }
    }


    /**
     * Rebuilds the model from the form, then sends it. The four list categories are cleared first
     * and refilled from listAllItems. Formula, developer and heat are overwritten only when one of
     * their items is selected, so with nothing selected they keep their previous values. If
     * several items are selected in one of these single-value categories, the last one in
     * listAllItems wins.
     */
    public void updateModel() {
        resetModelSelectCategories();
        model.hairConditionNotes = eHairCondition.getText().toString();
        model.scalpConditionNotes = eScalpCondition.getText().toString();
        model.hairCondition = sHairCondition.getProgress();
        model.scalpCondition = sScalpCondition.getProgress();
        model.formulaNotes = eFormula.getText().toString();
        model.comments = eComments.getText().toString();
        model.product = eProductName.getText().toString();
        try {
            // A blank or non-numeric amount throws, the exception is swallowed, and the previous
            // productOzs is kept.
            model.productOzs = Integer.valueOf(eProductNo.getText().toString());
        } catch (Exception e) {
        }
        model.productColor = eProductColor.getText().toString();
        model.productLastTime = eProductLastUse.getText().toString();

        for (int i = 0; i < listAllItems.size(); i++) {
            ItemHairHealth item = listAllItems.get(i);
            switch (item.categoryName) {
                case "hair_texture":
                    if (item.itemIsSelected) model.hairTexture.add(item.itemName);
                    break;
                case "porosity":
                    if (item.itemIsSelected) model.porosity.add(item.itemName);
                    break;
                case "color_treatment":
                    if (item.itemIsSelected) model.colorTreatment.add(item.itemName);
                    break;
                case "perms":
                    if (item.itemIsSelected) model.perms.add(item.itemName);
                    break;
                case "formula":
                    if (item.itemIsSelected) model.formula =  item.itemName;
                    break;
                case "developer":
                    if (item.itemIsSelected) model.developer = item.itemName;
                    break;
                case "heat":
                    if (item.itemIsSelected) {
                        if (item.itemName.equals("yes")) model.heat = 1;
                        else model.heat = 0;
                    }
                   break;
            }
            // The save is issued on the last pass of the loop, after every item is applied. When
            // listAllItems is empty, the loop body never runs and nothing is sent.
            if (i == listAllItems.size() - 1) {
                saveHealthDetails();
            }
        }
    }

    /**
     * Only the list fields are cleared; single-value fields such as formula, developer and heat
     * are left as they were.
     */
    public void resetModelSelectCategories() {
        model.porosity.clear();
        model.hairTexture.clear();
        model.colorTreatment.clear();
        model.perms.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Walks the view tree recursively and gives every view except an EditText a touch listener
     * that hides the keyboard. Returning false leaves the touch unconsumed, so buttons, seek bars
     * and lists still handle it. Only views present at the time of the call get the listener.
     */
    protected void setupParent(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard();
                    return false;
                }

            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupParent(innerView);
            }
        }
    }

    /**
     * Hides the keyboard for whichever view in the activity holds focus and does nothing when no
     * view is focused. Needs the fragment attached to an activity.
     */
    private void hideSoftKeyboard() {

        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View currentView = getActivity().getCurrentFocus();
        if (currentView != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    currentView.getWindowToken(), 0);
        }
    }


    /**
     * Renders the progress number into thumbView and turns it into a bitmap drawable. The view is
     * measured without constraints, laid out at that size and drawn onto an ARGB bitmap of the
     * same size, so the thumb takes the layout's natural size. Returns null when detached, because
     * getResources() needs an attached fragment.
     */
    public Drawable getThumb(int progress) {
        TextView myTextView = thumbView.findViewById(R.id.tvProgress);
        myTextView.setText((progress) + "");
        myTextView.setTextColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(thumbView.getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_IN));


        thumbView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap bitmap = Bitmap.createBitmap(thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        thumbView.layout(0, 0, thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight());
        thumbView.draw(canvas);
        return isAdded() ? new BitmapDrawable(getResources(), bitmap) : null;
    }
}
