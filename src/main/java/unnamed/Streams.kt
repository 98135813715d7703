package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.Subject

/** A stream the code both sends to and reads (an rx Subject). */
typealias FlowHolder<T> = Subject<T>

/** A stream the code only reads (an rx Observable). */
typealias ReadOnlyStream<T> = Observable<T>

/** An event LiveData that delivers each value once (SingleEvent). */
typealias LiveEvent<T> = SingleEvent<T>

/** The main screen's created-orders state, as the route card names it. */
typealias OrdersScreenState = OrderListState
