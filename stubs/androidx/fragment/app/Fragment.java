/* Stand-in for AndroidX's Fragment: hands on to android.app.Fragment. Each framework callback runs the
   framework's own, then keeps the fields below and the LiveData observers true to the fragment's state;
   subclasses override the callbacks and call super first. */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;

public class Fragment extends android.app.Fragment {
    public Bundle mArguments;
    /** The host activity while attached. */
    public Activity mHost;
    public boolean mAdded;
    public boolean mHidden;
    public View mView;
    /** Between onStart and onStop (LiveData delivers only then). */
    public boolean started;
    /** LiveData observers bound to this fragment: told true on start, false on stop, null on destroy. */
    public final ArrayList<Observer<Boolean>> lifecycleObservers = new ArrayList<>();
    private ViewModelStore viewModelStore;

    private void sync() {
        mHost = getActivity();
        mAdded = isAdded();
        mHidden = isHidden();
        mView = getView();
    }

    private void tell(Boolean state) {
        for (Observer<Boolean> observer : new ArrayList<>(lifecycleObservers)) {
            observer.onChanged(state);
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mArguments = args;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        sync();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sync();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sync();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sync();
    }

    @Override
    public void onStart() {
        super.onStart();
        sync();
        started = true;
        tell(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        sync();
    }

    @Override
    public void onPause() {
        super.onPause();
        sync();
    }

    @Override
    public void onStop() {
        started = false;
        tell(false);
        super.onStop();
        sync();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sync();
        mView = null;
    }

    @Override
    public void onDestroy() {
        tell(null);
        lifecycleObservers.clear();
        super.onDestroy();
        sync();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        sync();
        mHost = null;
        mAdded = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
    }

    public final AppCompatActivity requireActivity() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    /** The owner that LiveData observers are bound to: this fragment. */
    public final Fragment getViewLifecycleOwner() {
        return this;
    }
}
