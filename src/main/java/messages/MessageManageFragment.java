package messages;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenlatec.hellosayarwon.ui.message.MessageDetailActivity;
import com.fenlatec.webview.WebViewActivity;

import model.MessageItem;

/** The message list screen: a tapped message opens by the notification's rule. */
public class MessageManageFragment extends app.messages.MessageManageFragment {

    @Override
    public void showMessage(MessageItem messageItem) {
        open(requireContext(), messageItem);
    }

    @Override
    public int getMessageCount() {
        return viewModel.messages.getValue().size();
    }

    /**
     * Opens a message as its notification does: without a url the detail screen shows it,
     * otherwise the web view loads the url.
     */
    public static void open(Context context, MessageItem item) {
        Intent intent;
        if (TextUtils.isEmpty(item.url)) {
            intent = new Intent(context, MessageDetailActivity.class);
            intent.putExtra("MY_MESSAGE", item);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = WebViewActivity.createIntent(context, item.url, item.title);
        }
        context.startActivity(intent);
    }
}
