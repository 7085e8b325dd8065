// Stand-in for LoadSir 1.3 (com.kingja.loadsir, not served): swaps a target view and the callbacks' views.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands a container in the target view's place; the container shows either the target or the
 * view of one callback, inflated once per callback class. A tap on a callback's view reloads.
 */
public class LoadService<T> {
    private final View target;
    private final FrameLayout container;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private View shown;

    LoadService(View target, Callback.OnReloadListener onReloadListener, List<Callback> callbackList,
                Class<? extends Callback> defaultCallback) {
        this.target = target;
        this.onReloadListener = onReloadListener;
        for (Callback callback : callbackList) {
            callbacks.put(callback.getClass(), callback);
        }
        Context context = target.getContext();
        container = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(container, index, params);
        }
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    public void showSuccess() {
        runOnMain(() -> {
            if (shown != null) {
                container.removeView(shown);
                shown = null;
            }
            target.setVisibility(View.VISIBLE);
        });
    }

    public void showCallback(Class<? extends Callback> callback) {
        final View view = viewOf(callback);
        runOnMain(() -> {
            if (shown == view) {
                return;
            }
            if (shown != null) {
                container.removeView(shown);
            }
            target.setVisibility(View.INVISIBLE);
            container.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            shown = view;
        });
    }

    /** Hands the callback's view to transport, e.g. to change its text or image. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(target.getContext(), viewOf(callback));
        return this;
    }

    private synchronized View viewOf(Class<? extends Callback> type) {
        View view = views.get(type);
        if (view == null) {
            Callback callback = callbacks.get(type);
            if (callback == null) {
                throw new IllegalArgumentException("The Callback (" + type.getName() + ") is nonexistent.");
            }
            view = callback.inflateView(target.getContext(), container);
            if (onReloadListener != null) {
                // A tap on any callback's view always reaches the listener here; in LoadSir, a
                // callback can override onReloadEvent to handle the tap itself and keep it from
                // the listener.
                view.setOnClickListener(v -> onReloadListener.onReload(v));
            }
            views.put(type, view);
        }
        return view;
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
