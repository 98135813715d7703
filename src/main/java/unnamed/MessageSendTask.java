package unnamed;

public class MessageSendTask implements Runnable {
    public final MessageClient client;
    public final byte[] payload;
    public final Runnable onDone;

    public MessageSendTask(MessageClient client, byte[] payload, Runnable onDone) {
        this.client = client;
        this.payload = payload;
        this.onDone = onDone;
    }


    @Override
    public void run() {
        // Every payload goes out under the fixed path "message". onDone is passed straight to the
        // client.
        client.send(new MessageItem<>("message", payload), onDone);
    }
}
