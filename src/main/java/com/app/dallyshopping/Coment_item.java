/*
 * Plain holder for one comment: user name, comment id and text, with getters and setters, no
 * validation, and null fields until set.
 */
package com.app.dallyshopping;

public class Coment_item {
    String User_Name;
    String c_id;
    String comment_text;
    public  String getUser_Name() {
        return User_Name;
    }
    public void setUser_Name(String user_Name) {
        User_Name = user_Name;
    }
    public String getC_id() {
        return c_id;
    }
    public void setC_id(String c_id) {
        this.c_id = c_id;
    }
    public String getComment_text() {
        return comment_text;
    }
    public void setComment_text(String comment_text) {
        this.comment_text = comment_text;
    }


}
