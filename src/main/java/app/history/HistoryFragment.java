/*
 * Base screen for a history list, with subclasses supplying item clicks and the stored sort order.
 * onCreate gets a HistoryViewModel, registers a HistoryObserver on its items and loads them in the
 * subclass's sort order. onViewCreated then installs the toolbar as the action bar and sets up a
 * RecyclerView with a WordListAdapter. The options menu offers search, which filters the adapter
 * on every query change; sort, which opens a SortPopupMenu wired to SortMenuListener; and edit,
 * which starts an action mode driven by EditModeCallback. In that mode the delete and delete-all
 * items confirm through dialogs whose listeners reach back to this fragment and its view model.
 */
package app.history;

import alert.AlertDialogBuilder;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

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
import app.favorite.FavoriteListFragment;
import app.observer.HistoryObserver;
import app.sort.SortOrder;
import app.sort.SortPopupMenu;
import app.viewmodel.HistoryViewModel;
import app.wordlist.WordListAdapter;

import com.fenlatec.hellosayarwon.R;
import com.fenlatec.progressretryemptyview.ProgressRetryEmptyView;

import java.util.ArrayList;

import mode.ActionMode;

import model.Favorite;

/**
 * The host context must implement FavoriteListFragment.FavoriteListener, which onAttach checks,
 * and the toolbar setup needs an AppCompatActivity host.
 */
public abstract class HistoryFragment extends Fragment {

    // ui component views
    public ProgressRetryEmptyView progressView;
    /**
     * Set in onViewCreated and made the activity's support action bar, so the options menu
     * inflated below appears on it.
     */
    public Toolbar toolbar;
    /**
     * Assigned in onViewCreated, so it is null until the view exists.
     */
    public RecyclerView recyclerView;

    // view model for fragment view components
    public HistoryViewModel viewModel;

    // adapter objects for RecyclerView
    public WordListAdapter adapter;

    // listener implemented by the host context
    public FavoriteListFragment.FavoriteListener listener;
    // representing each item of word list is clicked
    public WordListAdapter.OnDetailListener itemClickListener = new WordListAdapter.OnDetailListener() {
        @Override
        public void onItemClicked(Favorite item, int position) {
            // Forwards adapter clicks to the subclass's onItemClicked, passing the clicked
            // Favorite and its position unchanged.
            HistoryFragment.this.onItemClicked(item, position);
        }
    };

    /**
     * Implemented by subclasses, and reached only through itemClickListener, which the adapter is
     * given.
     */
    public abstract void onItemClicked(Favorite favorite, int position);

    // action menu elements
    public MenuItem searchItem;
    /**
     * sortItem and searchItem are looked up in onCreateOptionsMenu and stay null until then; the
     * sort case in onOptionsItemSelected does nothing while sortItem is null.
     */
    public MenuItem sortItem;
    /**
     * Taken from searchItem's action view; it stays null when the menu lacks the search item, and
     * then no query listener is installed.
     */
    public SearchView searchView;


    public abstract int getLayoutResId();

    /**
     * Called by SortMenuListener with the chosen order before the view model is compared and
     * refreshed; subclasses decide where the order is kept.
     */
    public abstract void setSortType(SortOrder order);

