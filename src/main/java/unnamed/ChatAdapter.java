/*
 * Binds a list of ChatMessage objects into chat bubble rows for a RecyclerView. onCreateViewHolder
 * inflates one row layout and MessageViewHolder looks up its five views once; onBindViewHolder
 * then styles each row from the message's sender type, text, time and delivery status. The list is
 * read by position on every bind and count, so after messages changes the adapter must be notified
 * for rows to refresh.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telsanix.global_sev.R;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.jdk8.Jdk8Methods;

public final class ChatAdapter extends RecyclerView.Adapter {
    /**
     * Public and reassignable; getItemCount and onBindViewHolder read it directly, so bound
     * positions must stay within its current size.
     */
    public List<ChatMessage> messages;
    /**
     * Built once per adapter with pattern HH:mm, a 24-hour clock, so a time of 21:05:59 is shown
     * as 21:05.
     */
    public final DateTimeFormatter timeFormatter;

    public ChatAdapter(List<ChatMessage> messages) {
        Intrinsics.checkNotNullParameter(messages, "messages");
        this.messages = messages;
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
        Intrinsics.checkNotNullExpressionValue(formatter, "DateTimeFormatter.ofPattern(\"HH:mm\")");
        this.timeFormatter = formatter;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast assumes the holder came from onCreateViewHolder; any other holder type throws
        // ClassCastException.
        MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(messageViewHolder, "holder");
        ChatMessage messageObject = this.messages.get(i);
        LinearLayout messageParent = messageViewHolder.messageParent;
        // Client messages are aligned to the end, the others to the start
        int gravity = 8388611;
        if (messageObject.type == ChatMessage.MessageSender.CLIENT) {
            gravity = 8388613;
        }
        messageParent.setGravity(gravity);
        // statusView's visibility follows whether the sender is CLIENT.
        ResourcesManager.setVisibleOrGone(messageViewHolder.statusView, messageObject.type == ChatMessage.MessageSender.CLIENT);
        // Only client messages get explicit padding, 14dp on the left and 9dp on top, right and
        // bottom; other rows keep whatever padding the view already has.
        if (messageObject.type == ChatMessage.MessageSender.CLIENT) {
            messageViewHolder.textView.setPadding(ResourcesManager.dpToPxInt(14), ResourcesManager.dpToPxInt(9), ResourcesManager.dpToPxInt(9), ResourcesManager.dpToPxInt(9));
        }
        ChatMessage.MessageSender messageSender = messageObject.type;
        int color = messageSender == ChatMessage.MessageSender.CLIENT ? R.color.colorYellowNatural : R.color.colorCloud;
        // The bubble uses the yellow color for clients and the cloud color otherwise, with 24dp
        // radii; the single zero radius is the last CornerRadii argument for clients and the first
        // for others, so the two kinds of bubble have their square corner in different places.
        DrawableSpec.RoundedShapeSpec backgroundBuilder = new DrawableSpec.RoundedShapeSpec(Integer.valueOf(color), null, messageSender == ChatMessage.MessageSender.CLIENT ? new DrawableSpec.CornerRadii(ResourcesManager.dpToPx(24.0f), ResourcesManager.dpToPx(24.0f), ResourcesManager.dpToPx(24.0f), 0.0f, 8) : new DrawableSpec.CornerRadii(0.0f, ResourcesManager.dpToPx(24.0f), ResourcesManager.dpToPx(24.0f), ResourcesManager.dpToPx(24.0f), 1), null, null, 26);
        LinearLayout bubbleWithoutTime = messageViewHolder.bubbleWithoutTime;
        bubbleWithoutTime.setBackground(backgroundBuilder.toDrawable());
        messageViewHolder.textView.setText(messageObject.text);
        TextView timeView = messageViewHolder.timeView;
        LocalTime time = messageObject.time;
        DateTimeFormatter formatter = this.timeFormatter;
        // getClass() throws NullPointerException on a null time before formatting, and the
        // formatter gets the same null check.
        time.getClass();
        Jdk8Methods.requireNonNull(formatter, "formatter");
        timeView.setText(formatter.format(time));
        // The icon is chosen by status ordinal: 1 offline, 2 sent, 3 received, 4 read; ordinal 0
        // or any other value leaves num null.
        int ordinal = messageObject.status.ordinal();
        Integer num = null;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    num = Integer.valueOf(R.drawable.ic_chat_received);
                } else if (ordinal == 4) {
                    num = Integer.valueOf(R.drawable.ic_chat_readed);
                }
            } else {
                num = Integer.valueOf(R.drawable.ic_chat_send);
            }
        } else {
            num = Integer.valueOf(R.drawable.ic_chat_ofline_message);
        }
        // With num null the image view is left as it is.
        if (num != null) {
            View view = messageViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "this.itemView");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Drawable drawableCompat = ResourcesManager.getDrawableCompat(context, num.intValue());
            messageViewHolder.statusView.setImageDrawable(drawableCompat);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the row's layout params are resolved against it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_view_chat_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026chat_item, parent, false)");
        return new MessageViewHolder(inflate);
    }

    /**
     * Caches the row's views at creation so binding does not search the view tree each time.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout messageParent;
        public final TextView timeView;
        public final TextView textView;
        public final ImageView statusView;
        public final LinearLayout bubbleWithoutTime;

        public MessageViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // Each lookup is null-checked, so a layout missing any of the five ids fails here with
            // NullPointerException rather than at bind time.
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.chat_message_parent);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "view.chat_message_parent");
            this.messageParent = linearLayout;
            TextView textView = (TextView) view.findViewById(R.id.chat_message_time);
            Intrinsics.checkNotNullExpressionValue(textView, "view.chat_message_time");
            this.timeView = textView;
            TextView textView2 = (TextView) view.findViewById(R.id.chat_message_text);
            Intrinsics.checkNotNullExpressionValue(textView2, "view.chat_message_text");
            this.textView = textView2;
            ImageView imageView = (ImageView) view.findViewById(R.id.chat_message_status_image);
            Intrinsics.checkNotNullExpressionValue(imageView, "view.chat_message_status_image");
            this.statusView = imageView;
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.chat_message_without_time);
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "view.chat_message_without_time");
            this.bubbleWithoutTime = linearLayout2;
        }
    }
}
