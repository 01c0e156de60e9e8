/*
 * Holds shared string values: intent extra keys for notification deep links, the notification type
 * values that the messaging service switches on, a portfolio key, a pool of letters and digits,
 * and a payments path.
 */
package com.bratenex.app.common.constants;

/**
 * This class has only static and constant values
 */
public class Constants {

    public static final String APPOINTMENT_KEY = "appointment";

    public static final String TERMS_AND_CONDITIONS_URL = "https://www.salon-app.example/terms-and-conditions/";

    //Deep linking
    public static final String NOTIFICATION_TYPE_KEY = "NotificationTypeKey";
    public static final String NOTIFICATION_LINK_KEY = "LinkKey";

    //Deep linking: Notification types
    public static final String NOTIFICATION_REVIEW = "review";
    /**
     * The messaging service has no case of its own for this value; appointment messages reach its
     * default branch and the appointments channel.
     */
    public static final String NOTIFICATION_APPOINTMENT = "appointment";
    public static final String NOTIFICATION_CHAT = "chat";
    /**
     * The messaging service posts messages of type "link" on the likes channel, not a channel of
     * their own.
     */
    public static final String NOTIFICATION_LINK = "link";

    //Deep linking: Portfolio
    public static final String PORTFOLIO_URL_KEY = "PortfolioUrl";

    public static final String RANDOM_SOURCE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    public static final String ACCEPT_PAYEMTS_BASE_URL = "/stripeconnect/";

}
