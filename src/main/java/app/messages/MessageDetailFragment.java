/*
 * Shows one message, passed as a parcelable argument, on a detail screen. onCreate reads the
 * message from the arguments. onViewCreated then sets up the toolbar with an up arrow, fills in
 * the title, body and relative date, loads the optional header image with Glide and shows the
 * optional action button. Title, body and button text pass through TextConverter before display.
 * The message field must be set by onCreate before onViewCreated reads it. Subclasses supply
 * showMessage, and the up arrow falls back to the activity's back handling.
 */
package app.messages;

import android.app.FragmentManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.browser.ToolbarClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.util.Util;
import com.fenlatec.hellosayarwon.R;

import java.util.Objects;

import model.MessageItem;

import text.TextConverter;

public abstract class MessageDetailFragment extends Fragment {

  /**
   * Set from the MY_MESSAGE argument; onViewCreated dereferences it, so the fragment must be
   * created with that argument.
   */
  public MessageItem message;
  public TextView titleText;
  public TextView bodyText;
  public TextView dateText;
  public ImageView headerImage;

  /**
   * Shown only when the message has button text; its clicks go to a ToolbarClickListener holding
   * this fragment.
   */
  public Button actionButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = this.mArguments;
    if (arguments != null) {
      message = arguments.getParcelable("MY_MESSAGE");
      arguments.getBoolean("HOME_BUTTON_TO_BACK", false);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_message_detail, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Needed so onOptionsItemSelected receives the up-arrow click.
    setHasOptionsMenu(true);
    Toolbar toolbar = view.findViewById(R.id.toolbar);
    // The host activity must be an AppCompatActivity; for any other host requireActivity() throws
    // ClassCastException.
    AppCompatActivity activity = this.requireActivity();
    // The toolbar from this layout replaces the activity's action bar, so the action bar fetched
    // next is the one wrapping it.
    activity.setSupportActionBar(toolbar);
    ActionBar actionBar = activity.getSupportActionBar();
    if (actionBar != null) {
      // All three flags together show the up arrow, whose click arrives as android.R.id.home.
      actionBar.setHomeButtonEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    }

    actionButton = view.findViewById(R.id.btn_action);

    titleText = view.findViewById(R.id.tv_title);
    bodyText = view.findViewById(R.id.tv_body);
    dateText = view.findViewById(R.id.tv_date);

    String title = message.title;
    String body = message.body;

    String title_converted = TextConverter.convert(title);
    String body_converted = TextConverter.convert(body);

    // The date is shown relative to now, such as "5 minutes ago". An unsaved message (opened from
    // its notification) has no createdTime and shows no date.
    CharSequence dateSource = message.createdTime == null ? null :
        DateUtils.getRelativeTimeSpanString(message.createdTime.getTime());

    titleText.setText(title_converted);
    bodyText.setText(body_converted);
    dateText.setText(dateSource);

    headerImage = view.findViewById(R.id.img_header);

    // A null or empty imageUrl hides the header image entirely rather than leaving blank space.
    if (!TextUtils.isEmpty(message.imageUrl)) {
      headerImage.setVisibility(View.VISIBLE);

      Context context = getContext();
      Objects.requireNonNull(context,
          "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
      // The Glide request manager is chosen by hand here; each requireNonNull fails fast with its
      // message when the fragment is detached and has no context.
      RequestManagerRetriever retriever = Glide.get(context).requestManagerRetriever;
      Objects.requireNonNull(retriever);
      Objects.requireNonNull(getContext(),
          "You cannot start a load on a fragment before it is attached or after it is destroyed");
      // Off the main thread the application-wide request manager is used,
      // otherwise one bound to this fragment's lifecycle.
      RequestManager requestManager;
      if (Util.isOnBackgroundThread()) {
        requestManager = retriever.getApplicationManager(getContext().getApplicationContext());
      } else {
        if (getActivity() != null) {
          // The activity is registered with the retriever's frame waiter only when the fragment is
          // attached to one.
          retriever.frameWaiter.registerSelf(getActivity());
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        Context fragmentContext = getContext();
        View fragmentView;
        // True only when the fragment has a host, is added and not hidden, and its view exists, has
        // a window token and is VISIBLE.
        boolean visible = mHost != null && mAdded && !mHidden && (fragmentView = mView) != null
            && fragmentView.getWindowToken() != null && mView.getVisibility() == View.VISIBLE;
        // The retriever ties the request manager to this fragment through its child fragment
        // manager, so loads follow the fragment's lifecycle; the visibility flag is passed along
        // with it.
        requestManager = retriever.fragmentGet(fragmentContext, fragmentManager, this, visible);
      }
      String imageUrl = message.imageUrl;
      Objects.requireNonNull(requestManager);
      // The request loads the URL as a Drawable through the chosen request manager.
      BaseRequestOptions request = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class,
          requestManager.context).load(imageUrl);
      Objects.requireNonNull(request);
      // FIT_CENTER scales the image to fit inside the view while keeping its aspect ratio; for
      // example, a 2000x1000 image in a 500x500 view becomes 500x250.
      BaseRequestOptions scaledRequest = request.scaleOnlyTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
      scaledRequest.isScaleOnlyOrNoTransform = true;
      ((RequestBuilder) scaledRequest).into(headerImage);
    } else {

      headerImage.setVisibility(View.GONE);
    }


    // Same rule as the image: null or empty button text hides the button.
    if (!TextUtils.isEmpty(message.buttonText)) {
      actionButton.setText(TextConverter.convert(message.buttonText));
      actionButton.setOnClickListener(new ToolbarClickListener(this));

      actionButton.setVisibility(View.VISIBLE);
    } else {
      actionButton.setVisibility(View.GONE);

    }

  }

  public abstract void showMessage(MessageItem messageItem);

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {

      // The up arrow acts as Back for the host activity.
      requireActivity().onBackPressed();

    }
    // Returning false leaves the item unconsumed, so other handlers may still see it, the home
    // click included.
    return false;
  }
}
