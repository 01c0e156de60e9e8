/*
 * Receives Firebase Cloud Messaging data messages and turns them into system notifications.
 * onMessageReceived sends messages whose type is chat, ignoring case, to
 * handleIncomingChatMessage, which queues a WorkManager job with the message and notifies only
 * when the chat screen is not open. Every other message goes to sendNotification, which picks a
 * target activity from the stored user type and a channel from the type, sends a local broadcast
 * and posts the notification. Both paths post under notification id 0, so each new notification
 * replaces the one shown before. onNewToken stores the refreshed device token.
 */
package com.bratenex.app.common.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bratenex.app.R;
import com.bratenex.app.client.main.ui.ClientMain;
import com.bratenex.app.common.classes.Utils;
import com.bratenex.app.common.constants.Constants;
import com.bratenex.app.splashscreen.SplashScreen;
import com.bratenex.app.stylist.main.ui.StylistMain;
import com.bratenex.chat.ChatActivity;
import com.bratenex.core.App;
import com.bratenex.core.utils.SharedPreferencesUtils;
import com.bratenex.core.workmanagers.InsertNewIncomingMessageWorker;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Compared with the value from Utils.getUserType to choose which activity a notification tap
     * opens.
     */
    public static final String USER_TYPE_CLIENT = "client";
    public static final String USER_TYPE_STYLIST = "stylist";

    public static final String RECEIVED_NOTIFICATION_BODY_KEY = "body"; // key to get notification message
    public static final String RECEIVED_NOTIFICATION_TITLE_KEY = "title"; // key to get notification title
    public static final String RECEIVED_NOTIFICATION_TYPE_KEY = "type"; // key to get notification type
    public static final String RECEIVED_NOTIFICATION_LINK_KEY = "link"; // key to get link
    public static final String CHANNEL_ID_APPOINTMENT = "rms_appointment_channel_id";
    public static final String CHANNEL_DESC_APPOINTMENT = "Appointments Notifications";
    public static final String CHANNEL_NAME_APPOINTMENT = "Appointments";
    public static final String CHANNEL_ID_CHAT = "rms_chat_channel_id";
    public static final String CHANNEL_DESC_CHAT = "Chat Notifications";
    public static final String CHANNEL_NAME_CHAT = "Chat";
    public static final String CHANNEL_ID_REVIEW = "rms_review_channel_id";
    public static final String CHANNEL_DESC_REVIEW = "Reviews Notifications";
    public static final String CHANNEL_NAME_REVIEW = "Reviews";
    /**
     * Used for messages of type "link", not for a type of its own.
     */
    public static final String CHANNEL_ID_LIKE = "rms_like_channel_id";
    public static final String CHANNEL_DESC_LIKE = "Likes Notifications";
    public static final String CHANNEL_NAME_LIKE = "Likes";
    private LocalBroadcastManager broadcaster;

    @Override
    public void onCreate() {
        // sendNotification sends through this for every non-chat message, so it must be set before
        // any message arrives.
        broadcaster = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // The literal "type" equals RECEIVED_NOTIFICATION_TYPE_KEY; containsKey keeps get from
        // returning null before equalsIgnoreCase, so "Chat" or "CHAT" also take the chat path.
        if (remoteMessage.getData().containsKey("type") && remoteMessage.getData().get("type").equalsIgnoreCase("chat")) {
            // chat type notification
            handleIncomingChatMessage(remoteMessage);
        } else {
            // Any other message, including one with no type at all, goes here.
            sendNotification(remoteMessage);
        }
    }

    /**
     * Receives message from server
     *
     * @param remoteMessage
     */
    private void handleIncomingChatMessage(RemoteMessage remoteMessage) {
        // Fixed id: a new chat notification replaces the previous one instead of stacking.
        int NOTIFICATION_ID = 0;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.
                NOTIFICATION_SERVICE);

        String title = remoteMessage.getData().get(RECEIVED_NOTIFICATION_TITLE_KEY);
        String messageBody = remoteMessage.getData().get(RECEIVED_NOTIFICATION_BODY_KEY);

        // The worker receives only the body under "message" and, when present, the image; the
        // title is not passed on.
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putString("message", messageBody);
        if (remoteMessage.getData().containsKey("image")) {
            String image = remoteMessage.getData().get("image");
            dataBuilder.putString("image", image);
        }
        OneTimeWorkRequest dlWorkReq =
                new OneTimeWorkRequest.Builder(InsertNewIncomingMessageWorker.class)
                        .setInputData(dataBuilder.build())
                        .build();

        // Enqueued before the open-screen check below, so the worker runs even when no
        // notification is shown.
        WorkManager.getInstance(App.instance).enqueue(dlWorkReq);
        // Creating the channel before building the notification makes sure it exists on first use;
        // later calls with the same id do not reset the user's settings.
        createChannel(CHANNEL_ID_CHAT, CHANNEL_NAME_CHAT, CHANNEL_DESC_CHAT, notificationManager);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID_CHAT);
        // tapping the notification opens the chat screen
        Intent intent = new Intent(this, ChatActivity.class);
        // If a ChatActivity is already in the task, the activities above it are removed rather
        // than a copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The intent carries no extras, so nothing from the message reaches ChatActivity through
        // this tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // only show push notification if chat activity isn't opened
        if (notificationManager != null && !App.getInstance().getChatActivityOpened()) {
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }
    }

    /**
     * Handles all the notifications except chat messages, which are handled by handleIncomingChatMessage
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    private void sendNotification(RemoteMessage remoteMessage) {
        // unique value attached to the notification intent
        double randomValue = Math.random();

        // Same id as chat notifications, so a non-chat notification replaces a shown chat one and
        // the other way round.
        int NOTIFICATION_ID = 0;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.
                NOTIFICATION_SERVICE);

        String title = remoteMessage.getData().get(RECEIVED_NOTIFICATION_TITLE_KEY);
        String messageBody = remoteMessage.getData().get(RECEIVED_NOTIFICATION_BODY_KEY);
        String type = remoteMessage.getData().get(RECEIVED_NOTIFICATION_TYPE_KEY);

        // Any value other than the two user type constants opens the splash screen.
        String userType = Utils.getUserType(MyFirebaseMessagingService.this);

        Intent intent;

        // get activity to open
        if (userType.equals(USER_TYPE_STYLIST))
            intent = new Intent(this, StylistMain.class);
        else if (userType.equals(USER_TYPE_CLIENT))
            intent = new Intent(this, ClientMain.class);
        else // no user logged. Just open splash screen
            intent = new Intent(this, SplashScreen.class);

        // Stays null only when the message has no type; the fallback below then uses the
        // appointments channel id without calling createChannel.
        NotificationCompat.Builder notificationBuilder = null;
        if (type != null)
            switch (type) {
                // A string switch compares with equals, so case matters here, unlike the chat
                // check: "Review" goes to default.
                case Constants.NOTIFICATION_REVIEW:
                    createChannel(CHANNEL_ID_REVIEW, CHANNEL_NAME_REVIEW, CHANNEL_DESC_REVIEW, notificationManager);
                    notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID_REVIEW);
                    break;
                case Constants.NOTIFICATION_LINK:
                    createChannel(CHANNEL_ID_LIKE, CHANNEL_NAME_LIKE, CHANNEL_DESC_LIKE, notificationManager);
                    notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID_LIKE);
                    break;
                // Covers appointment messages and any unknown type.
                default:
                    createChannel(CHANNEL_ID_APPOINTMENT, CHANNEL_NAME_APPOINTMENT, CHANNEL_DESC_APPOINTMENT, notificationManager);
                    notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID_APPOINTMENT);
                    break;
            }

        // check if the link value was sent from backend
        String link = null;
        // link stays null when absent, and that null is still put on the intent below.
        if (remoteMessage.getData().containsKey(RECEIVED_NOTIFICATION_LINK_KEY))
            link = remoteMessage.getData().get(RECEIVED_NOTIFICATION_LINK_KEY);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // clear back stack
        // info for uri. To deep linking
        intent.putExtra(Constants.NOTIFICATION_TYPE_KEY, type);
        intent.putExtra(Constants.NOTIFICATION_LINK_KEY, link);
        // The opened activity can read these extras; the unique number differs with each message.
        intent.putExtra("isNotification", true);
        intent.putExtra("notificationUniqueNo", randomValue);

        intent.putExtra(RECEIVED_NOTIFICATION_TITLE_KEY, title);
        intent.putExtra("message", messageBody);
        // Always 0, matching the id passed to notify below.
        intent.putExtra("notificationId", NOTIFICATION_ID);

        // broadcaster
        Intent intentBroadcast = new Intent("MyData");
        // Sent once per non-chat message, before the notification is posted; receivers of action
        // "MyData" get only the random number, not the message content.
        intentBroadcast.putExtra("broadcastUniqueNo", randomValue);
        broadcaster.sendBroadcast(intentBroadcast);

        // FLAG_UPDATE_CURRENT: the request code is always 0, so this notification's extras replace
        // those of the one before.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Reached only when type is null, since the switch's default branch sets a builder for any
        // other value.
        if (notificationBuilder == null)
            notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID_APPOINTMENT);

        notificationBuilder.setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // Nothing is posted if the manager lookup returned null.
        if (notificationManager != null)
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    // when some error occurs
    @Override
    public void onSendError(String s, Exception e) {
        // Logs a fixed text only; the message id and exception are not recorded.
        Log.d("Firebase", "error");
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Saves the token through SharedPreferencesUtils; nothing here sends it anywhere.
        SharedPreferencesUtils.INSTANCE.saveDeviceToken(token);
    }

    /*
    Create or get channel
    All channels will be shown on device settings. When user disable one of these, like reviews, notifications of this type will never show again on device
     */
    private void createChannel(String id, String name, String description, NotificationManager notificationService) {
        // Recreating a channel with an existing id keeps the importance, lights and vibration
        // already set, so changing those values here reaches only channels created for the first
        // time.
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(description);

        channel.enableLights(true);
        channel.setLightColor(Color.RED);

        channel.enableVibration(true);
        // Values alternate off and on durations in milliseconds, starting with a 100 ms delay
        // before the first vibration.
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        channel.setShowBadge(false); // icon badge
        if (notificationService != null)
            notificationService.createNotificationChannel(channel);
    }
}