    /**
     * Read in onCreate for the first load, and again when the sort popup opens to mark the current
     * option.
     */
    public abstract SortOrder getSortType();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is scoped to this fragment, so the same HistoryViewModel instance is
        // returned for as long as the fragment's scope lives.
        this.viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        this.viewModel.items.observe(getViewLifecycleOwner(), new HistoryObserver(this));
        // The first load uses the subclass's stored order, the same value the sort popup later
        // shows as checked.
        this.viewModel.load(getSortType());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    /**
     * Perform actions those should do when view is created
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without this call onCreateOptionsMenu and onOptionsItemSelected would not be invoked for
        // this fragment.
        setHasOptionsMenu(true); // This fragment should provide own options menu

        // initialize toolbar
        this.toolbar = view.findViewById(R.id.toolbar);
        // The host must be an AppCompatActivity; requireActivity() fails for any other activity.
        AppCompatActivity activity = requireActivity();
        // Once the toolbar is the action bar, getSupportActionBar returns an ActionBar for it; the
        // up and home flags below make the home button deliver android.R.id.home to
        // onOptionsItemSelected.
        activity.setSupportActionBar(this.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        this.recyclerView = view.findViewById(R.id.recycler_view);
        // RecyclerView Adapter Initialization
        this.recyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views before they are handed to the recycled pool.
        this.recyclerView.setItemViewCacheSize(20);
        // A new pool private to this list, not shared with any other RecyclerView.
        this.recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // Snaps the item nearest the centre into place when a fling or scroll ends.
        new LinearSnapHelper().attachToRecyclerView(this.recyclerView);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter starts with an empty list, and its clicks go through itemClickListener to
        // onItemClicked.
        this.adapter = new WordListAdapter(requireContext(), new ArrayList<>(), this.itemClickListener);
        this.adapter.setSelectable(true);
        this.recyclerView.setAdapter(adapter);

        this.progressView = view.findViewById(R.id.progress_retry_empty_view);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflating adds the items whose ids onOptionsItemSelected switches on, then keeps
        // references to the sort and search items.
        menuInflater.inflate(R.menu.history_manage_menu, menu);
        this.sortItem = menu.findItem(R.id.menu_item_history_action_sort);
        this.searchItem = menu.findItem(R.id.menu_item_history_action_search);

        // This may be null; the searchable setup below is then skipped.
        SearchManager searchManager = (SearchManager) requireActivity().getSystemService(Context.SEARCH_SERVICE);

        if (this.searchItem != null) {
            this.searchView = (SearchView) this.searchItem.getActionView();
        }

        if (this.searchView != null && searchManager != null) {
            // Uses the searchable configuration declared for the host activity's own component.
            this.searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().getComponentName()));
            this.searchView.setQueryHint(getString(R.string.hint_history_search));
            // Integer.MAX_VALUE removes the width cap, so the expanded search field can span the
            // toolbar.
            this.searchView.setMaxWidth(Integer.MAX_VALUE);
            this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                // Both callbacks apply the same filter, each time with a new ItemFilter, and
                // report the query as handled.
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // The null check skips filtering while no adapter has been created.
                    if (adapter != null) {
                        adapter.new ItemFilter().filter(query);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    if (adapter != null) {
                        adapter.new ItemFilter().filter(query);
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails unless the host context implements FavoriteListener, and that failure is
        // rethrown as a RuntimeException naming the context, so attaching to any other host stops
        // at once.
        try {
            this.listener = (FavoriteListFragment.FavoriteListener) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context.toString() + " must implement the fragment listener.");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference on detach, so listener stays null until the next onAttach.
        this.listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Perform action for specific action menu item selected
        switch (item.getItemId()) {
            // Up/home press queues a back-stack pop with no name, id -1 and flags 0, which removes
            // only the top entry; allowStateLoss is false, so queuing after state is saved throws.
            case android.R.id.home: {
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                fragmentManager.enqueueAction(fragmentManager.new PopBackStackState(null, -1, 0), false);
                break;
            }
            // The popup anchors to the sort item's view in the activity, checks the current order,
            // and hands its clicks to a SortMenuListener for this fragment.
            case R.id.menu_item_history_action_sort: {
                Activity activity = requireActivity();
                if (this.sortItem != null) {
                    // Perform options item selected when user selects sort menu item
                    SortPopupMenu popup = new SortPopupMenu(activity, activity.findViewById(R.id.menu_item_history_action_sort));

                    // check the 'sort' option when sort elements is shown
                    popup.setChecked(getSortType());

                    AppCompatActivity host = (AppCompatActivity) this.getActivity();
                    // sort menu item click listener
                    popup.listener = new SortMenuListener(this);
                    popup.show();
                }
                break;
            }
            // Starts the edit action mode through the activity's AppCompat delegate, using the
            // fragment's single editActionCallback.
            case R.id.menu_item_history_action_edit: {
                requireActivity().getDelegate().startSupportActionMode(editActionCallback);
                break;
            }
        }
        // false is returned for every item, whether or not it was handled.
        return false;
    }

    /**
     * Drives the edit action mode: it swaps the status bar colour and switches the adapter's edit
     * mode on for as long as the mode is active, and turns menu items into confirmation dialogs.
     */
    public class EditModeCallback implements ActionMode.Callback {

        /**
         * The colour read when the mode starts, which is put back when the mode ends.
         */
        public int statusBarColor;

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            requireActivity().getMenuInflater().inflate(R.menu.history_manage_edit_action_bar_menu, menu);
            // The read must come before the next line overwrites the colour, or
            // onDestroyActionMode would restore the new colour.
            this.statusBarColor = requireActivity().getWindow().getStatusBarColor();
            requireActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            if (adapter != null) {
                // Edit mode is switched on each time the mode is prepared; onDestroyActionMode
                // switches it off again.
                adapter.setEditMode(true);
            }
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // This title string is passed as the format argument of both confirmation dialog
            // titles.
            String title = getString(R.string.title_histories);
            switch (item.getItemId()) {
                // Delete asks for confirmation: Yes runs an ActionClickListener built with this
                // callback, and No does nothing. The item counts as handled as soon as the dialog
                // is shown, before any choice is made.
                case R.id.menu_item_history_action_delete: {
                    AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
                    builder.params.title = getString(R.string.title_delete, title);
                    builder.params.message = getString(R.string.msg_delete_confirmation);
                    builder.setNegativeButton(getString(R.string.action_confirm_no), NoOpClickListener.INSTANCE);
                    builder.setPositiveButton(getString(R.string.action_confirm_yes), new ActionClickListener(this));
                    builder.show();
                    return true;
                }
                // Delete-all confirms the same way, but Yes runs ClearHistoryListener, which
                // clears through the view model and then finishes this mode.
                case R.id.menu_item_history_action_delete_all: {
                    AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
                    builder.params.title = getString(R.string.title_delete_all, title);
                    builder.params.message = getString(R.string.msg_delete_all_confirmation);
                    builder.setNegativeButton(getString(R.string.action_confirm_no), NoOpClickListener.INSTANCE);
                    builder.setPositiveButton(getString(R.string.action_confirm_yes), new ClearHistoryListener(this, mode));
                    builder.show();
                    return true;
                }
                // Any other item is reported as not handled.
                default: {
                    return false;
                }
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Puts back the colour saved in onCreateActionMode, then leaves adapter edit mode.
            requireActivity().getWindow().setStatusBarColor(this.statusBarColor);
            if (adapter != null) {
                adapter.setEditMode(false);
            }
        }

        // gives the dialog listeners access to the enclosing fragment
        public HistoryFragment getFragment() {
            return HistoryFragment.this;
        }
    }
    /**
     * One callback instance per fragment is reused each time edit mode starts, so statusBarColor
     * is overwritten at every start.
     */
    public ActionMode.Callback editActionCallback = new EditModeCallback();
}
