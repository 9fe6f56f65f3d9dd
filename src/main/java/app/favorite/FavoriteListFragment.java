/*
 * Abstract favorites list screen. Subclasses supply the sort order, how a chosen order is applied
 * and what an item click does, while the base class wires up the view model, toolbar,
 * RecyclerView, search box, sort popup and an edit action mode. The view model is created in
 * onCreate, and its favorites LiveData feeds a FavoritesObserver. onViewCreated builds the adapter
 * that search filtering and edit mode later act on. Options-menu items lead to a back-stack pop, a
 * SortPopupMenu whose SortMenuListener changes the view model's sort order, or the edit action
 * mode, whose delete actions open confirmation dialogs. The host activity must implement
 * FavoriteListener.
 */
package app.favorite;

import alert.AlertDialogBuilder;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.ActionClickListener;
import app.history.NoOpClickListener;
import app.sort.SortOrder;
import app.sort.SortPopupMenu;
import app.wordlist.WordListAdapter;

import com.fenlatec.hellosayarwon.R;
import com.fenlatec.progressretryemptyview.ProgressRetryEmptyView;

import java.util.ArrayList;

import mode.ActionMode;

import model.Favorite;

import observer.FavoritesObserver;

import ui.ActivitySetup;

import viewmodel.FavoriteViewModel;

public abstract class FavoriteListFragment extends Fragment {

    /**
     * Set in onCreateOptionsMenu; onOptionsItemSelected shows the sort popup only while this is
     * non-null.
     */
    public MenuItem sortItem;

    /**
     * Stays null when the menu has no search item, and then all search setup is skipped.
     */
    public SearchView searchView;

    public MenuItem searchItem;

    /**
     * Scoped to this fragment by ViewModelProvider(this); SortMenuListener and
     * DeleteConfirmListener read and change it directly through this field.
     */
    public FavoriteViewModel viewModel;

    /**
     * Holds the host activity, cast in onAttach and cleared in onDetach, so no activity reference
     * is kept after detaching.
     */
    public FavoriteListener listener;

    /**
     * Created in onViewCreated; the search listeners and the action-mode callback check it for
     * null before use.
     */
    public WordListAdapter adapter;

    public RecyclerView recyclerView;

