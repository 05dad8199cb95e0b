/*
 * Tests GameTuningService's binder plumbing using two objects: a Stub whose answers encode each
 * call, and a plain Binder that stands in for another process. Each apply method returns a fixed
 * offset plus its argument (100, 200 or 300) and keeps it as state, so every return value shows
 * which method ran and with what. Calls made through the client that asInterface builds on the
 * forwarding binder are written into Parcels and reach the Stub through transact. The last test
 * calls transact directly to check how the interface token and unknown codes are handled.
 */
package com.dorlerio.gameservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTuningServiceTest {
    /** The service side, as whoever serves the binder hands it in. */
    private final GameTuningService.Stub service = new GameTuningService.Stub() {
        // Holds the last value an apply method returned, so getTuningState reports the latest
        // call.
        private int state;

        // For example, level 3 yields 103.
        @Override public int applyTuningLevel(int level) { return state = 100 + level; }
        @Override public int applyFrameRate(int fps) { return state = 200 + fps; }
        @Override public int applyThermalLimit(int limit) { return state = 300 + limit; }
        @Override public int getTuningState() { return state; }
        @Override public int setPerformanceBoost(boolean enable) { return enable ? 1 : -1; }
        @Override public IBinder asBinder() { return this; }
    };

    /** A binder in another process: it only forwards transactions to the service. */
    private final IBinder remote = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Handing the same Parcels to the Stub's transact means the Stub has to read the
            // arguments and write the reply, as it would for a real call from another process.
            return service.transact(code, data, reply, flags);
        }
    };

    @Test
    public void callsCrossTheBinderAndComeBack() throws RemoteException {
        GameTuningService client = GameTuningService.Stub.asInterface(remote);
        // The forwarding Binder has no local interface attached, so asInterface wraps it in a
        // client instead of returning the Stub.
        assertNotSame(service, client);

        assertEquals(103, client.applyTuningLevel(3));
        assertEquals(260, client.applyFrameRate(60));
        assertEquals(345, client.applyThermalLimit(45));
        // The state is whatever the last apply call returned; here that is applyThermalLimit(45),
        // so 300 + 45 = 345.
        assertEquals(345, client.getTuningState());
        assertEquals(1, client.setPerformanceBoost(true));
        assertEquals(-1, client.setPerformanceBoost(false));
    }

    @Test
    public void asInterfaceAnswersNullForNullAndTheStubInProcess() {
        // A null binder yields null, and the Stub, queried inside its own process, yields itself.
        assertNull(GameTuningService.Stub.asInterface(null));
        assertSame(service, GameTuningService.Stub.asInterface(service));
    }

    @Test
    public void foreignTokenIsRefusedAndUnknownCodeNotHandled() throws RemoteException {
        Parcel data = Parcel.obtain();
        // The token names another interface, so code 1 fails the token check. The
        // SecurityException goes into the reply rather than out of transact, and readException
        // throws it.
        data.writeInterfaceToken("com.example.IOtherService");
        data.writeInt(3);
        Parcel reply = Parcel.obtain();
        service.transact(1, data, reply, 0);
        assertThrows(SecurityException.class, reply::readException);

        Parcel ok = Parcel.obtain();
        ok.writeInterfaceToken("com.dorlerio.gameservice.IGameTuningService");
        // With the right token but code 99, transact returns false, meaning no method handled it.
        assertFalse(service.transact(99, ok, Parcel.obtain(), 0));
    }
}
