/*
 * These Robolectric tests drive the levels and topics screens of the main activity through their
 * views, against a test server that each test seeds with a user, an organisation, levels and
 * topics. Every test first calls openHome (through openLevels or openTopics), which sets email,
 * orgId and activity; later helpers and server calls read those fields. showLevels and showTopics
 * then wait for the screen's fragment and its adapter. Rows are read from the RecyclerView's
 * laid-out children, add and edit dialogs are found by the tag "levelDialogFragment", and confirm
 * dialogs by ShadowDialog's latest dialog. Server answers arrive asynchronously, so every check
 * after an action polls with waitUntil.
 */
package com.quatadex.dialtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.google.android.material.textfield.TextInputLayout;
import com.quatadex.dialtm.activities.DialTmMainActivity;
import com.quatadex.dialtm.adapter.LevelsAdapter;
import com.quatadex.dialtm.adapter.TopicsAdapter;
import com.quatadex.dialtm.app.AppController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class LevelsAndTopicsJobsTest extends AppTestCase {

    /**
     * Static so it keeps counting across tests (JUnit makes a new instance per test), giving each
     * test its own email and organisation name.
     */
    private static int members;

    /**
     * Set by openHome; any helper that reads it or activity must run after openHome.
     */
    private String email;
    private String orgId;
    private DialTmMainActivity activity;

    @Test
    public void adminAddsRenamesAndDeletesALevel() {
        // No level names are passed, so the list starts empty and the add flow is the only source
        // of rows.
        Fragment levels = openLevels("admin");
        assertEquals(View.VISIBLE, levels.getView().findViewById(R.id.addLevelView).getVisibility());

        levels.getView().findViewById(R.id.addLevelView).performClick();
        DialogFragment dialog = dialog(levels);
        // "ab" has two characters, under the three-character minimum, so the dialog stays open
        // with an error and is reused for the next submit.
        submitLevel(dialog, "ab");
        assertEquals("Please enter valid level name and minimum length 3 characters",
                ((TextInputLayout) dialog.getView().findViewById(R.id.textInputEmail)).getError().toString());
        submitLevel(dialog, "Subject");
        waitForSnackbar("Successfully added new level");
        waitUntil(() -> rows(levels, R.id.shimmerRecyclerLevels).equals(List.of("Subject")));

        // The row's imageView13 opens the same tagged dialog prefilled with the level's current
        // name, so renaming goes through submitLevel as well.
        row(levels, R.id.shimmerRecyclerLevels, 0).findViewById(R.id.imageView13).performClick();
        dialog = dialog(levels);
        assertEquals("Subject", ((EditText) dialog.getView().findViewById(R.id.meetingCodeEt)).getText().toString());
        submitLevel(dialog, "Course");
        waitForSnackbar("Level updated");
        waitUntil(() -> rows(levels, R.id.shimmerRecyclerLevels).equals(List.of("Course")));

        // "No" keeps the level; "Yes" deletes it.
        row(levels, R.id.shimmerRecyclerLevels, 0).findViewById(R.id.imageView12).performClick();
        answer("Do you want to delete?", DialogInterface.BUTTON_NEGATIVE);
        // The latest dialog must not be a progress dialog, showing that answering "No" started no
        // delete work.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        row(levels, R.id.shimmerRecyclerLevels, 0).findViewById(R.id.imageView12).performClick();
        answer("Do you want to delete?", DialogInterface.BUTTON_POSITIVE);
        waitForSnackbar("Level deleted");
        waitUntil(() -> rows(levels, R.id.shimmerRecyclerLevels).isEmpty());
    }

    @Test
    public void moderatorAddsATopicOneFieldPerLevelAndDeletesIt() {
        // A second organisation with its own level "Grade" exists, so the two-field check below
        // shows the dialog builds fields only from this organisation's levels.
        String orgOfOthers = server.createOrganization("Other org " + members, newUser("Other"));
        server.addLevel(orgOfOthers, "Grade");
        Fragment topics = openTopics("moderator", "Subject", "Chapter");

        topics.getView().findViewById(R.id.addTopicView).performClick();
        DialogFragment dialog = dialog(topics);
        LinearLayout fields = dialog.getView().findViewById(R.id.linearView);
        // One TextInputLayout per level, in level order: Subject first, Chapter second, each
        // hinted "Enter " plus the level name.
        assertEquals(2, fields.getChildCount());
        TextInputLayout subject = (TextInputLayout) fields.getChildAt(0);
        TextInputLayout chapter = (TextInputLayout) fields.getChildAt(1);
        assertEquals("Enter Subject", subject.getHint().toString());
        assertEquals("Enter Chapter", chapter.getHint().toString());

        subject.getEditText().setText("Maths");
        chapter.getEditText().setText("Al");
        dialog.getView().findViewById(R.id.button7).performClick();
        // "Al" fails the three-character rule, and the error lands only on that field, naming its
        // level.
        assertEquals("Please enter valid Chapter and minimum length 3 characters", chapter.getError().toString());
        chapter.getEditText().setText("Algebra");
        dialog.getView().findViewById(R.id.button7).performClick();
        waitForSnackbar("Successfully added new topic");
        // A topic row joins the field values with "/" in level order: "Maths" and "Algebra" give
        // "Maths/Algebra".
        waitUntil(() -> rows(topics, R.id.shimmerRecyclerTopics).equals(List.of("Maths/Algebra")));

        row(topics, R.id.shimmerRecyclerTopics, 0).findViewById(R.id.imageView15).performClick();
        answer("Do you want to delete?", DialogInterface.BUTTON_POSITIVE);
        waitForSnackbar("Successfully deleted topic");
        waitUntil(() -> rows(topics, R.id.shimmerRecyclerTopics).isEmpty());
    }

    @Test
    public void withoutLevelsNoTopicCanBeAdded() {
        Fragment topics = openTopics("admin");
        // With no levels, opening the screen already reports that a level is needed.
        waitForSnackbar("Levels are not found to add topic,Please add first level.");

        topics.getView().findViewById(R.id.addTopicView).performClick();
        waitForSnackbar("Levels are not found to add topic");
        // The add click shows only the snackbar; no dialog fragment is ever attached.
        assertNull(topics.getChildFragmentManager().findFragmentByTag("levelDialogFragment"));
    }

    @Test
    public void searchBoxFiltersEachList() {
        Fragment levels = openLevels("admin", "Subject", "Chapter", "Section");
        ((EditText) levels.getView().findViewById(R.id.searchEt)).setText("sEc");
        waitUntil(() -> rows(levels, R.id.shimmerRecyclerLevels).equals(List.of("Section")));
        ((EditText) levels.getView().findViewById(R.id.searchEt)).setText("");
        waitUntil(() -> rows(levels, R.id.shimmerRecyclerLevels).size() == 3);

        // Topics are added after the levels screen loaded; showTopics loads them fresh, so both
        // appear.
        server.addTopic(orgId, "Maths/Algebra/Linear");
        server.addTopic(orgId, "Physics/Optics/Lenses");
        Fragment topics = showTopics();
        waitUntil(() -> rows(topics, R.id.shimmerRecyclerTopics).size() == 2);
        ((EditText) topics.getView().findViewById(R.id.searchEt4)).setText("optics");
        waitUntil(() -> rows(topics, R.id.shimmerRecyclerTopics).equals(List.of("Physics/Optics/Lenses")));
    }

    @Test
    public void attendeeSeesBothListsWithoutChanges() {
        Fragment levels = openLevels("participant", "Subject");
        // Added after the levels screen is open; it only shows once the topics screen loads.
        server.addTopic(orgId, "Maths");
        waitUntil(() -> rows(levels, R.id.shimmerRecyclerLevels).equals(List.of("Subject")));
        // For a participant the add button and each row's edit and delete icons are GONE.
        assertEquals(View.GONE, levels.getView().findViewById(R.id.addLevelView).getVisibility());
        assertEquals(View.GONE, row(levels, R.id.shimmerRecyclerLevels, 0).findViewById(R.id.imageView13).getVisibility());
        assertEquals(View.GONE, row(levels, R.id.shimmerRecyclerLevels, 0).findViewById(R.id.imageView12).getVisibility());

        Fragment topics = showTopics();
        waitUntil(() -> rows(topics, R.id.shimmerRecyclerTopics).equals(List.of("Maths")));
        assertEquals(View.GONE, topics.getView().findViewById(R.id.addTopicView).getVisibility());
        assertEquals(View.GONE, row(topics, R.id.shimmerRecyclerTopics, 0).findViewById(R.id.imageView15).getVisibility());
    }

    @Test
    public void serverRefusalsShowTheirMessageAndChangeNothing() {
        Fragment levels = openLevels("admin", "Subject", "Chapter");
        // Rows keep the order in which the levels were added.
        waitUntil(() -> rows(levels, R.id.shimmerRecyclerLevels).equals(List.of("Subject", "Chapter")));

        levels.getView().findViewById(R.id.addLevelView).performClick();
        // A lowercase copy of an existing name is expected to be refused as a duplicate.
        submitLevel(dialog(levels), "subject");
        waitForSnackbar("This level already exists");
        // Waits for the first snackbar to clear, so the identical message after the rename is a
        // new one and not the old one still showing.
        waitUntil(() -> snackbarText(activity) == null);

        // Renaming the second row, "Chapter", to "Subject" hits the same duplicate refusal.
        row(levels, R.id.shimmerRecyclerLevels, 1).findViewById(R.id.imageView13).performClick();
        submitLevel(dialog(levels), "Subject");
        waitForSnackbar("This level already exists");

        // Demoted while the screen is open: the server refuses the change itself.
        server.addMember(orgId, email, "participant");
        // Baseline count of Volley dispatcher threads, taken before the DELETE starts its own
        // queue.
        long dispatchers = networkThreads();
        row(levels, R.id.shimmerRecyclerLevels, 0).findViewById(R.id.imageView12).performClick();
        answer("Do you want to delete?", DialogInterface.BUTTON_POSITIVE);
        waitForSnackbar("Only an admin or moderator may change this");
        // The DELETE's own queue stops once its answer is in.
        waitUntil(() -> networkThreads() <= dispatchers);
        // A fresh load from the server still lists both levels, proving the refused delete removed
        // nothing.
        Fragment reloaded = showLevels();
        waitUntil(() -> rows(reloaded, R.id.shimmerRecyclerLevels).equals(List.of("Subject", "Chapter")));
    }

    /** Signs in a member of a new organisation with the given role, as login and the profile load store it, and opens the home screen. */
    private void openHome(String role, String... levelNames) {
        // The counter plus nanoTime keeps the address unique within a run and across repeated runs
        // against the same server.
        email = "levels" + (++members) + "." + System.nanoTime() + "@example.com";
        String extId = server.addUser(email, "Secret#123", "Lee", "Tester");
        // An admin owns the organisation; any other role joins one owned by a separate new user.
        orgId = server.createOrganization("Levels org " + members, role.equals("admin") ? email : newUser("Admin"));
        String orgUserId = server.addMember(orgId, email, role);
        for (String levelName : levelNames) {
            server.addLevel(orgId, levelName);
        }
        // Stored before the activity is built, so its start-up sees a signed-in member with this
        // organisation and role.
        storeLogin(email, extId);
        preferences().setOrgId(orgId);
        preferences().setOrgUserId(orgUserId);
        preferences().setRoleName(role);
        activity = Robolectric.buildActivity(DialTmMainActivity.class).setup().get();
        // textView30 is the home tile that opens Levels; its presence means the home screen is
        // shown.
        waitUntil(() -> activity.findViewById(R.id.textView30) != null);
    }

    private Fragment openLevels(String role, String... levelNames) {
        openHome(role, levelNames);
        return showLevels();
    }

    /** Opens the levels screen from the home screen, or the way the home screen does. */
    private Fragment showLevels() {
        // After another screen replaced the home screen the tile is gone, so the same screen
        // change is asked of AppController by name.
        View levelsLink = activity.findViewById(R.id.textView30);
        if (levelsLink != null) {
            levelsLink.performClick();
        } else {
            AppController.getInstance().updateFragmentViewListener("Levels");
        }
        Fragment levels = shown("Levels");
        // The adapter is set once the list has loaded, so rows can be read after this.
        waitUntil(() -> list(levels, R.id.shimmerRecyclerLevels).getAdapter() instanceof LevelsAdapter);
        return levels;
    }

    private Fragment openTopics(String role, String... levelNames) {
        openHome(role, levelNames);
        return showTopics();
    }

    /** Opens the topics screen from the home screen, or the way the home screen does. */
    private Fragment showTopics() {
        View topicsLink = activity.findViewById(R.id.textView29);
        if (topicsLink != null) {
            topicsLink.performClick();
        } else {
            AppController.getInstance().updateFragmentViewListener("Topics");
        }
        Fragment topics = shown("Topics");
        // Besides the adapter, waits until the add button has left INVISIBLE, so later checks see
        // it settled at VISIBLE or GONE.
        waitUntil(() -> list(topics, R.id.shimmerRecyclerTopics).getAdapter() instanceof TopicsAdapter
                && topics.getView().findViewById(R.id.addTopicView).getVisibility() != View.INVISIBLE);
        return topics;
    }

    private Fragment shown(String tag) {
        // Waits for the tagged fragment to be resumed with a view, then looks it up again because
        // the lambda's local is not visible outside.
        waitUntil(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isResumed() && f.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    private static View row(Fragment fragment, int id, int position) {
        // The child index matches the adapter position only while the list is unscrolled.
        return list(fragment, id).getChildAt(position);
    }

    /** The texts of the rows the list shows. */
    private static List<String> rows(Fragment fragment, int id) {
        RecyclerView list = list(fragment, id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a text1 view are skipped rather than failing.
            TextView text = list.getChildAt(i).findViewById(R.id.text1);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The add or edit dialog the screen shows (both screens give it this tag). */
    private static DialogFragment dialog(Fragment screen) {
        waitUntil(() -> {
            DialogFragment dialog = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("levelDialogFragment");
            // Requires the dialog to be showing, not just attached, so its fields can be filled.
            return dialog != null && dialog.getView() != null && dialog.getDialog().isShowing();
        });
        return (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("levelDialogFragment");
    }

    private static void submitLevel(DialogFragment dialog, String name) {
        ((EditText) dialog.getView().findViewById(R.id.meetingCodeEt)).setText(name);
        // button5 submits the dialog; the name set just before is what gets validated.
        dialog.getView().findViewById(R.id.button5).performClick();
    }

    /** Answers the confirm dialog with the given button. */
    private static void answer(String message, int button) {
        // The confirm dialog may appear after the click returns, so this polls; the message check
        // makes sure it is the expected dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
    }

    private static long networkThreads() {
        // Counts live Volley NetworkDispatcher threads among all JVM threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    private void waitForSnackbar(String text) {
        // Compares in this order because the snackbar text may be null when none is showing.
        waitUntil(() -> text.equals(snackbarText(activity)));
    }
}