    public ProgressRetryEmptyView progressView;

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider(this) returns the same instance for this fragment across configuration
        // changes, so favorites and sortOrder survive a rotation.
        viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        viewModel.favorites.observe(getViewLifecycleOwner(), new FavoritesObserver(this));
        // The first load uses the subclass's sort order; later changes go through
        // SortMenuListener.
        viewModel.loadFavorites(getSortOrder());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement FavoriteListener fails this cast, and the
            // ClassCastException becomes a RuntimeException naming the context.
            listener = (FavoriteListener) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context.toString()
                    + " must implement the fragment listener.");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActivitySetup.apply(requireActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_favorite, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);

        toolbar = view.findViewById(R.id.toolbar);
        AppCompatActivity activity = requireActivity();
        // The layout's toolbar becomes the action bar, which is why getSupportActionBar below is
        // not null.
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        // Enabling home-as-up makes the toolbar's up arrow send android.R.id.home, which
        // onOptionsItemSelected turns into a back-stack pop.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        recyclerView = view.findViewById(R.id.recycler_view);
        // A fixed size lets RecyclerView skip a full relayout when adapter contents change; 20
        // offscreen holders are cached, and the new pool is shared with no other list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // After a fling, the list snaps to the item nearest the centre.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter starts empty, and item clicks go through itemClickListener to the subclass's
        // onItemClicked.
        adapter = new WordListAdapter(requireContext(), new ArrayList<>(), itemClickListener);
        adapter.setSelectable(true);
        recyclerView.setAdapter(adapter);

        progressView = view.findViewById(R.id.progress_retry_empty_view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {

        inflater.inflate(R.menu.favorite_manage_menu, menu);
        sortItem = menu.findItem(R.id.menu_item_favorite_action_sort);
        searchItem = menu.findItem(R.id.menu_item_favorite_action_search);

        SearchManager searchManager = (SearchManager) requireActivity().getSystemService(Context.SEARCH_SERVICE);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        // SearchManager and the action view may both be null, and then the search box is left
        // unconfigured.
        if (searchView != null && searchManager != null) {
            // The searchable config is looked up for the host activity's component, so the
            // activity's manifest entry decides it.
            SearchableInfo searchableInfo = searchManager.getSearchableInfo(requireActivity().getComponentName());
            searchView.setSearchableInfo(searchableInfo);
            searchView.setQueryHint(getString(R.string.hint_favorite_search));
            // Integer.MAX_VALUE lets the expanded search view take the full toolbar width.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            // Submits and every text change both run a fresh ItemFilter, so the list filters as
            // the user types; returning true marks each event as handled.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    if (adapter != null) {
                        adapter.new ItemFilter().filter(query);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    if (adapter != null) {
                        adapter.new ItemFilter().filter(newText);
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            FragmentManager fm = requireActivity().getSupportFragmentManager();
            // Works like popBackStack(): a PopBackStackState with no name, id -1 and flags 0 pops
            // the top entry, and false disallows state loss.
            fm.enqueueAction(fm.new PopBackStackState(null, -1, 0), false);
        } else if (itemId == R.id.menu_item_favorite_action_sort) {
            final Activity activity = requireActivity();
            if (sortItem != null) {
                // The popup is anchored to the sort item's view, looked up in the activity by the
                // menu item id.
                SortPopupMenu sortPopupMenu = new SortPopupMenu(activity, activity.findViewById(R.id.menu_item_favorite_action_sort));
                // Pre-checks the subclass's current sort order in the popup.
                sortPopupMenu.setChecked(getSortOrder());
                AppCompatActivity hostActivity = (AppCompatActivity) getActivity();

                sortPopupMenu.listener = new SortMenuListener(this);

                sortPopupMenu.show();
            }
        } else if (itemId == R.id.menu_item_favorite_action_edit) {
            // Starts the edit action mode; the shared actionModeCallback drives its menu, edit
            // state and status bar color.
            requireActivity().getDelegate().startSupportActionMode(actionModeCallback);
        }
        // Every path returns false, so the selection is not marked as consumed here.
        return false;
    }

    public abstract SortOrder getSortOrder();

    public abstract int getListItemLayout();

    /**
     * Field initializers run at construction, so this exists before onViewCreated passes it to the
     * adapter.
     */
    public WordListAdapter.OnDetailListener itemClickListener = new WordListAdapter.OnDetailListener() {
        @Override
        public void onItemClicked(Favorite favorite, int position) {
            FavoriteListFragment.this.onItemClicked(favorite, position);
        }
    };

    public abstract void onItemClicked(Favorite favorite, int position);

    /**
     * An {@code ActionMode.Callback} for the edit mode of the favorite list, which offers
     * deleting the favorites.
     */
    public static class EditActionModeCallback implements ActionMode.Callback {

        /**
         * Gives access to the activity, resources and adapter; DeleteConfirmListener also reaches
         * the view model through it.
         */
        public final FavoriteListFragment fragment;
        /**
         * Holds the pre-edit status bar color, written in onCreateActionMode and read back in
         * onDestroyActionMode.
         */
        public int savedStatusBarColor;

        EditActionModeCallback(final FavoriteListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, final Menu menu) {
            MenuInflater menuInflater = fragment.requireActivity().getMenuInflater();
            menuInflater.inflate(R.menu.favorite_manage_edit_action_bar_menu, menu);

            // Remember the status bar color and switch to the edit mode color.
            Window window = fragment.requireActivity().getWindow();
            savedStatusBarColor = window.getStatusBarColor();
            window.setStatusBarColor(fragment.getResources().getColor(R.color.status_bar_color));

            // Returning true lets the action mode start.
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            if (fragment.adapter != null) {
                // Puts the adapter into edit mode each time the action mode is prepared.
                fragment.adapter.setEditMode(true);
            }
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // The plural "favorites" title is formatted into both confirmation titles.
            String favoritesTitle = fragment.getString(R.string.title_favorites);
            final int itemId = item.getItemId();

            if (itemId == R.id.menu_item_favorite_action_delete) {
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(fragment.requireContext());
                alertDialogBuilder.params.title = fragment.getString(R.string.title_delete, favoritesTitle);
                alertDialogBuilder.params.message = fragment.getString(R.string.msg_delete_confirmation);
                // "No" dismisses without action in both dialogs.
                alertDialogBuilder.setNegativeButton(fragment.getString(R.string.action_confirm_no), NoOpClickListener.INSTANCE);
                // "Yes" for a single delete goes to ActionClickListener, given only this callback
                // and not the mode.
                alertDialogBuilder.setPositiveButton(fragment.getString(R.string.action_confirm_yes), new ActionClickListener(this));
                alertDialogBuilder.show();
                return true;
            } else if (itemId == R.id.menu_item_favorite_action_delete_all) {
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(fragment.requireContext());
                alertDialogBuilder.params.title = fragment.getString(R.string.title_delete_all, favoritesTitle);
                alertDialogBuilder.params.message = fragment.getString(R.string.msg_delete_all_confirmation);
                alertDialogBuilder.setNegativeButton(fragment.getString(R.string.action_confirm_no), NoOpClickListener.INSTANCE);
                // Only delete-all passes the mode along, so DeleteConfirmListener can finish it
                // after deleting.
                alertDialogBuilder.setPositiveButton(fragment.getString(R.string.action_confirm_yes), new DeleteConfirmListener(this, mode));
                alertDialogBuilder.show();
                return true;
            }
            // Other action items are left unhandled.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            fragment.requireActivity().getWindow().setStatusBarColor(savedStatusBarColor); // Restore status bar color.

            if (fragment.adapter != null) {
                // Takes the adapter out of edit mode, undoing onPrepareActionMode.
                fragment.adapter.setEditMode(false);
            }
        }
    }

    public abstract void applySortOrder(SortOrder sortOrder);

    /**
     * One callback per fragment is reused for every edit session, and savedStatusBarColor is
     * overwritten at each start.
     */
    public ActionMode.Callback actionModeCallback = new EditActionModeCallback(this);

    /**
     * The host activity must implement this, or onAttach throws.
     */
    public interface FavoriteListener {
        void onFavoriteSelected(String favorite);
    }
}
