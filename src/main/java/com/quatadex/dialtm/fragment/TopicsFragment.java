/*
 * Lists an organization's topics and lets the user search, add and delete them. getTopics fires
 * the levels and topics requests through BasicPresenter, and isSuccess routes each reply by
 * request code: 12 for levels, 15 for topics, 16 for add, 18 for delete. Levels fill
 * levelArrayList, which the add button needs before it opens MultiDynamicTopicsDialogFragment; the
 * entered name returns through onClickedDialog while the fragment is AppController's
 * dialog-fragment listener. Deletion runs from an adapter click to a confirmation dialog to
 * onSuccess("Yes") to the presenter. Every successful add or delete reloads everything through
 * getTopics.
 */
package com.quatadex.dialtm.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatadex.dialtm.ObjectViewClickListener;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.activities.DialTmMainActivity;
import com.quatadex.dialtm.adapter.TopicsAdapter;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.AlertDialogListener;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.interfaces.DialogFragmentListener;
import com.quatadex.dialtm.model.Levels;
import com.quatadex.dialtm.model.Topics;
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

public class TopicsFragment extends Fragment implements BasicListener, ObjectViewClickListener, AlertDialogListener, DialogFragmentListener {
    ShimmerRecyclerView shimmerRecyclerTopics;
    BasicPresenter basicPresenter;
    List<Topics> topicsList = new ArrayList<>();
    TopicsAdapter topicsAdapter;
    ProgressDialog progressDialog;
    LinearLayout addTopicView;
    View view;
    AppCompatEditText searchEt;
    /**
     * Action string from the last adapter click; only "topicDelete" leads anywhere.
     */
    String perform;
    /**
     * Read by deleteSelectedTopic when the confirmation answer arrives.
     */
    Topics selectedTopic;
    /**
     * Kept so a second tap while the dialog is showing does not open another one.
     */
    MultiDynamicTopicsDialogFragment topicsDialogFragment;
    /**
     * Starts empty and is replaced only by a successful, non-empty levels reply.
     */
    ArrayList<Levels> levelArrayList = new ArrayList<>();

