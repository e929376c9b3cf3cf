/*
 * Carries one brand as three strings, name, link and image URL, matching the b_name, b_link and
 * b_image keys ShopServer sends; every field starts null.
 */
package com.app.dallyshopping;

public class Shooping_item {
    String b_image;
    String b_link;
    String b_name;
    public String getB_image() {
        return b_image;
    }
    public void setB_image(String b_image) {
        this.b_image = b_image;
    }
    public String getB_link() {
        return b_link;
    }
    public void setB_link(String b_link) {
        this.b_link = b_link;
    }
    public String getB_name() {
        return b_name;
    }
    public void setB_name(String b_name) {
        this.b_name = b_name;
    }
}
