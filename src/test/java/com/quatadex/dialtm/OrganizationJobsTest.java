/*
 * Robolectric tests for setting up an organisation: a user without one opens the form from the
 * home screen, fills it, chooses country, state, city and industry in searchable pickers, and
 * lands on the admin's main screen. Each test starts with logInWithoutOrg, which makes a new user
 * and stores its login. pick stands in for the round trip to a picker: it builds
 * SearchableActivity from the intent the form started, taps the named row and hands the picker's
 * result back to the form with that same intent. The validation test checks toasts and a
 * server-side snackbar while the form stays open.
 */
package com.quatadex.dialtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatadex.dialtm.activities.AddOrganizationActivity;
import com.quatadex.dialtm.activities.DialTmMainActivity;
import com.quatadex.dialtm.activities.SearchableActivity;
import com.quatadex.dialtm.fragment.AdminHomeFragment;
import com.quatadex.dialtm.model.CountryModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class OrganizationJobsTest extends AppTestCase {

    /**
     * Static counter giving each founder a new email and numbering the organisation names.
     */
    private static int founders;

    @Test
    public void createFromHomeWithPickedPlacesThenMainScreenShowsOrgAndAdminHome() {
        logInWithoutOrg();
        DialTmMainActivity home = Robolectric.buildActivity(DialTmMainActivity.class).setup().get();
        // The add button and cardView3 show while the user has no organisation.
        waitUntil(() -> home.findViewById(R.id.lottieAddOrg) != null && home.findViewById(R.id.cardView3).isShown());
        home.findViewById(R.id.lottieAddOrg).performClick();
        Intent add = waitForStarted(home);
        assertEquals(AddOrganizationActivity.class.getName(), add.getComponent().getClassName());

        AddOrganizationActivity form = Robolectric.buildActivity(AddOrganizationActivity.class, add).setup().get();
        String name = "Acme Works " + founders;
        fillForm(form, name);
        pick(form, R.id.editCountry, "selectCountry", "India");
        // The state picker is told the country already chosen; India's id is "IN".
        Intent stateRequest = pick(form, R.id.editState, "selectState", "Karnataka");
        assertEquals("IN", ((CountryModel) stateRequest.getSerializableExtra("alreadySelectedCountry")).getCountryId());
        pick(form, R.id.editCity, "selectCity", "Mysuru");
        pick(form, R.id.editIndustry, "selectIndustry", "Education");
        // The city pick has reached the form's field.
        assertEquals("Mysuru", text(form, R.id.editCity));

        form.findViewById(R.id.onCreateOrgClick).performClick();
        Intent next = waitForStarted(form);
        assertEquals(DialTmMainActivity.class.getName(), next.getComponent().getClassName());
        // The form restarts main with a flag saying it created an organisation.
        assertTrue(next.getBooleanExtra("createdNewOrg", false));
        // The server's record of the organisation, fields joined with "|", includes the picked
        // country, state and city codes.
        assertEquals("boss@acme.com|9876543210|12 Main Road|IN|KA|MYS|1", server.organization(name));

        DialTmMainActivity main = Robolectric.buildActivity(DialTmMainActivity.class, next).setup().get();
        assertEquals("Successfully created your organization", snackbarText(main));
        // Waits for the dashboard fragment to host AdminHomeFragment under "home" and for the home
        // layout to show.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("mainDashboard") != null
                && main.getSupportFragmentManager().findFragmentByTag("mainDashboard").getChildFragmentManager()
                .findFragmentByTag("home") instanceof AdminHomeFragment
                && main.findViewById(R.id.homeViewLayout).isShown());
        assertEquals(name, text(main, R.id.toolbarUserSubTitleView));
        // The add-organisation card is gone now that the user has one.
        assertFalse(main.findViewById(R.id.cardView3).isShown());
        // The role stored for the new organisation is admin.
        assertEquals("admin", preferences().getRoleName());
    }

    @Test
    public void emptyNameInvalidEmailOrTakenNameAreRefused() {
        logInWithoutOrg();
        AddOrganizationActivity form = Robolectric.buildActivity(AddOrganizationActivity.class).setup().get();
        // A state can't be picked before a country; no picker opens.
        form.findViewById(R.id.editState).performClick();
        assertEquals("Please select country", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        fillForm(form, "");
        form.findViewById(R.id.onCreateOrgClick).performClick();
        assertEquals("Please enter organization name", ShadowToast.getTextOfLatestToast());

        String taken = "Taken Org " + founders;
        // Another user takes the name first.
        server.createOrganization(taken, newUser("Other"));
        fillForm(form, taken);
        ((EditText) form.findViewById(R.id.editAdminMail)).setText("boss@acme");
        // "boss@acme" has no dot after the @, so the email check fails.
        form.findViewById(R.id.onCreateOrgClick).performClick();
        assertEquals("Please enter valid email", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.editAdminMail)).setText("boss@acme.com");
        pick(form, R.id.editCountry, "selectCountry", "India");
        pick(form, R.id.editState, "selectState", "Karnataka");
        pick(form, R.id.editCity, "selectCity", "Mysuru");
        pick(form, R.id.editIndustry, "selectIndustry", "Education");
        form.findViewById(R.id.onCreateOrgClick).performClick();
        // The name clash only surfaces from the server, as a snackbar; no screen starts and the
        // form stays.
        assertEquals("An organisation with this name already exists", waitForSnackbar(form));
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
    }

    @Test
    public void pickerTicksThePickAndSearchFiltersItsList() {
        logInWithoutOrg();
        AddOrganizationActivity form = Robolectric.buildActivity(AddOrganizationActivity.class).setup().get();
        pick(form, R.id.editCountry, "selectCountry", "India");
        // Reopening the picker shows the current pick ticked.
        form.findViewById(R.id.editCountry).performClick();
        SearchableActivity picker = Robolectric.buildActivity(SearchableActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        RecyclerView list = picker.findViewById(R.id.shimmerRecyclerSearchable);
        // The picker lists three countries.
        waitUntil(() -> rows(list).size() == 3);
        assertTrue(row(list, "India").findViewById(R.id.imageView14).isShown());
        assertFalse(row(list, "United States").findViewById(R.id.imageView14).isShown());

        EditText search = picker.findViewById(R.id.searchEt3);
        search.setText("united");
        // Filtering matches case-insensitive substrings: "united" keeps two rows, "KING" one.
        waitUntil(() -> rows(list).equals(List.of("United States", "United Kingdom")));
        search.setText("KING");
        waitUntil(() -> rows(list).equals(List.of("United Kingdom")));
        // Clearing the search brings all three back.
        search.setText("");
        waitUntil(() -> rows(list).size() == 3);
    }

    /** A user with no organisation, stored as the app's login stores one. */
    private void logInWithoutOrg() {
        String email = "founder" + (++founders) + "@example.com";
        String extId = server.addUser(email, "Secret#123", "Fiona", "Founder");
        // Cleared so no earlier organisation or role remains.
        preferences().clearAllPreferences();
        storeLogin(email, extId);
    }

    /**
     * Only the name varies; the other three values reach the stored record checked in the first
     * test.
     */
    private static void fillForm(AddOrganizationActivity form, String name) {
        ((EditText) form.findViewById(R.id.editOrgName)).setText(name);
        ((EditText) form.findViewById(R.id.editAdminMail)).setText("boss@acme.com");
        ((EditText) form.findViewById(R.id.editAdminContact)).setText("9876543210");
        ((EditText) form.findViewById(R.id.editAddress)).setText("12 Main Road");
    }

    /** Taps the field, picks the named row in the picker it opens and hands the answer back; gives the picker's intent. */
    private static Intent pick(AddOrganizationActivity form, int field, String searchType, String name) {
        form.findViewById(field).performClick();
        Intent request = shadowOf(form).getNextStartedActivity();
        assertEquals(SearchableActivity.class.getName(), request.getComponent().getClassName());
        // The extra named searchType tells the picker which list to show.
        assertTrue(request.hasExtra(searchType));
        SearchableActivity picker = Robolectric.buildActivity(SearchableActivity.class, request).setup().get();
        RecyclerView list = picker.findViewById(R.id.shimmerRecyclerSearchable);
        waitUntil(() -> rows(list).contains(name));
        row(list, name).findViewById(R.id.cust_details_sb_cv).performClick();
        // Tapping a row finishes the picker at once.
        assertTrue(picker.isFinishing());
        // Passing the same request intent lets the form match the result.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return request;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.text1);
            // Rows without text1 are skipped.
            if (text != null) {
                names.add(text.getText().toString());
            }
        }
        return names;
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.text1);
            if (text != null && text.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        // Fails listing the rows present.
        throw new AssertionError("no row " + name + " in " + rows(list));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
