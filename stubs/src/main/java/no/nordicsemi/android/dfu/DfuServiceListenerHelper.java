// Stand-in for Nordic's DFU library (no.nordicsemi.android.dfu is not served): the listeners told of every update's events,
// on the main thread.
package no.nordicsemi.android.dfu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class DfuServiceListenerHelper {
    private static final CopyOnWriteArrayList<DfuProgressListener> listeners = new CopyOnWriteArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void registerProgressListener(Context context, DfuProgressListener listener) {
        listeners.addIfAbsent(listener);
    }

    public static void unregisterProgressListener(Context context, DfuProgressListener listener) {
        listeners.remove(listener);
    }

    interface Event {
        void tell(DfuProgressListener listener);
    }

    static void post(final Event event) {
        main.post(() -> {
            for (DfuProgressListener l : listeners) event.tell(l);
        });
    }
}
