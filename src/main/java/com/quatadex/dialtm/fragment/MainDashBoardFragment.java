/*
 * Shows a bottom navigation bar and swaps the screen for the chosen tab into the mainDashLayout
 * container through the child fragment manager. The home tab shows AdminHomeFragment for a
 * management role and ParticipantHomeFragment otherwise, and the call tab shows CallLogFragment.
 * Each home screen receives this fragment's own arguments. Because the views above the bar differ
 * per tab, each tab switch also rewires which view a remote's up and left keys reach from the tab
 * buttons.
 */
package com.quatadex.dialtm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.utils.PreferenceHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainDashBoardFragment extends Fragment {

    private String TAG = getClass().getSimpleName();

    View mainDashLayout, view;
    BottomNavigationView navigation;
    View navigationCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_main_dash_board, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /*Initialize components*/
    private void initViews(View view) {
        this.view = view;
        mainDashLayout = view.findViewById(R.id.mainDashLayout);
        navigation = view.findViewById(R.id.navigation);

        /*To set focus with remote navigation*/
        navigationCall = navigation.findViewById(R.id.navigation_call);
        // Gives the call tab a drawable that highlights it when it has remote focus.
        navigationCall.setBackgroundResource(com.quatadex.library.R.drawable.focus_drawer_rect);
        // Focus targets are looked up by id from the root of the view hierarchy when focus moves,
        // so they can name views in the toolbar or inside the child screen rather than in this
        // layout.
        navigation.findViewById(R.id.navigation_home).setNextFocusUpId(R.id.toolbarProfileLl);
        navigation.findViewById(R.id.navigation_home).setNextFocusLeftId(R.id.lottieStartMeeting);
        navigation.findViewById(R.id.navigation_call).setNextFocusUpId(R.id.toolbarProfileLl);
        // Home starts with focus so a remote can act at once, and it gets the same focus highlight
        // as the call tab.
        navigation.findViewById(R.id.navigation_home).requestFocus();
        navigation.findViewById(R.id.navigation_home).setBackgroundResource(com.quatadex.library.R.drawable.focus_drawer_rect);

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // The home screen is loaded only for a logged-in user and only when no screen was restored
        // there; otherwise mainDashLayout is left as it is until a tab is picked.
        if (PreferenceHelper.getInstance().isUserLogin() && getChildFragmentManager().findFragmentById(R.id.mainDashLayout) == null)
            setDefaultFragment();
    }

    /**
     * Replaces whatever is in the container with the role-based home screen under the tag "home";
     * commit() runs the change asynchronously on the main thread.
     */
    public void setDefaultFragment() {
        Fragment fragment;
        if (PreferenceHelper.getInstance().isManagementRole())
            fragment = new AdminHomeFragment();
        else
            fragment = new ParticipantHomeFragment();
        // Passes on this fragment's arguments as they are, including null when none were set.
        fragment.setArguments(getArguments());
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.mainDashLayout, fragment, "home").commit();
    }

    /**
     * Shared by the tab listener to swap any screen into the container under the given tag.
     */
    public void setFragmentView(Fragment fragment, String tagName) {
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.mainDashLayout, fragment, tagName).commit();
    }

    /**
     * Returning true marks the tapped item as selected; returning false leaves the bar's selection
     * unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.navigation_home) {
                Fragment fragment;
                if (PreferenceHelper.getInstance().isManagementRole())
                    fragment = new AdminHomeFragment();
                else
                    fragment = new ParticipantHomeFragment();
                fragment.setArguments(getArguments());
                setFragmentView(fragment, "home");
                // Restores the home screen's focus targets, which the call tab replaces with the
                // call log's search field.
                navigation.findViewById(R.id.navigation_home).setNextFocusUpId(R.id.toolbarProfileLl);
                navigation.findViewById(R.id.navigation_home).setNextFocusLeftId(R.id.lottieStartMeeting);
                navigation.findViewById(R.id.navigation_call).setNextFocusUpId(R.id.toolbarProfileLl);
                return true;
            } else if (itemId == R.id.navigation_call) {
                CallLogFragment callLogFragment = new CallLogFragment();
                setFragmentView(callLogFragment, "callLogFragment");
                // The call log's search field becomes the target above both tabs.
                navigation.findViewById(R.id.navigation_home).setNextFocusUpId(R.id.searchEt2);
                navigation.findViewById(R.id.navigation_call).setNextFocusUpId(R.id.searchEt2);
                return true;
            }
            // Any other menu id is not handled, so it is not shown as selected.
            return false;
        }

    };


}
