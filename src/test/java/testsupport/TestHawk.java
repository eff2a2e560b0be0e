package testsupport;

import android.content.Context;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

/** Builds an empty, unencrypted Hawk store for a test, as App does for the running program. */
public final class TestHawk {
    private TestHawk() {
    }

    public static void reset(Context context) {
        Hawk.init(context).setEncryption(new NoEncryption()).build();
        Hawk.deleteAll();
    }
}
