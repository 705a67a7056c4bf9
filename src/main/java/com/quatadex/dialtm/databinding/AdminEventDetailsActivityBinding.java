/*
 * Binds the admin event-details layout to typed fields: a RelativeLayout root, a NestedScrollView,
 * a RecyclerView, two image views, a nested toolbar binding and many text views. inflate builds
 * the tree from the layout resource and hands its root to bind. bind looks up 32 children by id in
 * a fixed order and passes them, together with the root, to the private constructor. A single
 * missing child aborts the whole bind with a NullPointerException naming its id, so an instance
 * always has every field set. The root doubles as meetingMainLayout, and the toolbar is reachable
 * only through toolView's own binding.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;

public final class AdminEventDetailsActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; meetingMainLayout refers to this same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkInTicketsView;

  /**
   * Bound from the id entries_details_list; the resource name is snake_case while only the field
   * is camelCase, so search the layout for the underscore form.
   */
  @NonNull
  public final AppCompatTextView entriesDetailsList;

  @NonNull
  public final LinearLayout eventDetailLayout;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatImageView imageView6;

  /**
   * Not found by id: bind assigns the root itself here, so changes made through either this field
   * or getRoot() affect the same view.
   */
  @NonNull
  public final RelativeLayout meetingMainLayout;

  @NonNull
  public final TextView pendingTicketsView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RecyclerView shimmerRecyclerEntriesView;

  @NonNull
  public final TextView soldTicketsView;

  /**
   * Bound from the id status_view, the snake_case form of this field's name.
   */
  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  /**
   * Declared as AppCompatTextView, as are textView27 and entriesDetailsList; bind assigns the
   * lookup result to this type, so a view of another class under this id throws ClassCastException
   * in bind.
   */
  @NonNull
  public final AppCompatTextView textView26;

  @NonNull
  public final AppCompatTextView textView27;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Holds a ToolBarBinding built from the view with id tool_view, not that view itself; the
   * toolbar's widgets are reached through the binding's fields.
   */
  @NonNull
  public final ToolBarBinding toolView;

  @NonNull
  public final TextView totalTicketsView;

  /**
   * Takes the root plus 33 field values in the same order as the call in bind. Many parameters
   * share the TextView type, so a swapped argument would still compile but bind the wrong view;
   * only the matching order keeps each field tied to its id.
   */
  private AdminEventDetailsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkInTicketsView, @NonNull AppCompatTextView entriesDetailsList,
      @NonNull LinearLayout eventDetailLayout, @NonNull AppCompatImageView imageView5,
      @NonNull AppCompatImageView imageView6, @NonNull RelativeLayout meetingMainLayout,
      @NonNull TextView pendingTicketsView, @NonNull NestedScrollView scroll,
      @NonNull RecyclerView shimmerRecyclerEntriesView, @NonNull TextView soldTicketsView,
      @NonNull TextView statusView, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull AppCompatTextView textView26, @NonNull AppCompatTextView textView27,
      @NonNull TextView textView40, @NonNull TextView textView41, @NonNull TextView textView42,
      @NonNull TextView textView62, @NonNull TextView textView63, @NonNull TextView textView64,
      @NonNull TextView textView65, @NonNull TextView textView66, @NonNull TextView textView67,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull ToolBarBinding toolView,
      @NonNull TextView totalTicketsView) {
    this.rootView = rootView;
    this.checkInTicketsView = checkInTicketsView;
    this.entriesDetailsList = entriesDetailsList;
    this.eventDetailLayout = eventDetailLayout;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.meetingMainLayout = meetingMainLayout;
    this.pendingTicketsView = pendingTicketsView;
    this.scroll = scroll;
    this.shimmerRecyclerEntriesView = shimmerRecyclerEntriesView;
    this.soldTicketsView = soldTicketsView;
    this.statusView = statusView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.toolView = toolView;
    this.totalTicketsView = totalTicketsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminEventDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminEventDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation rather than by the inflater, so the
    // returned value is always this layout's root; passing true with a null parent is not allowed
    // because addView is called on it.
    View root = inflater.inflate(R.layout.admin_event_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminEventDetailsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so when a break leaves this block, id names the missing
    // view. The checks run in field-name string order, where textView8 and textView9 come after
    // textView67; if both textView9 and textView10 are absent, textView10 is reported because it
    // is checked first.
    missingId: {
      id = R.id.checkInTicketsView;
      TextView checkInTicketsView = ViewBindings.findChildViewById(rootView, id);
      if (checkInTicketsView == null) {
        break missingId;
      }

      id = R.id.entries_details_list;
      AppCompatTextView entriesDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (entriesDetailsList == null) {
        break missingId;
      }

      id = R.id.eventDetailLayout;
      LinearLayout eventDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailLayout == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // The root is cast, not searched for, and this step is reached only after the first five
      // lookups succeed; a root that is not a RelativeLayout throws ClassCastException here
      // instead of the missing-view exception.
      RelativeLayout meetingMainLayout = (RelativeLayout) rootView;

      id = R.id.pendingTicketsView;
      TextView pendingTicketsView = ViewBindings.findChildViewById(rootView, id);
      if (pendingTicketsView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shimmerRecyclerEntriesView;
      RecyclerView shimmerRecyclerEntriesView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerEntriesView == null) {
        break missingId;
      }

      id = R.id.soldTicketsView;
      TextView soldTicketsView = ViewBindings.findChildViewById(rootView, id);
      if (soldTicketsView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView26;
      AppCompatTextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      AppCompatTextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tool_view;
      // Found as a plain View because typed access goes through ToolBarBinding; its absence is
      // reported like that of any other required view.
      View toolView = ViewBindings.findChildViewById(rootView, id);
      if (toolView == null) {
        break missingId;
      }
      // Built before totalTicketsView is checked, so if that last lookup fails, this toolbar
      // binding is dropped along with the views already found.
      ToolBarBinding toolViewBinding = ToolBarBinding.bind(toolView);

      id = R.id.totalTicketsView;
      TextView totalTicketsView = ViewBindings.findChildViewById(rootView, id);
      if (totalTicketsView == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded; the first argument and meetingMainLayout are
      // the same root object.
      return new AdminEventDetailsActivityBinding((RelativeLayout) rootView, checkInTicketsView,
          entriesDetailsList, eventDetailLayout, imageView5, imageView6, meetingMainLayout,
          pendingTicketsView, scroll, shimmerRecyclerEntriesView, soldTicketsView, statusView,
          textView10, textView11, textView12, textView13, textView17, textView18, textView19,
          textView26, textView27, textView40, textView41, textView42, textView62, textView63,
          textView64, textView65, textView66, textView67, textView8, textView9, toolViewBinding,
          totalTicketsView);
    }
    // Only a break gets here; getResourceName renders the id in package:type/entry form, so the
    // message names the first missing view, for example the tool_view entry if every view checked
    // before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
