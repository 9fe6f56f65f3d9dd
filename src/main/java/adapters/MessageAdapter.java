/*
 * Binds a list of MessageItem rows to RecyclerView rows inflated from list_item_message. Each row
 * shows the converted title, then the converted summary or, when the summary is empty, the
 * converted body. It also shows how long ago createdTime was. The adapter keeps the caller's list
 * itself, not a copy, so changes to that list show only after the caller notifies the adapter. A
 * tap on a row passes that row's item to the single Listener.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatec.hellosayarwon.R;

import java.util.List;

import model.MessageItem;

import text.TextConverter;

/**
 * Rows of stored messages: converted title, converted summary (else body) and the time since it
 * came. A tap hands the message to the listener.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    public final Context context;
    public final Listener listener;
    public List<MessageItem> items;

    public MessageAdapter(Context context, List<MessageItem> items, Listener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured final so the click listener below reports this message; binding the holder to
        // another row replaces the listener.
        final MessageItem item = items.get(position);
        holder.title.setText(TextConverter.convert(item.title));
        // TextUtils.isEmpty treats null and an empty summary alike, so either falls back to the
        // body.
        holder.summary.setText(TextConverter.convert(TextUtils.isEmpty(item.summary) ? item.body : item.summary));
        // A null createdTime would throw here. A message stored three minutes ago shows a span
        // such as "3 minutes ago".
        holder.date.setText(DateUtils.getRelativeTimeSpanString(item.createdTime.getTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMessageClicked(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the message id; RecyclerView uses them only when stable ids are turned
        // on with setHasStableIds.
        return items.get(position).id;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView summary;
        public final TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_message_title);
            summary = itemView.findViewById(R.id.tv_message_summary);
            date = itemView.findViewById(R.id.tv_message_date);
        }
    }

    public interface Listener {
        void onMessageClicked(MessageItem item);
    }
}
