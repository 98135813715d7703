/*
 * Kotlin function reference bound to an AuthorizedActivity. Invoking it with a List calls that
 * activity's updateCarClasses and returns Unit. The constructor records the arity 1, the receiver,
 * the owner class, the name and the JVM signature that reflection on the reference reports.
 */
package unnamed;

import java.util.List;

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateCarClassesFunction extends FunctionReferenceImpl implements Function1 {
    public UpdateCarClassesFunction(AuthorizedActivity receiver) {
        super(1, receiver, AuthorizedActivity.class, "updateCarClasses", "updateCarClasses(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        List list = (List) p1;
        // A null argument fails this parameter check before the activity is called.
        Intrinsics.checkNotNullParameter(list, "p1");
        ((AuthorizedActivity)this.receiver).updateCarClasses(list);
        return Unit.INSTANCE;
    }
}