    @Override
    public void onResume() {
        // Registered before super.onResume and cleared only in onDestroy.
        AppController.getInstance().registerDialogFragmentListener(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        AppController.getInstance().unregisterDialogFragmentListener();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topics, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DialTmMainActivity) requireActivity()).setTitle(true, "Topics");
        initViews(view);
        initComponents();
    }

    private void initViews(View view) {
        this.view = view;
        shimmerRecyclerTopics = view.findViewById(R.id.shimmerRecyclerTopics);
        addTopicView = view.findViewById(R.id.addTopicView);
        searchEt = view.findViewById(R.id.searchEt4);
        // The add button starts out invisible. checkHavingAccessToAddTopics reveals or hides it
        // once the levels response arrives.
        addTopicView.setVisibility(View.INVISIBLE);

        (addTopicView).setOnClickListener(v -> onAddTopicOnClick());

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Before the first topics reply there is no adapter, so typing filters nothing.
                if (topicsAdapter != null) {
                    if (topicsAdapter.getFilter() != null) {
                        topicsAdapter.getFilter().filter(searchEt.getEditableText().toString());
                    }
                }
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The Next key hides the keyboard and moves focus to the add button; returning
                // false still lets default handling run.
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    CommonUtils.hideKeyboard(getActivity());
                    addTopicView.requestFocus();
                }
                return false;
            }
        });

        // For management users, every focus direction from the add button leads to imageView15.
        if (PreferenceHelper.getInstance().isManagementRole()) {
            view.findViewById(R.id.addTopicView).setNextFocusDownId(R.id.imageView15);
            view.findViewById(R.id.addTopicView).setNextFocusRightId(R.id.imageView15);
            view.findViewById(R.id.addTopicView).setNextFocusForwardId(R.id.imageView15);
        }
    }

    private void onAddTopicOnClick() {

        // Adding needs levels, so this waits until a levels reply has filled the list.
        if (CommonUtils.isValidObject(levelArrayList)) {
            // A new dialog is built only when none exists or the previous one is no longer
            // showing.
            if (topicsDialogFragment == null || topicsDialogFragment.getDialog() == null || !topicsDialogFragment.getDialog().isShowing()) {
                topicsDialogFragment = new MultiDynamicTopicsDialogFragment();
                // The instance returned by newInstance is the one shown. The "topicAdd" action it
                // carries is what onClickedDialog later matches.
                topicsDialogFragment = topicsDialogFragment.newInstance("topicAdd", "", levelArrayList);
                topicsDialogFragment.show(getChildFragmentManager(), "levelDialogFragment");
            }
        } else {
            DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.topics_main_layout), "Levels are not found to add topic");
        }
    }

    private void initComponents() {
        // The presenter reports every request back through isSuccess on this fragment.
        basicPresenter = new BasicPresenter(getContext(), this);
        getTopics();
    }

    private void getTopics() {
        // Clearing the search first means the reloaded list starts unfiltered.
        searchEt.setText("");
        shimmerRecyclerTopics.showShimmerAdapter();
        // Both requests go out back to back. Their replies may arrive in either order, and
        // isSuccess handles each code on its own.
        basicPresenter.callToGetLevels(PreferenceHelper.getInstance().getOrgId());
        basicPresenter.callToGetTopics(PreferenceHelper.getInstance().getOrgId());
    }

    @Override
    public void isSuccess(int requestCode, boolean isSuccess, String response) {
        // An answer that arrives after the screen was left has no view to show it on.
        if (getView() == null) return;

        if (requestCode == 12) {
            // The add button's visibility is decided on every levels reply, whether it succeeded
            // or failed.
            checkHavingAccessToAddTopics();
            if (isSuccess) {
                Triple<Boolean, String, List<Levels>> levelData = new Parse(getContext()).parseLevels(response);
                if (levelData.component1()) {
                    List<Levels> levelsList = levelData.component3();
                    if (!CommonUtils.isValidObject(levelsList))
                        DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.topics_main_layout), "Levels are not found to add topic,Please add first level.");
                    else {
                        // A fresh list replaces the old one, so repeated reloads do not pile up
                        // duplicate levels.
                        levelArrayList = new ArrayList<>();
                        levelArrayList.addAll(levelsList);
                    }
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.topics_main_layout), "Levels are not found to add topic,Please add first level.");
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.topics_main_layout), response);
            }
        }

        if (requestCode == 15) {
            // The placeholder is removed whether the request succeeded or failed.
            shimmerRecyclerTopics.hideShimmerAdapter();
            if (isSuccess) {
                Triple<Boolean, String, List<Topics>> triple = new Parse(getContext()).parseTopics(response);
                // The parsed list is shown even when the parse flag is false; the message is shown
                // in that case as well.
                setTopicssAdapter(triple.component3());
                if (!triple.component1()) {
                    DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.topics_main_layout), triple.component2());
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.topics_main_layout), response);
            }
        } else if (requestCode == 16) {
            // Hides the progress dialog that onClickedDialog opened before the add request.
            CommonUtils.progress_dialog_hide(getActivity(), progressDialog);
            if (isSuccess) {
                Pair<Boolean, String> pair = new Parse(getContext()).parseAddedTopics(response);
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.topics_main_layout), pair.second);
                // Only a confirmed add triggers a full reload of levels and topics.
                if (pair.first) {
                    getTopics();
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.topics_main_layout), response);
            }
        } else if (requestCode == 18) {
            CommonUtils.progress_dialog_hide(getActivity(), progressDialog);
            if (isSuccess) {
                Pair<Boolean, String> pair = new Parse(getContext()).parseDeleteTopic(response);
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.topics_main_layout), pair.second);
                if (pair.first) {
                    // After a confirmed delete, the field is cleared, the adapter is notified and
                    // both lists are reloaded.
                    topicsList = new ArrayList<>();
                    if (topicsAdapter != null) {
                        topicsAdapter.notifyDataSetChanged();
                    }
                    getTopics();
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.topics_main_layout), response);
            }
        }
    }

    /**
     * Every topics reply builds a new layout manager and adapter. The adapter gets this fragment
     * as its click listener, which routes clicks to ObjectViewClick.
     */
    private void setTopicssAdapter(List<Topics> topicsList) {
        this.topicsList = topicsList;
        shimmerRecyclerTopics.setLayoutManager(new LinearLayoutManager(getContext()));
        topicsAdapter = new TopicsAdapter(getContext(), topicsList, this);
        shimmerRecyclerTopics.setAdapter(topicsAdapter);
    }

    @Override
    public void onError() {

    }

    @Override
    public void ObjectViewClick(Object object) {
        // Reset first, so a click that is not a Pair leaves no stale action.
        perform = null;
        if (object instanceof Pair) {
            // Unchecked cast: it assumes the adapter sends a Topics paired with an action string.
            Pair<Topics, String> pair = (Pair<Topics, String>) object;
            selectedTopic = pair.first;
            perform = pair.second;
            if ("topicDelete".equalsIgnoreCase(pair.second)) {
                // The user's answer comes back through onSuccess.
                DialogUtils.showAppDialog(getActivity(), "Topic", getString(R.string.do_you_want_to_delete), this);
            }
        }
    }

    @Override
    public void onSuccess(String isSuccessMesssage) {

        if (CommonUtils.isValidString(isSuccessMesssage)) {
            // Only a case-insensitive "Yes" deletes; any other answer does nothing.
            if ("Yes".equalsIgnoreCase(isSuccessMesssage)) {
                deleteSelectedTopic();
            }
        }
    }

    private void deleteSelectedTopic() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The body carries only the user id; the org id and topic id go to the presenter as
            // separate arguments.
            jsonObject.put("x_user", PreferenceHelper.getInstance().getOrgUserId());
            progressDialog = CommonUtils.showProgress(getActivity(), "Topic is deleting, Please wait....");
            basicPresenter.callToDeleteTopic(PreferenceHelper.getInstance().getOrgId(), selectedTopic.getTopicId(), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onClickedDialog(boolean confirmToCreate, String action, String levelName) {

        CommonUtils.hideKeyboard(getActivity());
        // Without a valid org user id, nothing is sent for any action.
        if (!CommonUtils.isValidProfileId(PreferenceHelper.getInstance().getOrgUserId())) {
            DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.topics_main_layout), getString(R.string.your_organization_details_not_found));
            return;
        }

        // The levelName argument is sent as the new topic's name under "topicGenerateName".
        if ("topicAdd".equalsIgnoreCase(action)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("topicGenerateName", levelName);
                jsonObject.put("x_user", PreferenceHelper.getInstance().getOrgUserId());
                progressDialog = CommonUtils.showProgress(getActivity(), getString(R.string.please_wait));
                basicPresenter.callToAddTopics(PreferenceHelper.getInstance().getOrgId(), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called on each levels reply: management users see the add button, and others have it removed
     * from the layout.
     */
    private void checkHavingAccessToAddTopics() {
        if (PreferenceHelper.getInstance().isManagementRole()) {
            addTopicView.setVisibility(View.VISIBLE);
        } else {
            addTopicView.setVisibility(View.GONE);
        }
    }
}
