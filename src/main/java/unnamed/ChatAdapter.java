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

public final class ChatAdapter extends RecyclerView.Adapter {
    public final List<ChatMessage> messages;
    public final kn2 timeFormatter;

    public ChatAdapter(List<ChatMessage> messages) {
        j92.e(messages, "messages");
        this.messages = messages;
        kn2 formatter = kn2.b("");
        j92.d(formatter, "DateTimeFormatter.ofPattern(\"HH:mm\")");
        this.timeFormatter = formatter;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
        j92.e(messageViewHolder, "holder");
        ChatMessage messageObject = this.messages.get(i);
        LinearLayout messageParent = messageViewHolder.messageParent;
        // Client messages are aligned to the end, the others to the start
        int gravity = 8388611;
        if (messageObject.type == ChatMessage.MessageSender.CLIENT) {
            gravity = 8388613;
        }
        messageParent.setGravity(gravity);
        ResourcesManager.ViewUtils.setVisibleOrGone(messageViewHolder.statusView, messageObject.type == ChatMessage.MessageSender.CLIENT);
        if (messageObject.type == ChatMessage.MessageSender.CLIENT) {
            messageViewHolder.textView.setPadding(ResourcesManager.ViewUtils.dpToPxInt(14), ResourcesManager.ViewUtils.dpToPxInt(9), ResourcesManager.ViewUtils.dpToPxInt(9), ResourcesManager.ViewUtils.dpToPxInt(9));
        }
        ChatMessage.MessageSender messageSender = messageObject.type;
        int color = messageSender == ChatMessage.MessageSender.CLIENT ? R.color.colorYellowNatural : R.color.colorCloud;
        DrawableBuilders.BackgroundBuilder backgroundBuilder = new DrawableBuilders.BackgroundBuilder(Integer.valueOf(color), null, messageSender == ChatMessage.MessageSender.CLIENT ? new DrawableBuilders.CornerRadiusBuilder(ResourcesManager.ViewUtils.dpToPx(24.0f), ResourcesManager.ViewUtils.dpToPx(24.0f), ResourcesManager.ViewUtils.dpToPx(24.0f), 0.0f, 8) : new DrawableBuilders.CornerRadiusBuilder(0.0f, ResourcesManager.ViewUtils.dpToPx(24.0f), ResourcesManager.ViewUtils.dpToPx(24.0f), ResourcesManager.ViewUtils.dpToPx(24.0f), 1), null, null, 26);
        LinearLayout bubbleWithoutTime = messageViewHolder.bubbleWithoutTime;
        bubbleWithoutTime.setBackground(backgroundBuilder.build());
        messageViewHolder.textView.setText(messageObject.text);
        TextView timeView = messageViewHolder.timeView;
        qm2 time = messageObject.time;
        kn2 formatter = this.timeFormatter;
        time.getClass();
        vf2.y(formatter, "formatter");
        timeView.setText(formatter.a(time));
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
        if (num != null) {
            View view = messageViewHolder.itemView;
            j92.d(view, "this.itemView");
            Context context = view.getContext();
            j92.d(context, "context");
            Drawable drawableCompat = ResourcesManager.ViewUtils.getDrawableCompat(context, num.intValue());
            messageViewHolder.statusView.setImageDrawable(drawableCompat);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        j92.e(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_view_chat_item, viewGroup, false);
        j92.d(inflate, "LayoutInflater.from(pare\u2026chat_item, parent, false)");
        return new MessageViewHolder(inflate);
    }

    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout messageParent;
        public final TextView timeView;
        public final TextView textView;
        public final ImageView statusView;
        public final LinearLayout bubbleWithoutTime;

        public MessageViewHolder(View view) {
            super(view);
            j92.e(view, "view");
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.chat_message_parent);
            j92.d(linearLayout, "view.chat_message_parent");
            this.messageParent = linearLayout;
            TextView textView = (TextView) view.findViewById(R.id.chat_message_time);
            j92.d(textView, "view.chat_message_time");
            this.timeView = textView;
            TextView textView2 = (TextView) view.findViewById(R.id.chat_message_text);
            j92.d(textView2, "view.chat_message_text");
            this.textView = textView2;
            ImageView imageView = (ImageView) view.findViewById(R.id.chat_message_status_image);
            j92.d(imageView, "view.chat_message_status_image");
            this.statusView = imageView;
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.chat_message_without_time);
            j92.d(linearLayout2, "view.chat_message_without_time");
            this.bubbleWithoutTime = linearLayout2;
        }
    }
}
