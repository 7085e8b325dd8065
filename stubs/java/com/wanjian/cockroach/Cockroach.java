// Stand-in for Cockroach (com.wanjian.cockroach, not served): hands uncaught exceptions to the app's handler.
package com.wanjian.cockroach;

public final class Cockroach {
    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    private Cockroach() {
    }

    public static void install(final ExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handler.handlerException(thread, throwable));
    }
}
