// Stand-in of the Google Mobile Ads SDK, which no registry serves: the video controller, which the caller hands in.
package t2;

import android.os.RemoteException;

public interface hn {
    void F0(fo callbacks) throws RemoteException;
}
