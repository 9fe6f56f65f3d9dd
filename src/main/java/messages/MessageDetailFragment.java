package messages;

import model.MessageItem;

/** The message detail screen: a message of an unknown link type opens by the notification's rule. */
public class MessageDetailFragment extends app.messages.MessageDetailFragment {

    @Override
    public void showMessage(MessageItem messageItem) {
        MessageManageFragment.open(requireContext(), messageItem);
    }
}
