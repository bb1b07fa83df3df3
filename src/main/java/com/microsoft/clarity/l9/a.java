package com.microsoft.clarity.l9;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The live-streaming service's binder interface, written the way AIDL writes one: the screens bind
 * the service ({@link b#a()}), turn the binder into this interface with {@link a_2#S} and ask it
 * with {@link #o} to set up a YouTube broadcast for a match, which answers the broadcast's id.
 */
public interface a extends IInterface {

    String DESCRIPTOR = "com.norvirex.norvirex.streaming.IStreamingService";

    /** Sets up the broadcast of a match; answers the YouTube broadcast id. */
    String o(int matchId, int userId, String userName, String accessToken, String title, String description, String deviceId) throws RemoteException;

    /** The service side: a service returns a subclass of this from onBind. */
    abstract class a_2 extends Binder implements a {

        static final int TRANSACTION_o = IBinder.FIRST_CALL_TRANSACTION;

        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The interface over a bound binder: the object itself in the same process, else a proxy. */
        public static a S(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a) {
                return (a) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_o) {
                data.enforceInterface(DESCRIPTOR);
                String result = o(data.readInt(), data.readInt(), data.readString(), data.readString(),
                        data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements a {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String o(int matchId, int userId, String userName, String accessToken, String title, String description, String deviceId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(matchId);
                    data.writeInt(userId);
                    data.writeString(userName);
                    data.writeString(accessToken);
                    data.writeString(title);
                    data.writeString(description);
                    data.writeString(deviceId);
                    remote.transact(TRANSACTION_o, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
