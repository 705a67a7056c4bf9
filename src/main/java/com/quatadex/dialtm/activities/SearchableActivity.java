/*
 * Shows a filterable list of countries, states, cities or industries and returns the one the user
 * picks, choosing which list by the extra key on the launching intent. initComponents sets
 * searchType, the title and the hint, remembers the previous pick, and asks BasicPresenter for the
 * list. State and city lists need the parent country or state from the intent. isSuccess takes
 * only the reply whose code matches searchType, hides the shimmer, and builds
 * UserSearchableAdapter, whose filter the search box drives on every edit. Tapping an item returns
 * it with RESULT_OK.
 */
package com.quatadex.dialtm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatadex.dialtm.ObjectViewClickListener;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.adapter.UserSearchableAdapter;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.model.CityModel;
import com.quatadex.dialtm.model.CountryModel;
import com.quatadex.dialtm.model.IndustryModel;
import com.quatadex.dialtm.model.StateModel;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.Parse;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.ArrayList;

import kotlin.Triple;

public class SearchableActivity extends AppCompatActivity implements BasicListener, ObjectViewClickListener {
    TextView toolBarTitle;
    EditText searchEt;
    ShimmerRecyclerView shimmerRecyclerSearchable;
    BasicPresenter basicPresenter;
    String searchType;
    UserSearchableAdapter userSearchableAdapter;
    /**
     * The caller's previous choice, handed to the adapter; its type matches searchType.
     */
    Object alreadySelectedObject;
    StateModel selectedState;
    CountryModel selectedCountry;
    CityModel selectedCity;
    IndustryModel selectedIndustry;
    Animation shake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchable_actvitiy);
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        // initViews must run first, because initComponents writes to toolBarTitle and searchEt.
        initViews();
        initComponents();
        findViewById(R.id.onBackClick).setOnClickListener(v -> finish());
    }

    private void initComponents() {
        basicPresenter = new BasicPresenter(getApplicationContext(), SearchableActivity.this);
        // Only the key's presence matters. Keys are tried in the order country, state, city,
        // industry, and the first one present wins.
        if (getIntent().hasExtra("selectCountry")) {
            alreadySelectedObject = (CountryModel) getIntent().getSerializableExtra("alreadySelectedCountry");
            searchType = "selectCountry";
            toolBarTitle.setText(R.string.select_country);
            searchEt.setHint(R.string.search_for_country);
            basicPresenter.callToGetCountries();
        } else if (getIntent().hasExtra("selectState")) {
            // Requires the alreadySelectedCountry extra, whose country id keys the state lookup.
            selectedCountry = (CountryModel) getIntent().getSerializableExtra("alreadySelectedCountry");
            alreadySelectedObject = (StateModel) getIntent().getSerializableExtra("alreadySelectedState");
            searchType = "selectState";
            toolBarTitle.setText(R.string.select_state);
            searchEt.setHint(R.string.search_for_state);
            basicPresenter.callToGetStates(selectedCountry.getCountryId());
        } else if (getIntent().hasExtra("selectCity")) {
            // Requires the alreadySelectedState extra, whose state id keys the city lookup.
            selectedState = (StateModel) getIntent().getSerializableExtra("alreadySelectedState");
            alreadySelectedObject = (CityModel) getIntent().getSerializableExtra("alreadySelectedCity");
            searchType = "selectCity";
            toolBarTitle.setText(R.string.select_city);
            searchEt.setHint(R.string.search_for_city);
            basicPresenter.callToGetCities(selectedState.getStateId());
        } else if (getIntent().hasExtra("selectIndustry")) {
            alreadySelectedObject = (IndustryModel) getIntent().getSerializableExtra("alreadySelectedIndustry");
            searchType = "selectIndustry";
            toolBarTitle.setText(R.string.select_industry);
            searchEt.setHint(R.string.search_for_industry);
            basicPresenter.callToGetIndustries();
        } else {
            finish();
        }
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter is null until the first list loads successfully, so edits made
                // before then filter nothing.
                if (userSearchableAdapter != null && userSearchableAdapter.getFilter() != null) {
                    // Filters on the box's full current text, not just the changed part.
                    userSearchableAdapter.getFilter().filter(searchEt.getEditableText().toString());
                }

            }
        });
    }

    private void initViews() {
        toolBarTitle = findViewById(R.id.toolBarTitle);
        searchEt = findViewById(R.id.searchEt3);
        shimmerRecyclerSearchable = findViewById(R.id.shimmerRecyclerSearchable);
    }

    @Override
    public void isSuccess(int requestCode, boolean isSuccess, String response) {
        // A reply is used only when its code pairs with the current searchType (24 country, 25
        // state, 26 city, 27 industry); any other reply is dropped, so it cannot fill the wrong
        // list.
        if ("selectCountry".equalsIgnoreCase(searchType) && requestCode == 24) {
            // The shimmer placeholder is removed on both success and failure, so the outcome is
            // visible.
            shimmerRecyclerSearchable.hideShimmerAdapter();
            if (isSuccess) {
                Triple<Boolean, String, ArrayList<CountryModel>> triple = new Parse(getApplicationContext()).parseCountriesDetails(response);
                // component1 is the success flag, component2 the message shown on failure, and
                // component3 the parsed list.
                if (triple.component1()) {
                    setSearchableAdapter(triple.component3());
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(getApplicationContext(), findViewById(R.id.mainSearchableLayout), triple.component2());
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getApplicationContext(), findViewById(R.id.mainSearchableLayout), response);
            }
        } else if ("selectState".equalsIgnoreCase(searchType) && requestCode == 25) {
            shimmerRecyclerSearchable.hideShimmerAdapter();
            if (isSuccess) {
                Triple<Boolean, String, ArrayList<StateModel>> triple = new Parse(getApplicationContext()).parseStatesDetails(response);
                if (triple.component1()) {
                    setSearchableAdapter(triple.component3());
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(getApplicationContext(), findViewById(R.id.mainSearchableLayout), triple.component2());
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getApplicationContext(), findViewById(R.id.mainSearchableLayout), response);
            }
        } else if ("selectCity".equalsIgnoreCase(searchType) && requestCode == 26) {
            shimmerRecyclerSearchable.hideShimmerAdapter();
            if (isSuccess) {
                Triple<Boolean, String, ArrayList<CityModel>> triple = new Parse(getApplicationContext()).parseCitiesDetails(response);
                if (triple.component1()) {
                    setSearchableAdapter(triple.component3());
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(getApplicationContext(), findViewById(R.id.mainSearchableLayout), triple.component2());
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getApplicationContext(), findViewById(R.id.mainSearchableLayout), response);
            }
        } else if ("selectIndustry".equalsIgnoreCase(searchType) && requestCode == 27) {
            shimmerRecyclerSearchable.hideShimmerAdapter();
            if (isSuccess) {
                Triple<Boolean, String, ArrayList<IndustryModel>> triple = new Parse(getApplicationContext()).parseIndustryDetails(response);
                if (triple.component1()) {
                    setSearchableAdapter(triple.component3());
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(getApplicationContext(), findViewById(R.id.mainSearchableLayout), triple.component2());
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getApplicationContext(), findViewById(R.id.mainSearchableLayout), response);
            }
        }
    }

    /**
     * Takes a raw list so all four model types share one path; each call builds a new adapter and
     * sets a new layout manager.
     */
    private void setSearchableAdapter(ArrayList listData) {
        userSearchableAdapter = new UserSearchableAdapter(SearchableActivity.this, listData, searchType, alreadySelectedObject, this);
        shimmerRecyclerSearchable.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        shimmerRecyclerSearchable.setAdapter(userSearchableAdapter);
    }

    @Override
    public void ObjectViewClick(Object object) {
        CommonUtils.hideKeyboard(this);
        Intent intent = null;
        if (object instanceof CountryModel) {
            intent = new Intent().putExtra("alreadySelectedCountry",
                    (CountryModel) object);
        } else if (object instanceof StateModel) {
            intent = new Intent().putExtra("alreadySelectedState",
                    (StateModel) object);
        } else if (object instanceof CityModel) {
            intent = new Intent().putExtra("alreadySelectedCity",
                    (CityModel) object);
        } else if (object instanceof IndustryModel) {
            intent = new Intent().putExtra("alreadySelectedIndustry",
                    (IndustryModel) object);
        }

        // An object of any other type produces no result, and the screen stays open.
        if (intent != null) {
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
