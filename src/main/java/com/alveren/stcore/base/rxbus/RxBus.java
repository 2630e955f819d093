package com.alveren.stcore.base.rxbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus over RxJava: {@link #post} sends a value under a tag; each registered object gets it in
 * its {@link RxBusReact} methods whose tag matches and whose class the value is an instance of.
 */
public class RxBus {

    private static volatile RxBus defaultInstance;

    private final Subject<Event, Event> bus = new SerializedSubject<>(PublishSubject.<Event>create());
    // By identity: a registered object (an Epoxy model, say) may define equals on its changing fields.
    private final Map<Object, List<Subscription>> subscriptions = new IdentityHashMap<>();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object value, String tag) {
        bus.onNext(new Event(value, tag));
    }

    /** Subscribes every {@link RxBusReact} method of the target, its superclasses' included. */
    public synchronized void register(final Object target) {
        if (target == null || subscriptions.containsKey(target)) {
            return;
        }
        List<Subscription> list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (final Method method : c.getDeclaredMethods()) {
                final RxBusReact react = method.getAnnotation(RxBusReact.class);
                // A method a subclass overrides is called once, as the override.
                if (react == null || !seen.add(method.getName() + Arrays.toString(method.getParameterTypes()))) {
                    continue;
                }
                method.setAccessible(true);
                list.add(bus.filter(e -> react.tag().equals(e.tag) && e.value != null
                        && (react.clazz().isInstance(e.value)))
                        .onBackpressureBuffer()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(e -> invoke(target, method, e)));
            }
        }
        subscriptions.put(target, list);
    }

    public synchronized void unregister(Object target) {
        List<Subscription> list = subscriptions.remove(target);
        if (list != null) {
            for (Subscription s : list) {
                s.unsubscribe();
            }
        }
    }

    private static void invoke(Object target, Method method, Event e) {
        try {
            if (method.getParameterTypes().length == 2) {
                method.invoke(target, e.value, e.tag);
            } else if (method.getParameterTypes().length == 1) {
                method.invoke(target, e.value);
            } else {
                method.invoke(target);
            }
        } catch (InvocationTargetException ex) {
            // A failing receiver stays registered for the next event.
            ex.getCause().printStackTrace();
        } catch (IllegalAccessException | IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    private static final class Event {
        final Object value;
        final String tag;

        Event(Object value, String tag) {
            this.value = value;
            this.tag = tag;
        }
    }
}
