package db;

import app.network.RequestCallback;

/** A requester under another name: replies arrive through RequestCallback.deliver. */
public interface DeliveryCallback extends RequestCallback {
}
