/*
 * Lists saved messages with an empty-state view and a toolbar menu that deletes them all. onCreate
 * reads whether the toolbar should show a back arrow. onViewCreated builds the toolbar,
 * RecyclerView, adapter and empty view. onActivityCreated, which runs after those, starts
 * observing the activity-scoped MessageViewModel, and each list it emits goes through a
 * MessageListObserver into the adapter. Subclasses supply showMessage for taps and getMessageCount
 * for the empty state.
 */
package app.messages;

import adapters.MessageAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.ActionClickListener;

import com.fenlatec.hellosayarwon.R;
import com.fenlatec.progressretryemptyview.ProgressRetryEmptyView;

import java.util.ArrayList;

import model.MessageItem;

import viewmodel.MessageViewModel;

public abstract class MessageManageFragment extends Fragment {

  public MessageAdapter adapter;
  public ProgressRetryEmptyView emptyView;
  public MenuItem deleteMenuItem;
  public MessageViewModel viewModel;
  /**
   * Comes from the HOME_BUTTON_TO_BACK argument; it is false when there are no arguments.
   */
  public boolean backToHome;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_message_manage, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Scoped to the activity, so fragments of the same activity share one view model and its list.
    this.viewModel =
        new ViewModelProvider(requireActivity()).get(MessageViewModel.class);
    // Tied to the view lifecycle, so updates stop when the view is destroyed; adapter and
    // emptyView have already been set by onViewCreated at this point.
    viewModel.messages.observe(getViewLifecycleOwner(), new MessageListObserver(this));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ui.ActivitySetup.apply(requireActivity());
    Bundle arguments = this.mArguments;
    if (arguments != null) {
      backToHome = arguments.getBoolean("HOME_BUTTON_TO_BACK", false);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    Toolbar toolbar = view.findViewById(R.id.toolbar);
    // Menu icon by default; it is replaced by a back arrow below when backToHome is set.
    toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_menu_black_24dp));
    // The cast throws ClassCastException if the host is not an AppCompatActivity.
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    if (activity != null) {
      activity.getDelegate().setSupportActionBar(toolbar);
      ActionBar actionBar = activity.getSupportActionBar();
      if (backToHome) {
        toolbar.setNavigationIcon(
            getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        if (actionBar != null) {
          actionBar.setDisplayHomeAsUpEnabled(true);
          actionBar.setHomeButtonEnabled(true);
          actionBar.setDisplayShowHomeEnabled(true);
        }

      }
    }

    RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
    recyclerView.setHasFixedSize(true);
    RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    // Keeps up to 20 off-screen rows bound, so they can be reused without rebinding.
    recyclerView.setItemViewCacheSize(20);
    recyclerView.setRecycledViewPool(recycledViewPool);
    recyclerView.setItemAnimator(
        new DefaultItemAnimator());

    // Starts with an empty list that the observer fills later; adapterListener is a field
    // initialized with the instance, so it is already set here.
    final MessageAdapter adapter =
        new MessageAdapter(requireContext(), new ArrayList<>(), adapterListener);
    adapter.setHasStableIds(true);
    recyclerView.setAdapter(adapter);

    ProgressRetryEmptyView emptyView = view.findViewById(R.id.progress_retry_empty_view);
    this.adapter = adapter;
    this.emptyView = emptyView;

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) { // CLICK MENU FOR DELETE.
    int itemID = item.getItemId();
    if (itemID == android.R.id.home) {
    } else if (itemID == R.id.menu_item_action_delete) {
      // Delete asks for confirmation first; No gets the shared do-nothing listener and Yes gets an
      // ActionClickListener holding this fragment.
      alert.AlertDialogBuilder builder = new alert.AlertDialogBuilder(requireContext());
      builder.params.title = getString(R.string.action_delete_all_messages);
      builder.params.message = getString(
          R.string.msg_delete_all_message_confirmation);
      builder.setNegativeButton(getString(R.string.action_confirm_no), EmptyClickListener.INSTANCE);
      builder.setPositiveButton(getString(R.string.action_confirm_yes), new ActionClickListener(this));
      builder.show();
    }


    return false;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_message_manage, menu);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // Stored so the observer can disable it when a list arrives empty; adapter must already exist,
    // which holds after onViewCreated.
    deleteMenuItem = menu.findItem(R.id.menu_item_action_delete);
    // The list may have come before the menu, so the observer could not disable the item then.
    if (adapter.items.isEmpty()) deleteMenuItem.setEnabled(false);
  }

  /**
   * A second MessageListObserver, used only for adapter clicks; the one registered with the view
   * model is a separate instance.
   */
  public final MessageAdapter.Listener adapterListener = new MessageListObserver(this);

  public abstract void showMessage(MessageItem messageItem);

  /**
   * Used by the observer to choose what the empty view shows when the list is empty.
   */
  public abstract int getMessageCount();
}
