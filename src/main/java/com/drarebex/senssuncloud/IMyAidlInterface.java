/*
 * Defines a Binder IPC contract with two calls, basicTypes and getServiceName, in the usual AIDL
 * stub/proxy shape. A service subclasses Stub and implements both methods, and clients turn an
 * IBinder into the interface with Stub.asInterface. Across processes, each Proxy call writes the
 * interface token and its arguments into a Parcel and transacts with a code. Stub.onTransact
 * matches that code, checks the token, reads the arguments in the same order and calls the real
 * method. It then writes the result, or the absence of an exception, into the reply.
 */
package com.drarebex.senssuncloud;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMyAidlInterface extends IInterface
{
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements IMyAidlInterface
    {
        private static final String DESCRIPTOR = "com.drarebex.senssuncloud.IMyAidlInterface";
        /**
         * Transaction codes shared by Proxy and onTransact. A change must be made on both sides,
         * or calls land in the wrong case or fall through to super.onTransact.
         */
        static final int TRANSACTION_basicTypes = 1;
        static final int TRANSACTION_getServiceName = 2;

        public Stub()
        {
            // Registering this object under the descriptor lets queryLocalInterface on the same
            // binder return it, which asInterface relies on for in-process callers.
            attachInterface(this, "com.drarebex.senssuncloud.IMyAidlInterface");
        }

        public static IMyAidlInterface asInterface(IBinder obj)
        {
            if ((obj == null))
            {
                return null;
            }
            // Same-process callers get the Stub itself and skip parceling; any other binder is
            // wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface("com.drarebex.senssuncloud.IMyAidlInterface");
            if (((iin != null) && (iin instanceof IMyAidlInterface)))
            {
                return (IMyAidlInterface) iin;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                // INTERFACE_TRANSACTION is the system's descriptor query; replying with the
                // descriptor string lets a caller check which interface this binder serves.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString("com.drarebex.senssuncloud.IMyAidlInterface");
                    return true;
                }
                case TRANSACTION_basicTypes:
                {
                    // enforceInterface checks the token that the Proxy wrote first, and throws on
                    // a mismatch before any argument is read.
                    data.enforceInterface("com.drarebex.senssuncloud.IMyAidlInterface");
                    int _arg0;
                    _arg0 = data.readInt();
                    long _arg1;
                    _arg1 = data.readLong();
                    boolean _arg2;
                    // Booleans travel as ints, matching the 1 or 0 the Proxy writes; any nonzero
                    // value reads as true.
                    _arg2 = (0 != data.readInt());
                    float _arg3;
                    _arg3 = data.readFloat();
                    double _arg4;
                    _arg4 = data.readDouble();
                    String _arg5;
                    _arg5 = data.readString();
                    this.basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getServiceName: {
                    // DESCRIPTOR holds the same text as the literals used elsewhere in this
                    // interface, and all copies must match or the token checks fail.
                    data.enforceInterface(DESCRIPTOR);
                    String name = this.getServiceName();
                    reply.writeNoException();
                    reply.writeString(name);
                    return true;
                }
            }
            // Unrecognized codes get Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMyAidlInterface
        {
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "com.drarebex.senssuncloud.IMyAidlInterface";
            }

            public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat,
                                   double aDouble, String aString) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.drarebex.senssuncloud.IMyAidlInterface");
                    // The write order must mirror the read order in onTransact: int, long, boolean
                    // as int, float, double, String.
                    _data.writeInt(anInt);
                    _data.writeLong(aLong);
                    _data.writeInt(((aBoolean) ? (1) : (0)));
                    _data.writeFloat(aFloat);
                    _data.writeDouble(aDouble);
                    _data.writeString(aString);
                    // Flag 0 makes a blocking two-way call, so _reply holds the outcome when
                    // transact returns.
                    mRemote.transact(Stub.TRANSACTION_basicTypes, _data, _reply, 0);
                    // readException rethrows an exception reported by the remote side; otherwise
                    // the call simply returns.
                    _reply.readException();
                }
                finally
                {
                    // Both parcels go back to the pool even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getServiceName() throws RemoteException {
                String result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.drarebex.senssuncloud.IMyAidlInterface");
                    mRemote.transact(Stub.TRANSACTION_getServiceName, data, reply, 0);
                    reply.readException();
                    // The name is read only after readException succeeds, so a remote failure
                    // surfaces as an exception rather than as a returned value.
                    result = reply.readString();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
                }
            }
    }

    public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble,
                           String aString) throws RemoteException;

    String getServiceName() throws RemoteException;
}
