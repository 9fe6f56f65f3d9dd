/*
 * Plain mutable holder that Android can pass between screens as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor reads them back in that same order, so
 * adding or moving a field means changing both. CREATOR is how the platform rebuilds instances and
 * arrays.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/** A push message, a row of the my_message table (url is the webUrl column; unsaved is not stored). */
public class MessageItem implements Parcelable {
    public long id;
    public String imageUrl;
    public String title;
    public String body;
    public String summary;
    public String url;
    public String buttonUrl;
    public String buttonText;
    public String type;
    public Date createdTime;
    public boolean read;
    /**
     * Travels in the parcel, but MyMessageDao_Impl neither writes nor reads it.
     */
    public boolean unsaved;

    public MessageItem() {
    }

    protected MessageItem(Parcel in) {
        id = in.readLong();
        imageUrl = in.readString();
        title = in.readString();
        body = in.readString();
        summary = in.readString();
        url = in.readString();
        buttonUrl = in.readString();
        buttonText = in.readString();
        type = in.readString();
        long time = in.readLong();
        // -1 is the marker for a null createdTime written by writeToParcel.
        createdTime = time == -1 ? null : new Date(time);
        // Each boolean is one byte; any nonzero byte reads as true.
        read = in.readByte() != 0;
        unsaved = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(summary);
        dest.writeString(url);
        dest.writeString(buttonUrl);
        dest.writeString(buttonText);
        dest.writeString(type);
        // A stored time of exactly -1 ms would come back as null, because -1 is the null marker.
        dest.writeLong(createdTime == null ? -1 : createdTime.getTime());
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeByte((byte) (unsaved ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors among the fields, so no content flags.
        return 0;
    }

    public static final Creator<MessageItem> CREATOR = new Creator<MessageItem>() {
        @Override
        public MessageItem createFromParcel(Parcel in) {
            return new MessageItem(in);
        }

        @Override
        public MessageItem[] newArray(int size) {
            return new MessageItem[size];
        }
    };
}
