/*
 * Store contract in Kotlin coroutine form: each Continuation-taking method is a suspend function
 * that returns its result or a suspension marker. Two listener setters report single additions and
 * removals.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface MessageStore {
   public static final int INITIAL_VALUE = initialValue();

   static int initialValue() {
      return 0;
   }

   /**
    * The Continuation receives the member list for the given id when the call suspends.
    */
   Object getMembers(int id, Continuation<? super List<ChatMessage>> continuation);

   Object addMember(int id, String member, Continuation<? super Boolean> continuation);

   Object addMembers(int id, List<ChatMessage> members, Continuation<? super Boolean> continuation);

   /**
    * Replaces any listener set before; it is invoked with each added ChatMessage.
    */
   void setOnMemberAdded(Function1<? super ChatMessage, Unit> listener);

   void setOnMemberRemoved(Function1<? super ChatMessage, Unit> listener);
}
