/*
 * Picks, by the kind fixed at construction, which data class a() reports and what b() builds for a
 * model. Kind 0 reports ByteBuffer and wraps the buffer in a FoodRepository. Kind 1 has no data
 * class and wraps the model in h_2 as given. Any other kind reports ParcelFileDescriptor and wraps
 * the descriptor in h_2.
 */
package data.fetch;

import android.os.ParcelFileDescriptor;

import app.viewdrag.FoodRepository;

import com.bumptech.glide.load.data.f_2;
import com.bumptech.glide.load.data.g_2;
import com.bumptech.glide.load.data.h_2;

import java.nio.ByteBuffer;

public final class FetcherFactory implements f_2 {

    // 0: ByteBuffer, 1: unsupported data class, otherwise ParcelFileDescriptor
    public final int kind;

    public FetcherFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Class a() {
        switch (kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final g_2 b(Object model) {
        switch (kind) {
            case 0:
                {
                    ByteBuffer it = (ByteBuffer) model;
                    return new FoodRepository(it, 13);
                }
            case 1:
                return new h_2(model);
            default:
                {
                    ParcelFileDescriptor it = (ParcelFileDescriptor) model;
                    return new h_2(it);
                }
        }
    }
}
