package com.beldavo.shoppingchaska;

public interface Config {

    // used to share GCM regId with application server - using php app server
    static final String YOUR_SERVER_URL =
            "http://push.server.example/gcm_server_php/register.php";

    // Google Project Number
    static final String GOOGLE_SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Tag used on log messages.
     */
    static final String TAG = "GCM Android Example";

    /**
     * Action and extra key for a display-message intent. The sending and receiving sides must use
     * identical strings.
     */
    static final String DISPLAY_MESSAGE_ACTION =
            "isquare.app.noorshop.DISPLAY_MESSAGE";

    static final String EXTRA_MESSAGE = "message";
}
