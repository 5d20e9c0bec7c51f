/*
 * Mutable static fields holding two image base URLs and two integers, shared by any code in the
 * process.
 */
package com.seltavo.iwallapp.share;

public class Share {

    public static String url_cat = "http://wallpapers.example/category/catimg/";
    public static String url_wall = "http://wallpapers.example/wallpaper/wallimg/";

    public static int isFrom;
    public static int pos = 0;
}
