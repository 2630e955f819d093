package com.alveren.stcore.base.rxbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a registered object that receives the events posted with {@link #tag()} whose
 * value is a {@link #clazz()}. The method takes (value, tag) and runs on the main thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RxBusReact {
    Class<?> clazz();

    String tag();
}
