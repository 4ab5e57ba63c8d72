// Stands in for Google's ads SDK (not served here): the remote ad service.
package j5;

import android.os.RemoteException;

public interface o60 {
    void I0(Object request, y60 callback) throws RemoteException;
}
