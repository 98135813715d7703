package unnamed

import io.reactivex.Observable

/**
 * The socket's chat side (SocketViewModel): every new message of the client's chats as the
 * server pushes it (SocketConnection.EVENT_CHAT). ChatServiceImpl hands them to its listeners.
 */
interface Lifecycle {
    fun events(): Observable<ChatMessageResponse>
}
