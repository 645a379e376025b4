/*
 * Holds a QuickActionReceiver and seven strings captured at construction, and implements RxJava's
 * Consumer so that an error can be handed back to the receiver. When accept runs, it forwards all
 * eight captured values and the incoming Throwable to the receiver's static method.
 */
package app.deli.com.snapble.fcm;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$QuickActionReceiver$Qw6zpCPUfPVY8lvjVv5iSUf5hDA implements Consumer {
    public final QuickActionReceiver quickActionReceiver;
    public final String advertismentUUID;
    public final String userID;
    public final String micUUID;
    public final String tableUUID;
    public final String dropSessionUUID;
    public final String draggedString;
    public final String from;

    public _$$Lambda$QuickActionReceiver$Qw6zpCPUfPVY8lvjVv5iSUf5hDA(QuickActionReceiver quickActionReceiver, String advertismentUUID, String userID, String micUUID, String tableUUID, String dropSessionUUID, String draggedString, String from) {
        this.quickActionReceiver = quickActionReceiver;
        this.advertismentUUID = advertismentUUID;
        this.userID = userID;
        this.micUUID = micUUID;
        this.tableUUID = tableUUID;
        this.dropSessionUUID = dropSessionUUID;
        this.draggedString = draggedString;
        this.from = from;
    }

    @Override
    public final void accept(Object obj) {
        // The argument is cast to Throwable, so any other object type throws ClassCastException
        // here. The seven strings share one type, so swapping two of them would still compile;
        // their order must match the static method's parameters.
        QuickActionReceiver._lambda$Qw6zpCPUfPVY8lvjVv5iSUf5hDA(this.quickActionReceiver, this.advertismentUUID, this.userID, this.micUUID, this.tableUUID, this.dropSessionUUID, this.draggedString, this.from, (Throwable) obj);
    }
}
