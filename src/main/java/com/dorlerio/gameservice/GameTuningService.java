/*
 * Defines a Binder IPC contract of five int-returning calls, plus the two halves that carry it
 * across processes. Callers get an implementation from asInterface, which returns the local object
 * when the binder lives in this process and otherwise wraps it in Proxy. Proxy writes the
 * interface token and arguments into a Parcel, sends them under a fixed transaction code, and
 * reads back an exception marker and an int. Stub.onTransact on the receiving side checks the
 * token, reads the arguments in the same order, calls the subclass's method and writes the marker
 * and result. Codes 1 to 5 must agree on both sides, in declaration order.
 */
package com.dorlerio.gameservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GameTuningService extends IInterface {
    int applyTuningLevel(int level) throws RemoteException;
    int applyFrameRate(int fps) throws RemoteException;
    int applyThermalLimit(int limit) throws RemoteException;
    int getTuningState() throws RemoteException;
    int setPerformanceBoost(boolean enable) throws RemoteException;

    /**
     * Server-side base: a subclass implements the five methods, and attachInterface registers it
     * under the descriptor so that queryLocalInterface can find it for in-process callers.
     */
    abstract class Stub extends Binder implements GameTuningService {
        public Stub() {
            this.attachInterface(this, "com.dorlerio.gameservice.IGameTuningService");
        }

        /**
         * A null binder gives null. An in-process binder whose descriptor matches yields the Stub
         * itself, so calls skip parceling entirely. Any other binder is wrapped in a new Proxy on
         * each call.
         */
        public static GameTuningService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface("com.dorlerio.gameservice.IGameTuningService");
            if (((iin != null) && (iin instanceof GameTuningService))) {
                return ((GameTuningService) iin);
            }
            return new GameTuningService.Stub.Proxy(obj);
        }

        /**
         * Dispatches by transaction code, and each case reads exactly what the matching Proxy
         * method wrote, in the same order. enforceInterface throws if the caller's token differs
         * from the descriptor. A handled call answers with writeNoException followed by the int
         * result, and unknown codes fall back to Binder.onTransact.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // A descriptor query is answered with the descriptor string and no token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.dorlerio.gameservice.IGameTuningService");
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.dorlerio.gameservice.IGameTuningService");
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.applyTuningLevel(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.dorlerio.gameservice.IGameTuningService");
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.applyFrameRate(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.dorlerio.gameservice.IGameTuningService");
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.applyThermalLimit(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.dorlerio.gameservice.IGameTuningService");
                    int _result = this.getTuningState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.dorlerio.gameservice.IGameTuningService");
                    boolean _arg0;
                    // Booleans travel as ints, so any nonzero value reads as true, matching the 1
                    // or 0 that Proxy writes.
                    _arg0 = (0 != data.readInt());
                    int _result = this.setPerformanceBoost(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side for a binder in another process. Flags of 0 make each transact a synchronous
         * call that blocks until the reply arrives.
         */
        private static class Proxy implements GameTuningService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int applyTuningLevel(int tuningLevel) throws RemoteException {
                // Parcels come from a shared pool and are returned in finally, so they are
                // recycled even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("com.dorlerio.gameservice.IGameTuningService");
                    _data.writeInt(tuningLevel);
                    mRemote.transact(1, _data, _reply, 0);
                    // Rethrows an exception that the remote side reported before the int is read.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int applyFrameRate(int fps) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("com.dorlerio.gameservice.IGameTuningService");
                    _data.writeInt(fps);
                    mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int applyThermalLimit(int level) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("com.dorlerio.gameservice.IGameTuningService");
                    _data.writeInt(level);
                    mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getTuningState() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("com.dorlerio.gameservice.IGameTuningService");
                    // No argument follows the token, which matches case 4 reading nothing after
                    // enforceInterface.
                    mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setPerformanceBoost(boolean enable) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("com.dorlerio.gameservice.IGameTuningService");
                    // true is sent as 1 and false as 0.
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

}
