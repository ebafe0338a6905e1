package app.notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives push messages and hands their data to NotificationHelper.
 */
public class PushMessageService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Only the data map is passed on; a notification payload in the message is not read here.
        NotificationHelper.instance.showNotification(this, message.getData());
    }
}
