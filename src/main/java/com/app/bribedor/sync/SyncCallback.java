package com.app.bribedor.sync;

import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.user.model.User;

/**
 * Listener for sync events, handed to a Synchronization through setSyncCallback.
 */
public interface SyncCallback {

    /**
     * Called when a customer synced to server or server customer received while syncing
     *
     * @param localCustomer  sent customer, null if customer received from server
     * @param serverCustomer received customer, null if this customer was sent to server
     * @param t              error happened while sending or receiving
     */
    void onCustomerSynced(Customer localCustomer, Customer serverCustomer, Throwable t);


    /**
     * Called when a property synced to server or server property received while syncing
     *
     * @param localProperty  sent property, null if property received from server
     * @param serverProperty received property, null if this property was sent to server
     * @param t              error happened while sending or receiving
     */
    void onPropertySynced(Property localProperty, Property serverProperty, Throwable t);

    void onNoteSynced(Note localNote, Note serverNote, Throwable t);

    void onLocalToServerStart(long modifiedAt);

    void onUserReceived(User user);

    /**
     * SyncWorker treats result 2 as success and 5 as failure carrying error; any other value is
     * handled as an unknown error. endTimestamp is saved as the last sync date on success.
     */
    void onLocalToServerEnd(User user, int result, long endTimestamp, Throwable error);

    void beforeTimesheetSync(Synchronization synchronization);

    void onCurrentTimesheetIdChanged(long localId);
}
