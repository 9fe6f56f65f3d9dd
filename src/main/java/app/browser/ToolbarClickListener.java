/*
 * Handles toolbar and message button clicks with one class keyed by an action code. With a
 * MainFragment target the codes mean 0 reload, 1 back, 2 home page, 3 open a web search dialog, 4
 * toggle the bookmark for the current page; the message-detail constructor fixes code 5, which
 * opens the message's link. Any code outside 0 to 4 casts the target to MessageDetailFragment, so
 * MainFragment callers must stay within that range. Link opening tries an app-specific URI first
 * and falls back to a web URL.
 */
package app.browser;

import actions.DialogActions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.input.InputFields;
import app.input.ShowKeyboardAction;
import app.input.TextChangedAction;
import app.input.TextSubmitAction;
import app.messages.MessageDetailFragment;

import bookmark.Bookmark;

import callback.InputCallback;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.afollestad.materialdialogs.utils.ViewsKt;
import com.fenlatec.hellosayarwon.R;

import dialogchecks.DialogAssertions;

import dialogs.AppDialog;
import dialogs.DialogButton;

import dialogui.TextPopulator;
import dialogui.TextWatcherAdapter;
import dialogui.ViewStyles;

import model.MessageItem;

import repository.BookmarkRepository;

public final class ToolbarClickListener implements View.OnClickListener {

  public final int action;
  public final Object target;

  public ToolbarClickListener(MainFragment mainFragment, int action) {
    this.action = action;
    this.target = mainFragment;
  }

