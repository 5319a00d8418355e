package app.image.decode;

import androidx.annotation.NonNull;

import b2.v_2;

import w2.j_2;

/**
 * Wraps an existing value. recycle does nothing and c always returns 1, whatever the value holds.
 */
public class SimpleResource<T> implements v_2<T> {
    public final T value;

    public SimpleResource(@NonNull T value) {
        this.value = j_2.d(value);
    }

    @NonNull
    @Override
    public final T get() {
        return value;
    }

    @NonNull
    @Override
    public Class<T> d() {
        // Returns the runtime class of the value, which may be a subclass of T.
        return (Class<T>) value.getClass();
    }

    @Override
    public final int c() {
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
