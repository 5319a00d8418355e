package app.image.decode;

import android.content.Context;

import androidx.annotation.NonNull;

import b2.v_2;

import java.security.MessageDigest;

import y1.n_2;

public final class UnitTransformation<T> implements n_2<T> {
    /**
     * One shared instance serves every T. The unchecked cast holds because it keeps no state and
     * returns its input unchanged.
     */
    private static final n_2<?> INSTANCE = new UnitTransformation<>();

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> UnitTransformation<T> get() {
        return (UnitTransformation<T>) INSTANCE;
    }

    private UnitTransformation() {
        // Do nothing.
    }

    @NonNull
    @Override
    public v_2<T> b(@NonNull Context context, @NonNull v_2<T> resource, int outWidth,
                    int outHeight) {
        // The resource comes back untouched, whatever the output size.
        return resource;
    }

    /**
     * Adds nothing to the digest, so it changes no key built from it.
     */
    @Override
    public void a(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
