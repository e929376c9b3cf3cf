/*
 * Endpoint URLs, each built by appending a script name to Link; get_user_detail, Send_Token and
 * Login swap the http: prefix for https:, so those requests use TLS.
 */
package com.app.dallyshopping;

public class DataService {
	static final String Link="http://app.shop.example/AppWebServices/";
	static String getBrands=Link+"get_web_brands.php";
	static String get_user_detail=Link.replace("http:", "https:")+"get_user_detail.php";
	static String Send_Token=Link.replace("http:", "https:")+"add_user_token.php";
	static String Get_All_Brands=Link+"get_all_brands.php";
	static String Login=Link.replace("http:", "https:")+"login.php";
	static String send_push=Link+"send_push.php";
	static String GetAllMessage=Link+"get_noti_message.php";
}
