/*
 * Lists an organisation's levels, filtered by a search box, and lets management-role users add,
 * edit and delete them. onViewCreated sets the title, wires the views, creates BasicPresenter and
 * loads the levels. Add and edit open CustomDialogFragment, whose result reaches onClickedDialog
 * through AppController, where this fragment registers as DialogFragmentListener on each resume.
 * Delete asks a yes/no question whose answer arrives in onSuccess. Every write shows a progress
 * dialog, and isSuccess hides it, shows the server message and reloads the list when the write was
 * reported successful. selectedLevels and perform carry the tapped row and its action from the
 * click to the dialog answer.
 */
package com.quatadex.dialtm.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatadex.dialtm.ObjectViewClickListener;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.activities.DialTmMainActivity;
import com.quatadex.dialtm.adapter.LevelsAdapter;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.AlertDialogListener;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.interfaces.DialogFragmentListener;
import com.quatadex.dialtm.model.Levels;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.Parse;
import com.quatadex.dialtm.utils.PreferenceHelper;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelsFragment extends Fragment implements BasicListener, ObjectViewClickListener, AlertDialogListener, DialogFragmentListener {


    ShimmerRecyclerView shimmerRecyclerLevels;
    LinearLayout addLevelView;
    AppCompatEditText searchEt;
    LevelsAdapter levelsAdapter;
    BasicPresenter basicPresenter;
    /**
     * Replaced with a new list on every successful load response.
     */
    ArrayList<Levels> levelsArrayList = new ArrayList<>();
    /**
     * Set by each row click and used later by both delete and edit. Adding a level does not touch
     * it.
     */
    Levels selectedLevels;
    String selectionType;
    /**
     * Holds the most recent progress dialog. Each write response hides it.
     */
    ProgressDialog progressDialog;
    View view;
    /**
     * The action string from the last row click. It is reset to null at the start of every click.
     */
    String perform;

    /**
     * Builds a separate fragment whose arguments carry selectionType, and leaves the current
     * instance unchanged.
     */
    public LevelsFragment newInstance(String param1) {

        LevelsFragment fragment = new LevelsFragment();
        Bundle args = new Bundle();
        args.putString("selectionType", param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume() {
        // Registration is renewed on every resume and removed in onDestroy.
        AppController.getInstance().registerDialogFragmentListener(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {

        AppController.getInstance().unregisterDialogFragmentListener();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_levels, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DialTmMainActivity) requireActivity()).setTitle(true, "Levels");
        initViews(view);
        initComponents();
    }

    private void initViews(View view) {

        this.view = view;
        shimmerRecyclerLevels = view.findViewById(R.id.shimmerRecyclerLevels);
        addLevelView = view.findViewById(R.id.addLevelView);
        searchEt = view.findViewById(R.id.searchEt);
        addLevelView.setOnClickListener(v -> onAddLevelOnClick());
        // The button starts hidden, and the role check on the next line decides whether it is
        // shown.
        addLevelView.setVisibility(View.GONE);
        checkHavingAccessToAddLevels();
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The adapter is null until the first levels response, so typing before then
                // filters nothing.
                if (levelsAdapter != null && levelsAdapter.getFilter() != null) {

                    levelsAdapter.getFilter().filter(searchEt.getEditableText().toString());
                }
            }
        });

        // Focus navigation from the add button for key-based input
        if (PreferenceHelper.getInstance().isManagementRole()) {
            // Focus from the add button moves to the imageView12 view, which is only set up when
            // the button is visible.
            view.findViewById(R.id.addLevelView).setNextFocusDownId(R.id.imageView12);
            view.findViewById(R.id.addLevelView).setNextFocusRightId(R.id.imageView12);
            view.findViewById(R.id.addLevelView).setNextFocusForwardId(R.id.imageView12);
        }

    }

    /**
     * The child fragment manager ties the dialog to this fragment. The edit dialog shares the same
     * tag.
     */
    private void onAddLevelOnClick() {

        CustomDialogFragment customDialogFragment = new CustomDialogFragment();

        customDialogFragment.newInstance("levelAdd", "").show(getChildFragmentManager(), "levelDialogFragment");
    }

    private void initComponents() {

        basicPresenter = new BasicPresenter(getContext(), this);
        getLevels();
    }

    /**
     * Clearing the search first resets the filter. The shimmer then stands in for the list until
     * the code 12 response arrives.
     */
    private void getLevels() {

        searchEt.setText("");
        shimmerRecyclerLevels.showShimmerAdapter();
        basicPresenter.callToGetLevels(PreferenceHelper.getInstance().getOrgId());

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Hides any keyboard left open by the search box or the dialog once the view is gone.
        CommonUtils.hideKeyboard(getActivity());
    }

    @Override
    public void isSuccess(int requestCode, boolean isSuccessful, String response) {
        // An answer that arrives after the screen was left has no view to show it on.
        if (getView() == null) return;

        // A parse failure still binds an empty list, so old rows disappear. A network failure
        // leaves the old adapter in place, and the shimmer is hidden in both cases.
        if (requestCode == 12) {

            shimmerRecyclerLevels.hideShimmerAdapter();
            if (isSuccessful) {
                levelsArrayList = new ArrayList<>();

                Triple<Boolean, String, List<Levels>> triple =
                        new Parse(getContext()).parseLevels(response);

                if (triple.component1()) {

                    levelsArrayList.addAll(triple.component3());
                } else {

                    DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.levels_mail_layout),
                            triple.component2());
                }

                setLevelsAdapter(levelsArrayList);
            } else {

                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.levels_mail_layout),
                        response);
            }
        } else if (requestCode == 13) {

            CommonUtils.progress_dialog_hide(getActivity(), progressDialog);
            if (isSuccessful) {

                // The Pair holds a Boolean success flag first and a message second. The message is
                // always shown, but the list reloads only on success.
                Pair pair = new Parse(getContext()).parseAddedLevel(response);
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.levels_mail_layout), (String) pair.second);
                if ((Boolean) pair.first) {

                    getLevels();
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.levels_mail_layout), response);
            }
        } else if (requestCode == 20) {

            // Codes 20 and 19 are both parsed as a delete and handled the same way.
            CommonUtils.progress_dialog_hide(getActivity(), progressDialog);
            if (isSuccessful) {

                Pair pair = new Parse(getContext()).parseDeleteLevel(response);
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.levels_mail_layout), (String) pair.second);
                if ((Boolean) pair.first) {

                    getLevels();
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.levels_mail_layout), response);
            }
        } else if (requestCode == 19) {
            CommonUtils.progress_dialog_hide(getActivity(), progressDialog);
            if (isSuccessful) {

                Pair pair = new Parse(getContext()).parseDeleteLevel(response);
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.levels_mail_layout), (String) pair.second);
                if ((Boolean) pair.first) {

                    getLevels();
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.levels_mail_layout), response);
            }

        } else if (requestCode == 21) {

            CommonUtils.progress_dialog_hide(getActivity(), progressDialog);
            if (isSuccessful) {

                // Code 21 is parsed as an update and then follows the same
                // show-message-then-reload-on-success pattern.
                Pair pair = new Parse(getContext()).parseUpdateLevel(response);
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.levels_mail_layout), (String) pair.second);
                if ((Boolean) pair.first) {

                    getLevels();
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.levels_mail_layout), response);
            }

        }

    }

    /**
     * Sets a fresh layout manager and adapter each time, so any filter on the previous adapter is
     * dropped.
     */
    private void setLevelsAdapter(List<Levels> levelsArrayList) {

        shimmerRecyclerLevels.setLayoutManager(new LinearLayoutManager(getContext()));

        levelsAdapter = new LevelsAdapter(this.getContext(), levelsArrayList, this);
        shimmerRecyclerLevels.setAdapter(levelsAdapter);
    }


    /**
     * Expects a Pair of (Levels, action string). Any other object leaves perform null, and nothing
     * happens.
     */
    @Override
    public void ObjectViewClick(Object object) {

        perform = null;
        if (object instanceof Pair) {

            Pair levelsPair = (Pair) object;
            selectedLevels = (Levels) levelsPair.first;
            perform = (String) levelsPair.second;
            // "levelDelete" only asks for confirmation here. The delete request waits for a "Yes"
            // in onSuccess.
            if ("levelDelete".equalsIgnoreCase((String) levelsPair.second)) {

                DialogUtils.showAppDialog(getActivity(), "Level", getString(R.string.do_you_want_to_delete),
                        this);

            } else if ("levelEdit".equalsIgnoreCase((String) levelsPair.second)) {

                CustomDialogFragment customDialogFragment = new CustomDialogFragment();

                // The edit dialog is prefilled with the level's display name. Its result returns
                // through onClickedDialog with type "levelEdit".
                customDialogFragment.newInstance("levelEdit", ((Levels) levelsPair.first).getLevelDisplayName()).show(getChildFragmentManager(), "levelDialogFragment");

            }
        }
    }

    @Override
    public void onSuccess(String content) {

        // A delete runs only when the answer is "Yes", in any letter case, and the last clicked
        // action was "levelDelete". Because perform is reset on each click, a later edit click
        // cannot trigger a delete.
        if (CommonUtils.isValidString(content) && content.equalsIgnoreCase("Yes")) {

            if ("levelDelete".equalsIgnoreCase(perform)) {

                deleteLevel();
            }
        }
    }

    /**
     * The body holds only x_user. The level id from selectedLevels goes as a separate argument, so
     * a row must have been clicked first.
     */
    private void deleteLevel() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("x_user", PreferenceHelper.getInstance().getOrgUserId());
            progressDialog = CommonUtils.showProgress(getActivity(),
                    "Level is deleting, Please wait....");

            basicPresenter.callToDeleteLevel(PreferenceHelper.getInstance().getOrgId(),
                    selectedLevels.getLevelId(), jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFailure() {

    }

    /**
     * Hides the keyboard and checks the stored org user id before anything is sent. If the id is
     * not valid, a snackbar is shown and no request is made.
     */
    @Override
    public void onClickedDialog(boolean isSuccess, String type, String value) {

        CommonUtils.hideKeyboard(getActivity());
        if (!CommonUtils.isValidProfileId(PreferenceHelper.getInstance().getOrgUserId())) {

            DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.levels_mail_layout),
                    getString(R.string.your_organization_details_not_found));
            return;
        }

        // An add sends levelDisplayName and x_user for the org. An edit sends the same body plus
        // selectedLevels' id. Any other type, such as "topicAdd", sends nothing.
        if (("levelAdd").equalsIgnoreCase(type)) {

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("levelDisplayName", value);
                jsonObject.put("x_user", PreferenceHelper.getInstance().getOrgUserId());
                progressDialog = CommonUtils.showProgress(getActivity(), getString(R.string.please_wait));

                basicPresenter.callToAddLevel(PreferenceHelper.getInstance().getOrgId(), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (("levelEdit").equalsIgnoreCase(type)) {

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("levelDisplayName", value);
                jsonObject.put("x_user", PreferenceHelper.getInstance().getOrgUserId());
                progressDialog = CommonUtils.showProgress(getActivity(),
                        "Level is updating, Please wait....");

                basicPresenter.callToUpdateLevel(PreferenceHelper.getInstance().getOrgId(),
                        selectedLevels.getLevelId(), jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the management role sees the add button. The same role check also gates the focus
     * wiring in initViews.
     */
    private void checkHavingAccessToAddLevels() {

        if (PreferenceHelper.getInstance().isManagementRole()) {
            addLevelView.setVisibility(View.VISIBLE);
        } else {

            addLevelView.setVisibility(View.GONE);
        }

    }
}
