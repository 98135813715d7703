/*
 * Holds one chat message as an immutable value: id, text, sender type, delivery status, local time
 * and order id. The constructor rejects null text, type, status or time. equals, hashCode and
 * toString cover all six fields, so two messages are equal only when every field matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalTime;

public final class ChatMessage {
    public final int id;
    public final int orderId;
    public final MessageStatus status;
    public final String text;
    public final LocalTime time;
    public final MessageSender type;

    public ChatMessage(int id, String text, MessageSender type, MessageStatus status, LocalTime time, int orderId) {
        // Each check throws before any field is assigned and names the offending parameter. A
        // constructed message therefore never holds null in these four fields.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(time, "time");
        this.id = id;
        this.text = text;
        this.type = type;
        this.status = status;
        this.time = time;
        this.orderId = orderId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatMessage)) {
            return false;
        }
        ChatMessage chatMessage = (ChatMessage) obj;
        if (this.id != chatMessage.id || !Intrinsics.areEqual(this.text, chatMessage.text) || !Intrinsics.areEqual(this.type, chatMessage.type) || !Intrinsics.areEqual(this.status, chatMessage.status) || !Intrinsics.areEqual(this.time, chatMessage.time) || this.orderId != chatMessage.orderId) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31 as
     * ((((id*31+text)*31+type)*31+status)*31+time)*31+orderId, letting int arithmetic wrap.
     */
    public int hashCode() {
        int hashCode;
        int i = this.id * 31;
        String str = this.text;
        int i2 = 0;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        int i3 = (i + hashCode) * 31;
        MessageSender messageSender = this.type;
        int hashCode2 = (i3 + (messageSender != null ? messageSender.hashCode() : 0)) * 31;
        MessageStatus messageStatus = this.status;
        int hashCode3 = (hashCode2 + (messageStatus != null ? messageStatus.hashCode() : 0)) * 31;
        LocalTime LocalTime = this.time;
        if (LocalTime != null) {
            i2 = LocalTime.hashCode();
        }
        return ((hashCode3 + i2) * 31) + this.orderId;
    }

    /**
     * Prints the fields in constructor order, for example ChatMessage(id=1, text=hi, type=CLIENT,
     * status=SENT, time=..., orderId=7).
     */
    public String toString() {
        StringBuilder newStringBuilder = new StringBuilder("ChatMessage(id=");
        newStringBuilder.append(this.id);
        newStringBuilder.append(", text=");
        newStringBuilder.append(this.text);
        newStringBuilder.append(", type=");
        newStringBuilder.append(this.type);
        newStringBuilder.append(", status=");
        newStringBuilder.append(this.status);
        newStringBuilder.append(", time=");
        newStringBuilder.append(this.time);
        newStringBuilder.append(", orderId=");
        return newStringBuilder.append(this.orderId).append(")").toString();
    }

    public enum MessageSender {
        CLIENT,
        DRIVER
    }

    public enum MessageStatus {
        DRIVER,
        WAITING,
        SENT,
        RECEIVED,
        READ
    }
}
