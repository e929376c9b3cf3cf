/*
 * Constants for GCM use: the sender id, the server registration URL, a log tag, the broadcast
 * action, and the extra key that carries the message.
 */
package com.app.dallyshopping;

public interface Config {
	
	public static final String GOOGLE_SENDER_ID="YOUR_GCM_SENDER_ID";
	public static final String YOUR_SERVER_URL="http://gcm.example/gcm_server_php/register.php"; 
	
	public static final String TAG="GCM Android Example";
	 
	public static final String DISPLAY_MESSAGE_ACTION ="isquare.app.noorshop.DISPLAY_MESSAGE";
	
	public static final String EXTRA_MESSAGE="message";
	
}
