/*
 * Passes the order's entry in messages to chatService.addMembers, printing the stack trace of any
 * exception and otherwise swallowing it.
 */
package unnamed

suspend fun DriverChatInteractor.readDriverMessages(orderId: Int) {

        try {
            chatService.addMembers(orderId, messages[orderId])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
