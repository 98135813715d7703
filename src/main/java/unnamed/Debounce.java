/*
 * Emits an upstream value only after timeout has passed with no newer value. subscribeActual
 * subscribes a DebounceSubscriber, which numbers each value and schedules a DebounceEmitter on one
 * worker per subscription. A newer value disposes the older emitter and bumps the shared index, so
 * a stale emitter that still runs finds its index out of date and emits nothing. Completion
 * flushes the pending value first; an error drops it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class Debounce<T> extends AbstractObservableWithUpstream<T, T> {
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public Debounce(ObservableSource<T> source, long timeout, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ObservableSource<T> source = this.source;
        // Emissions run on worker tasks while completion and errors arrive from upstream, so
        // downstream calls go through SerializedObserver.
        DebounceSubscriber subscriber = new DebounceSubscriber<>(new SerializedObserver<>(observer), timeout, unit, scheduler.createWorker());
        ((Observable)source).subscribe(subscriber);
    }

    public static final class DebounceSubscriber<T> implements Observer<T>, Disposable {
        public Disposable upstream;
        public Disposable timer;

        public volatile long index;
        /**
         * Set once by onComplete or onError; after that, values and completion are ignored and a
         * late error goes to SharedUtils.onError.
         */
        public boolean done;

        public final Observer<? super T> downstream;
        public final long timeout;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;

        public DebounceSubscriber(Observer<? super T> actual, long timeout, TimeUnit unit, Scheduler.Worker worker) {
            this.downstream = actual;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;

                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (this.done) {
                return;
            }
            // Example with a 300 ms timeout: a arrives at 0 ms as index 1 and b at 100 ms as index
            // 2; a's emitter is disposed, and even if its task still runs, 1 no longer equals 2,
            // so only b is emitted, about 300 ms after it arrived.
            long v1 = this.index + 1L;
            this.index = v1;

            Disposable timer = this.timer;
            if (timer != null) {
                timer.dispose();
            }
            DebounceEmitter<T> d = new DebounceEmitter<>(t, v1, this);
            this.timer = d;
            Disposable scheduled = this.worker.schedule(d, this.timeout, this.unit);

            // attach the scheduled task unless the emitter was already disposed
            Disposable previous;
            // compareAndSet retry loop: if the emitter already holds DISPOSED before the task
            // handle is stored, the handle is disposed and dropped instead.
            do {
                previous = d.get();

                if (previous == DisposableHelper.DISPOSED) {
                    if (scheduled != null) {
                        scheduled.dispose();
                    }
                    return;
                }

            } while (!d.compareAndSet(previous, scheduled));
        }

        @Override
        public void onError(Throwable e) {
            if (this.done) {
                SharedUtils.onError(e);

                return;
            }
            Disposable timer = this.timer;
            if (timer != null) {
                timer.dispose();
            }
            // The timer is disposed without running, so a value still waiting is not delivered
            // before the error.
            done = true;
            this.downstream.onError(e);
            this.worker.dispose();
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;

            Disposable schedule = this.timer;
            if (schedule != null) {
                schedule.dispose();
            }
            // Disposing the timer leaves its fired flag untouched, so running it here still
            // delivers the last value synchronously, before onComplete, when its index is current.
            DebounceEmitter emitter = (DebounceEmitter) schedule;
            if (emitter != null) {
                emitter.run();
            }
            this.downstream.onComplete();
            this.worker.dispose();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            this.worker.dispose();
        }

    }

    public static final class DebounceEmitter<T> extends AtomicReference<Disposable> implements Runnable, Disposable {
        public final T value;
        public final long index;
        public final DebounceSubscriber<T> parent;
        public final AtomicBoolean fired = new AtomicBoolean();

        public DebounceEmitter(T value, long index, DebounceSubscriber<T> parent) {
            this.value = value;
            this.index = index;
            this.parent = parent;
        }

        @Override
        public void run() {
            // fired lets each emitter deliver at most once, whether run by the worker or by
            // onComplete.
            if (this.fired.compareAndSet(false, true)) {
                DebounceSubscriber<T> par = this.parent;
                long idx = this.index;

                if (idx == par.index) {
                    par.downstream.onNext(value);

                    DisposableHelper.dispose(this);
                }
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }
    }
}
