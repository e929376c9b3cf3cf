package com.app.dallyshopping;

public class DataService {
	static final String Link="http://app.shop.example/AppWebServices/";
	static String getBrands=Link+"get_web_brands.php";
	static String get_user_detail=Link+"get_user_detail.php";
	static String Send_Token=Link+"add_user_token.php";
	static String Geta_All_Brans=Link+"get_all_brands.php";
	static String Login=Link+"login.php";
	static String send_push=Link+"send_push.php";
	static String GetAllMessage=Link+"get_noti_message.php";
}