  public ToolbarClickListener(MessageDetailFragment messageDetailFragment) {
    this.action = 5;
    this.target = messageDetailFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0: {
        MainFragment mainFragment = (MainFragment) this.target;
        mainFragment.reloadPage();
        return;
      }
      case 1: {
        MainFragment mainFragment = (MainFragment) this.target;
        // Back is skipped when the WebView has no earlier page.
        if (mainFragment.getWebView().canGoBack()) {
          mainFragment.getWebView().goBack();
        }
        return;
      }
      case 2: {
        MainFragment mainFragment = (MainFragment) this.target;
        mainFragment.loadBaseUrl();
        return;
      }
      case 3: {
        MainFragment mainFragment = (MainFragment) this.target;
        // The search URL and fragment go to WebSearchCallback, which InputCallback wraps and which
        // both the submit and text-change actions below receive.
        String searchUrl = mainFragment.requireActivity().getString(R.string.base_url_search);
        Context context = mainFragment.requireContext();
        WebSearchCallback searchCallback = new WebSearchCallback(mainFragment, searchUrl);
        AppDialog dialog = new AppDialog(context);
        String hint = context.getString(R.string.hint_web_search);
        InputCallback inputCallback = new InputCallback(searchCallback);
        Integer layoutRes = R.layout.md_dialog_stub_input;
        DialogAssertions.assertOneSet("customView", null, layoutRes);
        // Records that the custom view keeps its vertical padding before the input layout is
        // added.
        dialog.config.put("md.custom_view_no_vertical_padding", Boolean.FALSE);
        dialog.view.getContentLayout$core_release().addCustomView(layoutRes, null, false);
        // Registered as a show listener, so it runs only once the dialog is displayed.
        dialog.showListeners.add(new ShowKeyboardAction(dialog));
        // An input dialog always needs a positive button
        if (dialog.view.getButtonsLayout$core_release().getVisibleButtons().length == 0) {
          AppDialog.positiveButton(dialog, android.R.string.ok, null, null, 6);
        }
        // This call attaches only the submit action; the label is set later, so the click handler
        // and the text come from separate calls.
        AppDialog.positiveButton(dialog, null, null, new TextSubmitAction(dialog, inputCallback), 3);
        dialog.windowContext.getResources();
        InputFields.getInputField(dialog);
        // The positive button starts disabled; the text-change action registered below is given
        // the dialog along with the callback for each edit.
        DialogActions.getActionButton(dialog, DialogButton.POSITIVE).setEnabled(false);
        dialog.windowContext.getResources();
        EditText inputField = InputFields.getInputField(dialog);
        inputField.setHint(hint);
        inputField.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
        ViewStyles.INSTANCE.applyTextColors(
            inputField, dialog.windowContext, R.attr.md_color_content, R.attr.md_color_hint);
        // When no body font was configured the field keeps its default typeface.
        Typeface bodyFont = dialog.bodyFont;
        if (bodyFont != null) {
          inputField.setTypeface(bodyFont);
        }
        EditText watchedField = InputFields.getInputField(dialog);
        TextChangedAction textChangedAction =
            new TextChangedAction(dialog, false, null, true, inputCallback);
        watchedField.addTextChangedListener(new TextWatcherAdapter(textChangedAction));
        AppDialog.positiveButton(dialog, null, context.getString(R.string.action_search), null, 4);
        String cancelText = context.getString(R.string.action_cancel);
        DialogActionButton negativeButton =
            DialogActions.getActionButton(dialog, DialogButton.NEGATIVE);
        // getString does not return null, so the negative button is always populated with the
        // cancel label.
        if (cancelText != null || !ViewsKt.isVisible(negativeButton)) {
          TextPopulator.populate(dialog, negativeButton, null, cancelText, android.R.string.cancel,
              dialog.buttonFont, R.attr.md_color_button_text);
        }
        dialog.show();
        return;
      }
      case 4: {
        MainFragment mainFragment = (MainFragment) this.target;
        // The flag is flipped first and the branch acts on the new state: false to true stores the
        // page, true to false deletes it.
        mainFragment.bookmarked = !mainFragment.bookmarked;
        if (mainFragment.bookmarked) {
          BrowserViewModel viewModel = mainFragment.getViewModel();
          String title = mainFragment.getWebView().getTitle();
          String url = mainFragment.getWebView().getUrl();
          BookmarkRepository bookmarkRepository = viewModel.bookmarkRepository;
          // An existing bookmark for the same URL is reinserted instead of creating a second
          // object with the current title.
          Bookmark existing = bookmarkRepository.dao.findByUrl(url);
          Bookmark bookmark = existing == null ? new Bookmark(title, url) : existing;
          bookmarkRepository.dao.insert(bookmark);
        } else {
          BrowserViewModel viewModel = mainFragment.getViewModel();
          String url = mainFragment.getWebView().getUrl();
          // Removal is by URL, so both lookup and delete depend on the WebView's URL at click
          // time.
          viewModel.bookmarkRepository.dao.delete(url);
        }
        // The icon mirrors the new flag: filled when bookmarked, outlined otherwise.
        mainFragment.getBookmarkButton().setImageResource(mainFragment.bookmarked
            ? R.drawable.ic_bookmark_black_24dp
            : R.drawable.ic_bookmark_border_black_24dp);
        return;
      }
      default: {
        MessageDetailFragment messageDetailFragment = (MessageDetailFragment) this.target;
        MessageItem message = messageDetailFragment.message;
        // The toast appears on every click, even when the message has no usable link.
        Toast.makeText(messageDetailFragment.requireContext(), "Please Wait!", Toast.LENGTH_SHORT).show();
        String linkType = message.type;
        String linkTarget = message.buttonUrl;
        // TextUtils.isEmpty treats null like an empty string, so a message missing either value
        // does nothing past the toast.
        if (!TextUtils.isEmpty(linkType) && !TextUtils.isEmpty(linkTarget)) {
          // Matching is exact and case-sensitive; any other non-empty type shows the message
          // through showMessage instead of opening a link.
          switch (linkType) {
            case "fb": {
              Context context = messageDetailFragment.requireContext();
              try {
                // Prefer the Facebook app when it is installed
                context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + linkTarget));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
              } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/" + linkTarget));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
              }
              break;
            }
            case "web": {
              // Only targets beginning with http, which covers https, are opened; anything else is
              // silently ignored. Started from the fragment, so no new-task flag is added.
              if (linkTarget.startsWith("http")) {
                messageDetailFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkTarget)));
              }
              break;
            }
            case "m.me": {
              Context context = messageDetailFragment.requireContext();
              try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("fb-messenger://user/" + linkTarget));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
              } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://m.me/" + linkTarget));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
              }
              break;
            }
            case "play": {
              Context context = messageDetailFragment.requireContext();
              try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + linkTarget));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
              } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + linkTarget));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
              }
              break;
            }
            default:
              messageDetailFragment.showMessage(message);
              break;
          }
        }
        return;
      }
    }
  }
}
