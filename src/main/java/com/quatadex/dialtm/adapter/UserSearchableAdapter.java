/*
 * Shows a list of country, state, city or industry records in a RecyclerView. Each row shows the
 * record's name with its first letter upper-cased, and a check icon appears on the row whose id
 * matches the value passed in as already selected. Tapping a row hands that record to the click
 * listener. The Filter narrows the list by a case-insensitive substring match on the name field
 * that searchType selects. It builds the result in performFiltering and swaps it into items in
 * publishResults before notifying. allItems keeps the full list to filter from, and an empty query
 * brings it back.
 */
package com.quatadex.dialtm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quatadex.dialtm.ObjectViewClickListener;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.model.CityModel;
import com.quatadex.dialtm.model.CountryModel;
import com.quatadex.dialtm.model.IndustryModel;
import com.quatadex.dialtm.model.StateModel;
import com.quatadex.dialtm.utils.CommonUtils;

import java.util.ArrayList;

public class UserSearchableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Rows currently shown; getItemCount and populateItemRows read it, and publishResults replaces
     * it with each filter result.
     */
    private ArrayList items;
    /**
     * Source list that every filter pass scans; only the constructor assigns it, so later filters
     * always start from the full list.
     */
    private ArrayList allItems;
    private Activity activity;
    /**
     * Picks which model class the filter casts allItems to and which name field it matches; it
     * must equal one of the four strings checked in getFilter for filtering to change the list.
     */
    private String searchType;
    private final int VIEW_TYPE_ITEM = 0;
    /**
     * Compared by id against every row and cast to the same model class as the row, so it must be
     * of the same type as the list's records.
     */
    private Object alreadySelectedValue;
    private ObjectViewClickListener searchListener;

    public UserSearchableAdapter(Activity activity, ArrayList items, String searchType, Object value,
                                 ObjectViewClickListener searchListener) {
        this.activity = activity;
        this.items = new ArrayList<>();
        this.allItems = new ArrayList();
        // Both fields take the caller's list reference; filtering builds new lists and never adds
        // to or removes from this one, it only reassigns items.
        this.items = items;
        this.allItems = items;
        this.searchType = searchType;
        this.searchListener = searchListener;
        this.alreadySelectedValue = value;

    }


    /**
     * Only one row type exists: viewType is ignored and every row inflates the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.text_item_row, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only returns ItemViewHolder.
            populateItemRows((ItemViewHolder) holder, position);


    }

    @Override
    public int getItemCount() {

        // A null list shows zero rows instead of failing.
        return items == null ? 0 : items.size();

    }

    private void populateItemRows(ItemViewHolder holder, int position) {

        // Each branch upper-cases only the first character and leaves the rest as is, so "india"
        // becomes "India" and "uSA" becomes "USA"; substring(0, 1) needs a string of at least one
        // character.
        Object objVal = items.get(position);
        if (objVal instanceof CountryModel) {
            CountryModel countryModel = (CountryModel) objVal;
            String inputStr = CommonUtils.isValidOrNAString(countryModel.getCountryName());
            String newInput = inputStr.substring(0, 1).toUpperCase() + inputStr.substring(1);
            holder.text1.setText(newInput);
            // Every path sets the check icon's visibility explicitly, because a recycled holder
            // would otherwise keep the icon from the row it showed before.
            if (CommonUtils.isValidObject(alreadySelectedValue)) {
                CountryModel selectedCountryModel = (CountryModel) alreadySelectedValue;
                if (selectedCountryModel.getCountryId().equalsIgnoreCase(countryModel.getCountryId())) {
                    holder.checkedIv.setVisibility(View.VISIBLE);

                } else {
                    holder.checkedIv.setVisibility(View.GONE);
                }
            } else {
                holder.checkedIv.setVisibility(View.GONE);
            }

        } else if (objVal instanceof StateModel) {
            StateModel stateModel = (StateModel) objVal;
            String str = CommonUtils.isValidOrNAString(stateModel.getStateName());
            String newStr = str.substring(0, 1).toUpperCase() + str.substring(1);
            holder.text1.setText(newStr);
            if (CommonUtils.isValidObject(alreadySelectedValue)) {
                StateModel selectedStateModel = (StateModel) alreadySelectedValue;
                // State ids use equals, not equalsIgnoreCase as the other three types do.
                if (selectedStateModel.getStateId().equals(stateModel.getStateId())) {
                    holder.checkedIv.setVisibility(View.VISIBLE);
                } else {
                    holder.checkedIv.setVisibility(View.GONE);
                }
            } else {
                holder.checkedIv.setVisibility(View.GONE);
            }

        } else if (objVal instanceof CityModel) {
            CityModel cityModel = (CityModel) objVal;
            String str = CommonUtils.isValidOrNAString(cityModel.getCityName());
            String newStr = str.substring(0, 1).toUpperCase() + str.substring(1);
            holder.text1.setText(newStr);
            if (CommonUtils.isValidObject(alreadySelectedValue)) {
                CityModel selectedCityModel = (CityModel) alreadySelectedValue;
                if (selectedCityModel.getCityId().equalsIgnoreCase(cityModel.getCityId())) {
                    holder.checkedIv.setVisibility(View.VISIBLE);
                } else {
                    holder.checkedIv.setVisibility(View.GONE);
                }
            } else {
                holder.checkedIv.setVisibility(View.GONE);
            }

        } else if (objVal instanceof IndustryModel) {
            IndustryModel industryModel = (IndustryModel) objVal;
            String str = CommonUtils.isValidOrNAString(industryModel.getIndustryDesc());
            String newStr = str.substring(0, 1).toUpperCase() + str.substring(1);
            holder.text1.setText(newStr);
            if (CommonUtils.isValidObject(alreadySelectedValue)) {
                IndustryModel selectedModel = (IndustryModel) alreadySelectedValue;
                if (selectedModel.getIndustryId().equalsIgnoreCase(industryModel.getIndustryId())) {
                    holder.checkedIv.setVisibility(View.VISIBLE);
                } else {
                    holder.checkedIv.setVisibility(View.GONE);
                }
            } else {
                holder.checkedIv.setVisibility(View.GONE);
            }
        }


        // The listener gets the record object itself, and rebinding a recycled holder replaces
        // this click listener with one for its new record.
        holder.cust_details_sb_cv.setOnClickListener(view -> searchListener.ObjectViewClick(objVal));

    }


    /**
     * Looks up the row's three views once per inflated row, so binding does no view searches.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView text1;
        LinearLayout cust_details_sb_cv;
        AppCompatImageView checkedIv;

        ItemViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(R.id.text1);
            cust_details_sb_cv = itemView.findViewById(R.id.cust_details_sb_cv);
            checkedIv = itemView.findViewById(R.id.imageView14);
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; it keeps no state of its own and reads and writes
        // the adapter's fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String searchString = charSequence.toString();
                ArrayList shownList;
                // An empty query returns allItems itself, not a copy, so publishResults points
                // items back at the full list.
                if (searchString.isEmpty()) {
                    shownList = allItems;
                } else {
                    ArrayList<Object> tempFilteredList = new ArrayList<>();
                    // An unknown searchType leaves the temp list empty, and publishResults does not
                    // show it.
                    if (searchType.equals("selectCountry")) {

                        // The cast is unchecked: each element is cast to CountryModel as the loop
                        // reads it, so for this searchType allItems must hold only that type.
                        for (CountryModel item : (ArrayList<CountryModel>) allItems) {

                            // Records whose name fails the validity check are skipped and never
                            // match any query.
                            if (CommonUtils.isValidString(item.getCountryName())) {
                                // Both sides are lower-cased, so the query "IN" matches "India"
                                // and also "Argentina", because the match can fall anywhere in the
                                // name.
                                if (item.getCountryName().toLowerCase().contains(searchString.toLowerCase())) {
                                    tempFilteredList.add(item);
                                }
                            }
                        }


                    } else if (searchType.equals("selectState")) {
                        for (StateModel item : (ArrayList<StateModel>) allItems) {

                            if (CommonUtils.isValidString(item.getStateName())) {
                                if (item.getStateName().toLowerCase().contains(searchString.toLowerCase())) {
                                    tempFilteredList.add(item);
                                }
                            }
                        }

                    } else if (searchType.equals("selectCity")) {

                        for (CityModel item : (ArrayList<CityModel>) allItems) {

                            if (CommonUtils.isValidString(item.getCityName())) {
                                if (item.getCityName().toLowerCase().contains(searchString.toLowerCase())) {
                                    tempFilteredList.add(item);
                                }
                            }
                        }
                    } else if (searchType.equals("selectIndustry")) {

                        for (IndustryModel item : (ArrayList<IndustryModel>) allItems) {

                            if (CommonUtils.isValidString(item.getIndustryDesc())) {
                                if (item.getIndustryDesc().toLowerCase().contains(searchString.toLowerCase())) {
                                    tempFilteredList.add(item);
                                }
                            }
                        }
                    }

                    // items itself is set in publishResults, on the UI thread, right before the
                    // adapter is notified.
                    shownList = tempFilteredList;

                }

                // Only values is filled; publishResults reads nothing else from the result.
                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }


            //Runs on a UI thread
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (searchType.equals("selectCountry")) {

                    // Every known search type does the same assignment. An unknown type keeps the
                    // list shown before.
                    items = (ArrayList<Object>) filterResults.values;

                } else if (searchType.equals("selectState")) {

                    items = (ArrayList<Object>) filterResults.values;

                } else if (searchType.equals("selectCity")) {

                    items = (ArrayList<Object>) filterResults.values;

                } else if (searchType.equals("selectIndustry")) {

                    items = (ArrayList<Object>) filterResults.values;

                }

                // Rebinds every visible row, which also refreshes the check icons against the new
                // list.
                notifyDataSetChanged();
            }
        };

    }

}
